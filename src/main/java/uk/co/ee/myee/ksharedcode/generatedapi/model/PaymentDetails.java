package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.CardViewImpl;
import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createFromParcel;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Payment details: auto-renewal flag and the previous and next payments.
 */
@setMinWidthHeightInternal
public final class PaymentDetails {
    public static final Companion Companion = new Companion((byte) 0);

    private final Boolean autoRenew;

    private final PaymentObject previousPayment;

    private final PaymentObject nextPayment;


    /**
     * There are no checks here, so any field may be null. The no-argument constructor reaches here
     * with all three fields null.
     */
    private PaymentDetails(Boolean autoRenew, PaymentObject previousPayment, PaymentObject nextPayment) {
        this.autoRenew = autoRenew;
        this.previousPayment = previousPayment;
        this.nextPayment = nextPayment;
    }

    private PaymentDetails(byte marker) {
        this((Boolean) null, (PaymentObject) null, (PaymentObject) null);
    }

    /** Used by the serializer; each bit of seenMask marks a field that was present. */
    public PaymentDetails(int seenMask, Boolean autoRenew, PaymentObject previousPayment, PaymentObject nextPayment) {
        // Bits 1, 2 and 4 mark autoRenew, previousPayment and nextPayment. A clear bit gives null.
        // For example, seenMask 5 (1 | 4) keeps autoRenew and nextPayment, and previousPayment is
        // null even if a value was passed.
        if ((seenMask & 1) != 0) {
            this.autoRenew = autoRenew;
        } else {
            this.autoRenew = null;
        }
        if ((seenMask & 2) != 0) {
            this.previousPayment = previousPayment;
        } else {
            this.previousPayment = null;
        }
        if ((seenMask & 4) != 0) {
            this.nextPayment = nextPayment;
        } else {
            this.nextPayment = null;
        }

    }

    /**
     * A field equal to null is skipped unless output.Cancellable(serialDesc) returns true. A
     * non-null field is always written. autoRenew uses CardViewImpl.getDefaultImpl and both
     * payments use PaymentObject.serializer.INSTANCE, the same serializers that deserialize reads
     * with.
     */
    public static final void getDefaultImpl(PaymentDetails self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {

        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");

        boolean shouldWriteAutoRenew = true;

        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.autoRenew, (Object) null)) {
            if (!output.Cancellable(serialDesc)) {
                shouldWriteAutoRenew = false;
            }
        }

        if (shouldWriteAutoRenew) {
            output.asInterface(serialDesc, 0, (KSerializer) CardViewImpl.getDefaultImpl, self.autoRenew);
        }

