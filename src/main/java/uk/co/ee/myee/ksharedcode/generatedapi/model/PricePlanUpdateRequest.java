/*
 * Models a request holding one priceplan string, and supplies the kotlinx.serialization serializer
 * that turns it into an encoded structure and back. Companion.serializer returns the single
 * serializer instance. Its serialize opens a structure, hands field output to the static write
 * method, then closes the structure. Its deserialize reads element indices and builds the object
 * through the int-mask constructor. Because the descriptor marks priceplan as optional, an absent
 * field and an empty string both read back as "". equals, hashCode and toString depend only on
 * priceplan.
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
public final class PricePlanUpdateRequest {

    /**
     * Single shared Companion, built through its byte-taking constructor, which only delegates to
     * the private no-argument one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String priceplan;

    /**
     * Only the public no-argument constructor reaches this private constructor, and it stores "".
     * That is the same default that the mask constructor and write treat as the value to leave
     * out.
     */
    private PricePlanUpdateRequest(byte b) {
        this("");
    }

    public PricePlanUpdateRequest() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<PricePlanUpdateRequest> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * checkNotNullParameter throws on null, so every object built through this constructor holds a
     * non-null priceplan.
     */
    public PricePlanUpdateRequest(String priceplan) {
        Intrinsics.checkNotNullParameter(priceplan, "priceplan");
        this.priceplan = priceplan;
    }

    /**
     * Bit 0 of i records whether deserialize read priceplan. With i = 1 and str "X", priceplan
     * becomes "X". With i = 0, str is ignored and "" is stored.
     */
    public PricePlanUpdateRequest(int i, String str) {
        if ((i & 1) != 0) {
            this.priceplan = str;
        } else {
            this.priceplan = "";
        }
    }

    public static final class serializer implements GeneratedSerializer<PricePlanUpdateRequest> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * below is constructed with it.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // The descriptor has a single element, priceplan, at index 0. The true flag marks it
            // optional, which is why deserialize accepts input that lacks it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PricePlanUpdateRequest", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("priceplan", true);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        private serializer() {
        }

        public final KSerializer<?>[] childSerializers() {
            // Holds one serializer for each descriptor element, in index order; the only element
            // is a String.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public final void serialize(Encoder encoder, PricePlanUpdateRequest pricePlanUpdateRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pricePlanUpdateRequest, "value");
            SerialDescriptor serialDescriptor = DESCRIPTOR;
            // write has to run after this structure is opened and before the endStructure call that
            // closes it.
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            PricePlanUpdateRequest.write(pricePlanUpdateRequest, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        public final PricePlanUpdateRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = DESCRIPTOR;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int i = 0;
            String str = null;
            while (true) {
                // The loop reads until the decoder returns DECODE_DONE. Index 0 reads priceplan and sets
                // the mask. A payload without priceplan still builds an object, with "". Any other
                // index stops decoding with UnknownFieldException.
                int asInterface = beginStructure.decodeElementIndex(serialDescriptor);
                if (asInterface == CompositeDecoder.DECODE_DONE) {
                    beginStructure.endStructure(serialDescriptor);
                    return new PricePlanUpdateRequest(i, str);
                } else if (asInterface == 0) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i = 1;
                } else {
                    throw new UnknownFieldException(asInterface);
                }
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two requests are equal exactly when their priceplan values are equal, which matches
            // hashCode below.
            return (obj instanceof PricePlanUpdateRequest) && Intrinsics.areEqual((Object) this.priceplan, (Object) ((PricePlanUpdateRequest) obj).priceplan);
        }
        return true;
    }

    public final int hashCode() {
        String str = this.priceplan;
        // The hash is priceplan's own hash, so equal requests hash alike; an empty priceplan gives
        // 0.
        return str != null ? str.hashCode() : 0;
    }

    public final String toString() {
        return "PricePlanUpdateRequest(priceplan=" + this.priceplan + ")";
    }

    /**
     * Writes the fields into a composite encoder that is already open. serialize passes the same
     * DESCRIPTOR it opened the structure with, and element index 0 is resolved against it.
     */
    public static final void write(PricePlanUpdateRequest pricePlanUpdateRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(pricePlanUpdateRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // priceplan is skipped when Intrinsics.areEqual matches it against "", unless shouldEncodeElementDefault on the
        // encoder returns true for this descriptor. A skipped value reads back as "" through the
        // mask constructor.
        if (!Intrinsics.areEqual((Object) pricePlanUpdateRequest.priceplan, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, pricePlanUpdateRequest.priceplan);
        }
    }
}
