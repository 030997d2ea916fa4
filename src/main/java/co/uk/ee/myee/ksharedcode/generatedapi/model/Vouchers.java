/*
 * Holds an msisdn string and a list of Voucher items as one serializable value, with the empty
 * string and a shared empty list as defaults. write$Self writes each of the two elements only when
 * it differs from its default or when the encoder's getDefaultImpl returns true. The nested
 * serializer's deserialize reads the elements back in any order and tracks which arrived in a
 * two-bit mask, which the public int constructor uses to fill in the defaults. The serializer
 * singleton owns the shared descriptor, and Companion returns it.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lib.Intrinsics;
import lib.ArrayListSerializer;
import lib.CompositeDecoder;
import lib.CompositeEncoder;
import lib.EmptyList;
import lib.GeneratedSerializer;
import lib.PluginGeneratedSerialDescriptor;
import lib.EmptySerializers;
import lib.StringSerializer;
import lib.Serializable;

/**
 *
 * @param msisdn user identifier
 * @param vouchers vouchers list
 */
@Serializable
public final class Vouchers {
    public static final Companion Companion = new Companion((byte) 0);

    public Vouchers() {
        this((byte) 0);
    }

    /**
     * Default instance: empty msisdn and the shared empty list, the same values produced when
     * decoding finds neither element.
     */
    private Vouchers(byte marker) {
        this("", (List) EmptyList.INSTANCE);
    }

    private final String msisdn;
    /**
     * Public, so callers read the list directly; every constructor stores the list reference it is
     * given.
     */
    public final List<co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher> vouchers;

    // Bit n of seen is set when element n was present in the decoded input.
    public Vouchers(
        int seen,
        String msisdn,
        List<co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher> vouchers
    ) {
        // Bit 0x1 guards msisdn and bit 0x2 guards vouchers; for seen = 0x2, msisdn becomes the
        // empty string and the decoded list is kept.
        if ((seen & 0x1) == 0) {
            this.msisdn = "";
        } else {
            this.msisdn = msisdn;
        }
        if ((seen & 0x2) == 0) {
            this.vouchers = (List)EmptyList.INSTANCE;
        } else {
            this.vouchers = vouchers;
        }
    }

    private Vouchers(String msisdn, final List<co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher> vouchers) {
        // Both arguments are rejected when null, so this path never stores a null field.
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        this.msisdn = msisdn;
        this.vouchers = vouchers;
    }

    public static final void write$Self(final Vouchers self, final CompositeEncoder output, final SerialDescriptor serialDesc) throws Throwable {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // getDefaultImpl receives only the descriptor, not an element index; a true result writes
        // msisdn even at its default.
        if (!Intrinsics.areEqual((Object)self.msisdn, (Object)"") || output.getDefaultImpl(serialDesc)) {
            output.encodeStringElement(serialDesc, 0, self.msisdn);
        }
        // A list equal to the shared empty list counts as the default. Otherwise the list is
        // written through a list serializer wrapping Voucher's serializer, created anew on each
        // call.
        if (!Intrinsics.areEqual(self.vouchers, (List)EmptyList.INSTANCE) || output.getDefaultImpl(serialDesc)) {
            output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer((KSerializer)co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher.serializer.INSTANCE), self.vouchers);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Vouchers) {
                Vouchers vouchers = (Vouchers) other;
                // Both fields are compared by null-safe equality, so list equality follows the
                // List implementation's equals.
                if (Intrinsics.areEqual((Object) this.msisdn, (Object) vouchers.msisdn)
                        && Intrinsics.areEqual(this.vouchers, vouchers.vouchers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String msisdn = this.msisdn;
        int msisdnHash = msisdn != null ? msisdn.hashCode() : 0;
        List<co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher> list = this.vouchers;
        // Combined as msisdnHash * 31 plus the list hash, with 0 for a null field.
        return msisdnHash * 31 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("Vouchers(msisdn=").append(this.msisdn).append(", vouchers=")
                .append(this.vouchers).append(")").toString();
    }

    public static final class serializer implements GeneratedSerializer<co.uk.ee.myee.ksharedcode.generatedapi.model.Vouchers> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // onTransact is called with each name in index order, msisdn at 0 and vouchers at 1,
            // matching the indices used by write$Self and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.Vouchers", (GeneratedSerializer) INSTANCE, 2);
            pluginGeneratedSerialDescriptor.onTransact("msisdn");
            pluginGeneratedSerialDescriptor.onTransact("vouchers");
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        private serializer() {}

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptySerializers.EMPTY_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element 0 uses the string serializer and element 1 a list serializer over Voucher;
            // neither is wrapped as nullable.
            return new KSerializer[]{
                (KSerializer) StringSerializer.INSTANCE,
                new ArrayListSerializer<>((KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher.serializer.INSTANCE)
            };
        }

        @Override
        public final co.uk.ee.myee.ksharedcode.generatedapi.model.Vouchers deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = $$serialDesc;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                String msisdn = null;
                List vouchers = null;
                // seen1 records bit 0x1 for msisdn and 0x2 for vouchers; locals left null are
                // replaced by defaults in the constructor.
                int seen1 = 0;
                while (true) {
                    int index = beginStructure.decodeElementIndex(descriptor);
                    // An index of -1 ends the loop, and the structure is then closed before the
                    // result is built.
                    if (index == -1) {
                        break;
                    }
                    // Index 1 reads the list, passing in the previous value; index 0 falls through
                    // to the msisdn read below; any other index throws UnknownFieldException.
                    if (index != 0) {
                        if (index != 1) {
                            throw (Throwable) new UnknownFieldException(index);
                        }
                        vouchers = beginStructure.decodeSerializableElement(descriptor, 1, new ArrayListSerializer((KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher.serializer.INSTANCE), vouchers);
                        seen1 |= 2;
                        continue;
                    }
                    msisdn = beginStructure.decodeStringElement(descriptor, 0);
                    seen1 |= 1;
                }
                beginStructure.endStructure(descriptor);
                // For input with only vouchers, seen1 is 2, so msisdn becomes the empty string.
                return new Vouchers(seen1, msisdn, vouchers);
            } catch (Throwable undeclared) {
                // Any throwable from the try leaves unchanged through rethrow.
                throw rethrow(undeclared);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, co.uk.ee.myee.ksharedcode.generatedapi.model.Vouchers value) throws Throwable {
            // Both arguments must be non-null; write$Self then runs between beginStructure and
            // endStructure.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            Vouchers.write$Self(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The erased cast rethrows the original throwable as is; the return type only lets
            // callers write throw rethrow(...).
            throw (T) thrown;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }

        /**
         * Returns the shared serializer singleton; Companion holds no state.
         */
        public final KSerializer<co.uk.ee.myee.ksharedcode.generatedapi.model.Vouchers> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
