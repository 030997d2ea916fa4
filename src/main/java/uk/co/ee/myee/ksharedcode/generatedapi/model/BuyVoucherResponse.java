/*
 * Holds the result of a voucher purchase as ten values, nine strings and a list of Link objects,
 * and converts it to and from any kotlinx.serialization format. When reading, the nested
 * serializer collects elements into locals and a bitmask, then calls the bitmask constructor,
 * which gives each element it did not see its default: "" or the shared empty list. When writing,
 * serialize opens a structure and calls the static getDefaultImpl method, which skips values still
 * at their default unless the encoder asks for defaults. The descriptor built in the serializer's
 * static block fixes element indices 0 to 9, and the decode switch, the bit values and the write
 * calls all depend on that order.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Data class for voucher response information.
 * @property partner The partner associated with the voucher.
 * @property brand The brand associated with the voucher.
 * @property voucherId The unique identifier of the voucher.
 * @property voucherUrl The URL associated with the voucher.
 * @property faceValueGbp The face value of the voucher in GBP.
 * @property chargeAmountGbp The charge amount for the voucher in GBP.
 * @property expirationDate The expiration date of the voucher.
 * @property logoUrl The URL for the logo associated with the voucher.
 */
@Serializable
public final class BuyVoucherResponse {
    /**
     * Single Companion instance; its serializer() method is the usual way callers get the
     * serializer for this type.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String partner;
    // brand
    public final String getDefaultImpl;
    private final String voucherId;
    private final String voucherUrl;
    // faceValueGbp
    public final String onTransact;
    private final String chargeAmountGbp;
    private final String expirationDate;
    private final String logoUrl;
    /**
     * Element 8 (bit 256); defaults to "" when the input does not contain it.
     */
    private final String giftCardUrl;
    /**
     * Element 9 (bit 512); written and read through an ArrayListSerializer of Link, and defaults
     * to the shared empty list rather than null.
     */
    private final List<Link> links;

    /**
     * @param partner The partner associated with the voucher.
     * @param brand The brand associated with the voucher.
     * @param voucherId The unique identifier of the voucher.
     * @param voucherUrl The URL associated with the voucher.
     * @param faceValueGbp The face value of the voucher in GBP.
     * @param chargeAmountGbp The charge amount for the voucher in GBP.
     * @param expirationDate The expiration date of the voucher.
     * @param logoUrl The URL for the logo associated with the voucher.
     */
    private BuyVoucherResponse(String partner, String brand, String voucherId,
                              String voucherUrl, String faceValueGbp, String chargeAmountGbp,
                              String expirationDate, String logoUrl, String giftCardUrl,
                              List<Link> links) {
        // This constructor is private and the shown code reaches it only from the byte overload;
        // each argument is checked, so a null fails here with an exception before any field is
        // set, while the bitmask constructor below does not repeat these checks.
        Intrinsics.checkNotNullParameter(partner, "partner");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(voucherId, "voucherId");
        Intrinsics.checkNotNullParameter(voucherUrl, "voucherUrl");
        Intrinsics.checkNotNullParameter(faceValueGbp, "faceValueGbp");
        Intrinsics.checkNotNullParameter(chargeAmountGbp, "chargeAmountGbp");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
        Intrinsics.checkNotNullParameter(giftCardUrl, "giftCardUrl");
        Intrinsics.checkNotNullParameter(links, "links");
        // Assignments follow the parameter order, which is the same as descriptor indices 0 to 9.
        this.partner = partner;
        this.getDefaultImpl = brand;
        this.voucherId = voucherId;
        this.voucherUrl = voucherUrl;
        this.onTransact = faceValueGbp;
        this.chargeAmountGbp = chargeAmountGbp;
        this.expirationDate = expirationDate;
        this.logoUrl = logoUrl;
        this.giftCardUrl = giftCardUrl;
        this.links = links;
    }

    /**
     * !! Internal generated constructor used by serialization framework. !!
     */
    public BuyVoucherResponse(int seen, String partner, String brand, String voucherId, String voucherUrl,
                              String faceValueGbp, String chargeAmountGbp, String expirationDate, String logoUrl,
                              String giftCardUrl, List<Link> links) {
        // Bit n of seen (value 1 << n) is set when element n was read; for example seen = 513 (1 +
        // 512) keeps the decoded partner and links and sets the other eight strings to "".
        if ((seen & 1) != 0) {
            this.partner = partner;
        } else {
            this.partner = "";
        }
        if ((seen & 2) != 0) {
            this.getDefaultImpl = brand;
        } else {
            this.getDefaultImpl = "";
        }
        if ((seen & 4) != 0) {
            this.voucherId = voucherId;
        } else {
            this.voucherId = "";
        }
        if ((seen & 8) != 0) {
            this.voucherUrl = voucherUrl;
        } else {
            this.voucherUrl = "";
        }
        if ((seen & 16) != 0) {
            this.onTransact = faceValueGbp;
        } else {
            this.onTransact = "";
        }
        if ((seen & 32) != 0) {
            this.chargeAmountGbp = chargeAmountGbp;
        } else {
            this.chargeAmountGbp = "";
        }
        if ((seen & 64) != 0) {
            this.expirationDate = expirationDate;
        } else {
            this.expirationDate = "";
        }
        if ((seen & 128) != 0) {
            this.logoUrl = logoUrl;
        } else {
            this.logoUrl = "";
        }
        if ((seen & 256) != 0) {
            this.giftCardUrl = giftCardUrl;
        } else {
            this.giftCardUrl = "";
        }
        if ((seen & 512) != 0) {
            this.links = links;
        } else {
            // This shared EmptyList.INSTANCE value is the default for links. The writer
            // compares against it and the no-argument constructor uses it, so all three must
            // change together.
            this.links = (List) EmptyList.INSTANCE;
        }
    }

