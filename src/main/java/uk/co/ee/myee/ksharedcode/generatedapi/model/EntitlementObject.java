package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createFromParcel;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Holds four optional entitlement parts at descriptor indices 0 to 3, each handled by its own
 * type's serializer. Any part missing from the input stays null.
 */
@setMinWidthHeightInternal
public final class EntitlementObject {
    public static final Companion Companion = new Companion((byte) 0);
    private final PartnerProduct partnerProduct;
    private final PartnerIntegratorEntitlement partnerIntegratorEntitlement;
    private final PcgEntitlement pcgEntitlement;
    private final DandpEntitlement dandpEntitlement;

    /**
     * All four parts start as null.
     */
    public EntitlementObject() {
        this((byte) 0);
    }

    @Override
    public final String toString() {
        return "EntitlementObject(partnerProduct=" + this.partnerProduct + ", partnerIntegratorEntitlement=" + this.partnerIntegratorEntitlement + ", pcgEntitlement=" + this.pcgEntitlement + ", dandpEntitlement=" + this.dandpEntitlement + ")";
    }

    @Override
    public final int hashCode() {
        PartnerProduct partnerProduct = this.partnerProduct;
        // A null part counts as 0, so an all-null instance hashes to ((0*31+0)*31+0)*31+0 = 0.
        int i = (partnerProduct != null ? partnerProduct.hashCode() : 0) * 31;
        PartnerIntegratorEntitlement partnerIntegratorEntitlement = this.partnerIntegratorEntitlement;
        int hashCode = (i + (partnerIntegratorEntitlement != null ? partnerIntegratorEntitlement.hashCode() : 0)) * 31;
        PcgEntitlement pcgEntitlement = this.pcgEntitlement;
        int hashCode2 = (hashCode + (pcgEntitlement != null ? pcgEntitlement.hashCode() : 0)) * 31;
        DandpEntitlement dandpEntitlement = this.dandpEntitlement;
        return hashCode2 + (dandpEntitlement != null ? dandpEntitlement.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Must compare the same four parts that hashCode mixes, so that equal objects hash
            // alike.
            return (obj instanceof EntitlementObject) && Toolbar$OnMenuItemClickListener.cancel(this.partnerProduct, ((EntitlementObject) obj).partnerProduct) && Toolbar$OnMenuItemClickListener.cancel(this.partnerIntegratorEntitlement, ((EntitlementObject) obj).partnerIntegratorEntitlement) && Toolbar$OnMenuItemClickListener.cancel(this.pcgEntitlement, ((EntitlementObject) obj).pcgEntitlement) && Toolbar$OnMenuItemClickListener.cancel(this.dandpEntitlement, ((EntitlementObject) obj).dandpEntitlement);
        }
        return true;
    }

    private EntitlementObject(byte b) {
        this((PartnerProduct) null, (PartnerIntegratorEntitlement) null, (PcgEntitlement) null, (DandpEntitlement) null);
    }

    private EntitlementObject(PartnerProduct partnerProduct, PartnerIntegratorEntitlement partnerIntegratorEntitlement, PcgEntitlement pcgEntitlement, DandpEntitlement dandpEntitlement) {
        this.partnerProduct = partnerProduct;
        this.partnerIntegratorEntitlement = partnerIntegratorEntitlement;
        this.pcgEntitlement = pcgEntitlement;
        this.dandpEntitlement = dandpEntitlement;
    }

    // Bits of seen tell which fields were present in the decoded input
    public EntitlementObject(int seen, PartnerProduct partnerProduct, PartnerIntegratorEntitlement partnerIntegratorEntitlement, PcgEntitlement pcgEntitlement, DandpEntitlement dandpEntitlement) {
        // Bit 1 maps to index 0, 2 to 1, 4 to 2 and 8 to 3. A cleared bit forces null whatever
        // argument is passed.
        if ((seen & 1) != 0) {
            this.partnerProduct = partnerProduct;
        } else {
            this.partnerProduct = null;
        }
        if ((seen & 2) != 0) {
            this.partnerIntegratorEntitlement = partnerIntegratorEntitlement;
        } else {
            this.partnerIntegratorEntitlement = null;
        }
        if ((seen & 4) != 0) {
            this.pcgEntitlement = pcgEntitlement;
        } else {
            this.pcgEntitlement = null;
        }
        if ((seen & 8) != 0) {
            this.dandpEntitlement = dandpEntitlement;
        } else {
            this.dandpEntitlement = null;
        }
    }

