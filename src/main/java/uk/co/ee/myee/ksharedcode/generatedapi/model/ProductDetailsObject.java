/*
 * Holds an immutable record of four string fields and converts it to and from a
 * kotlinx.serialization format through the nested serializer singleton. deserialize reads elements
 * by index, tracks which were read in a bit mask, and builds the object through the mask
 * constructor. That constructor gives unread fields their defaults: empty string for sCode,
 * partnerKey and productKey, and null for supplierOfferCode. serialize opens a structure and calls
 * the static write, which leaves out fields at those defaults unless the encoder asks for them.
 * Companion.serializer returns the same singleton, and equals, hashCode and toString all use the
 * four fields.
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
public final class ProductDetailsObject {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Field order matches element order here: sCode is index 0 and supplierOfferCode is index 3.
     */
    private final String sCode;
    private final String partnerKey;
    private final String productKey;
    private final String supplierOfferCode;

    /**
     * Stateless singleton whose descriptor is built once in its static initializer.
     */
    public static final class serializer implements GeneratedSerializer<ProductDetailsObject> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        private serializer() {
        }

        static {
            // The order of the addElement calls fixes indices 0 to 3, which deserialize, write and
            // childSerializers use. The true argument marks each element optional, so any of them
            // may be absent from input.
            PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.ProductDetailsObject",
                    INSTANCE, 4);
            pluginClassDesc.addElement("sCode", true);
            pluginClassDesc.addElement("partnerKey", true);
            pluginClassDesc.addElement("productKey", true);
            pluginClassDesc.addElement("supplierOfferCode", true);
            DESCRIPTOR = pluginClassDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // ProductDetailsObject has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entry n serves element n. Only supplierOfferCode, the one element whose default is
            // null, is wrapped by BuiltinSerializersKt.getNullable.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final ProductDetailsObject deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = DESCRIPTOR;
            CompositeDecoder dec = decoder.beginStructure(desc);
            // i is the loop flag and i2 the mask, with bit n set once element n is read. Reading
            // only sCode and supplierOfferCode gives 1 | 8 = 9. Index DECODE_DONE ends the loop, and any
            // other index above 3 throws UnknownFieldException.
            int i = 1;
            String str = "";
            String str2 = "";
            String str3 = "";
            String str4 = null;
            int i2 = 0;
            while (i != 0) {
                int decodeElementIndex = dec.decodeElementIndex(desc);
                // Branches are tested in this order: DECODE_DONE first, then 0, then 1 to 3. Index
                // 0 is handled in the else branch further down.
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            str2 = dec.decodeStringElement(desc, 1);
                            i2 |= 2;
                        } else if (decodeElementIndex == 2) {
                            str3 = dec.decodeStringElement(desc, 2);
                            i2 |= 4;
                        } else if (decodeElementIndex == 3) {
                            // The earlier str4 is passed in as the previous value. Reading an
                            // explicit null still sets bit 8.
                            str4 = dec.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, str4);
                            i2 |= 8;
                        } else {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        str = dec.decodeStringElement(desc, 0);
                        i2 |= 1;
                    }
                } else {
                    i = 0;
                }
            }
            // This is reached only when the loop ends on DECODE_DONE.
            dec.endStructure(desc);
            // For each clear bit in i2, the constructor uses its default instead of the local.
            return new ProductDetailsObject(i2, str, str2, str3, str4);
        }

        @Override
        public final void serialize(Encoder encoder, ProductDetailsObject productdetailsobject) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(productdetailsobject, "value");
            SerialDescriptor desc = DESCRIPTOR;
            // write must run after enc is opened here and before enc.endStructure(desc) closes it.
            CompositeEncoder enc = encoder.beginStructure(desc);
            ProductDetailsObject.write(productdetailsobject, enc, desc);
            enc.endStructure(desc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<ProductDetailsObject> serializer() {
            // Returns the shared singleton, so every caller reuses one descriptor.
            return ProductDetailsObject.serializer.INSTANCE;
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Rejects null for the three leading strings; supplierOfferCode may be null.
     */
    private ProductDetailsObject(String str, String str2, String str3, String str4) {
        String sCode2 = str;
        String partnerKey2 = str2;
        String productKey2 = str3;
        Intrinsics.checkNotNullParameter(sCode2, "sCode");
        Intrinsics.checkNotNullParameter(partnerKey2, "partnerKey");
        Intrinsics.checkNotNullParameter(productKey2, "productKey");
        this.sCode = sCode2;
        this.partnerKey = partnerKey2;
        this.productKey = productKey2;
        this.supplierOfferCode = str4;
    }

    /**
     * Bit 1 keeps sCode, bit 2 partnerKey, bit 4 productKey and bit 8 supplierOfferCode, and a
     * clear bit gives the default. Example: i = 6 keeps partnerKey and productKey, sets sCode to
     * empty and sets supplierOfferCode to null.
     */
    public ProductDetailsObject(int i, String str, String str2, String str3, String str4) {
        if ((i & 1) != 0) {
            this.sCode = str;
        } else {
            this.sCode = "";
        }
        if ((i & 2) != 0) {
            this.partnerKey = str2;
        } else {
            this.partnerKey = "";
        }
        if ((i & 4) != 0) {
            this.productKey = str3;
        } else {
            this.productKey = "";
        }
        if ((i & 8) != 0) {
            this.supplierOfferCode = str4;
        } else {
            this.supplierOfferCode = null;
        }
    }

    /**
     * Each element is written only when it differs from its default or
     * output.shouldEncodeElementDefault returns true. A skipped element is restored to the same
     * default when decoded, so the defaults here must match the mask constructor.
     */
    public static final void write(ProductDetailsObject self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // An empty sCode is left out unless the encoder asks for defaults; a decoder then restores
        // it as empty.
        if (!Intrinsics.areEqual(self.sCode, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.sCode);
        }
        if (!Intrinsics.areEqual(self.partnerKey, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.partnerKey);
        }
        if (!Intrinsics.areEqual(self.productKey, "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.productKey);
        }
        // A non-null supplierOfferCode is always written. A null is written only when
        // shouldEncodeElementDefault returns true.
        if (!Intrinsics.areEqual(self.supplierOfferCode, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.supplierOfferCode);
        }
    }

    /**
     * Passes all four defaults to the checked constructor; the byte value is not used.
     */
    public ProductDetailsObject(byte b) {
        this("", "", "", (String) null);
    }

    /**
     * Gives an instance equal to one decoded from input that has no elements.
     */
    public ProductDetailsObject() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProductDetailsObject) {
            ProductDetailsObject other2 = (ProductDetailsObject) other;
            // areEqual treats two nulls as equal, which can matter only for supplierOfferCode, the
            // one field the checked constructor lets be null.
            return Intrinsics.areEqual(this.sCode, other2.sCode) && Intrinsics.areEqual(this.partnerKey, other2.partnerKey) && Intrinsics.areEqual(this.productKey, other2.productKey) && Intrinsics.areEqual(this.supplierOfferCode, other2.supplierOfferCode);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sCode;
        int i = 0;
        // Folds the fields in element order with multiplier 31. The last field, supplierOfferCode,
        // is added without a final multiply and counts as 0 when null.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.partnerKey;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.productKey;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.supplierOfferCode;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // Prints the fields in element order; a null supplierOfferCode appears as null.
        StringBuilder sb = new StringBuilder("ProductDetailsObject(sCode=");
        sb.append(this.sCode);
        sb.append(", partnerKey=");
        sb.append(this.partnerKey);
        sb.append(", productKey=");
        sb.append(this.productKey);
        sb.append(", supplierOfferCode=");
        sb.append(this.supplierOfferCode);
        sb.append(")");
        return sb.toString();
    }
}
