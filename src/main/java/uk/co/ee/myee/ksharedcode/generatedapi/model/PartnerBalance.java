/*
 * Holds one partner's balance record as eight string fields and converts it to and from any
 * kotlinx.serialization format. Decoding runs through serializer.deserialize, which collects
 * elements in whatever order the decoder yields them, tracks which ones arrived in a bit mask, and
 * passes values and mask to the mask-taking constructor. Encoding runs through
 * serializer.serialize, which opens a structure, lets write$Self emit the fields, then closes it.
 * The defaults are "" for partnerId and partnerStatus and null for the other six, and the
 * no-argument constructor, the decoder and write$Self all rely on that same set.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PartnerBalance {
    /**
     * Shared companion whose serializer() method returns the single serializer instance; the byte
     * argument only selects the public constructor.
     */
    public static final Companion Companion = new Companion((byte)0);
    public final String partnerId;
    public final String partnerStatus;
    public final String statusMessage;
    public final String balanceGbp;
    public final String availableBalanceGbp;
    /**
     * These last three fields are private, so outside this class they are reachable only through
     * serialization, equals, hashCode and toString.
     */
    private final String earnedOverallGbp;
    private final String pendingBalanceGbp;
    private final String redemptionThresholdGbp;

    /**
     * Only partnerId and partnerStatus are checked for null here; the other six may be null. Its
     * one shown caller is the byte constructor, which passes the defaults.
     */
    private PartnerBalance(String partnerId, String partnerStatus, String statusMessage, String balanceGbp, String availableBalanceGbp, String earnedOverallGbp, String pendingBalanceGbp, String redemptionThresholdGbp) {
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(partnerStatus, "partnerStatus");
        this.partnerId = partnerId;
        this.partnerStatus = partnerStatus;
        this.statusMessage = statusMessage;
        this.balanceGbp = balanceGbp;
        this.availableBalanceGbp = availableBalanceGbp;
        this.earnedOverallGbp = earnedOverallGbp;
        this.pendingBalanceGbp = pendingBalanceGbp;
        this.redemptionThresholdGbp = redemptionThresholdGbp;
    }

    // Used by the deserializer: each bit of seenMask marks a field present in the input; absent fields take their defaults.
    public PartnerBalance(int seenMask, String partnerId, String partnerStatus, String statusMessage, String balanceGbp, String availableBalanceGbp, String earnedOverallGbp, String pendingBalanceGbp, String redemptionThresholdGbp) {
        // Each test reads one bit, 1 through 128 for fields 0 through 7. Example: a mask of 9 (1 |
        // 8) keeps the partnerId and balanceGbp arguments, sets partnerStatus to "" and leaves the
        // other five null. Arguments whose bit is clear are ignored.
        if ((seenMask & 1) != 0) {
            this.partnerId = partnerId;
        } else {
            this.partnerId = "";
        }

        if ((seenMask & 2) != 0) {
            this.partnerStatus = partnerStatus;
        } else {
            this.partnerStatus = "";
        }

        if ((seenMask & 4) != 0) {
            this.statusMessage = statusMessage;
        } else {
            this.statusMessage = null;
        }

        if ((seenMask & 8) != 0) {
            this.balanceGbp = balanceGbp;
        } else {
            this.balanceGbp = null;
        }

        if ((seenMask & 16) != 0) {
            this.availableBalanceGbp = availableBalanceGbp;
        } else {
            this.availableBalanceGbp = null;
        }

        if ((seenMask & 32) != 0) {
            this.earnedOverallGbp = earnedOverallGbp;
        } else {
            this.earnedOverallGbp = null;
        }

        if ((seenMask & 64) != 0) {
            this.pendingBalanceGbp = pendingBalanceGbp;
        } else {
            this.pendingBalanceGbp = null;
        }

        if ((seenMask & 128) != 0) {
            this.redemptionThresholdGbp = redemptionThresholdGbp;
        } else {
            this.redemptionThresholdGbp = null;
        }
    }

    // Writes each field unless it still holds its default and the format does not ask for defaults.
    public static final void write$Self(
            PartnerBalance self,
            CompositeEncoder output,
            SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Element indexes 0 to 7 here must match the order of addElement calls in the serializer's
        // static block and the cases in deserialize. Example: partnerId "" is skipped unless
        // shouldEncodeElementDefault returns true for index 0, while any other value is always
        // written.
        if (!Intrinsics.areEqual((Object)self.partnerId, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.partnerId);
        }

        if (!Intrinsics.areEqual((Object)self.partnerStatus, (Object)"") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.partnerStatus);
        }

        // For the nullable fields the default is null, so a null value is written only when the
        // format asks for defaults. It is then sent through the nullable element path, which can
        // emit an explicit null.
        if (!Intrinsics.areEqual((Object)self.statusMessage, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer)StringSerializer.INSTANCE, self.statusMessage);
        }

        if (!Intrinsics.areEqual((Object)self.balanceGbp, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer)StringSerializer.INSTANCE, self.balanceGbp);
        }

        if (!Intrinsics.areEqual((Object)self.availableBalanceGbp, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer)StringSerializer.INSTANCE, self.availableBalanceGbp);
        }

        if (!Intrinsics.areEqual((Object)self.earnedOverallGbp, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer)StringSerializer.INSTANCE, self.earnedOverallGbp);
        }

        if (!Intrinsics.areEqual((Object)self.pendingBalanceGbp, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer)StringSerializer.INSTANCE, self.pendingBalanceGbp);
        }

        if (!Intrinsics.areEqual((Object)self.redemptionThresholdGbp, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer)StringSerializer.INSTANCE, self.redemptionThresholdGbp);
        }

    }

    /**
     * Private marker constructor that fills every field with its default, matching what the mask
     * constructor gives for a mask of 0.
     */
    private PartnerBalance(byte unused) {
        this("", "", (String)null, (String)null, (String)null, (String)null, (String)null, (String)null);
    }

    /**
     * Builds the all-default instance, which equals the result of decoding an input that contains
     * none of the eight names.
     */
    public PartnerBalance() {
        this((byte)0);
    }

    /**
     * Same reference returns true at once; otherwise all eight fields are compared with areEqual,
     * which treats two nulls as equal. The class is final, so the instanceof test cannot match a
     * subclass.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PartnerBalance) {
                PartnerBalance balance = (PartnerBalance)other;
                if (Intrinsics.areEqual((Object)this.partnerId, (Object)balance.partnerId) && Intrinsics.areEqual((Object)this.partnerStatus, (Object)balance.partnerStatus) && Intrinsics.areEqual((Object)this.statusMessage, (Object)balance.statusMessage) && Intrinsics.areEqual((Object)this.balanceGbp, (Object)balance.balanceGbp) && Intrinsics.areEqual((Object)this.availableBalanceGbp, (Object)balance.availableBalanceGbp) && Intrinsics.areEqual((Object)this.earnedOverallGbp, (Object)balance.earnedOverallGbp) && Intrinsics.areEqual((Object)this.pendingBalanceGbp, (Object)balance.pendingBalanceGbp) && Intrinsics.areEqual((Object)this.redemptionThresholdGbp, (Object)balance.redemptionThresholdGbp)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the eight field hashes left to right with multiplier 31, counting a null field as 0,
     * so the same values in different fields give different results. Intermediate products may
     * overflow and wrap as int, which is fine for hashing.
     */
    public final int hashCode() {
        String value = this.partnerId;
        // Starts at 0 and is replaced only when redemptionThresholdGbp is non-null, giving the
        // same null-as-0 rule as the other fields.
        int lastHash = 0;
        int partnerIdHash = value != null ? value.hashCode() : 0;
        value = this.partnerStatus;
        int partnerStatusHash = value != null ? value.hashCode() : 0;
        value = this.statusMessage;
        int statusMessageHash = value != null ? value.hashCode() : 0;
        value = this.balanceGbp;
        int balanceHash = value != null ? value.hashCode() : 0;
        value = this.availableBalanceGbp;
        int availableBalanceHash = value != null ? value.hashCode() : 0;
        value = this.earnedOverallGbp;
        int earnedOverallHash = value != null ? value.hashCode() : 0;
        value = this.pendingBalanceGbp;
        int pendingBalanceHash = value != null ? value.hashCode() : 0;
        value = this.redemptionThresholdGbp;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return ((((((partnerIdHash * 31 + partnerStatusHash) * 31 + statusMessageHash) * 31 + balanceHash) * 31 + availableBalanceHash) * 31 + earnedOverallHash) * 31 + pendingBalanceHash) * 31 + lastHash;
    }

    public final String toString() {
        // Includes the private fields too, and string concatenation prints any null field as the
        // text "null".
        return "PartnerBalance(partnerId=" + this.partnerId + ", partnerStatus=" + this.partnerStatus + ", statusMessage=" + this.statusMessage + ", balanceGbp=" + this.balanceGbp + ", availableBalanceGbp=" + this.availableBalanceGbp + ", earnedOverallGbp=" + this.earnedOverallGbp + ", pendingBalanceGbp=" + this.pendingBalanceGbp + ", redemptionThresholdGbp=" + this.redemptionThresholdGbp + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte unused) {
            this();
        }

        public final KSerializer<PartnerBalance> serializer() {
            return (KSerializer)PartnerBalance.serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer with one shared INSTANCE; its descriptor is built once, when the class
     * is initialised.
     */
    public static final class serializer implements GeneratedSerializer<PartnerBalance> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            PartnerBalance.serializer instance = new PartnerBalance.serializer();
            INSTANCE = instance;
            // The serial name is the fully qualified class name, and 8 is the element count that
            // the addElement calls below must reach.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PartnerBalance", (GeneratedSerializer)instance, 8);
            // Passing true marks each element optional, so input may omit any of them; that is why
            // every field needs a default.
            serialDesc.addElement("partnerId", true);
            serialDesc.addElement("partnerStatus", true);
            serialDesc.addElement("statusMessage", true);
            serialDesc.addElement("balanceGbp", true);
            serialDesc.addElement("availableBalanceGbp", true);
            serialDesc.addElement("earnedOverallGbp", true);
            serialDesc.addElement("pendingBalanceGbp", true);
            serialDesc.addElement("redemptionThresholdGbp", true);
            descriptor = serialDesc;
        }

        private serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // Order matches element indexes: the first two are plain strings and the remaining six
            // wrap the string serializer to accept null.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
        }

        public PartnerBalance deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            // Locals start null and seenMask starts at 0; only elements the decoder actually
            // reports set a bit.
            int seenMask = 0;
            String partnerId = null;
            String partnerStatus = null;
            String statusMessage = null;
            String balanceGbp = null;
            String availableBalanceGbp = null;
            String earnedOverallGbp = null;
            String pendingBalanceGbp = null;
            String redemptionThresholdGbp = null;

            while(reading) {
                // DECODE_DONE ends the loop. Indexes outside 0 to 7 throw UnknownFieldException, so input
                // that has a name this descriptor lacks fails here instead of being dropped.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // decodeStringElement yields a non-null string. If a name repeats in the
                        // input, the same bit is set again and the last value read wins.
                        partnerId = input.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        partnerStatus = input.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // The current local is passed as the previous value and replaced by the
                        // result. An explicit null in the input still sets bit 4, leaving the
                        // field null just like its default.
                        statusMessage = input.decodeNullableSerializableElement(descriptor, 2, (KSerializer)StringSerializer.INSTANCE, statusMessage);
                        seenMask |= 4;
                        break;
                    case 3:
                        balanceGbp = input.decodeNullableSerializableElement(descriptor, 3, (KSerializer)StringSerializer.INSTANCE, balanceGbp);
                        seenMask |= 8;
                        break;
                    case 4:
                        availableBalanceGbp = input.decodeNullableSerializableElement(descriptor, 4, (KSerializer)StringSerializer.INSTANCE, availableBalanceGbp);
                        seenMask |= 16;
                        break;
                    case 5:
                        earnedOverallGbp = input.decodeNullableSerializableElement(descriptor, 5, (KSerializer)StringSerializer.INSTANCE, earnedOverallGbp);
                        seenMask |= 32;
                        break;
                    case 6:
                        pendingBalanceGbp = input.decodeNullableSerializableElement(descriptor, 6, (KSerializer)StringSerializer.INSTANCE, pendingBalanceGbp);
                        seenMask |= 64;
                        break;
                    case 7:
                        redemptionThresholdGbp = input.decodeNullableSerializableElement(descriptor, 7, (KSerializer)StringSerializer.INSTANCE, redemptionThresholdGbp);
                        seenMask |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // This runs only after the loop has seen DECODE_DONE, so it follows every field read.
            input.endStructure(descriptor);
            // Example: an input with only partnerStatus and pendingBalanceGbp ends with seenMask 2
            // | 64 = 66, so partnerId becomes "" and the five other nullable fields stay null.
            return new PartnerBalance(seenMask, partnerId, partnerStatus, statusMessage, balanceGbp, availableBalanceGbp, earnedOverallGbp, pendingBalanceGbp, redemptionThresholdGbp);
        }

        public void serialize(Encoder encoder, PartnerBalance value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // beginStructure and endStructure bracket write$Self, which writes only element values
            // and leaves opening and closing the structure to this method.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PartnerBalance.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            // The class takes no type parameters, so there are no type-argument serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