        boolean shouldWritePreviousPayment = true;

        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.previousPayment, (Object) null)) {
            if (!output.Cancellable(serialDesc)) {
                shouldWritePreviousPayment = false;
            }
        }

        if (shouldWritePreviousPayment) {
            output.asInterface(serialDesc, 1, (KSerializer) PaymentObject.serializer.INSTANCE, self.previousPayment);
        }

        boolean shouldWriteNextPayment = true;
        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.nextPayment, (Object) null)) {
            if (!output.Cancellable(serialDesc)) {
                shouldWriteNextPayment = false;
            }
        }

        if (shouldWriteNextPayment) {
            output.asInterface(serialDesc, 2, (KSerializer) PaymentObject.serializer.INSTANCE, self.nextPayment);
        }

    }

    public PaymentDetails() {
        this((byte) 0);
    }

    public static final class Companion {


        public final KSerializer<PaymentDetails> serializer() {
            return PaymentDetails.serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }


    }

    public static final class serializer implements setAddPaddingForCorners<PaymentDetails> {

        public KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }


        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }


        public final PaymentDetails deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            setMaxElevation compositeDecoder = decoder.onTransact(descriptor);
            int seenMask = 0;
            Boolean autoRenew = null;
            // nextPayment is declared before previousPayment, but the constructor takes
            // previousPayment first. The argument order, not the declaration order, decides which
            // field gets which value.
            PaymentObject nextPayment = null;
            PaymentObject previousPayment = null;
            boolean reading = true;
            while (reading) {
                // An index of -1 ends the loop. Indices 0 to 2 follow the descriptor's name order,
                // and anything else throws UnknownFieldException. Each read passes in the value
                // read so far, and the result replaces it, so a repeated key goes through cancel
                // again.
                int index = compositeDecoder.asInterface(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    autoRenew = (Boolean) compositeDecoder.cancel(descriptor, 0, (KSerializer) CardViewImpl.getDefaultImpl, autoRenew);
                    seenMask |= 1;
                } else if (index == 1) {
                    previousPayment = (PaymentObject) compositeDecoder.cancel(descriptor, 1, (KSerializer) PaymentObject.serializer.INSTANCE, previousPayment);
                    seenMask |= 2;
                } else if (index == 2) {
                    nextPayment = (PaymentObject) compositeDecoder.cancel(descriptor, 2, (KSerializer) PaymentObject.serializer.INSTANCE, nextPayment);
                    seenMask |= 4;

                } else {

                    throw new UnknownFieldException(index);

                }
            }
            // This is reached only after -1. A throw inside the loop skips it.
            compositeDecoder.Cancellable(descriptor);
            return new PaymentDetails(seenMask, autoRenew, previousPayment, nextPayment);
        }

        public void serialize(Encoder encoder, PaymentDetails value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            onCompatPaddingChanged compositeEncoder = encoder.getDefaultImpl(descriptor);
            PaymentDetails.getDefaultImpl(value, compositeEncoder, descriptor);
            compositeEncoder.onTransact(descriptor);
        }


        public KSerializer<?>[] childSerializers() {
            // The array order must be autoRenew, previousPayment, nextPayment to match indices 0,
            // 1 and 2. Each entry is wrapped in createFromParcel.Cancellable, unlike the
            // serializers used directly when reading and writing.
            KSerializer autoRenewSerializer = createFromParcel.Cancellable((KSerializer) CardViewImpl.getDefaultImpl);
            KSerializer previousPaymentSerializer = createFromParcel.Cancellable((KSerializer) PaymentObject.serializer.INSTANCE);

            return new KSerializer[]{autoRenewSerializer, previousPaymentSerializer, createFromParcel.Cancellable((KSerializer) PaymentObject.serializer.INSTANCE)};
        }

        private static final SerialDescriptor $$serialDesc;

        public static final PaymentDetails.serializer INSTANCE;

        private serializer() {
        }

        static {
            // INSTANCE must exist before the descriptor that takes it. The count 3 must equal the
            // three names added, and their order fixes the indices.
            INSTANCE = new PaymentDetails.serializer();
            containsAll serialDescriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.PaymentDetails", (setAddPaddingForCorners) INSTANCE, 3);
            serialDescriptor.cancel("autoRenew");
            serialDescriptor.cancel("previousPayment");
            serialDescriptor.cancel("nextPayment");
            $$serialDesc = (SerialDescriptor) serialDescriptor;
        }
    }


    public String toString() {
        return "PaymentDetails(autoRenew=" + this.autoRenew + ", previousPayment=" + this.previousPayment + ", nextPayment=" + this.nextPayment + ")";
    }

    public int hashCode() {
        Boolean autoRenew = this.autoRenew;
        int result = (autoRenew != null ? autoRenew.hashCode() : 0) * 31;
        PaymentObject previousPayment = this.previousPayment;

        // The hash is ((h(autoRenew) * 31) + h(previousPayment)) * 31 + h(nextPayment), with null
        // counting as 0. For example, autoRenew TRUE (hash 1231) with both payments null gives
        // 1231 * 961 = 1182991.
        int combined = ((result + (previousPayment != null ? previousPayment.hashCode() : 0)) * 31) + (this.nextPayment != null ? this.nextPayment.hashCode() : 0);
        return combined;
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise all three fields must match under
        // Toolbar$OnMenuItemClickListener.cancel.
        if (this != other) {
            if (other instanceof PaymentDetails) {
                PaymentDetails paymentDetails = (PaymentDetails) other;
                if (Toolbar$OnMenuItemClickListener.cancel(this.autoRenew, paymentDetails.autoRenew) && Toolbar$OnMenuItemClickListener.cancel(this.previousPayment, paymentDetails.previousPayment) && Toolbar$OnMenuItemClickListener.cancel(this.nextPayment, paymentDetails.nextPayment)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
