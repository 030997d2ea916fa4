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
 * Two-field model: partnerKey defaults to an empty string and productKey to null.
 */
@setMinWidthHeightInternal
public final class PartnerProduct {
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

    private PartnerProduct(String partnerKey, String productKey) {
        Toolbar$OnMenuItemClickListener.Cancellable((Object) partnerKey, "partnerKey");
        this.partnerKey = partnerKey;
        this.productKey = productKey;
    }

    private PartnerProduct(byte b) {
        // These defaults must match those in the mask constructor and the comparisons in write.
        // Otherwise a default instance would encode fields that should be skipped.
        this("", null);
    }

    public PartnerProduct() {
        this((byte) 0);
    }

    // Bit n of the mask is set when field n was present in the decoded input; absent fields get their defaults.
    public PartnerProduct(int i, String partnerKey, String productKey) {
        // Example: mask 2 means only productKey arrived, so partnerKey falls back to an empty
        // string.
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
    public static final void write(PartnerProduct self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");
        // Indices 0 and 1 follow the name order in the descriptor's static block.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.partnerKey, (Object) "") || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 0, self.partnerKey);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.productKey, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 1, idealIntArraySize.asInterface, self.productKey);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PartnerProduct)) {
                return false;
            }
            PartnerProduct partnerProduct = (PartnerProduct) obj;
            // Compares the same two fields that hashCode uses, so equal objects hash alike.
            if (!Toolbar$OnMenuItemClickListener.cancel((Object) this.partnerKey, (Object) partnerProduct.partnerKey) || !Toolbar$OnMenuItemClickListener.cancel((Object) this.productKey, (Object) partnerProduct.productKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String partnerKey = this.partnerKey;
        int lastHash = 0;
        // The result is partnerKey's hash times 31 plus productKey's hash, with null counting as
        // 0. For partnerKey "a" and productKey null that is 97 * 31 = 3007.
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

    public static final class serializer implements setAddPaddingForCorners<PartnerProduct> {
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
            // Position 0 is the bare serializer for partnerKey and position 1 the wrapped form for
            // the nullable productKey. Keep them in descriptor order.
            return new KSerializer[]{idealIntArraySize.asInterface, createFromParcel.Cancellable(idealIntArraySize.asInterface)};
        }

        static {
            // The count 2 must match the number of names registered below.
            containsAll descriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.PartnerProduct", INSTANCE, 2);
            descriptor.cancel("partnerKey");
            descriptor.cancel("productKey");
            serialDesc = descriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        @Override
        public final PartnerProduct deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            setMaxElevation composite = decoder.onTransact(descriptor);
            String partnerKey = null;
            String productKey = null;
            int mask = 0;
            boolean reading = true;
            // The loop runs until composite.asInterface yields -1. Any index other than 0 or 1
            // throws, which skips the call on composite after the loop.
            while (reading) {
                int index = composite.asInterface(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        partnerKey = composite.initViewTreeOwners(descriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        // A repeated productKey element replaces the earlier value and leaves bit
                        // 2 set.
                        productKey = (String) composite.cancel(descriptor, 1, idealIntArraySize.asInterface, productKey);
                        mask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            composite.Cancellable(descriptor);
            // A mask of 0 from input with no elements gives the same field values as the no-arg
            // constructor.
            return new PartnerProduct(mask, partnerKey, productKey);
        }

        @Override
        public final void serialize(Encoder encoder, PartnerProduct partnerProduct) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(partnerProduct, "value");
            SerialDescriptor descriptor = getDescriptor();
            onCompatPaddingChanged output = encoder.getDefaultImpl(descriptor);
            PartnerProduct.write(partnerProduct, output, descriptor);
            output.onTransact(descriptor);
        }
    }
}
