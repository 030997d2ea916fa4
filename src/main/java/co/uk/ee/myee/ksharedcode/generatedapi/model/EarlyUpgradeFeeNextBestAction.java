/*
 * Holds seven nullable values, six strings and one Long, and converts them to and from an encoded
 * form. Encoding runs through the nested serializer: serialize opens a structure, hands the
 * instance to the static write method, then closes it. Decoding reads element indices in a loop,
 * records each one seen in a bitmask and passes that mask to the public eight-argument
 * constructor, which nulls every field whose bit is clear. Every field defaults to null, and write
 * leaves out null fields unless the encoder's getDefaultImpl check returns true.
 * Companion.serializer hands out the single serializer instance.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.BuiltinSerializersKt;
import o.CompositeDecoder;
import o.CompositeEncoder;
import o.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import o.LongSerializer;
import o.PluginGeneratedSerialDescriptor;
import o.PluginHelperInterfacesKt;
import o.Serializable;
import o.StringSerializer;

@Serializable
public final class EarlyUpgradeFeeNextBestAction {

    /**
     * Static handle through which callers reach the serializer; it is built with the byte-taking
     * constructor because the no-argument Companion constructor is private.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * All seven fields are final and may hold null, either because the element was absent when
     * decoding or because it was itself encoded as null.
     */
    private final String type;
    private final String id;
    private final String upgradeFeeGbp;
    private final String upgradeFeeStartDate;
    private final String upgradeFeeEndDate;
    private final String discountedFeeGbp;
    /**
     * The only non-string field; it is encoded and decoded with LongSerializer at element index 6,
     * while the other six use the string serializer.
     */
    private final Long discountedPercentage;

    /**
     * Leaves every field null. The byte-taking constructor below is its only caller in this class,
     * so the public no-argument constructor yields an instance with all seven fields null.
     */
    private EarlyUpgradeFeeNextBestAction(String type, String id, String upgradeFeeGbp, String upgradeFeeStartDate, String upgradeFeeEndDate, String discountedFeeGbp, Long discountedPercentage) {
        this.type = null;
        this.id = null;
        this.upgradeFeeGbp = null;
        this.upgradeFeeStartDate = null;
        this.upgradeFeeEndDate = null;
        this.discountedFeeGbp = null;
        this.discountedPercentage = null;
    }

    /**
     * Used by deserialize. Bit n of seenFields (1, 2, 4 up to 64) tells whether the element with
     * index n was read, and a clear bit stores null instead of the passed value. For example,
     * seenFields 65 (1 | 64) keeps type and discountedPercentage and nulls the other five, even if
     * non-null values were passed for them.
     */
    public EarlyUpgradeFeeNextBestAction(int seenFields, String type, String id, String upgradeFeeGbp, String upgradeFeeStartDate, String upgradeFeeEndDate, String discountedFeeGbp, Long discountedPercentage) {
        if ((seenFields & 1) != 0) {
            this.type = type;
        } else {
            this.type = null;
        }
        if ((seenFields & 2) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }
        if ((seenFields & 4) != 0) {
            this.upgradeFeeGbp = upgradeFeeGbp;
        } else {
            this.upgradeFeeGbp = null;
        }
        if ((seenFields & 8) != 0) {
            this.upgradeFeeStartDate = upgradeFeeStartDate;
        } else {
            this.upgradeFeeStartDate = null;
        }
        if ((seenFields & 16) != 0) {
            this.upgradeFeeEndDate = upgradeFeeEndDate;
        } else {
            this.upgradeFeeEndDate = null;
        }
        if ((seenFields & 32) != 0) {
            this.discountedFeeGbp = discountedFeeGbp;
        } else {
            this.discountedFeeGbp = null;
        }
        // Returning early means the fallback assignment below runs only when bit 64 is clear, so
        // this final field is assigned exactly once on each path.
        if ((seenFields & 64) != 0) {
            this.discountedPercentage = discountedPercentage;
            return;
        }
        this.discountedPercentage = null;
    }

    /**
     * Writes each field at its fixed index 0 to 6, in declaration order, into an encoder that
     * serialize has already opened and will close afterwards. A null field is skipped unless
     * compositeEncoder.getDefaultImpl(serialDescriptor) returns true, in which case the null is
     * written as well. When that check is false, an all-null instance therefore produces an empty
     * structure.
     */
    public static final void write(EarlyUpgradeFeeNextBestAction earlyUpgradeFeeNextBestAction, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Null arguments are rejected by the Kotlin intrinsic check, which throws before anything
        // is written.
        Intrinsics.checkNotNullParameter(earlyUpgradeFeeNextBestAction, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.type, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.type);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.id, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.id);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.upgradeFeeGbp, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.upgradeFeeGbp);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.upgradeFeeStartDate, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.upgradeFeeStartDate);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.upgradeFeeEndDate, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.upgradeFeeEndDate);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.discountedFeeGbp, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.discountedFeeGbp);
        }
        // Index 6 must match the position of this field's name in the descriptor and of
        // LongSerializer in childSerializers.
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeNextBestAction.discountedPercentage, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, earlyUpgradeFeeNextBestAction.discountedPercentage);
        }
    }

    /**
     * Marker-parameter constructor that only forwards all nulls to the private seven-argument
     * constructor.
     */
    private EarlyUpgradeFeeNextBestAction(byte b) {
        this(null, null, null, null, null, null, null);
    }

    /**
     * Produces the all-null default instance, whose fields write skips unless getDefaultImpl
     * returns true.
     */
    public EarlyUpgradeFeeNextBestAction() {
        this((byte) 0);
    }

    /**
     * Compares all seven fields with Intrinsics.areEqual, which treats two nulls as equal. The
     * same reference returns true at once, and an object of any other type returns false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EarlyUpgradeFeeNextBestAction)) {
                return false;
            }
            EarlyUpgradeFeeNextBestAction earlyUpgradeFeeNextBestAction = (EarlyUpgradeFeeNextBestAction) obj;
            if (!Intrinsics.areEqual((Object) this.type, (Object) earlyUpgradeFeeNextBestAction.type) || !Intrinsics.areEqual((Object) this.id, (Object) earlyUpgradeFeeNextBestAction.id) || !Intrinsics.areEqual((Object) this.upgradeFeeGbp, (Object) earlyUpgradeFeeNextBestAction.upgradeFeeGbp) || !Intrinsics.areEqual((Object) this.upgradeFeeStartDate, (Object) earlyUpgradeFeeNextBestAction.upgradeFeeStartDate) || !Intrinsics.areEqual((Object) this.upgradeFeeEndDate, (Object) earlyUpgradeFeeNextBestAction.upgradeFeeEndDate) || !Intrinsics.areEqual((Object) this.discountedFeeGbp, (Object) earlyUpgradeFeeNextBestAction.discountedFeeGbp) || !Intrinsics.areEqual((Object) this.discountedPercentage, (Object) earlyUpgradeFeeNextBestAction.discountedPercentage)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the field hashes as ((((((h0 * 31 + h1) * 31 + h2) * 31 + h3) * 31 + h4) * 31 + h5) *
     * 31 + h6, counting a null field as 0 so the result agrees with equals. An all-null instance
     * hashes to 0. One with only type set hashes to type.hashCode() multiplied by 31 six times,
     * with int overflow wrapping silently.
     */
    public final int hashCode() {
        int discountedFeeGbpHash;
        String type = this.type;
        int discountedPercentageHash = 0;
        int typePart = (type != null ? type.hashCode() : 0) * 31;
        String id = this.id;
        int idPart = (typePart + (id != null ? id.hashCode() : 0)) * 31;
        String upgradeFeeGbp = this.upgradeFeeGbp;
        int upgradeFeeGbpPart = (idPart + (upgradeFeeGbp != null ? upgradeFeeGbp.hashCode() : 0)) * 31;
        String upgradeFeeStartDate = this.upgradeFeeStartDate;
        int startDatePart = (upgradeFeeGbpPart + (upgradeFeeStartDate != null ? upgradeFeeStartDate.hashCode() : 0)) * 31;
        String upgradeFeeEndDate = this.upgradeFeeEndDate;
        int endDatePart = (startDatePart + (upgradeFeeEndDate != null ? upgradeFeeEndDate.hashCode() : 0)) * 31;
        String discountedFeeGbp = this.discountedFeeGbp;
        if (discountedFeeGbp != null) {
            discountedFeeGbpHash = discountedFeeGbp.hashCode();
        } else {
            discountedFeeGbpHash = 0;
        }
        int discountedFeeGbpPart = (endDatePart + discountedFeeGbpHash) * 31;
        Long discountedPercentage = this.discountedPercentage;
        if (discountedPercentage != null) {
            discountedPercentageHash = discountedPercentage.hashCode();
        }
        return discountedFeeGbpPart + discountedPercentageHash;
    }

    /**
     * Lists every field by name in declaration order; null fields print as the text null.
     */
    public final String toString() {
        return "EarlyUpgradeFeeNextBestAction(type=" + this.type + ", id=" + this.id + ", upgradeFeeGbp=" + this.upgradeFeeGbp + ", upgradeFeeStartDate=" + this.upgradeFeeStartDate + ", upgradeFeeEndDate=" + this.upgradeFeeEndDate + ", discountedFeeGbp=" + this.discountedFeeGbp + ", discountedPercentage=" + this.discountedPercentage + ")";
    }

    /**
     * Serializer for this class. serialize and deserialize share one static descriptor, so both
     * use the same element indices.
     */
    public static final class serializer implements GeneratedSerializer<EarlyUpgradeFeeNextBestAction> {

        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        static {
            // The descriptor declares seven elements. Names are passed to onTransact in the same
            // order as indices 0 to 6 used by write, deserialize and childSerializers, so
            // reordering one of these lists alone would pair values with the wrong names.
            PluginGeneratedSerialDescriptor key = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.EarlyUpgradeFeeNextBestAction", INSTANCE, 7);
            key.onTransact("type");
            key.onTransact("id");
            key.onTransact("upgradeFeeGbp");
            key.onTransact("upgradeFeeStartDate");
            key.onTransact("upgradeFeeEndDate");
            key.onTransact("discountedFeeGbp");
            key.onTransact("discountedPercentage");
            serialDesc = key;
        }

        private serializer() {
        }

        /**
         * The class has no type parameters, so an empty array is returned.
         */
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * One serializer per element in index order, each wrapped as nullable because every field
         * may hold null.
         */
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        /**
         * Reads elements in whatever order the decoder reports them until it returns -1, then
         * closes the structure and builds the result through the bitmask constructor. Each decoded
         * index sets its bit. A repeated element overwrites the earlier value and leaves the bit
         * set, and an index outside -1 to 6 throws UnknownFieldException. Elements never reported
         * keep their bits clear, so the constructor nulls them.
         */
        public final EarlyUpgradeFeeNextBestAction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serialDesc;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            String type = null;
            int seenFields = 0;
            String id = null;
            String upgradeFeeGbp = null;
            String upgradeFeeStartDate = null;
            String upgradeFeeEndDate = null;
            String discountedFeeGbp = null;
            Long discountedPercentage = null;
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    // -1 ends the loop; endStructure runs before the instance is built, so the
                    // decoder finishes the structure even when no element was read.
                    case -1:
                        beginStructure.endStructure(descriptor);
                        return new EarlyUpgradeFeeNextBestAction(seenFields, type, id, upgradeFeeGbp, upgradeFeeStartDate, upgradeFeeEndDate, discountedFeeGbp, discountedPercentage);
                    case 0:
                        type = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, type);
                        seenFields |= 1;
                        break;
                    case 1:
                        id = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, id);
                        seenFields |= 2;
                        break;
                    case 2:
                        upgradeFeeGbp = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, upgradeFeeGbp);
                        seenFields |= 4;
                        break;
                    case 3:
                        upgradeFeeStartDate = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, upgradeFeeStartDate);
                        seenFields |= 8;
                        break;
                    case 4:
                        upgradeFeeEndDate = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, upgradeFeeEndDate);
                        seenFields |= 16;
                        break;
                    case 5:
                        discountedFeeGbp = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, discountedFeeGbp);
                        seenFields |= 32;
                        break;
                    case 6:
                        discountedPercentage = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, discountedPercentage);
                        seenFields |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }

        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        /**
         * Opens a structure for the shared descriptor, lets write fill it, then closes it. write
         * relies on this bracket and neither opens nor closes anything itself.
         */
        public final void serialize(Encoder encoder, EarlyUpgradeFeeNextBestAction earlyUpgradeFeeNextBestAction) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(earlyUpgradeFeeNextBestAction, "value");
            SerialDescriptor descriptor = serialDesc;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            EarlyUpgradeFeeNextBestAction.write(earlyUpgradeFeeNextBestAction, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {

        /**
         * Returns the single static serializer rather than building one per call.
         */
        public final KSerializer<EarlyUpgradeFeeNextBestAction> serializer() {
            return serializer.INSTANCE;
        }

        private Companion() {
        }

        /**
         * Public route to the private constructor, used to create the static Companion field.
         */
        public Companion(byte b) {
            this();
        }
    }
}
