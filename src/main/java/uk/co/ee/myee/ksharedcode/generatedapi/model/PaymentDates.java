package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Details of payment dates
 */
@setMinWidthHeightInternal
public final class PaymentDates {
    /**
     * The serializer() method on this Companion returns the single serializer INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /** Serialized as "currentPaymentDate". */
    public final String asInterface;

    /** Serialized as "system". */
    public final String Cancellable;

    /**
     * Both values go through Toolbar$OnMenuItemClickListener.Cancellable before they are stored.
     * The no-argument constructor reaches here with "" for each field.
     */
    private PaymentDates(String currentPaymentDate, String system) {
        Toolbar$OnMenuItemClickListener.Cancellable(currentPaymentDate, "currentPaymentDate");
        Toolbar$OnMenuItemClickListener.Cancellable(system, "system");
        this.asInterface = currentPaymentDate;
        this.Cancellable = system;
    }

    /** Used by the serializer; each bit of seenMask marks a field that was present. */
    public PaymentDates(int seenMask, String currentPaymentDate, String system) {
        // Bit 1 is currentPaymentDate and bit 2 is system. A field whose bit is clear becomes "",
        // whatever value was passed. For example, seenMask 2 keeps system and sets
        // currentPaymentDate to "". This constructor makes no
        // Toolbar$OnMenuItemClickListener.Cancellable calls, so a value passed with its bit set is
        // stored as given.
        if ((seenMask & 1) != 0) {
            this.asInterface = currentPaymentDate;
        } else {
            this.asInterface = "";
        }
        if ((seenMask & 2) != 0) {
            this.Cancellable = system;
        } else {
            this.Cancellable = "";
        }
    }

    /**
     * Writes both fields by element index. A field equal to "" is skipped unless
     * output.Cancellable(serialDesc) returns true. Any other value is always written.
     */
    public static final void Cancellable(PaymentDates self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {

        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");

        boolean shouldWriteCurrentPaymentDate = true;
        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.asInterface, (Object) "")) {
            if (!output.Cancellable(serialDesc)) {
                shouldWriteCurrentPaymentDate = false;
            }
        }

        if (shouldWriteCurrentPaymentDate) {
            output.onTransact(serialDesc, 0, self.asInterface);
        }

        boolean shouldWriteSystem = true;

        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.Cancellable, (Object) "")) {
            if (!output.Cancellable(serialDesc)) {
                shouldWriteSystem = false;
            }
        }
        if (shouldWriteSystem) {
            output.onTransact(serialDesc, 1, self.Cancellable);
        }

    }

    private PaymentDates(byte marker) {
        this("", "");
    }

    public PaymentDates() {
        this((byte) 0);
    }

    public static final class Companion {

        public final KSerializer<PaymentDates> serializer() {
            return PaymentDates.serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

    }

    public static final class serializer implements setAddPaddingForCorners<PaymentDates> {

        public final PaymentDates deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            setMaxElevation compositeDecoder = decoder.onTransact(descriptor);
            int seenMask = 0;
            String currentPaymentDate = null;
            String system = null;
            boolean reading = true;
            while (reading) {
                // An index of -1 ends the loop. Indices 0 and 1 follow the order in which the
                // static block adds names, and any other index throws UnknownFieldException. A
                // repeated key sets the same bit again, and the later value replaces the earlier
                // one.
                int index = compositeDecoder.asInterface(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {

                    currentPaymentDate = compositeDecoder.initViewTreeOwners(descriptor, 0);
                    seenMask |= 1;

                } else if (index == 1) {

                    system = compositeDecoder.initViewTreeOwners(descriptor, 1);
                    seenMask |= 2;

                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // This is reached only after -1. A throw inside the loop skips it.
            compositeDecoder.Cancellable(descriptor);
            return new PaymentDates(seenMask, currentPaymentDate, system);
        }


        public final KSerializer<?>[] childSerializers() {
            // The array order must match the element indices: currentPaymentDate, then system.
            KSerializer stringSerializer = (KSerializer) idealIntArraySize.asInterface;
            return new KSerializer[]{stringSerializer, (KSerializer) idealIntArraySize.asInterface};
        }


        public final void serialize(Encoder encoder, PaymentDates value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            onCompatPaddingChanged compositeEncoder = encoder.getDefaultImpl(descriptor);
            PaymentDates.Cancellable(value, compositeEncoder, descriptor);
            compositeEncoder.onTransact(descriptor);
        }


        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        private serializer() {
        }


        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public static final PaymentDates.serializer INSTANCE;

        private static final SerialDescriptor $$serialDesc;

        static {

            // INSTANCE is assigned first because the descriptor is built with it. Swapping these
            // lines would pass null. The count 2 must equal the number of names added below, and
            // their order fixes indices 0 and 1.
            INSTANCE = new PaymentDates.serializer();
            containsAll serialDescriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.PaymentDates", (setAddPaddingForCorners) INSTANCE, 2);
            serialDescriptor.cancel("currentPaymentDate");
            serialDescriptor.cancel("system");
            $$serialDesc = serialDescriptor;
        }
    }


    public String toString() {
        return "PaymentDates(currentPaymentDate=" + this.asInterface + ", system=" + this.Cancellable + ")";
    }

    public int hashCode() {
        String value = this.asInterface;
        // The hash is h(currentPaymentDate) * 31 + h(system), with null counting as 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.Cancellable;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise both fields are compared pairwise with
        // Toolbar$OnMenuItemClickListener.cancel.
        if (this != other) {
            if (other instanceof PaymentDates) {
                PaymentDates dates = (PaymentDates) other;
                if (Toolbar$OnMenuItemClickListener.cancel((Object) this.asInterface, (Object) dates.asInterface) && Toolbar$OnMenuItemClickListener.cancel((Object) this.Cancellable, (Object) dates.Cancellable)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
