/*
 * Holds the nine string fields of an entitlement record as an immutable value and lets
 * kotlinx.serialization convert it to and from any supported format. The nested serializer
 * singleton builds one SerialDescriptor with nine elements, and their order fixes the element
 * indices 0–8. deserialize reads elements in whatever order the decoder reports them, sets one
 * mask bit for each element it sees, and passes the values and the mask to the mask constructor,
 * which fills absent fields with defaults. serialize opens a structure and delegates to the static
 * write method, which leaves out fields still equal to their defaults. invocationStatus is
 * non-nullable in the descriptor and defaults to the empty string; the other eight fields are
 * nullable and default to null.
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
public final class PartnerIntegratorEntitlement {
    /**
     * Static handle through which callers reach the serializer; it is created once when the class
     * loads.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * The fields are declared alphabetically, but their serial indices come from the descriptor
     * order in the static block, not from this order.
     */
    private final String activationDate;
    private final String entitlementId;
    private final String expiryDate;
    private final String externalCustomerIdentifier;
    /**
     * Descriptor index 0 and the only field written with encodeStringElement; its default is the
     * empty string rather than null.
     */
    private final String invocationStatus;
    private final String lastUpdatedDate;
    private final String offerKey;
    private final String productKey;
    private final String status;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the shared serializer singleton, so every call yields the same instance and
         * descriptor.
         */
        public final KSerializer<PartnerIntegratorEntitlement> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Full-value constructor. Only invocationStatus is null-checked, so passing null for it
     * throws, while the other eight parameters accept null.
     */
    private PartnerIntegratorEntitlement(String invocationStatus, String entitlementId, String externalCustomerIdentifier, String offerKey, String activationDate, String expiryDate, String status, String productKey, String lastUpdatedDate) {
        Intrinsics.checkNotNullParameter((Object) invocationStatus, "invocationStatus");
        this.invocationStatus = invocationStatus;
        this.entitlementId = entitlementId;
        this.externalCustomerIdentifier = externalCustomerIdentifier;
        this.offerKey = offerKey;
        this.activationDate = activationDate;
        this.expiryDate = expiryDate;
        this.status = status;
        this.productKey = productKey;
        this.lastUpdatedDate = lastUpdatedDate;
    }

    /**
     * The byte parameter only tells this overload apart from the others; the constructor builds
     * the all-default value.
     */
    private PartnerIntegratorEntitlement(byte b) {
        this("", null, null, null, null, null, null, null, null);
    }

    /**
     * Produces the all-default instance, with invocationStatus "" and the other eight fields null,
     * which equals the result of deserializing an empty object.
     */
    public PartnerIntegratorEntitlement() {
        this((byte) 0);
    }

    // Bit n of the mask is set when field n was present in the decoded input; absent fields get their defaults.
    public PartnerIntegratorEntitlement(int i, String invocationStatus, String entitlementId, String externalCustomerIdentifier, String offerKey, String activationDate, String expiryDate, String status, String productKey, String lastUpdatedDate) {
        // Example: an input holding only invocationStatus and status yields mask 1 | 64 = 65, so
        // those two fields take the decoded values and the other seven stay null. The bit values
        // 1, 2, 4 … 256 follow descriptor indices 0–8, so reordering the descriptor means changing
        // these tests as well.
        if ((i & 1) != 0) {
            this.invocationStatus = invocationStatus;
        } else {
            // This default matches the no-arg constructor and the empty-string comparison in
            // write, so an omitted invocationStatus round-trips to "".
            this.invocationStatus = "";
        }
        if ((i & 2) != 0) {
            this.entitlementId = entitlementId;
        } else {
            this.entitlementId = null;
        }
        if ((i & 4) != 0) {
            this.externalCustomerIdentifier = externalCustomerIdentifier;
        } else {
            this.externalCustomerIdentifier = null;
        }
        if ((i & 8) != 0) {
            this.offerKey = offerKey;
        } else {
            this.offerKey = null;
        }
        if ((i & 16) != 0) {
            this.activationDate = activationDate;
        } else {
            this.activationDate = null;
        }
        if ((i & 32) != 0) {
            this.expiryDate = expiryDate;
        } else {
            this.expiryDate = null;
        }
        if ((i & 64) != 0) {
            this.status = status;
        } else {
            this.status = null;
        }
        if ((i & 128) != 0) {
            this.productKey = productKey;
        } else {
            this.productKey = null;
        }
        if ((i & 256) != 0) {
            this.lastUpdatedDate = lastUpdatedDate;
        } else {
            this.lastUpdatedDate = null;
        }
    }

    // Fields still at their default value are skipped unless the format asks to encode defaults.
    public static final void write(PartnerIntegratorEntitlement self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A non-empty invocationStatus is always written. An empty one is written only if
        // shouldEncodeElementDefault returns true for index 0; if it is left out, reading the
        // output back still restores "" through the mask constructor.
        if (!Intrinsics.areEqual((Object) self.invocationStatus, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.invocationStatus);
        }
        // For the nullable fields null is the default and is dropped under the same rule, while
        // any non-null value is always written.
        if (!Intrinsics.areEqual((Object) self.entitlementId, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            // Elements 1–8 all pass StringSerializer.INSTANCE, in parallel with the wrapped
            // entries in childSerializers.
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.entitlementId);
        }
        if (!Intrinsics.areEqual((Object) self.externalCustomerIdentifier, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.externalCustomerIdentifier);
        }
        if (!Intrinsics.areEqual((Object) self.offerKey, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.offerKey);
        }
        if (!Intrinsics.areEqual((Object) self.activationDate, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.activationDate);
        }
        if (!Intrinsics.areEqual((Object) self.expiryDate, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.expiryDate);
        }
        if (!Intrinsics.areEqual((Object) self.status, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.status);
        }
        if (!Intrinsics.areEqual((Object) self.productKey, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.productKey);
        }
        if (!Intrinsics.areEqual((Object) self.lastUpdatedDate, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.lastUpdatedDate);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise all nine fields must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof PartnerIntegratorEntitlement)) {
                return false;
            }
            PartnerIntegratorEntitlement partnerIntegratorEntitlement = (PartnerIntegratorEntitlement) obj;
            if (!Intrinsics.areEqual((Object) this.invocationStatus, (Object) partnerIntegratorEntitlement.invocationStatus) || !Intrinsics.areEqual((Object) this.entitlementId, (Object) partnerIntegratorEntitlement.entitlementId) || !Intrinsics.areEqual((Object) this.externalCustomerIdentifier, (Object) partnerIntegratorEntitlement.externalCustomerIdentifier) || !Intrinsics.areEqual((Object) this.offerKey, (Object) partnerIntegratorEntitlement.offerKey) || !Intrinsics.areEqual((Object) this.activationDate, (Object) partnerIntegratorEntitlement.activationDate) || !Intrinsics.areEqual((Object) this.expiryDate, (Object) partnerIntegratorEntitlement.expiryDate) || !Intrinsics.areEqual((Object) this.status, (Object) partnerIntegratorEntitlement.status) || !Intrinsics.areEqual((Object) this.productKey, (Object) partnerIntegratorEntitlement.productKey) || !Intrinsics.areEqual((Object) this.lastUpdatedDate, (Object) partnerIntegratorEntitlement.lastUpdatedDate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String invocationStatus = this.invocationStatus;
        int lastHash = 0;
        // Folds the nine fields in descriptor order with multiplier 31, and a null field
        // contributes 0; int overflow wraps silently. Example: an all-default instance has
        // "".hashCode() = 0 and zeros everywhere else, so its hash is 0.
        int hashCode = (invocationStatus != null ? invocationStatus.hashCode() : 0) * 31;
        String entitlementId = this.entitlementId;
        int hashCode2 = (hashCode + (entitlementId != null ? entitlementId.hashCode() : 0)) * 31;
        String externalCustomerIdentifier = this.externalCustomerIdentifier;
        int hashCode3 = (hashCode2 + (externalCustomerIdentifier != null ? externalCustomerIdentifier.hashCode() : 0)) * 31;
        String offerKey = this.offerKey;
        int hashCode4 = (hashCode3 + (offerKey != null ? offerKey.hashCode() : 0)) * 31;
        String activationDate = this.activationDate;
        int hashCode5 = (hashCode4 + (activationDate != null ? activationDate.hashCode() : 0)) * 31;
        String expiryDate = this.expiryDate;
        int hashCode6 = (hashCode5 + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
        String status = this.status;
        int hashCode7 = (hashCode6 + (status != null ? status.hashCode() : 0)) * 31;
        String productKey = this.productKey;
        int hashCode8 = (hashCode7 + (productKey != null ? productKey.hashCode() : 0)) * 31;
        String lastUpdatedDate = this.lastUpdatedDate;
        // The last field is added without a further multiply, and because every field that equals
        // compares feeds into the hash, equal objects get equal hashes.
        if (lastUpdatedDate != null) {
            lastHash = lastUpdatedDate.hashCode();
        }
        return hashCode8 + lastHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through string concatenation.
        return "PartnerIntegratorEntitlement(invocationStatus=" + this.invocationStatus + ", entitlementId=" + this.entitlementId + ", externalCustomerIdentifier=" + this.externalCustomerIdentifier + ", offerKey=" + this.offerKey + ", activationDate=" + this.activationDate + ", expiryDate=" + this.expiryDate + ", status=" + this.status + ", productKey=" + this.productKey + ", lastUpdatedDate=" + this.lastUpdatedDate + ")";
    }

    /**
     * Stateless singleton implementing the generated serializer contract; encoding and decoding
     * share the one descriptor built in the static block.
     */
    public static final class serializer implements GeneratedSerializer<PartnerIntegratorEntitlement> {
        public static final serializer INSTANCE = new serializer();
        /**
         * Assigned once in the static initializer below.
         */
        private static final SerialDescriptor serialDesc;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this returns an empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index 0 gets the plain string serializer because invocationStatus is non-nullable;
            // indices 1–8 are wrapped with getNullable so a format can read and write null for
            // those fields.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        static {
            // The serial name is the fully qualified class name, and 9 is the element count that
            // indices 0–8 must stay within.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PartnerIntegratorEntitlement", INSTANCE, 9);
            // Each addElement call takes the next index, so invocationStatus is 0 and
            // lastUpdatedDate is 8. The true flag marks every element optional, so any key may be
            // missing from the input.
            descriptor.addElement("invocationStatus", true);
            descriptor.addElement("entitlementId", true);
            descriptor.addElement("externalCustomerIdentifier", true);
            descriptor.addElement("offerKey", true);
            descriptor.addElement("activationDate", true);
            descriptor.addElement("expiryDate", true);
            descriptor.addElement("status", true);
            descriptor.addElement("productKey", true);
            descriptor.addElement("lastUpdatedDate", true);
            serialDesc = descriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        @Override
        public final PartnerIntegratorEntitlement deserialize(Decoder decoder) {
            int updatedMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // beginStructure is paired with the endStructure call on the same descriptor, which
            // runs only when decoding finishes.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The mask starts empty and every local starts null, so an input with no elements
            // yields an all-default instance through the mask constructor.
            int mask = 0;
            String invocationStatus = null;
            String entitlementId = null;
            String externalCustomerIdentifier = null;
            String offerKey = null;
            String activationDate = null;
            String expiryDate = null;
            String status = null;
            String productKey = null;
            String lastUpdatedDate = null;
            // The loop ends only when composite.decodeElementIndex yields DECODE_DONE. Any index outside 0–8
            // throws.
            while (true) {
                // The decoder reports indices in input order, which need not match descriptor
                // order.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        // Reached only on DECODE_DONE. When UnknownFieldException is thrown, this call is
                        // skipped and no partial object is returned.
                        composite.endStructure(descriptor);
                        return new PartnerIntegratorEntitlement(mask, invocationStatus, entitlementId, externalCustomerIdentifier, offerKey, activationDate, expiryDate, status, productKey, lastUpdatedDate);
                    case 0:
                        // decodeStringElement returns a non-null String, so invocationStatus
                        // cannot end up null on this path.
                        invocationStatus = composite.decodeStringElement(descriptor, 0);
                        updatedMask = mask | 1;
                        break;
                    case 1:
                        // The current local value is passed in as the previous value. If an index
                        // repeats, the later value replaces the earlier one and the mask bit is
                        // simply set again.
                        entitlementId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, entitlementId);
                        updatedMask = mask | 2;
                        break;
                    case 2:
                        externalCustomerIdentifier = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, externalCustomerIdentifier);
                        updatedMask = mask | 4;
                        break;
                    case 3:
                        offerKey = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, offerKey);
                        updatedMask = mask | 8;
                        break;
                    case 4:
                        activationDate = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, activationDate);
                        updatedMask = mask | 16;
                        break;
                    case 5:
                        expiryDate = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, expiryDate);
                        updatedMask = mask | 32;
                        break;
                    case 6:
                        status = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, status);
                        updatedMask = mask | 64;
                        break;
                    case 7:
                        productKey = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, productKey);
                        updatedMask = mask | 128;
                        break;
                    case 8:
                        lastUpdatedDate = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, lastUpdatedDate);
                        updatedMask = mask | 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                // The mask is updated only after the element decodes without throwing.
                mask = updatedMask;
            }
        }

        @Override
        public final void serialize(Encoder encoder, PartnerIntegratorEntitlement partnerIntegratorEntitlement) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null object throws here, before beginStructure is called on the encoder.
            Intrinsics.checkNotNullParameter(partnerIntegratorEntitlement, "value");
            SerialDescriptor descriptor = getDescriptor();
            // All fields are written through this one output before the final
            // output.endStructure(descriptor) call.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PartnerIntegratorEntitlement.write(partnerIntegratorEntitlement, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
