/*
 * Holds an immutable product record of ten fields and converts it to and from a
 * kotlinx.serialization format through the nested serializer singleton. Decoding reads elements by
 * index into locals and records each element read as a bit in an int mask. It then passes the mask
 * to the public mask constructor, which gives each unread field its default: empty string for the
 * three leading strings, false for purchased, null for the rest. Encoding goes through serialize,
 * which opens a structure and hands it to the static write; write skips fields still at those
 * defaults unless the encoder asks for them. Companion.serializer returns the shared serializer,
 * and equals, hashCode and toString all cover the ten fields.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Product {
    /**
     * Static handle for obtaining the serializer; the byte argument only selects Companion's
     * non-private constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Fields are declared in a different order from the serialized elements. Element indices
     * follow the descriptor, where partnerKey is 0 and paymentDetails is 9, not this declaration
     * order.
     */
    private final String activationStatus;
    private final String externalCustomerId;
    private final boolean purchased;
    private final String offerEndDate;
    private final String offerPrice;
    private final PaymentDetails paymentDetails;
    private final String partnerKey;
    private final String productKey;
    private final String sCode;
    private final String startDate;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the same singleton on every call, so the descriptor built in the serializer's
         * static initializer is shared by all callers.
         */
        public final KSerializer<Product> serializer() {
            return serializer.INSTANCE;
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Stateless singleton that maps Product to and from element indices 0 to 9 as registered in
     * DESCRIPTOR.
     */
    public static final class serializer implements GeneratedSerializer<Product> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        private serializer() {
        }

        static {
            // The order of the addElement calls fixes each element's index, and deserialize, write
            // and childSerializers all rely on it. The true argument marks every element optional,
            // so input may leave any of them out.
            PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Product",
                    INSTANCE, 10);
            pluginClassDesc.addElement("partnerKey", true);
            pluginClassDesc.addElement("productKey", true);
            pluginClassDesc.addElement("sCode", true);
            pluginClassDesc.addElement("purchased", true);
            pluginClassDesc.addElement("activationStatus", true);
            pluginClassDesc.addElement("startDate", true);
            pluginClassDesc.addElement("offerPrice", true);
            pluginClassDesc.addElement("externalCustomerId", true);
            pluginClassDesc.addElement("offerEndDate", true);
            pluginClassDesc.addElement("paymentDetails", true);
            DESCRIPTOR = pluginClassDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Product has no type parameters, so there are no parameter serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries are positional, so entry n serves element n. Elements 0 to 2 share one
            // serializer and purchased at 3 has its own. Elements 4 to 9, the fields whose default
            // is null, are each wrapped by BuiltinSerializersKt.getNullable.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentDetails.serializer.INSTANCE)};
        }

        @Override
        public final Product deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = DESCRIPTOR;
            // Every element read below goes through dec, which must be closed by endStructure with
            // the same descriptor.
            CompositeDecoder dec = decoder.beginStructure(desc);
            // flag stays 1 until the decoder reports index DECODE_DONE. Any index other than DECODE_DONE or 0 to 9 throws
            // UnknownFieldException, so an unrecognised element stops decoding instead of being
            // skipped.
            int flag = 1;
            // Locals start at the same values the mask constructor uses as defaults. For elements
            // that are never read, the constructor ignores these locals anyway and applies its own
            // default based on the mask.
            String param = "";
            String param2 = "";
            String param3 = "";
            boolean z = false;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            PaymentDetails paymentDetails = null;
            // i is the presence mask: bit n, with value 1 << n, is set when element n is decoded.
            // Reading only partnerKey, purchased and paymentDetails gives 1 | 8 | 512 = 521.
            int i = 0;
            while (flag != 0) {
                int decodeElementIndex = dec.decodeElementIndex(desc);
                switch (decodeElementIndex) {
                    case CompositeDecoder.DECODE_DONE:
                        // Clearing the flag ends the loop after this pass, so no further index is
                        // requested.
                        flag = 0;
                        break;
                    case 0:
                        // Index 0 is partnerKey per the descriptor, not the first declared field.
                        param = dec.decodeStringElement(desc, 0);
                        i |= (int) 1;
                        break;
                    case 1:
                        param2 = dec.decodeStringElement(desc, 1);
                        i |= 2;
                        break;
                    case 2:
                        param3 = dec.decodeStringElement(desc, 2);
                        i |= 4;
                        break;
                    case 3:
                        // purchased is read as a plain boolean because its child serializer is not
                        // nullable.
                        z = dec.decodeBooleanElement(desc, 3);
                        i |= 8;
                        break;
                    case 4:
                        // The current value is passed in as the previous value, so a repeated
                        // index 4 hands the decoder the earlier result. The bit is set even when
                        // the decoded value is null.
                        str = dec.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, str);
                        i |= 16;
                        break;
                    case 5:
                        str2 = dec.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, str2);
                        i |= 32;
                        break;
                    case 6:
                        str3 = dec.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, str3);
                        i |= 64;
                        break;
                    case 7:
                        str4 = dec.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, str4);
                        i |= 128;
                        break;
                    case 8:
                        str5 = dec.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, str5);
                        i |= 256;
                        break;
                    case 9:
                        // The nested object is decoded by its own serializer. An explicit null
                        // still sets bit 512, and the constructor then keeps it as null.
                        paymentDetails = dec.decodeNullableSerializableElement(desc, 9, PaymentDetails.serializer.INSTANCE, paymentDetails);
                        i |= 512;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // This runs only after the loop ends on DECODE_DONE; an UnknownFieldException leaves before
            // reaching it.
            dec.endStructure(desc);
            // The mask decides field by field whether the constructor takes the local or the
            // default.
            return new Product(i, param, param2, param3, z, str, str2, str3, str4, str5, paymentDetails);
        }

        @Override
        public final void serialize(Encoder encoder, Product product) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(product, "value");
            SerialDescriptor desc = DESCRIPTOR;
            // write has to run between opening enc here and the closing enc.endStructure(desc).
            // Calling Product.write on its own does neither.
            CompositeEncoder enc = encoder.beginStructure(desc);
            Product.write(product, enc, desc);
            enc.endStructure(desc);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Product) {
            Product other2 = (Product) other;
            // Compares all ten fields. Intrinsics.areEqual is used for the reference fields, so
            // two nulls count as equal, and == is used for the boolean.
            return Intrinsics.areEqual(this.partnerKey, other2.partnerKey) && Intrinsics.areEqual(this.productKey, other2.productKey) && Intrinsics.areEqual(this.sCode, other2.sCode) && this.purchased == other2.purchased && Intrinsics.areEqual(this.activationStatus, other2.activationStatus) && Intrinsics.areEqual(this.startDate, other2.startDate) && Intrinsics.areEqual(this.offerPrice, other2.offerPrice) && Intrinsics.areEqual(this.externalCustomerId, other2.externalCustomerId) && Intrinsics.areEqual(this.offerEndDate, other2.offerEndDate) && Intrinsics.areEqual(this.paymentDetails, other2.paymentDetails);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.partnerKey;
        int i = 0;
        // Folds the fields in element order with multiplier 31, and a null field contributes 0.
        // Each step is h = (h + fieldHash) * 31, except that paymentDetails is added last without
        // the multiply.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.productKey;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.sCode;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        boolean z = this.purchased;
        // purchased contributes 1 when true and 0 when false.
        int i2 = z ? 1 : 0;
        int i4 = (hashCode3 + i2) * 31;
        String str4 = this.activationStatus;
        int hashCode4 = (i4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.startDate;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.offerPrice;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.externalCustomerId;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.offerEndDate;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        PaymentDetails paymentDetails = this.paymentDetails;
        if (paymentDetails != null) {
            i = paymentDetails.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public final String toString() {
        // Fields are listed in element order, and a null field prints as null through
        // StringBuilder.append.
        StringBuilder sb = new StringBuilder("Product(partnerKey=");
        sb.append(this.partnerKey);
        sb.append(", productKey=");
        sb.append(this.productKey);
        sb.append(", sCode=");
        sb.append(this.sCode);
        sb.append(", purchased=");
        sb.append(this.purchased);
        sb.append(", activationStatus=");
        sb.append(this.activationStatus);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", offerPrice=");
        sb.append(this.offerPrice);
        sb.append(", externalCustomerId=");
        sb.append(this.externalCustomerId);
        sb.append(", offerEndDate=");
        sb.append(this.offerEndDate);
        sb.append(", paymentDetails=");
        sb.append(this.paymentDetails);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rejects null for partnerKey, productKey and sCode with checkNotNullParameter; the other
     * reference fields accept null.
     */
    private Product(String str, String str2, String str3, boolean z, String str4, String str5, String str6, String str7, String str8, PaymentDetails paymentDetails) {
        String partnerKey = str;
        String productKey = str2;
        String sCode = str3;
        Intrinsics.checkNotNullParameter(partnerKey, "partnerKey");
        Intrinsics.checkNotNullParameter(productKey, "productKey");
        Intrinsics.checkNotNullParameter(sCode, "sCode");
        this.partnerKey = partnerKey;
        this.productKey = productKey;
        this.sCode = sCode;
        this.purchased = false;
        this.activationStatus = str4;
        this.startDate = str5;
        this.offerPrice = str6;
        this.externalCustomerId = str7;
        this.offerEndDate = str8;
        this.paymentDetails = paymentDetails;
    }

    /**
     * Used by deserialize: bit n of i says whether element n was read. A set bit keeps the
     * argument, and a clear bit substitutes the default, so i = 0 gives the same values as the
     * no-argument constructor. Example: i = 9 keeps partnerKey and purchased and resets the other
     * eight.
     */
    public Product(int i, String str, String str2, String str3, boolean z, String str4, String str5, String str6, String str7, String str8, PaymentDetails paymentDetails) {
        if ((i & 1) != 0) {
            this.partnerKey = str;
        } else {
            this.partnerKey = "";
        }
        if ((i & 2) != 0) {
            this.productKey = str2;
        } else {
            this.productKey = "";
        }
        if ((i & 4) != 0) {
            this.sCode = str3;
        } else {
            this.sCode = "";
        }
        if ((i & 8) != 0) {
            this.purchased = z;
        } else {
            this.purchased = false;
        }
        if ((i & 16) != 0) {
            this.activationStatus = str4;
        } else {
            this.activationStatus = null;
        }
        if ((i & 32) != 0) {
            this.startDate = str5;
        } else {
            this.startDate = null;
        }
        if ((i & 64) != 0) {
            this.offerPrice = str6;
        } else {
            this.offerPrice = null;
        }
        if ((i & 128) != 0) {
            this.externalCustomerId = str7;
        } else {
            this.externalCustomerId = null;
        }
        if ((i & 256) != 0) {
            this.offerEndDate = str8;
        } else {
            this.offerEndDate = null;
        }
        if ((i & 512) != 0) {
            this.paymentDetails = paymentDetails;
        } else {
            this.paymentDetails = null;
        }
    }

    /**
     * Element n is written only when its field differs from its default or
     * output.shouldEncodeElementDefault returns true. An omitted field is restored to the same
     * default by the mask constructor, so the defaults here and there must stay identical.
     */
    public static final void write(Product self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // With the encoder's default behaviour an empty partnerKey is left out; a decoder then
        // sees bit 1 clear and rebuilds it as empty.
        if (!Intrinsics.areEqual(self.partnerKey, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.partnerKey);
        }
        if (!Intrinsics.areEqual(self.productKey, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.productKey);
        }
        if (!Intrinsics.areEqual(self.sCode, "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.sCode);
        }
        // For the boolean, "differs from default" just means true. A false value is written only
        // when output.shouldEncodeElementDefault(serialDesc, 3) returns true.
        if (self.purchased || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeBooleanElement(serialDesc, 3, self.purchased);
        }
        // For the nullable fields the default is null, so any non-null value is written. A null is
        // written as an explicit null only when shouldEncodeElementDefault returns true.
        if (!Intrinsics.areEqual(self.activationStatus, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.activationStatus);
        }
        if (!Intrinsics.areEqual(self.startDate, null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.startDate);
        }
        if (!Intrinsics.areEqual(self.offerPrice, null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.offerPrice);
        }
        if (!Intrinsics.areEqual(self.externalCustomerId, null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.externalCustomerId);
        }
        if (!Intrinsics.areEqual(self.offerEndDate, null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.offerEndDate);
        }
        // paymentDetails is encoded as a nested element at index 9 by its own serializer.
        if (!Intrinsics.areEqual(self.paymentDetails, null) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeNullableSerializableElement(serialDesc, 9, PaymentDetails.serializer.INSTANCE, self.paymentDetails);
        }
    }

    /**
     * Supplies every default to the ten-argument constructor; the byte parameter only gives this
     * constructor a distinct signature.
     */
    private Product(byte b) {
        this("", "", "", false, (String) null, (String) null, (String) null, (String) null, (String) null, (PaymentDetails) null);
    }

    /**
     * Creates a product with every field at its default, equal to one decoded from input that has
     * no elements.
     */
    public Product() {
        this((byte) 0);
    }
}
