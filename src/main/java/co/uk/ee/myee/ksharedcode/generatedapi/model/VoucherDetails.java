/*
 * Holds one voucher's details as an immutable value that kotlinx.serialization can write and read.
 * Brand defaults to an empty string and the seven other elements default to null. write$Self skips
 * any element that is at its default unless the encoder asks for defaults. The nested serializer's
 * deserialize records which of the eight elements arrived in a bit mask, and the public int
 * constructor turns that mask back into those defaults. The serializer singleton owns the shared
 * descriptor, whose element indices 0 to 7 tie together write$Self, childSerializers and the
 * decode switch; Companion hands that singleton out.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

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

/**
 *
 * @param brand voucher brand
 * @param url voucher URL (optional)
 * @param faceValue faceValue (optional)
 * @param costValue costValue (optional)
 * @param discount discount (optional)
 * @param expirationDate expirationDate (optional)
 * @param reference reference (optional)
 * @param floatBalance floatBalance (optional)
 */
@Serializable
public final class VoucherDetails {
    /**
     * Single shared Companion through which callers obtain the serializer; the byte argument only
     * selects the public Companion constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Builds the default instance: brand is the empty string and every other field is null, the
     * same values a decode with no elements present yields.
     */
    public VoucherDetails() {
        this((byte) 0);
    }

    /**
     * The byte parameter is unused; it only gives this constructor a signature distinct from the
     * public no-argument one.
     */
    private VoucherDetails(byte marker) {
        this("", null, null, null, null, null, null, null);
    }

    /**
     * Brand is the only element whose default is non-null; the seven fields after it stay null
     * unless decoding supplies a value.
     */
    private final String brand;
    private final String url;
    /**
     * faceValue, costValue and floatBalance share the FaceValue type, and all three are written
     * and read through FaceValue's own serializer.
     */
    private final co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue faceValue;
    private final co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue costValue;
    private final String discount;
    private final String expirationDate;
    private final String reference;
    private final co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue floatBalance;

