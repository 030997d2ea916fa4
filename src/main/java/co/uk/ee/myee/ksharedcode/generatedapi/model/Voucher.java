/*
 * Voucher is an immutable model of eight string elements, and kotlinx.serialization reads and
 * writes it through the nested serializer. Decoding runs in serializer.deserialize. It loops over
 * the element indices the decoder reports, keeps each value it reads, and sets one bit per index
 * in an int mask. It then passes that mask to the public mask constructor, which replaces every
 * unread element with "". Encoding goes from serializer.serialize into the static write method,
 * between beginStructure and endStructure. Companion.serializer hands out the single serializer
 * instance.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import common.AnalyticsTracker;
import common.ClassSerialDescriptor;
import common.SerializableModel;
import common.SerializerConstants;
import common.StringSerializers;
import common.StructureDecoder;
import common.StructureEncoder;
import common.StructureSerializer;

@SerializableModel
public final class Voucher {
    /**
     * The byte argument is ignored; this constructor only forwards to the private no-argument one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * The eight fields map to descriptor elements 0 to 7 in this order. The descriptor, write,
     * deserialize and the mask bits all rely on that numbering, so adding or moving a field means
     * updating each of them together.
     */
    public final String partner;
    public final String brand;
    private final String voucherId;
    public final String faceValueGbp;
    public final String expirationDate;
    private final String voucherUrl;
    public final String logoUrl;
    private final String giftCardUrl;

    /**
     * Stores the values exactly as given, with no defaulting; here it is reached only through the
     * byte constructor.
     */
    private Voucher(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) { this.partner = str; this.brand = str2; this.voucherId = str3; this.faceValueGbp = str4; this.expirationDate = str5; this.voucherUrl = str6; this.logoUrl = str7; this.giftCardUrl = str8; }

    // Bit n of the mask is set when element n was read; missing elements default to "".
    public Voucher(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        // Element n owns bit 2^n. For example, a mask of 5 (binary 101) keeps partner (bit 0) and
        // voucherId (bit 2) as decoded and sets brand and all later fields to "".
        if (1 != (i & 1)) {
            str = "";
        }
        this.partner = str;
        if (2 != (i & 2)) {
            str2 = "";
        }
        this.brand = str2;
        if (4 != (i & 4)) {
            str3 = "";
        }
        this.voucherId = str3;
        if (8 != (i & 8)) {
            str4 = "";
        }
        this.faceValueGbp = str4;
        if (16 != (i & 16)) {
            str5 = "";
        }
        this.expirationDate = str5;
        if (32 != (i & 32)) {
            str6 = "";
        }
        this.voucherUrl = str6;
        if (64 != (i & 64)) {
            str7 = "";
        }
        this.logoUrl = str7;
        // Bit 128 is element 7, so a mask of 255 means all eight elements were read and none is
        // replaced.
        if (128 != (i & 128)) {
            str8 = "";
        }
        this.giftCardUrl = str8;
    }

    /**
     * Fills every field with "", the same default that the mask constructor and write use.
     */
    private Voucher(byte b) {
        this("", "", "", "", "", "", "", "");
    }

    /**
     * Gives the same state as decoding an empty object, where the mask is 0 and every field
     * becomes "".
     */
    public Voucher() {
        this((byte) 0);
    }

    /**
     * Compares all eight fields, private ones included, with the same set and order that hashCode
     * uses, so equal vouchers hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Voucher) {
            Voucher voucher = (Voucher) obj;
            return AnalyticsTracker.areEqual(this.partner, voucher.partner) && AnalyticsTracker.areEqual(this.brand, voucher.brand) && AnalyticsTracker.areEqual(this.voucherId, voucher.voucherId) && AnalyticsTracker.areEqual(this.faceValueGbp, voucher.faceValueGbp) && AnalyticsTracker.areEqual(this.expirationDate, voucher.expirationDate) && AnalyticsTracker.areEqual(this.voucherUrl, voucher.voucherUrl) && AnalyticsTracker.areEqual(this.logoUrl, voucher.logoUrl) && AnalyticsTracker.areEqual(this.giftCardUrl, voucher.giftCardUrl);
        }
        return false;
    }

    /**
     * Builds the hash by adding each field's hash and multiplying the running total by 31 before
     * the next field; a null field adds 0.
     */
    public final int hashCode() {
        String str = this.partner;
        // Stays 0 and serves as the null contribution of the last field.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.brand;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.voucherId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.faceValueGbp;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.expirationDate;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.voucherUrl;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.logoUrl;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.giftCardUrl;
        // The last field is added without a further multiplication by 31, which ends the chain.
        return hashCode7 + (str8 != null ? str8.hashCode() : i);
    }

    public final String toString() {
        // Prints all eight fields in declaration order, including voucherId, voucherUrl and
        // giftCardUrl.
        return "Voucher(partner=" + this.partner + ", brand=" + this.brand + ", voucherId=" + this.voucherId + ", faceValueGbp=" + this.faceValueGbp + ", expirationDate=" + this.expirationDate + ", voucherUrl=" + this.voucherUrl + ", logoUrl=" + this.logoUrl + ", giftCardUrl=" + this.giftCardUrl + ")";
    }

    // Elements equal to their default "" are written only when the output asks for defaults.
    public static final void write(Voucher voucher, StructureEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Fails fast on a null argument before anything is encoded.
        AnalyticsTracker.checkNotNullParameter(voucher, "self");
        AnalyticsTracker.checkNotNullParameter(compositeEncoder, "output");
        AnalyticsTracker.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Example: if partner is "" and the encoder declines defaults, element 0 is left out. On
        // decoding, bit 0 then stays clear and the mask constructor restores "", so the round trip
        // gives an equal voucher.
        if (!AnalyticsTracker.areEqual((Object) voucher.partner, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, voucher.partner);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.brand, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, voucher.brand);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.voucherId, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, voucher.voucherId);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.faceValueGbp, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, voucher.faceValueGbp);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.expirationDate, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, voucher.expirationDate);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.voucherUrl, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, voucher.voucherUrl);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.logoUrl, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, voucher.logoUrl);
        }
        if (!AnalyticsTracker.areEqual((Object) voucher.giftCardUrl, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 7, voucher.giftCardUrl);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the shared singleton, cast to the library's KSerializer type.
         */
        public final KSerializer<Voucher> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements StructureSerializer<Voucher> {
        /**
         * Static initializers run in textual order, so INSTANCE is already non-null when the
         * static block below passes it to the descriptor.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The descriptor takes the fully qualified class name and a count of 8; each
            // addElement call takes the next index, so this call order fixes indices 0 to 7.
            ClassSerialDescriptor classSerialDescriptor = new ClassSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.Voucher", (StructureSerializer<?>) INSTANCE, 8);
            classSerialDescriptor.addElement("partner");
            classSerialDescriptor.addElement("brand");
            classSerialDescriptor.addElement("voucherId");
            classSerialDescriptor.addElement("faceValueGbp");
            classSerialDescriptor.addElement("expirationDate");
            classSerialDescriptor.addElement("voucherUrl");
            classSerialDescriptor.addElement("logoUrl");
            classSerialDescriptor.addElement("giftCardUrl");
            $$serialDesc = classSerialDescriptor;
        }

        private serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Gives one string serializer per element, in index order, to match the eight
            // addElement calls.
            return new KSerializer[]{(KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING, (KSerializer) StringSerializers.STRING};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Voucher has no type parameters, so this returns the shared empty array.
            return SerializerConstants.emptySerializers;
        }

        @Override
        public final Voucher deserialize(Decoder decoder) {
            AnalyticsTracker.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // The returned decoder reports which element comes next and reads each value.
            StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // A null here only means "not yet read". The mask, not nullness, decides which fields
            // the constructor replaces.
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            String str7 = null;
            String str8 = null;
            // Collects one bit per element read; this is the mask that the public constructor
            // interprets.
            int i = 0;
            while (true) {
                // Elements may arrive in any order. If an index repeats, the later value
                // overwrites the earlier one and its bit simply stays set.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        // Closes the structure before the object is built, so the decoder finishes
                        // its own bookkeeping even though every element is optional.
                        compositeDecoder.endStructure(serialDescriptor);
                        // Any element never seen keeps its null here and becomes "" in the
                        // constructor because its bit is clear.
                        return new Voucher(i, str, str2, str3, str4, str5, str6, str7, str8);
                    case 0:
                        str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                        continue;
                    case 1:
                        str2 = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        continue;
                    case 2:
                        str3 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        i |= 4;
                        continue;
                    case 3:
                        str4 = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        i |= 8;
                        continue;
                    case 4:
                        str5 = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        i |= 16;
                        continue;
                    case 5:
                        str6 = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        i |= 32;
                        continue;
                    case 6:
                        str7 = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                        i |= 64;
                        continue;
                    case 7:
                        str8 = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                        i |= 128;
                        continue;
                    default:
                        // An index that is neither -1 nor 0 to 7 stops decoding with
                        // UnknownFieldException, and nothing is returned.
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public final void serialize(Encoder encoder, Voucher voucher) {
            AnalyticsTracker.checkNotNullParameter(encoder, "encoder");
            AnalyticsTracker.checkNotNullParameter(voucher, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // write must run between beginStructure and endStructure on the same descriptor, or
            // the element calls have no open structure to write into.
            StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Voucher.write(voucher, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
