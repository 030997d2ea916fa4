/*
 * Holds an optional payment date and amount as plain strings and converts them to and from
 * kotlinx.serialization formats through its nested serializer, which PaymentDetails also uses for
 * its previous and next payments. serialize wraps getDefaultImpl between beginStructure and
 * endStructure on the descriptor built in the static block. deserialize gathers indices 0 and 1
 * into locals and a seen mask until DECODE_DONE, then builds the result with the mask constructor.
 * Both fields default to null.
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

/**
 * A payment's date and amount.
 */
@Serializable
public final class PaymentObject {
    /**
     * The one Companion, whose serializer() returns the shared serializer instance; its byte
     * argument is ignored.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Element 0, serialized as "date"; kept as text with no parsing or format check.
     */
    private final String date;

    /**
     * Element 1, serialized as "amount"; also kept as unparsed text.
     */
    private final String amount;

    /**
     * Stores both values as given with no null checks, since either may be null.
     */
    private PaymentObject(String date, String amount) {
        this.date = date;
        this.amount = amount;
    }

    /**
     * Reached from the public no-argument constructor, giving an instance with both fields null.
     */
    private PaymentObject(byte marker) {
        this((String) null, (String) null);
    }

    /** Used by the serializer; each bit of seenMask marks a field that was present. */
    public PaymentObject(int seenMask, String date, String amount) {
        // Bit 1 is date and bit 2 is amount. For example, seenMask 2 with date "x" keeps the
        // amount and stores date as null, ignoring "x".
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
     * A field equal to null is skipped unless output.shouldEncodeElementDefault returns true. A
     * non-null field is always written. Both fields use StringSerializer.INSTANCE, as in
     * deserialize.
     */
    public static final void getDefaultImpl(PaymentObject self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Index 0 must match the position of "date" among the static block's addElement calls.
        boolean shouldWriteDate = true;
        if (Intrinsics.areEqual((Object) self.date, (Object) null)) {
            if (!output.shouldEncodeElementDefault(serialDesc, 0)) {
                shouldWriteDate = false;
            }
        }

        if (shouldWriteDate) {
            output.encodeNullableSerializableElement(serialDesc, 0, (KSerializer) StringSerializer.INSTANCE, self.date);
        }


        boolean shouldWriteAmount = true;
        if (Intrinsics.areEqual((Object) self.amount, (Object) null)) {
            if (!output.shouldEncodeElementDefault(serialDesc, 1)) {
                shouldWriteAmount = false;
            }
        }

        if (shouldWriteAmount) {
            output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer) StringSerializer.INSTANCE, self.amount);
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

    public static final class serializer implements GeneratedSerializer<PaymentObject> {

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }


        public final PaymentObject deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // With an empty object no bit is set, and both fields come back null.
            int seenMask = 0;
            String date = null;
            String amount = null;
            boolean reading = true;
            while (reading) {
                // An index of DECODE_DONE ends the loop. Indices 0 and 1 are date and amount, and any other
                // index throws UnknownFieldException. Each read passes in the value read so far,
                // and the result replaces it.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    date = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, (KSerializer) StringSerializer.INSTANCE, date);
                    seenMask |= 1;
                } else if (index == 1) {
                    amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, amount);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // This is reached only after DECODE_DONE. A throw inside the loop skips it.
            compositeDecoder.endStructure(descriptor);
            // Values whose bit is clear are replaced with null by the constructor.
            return new PaymentObject(seenMask, date, amount);
        }

        public void serialize(Encoder encoder, PaymentObject value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // beginStructure must come before and endStructure after the element writes, so the
            // encoder can open and close the object around them.
            PaymentObject.getDefaultImpl(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }


        public KSerializer<?>[] childSerializers() {
            // Entries must stay in index order, date then amount, to line up with the descriptor's
            // elements.
            KSerializer dateSerializer = BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE);

            return new KSerializer[]{dateSerializer, BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        private static final SerialDescriptor $$serialDesc;

        public static final PaymentObject.serializer INSTANCE;

        private serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor is given
            // that instance as its serializer.
            INSTANCE = new PaymentObject.serializer();
            // The element count 2 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PaymentObject", (GeneratedSerializer) INSTANCE, 2);
            // The true flag marks each element optional, so input may leave it out; call order
            // fixes index 0 as date and 1 as amount.
            serialDescriptor.addElement("date", true);
            serialDescriptor.addElement("amount", true);

            $$serialDesc = (SerialDescriptor) serialDescriptor;
        }
    }


    public String toString() {
        // Null fields print as "null", for example PaymentObject(date=null, amount=null).
        return "PaymentObject(date=" + this.date + ", amount=" + this.amount + ")";
    }

    /**
     * Returns h(date) * 31 + h(amount), using 0 for null. For example, date null and amount "a"
     * (hash 97) gives 97, while date "a" and amount null gives 3007, so swapping the values
     * changes the hash.
     */
    public int hashCode() {
        String value = this.date;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.amount;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise date and amount are compared pairwise
        // with Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof PaymentObject) {
                PaymentObject payment = (PaymentObject) other;
                // Intrinsics.areEqual compares null-safely, so two instances with both fields null
                // are equal.
                if (Intrinsics.areEqual((Object) this.date, (Object) payment.date) && Intrinsics.areEqual((Object) this.amount, (Object) payment.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
