/*
 * Holds a partner balance summary (three GBP amounts as strings, a completeness flag, a list of
 * partner balances and a list of links) and converts it to and from a kotlinx.serialization
 * format. The nested serializer defines six elements in a fixed index order, 0 to 5. Its serialize
 * method opens a structure and hands the writing to the static write method. Its deserialize
 * method reads elements by index, sets one bit per element it sees, and passes that mask to the
 * public mask constructor, which fills in defaults for absent fields. The no-argument constructor,
 * the mask constructor and write all use the same defaults: empty string, false and the empty
 * list.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.ArrayListSerializer;
import o.BooleanSerializer;
import o.Checks;
import o.CompositeDecoder;
import o.CompositeEncoder;
import o.EmptyList;
import o.GeneratedSerializer;
import o.PluginGeneratedSerialDescriptor;
import o.SerializerUtil;
import o.StringSerializer;

@Serializable
public final class PartnerBalanceResponse {
    /**
     * Callers reach the serializer through this static instance's serializer() method.
     */
    public static final Companion Companion = new Companion((byte) 0);
    public final String totalBalanceGbp;
    public final String totalEarnedOverallGbp;
    /**
     * No accessor for this private field is shown, so its value is visible only through
     * serialization, equals, hashCode and toString.
     */
    private final String totalPendingBalanceGbp;
    public final boolean isCompleteResponse;
    public final List<PartnerBalance> partnerBalances;
    private final List<Link> links;

    /**
     * Assigns all fields directly without defaulting; the byte constructor is the only caller
     * shown.
     */
    private PartnerBalanceResponse(String totalBalanceGbp, String totalEarnedOverallGbp,
            String totalPendingBalanceGbp, boolean isCompleteResponse, List<PartnerBalance> partnerBalances,
            List<Link> links) {
        this.totalBalanceGbp = totalBalanceGbp;
        this.totalEarnedOverallGbp = totalEarnedOverallGbp;
        this.totalPendingBalanceGbp = totalPendingBalanceGbp;
        this.isCompleteResponse = isCompleteResponse;
        this.partnerBalances = partnerBalances;
        this.links = links;
    }

    // Deserialization constructor: each bit of seenMask marks a field present in the input,
    // absent fields get their defaults.
    public PartnerBalanceResponse(int seenMask, String totalBalanceGbp, String totalEarnedOverallGbp,
            String totalPendingBalanceGbp, boolean isCompleteResponse, List<PartnerBalance> partnerBalances,
            List<Link> links) {
        // Bit n corresponds to element n, i.e. 1 << n. For example, a mask of 0x11 (17) means only
        // totalBalanceGbp (1) and partnerBalances (0x10) were read, so the other four fields take
        // their defaults.
        if ((seenMask & 1) != 0) {
            this.totalBalanceGbp = totalBalanceGbp;
        } else {
            this.totalBalanceGbp = "";
        }
        if ((seenMask & 2) != 0) {
            this.totalEarnedOverallGbp = totalEarnedOverallGbp;
        } else {
            this.totalEarnedOverallGbp = "";
        }
        if ((seenMask & 4) != 0) {
            this.totalPendingBalanceGbp = totalPendingBalanceGbp;
        } else {
            this.totalPendingBalanceGbp = "";
        }
        if ((seenMask & 8) != 0) {
            this.isCompleteResponse = isCompleteResponse;
        } else {
            this.isCompleteResponse = false;
        }
        if ((seenMask & 0x10) != 0) {
            this.partnerBalances = partnerBalances;
        } else {
            this.partnerBalances = (List) EmptyList.INSTANCE;
        }
        if ((seenMask & 0x20) != 0) {
            this.links = links;
        } else {
            this.links = (List) EmptyList.INSTANCE;
        }
    }

    // Writes only the fields that differ from their defaults, unless the format asks for defaults.
    public static final void write(PartnerBalanceResponse self, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        // Because of short-circuiting, shouldEncodeElementDefault is consulted only when the value
        // equals the default. If totalBalanceGbp is "" and the format omits defaults, element 0 is
        // not written. On decoding, bit 1 then stays clear and the field comes back as "", so the
        // decoded object still equals the original.
        if (!Checks.areEqual(self.totalBalanceGbp, "") || output.shouldEncodeElementDefault(serialDesc)) {
            output.encodeStringElement(serialDesc, 0, self.totalBalanceGbp);
        }
        if (!Checks.areEqual(self.totalEarnedOverallGbp, "") || output.shouldEncodeElementDefault(serialDesc)) {
            output.encodeStringElement(serialDesc, 1, self.totalEarnedOverallGbp);
        }
        if (!Checks.areEqual(self.totalPendingBalanceGbp, "") || output.shouldEncodeElementDefault(serialDesc)) {
            output.encodeStringElement(serialDesc, 2, self.totalPendingBalanceGbp);
        }
        // false is the default, so true is always written and false is written only when the
        // format asks for defaults.
        if (self.isCompleteResponse || output.shouldEncodeElementDefault(serialDesc)) {
            output.encodeBooleanElement(serialDesc, 3, self.isCompleteResponse);
        }
        // Index 4 here must match descriptor element 4 and case 4 in deserialize. Each call wraps
        // PartnerBalance's serializer in a new ArrayListSerializer.
        if (!Checks.areEqual(self.partnerBalances, EmptyList.INSTANCE)
                || output.shouldEncodeElementDefault(serialDesc)) {
            output.encodeSerializableElement(serialDesc, 4,
                    new ArrayListSerializer<>(PartnerBalance.serializer.INSTANCE), self.partnerBalances);
        }
        if (!Checks.areEqual(self.links, EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc)) {
            output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer<>(Link.serializer.INSTANCE),
                    self.links);
        }
    }

    /**
     * The byte argument is ignored; it only gives this defaults constructor a signature distinct
     * from the public no-argument one.
     */
    private PartnerBalanceResponse(byte unused) {
        this("", "", "", false, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnerBalanceResponse)) {
            return false;
        }
        PartnerBalanceResponse response = (PartnerBalanceResponse) other;
        // Compares every field, the private ones included, so two responses are equal only if all
        // six serialized values match.
        return Checks.areEqual(totalBalanceGbp, response.totalBalanceGbp)
                && Checks.areEqual(totalEarnedOverallGbp, response.totalEarnedOverallGbp)
                && Checks.areEqual(totalPendingBalanceGbp, response.totalPendingBalanceGbp)
                && isCompleteResponse == response.isCompleteResponse
                && Checks.areEqual(partnerBalances, response.partnerBalances)
                && Checks.areEqual(links, response.links);
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes with the usual multiply-by-31 scheme in the same field order
        // as equals. A null field contributes 0, and the boolean contributes 1 or 0.
        int result = totalBalanceGbp != null ? totalBalanceGbp.hashCode() : 0;
        result = result * 31 + (totalEarnedOverallGbp != null ? totalEarnedOverallGbp.hashCode() : 0);
        result = result * 31 + (totalPendingBalanceGbp != null ? totalPendingBalanceGbp.hashCode() : 0);
        result = result * 31 + (isCompleteResponse ? 1 : 0);
        result = result * 31 + (partnerBalances != null ? partnerBalances.hashCode() : 0);
        return result * 31 + (links != null ? links.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Includes the private fields, so the pending balance and links appear in the output even
        // though they have no shown accessor.
        return new StringBuilder().append("PartnerBalanceResponse(totalBalanceGbp=").append(totalBalanceGbp)
                .append(", totalEarnedOverallGbp=").append(totalEarnedOverallGbp)
                .append(", totalPendingBalanceGbp=").append(totalPendingBalanceGbp)
                .append(", isCompleteResponse=").append(isCompleteResponse)
                .append(", partnerBalances=").append(partnerBalances)
                .append(", links=").append(links).append(")")
                .toString();
    }

    /**
     * Produces the same all-defaults object that a deserialize call with no elements in its input
     * would produce.
     */
    public PartnerBalanceResponse() {
        this((byte) 0);
    }

    /**
     * A single shared instance is created through INSTANCE; the private constructor prevents
     * others.
     */
    public static final class serializer implements GeneratedSerializer<PartnerBalanceResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        static {
            PartnerBalanceResponse.serializer.class.getName();
            // The descriptor is named after the fully qualified class name and declares six
            // elements. The order of the addElement calls fixes indices 0 to 5, which write,
            // childSerializers and deserialize all rely on, so reordering one requires changing
            // all of them.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                    "co.uk.ee.myee.ksharedcode.generatedapi.model.PartnerBalanceResponse", INSTANCE, 6);
            descriptor.addElement("totalBalanceGbp");
            descriptor.addElement("totalEarnedOverallGbp");
            descriptor.addElement("totalPendingBalanceGbp");
            descriptor.addElement("isCompleteResponse");
            descriptor.addElement("partnerBalances");
            descriptor.addElement("links");
            serialDesc = descriptor;
        }

        private serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return SerializerUtil.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, PartnerBalanceResponse value) {
            SerialDescriptor descriptor = serialDesc;
            // beginStructure and endStructure bracket the element writes, so write must run
            // between them.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PartnerBalanceResponse.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array order matches the element indices: three strings, a boolean, then the two
            // lists.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                    new ArrayListSerializer<>(PartnerBalance.serializer.INSTANCE),
                    new ArrayListSerializer<>(Link.serializer.INSTANCE)};
        }

        @Override
        public PartnerBalanceResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The locals start as null or false and are used only when their mask bit is set;
            // otherwise the constructor replaces them with defaults.
            String totalBalanceGbp = null;
            String totalEarnedOverallGbp = null;
            String totalPendingBalanceGbp = null;
            List<PartnerBalance> partnerBalances = null;
            List<Link> links = null;
            int seenMask = 0;
            boolean isCompleteResponse = false;
            while (true) {
                // Returns the index of the next element present in the input, or -1 when the
                // structure has no more elements.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        input.endStructure(descriptor);
                        // The object is built only after endStructure, using whatever elements
                        // were seen.
                        return new PartnerBalanceResponse(seenMask, totalBalanceGbp, totalEarnedOverallGbp,
                                totalPendingBalanceGbp, isCompleteResponse, partnerBalances, links);
                    case 0:
                        totalBalanceGbp = input.decodeStringElement(descriptor, 0);
                        // If a key appears twice, the later value overwrites the earlier one, and
                        // the bit, already set, stays set.
                        seenMask |= 1;
                        continue;
                    case 1:
                        totalEarnedOverallGbp = input.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        totalPendingBalanceGbp = input.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        isCompleteResponse = input.decodeBooleanElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        partnerBalances = input.decodeSerializableElement(descriptor, 4,
                                new ArrayListSerializer<>(PartnerBalance.serializer.INSTANCE), partnerBalances);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        links = input.decodeSerializableElement(descriptor, 5,
                                new ArrayListSerializer<>(Link.serializer.INSTANCE), links);
                        seenMask |= 0x20;
                        continue;
                    default:
                        // Any index other than -1 or 0 to 5 aborts decoding. Whether unrecognised
                        // input keys reach this point is up to the decoder.
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serialDesc;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Used by the static Companion field; the byte value is ignored.
         */
        public Companion(byte unused) {
            this();
        }

        /**
         * Returns the same singleton on every call, so callers can cache it or not with the same
         * result.
         */
        public final KSerializer<PartnerBalanceResponse> serializer() {
            return serializer.INSTANCE;
        }
    }
}
