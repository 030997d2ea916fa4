/*
 * Holds a code and message string pair and converts it to and from kotlinx.serialization formats
 * through the nested serializer object. serialize opens a structure and lets writeSelf emit each
 * string, skipping one equal to its empty-string default unless the encoder asks for defaults.
 * deserialize reads the elements "code" and "message" in any order and tracks which ones appeared
 * in a bit mask. The three-argument constructor then fills each missing field with an empty string
 * rather than null.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class FailureResponse {
    /**
     * Shared Companion instance; its serializer() returns the single serializer INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String code;
    private final String message;

    public FailureResponse() {
        this((byte) 0);
    }

    /**
     * Each argument goes through Kotlin's null-parameter check, which throws before any field is
     * assigned if code or message is null.
     */
    private FailureResponse(String code2, String message2) {
        Intrinsics.checkNotNullParameter(code2, "code");
        Intrinsics.checkNotNullParameter(message2, "message");
        this.code = code2;
        this.message = message2;
    }

    /**
     * The byte argument is ignored and only separates this signature; it delegates with empty
     * strings, the same defaults writeSelf compares against.
     */
    private FailureResponse(byte b) {
        this("", "");
    }

    // Used by the serializer: bit 0 and bit 1 of seen mark which fields were present in the input.
    public FailureResponse(int seen, String code2, String message2) {
        // Example: input carrying only code "E1" yields seen = 1, so code = "E1" and message = ""
        // regardless of message2.
        if ((seen & 1) != 0) {
            this.code = code2;
        } else {
            this.code = "";
        }
        if ((seen & 2) != 0) {
            this.message = message2;
        } else {
            this.message = "";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<FailureResponse> serializer() {
            return serializer.INSTANCE;
        }
    }

    public static final void writeSelf(FailureResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The comparison is with "" because empty is this field's default. encodeStringElement
        // writes a plain non-nullable string, unlike the nullable element calls in the other
        // model.
        if (!Intrinsics.areEqual(self.code, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.code);
        }
        if (!Intrinsics.areEqual(self.message, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.message);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FailureResponse) {
                FailureResponse response = (FailureResponse) other;
                // Null-safe equality on both strings; the same object short-circuits to true
                // above.
                if (Intrinsics.areEqual((Object) code, (Object) response.code)
                        && Intrinsics.areEqual((Object) message, (Object) response.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.code;
        int result = code != null ? code.hashCode() : 0;
        String message = this.message;
        // Computes 31 * hash(code) + hash(message); for two empty strings that is 31 * 0 + 0 = 0,
        // because "".hashCode() is 0.
        return result * 31 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("FailureResponse(code=").append(code).append(", message=")
                .append(message).append(")").toString();
    }

    public static final class serializer implements GeneratedSerializer<FailureResponse> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            serializer serializer = new serializer();
            INSTANCE = serializer;
            // Element names here are lowercase. Each element is flagged optional, so input may
            // omit it. Indexes 0 and 1 must line up with writeSelf and deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.FailureResponse", (GeneratedSerializer) serializer, 2);
            generatedDescriptor.addElement("code", true);
            generatedDescriptor.addElement("message", true);
            descriptor = generatedDescriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Non-nullable String serializers in index order, matching the encodeStringElement and
            // decodeStringElement calls used for both elements.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final FailureResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String code = null;
            String message = null;
            int seen = 0;
            // The loop stops at DECODE_DONE. Index 0 or 1 sets its bit in seen, and any other index throws
            // UnknownFieldException before endStructure runs.
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                if (index == 0) {
                    // Reads the string at index 0. If the element appears twice, the local is
                    // overwritten and the later value wins.
                    code = input.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    message = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                }
            }

            input.endStructure(serialDesc);
            // seen decides which decoded strings are kept; unseen fields become empty strings.
            return new FailureResponse(seen, code, message);
        }

        @Override
        public final void serialize(Encoder encoder, FailureResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf writes into the composite encoder opened above, so endStructure must
            // follow it to close the structure.
            FailureResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
