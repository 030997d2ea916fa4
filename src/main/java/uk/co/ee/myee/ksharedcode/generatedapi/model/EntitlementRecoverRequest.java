/*
 * Represents a request to recover an entitlement as six immutable fields, and converts it to and
 * from any kotlinx.serialization format. The nested serializer singleton fixes each element's
 * index, reads elements in whatever order the input gives them into locals, and records which ones
 * appeared in a bit mask. It then hands that mask to the public mask constructor, which fills in
 * defaults for the missing fields. Encoding goes the other way through the static write method,
 * which the serializer calls between beginStructure and endStructure. Four strings default to
 * empty and two optional fields default to null. The nested extraInformation value is handled by
 * its own serializer.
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
public final class EntitlementRecoverRequest {
    /**
     * Created once in the static block below. Its serializer() method is the usual way to get the
     * serializer for this type.
     */
    public static final Companion Companion;

    /**
     * Descriptor index 1. It falls back to an empty string when the input lacks it.
     */
    private final String customerIdentifier;

    private final String entitlementId;

    /**
     * Descriptor index 5. It is null when absent and is encoded and decoded through
     * EntitlementRecoverRequestExtraInformation.serializer.
     */
    private final EntitlementRecoverRequestExtraInformation extraInformation;

    /**
     * Descriptor index 4. It is a nullable string that is null when absent.
     */
    private final String externalEntitlementId;

    private final String requestType;

    private final String resellerKey;

    /**
     * Holds one shared instance and one descriptor, both built once in its static block and reused
     * for every encode and decode.
     */
    public static final class serializer implements GeneratedSerializer<EntitlementRecoverRequest> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            INSTANCE = new serializer();
            // The order of the addElement calls sets the indices used by deserialize,
            // childSerializers and write, and that order differs from the field order above.
            // Reordering these calls without changing those methods would send values to the wrong
            // fields. The true flag makes every element optional, so input missing any of them
            // still decodes.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementRecoverRequest", INSTANCE, 6);
            descriptor.addElement("entitlementId", true);
            descriptor.addElement("customerIdentifier", true);
            descriptor.addElement("requestType", true);
            descriptor.addElement("resellerKey", true);
            descriptor.addElement("externalEntitlementId", true);
            descriptor.addElement("extraInformation", true);
            $$serialDesc = descriptor;
        }
        
        /**
         * Private so that INSTANCE stays the only instance.
         */
        private serializer() {
            super();
        }
        
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public final KSerializer<?>[] childSerializers() {
            // Slot i serves the field at index i. The first four slots share one serializer. Slots
            // 4 and 5 hold the two fields that default to null, and those are wrapped by
            // BuiltinSerializersKt.getNullable.
            KSerializer[] arrKSerializer = new KSerializer[6];
            arrKSerializer[0] = StringSerializer.INSTANCE;
            arrKSerializer[1] = StringSerializer.INSTANCE;
            arrKSerializer[2] = StringSerializer.INSTANCE;
            arrKSerializer[3] = StringSerializer.INSTANCE;
            arrKSerializer[4] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            arrKSerializer[5] = BuiltinSerializersKt.getNullable(EntitlementRecoverRequestExtraInformation.serializer.INSTANCE);
            return arrKSerializer;
        }
        
        @Override
        public final EntitlementRecoverRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // Must be matched by the endStructure call after the loop, because formats use the
            // pair to open and close the object.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Bit i stands for element index i. For example, input holding only entitlementId and
            // resellerKey leaves the mask at 1 | 8 = 9.
            int mask = 0;
            String entitlementId = null;
            String customerIdentifier = null;
            String requestType = null;
            String resellerKey = null;
            String externalEntitlementId = null;
            EntitlementRecoverRequestExtraInformation extraInformation = null;
            loop: while (true) {
                // Index DECODE_DONE ends the loop, and any index outside 0..5 throws UnknownFieldException.
                // A field that appears twice is read again and the later value wins. Setting its
                // bit a second time changes nothing.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE: {
                        break loop;
                    }
                    case 0: {
                        entitlementId = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        customerIdentifier = composite.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        break;
                    }
                    case 2: {
                        requestType = composite.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        break;
                    }
                    case 3: {
                        resellerKey = composite.decodeStringElement(descriptor, 3);
                        mask |= 8;
                        break;
                    }
                    case 4: {
                        // The current value is passed in as the previous value, so a repeated
                        // element is decoded with knowledge of the earlier one.
                        externalEntitlementId = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, externalEntitlementId);
                        mask |= 16;
                        break;
                    }
                    case 5: {
                        extraInformation = composite.decodeNullableSerializableElement(descriptor, 5, EntitlementRecoverRequestExtraInformation.serializer.INSTANCE, extraInformation);
                        mask |= 32;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // The mask constructor, not this method, applies defaults for absent elements, so the
            // locals that stayed null never reach the fields as null.
            return new EntitlementRecoverRequest(mask, entitlementId, customerIdentifier, requestType, resellerKey, externalEntitlementId, extraInformation);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
        
        @Override
        public final void serialize(Encoder encoder, EntitlementRecoverRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // write emits only the elements; opening and closing the structure stay here.
            EntitlementRecoverRequest.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public Companion(byte b) {
            this();
        }
        
        /**
         * Returns the same singleton as serializer.INSTANCE, viewed as a KSerializer of this type.
         */
        public final KSerializer<EntitlementRecoverRequest> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
    /**
     * Throws for a null in any of the four string fields and stores the two optional values
     * unchecked, because both may be null.
     */
    private EntitlementRecoverRequest(String entitlementId, String customerIdentifier, String requestType, String resellerKey, String externalEntitlementId, EntitlementRecoverRequestExtraInformation extraInformation) {
        super();
        Intrinsics.checkNotNullParameter(entitlementId, "entitlementId");
        Intrinsics.checkNotNullParameter(customerIdentifier, "customerIdentifier");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        Intrinsics.checkNotNullParameter(resellerKey, "resellerKey");
        this.entitlementId = entitlementId;
        this.customerIdentifier = customerIdentifier;
        this.requestType = requestType;
        this.resellerKey = resellerKey;
        this.externalEntitlementId = externalEntitlementId;
        this.extraInformation = extraInformation;
    }
    
    /**
     * Gives every field its default: four empty strings and two nulls. With an encoder that does
     * not ask for defaults, write then emits no elements at all, for example {} in JSON.
     */
    public EntitlementRecoverRequest() {
        this("", "", "", "", (String) null, (EntitlementRecoverRequestExtraInformation) null);
    }
    
    static {
        Companion = new Companion((byte) 0);
    }

    // Used by the deserializer: each bit of the mask marks a field present in the input, absent ones get defaults.
    public EntitlementRecoverRequest(int mask, String entitlementId, String customerIdentifier, String requestType, String resellerKey, String externalEntitlementId, EntitlementRecoverRequestExtraInformation extraInformation) {
        super();
        // Example: mask 9 (binary 001001) keeps entitlementId and resellerKey, sets
        // customerIdentifier and requestType to empty strings, and leaves both optional fields
        // null.
        if ((mask & 1) != 0) {
            this.entitlementId = entitlementId;
        } else {
            this.entitlementId = "";
        }
        if ((mask & 2) != 0) {
            this.customerIdentifier = customerIdentifier;
        } else {
            this.customerIdentifier = "";
        }
        if ((mask & 4) != 0) {
            this.requestType = requestType;
        } else {
            this.requestType = "";
        }
        if ((mask & 8) != 0) {
            this.resellerKey = resellerKey;
        } else {
            this.resellerKey = "";
        }
        if ((mask & 16) != 0) {
            this.externalEntitlementId = externalEntitlementId;
        } else {
            this.externalEntitlementId = null;
        }
        if ((mask & 32) != 0) {
            this.extraInformation = extraInformation;
        } else {
            this.extraInformation = null;
        }
    }
    // Writes only fields that differ from their defaults, unless the output asks for defaults to be encoded.
    public static final void write(EntitlementRecoverRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A field equal to its default is skipped. A value set explicitly to an empty string is
        // therefore omitted, but it still comes back as an empty string on decode through the mask
        // default, so a round trip keeps it equal.
        if (!Intrinsics.areEqual((Object) self.entitlementId, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.entitlementId);
        }
        if (!Intrinsics.areEqual((Object) self.customerIdentifier, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.customerIdentifier);
        }
        if (!Intrinsics.areEqual((Object) self.requestType, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.requestType);
        }
        if (!Intrinsics.areEqual((Object) self.resellerKey, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.resellerKey);
        }
        // The optional fields are compared with null rather than with an empty string, matching
        // their null defaults in the mask constructor.
        if (!Intrinsics.areEqual((Object) self.externalEntitlementId, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.externalEntitlementId);
        }
        if (!Intrinsics.areEqual((Object) self.extraInformation, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, EntitlementRecoverRequestExtraInformation.serializer.INSTANCE, self.extraInformation);
        }
    }
    /**
     * Compares all six fields with areEqual, which treats two nulls as equal, and stops at the
     * first difference.
     */
    @Override
    public final boolean equals(Object some) {
        if (this == some) {
            return true;
        }
        if (!(some instanceof EntitlementRecoverRequest)) {
            return false;
        }
        EntitlementRecoverRequest other = (EntitlementRecoverRequest) some;
        if (!Intrinsics.areEqual((Object) this.entitlementId, (Object) other.entitlementId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customerIdentifier, (Object) other.customerIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.requestType, (Object) other.requestType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.resellerKey, (Object) other.resellerKey)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.externalEntitlementId, (Object) other.externalEntitlementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraInformation, other.extraInformation)) {
            return false;
        }
        return true;
    }
    
    /**
     * Combines each field's hash, or 0 for null, so that objects equal under equals get the same
     * hash.
     */
    @Override
    public final int hashCode() {
        int entitlementIdHash;
        int customerIdentifierHash;
        int requestTypeHash;
        int resellerKeyHash;
        int externalEntitlementIdHash;
        int extraInformationHash;
        if (this.entitlementId != null) {
            entitlementIdHash = this.entitlementId.hashCode();
        } else {
            entitlementIdHash = 0;
        }
        if (this.customerIdentifier != null) {
            customerIdentifierHash = this.customerIdentifier.hashCode();
        } else {
            customerIdentifierHash = 0;
        }
        if (this.requestType != null) {
            requestTypeHash = this.requestType.hashCode();
        } else {
            requestTypeHash = 0;
        }
        if (this.resellerKey != null) {
            resellerKeyHash = this.resellerKey.hashCode();
        } else {
            resellerKeyHash = 0;
        }
        if (this.externalEntitlementId != null) {
            externalEntitlementIdHash = this.externalEntitlementId.hashCode();
        } else {
            externalEntitlementIdHash = 0;
        }
        if (this.extraInformation != null) {
            extraInformationHash = this.extraInformation.hashCode();
        } else {
            extraInformationHash = 0;
        }
        // The fields are folded in a fixed order with multiplier 31, and int overflow simply
        // wraps. Changing the order changes hash values but keeps them consistent with equals.
        return ((((entitlementIdHash * 31 + customerIdentifierHash) * 31 + requestTypeHash) * 31 + resellerKeyHash) * 31 + externalEntitlementIdHash) * 31 + extraInformationHash;
    }
    
    /**
     * Lists all six fields in declaration order, printing a null as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String result = stringBuilder.append("EntitlementRecoverRequest(entitlementId=").append(this.entitlementId).append(", customerIdentifier=").append(this.customerIdentifier).append(", requestType=").append(this.requestType).append(", resellerKey=").append(this.resellerKey).append(", externalEntitlementId=").append(this.externalEntitlementId).append(", extraInformation=").append(this.extraInformation).append(")").toString();
        return result;
    }
}
