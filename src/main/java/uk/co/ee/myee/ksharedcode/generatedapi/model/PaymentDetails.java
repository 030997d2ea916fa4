/*
 * Holds an optional auto-renew flag and optional previous and next PaymentObject values, and
 * converts them to and from kotlinx.serialization formats through its nested serializer. serialize
 * opens a structure on the descriptor built in serializer's static block, passes the fields to
 * getDefaultImpl by index, then closes the structure. deserialize reads element indices until
 * DECODE_DONE, marks each field seen in a bit mask, and passes the mask to the public
 * four-argument constructor. Every field is nullable and defaults to null, so a missing field and
 * an explicit null both end up as null. Nested payments go through
 * PaymentObject.serializer.INSTANCE.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Payment details: auto-renewal flag and the previous and next payments.
 */
@Serializable
public final class PaymentDetails {
    /**
     * The one Companion, whose serializer() returns the shared serializer instance; its byte
     * argument is ignored.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Element 0, serialized as "autoRenew"; null when absent.
     */
    private final Boolean autoRenew;

    private final PaymentObject previousPayment;

    private final PaymentObject nextPayment;


    /**
     * Stores the three values as given with no null checks, since each field may be null.
     */
    private PaymentDetails(Boolean autoRenew, PaymentObject previousPayment, PaymentObject nextPayment) {
        this.autoRenew = autoRenew;
        this.previousPayment = previousPayment;
        this.nextPayment = nextPayment;
    }

    /**
     * Reached from the public no-argument constructor, giving an instance whose fields are all
     * null.
     */
    private PaymentDetails(byte marker) {
        this((Boolean) null, (PaymentObject) null, (PaymentObject) null);
    }

    /** Used by the serializer; each bit of seenMask marks a field that was present. */
    public PaymentDetails(int seenMask, Boolean autoRenew, PaymentObject previousPayment, PaymentObject nextPayment) {
        // Bit 1 is autoRenew, bit 2 previousPayment and bit 4 nextPayment. For example, seenMask 5
        // keeps autoRenew and nextPayment and sets previousPayment to null whatever was passed. A
        // clear bit gives null, the same value deserialize's locals start with, so an absent key
        // and a key decoded as null give the same result.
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
     * A field equal to null is skipped unless output.shouldEncodeElementDefault returns true. A
     * non-null field is always written. autoRenew uses BooleanSerializer.INSTANCE and both
     * payments use PaymentObject.serializer.INSTANCE, the same serializers that deserialize reads
     * with.
     */
    public static final void getDefaultImpl(PaymentDetails self, CompositeEncoder output, SerialDescriptor serialDesc) {

        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Index 0 here must match the position of "autoRenew" among the static block's addElement
        // calls, or the value would be written under another name.
        boolean shouldWriteAutoRenew = true;

        if (Intrinsics.areEqual((Object) self.autoRenew, (Object) null)) {
            if (!output.shouldEncodeElementDefault(serialDesc, 0)) {
                shouldWriteAutoRenew = false;
            }
        }

        if (shouldWriteAutoRenew) {
            output.encodeNullableSerializableElement(serialDesc, 0, (KSerializer) BooleanSerializer.INSTANCE, self.autoRenew);
        }

        boolean shouldWritePreviousPayment = true;

        if (Intrinsics.areEqual((Object) self.previousPayment, (Object) null)) {
            if (!output.shouldEncodeElementDefault(serialDesc, 1)) {
                shouldWritePreviousPayment = false;
            }
        }

        if (shouldWritePreviousPayment) {
            // The nested payment is written through PaymentObject's serializer, which calls
            // PaymentObject.getDefaultImpl inside its own beginStructure and endStructure.
            output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer) PaymentObject.serializer.INSTANCE, self.previousPayment);
        }

        boolean shouldWriteNextPayment = true;
        if (Intrinsics.areEqual((Object) self.nextPayment, (Object) null)) {
            if (!output.shouldEncodeElementDefault(serialDesc, 2)) {
                shouldWriteNextPayment = false;
            }
        }

