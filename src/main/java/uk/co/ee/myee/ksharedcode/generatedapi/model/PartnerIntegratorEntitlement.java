package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createFromParcel;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Immutable model of nine string fields. invocationStatus defaults to an empty string and the
 * other eight default to null.
 */
@setMinWidthHeightInternal
public final class PartnerIntegratorEntitlement {
    /**
     * Entry point for getting the serializer. The byte argument only selects the public
     * constructor and carries no value.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String activationDate;
    private final String entitlementId;
    private final String expiryDate;
    private final String externalCustomerIdentifier;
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

        public final KSerializer<PartnerIntegratorEntitlement> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Main constructor. The byte constructor calls it, but the mask constructor assigns the fields
     * directly.
     */
    private PartnerIntegratorEntitlement(String invocationStatus, String entitlementId, String externalCustomerIdentifier, String offerKey, String activationDate, String expiryDate, String status, String productKey, String lastUpdatedDate) {
        Toolbar$OnMenuItemClickListener.Cancellable((Object) invocationStatus, "invocationStatus");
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

    private PartnerIntegratorEntitlement(byte b) {
        // These defaults must match those in the mask constructor and the values write compares
        // against. Otherwise a default instance would encode fields that should be skipped.
        this("", null, null, null, null, null, null, null, null);
    }

    /**
     * Gives every field its default, so the result equals an instance decoded from input with no
     * elements.
     */
    public PartnerIntegratorEntitlement() {
        this((byte) 0);
    }

    // Bit n of the mask is set when field n was present in the decoded input; absent fields get their defaults.
    public PartnerIntegratorEntitlement(int i, String invocationStatus, String entitlementId, String externalCustomerIdentifier, String offerKey, String activationDate, String expiryDate, String status, String productKey, String lastUpdatedDate) {
        // Example: input holding only invocationStatus and status gives mask 1 | 64 = 65, so the
        // other seven fields end up null.
        if ((i & 1) != 0) {
            this.invocationStatus = invocationStatus;
        } else {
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
    public static final void write(PartnerIntegratorEntitlement self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");
        // Element indices 0–8 in this method must follow the order of names in the descriptor's
        // static block; a mismatch writes values under the wrong names. invocationStatus is
        // compared with "" and the rest with null, matching each field's default.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.invocationStatus, (Object) "") || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 0, self.invocationStatus);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.entitlementId, (Object) null) || output.Cancellable(serialDesc)) {
            // Elements 1–8 all pass idealIntArraySize.asInterface, in parallel with the wrapped
            // entries in childSerializers.
            output.asInterface(serialDesc, 1, idealIntArraySize.asInterface, self.entitlementId);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.externalCustomerIdentifier, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 2, idealIntArraySize.asInterface, self.externalCustomerIdentifier);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.offerKey, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 3, idealIntArraySize.asInterface, self.offerKey);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.activationDate, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 4, idealIntArraySize.asInterface, self.activationDate);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.expiryDate, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 5, idealIntArraySize.asInterface, self.expiryDate);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.status, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 6, idealIntArraySize.asInterface, self.status);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.productKey, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 7, idealIntArraySize.asInterface, self.productKey);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.lastUpdatedDate, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 8, idealIntArraySize.asInterface, self.lastUpdatedDate);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise all nine fields must match pairwise.
        if (this != obj) {
            if (!(obj instanceof PartnerIntegratorEntitlement)) {
                return false;
            }
            PartnerIntegratorEntitlement partnerIntegratorEntitlement = (PartnerIntegratorEntitlement) obj;
            // This field list must stay the same as the one in hashCode so that equal objects hash
            // alike.
            if (!Toolbar$OnMenuItemClickListener.cancel((Object) this.invocationStatus, (Object) partnerIntegratorEntitlement.invocationStatus) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.entitlementId, (Object) partnerIntegratorEntitlement.entitlementId) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.externalCustomerIdentifier, (Object) partnerIntegratorEntitlement.externalCustomerIdentifier) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.offerKey, (Object) partnerIntegratorEntitlement.offerKey) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.activationDate, (Object) partnerIntegratorEntitlement.activationDate) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.expiryDate, (Object) partnerIntegratorEntitlement.expiryDate) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.status, (Object) partnerIntegratorEntitlement.status) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.productKey, (Object) partnerIntegratorEntitlement.productKey) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.lastUpdatedDate, (Object) partnerIntegratorEntitlement.lastUpdatedDate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields with multiplier 31, in constructor-parameter order. A null field
        // adds 0, and int overflow wraps silently.
        String invocationStatus = this.invocationStatus;
        // The last field is added without a trailing multiply by 31.
        int lastHash = 0;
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
        if (lastUpdatedDate != null) {
            lastHash = lastUpdatedDate.hashCode();
        }
        return hashCode8 + lastHash;
    }

    @Override
    public final String toString() {
        return "PartnerIntegratorEntitlement(invocationStatus=" + this.invocationStatus + ", entitlementId=" + this.entitlementId + ", externalCustomerIdentifier=" + this.externalCustomerIdentifier + ", offerKey=" + this.offerKey + ", activationDate=" + this.activationDate + ", expiryDate=" + this.expiryDate + ", status=" + this.status + ", productKey=" + this.productKey + ", lastUpdatedDate=" + this.lastUpdatedDate + ")";
    }

    /**
     * Singleton serializer. Its descriptor is built once, in the static block.
     */
    public static final class serializer implements setAddPaddingForCorners<PartnerIntegratorEntitlement> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Positions follow descriptor indices. Position 0 is the bare serializer for
            // invocationStatus, and positions 1–8 use the wrapped form for the fields that default
            // to null.
            return new KSerializer[]{idealIntArraySize.asInterface, createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(idealIntArraySize.asInterface)};
        }

        static {
            // The count 9 must equal the number of names registered below. Each name's
            // registration position becomes its element index.
            containsAll descriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.PartnerIntegratorEntitlement", INSTANCE, 9);
            descriptor.cancel("invocationStatus");
            descriptor.cancel("entitlementId");
            descriptor.cancel("externalCustomerIdentifier");
            descriptor.cancel("offerKey");
            descriptor.cancel("activationDate");
            descriptor.cancel("expiryDate");
            descriptor.cancel("status");
            descriptor.cancel("productKey");
            descriptor.cancel("lastUpdatedDate");
            serialDesc = descriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        @Override
        public final PartnerIntegratorEntitlement deserialize(Decoder decoder) {
            int updatedMask;
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            setMaxElevation composite = decoder.onTransact(descriptor);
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
            // The loop ends only when composite.asInterface yields -1. Any index outside 0–8
            // throws.
            while (true) {
                int index = composite.asInterface(descriptor);
                switch (index) {
                    case -1:
                        // Reached only on -1. When UnknownFieldException is thrown, this call is
                        // skipped and no partial object is returned.
                        composite.Cancellable(descriptor);
                        return new PartnerIntegratorEntitlement(mask, invocationStatus, entitlementId, externalCustomerIdentifier, offerKey, activationDate, expiryDate, status, productKey, lastUpdatedDate);
                    case 0:
                        // invocationStatus is read without a previous value, while the nullable
                        // fields pass their current value back in.
                        invocationStatus = composite.initViewTreeOwners(descriptor, 0);
                        // If an element appears twice, the later read replaces the earlier one and
                        // the bit stays set.
                        updatedMask = mask | 1;
                        break;
                    case 1:
                        entitlementId = (String) composite.cancel(descriptor, 1, idealIntArraySize.asInterface, entitlementId);
                        updatedMask = mask | 2;
                        break;
                    case 2:
                        externalCustomerIdentifier = (String) composite.cancel(descriptor, 2, idealIntArraySize.asInterface, externalCustomerIdentifier);
                        updatedMask = mask | 4;
                        break;
                    case 3:
                        offerKey = (String) composite.cancel(descriptor, 3, idealIntArraySize.asInterface, offerKey);
                        updatedMask = mask | 8;
                        break;
                    case 4:
                        activationDate = (String) composite.cancel(descriptor, 4, idealIntArraySize.asInterface, activationDate);
                        updatedMask = mask | 16;
                        break;
                    case 5:
                        expiryDate = (String) composite.cancel(descriptor, 5, idealIntArraySize.asInterface, expiryDate);
                        updatedMask = mask | 32;
                        break;
                    case 6:
                        status = (String) composite.cancel(descriptor, 6, idealIntArraySize.asInterface, status);
                        updatedMask = mask | 64;
                        break;
                    case 7:
                        productKey = (String) composite.cancel(descriptor, 7, idealIntArraySize.asInterface, productKey);
                        updatedMask = mask | 128;
                        break;
                    case 8:
                        lastUpdatedDate = (String) composite.cancel(descriptor, 8, idealIntArraySize.asInterface, lastUpdatedDate);
                        updatedMask = mask | 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                // The mask accumulates across iterations, so the constructor sees every element
                // that appeared at least once. An empty input leaves it at 0, which gives the
                // all-default instance.
                mask = updatedMask;
            }
        }

        @Override
        public final void serialize(Encoder encoder, PartnerIntegratorEntitlement partnerIntegratorEntitlement) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(partnerIntegratorEntitlement, "value");
            SerialDescriptor descriptor = getDescriptor();
            // All fields are written through this one output before the final
            // output.onTransact(descriptor) call.
            onCompatPaddingChanged output = encoder.getDefaultImpl(descriptor);
            PartnerIntegratorEntitlement.write(partnerIntegratorEntitlement, output, descriptor);
            output.onTransact(descriptor);
        }
    }
}
