/*
 * Models a record of four strings (code, recommendationType, offerId and ranking) and supplies its
 * kotlinx.serialization serializer. Companion.serializer returns the single serializer instance.
 * serialize opens a structure, hands field output to the static write method, and closes it.
 * deserialize collects whatever element indices the decoder reports and tracks them in a bit mask;
 * the int-mask constructor then fills each missing field with "". Every descriptor element is
 * optional, so any subset of fields may be absent from input. equals, hashCode and toString use
 * all four fields in declaration order.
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
public final class PricePlans {
    public static final Companion Companion = new Companion((byte) 0);
    private final String code;
    private final String recommendationType;
    private final String offerId;
    private final String ranking;

    /**
     * This private constructor rejects a null for each field through checkNotNullParameter. In
     * this class only the byte-taking constructor calls it.
     */
    private PricePlans(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "code");
        Intrinsics.checkNotNullParameter(str2, "recommendationType");
        Intrinsics.checkNotNullParameter(str3, "offerId");
        Intrinsics.checkNotNullParameter(str4, "ranking");
        this.code = str;
        this.recommendationType = str2;
        this.offerId = str3;
        this.ranking = str4;
    }

    /**
     * Each mask bit stands for one field: 1 for code, 2 for recommendationType, 4 for offerId and
     * 8 for ranking. For example, i = 5 (1 | 4) keeps code and offerId and stores "" for the other
     * two, whatever str2 and str4 hold.
     */
    public PricePlans(int i, String str, String str2, String str3, String str4) {
        if ((i & 1) != 0) {
            this.code = str;
        } else {
            this.code = "";
        }
        if ((i & 2) != 0) {
            this.recommendationType = str2;
        } else {
            this.recommendationType = "";
        }
        if ((i & 4) != 0) {
            this.offerId = str3;
        } else {
            this.offerId = "";
        }
        if ((i & 8) != 0) {
            this.ranking = str4;
        } else {
            this.ranking = "";
        }
    }

    /**
     * Sets all four fields to "", which is the value write leaves out, so a default object encodes
     * with no fields at all.
     */
    private PricePlans(byte b) {
        this("", "", "", "");
    }

    public PricePlans() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<PricePlans> serializer() {
            return serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<PricePlans> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // The element indices 0 to 3 here are the positions used by the mask bits, by
            // deserialize and by write. The true flags make every element optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PricePlans", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("code", true);
            pluginGeneratedSerialDescriptor.addElement("recommendationType", true);
            pluginGeneratedSerialDescriptor.addElement("offerId", true);
            pluginGeneratedSerialDescriptor.addElement("ranking", true);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        private serializer() {
        }

        public final KSerializer<?>[] childSerializers() {
            // Holds one serializer for each element, in index order; all four are the String
            // serializer.
            StringSerializer asInterface = StringSerializer.INSTANCE;
            return new KSerializer[]{asInterface, asInterface, asInterface, asInterface};
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public final void serialize(Encoder encoder, PricePlans pricePlans) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pricePlans, "value");
            SerialDescriptor serialDescriptor = DESCRIPTOR;
            // write has to run after this structure is opened and before the endStructure call that
            // closes it.
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            PricePlans.write(pricePlans, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        public final PricePlans deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = DESCRIPTOR;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // These accumulators start as null. Any field the decoder never reports keeps a clear
            // mask bit, so the constructor ignores its null and stores "".
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            // Bits are merged with OR, so the mask only gains bits; if an index repeats, its value
            // is overwritten and its bit stays set. For example, indices 0 and then 3 give i = 1 |
            // 8 = 9.
            int i = 0;
            while (true) {
                int asInterface = beginStructure.decodeElementIndex(serialDescriptor);
                // DECODE_DONE ends the structure, and the collected mask decides which fields fall back to
                // "".
                if (asInterface == CompositeDecoder.DECODE_DONE) {
                    beginStructure.endStructure(serialDescriptor);
                    return new PricePlans(i, str, str2, str3, str4);
                } else if (asInterface == 0) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else if (asInterface == 1) {
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                } else if (asInterface == 2) {
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                } else if (asInterface == 3) {
                    str4 = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                } else {
                    // An index outside 0 to 3 aborts decoding with UnknownFieldException carrying
                    // that index.
                    throw new UnknownFieldException(asInterface);
                }
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PricePlans)) {
            return false;
        }
        PricePlans pricePlans = (PricePlans) obj;
        // Fields are compared through Intrinsics.areEqual in declaration order, and the comparison stops at the
        // first mismatch.
        return Intrinsics.areEqual((Object) this.code, (Object) pricePlans.code) && Intrinsics.areEqual((Object) this.recommendationType, (Object) pricePlans.recommendationType) && Intrinsics.areEqual((Object) this.offerId, (Object) pricePlans.offerId) && Intrinsics.areEqual((Object) this.ranking, (Object) pricePlans.ranking);
    }

    public final int hashCode() {
        String str = this.code;
        int i = 0;
        // The hash folds the fields in declaration order with multiplier 31: ((h(code)·31 +
        // h(recommendationType))·31 + h(offerId))·31 + h(ranking). Int arithmetic wraps on
        // overflow. With all fields "" each term is 0, so the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.recommendationType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.offerId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.ranking;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        return "PricePlans(code=" + this.code + ", recommendationType=" + this.recommendationType + ", offerId=" + this.offerId + ", ranking=" + this.ranking + ")";
    }

    /**
     * Writes the fields into a composite encoder that is already open, in index order 0 to 3.
     * serialize passes the same DESCRIPTOR it opened the structure with, so the indices resolve
     * against the four declared elements.
     */
    public static final void write(PricePlans pricePlans, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(pricePlans, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Each field is written only when Intrinsics.areEqual does not match it to "", or when shouldEncodeElementDefault on
        // the encoder returns true for this descriptor. Omitted fields read back as "" through the
        // mask constructor, so a default and an explicit empty value decode the same way.
        if (!Intrinsics.areEqual((Object) pricePlans.code, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, pricePlans.code);
        }
        if (!Intrinsics.areEqual((Object) pricePlans.recommendationType, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, pricePlans.recommendationType);
        }
        if (!Intrinsics.areEqual((Object) pricePlans.offerId, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, pricePlans.offerId);
        }
        if (!Intrinsics.areEqual((Object) pricePlans.ranking, (Object) "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, pricePlans.ranking);
        }
    }
}
