/*
 * Holds two string values in onTransact and cancel, and converts them to and from
 * kotlinx.serialization form under the element names nextBillCycleDate and nextDirectDebitDate. To
 * encode, serializer.serialize opens a structure and hands the object to the static Cancellable
 * writer. To decode, serializer.deserialize collects the fields that are present plus a bit mask,
 * then passes both to the seen constructor. Both directions share the static serialDescriptor, and
 * element indices 0 and 1 mean the same field in the writer, the reader and childSerializers. A
 * field that is absent or skipped becomes the empty string, so the no-argument instance equals one
 * decoded from an empty object.
 */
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

@Serializable
public final class BillCycleCodesPostResponse {
    /**
     * Set from the nextBillCycleDate argument and exchanged as descriptor element 0.
     */
    public final String onTransact;
    /**
     * Set from the nextDirectDebitDate argument and exchanged as descriptor element 1.
     */
    public final String cancel;

    /**
     * Gives both fields the empty string, which is the same value the seen constructor uses for a
     * missing field and the writer treats as skippable.
     */
    public BillCycleCodesPostResponse() {
        this("", "");
    }

    /**
     * Private, and in this class it is reached only from the no-argument constructor with two
     * empty strings. A null argument throws, with the argument's name in the message.
     */
    private BillCycleCodesPostResponse(String nextBillCycleDate, String nextDirectDebitDate) {
        Intrinsics.checkNotNullParameter(nextBillCycleDate, "nextBillCycleDate");
        Intrinsics.checkNotNullParameter(nextDirectDebitDate, "nextDirectDebitDate");
        this.onTransact = nextBillCycleDate;
        this.cancel = nextDirectDebitDate;
    }

    // Used by the deserializer; each bit in seen marks a field that was present in the input.
    public BillCycleCodesPostResponse(int seen, String nextBillCycleDate, String nextDirectDebitDate) {
        // For example, a seen of 2 (only bit 1 set) gives onTransact = "" and cancel = the passed
        // nextDirectDebitDate. The null the deserializer holds for an absent field is never
        // stored, because its bit is clear.
        if ((seen & 1) != 0) {
            this.onTransact = nextBillCycleDate;
        } else {
            this.onTransact = "";
        }

        if ((seen & 2) != 0) {
            this.cancel = nextDirectDebitDate;
        } else {
            this.cancel = "";
        }
    }

    /**
     * The shared instance through which callers reach serializer() without naming the nested
     * class.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Writes the fields by descriptor index. A field is written when
     * Intrinsics.areEqual does not match it to "", or when
     * output.shouldEncodeElementDefault is true. A field left out is read back as "" through the seen
     * mask, so the value compared here must stay the same as the constructor's fallback.
     */
    public static final void Cancellable(BillCycleCodesPostResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // All three arguments are checked before any element is written, so a null argument throws
        // before anything reaches the output.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // For example, onTransact = "" with shouldEncodeElementDefault false writes nothing for
        // index 0, while any other value is written.
        if (!Intrinsics.areEqual((Object)self.onTransact, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.onTransact);
        }

        if (!Intrinsics.areEqual((Object)self.cancel, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.cancel);
        }

    }

    @Override
    public boolean equals(Object other) {
        // Compares the two fields in declaration order and returns false at the first mismatch.
        // hashCode reads the same two fields, so equal objects hash alike.
        if (this == other) {
            return true;
        } else if (!(other instanceof BillCycleCodesPostResponse)) {
            return false;
        } else {
            BillCycleCodesPostResponse response = (BillCycleCodesPostResponse)other;
            if (!Intrinsics.areEqual((Object)this.onTransact, (Object)response.onTransact)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.cancel, (Object)response.cancel)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as hash(onTransact) * 31 + hash(cancel), using 0 for a null field.
        int result = this.onTransact != null ? this.onTransact.hashCode() : 0;
        result = result * 31 + (this.cancel != null ? this.cancel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels the values with the serial element names instead of the field names.
        return "BillCycleCodesPostResponse(nextBillCycleDate=" + this.onTransact + ", nextDirectDebitDate=" + this.cancel + ")";
    }

    public static final class Companion {

        public final KSerializer<BillCycleCodesPostResponse> serializer() {
            return BillCycleCodesPostResponse.serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final class serializer implements GeneratedSerializer<BillCycleCodesPostResponse> {
        /**
         * This initializer runs before the static block below, so the descriptor built there can
         * refer to INSTANCE.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDescriptor;

        static {
            // The true flag marks each element as optional, which lets the reader accept input
            // that is missing either field.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.BillCycleCodesPostResponse", (GeneratedSerializer)INSTANCE, 2);
            builder.addElement("nextBillCycleDate", true);
            builder.addElement("nextDirectDebitDate", true);
            serialDescriptor = builder;
        }

        private serializer() {
        }

        @Override
        public void serialize(Encoder encoder, BillCycleCodesPostResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = serialDescriptor;
            // The writer must run between beginStructure and endStructure, which bracket all
            // element writes.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BillCycleCodesPostResponse.Cancellable(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public BillCycleCodesPostResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = serialDescriptor;
            // These start as null. The bit mask decides whether the constructor keeps them.
            String nextBillCycleDate = null;
            String nextDirectDebitDate = null;
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            // Reads indices until DECODE_DONE arrives. A field seen twice keeps the later value. Any index
            // other than 0, 1 or DECODE_DONE aborts with UnknownFieldException.
            readLoop:
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        break readLoop;
                    case 0:
                        // Example: input holding only nextDirectDebitDate leaves bitMask at 2, so
                        // the constructor falls back to "" for element 0.
                        nextBillCycleDate = input.decodeStringElement(serialDesc, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        nextDirectDebitDate = input.decodeStringElement(serialDesc, 1);
                        bitMask |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Reached only when DECODE_DONE ends the loop; an exception inside the loop skips it.
            input.endStructure(serialDesc);
            return new BillCycleCodesPostResponse(bitMask, nextBillCycleDate, nextDirectDebitDate);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices. Indices 0 and 1 are both plain strings,
            // and neither is wrapped as nullable.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serialDescriptor;
        }
    }
}