        if (shouldWriteNextPayment) {
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer) PaymentObject.serializer.INSTANCE, self.nextPayment);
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

    public static final class serializer implements GeneratedSerializer<PaymentDetails> {

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }


        public final PaymentDetails deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // seenMask starts at 0, so input with no known keys yields an instance with all three
            // fields null.
            int seenMask = 0;
            Boolean autoRenew = null;
            PaymentObject nextPayment = null;
            PaymentObject previousPayment = null;
            boolean reading = true;
            while (reading) {
                // An index of DECODE_DONE ends the loop. Indices 0 to 2 follow the descriptor's name order,
                // and anything else throws UnknownFieldException. Each read passes in the value
                // read so far, and the result replaces it, so a repeated key goes through cancel
                // again.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    autoRenew = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, (KSerializer) BooleanSerializer.INSTANCE, autoRenew);
                    seenMask |= 1;
                } else if (index == 1) {
                    previousPayment = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, (KSerializer) PaymentObject.serializer.INSTANCE, previousPayment);
                    seenMask |= 2;
                } else if (index == 2) {
                    nextPayment = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, (KSerializer) PaymentObject.serializer.INSTANCE, nextPayment);
                    seenMask |= 4;

                } else {

                    throw new UnknownFieldException(index);

                }
            }
            // This is reached only after DECODE_DONE. A throw inside the loop skips it.
            compositeDecoder.endStructure(descriptor);
            // The constructor discards any value whose bit was never set, so only keys actually
            // read reach the fields.
            return new PaymentDetails(seenMask, autoRenew, previousPayment, nextPayment);
        }

        public void serialize(Encoder encoder, PaymentDetails value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // The element writes must come after beginStructure and before endStructure, so the
            // encoder opens and closes the object around them.
            PaymentDetails.getDefaultImpl(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }


        public KSerializer<?>[] childSerializers() {
            // The array order must be autoRenew, previousPayment, nextPayment to match indices 0,
            // 1 and 2. Each entry is wrapped in BuiltinSerializersKt.getNullable, unlike the
            // serializers used directly when reading and writing.
            KSerializer autoRenewSerializer = BuiltinSerializersKt.getNullable((KSerializer) BooleanSerializer.INSTANCE);
            KSerializer previousPaymentSerializer = BuiltinSerializersKt.getNullable((KSerializer) PaymentObject.serializer.INSTANCE);

            return new KSerializer[]{autoRenewSerializer, previousPaymentSerializer, BuiltinSerializersKt.getNullable((KSerializer) PaymentObject.serializer.INSTANCE)};
        }

        private static final SerialDescriptor $$serialDesc;

        public static final PaymentDetails.serializer INSTANCE;

        private serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor is given
            // that instance as its serializer.
            INSTANCE = new PaymentDetails.serializer();
            // The element count 3 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PaymentDetails", (GeneratedSerializer) INSTANCE, 3);
            // The true flag marks each element optional, so input may leave it out; the order of
            // these calls fixes indices 0, 1 and 2 used by getDefaultImpl, deserialize and
            // childSerializers.
            serialDescriptor.addElement("autoRenew", true);
            serialDescriptor.addElement("previousPayment", true);
            serialDescriptor.addElement("nextPayment", true);
            $$serialDesc = (SerialDescriptor) serialDescriptor;
        }
    }


    public String toString() {
        // Null fields print as "null" and payments print through PaymentObject.toString, for
        // example PaymentDetails(autoRenew=true, previousPayment=PaymentObject(date=null,
        // amount=null), nextPayment=null).
        return "PaymentDetails(autoRenew=" + this.autoRenew + ", previousPayment=" + this.previousPayment + ", nextPayment=" + this.nextPayment + ")";
    }

    /**
     * Combines the field hashes as (h0 * 31 + h1) * 31 + h2, using 0 for null. For example,
     * autoRenew TRUE (hash 1231) with both payments null gives 1231 * 31 * 31 = 1182991.
     */
    public int hashCode() {
        Boolean autoRenew = this.autoRenew;
        int result = (autoRenew != null ? autoRenew.hashCode() : 0) * 31;
        PaymentObject previousPayment = this.previousPayment;

        int combined = ((result + (previousPayment != null ? previousPayment.hashCode() : 0)) * 31) + (this.nextPayment != null ? this.nextPayment.hashCode() : 0);
        return combined;
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise all three fields must match under
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof PaymentDetails) {
                PaymentDetails paymentDetails = (PaymentDetails) other;
                // Payments are compared through PaymentObject.equals, which compares date and
                // amount, and two null fields count as equal.
                if (Intrinsics.areEqual(this.autoRenew, paymentDetails.autoRenew) && Intrinsics.areEqual(this.previousPayment, paymentDetails.previousPayment) && Intrinsics.areEqual(this.nextPayment, paymentDetails.nextPayment)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
