/*
 * Holds a balance summary (three amount strings, a completeness flag, a list of per-partner
 * balances and a list of links) and converts it to and from kotlinx.serialization formats.
 * Decoding runs through serializer.deserialize. It reads elements in whatever order the decoder
 * yields them, records each one it sees as a bit in a mask, and passes the values and the mask to
 * the public mask constructor, which fills every clear bit with an empty string, false or an empty
 * list. Encoding runs through serializer.serialize, which opens a structure and calls write$Self.
 * That method skips each field still equal to its default unless the encoder asks for defaults.
 * The descriptor built in the nested class's static block fixes element indexes 0 to 5, which both
 * directions and the mask bits share.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class PartnerBalanceResponse {
    /**
     * Gives static access to the serializer singleton; the byte argument exists only to reach the
     * public constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);
    public final String totalBalanceGbp;
    public final String totalEarnedOverallGbp;
    /**
     * This field and links are private with no getter here, so they are read only by equals,
     * hashCode, toString and write$Self.
     */
    private final String totalPendingBalanceGbp;
    public final boolean isCompleteResponse;
    public final List<PartnerBalance> partnerBalances;
    private final List<Link> links;

    /**
     * Each reference argument goes through Intrinsics.checkNotNullParameter, which throws if it is
     * null; the boolean needs no check.
     */
    private PartnerBalanceResponse(String totalBalanceGbp, String totalEarnedOverallGbp, String totalPendingBalanceGbp, boolean isCompleteResponse, List<PartnerBalance> partnerBalances, List<Link> links) {
        Intrinsics.checkNotNullParameter(totalBalanceGbp, "totalBalanceGbp");
        Intrinsics.checkNotNullParameter(totalEarnedOverallGbp, "totalEarnedOverallGbp");
        Intrinsics.checkNotNullParameter(totalPendingBalanceGbp, "totalPendingBalanceGbp");
        Intrinsics.checkNotNullParameter(partnerBalances, "partnerBalances");
        Intrinsics.checkNotNullParameter(links, "links");
        this.totalBalanceGbp = totalBalanceGbp;
        this.totalEarnedOverallGbp = totalEarnedOverallGbp;
        this.totalPendingBalanceGbp = totalPendingBalanceGbp;
        this.isCompleteResponse = isCompleteResponse;
        this.partnerBalances = partnerBalances;
        this.links = links;
    }

    /**
     * Builds the all-default instance, with three empty strings, false and two empty lists, which
     * equals what decoding an input with no elements produces.
     */
    public PartnerBalanceResponse() {
        this((byte) 0);
    }

    /**
     * The byte parameter is unused; it only gives this constructor a distinct signature.
     */
    private PartnerBalanceResponse(byte b) {
        // EmptyList.INSTANCE is the same value write$Self compares the lists against, so this
        // instance writes no list elements unless defaults are requested.
        this("", "", "", false, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE);
    }

    // Each set bit of i marks a field that was present in the input; missing fields get their defaults.
    public PartnerBalanceResponse(int i, String str, String str2, String str3, boolean z, List list, List list2) {
        // Bit n covers element index n. For example, i = 17 (bits 1 and 16) keeps str and list and
        // gives the other four fields their defaults.
        if ((i & 1) == 0) {
            this.totalBalanceGbp = "";
        } else {
            this.totalBalanceGbp = str;
        }
        if ((i & 2) == 0) {
            this.totalEarnedOverallGbp = "";
        } else {
            this.totalEarnedOverallGbp = str2;
        }
        if ((i & 4) == 0) {
            this.totalPendingBalanceGbp = "";
        } else {
            this.totalPendingBalanceGbp = str3;
        }
        if ((i & 8) == 0) {
            this.isCompleteResponse = false;
        } else {
            this.isCompleteResponse = z;
        }
        if ((i & 16) == 0) {
            this.partnerBalances = (List) EmptyList.INSTANCE;
        } else {
            this.partnerBalances = list;
        }
        if ((i & 32) == 0) {
            this.links = (List) EmptyList.INSTANCE;
        } else {
            this.links = list2;
        }
    }

    public static final void write$Self(PartnerBalanceResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A string is written only if it differs from "" or shouldEncodeElementDefault is true for
        // its index. An omitted element decodes back to the same default through the clear mask
        // bit, so a round trip keeps the value.
        if (!Intrinsics.areEqual((Object) self.totalBalanceGbp, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.totalBalanceGbp);
        }
        if (!Intrinsics.areEqual((Object) self.totalEarnedOverallGbp, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.totalEarnedOverallGbp);
        }
        if (!Intrinsics.areEqual((Object) self.totalPendingBalanceGbp, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.totalPendingBalanceGbp);
        }
        // The default is false, so a true flag is always written.
        if (self.isCompleteResponse || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeBooleanElement(serialDesc, 3, self.isCompleteResponse);
        }
        // Intrinsics.areEqual uses List.equals, so any empty list, not only EmptyList.INSTANCE,
        // counts as the default and is skipped.
        if (!Intrinsics.areEqual(self.partnerBalances, (List) EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            // The list is written through an ArrayListSerializer that wraps the element serializer
            // of PartnerBalance; a new wrapper is built on each call.
            output.encodeSerializableElement(serialDesc, 4, new ArrayListSerializer(PartnerBalance.serializer.INSTANCE), self.partnerBalances);
        }
        if (!Intrinsics.areEqual(self.links, (List) EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer(Link.serializer.INSTANCE), self.links);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PartnerBalanceResponse) {
            PartnerBalanceResponse response = (PartnerBalanceResponse) other;
            // All six fields must match, including the two private ones; the lists are compared
            // with List.equals, so element order matters.
            if (Intrinsics.areEqual((Object) totalBalanceGbp, (Object) response.totalBalanceGbp)
                    && Intrinsics.areEqual((Object) totalEarnedOverallGbp, (Object) response.totalEarnedOverallGbp)
                    && Intrinsics.areEqual((Object) totalPendingBalanceGbp, (Object) response.totalPendingBalanceGbp)
                    && isCompleteResponse == response.isCompleteResponse
                    && Intrinsics.areEqual(partnerBalances, response.partnerBalances)
                    && Intrinsics.areEqual(links, response.links)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, matching the fields equals
        // compares. For the all-default instance, each "" hashes to 0 and an empty list to 1,
        // giving ((0·31 + 1)·31) + 1 = 32.
        int i;
        String str = this.totalBalanceGbp;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // i is reused as scratch for each field's hash, and each partial sum is multiplied by 31
        // before the next field is added.
        int i3 = i * 31;
        String str2 = this.totalEarnedOverallGbp;
        if (str2 != null) {
            i = str2.hashCode();
        } else {
            i = 0;
        }
        int i4 = (i3 + i) * 31;
        String str3 = this.totalPendingBalanceGbp;
        if (str3 != null) {
            i = str3.hashCode();
        } else {
            i = 0;
        }
        int i5 = (i4 + i) * 31;
        boolean z = this.isCompleteResponse;
        int i6 = 0;
        // The boolean adds 1 when true and 0 when false.
        int i7 = (i5 + (z ? 1 : 0)) * 31;
        List<PartnerBalance> list = this.partnerBalances;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 0;
        }
        int i8 = (i7 + i) * 31;
        List<Link> list2 = this.links;
        if (list2 != null) {
            i6 = list2.hashCode();
        }
        return i8 + i6;
    }

    @Override
    public final String toString() {
        // Prints every field, including the private ones; the lists appear through their own
        // toString.
        return "PartnerBalanceResponse(totalBalanceGbp=" + this.totalBalanceGbp + ", totalEarnedOverallGbp=" + this.totalEarnedOverallGbp + ", totalPendingBalanceGbp=" + this.totalPendingBalanceGbp + ", isCompleteResponse=" + this.isCompleteResponse + ", partnerBalances=" + this.partnerBalances + ", links=" + this.links + ")";
    }

    /**
     * A stateless singleton whose descriptor is static and built once, when the class is
     * initialized.
     */
    public static final class serializer implements GeneratedSerializer<PartnerBalanceResponse> {

        private static final SerialDescriptor $$serialDesc;
        public static final serializer INSTANCE = new serializer();

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The model has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final PartnerBalanceResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The locals start as null or false and the mask as 0; a value counts only once its
            // bit is set.
            String str = null;
            String str2 = null;
            String str3 = null;
            List list = null;
            List list2 = null;
            int i = 0;
            boolean z = false;
            while (true) {
                // Indexes come from the descriptor order set in the static block, so each branch
                // must use the same index as write$Self and childSerializers.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // DECODE_DONE means no more elements. The structure is closed before the object is built.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    beginStructure.endStructure(descriptor);
                    return new PartnerBalanceResponse(i, str, str2, str3, z, list, list2);
                } else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(descriptor, 0);
                    // Index 0 sets bit 1 (1 << 0). If a key repeats, the later value overwrites
                    // str, and the OR leaves the bit unchanged.
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str2 = beginStructure.decodeStringElement(descriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    str3 = beginStructure.decodeStringElement(descriptor, 2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    z = beginStructure.decodeBooleanElement(descriptor, 3);
                    i |= 8;
                } else if (decodeElementIndex == 4) {
                    // The list read so far is passed as the old value to
                    // decodeSerializableElement, together with an ArrayListSerializer over the
                    // PartnerBalance serializer.
                    list = beginStructure.decodeSerializableElement(descriptor, 4, new ArrayListSerializer(PartnerBalance.serializer.INSTANCE), list);
                    i |= 16;
                } else if (decodeElementIndex == 5) {
                    list2 = beginStructure.decodeSerializableElement(descriptor, 5, new ArrayListSerializer(Link.serializer.INSTANCE), list2);
                    i |= 32;
                } else {
                    // Any index other than 0 to 5 or DECODE_DONE stops decoding with
                    // UnknownFieldException, and no object is built.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }

        @Override
        public final void serialize(Encoder encoder, PartnerBalanceResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // write$Self must run between beginStructure and endStructure so that its elements
            // land inside this structure.
            PartnerBalanceResponse.write$Self(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        static {
            // Declares six elements. Their names are the keys on the wire and their order gives
            // indexes 0 to 5.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PartnerBalanceResponse", (GeneratedSerializer<?>) INSTANCE, 6);
            // The true flag marks the element as optional, so input that lacks it still decodes
            // and the mask constructor supplies the default.
            pluginGeneratedSerialDescriptor.addElement("totalBalanceGbp", true);
            pluginGeneratedSerialDescriptor.addElement("totalEarnedOverallGbp", true);
            pluginGeneratedSerialDescriptor.addElement("totalPendingBalanceGbp", true);
            pluginGeneratedSerialDescriptor.addElement("isCompleteResponse", true);
            pluginGeneratedSerialDescriptor.addElement("partnerBalances", true);
            pluginGeneratedSerialDescriptor.addElement("links", true);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The array order must match the element indexes: three strings, a boolean, then the
            // two list serializers.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, new ArrayListSerializer(PartnerBalance.serializer.INSTANCE), new ArrayListSerializer(Link.serializer.INSTANCE)};
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the shared singleton, so every caller uses the same descriptor.
         */
        public final KSerializer<PartnerBalanceResponse> serializer() {
            return serializer.INSTANCE;
        }
    }
}
