/*
 * Carries a required string and an optional partnerId, and converts them to and from
 * kotlinx.serialization formats through a nested serializer singleton. string defaults to "" and
 * partnerId to null, and both directions honour those defaults. write$Self omits a field equal to
 * its default unless the encoder asks for defaults. deserialize records which elements arrived in
 * a bit mask so the mask constructor can fill in the rest. partnerId goes through a nullable
 * string serializer, so a null can be written explicitly as element 1.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * [SignatureRequest] class.
 */
@Serializable
public final class SignatureRequest {

    public static final Companion Companion = new Companion();

    /**
     * Element 0; non-null when built through the private constructor.
     */
    private final String string;
    /**
     * Element 1 and the only nullable field; null is its default and means no partner id was
     * given.
     */
    private final String partnerId;

    /**
     * Constructs an instance of [SignatureRequest].
     *
     * @param partnerId The optional partner id.
     */
    private SignatureRequest(String string, String partnerId) {
        // Only string is checked; partnerId may be null.
        Intrinsics.checkNotNullParameter(string, "string");
        this.string = string;
        this.partnerId = partnerId;
    }

    /**
     * Deserialization constructor: bit 0 of seen0 keeps string0, otherwise ""; bit 1 keeps
     * partnerId0, otherwise null. Example: seen0 = 1 yields a null partnerId even if partnerId0
     * held a value.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    public SignatureRequest(int seen0, String string0, String partnerId0) {
        this.string = (seen0 & 1) != 0 ? string0 : "";
        this.partnerId = (seen0 & 2) != 0 ? partnerId0 : null;
    }

    /**
     * Writes into a structure that serialize has already begun. partnerId goes through
     * encodeNullableSerializableElement with StringSerializer, so when defaults are requested a
     * null is written as an explicit null rather than dropped.
     */
    @SuppressWarnings({"unused", "UNUSED_PARAMETER"})
    public static void write$Self(
            SignatureRequest self,
            CompositeEncoder compositeEncoder,
            SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");

        if (!Intrinsics.areEqual(self.string, "")
                || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.string);
        }
        // A non-null partnerId is always written; a null one only when the encoder asks for
        // defaults.
        if (!Intrinsics.areEqual(self.partnerId, null)
                || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeNullableSerializableElement(
                    serialDescriptor,
                    1,
                    StringSerializer.INSTANCE,
                    self.partnerId
            );
        }
    }

    /**
     * Default-argument bridge: bit 0 of mask means string was not supplied and is replaced by "",
     * and partnerId is null in every case. Example: "abc" with mask 0 gives ("abc", null).
     */
    public SignatureRequest(String string, int mask) {
        this((mask & 1) != 0 ? "" : string, null);
    }
    /**
     * Mask 3 sets bit 0, so the null string is swapped for "" before the private constructor's
     * null check runs, giving ("", null).
     */
    public SignatureRequest() {
        this(null, 3);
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
         * @return KSerializer<SignatureRequest>
         */
        public KSerializer<SignatureRequest> serializer() {
            // Returns the shared serializer singleton.
            return serializer.INSTANCE;
        }

    }


    /**
     * Performs the format-independent reads and writes for SignatureRequest, using element indices
     * fixed by DESCRIPTOR.
     */
    @SuppressWarnings({"NullChecks", "WhenMissingCase", "RedundantElseInWhen", "unchecked"})
    public static final class serializer implements GeneratedSerializer<SignatureRequest> {

        private static final SerialDescriptor DESCRIPTOR;
        public static final serializer INSTANCE = new serializer();

        // Serializers in element index order; getNullable wraps element 1 so that partnerId
        // accepts null.
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return (KSerializer<?>[]) PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SignatureRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int index = 0;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String string = null;
            String partnerId = null;

            int seen;
            // The loop runs until decodeElementIndex reports -1, which is DECODE_DONE. Elements
            // may come in any order, and a field seen twice keeps its last value.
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
                        // Passes the current partnerId as the previous value. A null in the input
                        // leaves partnerId null but still sets bit 1, so the decoded null is kept.
                        partnerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, partnerId);
                        seen |= 2;
                        break;
                    default:
                        // An index outside 0 and 1 stops decoding before endStructure.
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Example: input holding only string "abc" gives seen = 1, producing
            // SignatureRequest(string=abc, partnerId=null).
            return new SignatureRequest(seen, string, partnerId);
        }

        @Override
        public void serialize(Encoder encoder, SignatureRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            SignatureRequest.write$Self(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        private serializer() {
        }

        static {
            // "string" is registered as index 0 and "partnerId" as index 1; these must line up
            // with write$Self and deserialize.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.SignatureRequest", (GeneratedSerializer<?>) INSTANCE, 2);
            descriptor.addElement("string", false);
            descriptor.addElement("partnerId", false);
            DESCRIPTOR = (SerialDescriptor) descriptor;
        }
    }


    /**
     * Computes 31 * hash(string) + hash(partnerId), with null as 0. Example: ("", null) hashes to
     * 0, consistent with equals.
     */
    public int hashCode() {
        String value = this.string;
        int partnerIdHash = 0;
        int stringHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.partnerId;
        if (value != null)
            partnerIdHash = value.hashCode();

        return stringHash + partnerIdHash;
    }

    /**
     * True for the same reference, or for another SignatureRequest whose fields match; a null
     * partnerId on both sides counts as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SignatureRequest) {
                SignatureRequest that = (SignatureRequest) other;
                if (Intrinsics.areEqual(this.string, that.string)
                        && Intrinsics.areEqual(this.partnerId, that.partnerId)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    public String toString() {
        return "SignatureRequest(string=" + this.string + ", partnerId=" + this.partnerId + ")";
    }
}
