/*
 * Holds a pair of strings, string and signature, and converts it to and from any
 * kotlinx.serialization format through a nested serializer singleton. Serializing runs serialize
 * then write$Self, which writes each field as element 0 or 1 and skips a field equal to its empty
 * default unless the encoder asks for defaults. Deserializing reads elements into locals and
 * records which ones arrived in a bit mask. It then hands the mask and values to the public mask
 * constructor, which fills absent fields with the empty string. The descriptor is built once in a
 * static block and fixes the element names and indices that both directions share.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * [Signature] class.
 */
@Serializable
public final class Signature {

    /**
     * Single shared holder, so callers reach the serializer as Signature.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Serialized as element 0; the empty string counts as its default when encoding and when
     * decoding.
     */
    private final String string;
    private final String signature;

    /**
     * Constructs an instance of [Signature].
     */
    private Signature(String string, String signature) {
        // Rejects null for either field, so an instance built through this constructor holds two
        // non-null strings.
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.string = string;
        this.signature = signature;
    }

    /**
     * Used by the deserializer: bit 0 of seen0 means element 0 was read and bit 1 means element 1
     * was; a clear bit substitutes "". Example: seen0 = 2 gives string "" and signature =
     * signature0. Unlike the private constructor, it does no null check.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    public Signature(int seen0, String string0, String signature0) {
        this.string = (seen0 & 1) != 0 ? string0 : "";
        this.signature = (seen0 & 2) != 0 ? signature0 : "";
    }

    /**
     * Writes into a structure that serialize has already begun and ends afterwards. A field is
     * emitted when it differs from "" or when shouldEncodeElementDefault requests defaults, so
     * with default settings ("", "x") writes only element 1.
     */
    @SuppressWarnings({"unused", "UNUSED_PARAMETER"})
    public static void write$Self(
            Signature self,
            CompositeEncoder compositeEncoder,
            SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");

        if (!Intrinsics.areEqual(self.string, "")
                || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.string);
        }
        if (!Intrinsics.areEqual(self.signature, "")
                || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.signature);
        }
    }

    /**
     * Both fields start as the same empty defaults the deserializer uses for absent elements.
     */
    public Signature() {
        this("", "");
    }

    /**
     * Value equality: true for the same reference, or for another Signature whose two fields match
     * under Intrinsics.areEqual, which also treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Signature) {
                Signature that = (Signature) other;
                if (Intrinsics.areEqual(this.string, that.string) && Intrinsics
                        .areEqual(this.signature, that.signature)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Companion object
     */
    @SuppressWarnings("MissingOnNullMethod")
    public static final class Companion {
        private Companion() {
        }

        /**
         * serializer
         * @return KSerializer<Signature>
         */
        public KSerializer<Signature> serializer() {
            // Returns the one shared serializer rather than creating a new one.
            return serializer.INSTANCE;
        }

    }


    /**
     * Performs the format-independent reads and writes for Signature; childSerializers lists the
     * per-element serializers in element index order.
     */
    @SuppressWarnings({"NullChecks", "WhenMissingCase", "RedundantElseInWhen", "unchecked"})
    public static final class serializer implements GeneratedSerializer<Signature> {

        private static final SerialDescriptor DESCRIPTOR;
        public static final serializer INSTANCE = new serializer();

        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Signature deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int index = 0;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // These stay null until their element is read; the seen mask, not the null, tells the
            // constructor whether to substitute "".
            String string = null;
            String signature = null;

            int seen;
            // Reads elements in whatever order the decoder yields them until it returns DECODE_DONE. The
            // continue ends the loop because the condition is checked next. A repeated element
            // overwrites the earlier value.
            for (seen = 0; index != CompositeDecoder.DECODE_DONE; ) {
                index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        continue;
                    case 0:
                        string = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        signature = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than 0, 1 or DECODE_DONE aborts decoding here, before
                        // endStructure runs.
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Example: input holding only signature "abc" leaves seen = 2, so the result is
            // Signature(string=, signature=abc).
            return new Signature(seen, string, signature);
        }

        @Override
        public void serialize(Encoder encoder, Signature value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Signature.write$Self(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        private serializer() {
        }

        static {
            // Names and indices here must match write$Self and deserialize: "string" is index 0
            // and "signature" is index 1; the 2 gives the element count.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.Signature", (GeneratedSerializer<?>) INSTANCE, 2);
            descriptor.addElement("string", false);
            descriptor.addElement("signature", false);
            DESCRIPTOR = (SerialDescriptor) descriptor;
        }
    }


    /**
     * Computes 31 * hash(string) + hash(signature), with null counted as 0, so objects that are
     * equal by equals get equal hashes. Example: ("", "") gives 0.
     */
    public int hashCode() {
        String value = this.string;
        int signatureHash = 0;
        int stringHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.signature;
        if (value != null) {
            signatureHash = value.hashCode();
        }

        return stringHash + signatureHash;
    }
    public String toString() {
        // Prints the raw values; an empty field shows as nothing after its equals sign.
        return "Signature(string=" + this.string + ", signature=" + this.signature + ")";
    }
}
