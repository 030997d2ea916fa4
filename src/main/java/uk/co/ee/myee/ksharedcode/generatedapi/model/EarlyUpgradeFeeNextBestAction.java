/*
 * Holds seven optional values, six strings and one Long, and converts them to and from a
 * kotlinx.serialization format. Companion.serializer() hands out the single serializer.INSTANCE,
 * whose DESCRIPTOR lists the seven element names at indices 0 to 6. deserialize reads elements in
 * whatever order the decoder reports them and records each index it sees as a bit in mask. It then
 * passes mask and the values to the public mask constructor, which stores null for every field it
 * did not see. serialize opens one structure and delegates to the static write, which emits only
 * non-null fields unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class EarlyUpgradeFeeNextBestAction {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * All seven fields are final and may be null. Null is also the value each field takes when its
     * element is missing from the input.
     */
    private final String type;
    private final String id;
    private final String upgradeFeeGbp;
    private final String upgradeFeeStartDate;
    private final String upgradeFeeEndDate;
    private final String discountedFeeGbp;
    private final Long discountedPercentage;

    /**
     * Stores the arguments as given, with no null checks. In the shown code it is reached only
     * through the byte constructor, which passes null for all seven fields.
     */
    private EarlyUpgradeFeeNextBestAction(String type, String id, String upgradeFeeGbp, String upgradeFeeStartDate, String upgradeFeeEndDate, String discountedFeeGbp, Long discountedPercentage) {
        this.type = type;
        this.id = id;
        this.upgradeFeeGbp = upgradeFeeGbp;
        this.upgradeFeeStartDate = upgradeFeeStartDate;
        this.upgradeFeeEndDate = upgradeFeeEndDate;
        this.discountedFeeGbp = discountedFeeGbp;
        this.discountedPercentage = discountedPercentage;
    }

    /**
     * The byte parameter is ignored. It only gives this constructor a signature distinct from the
     * public no-argument one.
     */
    private EarlyUpgradeFeeNextBestAction(byte b) {
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (Long) null);
    }

    /**
     * Yields an instance whose fields are all null. write then omits each of those fields unless
     * the encoder asks for defaults.
     */
    public EarlyUpgradeFeeNextBestAction() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This public constructor builds the one Companion stored in the static field; the byte
         * argument is ignored.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Returns the shared serializer.INSTANCE rather than a new object, so every caller works
         * with the same DESCRIPTOR.
         */
        public final KSerializer<EarlyUpgradeFeeNextBestAction> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<EarlyUpgradeFeeNextBestAction> {
        /**
         * INSTANCE is declared before the static block because Java runs static initializers in
         * textual order. The block passes INSTANCE to the descriptor, and reversing the order
         * would hand it null.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // The count 7 must equal the number of addElement calls. Each name's position becomes
            // the index used by deserialize, write and childSerializers. Passing true marks every
            // element optional, so input may leave any of them out.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EarlyUpgradeFeeNextBestAction", (GeneratedSerializer) INSTANCE, 7);
            descriptor.addElement("type", true);
            descriptor.addElement("id", true);
            descriptor.addElement("upgradeFeeGbp", true);
            descriptor.addElement("upgradeFeeStartDate", true);
            descriptor.addElement("upgradeFeeEndDate", true);
            descriptor.addElement("discountedFeeGbp", true);
            descriptor.addElement("discountedPercentage", true);
            DESCRIPTOR = descriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // There is one entry per descriptor element, in index order. Every entry is wrapped
            // with BuiltinSerializersKt.getNullable because every field here may be null. The six
            // strings come first and the Long is at index 6.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) LongSerializer.INSTANCE)};
        }

        @Override
        public final EarlyUpgradeFeeNextBestAction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter((Object) decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Locals start at null, the same default the mask constructor uses. Each local is
            // passed back as the previous value when its element is read, and the assignment keeps
            // the value just decoded, so a repeated key ends with its later value.
            String type = null;
            String id = null;
            String upgradeFeeGbp = null;
            String upgradeFeeStartDate = null;
            String upgradeFeeEndDate = null;
            String discountedFeeGbp = null;
            Long discountedPercentage = null;
            // Each bit marks a field that was present in the input
            int mask = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    // An index of DECODE_DONE ends the loop. Any index outside 0 to 6 throws
                    // UnknownFieldException, so the cases must stay in step with the names in the
                    // descriptor.
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        type = composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer) StringSerializer.INSTANCE, type);
                        mask |= 1;
                        break;
                    case 1:
                        id = composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, id);
                        mask |= 2;
                        break;
                    case 2:
                        upgradeFeeGbp = composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer) StringSerializer.INSTANCE, upgradeFeeGbp);
                        mask |= 4;
                        break;
                    case 3:
                        upgradeFeeStartDate = composite.decodeNullableSerializableElement(descriptor, 3, (KSerializer) StringSerializer.INSTANCE, upgradeFeeStartDate);
                        mask |= 8;
                        break;
                    case 4:
                        upgradeFeeEndDate = composite.decodeNullableSerializableElement(descriptor, 4, (KSerializer) StringSerializer.INSTANCE, upgradeFeeEndDate);
                        mask |= 16;
                        break;
                    case 5:
                        discountedFeeGbp = composite.decodeNullableSerializableElement(descriptor, 5, (KSerializer) StringSerializer.INSTANCE, discountedFeeGbp);
                        mask |= 32;
                        break;
                    case 6:
                        // discountedPercentage is the only element read with LongSerializer.INSTANCE
                        // rather than StringSerializer.INSTANCE. That matches its Long type in
                        // childSerializers and write.
                        discountedPercentage = composite.decodeNullableSerializableElement(descriptor, 6, (KSerializer) LongSerializer.INSTANCE, discountedPercentage);
                        mask |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // This is reached only after the loop sees DECODE_DONE. An UnknownFieldException leaves the
            // loop before this call.
            composite.endStructure(descriptor);
            // Example: input holding only type and discountedPercentage leaves mask at 1 | 64 =
            // 65. The constructor keeps those two values and stores null for the other five. An
            // element present with an explicit null sets its bit but still ends up null.
            return new EarlyUpgradeFeeNextBestAction(mask, type, id, upgradeFeeGbp, upgradeFeeStartDate, upgradeFeeEndDate, discountedFeeGbp, discountedPercentage);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the one static descriptor built in the static block. deserialize and
            // serialize both fetch it here, so their element indices agree.
            return DESCRIPTOR;
        }

        @Override
        public final void serialize(Encoder encoder, EarlyUpgradeFeeNextBestAction value) {
            // Both checks throw before any structure is opened if encoder or value is null.
            Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
            Intrinsics.checkNotNullParameter((Object) value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // write runs between encoder.beginStructure and composite.endStructure, so all elements
            // go into the one structure opened for this descriptor.
            EarlyUpgradeFeeNextBestAction.write(value, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }

    // Writes fields that differ from their defaults, or all of them when the output asks for defaults
    public static final void write(EarlyUpgradeFeeNextBestAction self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Expects output to be already opened with beginStructure for serialDesc, as
        // serializer.serialize does. write itself neither opens nor closes the structure.
        Intrinsics.checkNotNullParameter((Object) self, "self");
        Intrinsics.checkNotNullParameter((Object) output, "output");
        Intrinsics.checkNotNullParameter((Object) serialDesc, "serialDesc");
        // Each field is compared against null, the same default the mask constructor assigns when
        // a field is absent. A null field is written only when output.shouldEncodeElementDefault(serialDesc, 0) is
        // true.
        if (!Intrinsics.areEqual((Object) self.type, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, (KSerializer) StringSerializer.INSTANCE, self.type);
        }
        if (!Intrinsics.areEqual((Object) self.id, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer) StringSerializer.INSTANCE, self.id);
        }
        if (!Intrinsics.areEqual((Object) self.upgradeFeeGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer) StringSerializer.INSTANCE, self.upgradeFeeGbp);
        }
        if (!Intrinsics.areEqual((Object) self.upgradeFeeStartDate, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer) StringSerializer.INSTANCE, self.upgradeFeeStartDate);
        }
        if (!Intrinsics.areEqual((Object) self.upgradeFeeEndDate, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer) StringSerializer.INSTANCE, self.upgradeFeeEndDate);
        }
        if (!Intrinsics.areEqual((Object) self.discountedFeeGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer) StringSerializer.INSTANCE, self.discountedFeeGbp);
        }
        // Example: with type set to "a", the other six fields null and shouldEncodeElementDefault
        // returning false, only element 0 is written. discountedPercentage is skipped like every
        // other null field.
        if (!Intrinsics.areEqual((Object) self.discountedPercentage, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer) LongSerializer.INSTANCE, self.discountedPercentage);
        }
    }

    // Used by the deserializer; fields whose bit is missing from mask get their defaults
    public EarlyUpgradeFeeNextBestAction(int mask, String type, String id, String upgradeFeeGbp, String upgradeFeeStartDate, String upgradeFeeEndDate, String discountedFeeGbp, Long discountedPercentage) {
        // Bit k, value 1 << k, guards descriptor element k, from bit 0 for type through bit 6,
        // value 64, for discountedPercentage. A field whose bit is clear gets null whatever
        // argument was passed for it.
        if ((mask & 1) != 0) {
            this.type = type;
        } else {
            this.type = null;
        }
        if ((mask & 2) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }
        if ((mask & 4) != 0) {
            this.upgradeFeeGbp = upgradeFeeGbp;
        } else {
            this.upgradeFeeGbp = null;
        }
        if ((mask & 8) != 0) {
            this.upgradeFeeStartDate = upgradeFeeStartDate;
        } else {
            this.upgradeFeeStartDate = null;
        }
        if ((mask & 16) != 0) {
            this.upgradeFeeEndDate = upgradeFeeEndDate;
        } else {
            this.upgradeFeeEndDate = null;
        }
        if ((mask & 32) != 0) {
            this.discountedFeeGbp = discountedFeeGbp;
        } else {
            this.discountedFeeGbp = null;
        }
        if ((mask & 64) != 0) {
            this.discountedPercentage = discountedPercentage;
        } else {
            this.discountedPercentage = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarlyUpgradeFeeNextBestAction)) {
            return false;
        }
        EarlyUpgradeFeeNextBestAction other = (EarlyUpgradeFeeNextBestAction) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances built with the
        // no-argument constructor compare equal. The chain stops at the first field that differs.
        if (!Intrinsics.areEqual((Object) this.type, (Object) other.type) || !Intrinsics.areEqual((Object) this.id, (Object) other.id) || !Intrinsics.areEqual((Object) this.upgradeFeeGbp, (Object) other.upgradeFeeGbp) || !Intrinsics.areEqual((Object) this.upgradeFeeStartDate, (Object) other.upgradeFeeStartDate) || !Intrinsics.areEqual((Object) this.upgradeFeeEndDate, (Object) other.upgradeFeeEndDate) || !Intrinsics.areEqual((Object) this.discountedFeeGbp, (Object) other.discountedFeeGbp) || !Intrinsics.areEqual((Object) this.discountedPercentage, (Object) other.discountedPercentage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        // i holds the hash of discountedPercentage, or stays 0 when that field is null.
        int i = 0;
        // Each step adds one field's hash, 0 for null, then multiplies by 31 before the next
        // field, with int overflow wrapping. This gives ((h0*31 + h1)*31 + ...)*31 + h6, so an
        // all-null instance hashes to 0. It uses the same seven fields as equals, so equal
        // instances hash alike.
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        String upgradeFeeGbp = this.upgradeFeeGbp;
        int hashCode3 = (hashCode2 + (upgradeFeeGbp != null ? upgradeFeeGbp.hashCode() : 0)) * 31;
        String upgradeFeeStartDate = this.upgradeFeeStartDate;
        int hashCode4 = (hashCode3 + (upgradeFeeStartDate != null ? upgradeFeeStartDate.hashCode() : 0)) * 31;
        String upgradeFeeEndDate = this.upgradeFeeEndDate;
        int hashCode5 = (hashCode4 + (upgradeFeeEndDate != null ? upgradeFeeEndDate.hashCode() : 0)) * 31;
        String discountedFeeGbp = this.discountedFeeGbp;
        int hashCode6 = (hashCode5 + (discountedFeeGbp != null ? discountedFeeGbp.hashCode() : 0)) * 31;
        Long discountedPercentage = this.discountedPercentage;
        if (discountedPercentage != null) {
            i = discountedPercentage.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through string concatenation. All seven fields appear
        // in declaration order.
        return "EarlyUpgradeFeeNextBestAction(type=" + this.type + ", id=" + this.id + ", upgradeFeeGbp=" + this.upgradeFeeGbp + ", upgradeFeeStartDate=" + this.upgradeFeeStartDate + ", upgradeFeeEndDate=" + this.upgradeFeeEndDate + ", discountedFeeGbp=" + this.discountedFeeGbp + ", discountedPercentage=" + this.discountedPercentage + ")";
    }
}
