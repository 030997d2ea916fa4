/*
 * Holds a partner key and an optional product key as an immutable value with a
 * kotlinx.serialization serializer. The nested serializer's descriptor fixes partnerKey at index 0
 * and productKey at index 1. deserialize records which of the two appear in a two-bit mask and
 * passes it to the mask constructor, which supplies "" or null for the missing ones. serialize
 * delegates field output to the static write method, which leaves out values equal to those
 * defaults unless the format asks for them.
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
public final class PartnerProduct {
    /**
     * Static access point to the shared serializer singleton, created once when the class loads.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String partnerKey;
    private final String productKey;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<PartnerProduct> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * partnerKey is null-checked and throws on null; productKey may be null.
     */
    private PartnerProduct(String partnerKey, String productKey) {
        Intrinsics.checkNotNullParameter((Object) partnerKey, "partnerKey");
        this.partnerKey = partnerKey;
        this.productKey = productKey;
    }

    private PartnerProduct(byte b) {
        this("", null);
    }

    /**
     * All-default instance with partnerKey "" and productKey null, equal to the result of decoding
     * an empty object.
     */
    public PartnerProduct() {
        this((byte) 0);
    }

    // Bit n of the mask is set when field n was present in the decoded input; absent fields get their defaults.
    public PartnerProduct(int i, String partnerKey, String productKey) {
        // Example: an input with only productKey gives mask 2, so partnerKey falls back to ""
        // while productKey keeps the decoded value.
        if ((i & 1) != 0) {
            this.partnerKey = partnerKey;
        } else {
            this.partnerKey = "";
        }
        if ((i & 2) != 0) {
            this.productKey = productKey;
        } else {
            this.productKey = null;
        }
    }

    // Fields still at their default value are skipped unless the format asks to encode defaults.
    public static final void write(PartnerProduct self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // An empty partnerKey is written only when shouldEncodeElementDefault allows it for index
        // 0; if it is left out, reading the output back still gives "" through the mask
        // constructor.
        if (!Intrinsics.areEqual((Object) self.partnerKey, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.partnerKey);
        }
        if (!Intrinsics.areEqual((Object) self.productKey, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.productKey);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise both keys must match, and two nulls count
        // as equal.
        if (this != obj) {
            if (!(obj instanceof PartnerProduct)) {
                return false;
            }
            PartnerProduct partnerProduct = (PartnerProduct) obj;
            if (!Intrinsics.areEqual((Object) this.partnerKey, (Object) partnerProduct.partnerKey) || !Intrinsics.areEqual((Object) this.productKey, (Object) partnerProduct.productKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String partnerKey = this.partnerKey;
        int lastHash = 0;
        // Example: partnerKey "a" with productKey null gives 97 × 31 + 0 = 3007; a null partnerKey
        // would contribute 0 instead of its hash.
        int hashCode = (partnerKey != null ? partnerKey.hashCode() : 0) * 31;
        String productKey = this.productKey;
        if (productKey != null) {
            lastHash = productKey.hashCode();
        }
        return hashCode + lastHash;
    }

    @Override
    public final String toString() {
        return "PartnerProduct(partnerKey=" + this.partnerKey + ", productKey=" + this.productKey + ")";
    }

    public static final class serializer implements GeneratedSerializer<PartnerProduct> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index 0 gets the non-nullable string serializer and index 1 its nullable wrapper,
            // matching the two fields.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        static {
            // With two elements, a valid input makes decodeElementIndex report only 0, 1 or
            // DECODE_DONE. Both elements are marked optional, so either key may be absent.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PartnerProduct", INSTANCE, 2);
            descriptor.addElement("partnerKey", true);
            descriptor.addElement("productKey", true);
            serialDesc = descriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        @Override
        public final PartnerProduct deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String partnerKey = null;
            String productKey = null;
            int mask = 0;
            // The flag is cleared on DECODE_DONE to leave the loop; endStructure then closes the
            // structure before the object is built.
            boolean reading = true;
            // The loop runs until composite.decodeElementIndex yields DECODE_DONE. Any index other than 0 or 1
            // throws, which skips the call on composite after the loop.
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index == 0) {
                        partnerKey = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        // A repeated index overwrites the earlier value and simply sets the mask
                        // bit again.
                        productKey = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, productKey);
                        mask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            return new PartnerProduct(mask, partnerKey, productKey);
        }

        @Override
        public final void serialize(Encoder encoder, PartnerProduct partnerProduct) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(partnerProduct, "value");
            SerialDescriptor descriptor = getDescriptor();
            // The structure opened here is closed as soon as write returns, so write must emit
            // every element it means to write.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PartnerProduct.write(partnerProduct, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
