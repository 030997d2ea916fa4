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
 * A payment's date and amount.
 */
@setMinWidthHeightInternal
public final class PaymentObject {
    public static final Companion Companion = new Companion((byte) 0);

    private final String date;

    private final String amount;

    /**
     * There are no checks here, so either field may be null. PaymentObject() reaches here with
     * both fields null.
     */
    private PaymentObject(String date, String amount) {
        this.date = date;
        this.amount = amount;
    }

    private PaymentObject(byte marker) {
        this((String) null, (String) null);
    }

    /** Used by the serializer; each bit of seenMask marks a field that was present. */
    public PaymentObject(int seenMask, String date, String amount) {
        // Bit 1 is date and bit 2 is amount. A clear bit gives null. For example, seenMask 1 keeps
        // date and leaves amount null even if a value was passed.
        if ((seenMask & 1) != 0) {
            this.date = date;
        } else {
            this.date = null;
        }
        if ((seenMask & 2) != 0) {
            this.amount = amount;
        } else {
            this.amount = null;
        }
    }

    /**
     * A field equal to null is skipped unless output.Cancellable(serialDesc) returns true. A
     * non-null field is always written. Both fields use idealIntArraySize.asInterface, as in
     * deserialize.
     */
    public static final void getDefaultImpl(PaymentObject self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");

        boolean shouldWriteDate = true;
        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.date, (Object) null)) {
            if (!output.Cancellable(serialDesc)) {
                shouldWriteDate = false;
            }
        }

        if (shouldWriteDate) {
            output.asInterface(serialDesc, 0, (KSerializer) idealIntArraySize.asInterface, self.date);
        }


        boolean shouldWriteAmount = true;
        if (Toolbar$OnMenuItemClickListener.cancel((Object) self.amount, (Object) null)) {
            if (!output.Cancellable(serialDesc)) {
                shouldWriteAmount = false;
            }
        }

        if (shouldWriteAmount) {
            output.asInterface(serialDesc, 1, (KSerializer) idealIntArraySize.asInterface, self.amount);
        }

    }

    public PaymentObject() {
        this((byte) 0);
    }

    public static final class Companion {


        public final KSerializer<PaymentObject> serializer() {
            return PaymentObject.serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

    }

    public static final class serializer implements setAddPaddingForCorners<PaymentObject> {

        public KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }


        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }


        public final PaymentObject deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            setMaxElevation compositeDecoder = decoder.onTransact(descriptor);
            int seenMask = 0;
            String date = null;
            String amount = null;
            boolean reading = true;
            while (reading) {
                // An index of -1 ends the loop. Indices 0 and 1 are date and amount, and any other
                // index throws UnknownFieldException. Each read passes in the value read so far,
                // and the result replaces it.
                int index = compositeDecoder.asInterface(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    date = (String) compositeDecoder.cancel(descriptor, 0, (KSerializer) idealIntArraySize.asInterface, date);
                    seenMask |= 1;
                } else if (index == 1) {
                    amount = (String) compositeDecoder.cancel(descriptor, 1, (KSerializer) idealIntArraySize.asInterface, amount);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // This is reached only after -1. A throw inside the loop skips it.
            compositeDecoder.Cancellable(descriptor);
            return new PaymentObject(seenMask, date, amount);
        }

        public void serialize(Encoder encoder, PaymentObject value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            onCompatPaddingChanged compositeEncoder = encoder.getDefaultImpl(descriptor);
            PaymentObject.getDefaultImpl(value, compositeEncoder, descriptor);
            compositeEncoder.onTransact(descriptor);
        }


        public KSerializer<?>[] childSerializers() {
            // The array order must be date, then amount, to match indices 0 and 1.
            KSerializer dateSerializer = createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface);

            return new KSerializer[]{dateSerializer, createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface)};
        }

        private static final SerialDescriptor $$serialDesc;

        public static final PaymentObject.serializer INSTANCE;

        private serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor that receives it. The count 2 must equal
            // the names added below.
            INSTANCE = new PaymentObject.serializer();
            containsAll serialDescriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.PaymentObject", (setAddPaddingForCorners) INSTANCE, 2);
            serialDescriptor.cancel("date");
            serialDescriptor.cancel("amount");

            $$serialDesc = (SerialDescriptor) serialDescriptor;
        }
    }


    public String toString() {
        return "PaymentObject(date=" + this.date + ", amount=" + this.amount + ")";
    }

    public int hashCode() {
        String value = this.date;
        // The hash is h(date) * 31 + h(amount), with null counting as 0. For example,
        // PaymentObject() has both fields null and hashes to 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.amount;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise date and amount are compared pairwise
        // with Toolbar$OnMenuItemClickListener.cancel.
        if (this != other) {
            if (other instanceof PaymentObject) {
                PaymentObject payment = (PaymentObject) other;
                if (Toolbar$OnMenuItemClickListener.cancel((Object) this.date, (Object) payment.date) && Toolbar$OnMenuItemClickListener.cancel((Object) this.amount, (Object) payment.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