    public static final void write$Self(EntitlementObject entitlementObject, onCompatPaddingChanged compositeEncoder, SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(entitlementObject, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(compositeEncoder, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        // Each part is written unless Toolbar$OnMenuItemClickListener.cancel matches it to null,
        // or whenever the encoder's Cancellable check on the descriptor returns true. A skipped
        // part decodes back to null, so the round trip keeps it.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) entitlementObject.partnerProduct, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 0, (KSerializer) PartnerProduct.serializer.INSTANCE, entitlementObject.partnerProduct);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) entitlementObject.partnerIntegratorEntitlement, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 1, (KSerializer) PartnerIntegratorEntitlement.serializer.INSTANCE, entitlementObject.partnerIntegratorEntitlement);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) entitlementObject.pcgEntitlement, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 2, (KSerializer) PcgEntitlement.serializer.INSTANCE, entitlementObject.pcgEntitlement);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) entitlementObject.dandpEntitlement, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 3, (KSerializer) DandpEntitlement.serializer.INSTANCE, entitlementObject.dandpEntitlement);
        }
    }

    public static final class serializer implements setAddPaddingForCorners<EntitlementObject> {
        private static final SerialDescriptor descriptor;
        public static final serializer INSTANCE = new serializer();

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries follow the same index order as the names registered in the descriptor.
            return new KSerializer[]{createFromParcel.Cancellable((KSerializer) PartnerProduct.serializer.INSTANCE), createFromParcel.Cancellable((KSerializer) PartnerIntegratorEntitlement.serializer.INSTANCE), createFromParcel.Cancellable((KSerializer) PcgEntitlement.serializer.INSTANCE), createFromParcel.Cancellable((KSerializer) DandpEntitlement.serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Registration order sets the indices: partnerProduct 0, partnerIntegratorEntitlement
            // 1, pcgEntitlement 2, dandpEntitlement 3. deserialize, write$Self and
            // childSerializers hard-code these numbers and must change together. The count 4 must
            // match.
            containsAll pluginGeneratedSerialDescriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementObject", (setAddPaddingForCorners) INSTANCE, 4);
            pluginGeneratedSerialDescriptor.cancel("partnerProduct");
            pluginGeneratedSerialDescriptor.cancel("partnerIntegratorEntitlement");
            pluginGeneratedSerialDescriptor.cancel("pcgEntitlement");
            pluginGeneratedSerialDescriptor.cancel("dandpEntitlement");
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final EntitlementObject deserialize(Decoder decoder) {
            try {
                Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                setMaxElevation compositeDecoder = decoder.onTransact(serialDescriptor);
                PartnerProduct partnerProduct = null;
                PartnerIntegratorEntitlement partnerIntegratorEntitlement = null;
                PcgEntitlement pcgEntitlement = null;
                DandpEntitlement dandpEntitlement = null;
                int seen = 0;
                while (true) {
                    // -1 ends the loop. An index outside 0 to 3 throws UnknownFieldException
                    // instead of being skipped.
                    int index = compositeDecoder.asInterface(serialDescriptor);
                    if (index == -1) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            // Each case passes its current value back in, so a repeated key hands
                            // the decoder the earlier result.
                            partnerProduct = compositeDecoder.cancel(serialDescriptor, 0, (KSerializer) PartnerProduct.serializer.INSTANCE, partnerProduct);
                            seen |= 1;
                            break;
                        case 1:
                            partnerIntegratorEntitlement = compositeDecoder.cancel(serialDescriptor, 1, (KSerializer) PartnerIntegratorEntitlement.serializer.INSTANCE, partnerIntegratorEntitlement);
                            seen |= 2;
                            break;
                        case 2:
                            pcgEntitlement = compositeDecoder.cancel(serialDescriptor, 2, (KSerializer) PcgEntitlement.serializer.INSTANCE, pcgEntitlement);
                            seen |= 4;
                            break;
                        case 3:
                            dandpEntitlement = compositeDecoder.cancel(serialDescriptor, 3, (KSerializer) DandpEntitlement.serializer.INSTANCE, dandpEntitlement);
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                compositeDecoder.Cancellable(serialDescriptor);
                // For example, input with only partnerProduct and pcgEntitlement leaves seen = 1 |
                // 4 = 5. partnerIntegratorEntitlement and dandpEntitlement then come out null.
                return new EntitlementObject(seen, partnerProduct, partnerIntegratorEntitlement, pcgEntitlement, dandpEntitlement);
            } catch (Throwable thrown) {
                // Checked exceptions pass through unchanged although deserialize declares none.
                throw rethrow$(thrown);
            }
        }

        @Override
        public final void serialize(Encoder encoder, EntitlementObject value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            onCompatPaddingChanged compositeEncoder = encoder.getDefaultImpl(serialDescriptor);
            // write$Self runs after the composite encoder for this descriptor is obtained and
            // before the closing call that takes the same descriptor.
            EntitlementObject.write$Self(value, compositeEncoder, serialDescriptor);
            compositeEncoder.onTransact(serialDescriptor);
        }

        // Rethrows any throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<EntitlementObject> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
