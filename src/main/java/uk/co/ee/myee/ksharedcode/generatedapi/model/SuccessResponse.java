/*
 * Holds a status code and a status message, and converts them to and from kotlinx.serialization
 * formats. Decoding runs through serializer.deserialize, which collects elements and records each
 * one it sees in a bit mask. It then passes that mask to the mask constructor, which fills any
 * missing field with its default: Long.MIN_VALUE for the code and "" for the message. Encoding
 * runs through serializer.serialize, which opens the structure and delegates to the static write
 * method so that default values are left out unless the format asks for them. Both directions
 * share one descriptor, built once in the serializer's static block.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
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

@Serializable
public final class SuccessResponse {
    /**
     * Static handle through which callers get the shared serializer instance by calling
     * serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final long statusCode;
    private final String statusMessage;

    public static final class serializer implements GeneratedSerializer<SuccessResponse> {
        public static final serializer INSTANCE = new serializer();
        /**
         * Built once in the static initializer below, whose element order fixes index 0 for
         * statusCode and index 1 for statusMessage, as used by deserialize, write and
         * childSerializers.
         */
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // The last argument is the element count and must match the two addElement calls.
            // Passing true to addElement marks an element optional, so input missing either key
            // still decodes.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.SuccessResponse", (GeneratedSerializer) INSTANCE, 2);
            descriptorBuilder.addElement("statusCode", true);
            descriptorBuilder.addElement("statusMessage", true);
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Entries follow descriptor index order: index 0 is the long code and index 1 is the
         * string message.
         */
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) LongSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE};
        }

        public final SuccessResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            // These start as placeholders; the mask constructor uses only those whose bit is set
            // in i.
            String str = null;
            long j = 0;
            int i = 0;
            while (true) {
                int nextIndex = reader.decodeElementIndex(descriptor);
                // Index DECODE_DONE ends the structure. A repeated index overwrites the earlier value, and
                // its mask bit stays set. Any index other than 0 or 1 throws.
                if (nextIndex == CompositeDecoder.DECODE_DONE) {
                    reader.endStructure(descriptor);
                    // For example, input holding only statusMessage "ok" leaves i = 2, so the
                    // result has statusCode Long.MIN_VALUE and statusMessage "ok".
                    return new SuccessResponse(i, j, str);
                } else if (nextIndex == 0) {
                    j = reader.decodeLongElement(descriptor, 0);
                    i |= 1;
                } else if (nextIndex == 1) {
                    str = reader.decodeStringElement(descriptor, 1);
                    i |= 2;
                } else {
                    throw new UnknownFieldException(nextIndex);
                }
            }
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SuccessResponse successResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(successResponse, "value");
            SerialDescriptor descriptor = serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            // write does the element-level encoding, so beginStructure must run before it and
            // endStructure after it.
            SuccessResponse.write(successResponse, writer, descriptor);
            writer.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the singleton, so every caller shares one serializer and one descriptor.
         */
        public final KSerializer<SuccessResponse> serializer() {
            return serializer.INSTANCE;
        }
    }

    private SuccessResponse(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "statusMessage");
        this.statusCode = Long.MIN_VALUE;
        this.statusMessage = str;
    }

    /**
     * Mask constructor used by deserialize. Bit value 1 keeps j for statusCode and bit value 2
     * keeps str for statusMessage, and a clear bit gives the default. With i = 3 both arguments
     * are kept; with i = 0 the result equals new SuccessResponse(). str is not null-checked here.
     */
    public SuccessResponse(int i, long j, String str) {
        if ((i & 1) != 0) {
            this.statusCode = j;
        } else {
            this.statusCode = Long.MIN_VALUE;
        }
        if ((i & 2) != 0) {
            this.statusMessage = str;
        } else {
            this.statusMessage = "";
        }
    }

    public static final void write(SuccessResponse successResponse, CompositeEncoder elementWriter, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(successResponse, "self");
        Intrinsics.checkNotNullParameter(elementWriter, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // A field still at its default is written only when shouldEncodeElementDefault returns true for this
        // descriptor. Otherwise it is omitted, and the mask constructor restores the same default
        // when reading it back.
        if (successResponse.statusCode != Long.MIN_VALUE || elementWriter.shouldEncodeElementDefault(serialDescriptor, 0)) {
            elementWriter.encodeLongElement(serialDescriptor, 0, successResponse.statusCode);
        }
        if ((true ^ Intrinsics.areEqual((Object) successResponse.statusMessage, (Object) "")) || elementWriter.shouldEncodeElementDefault(serialDescriptor, 1)) {
            elementWriter.encodeStringElement(serialDescriptor, 1, successResponse.statusMessage);
        }
    }

    private SuccessResponse(byte b) {
        this(Long.MIN_VALUE, "");
    }

    /**
     * Gives statusCode Long.MIN_VALUE and statusMessage "", the same defaults that write omits and
     * the mask constructor restores.
     */
    public SuccessResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessResponse) {
                SuccessResponse successResponse = (SuccessResponse) obj;
                // Both fields must match; the message is compared with Intrinsics.areEqual, which
                // also treats two nulls as equal.
                if (this.statusCode == successResponse.statusCode) {
                    if (Intrinsics.areEqual((Object) this.statusMessage, (Object) successResponse.statusMessage)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.statusCode;
        // Folds the 64-bit code into 32 bits by XORing its two halves. For the default
        // Long.MIN_VALUE this gives Integer.MIN_VALUE, which stays Integer.MIN_VALUE after the
        // overflowing multiply by 31. Adding "".hashCode(), which is 0, leaves it unchanged.
        int i = (int) (j ^ (j >>> 32));
        String str = this.statusMessage;
        return (i * 31) + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("SuccessResponse(statusCode=").append(this.statusCode).append(", statusMessage=").append(this.statusMessage).append(")").toString();
    }
}
