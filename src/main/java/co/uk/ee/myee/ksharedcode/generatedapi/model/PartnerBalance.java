/*
 * Holds one partner's balance record as eight string fields and converts it to and from any
 * kotlinx.serialization format. The nested serializer describes the eight elements in a fixed
 * order. It writes an instance through write$Self and reads one back by collecting decoded
 * elements plus a presence bitmask, which the public int-first constructor turns into fields with
 * defaults. partnerId and partnerStatus default to the empty string, and the six other fields are
 * nullable and default to null. Equality, hashing and toString cover all eight fields, so a value
 * that is written and read back compares equal to the original.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.BuiltinSerializers;
import o.CompositeDecoder;
import o.CompositeEncoder;
import o.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import o.PluginGeneratedSerialDescriptor;
import o.PluginHelpers;
import o.StringSerializers;

@Serializable
public final class PartnerBalance {
    /**
     * Shared entry point through which callers obtain the serializer for this type without
     * referring to the nested class directly.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Money amounts are held as strings exactly as received; nothing in this class parses them or
     * does arithmetic on them.
     */
    public final String availableBalanceGbp;
    public final String balanceGbp;
    private final String earnedOverallGbp;
    public final String partnerId;
    public final String partnerStatus;
    private final String pendingBalanceGbp;
    private final String redemptionThresholdGbp;
    public final String statusMessage;

    /**
     * Stateless singleton that performs the encoding and decoding; its descriptor is built once
     * when the class is loaded.
     */
    public static final class serializer implements GeneratedSerializer<PartnerBalance> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        static {
            // The order of the addElement calls fixes element indices 0 to 7. The same indices are
            // used in childSerializers, in the deserialize switch and in write$Self, so a new
            // field must be added in the same position in all four places, and the count of 8 must
            // be raised to match.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.PartnerBalance", (GeneratedSerializer) INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("partnerId");
            pluginGeneratedSerialDescriptor.addElement("partnerStatus");
            pluginGeneratedSerialDescriptor.addElement("statusMessage");
            pluginGeneratedSerialDescriptor.addElement("balanceGbp");
            pluginGeneratedSerialDescriptor.addElement("availableBalanceGbp");
            pluginGeneratedSerialDescriptor.addElement("earnedOverallGbp");
            pluginGeneratedSerialDescriptor.addElement("pendingBalanceGbp");
            pluginGeneratedSerialDescriptor.addElement("redemptionThresholdGbp");
            serialDesc = pluginGeneratedSerialDescriptor;
        }

        private serializer() {
        }

        /**
         * The class is not generic, so there are no type-parameter serializers to report.
         */
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZERS;
        }

        /**
         * Listed in index order: the two required ids use the plain string serializer, while
         * indices 2 to 7 are wrapped as nullable so that an explicit null in the input is
         * accepted.
         */
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) StringSerializers.stringSerializer,
                    (KSerializer) StringSerializers.stringSerializer,
                    BuiltinSerializers.getNullable((KSerializer) StringSerializers.stringSerializer),
                    BuiltinSerializers.getNullable((KSerializer) StringSerializers.stringSerializer),
                    BuiltinSerializers.getNullable((KSerializer) StringSerializers.stringSerializer),
                    BuiltinSerializers.getNullable((KSerializer) StringSerializers.stringSerializer),
                    BuiltinSerializers.getNullable((KSerializer) StringSerializers.stringSerializer),
                    BuiltinSerializers.getNullable((KSerializer) StringSerializers.stringSerializer)};
        }

        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        /**
         * Opens a structure for this descriptor, lets write$Self emit the elements, then closes
         * the structure; endStructure must follow every beginStructure.
         */
        public final void serialize(Encoder encoder, PartnerBalance partnerBalance) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(partnerBalance, "value");
            SerialDescriptor serialDescriptor = serialDesc;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            PartnerBalance.write$Self(partnerBalance, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        public final PartnerBalance deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = serialDesc;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // All eight locals start as null; a field that never appears stays null here, and the
            // constructor then replaces the null with that field's default.
            String
                    str = null, str2 = null, str3 = str2, str4 = str3, str5 = str4, str6 = str5, str7 = str6, str8 = str7;
            // Presence bitmask: bit n is set once element n has been read.
            int i = 0;
            while (true) {
                // Elements arrive in input order rather than index order, so the loop keeps asking
                // for the next index until the decoder reports -1 for the end of the structure.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        beginStructure.endStructure(serialDescriptor);
                        // str holds element 7 (redemptionThresholdGbp), so it is passed last to
                        // keep the argument order aligned with the indices.
                        return new PartnerBalance(i, str2, str3, str4, str5, str6, str7, str8, str);
                    case 0:
                        str2 = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                        continue;
                    case 1:
                        str3 = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        continue;
                    case 2:
                        // The current value is passed as the previous value, so a repeated key
                        // simply replaces what was read before.
                        str4 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, (DeserializationStrategy) StringSerializers.stringSerializer, str4);
                        i |= 4;
                        continue;
                    case 3:
                        str5 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, (DeserializationStrategy) StringSerializers.stringSerializer, str5);
                        i |= 8;
                        continue;
                    case 4:
                        str6 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) StringSerializers.stringSerializer, str6);
                        i |= 16;
                        continue;
                    case 5:
                        str7 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (DeserializationStrategy) StringSerializers.stringSerializer, str7);
                        i |= 32;
                        continue;
                    case 6:
                        str8 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, (DeserializationStrategy) StringSerializers.stringSerializer, str8);
                        i |= 64;
                        continue;
                    case 7:
                        str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, (DeserializationStrategy) StringSerializers.stringSerializer, str);
                        i |= 128;
                        continue;
                    default:
                        // Any index outside 0 to 7 aborts decoding with an exception instead of
                        // silently skipping the element.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
    }

    /**
     * Only the two required values are checked for null and stored; each of the six optional
     * fields is set to null here, whatever the later arguments hold.
     */
    private PartnerBalance(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        Intrinsics.checkNotNullParameter(str, "partnerId");
        Intrinsics.checkNotNullParameter(str2, "partnerStatus");
        this.partnerId = str;
        this.partnerStatus = str2;
        this.statusMessage = null;
        this.balanceGbp = null;
        this.availableBalanceGbp = null;
        this.earnedOverallGbp = null;
        this.pendingBalanceGbp = null;
        this.redemptionThresholdGbp = null;
    }

    /**
     * The byte parameter only selects this overload; it supplies empty strings for both required
     * ids.
     */
    private PartnerBalance(byte b) {
        this("", "", null, null, null, null, null, null);
    }

    // Each bit of i marks a field that was present in the decoded input; absent fields take their defaults.
    public PartnerBalance(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        // For example, input holding only partnerId and balanceGbp yields i = 1 | 8 = 9. Bits 1
        // and 8 take the decoded values, partnerStatus falls back to "", and the remaining
        // nullable fields become null.
        if ((i & 1) != 0) {
            this.partnerId = str;
        } else {
            this.partnerId = "";
        }
        if ((i & 2) != 0) {
            this.partnerStatus = str2;
        } else {
            this.partnerStatus = "";
        }
        if ((i & 4) != 0) {
            this.statusMessage = str3;
        } else {
            this.statusMessage = null;
        }
        if ((i & 8) != 0) {
            this.balanceGbp = str4;
        } else {
            this.balanceGbp = null;
        }
        if ((i & 0x10) != 0) {
            this.availableBalanceGbp = str5;
        } else {
            this.availableBalanceGbp = null;
        }
        if ((i & 0x20) != 0) {
            this.earnedOverallGbp = str6;
        } else {
            this.earnedOverallGbp = null;
        }
        if ((i & 0x40) != 0) {
            this.pendingBalanceGbp = str7;
        } else {
            this.pendingBalanceGbp = null;
        }
        if ((i & 0x80) != 0) {
            this.redemptionThresholdGbp = str8;
        } else {
            this.redemptionThresholdGbp = null;
        }
    }

    /**
     * The resulting instance holds exactly the default values that write$Self omits, so encoding
     * it with defaults switched off produces an empty structure.
     */
    public PartnerBalance() {
        this((byte) 0);
    }

    /**
     * Prints every field in declaration order; null fields appear as the text null.
     */
    public final String toString() {
        return "PartnerBalance(partnerId=" + this.partnerId + ", partnerStatus=" + this.partnerStatus + ", statusMessage=" + this.statusMessage + ", balanceGbp=" + this.balanceGbp + ", availableBalanceGbp=" + this.availableBalanceGbp + ", earnedOverallGbp=" + this.earnedOverallGbp + ", pendingBalanceGbp=" + this.pendingBalanceGbp + ", redemptionThresholdGbp=" + this.redemptionThresholdGbp + ")";
    }

    /**
     * Folds the eight field hashes with multiplier 31 in the same order that equals compares them,
     * with a null field contributing 0; int overflow simply wraps around.
     */
    public final int hashCode() {
        int i;
        int hashCode = this.partnerId != null ? this.partnerId.hashCode() : 0;
        int hashCode2 = this.partnerStatus != null ? this.partnerStatus.hashCode() : 0;
        String str = this.statusMessage;
        int hashCode3 = str != null ? str.hashCode() : 0;
        String str2 = this.balanceGbp;
        int hashCode4 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.availableBalanceGbp;
        int hashCode5 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.earnedOverallGbp;
        int hashCode6 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.pendingBalanceGbp;
        int hashCode7 = str5 != null ? str5.hashCode() : 0;
        String str6 = this.redemptionThresholdGbp;
        if (str6 != null) {
            i = str6.hashCode();
        } else {
            i = 0;
        }
        return (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + i;
    }

    /**
     * Compares all eight fields with null-tolerant equality, so two instances that both lack a
     * field still match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerBalance)) {
            return false;
        }
        PartnerBalance partnerBalance = (PartnerBalance) obj;
        if (!Intrinsics.areEqual(this.partnerId, partnerBalance.partnerId) || !Intrinsics.areEqual(this.partnerStatus, partnerBalance.partnerStatus) || !Intrinsics.areEqual(this.statusMessage, partnerBalance.statusMessage) || !Intrinsics.areEqual(this.balanceGbp, partnerBalance.balanceGbp) || !Intrinsics.areEqual(this.availableBalanceGbp, partnerBalance.availableBalanceGbp) || !Intrinsics.areEqual(this.earnedOverallGbp, partnerBalance.earnedOverallGbp) || !Intrinsics.areEqual(this.pendingBalanceGbp, partnerBalance.pendingBalanceGbp) || !Intrinsics.areEqual(this.redemptionThresholdGbp, partnerBalance.redemptionThresholdGbp)) {
            return false;
        }
        return true;
    }

    /**
     * The public byte constructor exists only so that the static field above can create the
     * instance; the byte value is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Always returns the same singleton, so repeated calls share one descriptor.
         */
        public final KSerializer<PartnerBalance> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }

    /**
     * Each element is written only when it differs from its default or when the encoder asks for
     * defaults to be encoded. Because omitted elements get those same defaults back in the bitmask
     * constructor, a round trip restores the original value.
     */
    public static final void write$Self(PartnerBalance partnerBalance, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(partnerBalance, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // For example, when partnerId is "" and the encoder does not want defaults, element 0 is
        // skipped entirely; any other string, including a blank one, is written.
        if (!Intrinsics.areEqual(partnerBalance.partnerId, "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, partnerBalance.partnerId);
        }
        if (!Intrinsics.areEqual(partnerBalance.partnerStatus, "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, partnerBalance.partnerStatus);
        }
        // For the nullable fields the default is null; a null is emitted explicitly only when the
        // encoder requests defaults.
        if (!Intrinsics.areEqual(partnerBalance.statusMessage, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (SerializationStrategy) StringSerializers.stringSerializer, partnerBalance.statusMessage);
        }
        if (!Intrinsics.areEqual(partnerBalance.balanceGbp, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, (SerializationStrategy) StringSerializers.stringSerializer, partnerBalance.balanceGbp);
        }
        if (!Intrinsics.areEqual(partnerBalance.availableBalanceGbp, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, (SerializationStrategy) StringSerializers.stringSerializer, partnerBalance.availableBalanceGbp);
        }
        if (!Intrinsics.areEqual(partnerBalance.earnedOverallGbp, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, (SerializationStrategy) StringSerializers.stringSerializer, partnerBalance.earnedOverallGbp);
        }
        if (!Intrinsics.areEqual(partnerBalance.pendingBalanceGbp, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, (SerializationStrategy) StringSerializers.stringSerializer, partnerBalance.pendingBalanceGbp);
        }
        if (!Intrinsics.areEqual(partnerBalance.redemptionThresholdGbp, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, (SerializationStrategy) StringSerializers.stringSerializer, partnerBalance.redemptionThresholdGbp);
        }
    }
}
