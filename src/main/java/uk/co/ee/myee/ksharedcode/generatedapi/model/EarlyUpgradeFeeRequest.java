/*
 * Carries a five-field request, four required strings and an optional dateOfFeeCalculation, and
 * converts it to and from a kotlinx.serialization format. Companion.serializer() returns the
 * single serializer.INSTANCE, whose DESCRIPTOR orders the elements channel, brand, msisdn,
 * sourceTransactionId, dateOfFeeCalculation. deserialize reads the four strings as plain string
 * elements and the last through a nullable serializer, collecting a presence bit per index in
 * mask. It hands everything to the mask constructor, which stores "" for a missing string and null
 * for a missing date. serialize wraps the static write in one structure, and write skips fields
 * equal to those defaults unless the encoder asks for defaults.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class EarlyUpgradeFeeRequest {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * channel, brand, msisdn and sourceTransactionId default to "", while dateOfFeeCalculation
     * defaults to null. write and the mask constructor both rely on these exact defaults.
     */
    private final String brand;
    private final String channel;
    private final String dateOfFeeCalculation;
    private final String msisdn;
    private final String sourceTransactionId;

    /**
     * The parameter order (channel, brand, msisdn, sourceTransactionId, dateOfFeeCalculation)
     * differs from the field declaration order but matches descriptor indices 0 to 4. Positional
     * callers must follow it. The first four are passed to
     * Intrinsics.checkNotNullParameter with their names. Only dateOfFeeCalculation
     * skips that step and may be null.
     */
    private EarlyUpgradeFeeRequest(String channel, String brand, String msisdn, String sourceTransactionId, String dateOfFeeCalculation) {
        Intrinsics.checkNotNullParameter((Object) channel, "channel");
        Intrinsics.checkNotNullParameter((Object) brand, "brand");
        Intrinsics.checkNotNullParameter((Object) msisdn, "msisdn");
        Intrinsics.checkNotNullParameter((Object) sourceTransactionId, "sourceTransactionId");
        this.channel = channel;
        this.brand = brand;
        this.msisdn = msisdn;
        this.sourceTransactionId = sourceTransactionId;
        this.dateOfFeeCalculation = dateOfFeeCalculation;
    }

    /**
     * Supplies the defaults: "" for each of the four strings, which passes the non-null checks,
     * and null for dateOfFeeCalculation.
     */
    private EarlyUpgradeFeeRequest(byte b) {
        this("", "", "", "", (String) null);
    }

    /**
     * Builds an instance holding only defaults, so write emits nothing for it unless the encoder
     * asks for defaults.
     */
    public EarlyUpgradeFeeRequest() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This public constructor builds the one Companion stored in the static field; the byte
         * argument is ignored.
         */
        public Companion(byte b) {
            this();
        }

        public final KSerializer<EarlyUpgradeFeeRequest> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<EarlyUpgradeFeeRequest> {
        /**
         * Declared ahead of the static block, which runs in textual order and needs INSTANCE
         * already set when it builds the descriptor.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // The count 5 must equal the addElement calls below. These positions, not the field
            // order in the class, are the indices used everywhere else. true marks each element
            // optional, so input may omit any of them.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EarlyUpgradeFeeRequest", (GeneratedSerializer) INSTANCE, 5);
            descriptor.addElement("channel", true);
            descriptor.addElement("brand", true);
            descriptor.addElement("msisdn", true);
            descriptor.addElement("sourceTransactionId", true);
            descriptor.addElement("dateOfFeeCalculation", true);
            DESCRIPTOR = descriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Only the last entry, for dateOfFeeCalculation, is wrapped with
            // BuiltinSerializersKt.getNullable. That mirrors it being the one field allowed to be
            // null. The four required strings use the bare serializer.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        @Override
        public final EarlyUpgradeFeeRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter((Object) decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Locals start at null even for the four required strings. A string whose element
            // never arrives keeps null here, but its mask bit stays clear, so the constructor
            // replaces it with "".
            String channel = null;
            String brand = null;
            String msisdn = null;
            String sourceTransactionId = null;
            String dateOfFeeCalculation = null;
            // Each bit marks a field that was present in the input
            int mask = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                // The if/else chain does the same work as a switch. DECODE_DONE ends the loop, and
                // any index other than 0 to 4 throws UnknownFieldException before endStructure is
                // reached.
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index == 0) {
                        // Indices 0 to 3 are read with decodeStringElement. Index 4 goes through
                        // composite.decodeNullableSerializableElement with its serializer and current value, following the
                        // same split as childSerializers.
                        channel = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        brand = composite.decodeStringElement(descriptor, 1);
                        mask |= 2;
                    } else if (index == 2) {
                        msisdn = composite.decodeStringElement(descriptor, 2);
                        mask |= 4;
                    } else if (index == 3) {
                        sourceTransactionId = composite.decodeStringElement(descriptor, 3);
                        mask |= 8;
                    } else if (index == 4) {
                        dateOfFeeCalculation = composite.decodeNullableSerializableElement(descriptor, 4, (KSerializer) StringSerializer.INSTANCE, dateOfFeeCalculation);
                        mask |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            // Example: input with channel and msisdn only yields mask 1 | 4 = 5. brand and
            // sourceTransactionId then become "" and dateOfFeeCalculation becomes null.
            return new EarlyUpgradeFeeRequest(mask, channel, brand, msisdn, sourceTransactionId, dateOfFeeCalculation);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final void serialize(Encoder encoder, EarlyUpgradeFeeRequest value) {
            // Both checks throw before any structure is opened if encoder or value is null.
            Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
            Intrinsics.checkNotNullParameter((Object) value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            EarlyUpgradeFeeRequest.write(value, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }

    // Writes fields that differ from their defaults, or all of them when the output asks for defaults
    public static final void write(EarlyUpgradeFeeRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Expects output to be already opened with beginStructure for serialDesc, as in
        // serializer.serialize, and neither opens nor closes it. Example: with channel "web", the
        // other strings "", no date and shouldEncodeElementDefault false, only element 0 is
        // written.
        Intrinsics.checkNotNullParameter((Object) self, "self");
        Intrinsics.checkNotNullParameter((Object) output, "output");
        Intrinsics.checkNotNullParameter((Object) serialDesc, "serialDesc");
        // The first four fields are compared against "" and written with output.encodeStringElement. A
        // blank channel is left out unless output.shouldEncodeElementDefault(serialDesc, 0) is true, in which case
        // it is written as "".
        if (!Intrinsics.areEqual((Object) self.channel, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.channel);
        }
        if (!Intrinsics.areEqual((Object) self.brand, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.brand);
        }
        if (!Intrinsics.areEqual((Object) self.msisdn, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.msisdn);
        }
        if (!Intrinsics.areEqual((Object) self.sourceTransactionId, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.sourceTransactionId);
        }
        // dateOfFeeCalculation alone is compared against null and written through the serializer.
        // This keeps a null value out of the output unless output.shouldEncodeElementDefault(serialDesc, 4) is true.
        if (!Intrinsics.areEqual((Object) self.dateOfFeeCalculation, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer) StringSerializer.INSTANCE, self.dateOfFeeCalculation);
        }
    }

    // Used by the deserializer; fields whose bit is missing from mask get their defaults
    public EarlyUpgradeFeeRequest(int mask, String channel, String brand, String msisdn, String sourceTransactionId, String dateOfFeeCalculation) {
        // Bit k, value 1 << k, guards element k in descriptor order: 1 channel, 2 brand, 4 msisdn,
        // 8 sourceTransactionId, 16 dateOfFeeCalculation.
        if ((mask & 1) != 0) {
            this.channel = channel;
        } else {
            this.channel = "";
        }
        if ((mask & 2) != 0) {
            this.brand = brand;
        } else {
            this.brand = "";
        }
        if ((mask & 4) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = "";
        }
        if ((mask & 8) != 0) {
            this.sourceTransactionId = sourceTransactionId;
        } else {
            this.sourceTransactionId = "";
        }
        if ((mask & 16) != 0) {
            this.dateOfFeeCalculation = dateOfFeeCalculation;
            // The early return is needed because a final field must be assigned exactly once.
            // Falling through would assign dateOfFeeCalculation a second time below, which Java
            // rejects.
            return;
        }
        this.dateOfFeeCalculation = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarlyUpgradeFeeRequest)) {
            return false;
        }
        EarlyUpgradeFeeRequest other = (EarlyUpgradeFeeRequest) obj;
        // Intrinsics.areEqual compares each pair with null handled, so two default instances
        // compare equal. The chain stops at the first field that differs.
        if (!Intrinsics.areEqual((Object) this.channel, (Object) other.channel) || !Intrinsics.areEqual((Object) this.brand, (Object) other.brand) || !Intrinsics.areEqual((Object) this.msisdn, (Object) other.msisdn) || !Intrinsics.areEqual((Object) this.sourceTransactionId, (Object) other.sourceTransactionId) || !Intrinsics.areEqual((Object) this.dateOfFeeCalculation, (Object) other.dateOfFeeCalculation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String channel = this.channel;
        int i = 0;
        // Uses the same 31-multiplier chain over the same fields as equals, with null counting as
        // 0. With all defaults, each "" string hashes to 0 and the null date adds 0, so the result
        // is 0.
        int hashCode = (channel != null ? channel.hashCode() : 0) * 31;
        String brand = this.brand;
        int hashCode2 = (hashCode + (brand != null ? brand.hashCode() : 0)) * 31;
        String msisdn = this.msisdn;
        int hashCode3 = (hashCode2 + (msisdn != null ? msisdn.hashCode() : 0)) * 31;
        String sourceTransactionId = this.sourceTransactionId;
        int hashCode4 = (hashCode3 + (sourceTransactionId != null ? sourceTransactionId.hashCode() : 0)) * 31;
        String dateOfFeeCalculation = this.dateOfFeeCalculation;
        if (dateOfFeeCalculation != null) {
            i = dateOfFeeCalculation.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // An empty string field prints as nothing between "=" and the following comma, while a
        // null date prints as the text null.
        return "EarlyUpgradeFeeRequest(channel=" + this.channel + ", brand=" + this.brand + ", msisdn=" + this.msisdn + ", sourceTransactionId=" + this.sourceTransactionId + ", dateOfFeeCalculation=" + this.dateOfFeeCalculation + ")";
    }
}
