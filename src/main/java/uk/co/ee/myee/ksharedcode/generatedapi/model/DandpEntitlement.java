/*
 * Holds nine string fields of an entitlement record as an immutable value and converts it to and
 * from any kotlinx.serialization format. The nested serializer owns one descriptor that lists the
 * fields as optional elements 0 to 8. serialize opens a structure and hands the instance to
 * write$Self$generatedapi_release, while deserialize loops over element indices, collects the
 * values and a presence bitmask, then builds the object through the bitmask constructor so absent
 * fields take their defaults. invocationStatus defaults to an empty string and the other eight
 * default to null. The element index, descriptor order, child serializer order and bit value 1 shl
 * index must all stay aligned.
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
public final class DandpEntitlement {
    /**
     * Created through the byte constructor of Companion; callers reach the serializer through
     * Companion.serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Element 0 is the only field encoded as a plain non-null string, and it defaults to an empty
     * string rather than null.
     */
    private final String invocationStatus;
    /**
     * Elements 1 to 8, from here down to productKey, are nullable and default to null; their
     * declaration order is the index order the serializer uses.
     */
    private final String status;
    private final String entitlementId;
    private final String supplierOfferCode;
    private final String externalCustomerIdentifier;
    private final String customerIdentifier;
    private final String btId;
    private final String subscriptionCode;
    private final String productKey;

    /**
     * checkNotNullParameter throws on a null invocationStatus before any field is set; the other
     * eight arguments may be null.
     */
    private DandpEntitlement(String invocationStatus, String status, String entitlementId, String supplierOfferCode, String externalCustomerIdentifier, String customerIdentifier, String btId, String subscriptionCode, String productKey) {
        Intrinsics.checkNotNullParameter(invocationStatus, "invocationStatus");
        this.invocationStatus = invocationStatus;
        this.status = status;
        this.entitlementId = entitlementId;
        this.supplierOfferCode = supplierOfferCode;
        this.externalCustomerIdentifier = externalCustomerIdentifier;
        this.customerIdentifier = customerIdentifier;
        this.btId = btId;
        this.subscriptionCode = subscriptionCode;
        this.productKey = productKey;
    }

    // Used by the deserializer: each bit of seenFields marks a field that was present in the input.
    public DandpEntitlement(int seenFields, String invocationStatus, String status, String entitlementId, String supplierOfferCode, String externalCustomerIdentifier, String customerIdentifier, String btId, String subscriptionCode, String productKey) {
        // Each bit value is 1 shifted by the element index, so bit 1 is index 0. For example,
        // seenFields 5 (binary 101) keeps invocationStatus and entitlementId from the input and
        // sets the other seven to null, whatever values were passed for them.
        if ((seenFields & 1) != 0) {
            this.invocationStatus = invocationStatus;
        } else {
            // A missing invocationStatus becomes the empty string, which matches the no-argument
            // constructor and the default test in the writer.
            this.invocationStatus = "";
        }
        if ((seenFields & 2) != 0) {
            this.status = status;
        } else {
            this.status = null;
        }
        if ((seenFields & 4) != 0) {
            this.entitlementId = entitlementId;
        } else {
            this.entitlementId = null;
        }
        if ((seenFields & 8) != 0) {
            this.supplierOfferCode = supplierOfferCode;
        } else {
            this.supplierOfferCode = null;
        }
        if ((seenFields & 16) != 0) {
            this.externalCustomerIdentifier = externalCustomerIdentifier;
        } else {
            this.externalCustomerIdentifier = null;
        }
        if ((seenFields & 32) != 0) {
            this.customerIdentifier = customerIdentifier;
        } else {
            this.customerIdentifier = null;
        }
        if ((seenFields & 64) != 0) {
            this.btId = btId;
        } else {
            this.btId = null;
        }
        if ((seenFields & 128) != 0) {
            this.subscriptionCode = subscriptionCode;
        } else {
            this.subscriptionCode = null;
        }
        if ((seenFields & 256) != 0) {
            this.productKey = productKey;
        } else {
            this.productKey = null;
        }
    }

    // Writes only the fields that differ from their defaults, unless the encoder asks for defaults too.
    public static final void write$Self$generatedapi_release(DandpEntitlement self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The writer compares against the same defaults that the bitmask constructor fills in, so
        // an omitted element reads back as the value it had. A default instance written to an
        // encoder that skips defaults produces an empty structure.
        if (!Intrinsics.areEqual((Object) self.invocationStatus, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            // Index 0 uses encodeStringElement because this field is not nullable. The other eight
            // pass StringSerializer through encodeNullableSerializableElement, so a null can be
            // written when defaults are forced.
            output.encodeStringElement(serialDesc, 0, self.invocationStatus);
        }
        // A status explicitly set to null counts as the default and is skipped. Nothing is lost,
        // because decoding a missing element also gives null.
        if (!Intrinsics.areEqual((Object) self.status, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer) StringSerializer.INSTANCE, self.status);
        }
        if (!Intrinsics.areEqual((Object) self.entitlementId, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer) StringSerializer.INSTANCE, self.entitlementId);
        }
        if (!Intrinsics.areEqual((Object) self.supplierOfferCode, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer) StringSerializer.INSTANCE, self.supplierOfferCode);
        }
        if (!Intrinsics.areEqual((Object) self.externalCustomerIdentifier, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer) StringSerializer.INSTANCE, self.externalCustomerIdentifier);
        }
        if (!Intrinsics.areEqual((Object) self.customerIdentifier, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer) StringSerializer.INSTANCE, self.customerIdentifier);
        }
        if (!Intrinsics.areEqual((Object) self.btId, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer) StringSerializer.INSTANCE, self.btId);
        }
        if (!Intrinsics.areEqual((Object) self.subscriptionCode, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer) StringSerializer.INSTANCE, self.subscriptionCode);
        }
        if (!Intrinsics.areEqual((Object) self.productKey, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, (KSerializer) StringSerializer.INSTANCE, self.productKey);
        }
    }

    private DandpEntitlement(byte unused) {
        // Sets every field to its default: an empty invocationStatus and eight nulls.
        this("", null, null, null, null, null, null, null, null);
    }

    /**
     * Gives the same result as decoding an empty structure, so equals treats the two as equal.
     */
    public DandpEntitlement() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DandpEntitlement)) {
            return false;
        }
        DandpEntitlement other = (DandpEntitlement) obj;
        // Compares all nine fields in declaration order with null-safe equality. Two instances
        // that differ in one field only, such as a null productKey versus an empty one, are not
        // equal.
        return Intrinsics.areEqual((Object) this.invocationStatus, (Object) other.invocationStatus) && Intrinsics.areEqual((Object) this.status, (Object) other.status) && Intrinsics.areEqual((Object) this.entitlementId, (Object) other.entitlementId) && Intrinsics.areEqual((Object) this.supplierOfferCode, (Object) other.supplierOfferCode) && Intrinsics.areEqual((Object) this.externalCustomerIdentifier, (Object) other.externalCustomerIdentifier) && Intrinsics.areEqual((Object) this.customerIdentifier, (Object) other.customerIdentifier) && Intrinsics.areEqual((Object) this.btId, (Object) other.btId) && Intrinsics.areEqual((Object) this.subscriptionCode, (Object) other.subscriptionCode) && Intrinsics.areEqual((Object) this.productKey, (Object) other.productKey);
    }

    @Override
    public final int hashCode() {
        String invocationStatus = this.invocationStatus;
        int productKeyHash = 0;
        // Folds each field hash as result = (result + hash) * 31 and adds the last field without a
        // multiply. Null counts as 0, and the empty string also hashes to 0, so the default
        // instance hashes to 0. The fold uses the same nine fields as equals, so equal instances
        // always hash alike.
        int result = (invocationStatus != null ? invocationStatus.hashCode() : 0) * 31;
        String status = this.status;
        int hashCode = (result + (status != null ? status.hashCode() : 0)) * 31;
        String entitlementId = this.entitlementId;
        int hashCode2 = (hashCode + (entitlementId != null ? entitlementId.hashCode() : 0)) * 31;
        String supplierOfferCode = this.supplierOfferCode;
        int hashCode3 = (hashCode2 + (supplierOfferCode != null ? supplierOfferCode.hashCode() : 0)) * 31;
        String externalCustomerIdentifier = this.externalCustomerIdentifier;
        int hashCode4 = (hashCode3 + (externalCustomerIdentifier != null ? externalCustomerIdentifier.hashCode() : 0)) * 31;
        String customerIdentifier = this.customerIdentifier;
        int hashCode5 = (hashCode4 + (customerIdentifier != null ? customerIdentifier.hashCode() : 0)) * 31;
        String btId = this.btId;
        int hashCode6 = (hashCode5 + (btId != null ? btId.hashCode() : 0)) * 31;
        String subscriptionCode = this.subscriptionCode;
        int hashCode7 = (hashCode6 + (subscriptionCode != null ? subscriptionCode.hashCode() : 0)) * 31;
        String productKey = this.productKey;
        if (productKey != null) {
            productKeyHash = productKey.hashCode();
        }
        return hashCode7 + productKeyHash;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null field as the text null, so here an absent field and
        // the string "null" look the same.
        StringBuilder stringBuilder = new StringBuilder("DandpEntitlement(invocationStatus=");
        stringBuilder.append(this.invocationStatus);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", entitlementId=");
        stringBuilder.append(this.entitlementId);
        stringBuilder.append(", supplierOfferCode=");
        stringBuilder.append(this.supplierOfferCode);
        stringBuilder.append(", externalCustomerIdentifier=");
        stringBuilder.append(this.externalCustomerIdentifier);
        stringBuilder.append(", customerIdentifier=");
        stringBuilder.append(this.customerIdentifier);
        stringBuilder.append(", btId=");
        stringBuilder.append(this.btId);
        stringBuilder.append(", subscriptionCode=");
        stringBuilder.append(this.subscriptionCode);
        stringBuilder.append(", productKey=");
        stringBuilder.append(this.productKey);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * This serializer holds no per-call state; every caller shares INSTANCE and its descriptor.
     */
    public static final class serializer implements GeneratedSerializer<DandpEntitlement> {
        /**
         * Must stay declared before the static block. Java runs static initializers in textual
         * order, and the descriptor constructor receives INSTANCE; declared below the block, it
         * would pass null.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The name is the fully qualified class name and 9 is the element count, which must
            // match the addElement calls and the switch cases in deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.DandpEntitlement", (GeneratedSerializer) INSTANCE, 9);
            // The true flag marks each element optional, so formats accept input in which any or
            // all keys are missing.
            generatedDescriptor.addElement("invocationStatus", true);
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("entitlementId", true);
            generatedDescriptor.addElement("supplierOfferCode", true);
            generatedDescriptor.addElement("externalCustomerIdentifier", true);
            generatedDescriptor.addElement("customerIdentifier", true);
            generatedDescriptor.addElement("btId", true);
            generatedDescriptor.addElement("subscriptionCode", true);
            generatedDescriptor.addElement("productKey", true);
            descriptor = generatedDescriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Holds one entry per element in index order: a plain string serializer for index 0
            // and nullable string serializers for indices 1 to 8. This mirrors how write$Self and
            // deserialize handle each element.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, DandpEntitlement value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = serializer.descriptor;
            // beginStructure and endStructure must bracket the element writes, because the encoder
            // may emit opening and closing tokens there.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            DandpEntitlement.write$Self$generatedapi_release(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public final DandpEntitlement deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals start null and stay null for elements that never appear; the bitmask, not
            // these values, decides which fields the constructor keeps.
            String invocationStatus = null;
            String status = null;
            String entitlementId = null;
            String supplierOfferCode = null;
            String externalCustomerIdentifier = null;
            String customerIdentifier = null;
            String btId = null;
            String subscriptionCode = null;
            String productKey = null;
            int seenFields = 0;
            while (true) {
                // The loop reads element indices until it gets DECODE_DONE, which ends the structure. Any
                // index outside 0 to 8 throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        // The structure is closed before the object is built, so the decoder has
                        // finished with this value by the time it is returned.
                        input.endStructure(descriptor);
                        return new DandpEntitlement(seenFields, invocationStatus, status, entitlementId, supplierOfferCode, externalCustomerIdentifier, customerIdentifier, btId, subscriptionCode, productKey);
                    case 0:
                        invocationStatus = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value. If the same key
                        // appears twice, the assignment keeps the later value and the bit is just
                        // set again.
                        status = input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, status);
                        seenFields |= 2;
                        break;
                    case 2:
                        entitlementId = input.decodeNullableSerializableElement(descriptor, 2, (KSerializer) StringSerializer.INSTANCE, entitlementId);
                        seenFields |= 4;
                        break;
                    case 3:
                        supplierOfferCode = input.decodeNullableSerializableElement(descriptor, 3, (KSerializer) StringSerializer.INSTANCE, supplierOfferCode);
                        seenFields |= 8;
                        break;
                    case 4:
                        externalCustomerIdentifier = input.decodeNullableSerializableElement(descriptor, 4, (KSerializer) StringSerializer.INSTANCE, externalCustomerIdentifier);
                        seenFields |= 16;
                        break;
                    case 5:
                        customerIdentifier = input.decodeNullableSerializableElement(descriptor, 5, (KSerializer) StringSerializer.INSTANCE, customerIdentifier);
                        seenFields |= 32;
                        break;
                    case 6:
                        btId = input.decodeNullableSerializableElement(descriptor, 6, (KSerializer) StringSerializer.INSTANCE, btId);
                        seenFields |= 64;
                        break;
                    case 7:
                        subscriptionCode = input.decodeNullableSerializableElement(descriptor, 7, (KSerializer) StringSerializer.INSTANCE, subscriptionCode);
                        seenFields |= 128;
                        break;
                    case 8:
                        productKey = input.decodeNullableSerializableElement(descriptor, 8, (KSerializer) StringSerializer.INSTANCE, productKey);
                        seenFields |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the byte and delegates to the private constructor; the static Companion field is
         * created through this constructor.
         */
        public Companion(byte unused) {
            this();
        }

        public final KSerializer<DandpEntitlement> serializer() {
            // Returns the shared singleton, so every call yields the same serializer and
            // descriptor.
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
