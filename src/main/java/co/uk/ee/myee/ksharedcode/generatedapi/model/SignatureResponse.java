/*
 * Models a reply made of two strings, string and signature, both defaulting to "", and converts it
 * with kotlinx.serialization through a nested serializer singleton. The fields are public final,
 * so callers read them directly instead of through accessors. Serialization runs serialize then
 * write$Self, which skips a field equal to "" unless defaults are wanted. Deserialization collects
 * the elements plus a seen mask, and then the mask constructor fills absent fields with "". The
 * element names and indices in the static descriptor are what both directions rely on.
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
 * [SignatureResponse] class.
 */
@Serializable
public final class SignatureResponse {

    /**
     * Shared holder through which callers obtain the serializer.
     */
    public static final Companion Companion = new Companion();

    /**
     * Element 0; readable by callers directly because it is public.
     */
    public final String string;
    public final String signature;

    /**
     * Constructs an instance of [SignatureResponse].
     */
    private SignatureResponse(String string, String signature) {
        // Rejects null for either field, so instances from this constructor always carry two
        // strings.
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.string = string;
        this.signature = signature;
    }

    /**
     * Deserialization constructor: a set bit 0 or bit 1 in seen0 keeps the decoded value, and a
     * clear bit substitutes "". Example: seen0 = 0 yields ("", "") whatever was passed.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    public SignatureResponse(int seen0, String string0, String signature0) {
        this.string = (seen0 & 1) != 0 ? string0 : "";
        this.signature = (seen0 & 2) != 0 ? signature0 : "";
    }

    /**
     * Writes both fields into a structure that serialize has begun; each field is written when
     * non-empty, and an empty one only if shouldEncodeElementDefault returns true.
     */
    @SuppressWarnings({"unused", "UNUSED_PARAMETER"})
    public static void write$Self(
            SignatureResponse self,
            CompositeEncoder compositeEncoder,
            SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");

        if (!Intrinsics.areEqual(self.string, "")
                || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.string);
        }
        if (!Intrinsics.areEqual(self.signature, "")
                || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.signature);
        }
    }

    /**
     * Starts with both fields at "", matching the defaults applied to absent elements.
     */
    public SignatureResponse() {
        this("", "");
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
         * @return KSerializer<SignatureResponse>
         */
        public KSerializer<SignatureResponse> serializer() {
            // Returns the single shared serializer.
            return serializer.INSTANCE;
        }

    }


    /**
     * Performs the reads and writes for SignatureResponse over any Encoder or Decoder, with
     * indices fixed by DESCRIPTOR.
     */
    @SuppressWarnings({"NullChecks", "WhenMissingCase", "RedundantElseInWhen", "unchecked"})
    public static final class serializer implements GeneratedSerializer<SignatureResponse> {

        private static final SerialDescriptor DESCRIPTOR;
        public static final serializer INSTANCE = new serializer();

        // Two plain string serializers, one per element, in index order.
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return (KSerializer<?>[]) PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SignatureResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int index = 0;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String string = null;
            String signature = null;

            int seen;
            // Runs until the decoder reports -1 (DECODE_DONE); elements may come in any order, and
            // a repeated one overwrites the earlier value.
            for (seen = 0; index != -1; ) {
                index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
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
                        // An index outside 0 and 1 ends decoding with an exception, so
                        // endStructure is not reached.
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Example: input with string "abc" and signature "xyz" sets seen to 3, so both values
            // are kept.
            return new SignatureResponse(seen, string, signature);
        }

        @Override
        public void serialize(Encoder encoder, SignatureResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            SignatureResponse.write$Self(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        private serializer() {
        }

        static {
            // Registers "string" at index 0 and "signature" at index 1; write$Self and deserialize
            // use the same numbers.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.SignatureResponse", (GeneratedSerializer<?>) INSTANCE, 2);
            descriptor.addElement("string", false);
            descriptor.addElement("signature", false);
            DESCRIPTOR = (SerialDescriptor) descriptor;
        }
    }


    /**
     * Computes 31 * hash(string) + hash(signature), with null treated as 0, keeping equal objects'
     * hashes equal.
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

    /**
     * True for the same reference, or for another SignatureResponse whose two fields are equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SignatureResponse) {
                SignatureResponse that = (SignatureResponse) other;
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

    public String toString() {
        return "SignatureResponse(string=" + this.string + ", signature=" + this.signature + ")";
    }
}
