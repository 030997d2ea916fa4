/*
 * Carries three strings, partner, brand and faceValueGbp, and converts them to and from
 * kotlinx.serialization form. Callers build a request through the checked three-argument
 * constructor. serializer.serialize then opens a structure and runs the static asInterface writer,
 * which leaves out fields equal to "" unless the encoder wants defaults. serializer.deserialize
 * reads elements in any order, records which of indices 0 to 2 appeared as bits 1, 2 and 4, and
 * passes that mask to the seen constructor, which fills gaps with "". The writer, the reader and
 * childSerializers all address fields by the descriptor indices set in the static block.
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
public final class BuyVoucherRequest {
    /**
     * Element 0. Being private, it is reachable from outside this class only through
     * serialization, equals, hashCode and toString.
     */
    private final String partner;
    /**
     * Element 1, with "" as its default.
     */
    private final String brand;
    /**
     * Element 2. It is kept as a string, and nothing here parses it.
     */
    private final String faceValueGbp;

    /**
     * Every field is empty, matching the seen constructor's fallbacks, so this instance equals a
     * request decoded from an empty object.
     */
    public BuyVoucherRequest() {
        this("", "", "");
    }

    /**
     * Constructor for callers building a request. Each argument goes through
     * Intrinsics.checkNotNullParameter with its name, a step the seen constructor does
     * not take.
     */
    public BuyVoucherRequest(String partner, String brand, String faceValueGbp) {
        Intrinsics.checkNotNullParameter(partner, "partner");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(faceValueGbp, "faceValueGbp");
        this.partner = partner;
        this.brand = brand;
        this.faceValueGbp = faceValueGbp;
    }

    // Used by the deserializer; each bit in seen marks a field that was present in the input.
    public BuyVoucherRequest(int seen, String partner, String brand, String faceValueGbp) {
        // Example: a mask of 5 (bits 1 and 4) keeps partner and faceValueGbp from the input and
        // sets brand to "".
        if ((seen & 1) != 0) {
            this.partner = partner;
        } else {
            this.partner = "";
        }

        if ((seen & 2) != 0) {
            this.brand = brand;
        } else {
            this.brand = "";
        }

        if ((seen & 4) != 0) {
            this.faceValueGbp = faceValueGbp;
        } else {
            this.faceValueGbp = "";
        }
    }

    /**
     * The shared instance through which callers reach serializer() without naming the nested
     * class.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Field writer used by serialize. Each field is written when
     * Intrinsics.areEqual does not match it to "", or when
     * output.shouldEncodeElementDefault is true. An empty field left out is restored as "" on decode,
     * so the decoded request is the same either way.
     */
    public static final void asInterface(BuyVoucherRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // All three arguments are checked before any element is written, so a null argument throws
        // before anything reaches the output.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Example: partner "" with brand and faceValueGbp set and defaults off writes only indices
        // 1 and 2.
        if (!Intrinsics.areEqual((Object)self.partner, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.partner);
        }

        if (!Intrinsics.areEqual((Object)self.brand, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.brand);
        }

        if (!Intrinsics.areEqual((Object)self.faceValueGbp, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.faceValueGbp);
        }

    }

    @Override
    public boolean equals(Object other) {
        // Compares partner, brand and faceValueGbp in that order and returns false at the first
        // mismatch. hashCode reads the same fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof BuyVoucherRequest)) {
            return false;
        } else {
            BuyVoucherRequest request = (BuyVoucherRequest)other;
            if (!Intrinsics.areEqual((Object)this.partner, (Object)request.partner)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.brand, (Object)request.brand)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.faceValueGbp, (Object)request.faceValueGbp)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as (hash(partner) * 31 + hash(brand)) * 31 + hash(faceValueGbp),
        // using 0 for null.
        int result = this.partner != null ? this.partner.hashCode() : 0;
        result = result * 31 + (this.brand != null ? this.brand.hashCode() : 0);
        result = result * 31 + (this.faceValueGbp != null ? this.faceValueGbp.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all three fields under their own names. faceValueGbp appears exactly as stored.
        return "BuyVoucherRequest(partner=" + this.partner + ", brand=" + this.brand + ", faceValueGbp=" + this.faceValueGbp + ")";
    }

    public static final class Companion {

        public final KSerializer<BuyVoucherRequest> serializer() {
            return BuyVoucherRequest.serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final class serializer implements GeneratedSerializer<BuyVoucherRequest> {
        /**
         * This initializer runs before the static block, so the descriptor can refer to INSTANCE.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDescriptor;

        static {
            // The true flag marks each of the three elements as optional, so input may leave out
            // any of them.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.BuyVoucherRequest", (GeneratedSerializer)INSTANCE, 3);
            builder.addElement("partner", true);
            builder.addElement("brand", true);
            builder.addElement("faceValueGbp", true);
            serialDescriptor = builder;
        }

        private serializer() {
        }

        @Override
        public void serialize(Encoder encoder, BuyVoucherRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = serialDescriptor;
            // The writer must run between beginStructure and endStructure.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BuyVoucherRequest.asInterface(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public BuyVoucherRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = serialDescriptor;
            // These start as null. The bit mask decides whether the constructor keeps them.
            String partner = null;
            String brand = null;
            String faceValueGbp = null;
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            readLoop:
            while (true) {
                // DECODE_DONE ends the loop. A field seen twice keeps the last value, and an index outside
                // 0 to 2 throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        break readLoop;
                    case 0:
                        // Setting bit 1 is what makes the constructor keep this value rather than
                        // fall back to "".
                        partner = input.decodeStringElement(serialDesc, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        brand = input.decodeStringElement(serialDesc, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        faceValueGbp = input.decodeStringElement(serialDesc, 2);
                        bitMask |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Reached only when the loop ends through DECODE_DONE.
            input.endStructure(serialDesc);
            // The mask is passed first so the constructor can tell a field that was read in from
            // one that was absent.
            return new BuyVoucherRequest(bitMask, partner, brand, faceValueGbp);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer per descriptor index, in the same order, and none is wrapped
            // as nullable.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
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