    // Writes each field unless it still holds its default value and defaults are not encoded.
    public static final void getDefaultImpl(BuyVoucherResponse self,
                                       CompositeEncoder output,
                                       SerialDescriptor serialDesc) {
        // The null checks run first, so a bad call fails before anything is written to output.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Intrinsics.areEqual compares with equals, so a partner of "" counts as default even when
        // it came from input; with shouldEncodeElementDefault returning false, an object with
        // partner "" and voucherId "V1" writes voucherId but not partner, and reading that back
        // restores partner as "" through the clear-bit path.
        if (!Intrinsics.areEqual((Object) self.partner, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.partner);
        }
        if (!Intrinsics.areEqual((Object) self.getDefaultImpl, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.getDefaultImpl);
        }
        if (!Intrinsics.areEqual((Object) self.voucherId, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.voucherId);
        }
        if (!Intrinsics.areEqual((Object) self.voucherUrl, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.voucherUrl);
        }
        if (!Intrinsics.areEqual((Object) self.onTransact, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.onTransact);
        }
        if (!Intrinsics.areEqual((Object) self.chargeAmountGbp, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.chargeAmountGbp);
        }
        if (!Intrinsics.areEqual((Object) self.expirationDate, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.expirationDate);
        }
        if (!Intrinsics.areEqual((Object) self.logoUrl, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.logoUrl);
        }
        if (!Intrinsics.areEqual((Object) self.giftCardUrl, (Object) "") ||
                output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.giftCardUrl);
        }
        // Compared with list equality, so any empty list matches the default and is skipped unless
        // defaults are encoded; a new ArrayListSerializer of Link is built on each call to write
        // the elements.
        if (!Intrinsics.areEqual(self.links, (List) EmptyList.INSTANCE) ||
                output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeSerializableElement(serialDesc, 9, new ArrayListSerializer((KSerializer) Link.serializer.INSTANCE), self.links);
        }
    }

    /**
     * The byte parameter only tells this overload apart; it fills every element with the same
     * defaults the bitmask constructor uses when a bit is clear.
     */
    private BuyVoucherResponse(byte b) {
        this("", "", "", "", "", "", "", "", "", (List) EmptyList.INSTANCE);
    }

    /**
     * Builds an instance with every element at its default, so serializing it with defaults off
     * writes an empty structure.
     */
    public BuyVoucherResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity check returns early, before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is also false when other is null, so null returns false here.
        if (!(other instanceof BuyVoucherResponse)) {
            return false;
        }
        BuyVoucherResponse that = (BuyVoucherResponse) other;
        // Fields are compared in declaration order with null-safe equality, returning on the first
        // mismatch; links uses List.equals, so element order matters.
        if (!Intrinsics.areEqual((Object) partner, (Object) that.partner)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) getDefaultImpl, (Object) that.getDefaultImpl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) voucherId, (Object) that.voucherId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) voucherUrl, (Object) that.voucherUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) onTransact, (Object) that.onTransact)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) chargeAmountGbp, (Object) that.chargeAmountGbp)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) expirationDate, (Object) that.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) logoUrl, (Object) that.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) giftCardUrl, (Object) that.giftCardUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(links, that.links)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same ten fields that equals compares, multiplying by 31 at each step in
        // declaration order, so equal objects get equal hashes; a null field adds 0.
        int result = partner != null ? partner.hashCode() : 0;
        result = 31 * result + (getDefaultImpl != null ? getDefaultImpl.hashCode() : 0);
        result = 31 * result + (voucherId != null ? voucherId.hashCode() : 0);
        result = 31 * result + (voucherUrl != null ? voucherUrl.hashCode() : 0);
        result = 31 * result + (onTransact != null ? onTransact.hashCode() : 0);
        result = 31 * result + (chargeAmountGbp != null ? chargeAmountGbp.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        result = 31 * result + (giftCardUrl != null ? giftCardUrl.hashCode() : 0);
        result = 31 * result + (links != null ? links.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Labels the getDefaultImpl and onTransact fields as brand and faceValueGbp, matching the
        // serial element names rather than the Java field names; links prints through the list's
        // own toString.
        return "BuyVoucherResponse(partner=" + partner + ", brand=" + getDefaultImpl + ", voucherId=" + voucherId + ", " +
                "voucherUrl=" + voucherUrl + ", faceValueGbp=" + onTransact + ", chargeAmountGbp=" + chargeAmountGbp
                +
                ", expirationDate=" + expirationDate + ", logoUrl=" + logoUrl + ", giftCardUrl=" + giftCardUrl +
                ", links=" + links + ')';
    }

    /**
     * Stateless singleton implementing GeneratedSerializer; INSTANCE and descriptor are set once
     * in the static block below.
     */
    public static final class serializer implements GeneratedSerializer<BuyVoucherResponse> {
        public static final serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in index order; the tenth is the Link list serializer,
            // matching what serialize and deserialize use for index 9.
            return new KSerializer[] { (KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE,
                    (KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE,
                    (KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE,
                    (KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE,
                    (KSerializer) StringSerializer.INSTANCE,
                    new ArrayListSerializer<>((KSerializer) Link.serializer.INSTANCE) };
        }

        @Override
        public final BuyVoucherResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = BuyVoucherResponse.serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Locals start as null; any left unread are replaced by defaults in the bitmask
            // constructor because their bit stays clear.
            List list = null;
            int bitMask = 0;
            boolean doContinue = true;
            String str9 = null;
            String str8 = null;
            String str7 = null;
            String str6 = null;
            String str5 = null;
            String str4 = null;
            String str3 = null;
            String str2 = null;
            String str = null;
            // Elements are read in whatever order the input gives until the decoder returns DECODE_DONE.
            // Each case sets its bit so the bitmask constructor can tell a read field from a
            // missing one.
            while (doContinue) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        doContinue = false;
                        break;
                    case 0:
                        // Index 0 goes into str9, and each later string index goes one step down,
                        // to str at index 8, so the locals are passed to the constructor in
                        // reverse naming order.
                        str9 = compositeDecoder.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        str8 = compositeDecoder.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        str7 = compositeDecoder.decodeStringElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    case 3:
                        str6 = compositeDecoder.decodeStringElement(descriptor, 3);
                        bitMask |= 8;
                        break;
                    case 4:
                        str5 = compositeDecoder.decodeStringElement(descriptor, 4);
                        bitMask |= 16;
                        break;
                    case 5:
                        str4 = compositeDecoder.decodeStringElement(descriptor, 5);
                        bitMask |= 32;
                        break;
                    case 6:
                        str3 = compositeDecoder.decodeStringElement(descriptor, 6);
                        bitMask |= 64;
                        break;
                    case 7:
                        str2 = compositeDecoder.decodeStringElement(descriptor, 7);
                        bitMask |= 128;
                        break;
                    case 8:
                        str = compositeDecoder.decodeStringElement(descriptor, 8);
                        bitMask |= 256;
                        break;
                    case 9:
                        // Passes the list read so far to the decoder as the previous value for
                        // index 9.
                        list = compositeDecoder.decodeSerializableElement(descriptor, 9, new ArrayListSerializer((KSerializer) Link.serializer.INSTANCE), list);
                        bitMask |= 512;
                        break;
                    default:
                        // Any index other than DECODE_DONE and 0 to 9 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // Pairs with the beginStructure call on the same descriptor above.
            compositeDecoder.endStructure(descriptor);
            // Argument order must follow element indices; since nine of them are strings, swapping
            // two locals would compile and silently put values in the wrong fields.
            return new BuyVoucherResponse(bitMask, str9, str8, str7, str6, str5, str4, str3, str2, str, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, BuyVoucherResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = BuyVoucherResponse.serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
            // Element writing is left to the static method, so the default-skipping rules live in
            // one place, between beginStructure and endStructure.
            BuyVoucherResponse.getDefaultImpl(value, compositeEncoder, serialDesc);
            compositeEncoder.endStructure(serialDesc);
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself.
            INSTANCE = new BuyVoucherResponse.serializer();
            // The serial name is the fully qualified class name; the element count 10 must equal
            // the number of addElement calls below.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.BuyVoucherResponse",
                    (GeneratedSerializer) INSTANCE, 10);
            // Each element is added as optional (true), so input may omit any of them; the order
            // of these calls fixes the indices 0 to 9 used throughout the class.
            builder.addElement("partner", true);
            builder.addElement("brand", true);
            builder.addElement("voucherId", true);
            builder.addElement("voucherUrl", true);
            builder.addElement("faceValueGbp", true);
            builder.addElement("chargeAmountGbp", true);
            builder.addElement("expirationDate", true);
            builder.addElement("logoUrl", true);
            builder.addElement("giftCardUrl", true);
            builder.addElement("links", true);
            descriptor = builder;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer<BuyVoucherResponse> serializer() {
            return (KSerializer) BuyVoucherResponse.serializer.INSTANCE;
        }

        /**
         * Public overload used by the static field initializer above; the byte value is ignored.
         */
        public Companion(byte b) {
            this();
        }
    }
}
