package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Details of payment dates
 */
@Serializable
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
     * Both values go through Intrinsics.checkNotNullParameter before they are stored.
     * The no-argument constructor reaches here with "" for each field.
     */
    private PaymentDates(String currentPaymentDate, String system) {
        Intrinsics.checkNotNullParameter(currentPaymentDate, "currentPaymentDate");
        Intrinsics.checkNotNullParameter(system, "system");
        this.asInterface = currentPaymentDate;
        this.Cancellable = system;
    }

    /** Used by the serializer; each bit of seenMask marks a field that was present. */
    public PaymentDates(int seenMask, String currentPaymentDate, String system) {
        // Bit 1 is currentPaymentDate and bit 2 is system. A field whose bit is clear becomes "",
        // whatever value was passed. For example, seenMask 2 keeps system and sets
        // currentPaymentDate to "". This constructor makes no
        // Intrinsics.checkNotNullParameter calls, so a value passed with its bit set is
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
     * output.shouldEncodeElementDefault returns true. Any other value is always written.
     */
    public static final void Cancellable(PaymentDates self, CompositeEncoder output, SerialDescriptor serialDesc) {

        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        boolean shouldWriteCurrentPaymentDate = true;
        if (Intrinsics.areEqual((Object) self.asInterface, (Object) "")) {
            if (!output.shouldEncodeElementDefault(serialDesc, 0)) {
                shouldWriteCurrentPaymentDate = false;
            }
        }

        if (shouldWriteCurrentPaymentDate) {
            output.encodeStringElement(serialDesc, 0, self.asInterface);
        }

        boolean shouldWriteSystem = true;

        if (Intrinsics.areEqual((Object) self.Cancellable, (Object) "")) {
            if (!output.shouldEncodeElementDefault(serialDesc, 1)) {
                shouldWriteSystem = false;
            }
        }
        if (shouldWriteSystem) {
            output.encodeStringElement(serialDesc, 1, self.Cancellable);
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

    public static final class serializer implements GeneratedSerializer<PaymentDates> {

        public final PaymentDates deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seenMask = 0;
            String currentPaymentDate = null;
            String system = null;
            boolean reading = true;
            while (reading) {
                // An index of DECODE_DONE ends the loop. Indices 0 and 1 follow the order in which the
                // static block adds names, and any other index throws UnknownFieldException. A
                // repeated key sets the same bit again, and the later value replaces the earlier
                // one.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {

                    currentPaymentDate = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenMask |= 1;

                } else if (index == 1) {

                    system = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;

                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // This is reached only after DECODE_DONE. A throw inside the loop skips it.
            compositeDecoder.endStructure(descriptor);
            return new PaymentDates(seenMask, currentPaymentDate, system);
        }


        public final KSerializer<?>[] childSerializers() {
            // The array order must match the element indices: currentPaymentDate, then system.
            KSerializer stringSerializer = (KSerializer) StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, (KSerializer) StringSerializer.INSTANCE};
        }


        public final void serialize(Encoder encoder, PaymentDates value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            PaymentDates.Cancellable(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }


        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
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
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PaymentDates", (GeneratedSerializer) INSTANCE, 2);
            serialDescriptor.addElement("currentPaymentDate", true);
            serialDescriptor.addElement("system", true);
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
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof PaymentDates) {
                PaymentDates dates = (PaymentDates) other;
                if (Intrinsics.areEqual((Object) this.asInterface, (Object) dates.asInterface) && Intrinsics.areEqual((Object) this.Cancellable, (Object) dates.Cancellable)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
