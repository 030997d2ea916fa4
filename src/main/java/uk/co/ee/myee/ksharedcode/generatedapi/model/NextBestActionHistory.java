/*
 * Holds one history entry of three strings and converts it to and from kotlinx.serialization
 * structures. The nested serializer collects elements 0 to 2 and sets a bit for each element seen.
 * The seen1 constructor then fills a missing id or outcome with an empty string and a missing
 * outcomeDateTime with null. writeSelf skips each field still equal to that default unless the
 * encoder asks for defaults, so a no-argument instance encodes to an empty structure in that case.
 * The order in which the descriptor adds the names fixes the indices, the mask bits and the
 * childSerializers positions.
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

@Serializable
public final class NextBestActionHistory {
    public static final Companion Companion = new Companion((byte) 0);
    private final String id;
    private final String outcome;
    /**
     * This field is written and read through the nullable serializable element calls, while id and
     * outcome use the plain string element calls.
     */
    private final String outcomeDateTime;

    /**
     * id and outcome go through Intrinsics.checkNotNullParameter. outcomeDateTime is passed on as given and may be
     * null.
     */
    public NextBestActionHistory(String id, String outcome, String outcomeDateTime) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        this.id = id;
        this.outcome = outcome;
        this.outcomeDateTime = outcomeDateTime;
    }

    // Bits of seen1 mark the fields present in the decoded input; missing ones get their defaults.
    public NextBestActionHistory(int seen1, String id, String outcome, String outcomeDateTime) {
        // Example: input with id and outcomeDateTime gives seen1 0x01 | 0x04 = 0x05, so only
        // outcome falls back to an empty string.
        if ((seen1 & 0x01) != 0) this.id = id;
        else this.id = "";
        if ((seen1 & 0x02) != 0) this.outcome = outcome;
        else this.outcome = "";
        if ((seen1 & 0x04) != 0) this.outcomeDateTime = outcomeDateTime;
        else this.outcomeDateTime = null;
    }

    public static void writeSelf(NextBestActionHistory self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Both string fields are compared against the empty string that the seen1 constructor uses
        // as their default.
        if (!Intrinsics.areEqual(self.id, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.id);
        }
        if (!Intrinsics.areEqual(self.outcome, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.outcome);
        }
        // null is this field's default, so a null outcomeDateTime is left out unless
        // shouldEncodeElementDefault(serialDesc, 2) returns true.
        if (!Intrinsics.areEqual(self.outcomeDateTime, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.outcomeDateTime);
        }
    }

    /**
     * The byte parameter only keeps this signature apart from the others. The cast picks the
     * three-String constructor, and the defaults given match those of the seen1 constructor.
     */
    private NextBestActionHistory(byte b) {
        this("", "", (String) null);
    }

    public NextBestActionHistory() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise all three fields must match under
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != other) {
            if (((other instanceof NextBestActionHistory))) {
                NextBestActionHistory history = (NextBestActionHistory) other;
                if (Intrinsics.areEqual(id, history.id) &&
                        Intrinsics.areEqual(outcome, history.outcome) &&
                        Intrinsics.areEqual(outcomeDateTime, history.outcomeDateTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = id != null ? id.hashCode() : 0;
        String outcome = this.outcome;
        int i1 = outcome != null ? outcome.hashCode() : 0;
        String outcomeDateTime = this.outcomeDateTime;
        // (i1 + i * 31) * 31 equals (i * 31 + i1) * 31, so id carries the highest weight. Example:
        // id "a" (97), outcome "b" (98) and a null outcomeDateTime give (98 + 97*31)*31 + 0 =
        // 3105*31 = 96255.
        return (i1 + i * 31) * 31 + (outcomeDateTime != null ? outcomeDateTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NextBestActionHistory(id=" + id + ", outcome=" + outcome + ", outcomeDateTime=" + outcomeDateTime + ")";
    }

    public static final class serializer implements GeneratedSerializer<NextBestActionHistory> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // INSTANCE is assigned before this block because its declaration comes first. The
            // count 3 matches the three addElement calls, and true on each marks it optional, so
            // absent elements take the seen1 defaults.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.NextBestActionHistory", INSTANCE, 3);
            serialDesc.addElement("id", true);
            serialDesc.addElement("outcome", true);
            serialDesc.addElement("outcomeDateTime", true);
            DESCRIPTOR = serialDesc;
        }

        private serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position is the element index. Only index 2 is passed through
            // BuiltinSerializersKt.getNullable, matching the one field that may be null.
            return new KSerializer[]{
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public NextBestActionHistory deserialize(Decoder decoder) {
            CompositeDecoder input;
            int i;
            // These placeholders never reach a field when the element is absent: a clear bit makes
            // the seen1 constructor use its default.
            String id = null;
            String outcome = null;

            String outcomeDateTime = null;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            input = decoder.beginStructure(DESCRIPTOR);
            i = 0;
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(DESCRIPTOR);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    break;
                }

                switch (decodeElementIndex) {
                    case 0:
                        id = input.decodeStringElement(DESCRIPTOR, 0);
                        // Each case sets bit 1 << index. A repeated element overwrites the local
                        // and sets the same bit again.
                        i |= 0x01;
                        break;
                    case 1:
                        outcome = input.decodeStringElement(DESCRIPTOR, 1);
                        i |= 0x02;
                        break;
                    case 2:
                        // The value decoded so far is passed as the previous value for index 2.
                        outcomeDateTime = input.decodeNullableSerializableElement(DESCRIPTOR, 2, StringSerializer.INSTANCE, outcomeDateTime);
                        i |= 0x04;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Only reached after DECODE_DONE; an UnknownFieldException skips it.
            input.endStructure(DESCRIPTOR);

            // Example: input with no elements leaves i at 0, which gives the same field values as
            // the no-argument constructor.
            return new NextBestActionHistory(i, id, outcome, outcomeDateTime);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, NextBestActionHistory value) {
            CompositeEncoder output;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            output = encoder.beginStructure(DESCRIPTOR);
            // The element writes that writeSelf makes must fall between this beginStructure and
            // endStructure on the shared DESCRIPTOR.
            NextBestActionHistory.writeSelf(value, output, DESCRIPTOR);
            output.endStructure(DESCRIPTOR);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public so the outer class can create its Companion field while the no-argument
         * constructor stays private.
         */
        public Companion(byte b) {
            this();
        }

        public KSerializer<NextBestActionHistory> serializer() {
            return NextBestActionHistory.serializer.INSTANCE;
        }
    }
}