    // Bit n of seen is set when element n was present in the decoded input.
    public VoucherDetails(
        int seen,
        String brand,
        String url,
        co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue faceValue,
        co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue costValue,
        String discount,
        String expirationDate,
        String reference,
        co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue floatBalance
    ) {
        // Each field tests its own bit: 0x1 brand, 0x2 url, 0x4 faceValue, and so on up to 0x80
        // floatBalance. For seen = 0x5, brand and faceValue keep the passed values and the other
        // six take their defaults, whatever was passed for them.
        if ((seen & 0x1) == 0) {
            this.brand = "";
        } else {
            this.brand = brand;
        }
        if ((seen & 0x2) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 0x4) == 0) {
            this.faceValue = null;
        } else {
            this.faceValue = faceValue;
        }
        if ((seen & 0x8) == 0) {
            this.costValue = null;
        } else {
            this.costValue = costValue;
        }
        if ((seen & 0x10) == 0) {
            this.discount = null;
        } else {
            this.discount = discount;
        }
        if ((seen & 0x20) == 0) {
            this.expirationDate = null;
        } else {
            this.expirationDate = expirationDate;
        }
        if ((seen & 0x40) == 0) {
            this.reference = null;
        } else {
            this.reference = reference;
        }
        if ((seen & 0x80) == 0) {
            this.floatBalance = null;
        } else {
            this.floatBalance = floatBalance;
        }
    }

    // Only used for the default instance; every optional element starts out null.
    private VoucherDetails(String brand, final String url, final co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue faceValue, final co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue costValue, final String discount, final String expirationDate, final String reference, final co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue floatBalance) {
        // Only brand is checked for null, and a null brand throws before any field is assigned.
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.brand = brand;
        this.url = null;
        this.faceValue = null;
        this.costValue = null;
        this.discount = null;
        this.expirationDate = null;
        this.reference = null;
        this.floatBalance = null;
    }

    /**
     * Writes elements in index order 0 to 7. An element equal to its default ("" for brand, null
     * otherwise) is left out unless output.shouldEncodeElementDefault returns true. So a default
     * instance can write no elements at all, and decoding restores the same values from the
     * missing elements.
     */
    public static final void write$Self(final VoucherDetails self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // areEqual is a null-safe equality test, so brand is written when it differs from the
        // empty string or when the encoder requests defaults for index 0.
        if (!Intrinsics.areEqual((Object)self.brand, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.brand);
        }
        // For the nullable elements the default is null; when shouldEncodeElementDefault returns
        // true for a null value, the nullable serializer writes an explicit null at that index.
        if (!Intrinsics.areEqual((Object)self.url, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer)StringSerializer.INSTANCE, self.url);
        }
        if (!Intrinsics.areEqual((Object)self.faceValue, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            // The FaceValue element is delegated to FaceValue's generated serializer, wrapped as
            // nullable by encodeNullableSerializableElement.
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer)co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE, self.faceValue);
        }
        if (!Intrinsics.areEqual((Object)self.costValue, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer)co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE, self.costValue);
        }
        if (!Intrinsics.areEqual((Object)self.discount, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer)StringSerializer.INSTANCE, self.discount);
        }
        if (!Intrinsics.areEqual((Object)self.expirationDate, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer)StringSerializer.INSTANCE, self.expirationDate);
        }
        if (!Intrinsics.areEqual((Object)self.reference, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer)StringSerializer.INSTANCE, self.reference);
        }
        if (!Intrinsics.areEqual((Object)self.floatBalance, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer)co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE, self.floatBalance);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // VoucherDetails whose eight fields all match by null-safe equality; anything else, null
        // included, falls through to false.
        if (this != other) {
            if (other instanceof VoucherDetails) {
                VoucherDetails details = (VoucherDetails) other;
                if (Intrinsics.areEqual((Object) brand, (Object) details.brand)
                        && Intrinsics.areEqual((Object) url, (Object) details.url)
                        && Intrinsics.areEqual(faceValue, details.faceValue)
                        && Intrinsics.areEqual(costValue, details.costValue)
                        && Intrinsics.areEqual((Object) discount, (Object) details.discount)
                        && Intrinsics.areEqual((Object) expirationDate, (Object) details.expirationDate)
                        && Intrinsics.areEqual((Object) reference, (Object) details.reference)
                        && Intrinsics.areEqual(floatBalance, details.floatBalance)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the eight field hashes in declaration order as h = h * 31 + next, with a null
        // field contributing 0; int arithmetic wraps silently on overflow. If every field but
        // brand and url is null, the result is brandHash * 31^7 + urlHash * 31^6.
        String brand = this.brand;
        // nullHash supplies floatBalance's contribution only when that field is null.
        int nullHash = 0;
        int brandHash = brand != null ? brand.hashCode() : 0;
        String url = this.url;
        int urlHash = url != null ? url.hashCode() : 0;
        co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue faceValue = this.faceValue;
        int faceValueHash = faceValue != null ? faceValue.hashCode() : 0;
        co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue costValue = this.costValue;
        int costValueHash = costValue != null ? costValue.hashCode() : 0;
        String discount = this.discount;
        int discountHash = discount != null ? discount.hashCode() : 0;
        String expirationDate = this.expirationDate;
        int expirationDateHash = expirationDate != null ? expirationDate.hashCode() : 0;
        String reference = this.reference;
        int referenceHash = reference != null ? reference.hashCode() : 0;
        co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue floatBalance = this.floatBalance;
        return ((((((brandHash * 31 + urlHash) * 31 + faceValueHash) * 31 + costValueHash) * 31 + discountHash) * 31
                + expirationDateHash) * 31 + referenceHash) * 31
                + (floatBalance != null ? floatBalance.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, and a null field prints as the text null through
        // StringBuilder.append.
        return new StringBuilder().append("VoucherDetails(brand=").append(this.brand).append(", url=")
                .append(this.url).append(", faceValue=").append(this.faceValue)
                .append(", costValue=").append(this.costValue).append(", discount=").append(this.discount)
                .append(", expirationDate=").append(this.expirationDate).append(", reference=").append(this.reference)
                .append(", floatBalance=").append(this.floatBalance).append(")").toString();
    }

    public static final class serializer implements GeneratedSerializer<co.uk.ee.myee.ksharedcode.generatedapi.model.VoucherDetails> {
        /**
         * INSTANCE must be initialised before the static block below runs, because the descriptor
         * is built with a reference to it; static initialisers run in textual order.
         */
        public static final serializer INSTANCE = new serializer();
        /**
         * Built once in the static block and shared by serialize, deserialize and getDescriptor.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // Declares eight elements, and the order of the addElement calls fixes indices 0 to 7,
            // which must stay in step with write$Self, childSerializers and the decode switch.
            // Every element is marked optional, so input may omit any of them and the missing ones
            // take their defaults.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.VoucherDetails", (GeneratedSerializer) INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("brand", true);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("faceValue", true);
            pluginGeneratedSerialDescriptor.addElement("costValue", true);
            pluginGeneratedSerialDescriptor.addElement("discount", true);
            pluginGeneratedSerialDescriptor.addElement("expirationDate", true);
            pluginGeneratedSerialDescriptor.addElement("reference", true);
            pluginGeneratedSerialDescriptor.addElement("floatBalance", true);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        private serializer() {}

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // VoucherDetails has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in index order; only brand's is non-nullable, in line
            // with its non-null empty-string default.
            return new KSerializer[]{
                (KSerializer) StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE)
            };
        }

        @Override
        public final co.uk.ee.myee.ksharedcode.generatedapi.model.VoucherDetails deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = $$serialDesc;
                // Each decode opens a structure with the shared descriptor and must close it with
                // endStructure once DECODE_DONE arrives.
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                // Locals start null and seen1 starts at 0; an element that never arrives keeps its
                // bit clear, so the constructor replaces its local with the default.
                String brand = null;
                String url = null;
                co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue faceValue = null;
                co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue costValue = null;
                String discount = null;
                String expirationDate = null;
                String reference = null;
                co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue floatBalance = null;
                int seen1 = 0;
                // Reads elements in whatever order the decoder reports them until it returns DECODE_DONE. A
                // repeated element overwrites the earlier value and leaves its bit set. Each
                // nullable element is given the value read so far.
                while (true) {
                    int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            // The structure is closed before the result is built, including when
                            // some elements were absent.
                            beginStructure.endStructure(descriptor);
                            // For input holding only brand and discount, seen1 is 0x1 | 0x10 =
                            // 0x11, so the constructor keeps those two and sets the other six to
                            // null.
                            return new VoucherDetails(seen1, brand, url, faceValue, costValue, discount, expirationDate, reference, floatBalance);
                        case 0:
                            brand = beginStructure.decodeStringElement(descriptor, 0);
                            seen1 |= 1;
                            continue;
                        case 1:
                            // Bit 0x2 is set even when the decoded value is null; the constructor
                            // then copies that null.
                            url = beginStructure.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, url);
                            seen1 |= 2;
                            continue;
                        case 2:
                            faceValue = beginStructure.decodeNullableSerializableElement(descriptor, 2, (KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE, faceValue);
                            seen1 |= 4;
                            continue;
                        case 3:
                            costValue = beginStructure.decodeNullableSerializableElement(descriptor, 3, (KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE, costValue);
                            seen1 |= 8;
                            continue;
                        case 4:
                            discount = beginStructure.decodeNullableSerializableElement(descriptor, 4, (KSerializer) StringSerializer.INSTANCE, discount);
                            seen1 |= 0x10;
                            continue;
                        case 5:
                            expirationDate = beginStructure.decodeNullableSerializableElement(descriptor, 5, (KSerializer) StringSerializer.INSTANCE, expirationDate);
                            seen1 |= 0x20;
                            continue;
                        case 6:
                            reference = beginStructure.decodeNullableSerializableElement(descriptor, 6, (KSerializer) StringSerializer.INSTANCE, reference);
                            seen1 |= 0x40;
                            continue;
                        case 7:
                            floatBalance = beginStructure.decodeNullableSerializableElement(descriptor, 7, (KSerializer) co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue.serializer.INSTANCE, floatBalance);
                            seen1 |= 0x80;
                            continue;
                        default:
                            // An index outside 0 to 7 is not declared by the descriptor, and
                            // decoding stops with UnknownFieldException.
                            throw (Throwable) new UnknownFieldException(index);
                    }
                }
            } catch (Throwable undeclared) {
                // Whatever was thrown inside the try, UnknownFieldException included, leaves
                // through rethrow unchanged rather than wrapped.
                throw rethrow(undeclared);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, co.uk.ee.myee.ksharedcode.generatedapi.model.VoucherDetails value) {
            // Both arguments must be non-null; the value is then written between beginStructure
            // and endStructure, so the encoder opens and closes the structure around the elements.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            VoucherDetails.write$Self(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable is thrown as is.
            // The RuntimeException return type lets callers write throw rethrow(...) so the
            // compiler sees the path end.
            throw (T) thrown;
        }
    }

    /**
     * Holds no state; serializer() only returns the shared serializer singleton.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The byte argument is ignored; this public constructor lets the outer class's static
         * field build the Companion while the no-argument one stays private.
         */
        public Companion(byte marker) {
            this();
        }

        public final KSerializer<co.uk.ee.myee.ksharedcode.generatedapi.model.VoucherDetails> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
