/*
 * Holds one plan record of thirteen nullable fields and converts it to and from a
 * kotlinx.serialization format. Encoding goes through serializer.serialize, which opens a
 * structure and has writeSelf emit each field by index. Decoding goes through
 * serializer.deserialize, which reads indices in any order, keeps values in locals, records which
 * fields were present in a bit mask, and passes both to the mask constructor. The descriptor in
 * serializer's static block, childSerializers, the case numbers in deserialize and the indices in
 * writeSelf all use one order, type at 0 through allowances at 12, so a field change must touch
 * all four. equals, hashCode and toString each cover all thirteen fields.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is final and starts as null in both the no-argument and the decoding path, so a Plan
 * cannot be changed after construction. Only the allowances list's own contents could change,
 * depending on the list passed in.
 */
@Serializable
public final class Plan {
    /**
     * Holds the Companion built with a byte argument it ignores; its serializer() method is the
     * usual way to get this class's serializer.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Fields appear in serial index order, type at 0 through allowances at 12. Bit 1 << i of the
     * mask constructor's seen0 belongs to the field at index i, so name at index 2 uses bit 4.
     */
    public final String type;
    private final String id;
    public final String name;
    public final String shortDescription;
    public final String network;
    /**
     * The money fields are kept as Strings, so this class does no arithmetic or rounding on them
     * and passes on whatever text was decoded.
     */
    public final String costIncVatGbp;
    public final String costExVatGbp;
    public final String mrcDifferenceIncVatGbp;
    private final String contractLengthText;
    /**
     * Index 9, read and written with LongSerializer wrapped as nullable; null means absent or
     * explicitly null in the input.
     */
    private final Long contractLength;
    public final Long countSwappableBenefits;
    public final Boolean discountInclusive;
    /**
     * Index 12, decoded through an ArrayListSerializer of Allowance.serializer. A null list
     * differs from an empty one: an empty list decoded from input stays non-null and is written
     * back out.
     */
    public final List<Allowance> allowances;

    /**
     * Delegates thirteen nulls to the all-fields constructor, giving a Plan whose every field is
     * null.
     */
    private Plan(byte b) {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Two instances made this way are equal, because every field is null, and their hashCode is 0.
     */
    public Plan() {
        this((byte) 0);
    }

    // Used by the serializer: each bit in seen0 marks a field that was present in the input.
    public Plan(int seen0, String type, String id, String name, String shortDescription, String network, String costIncVatGbp, String costExVatGbp, String mrcDifferenceIncVatGbp, String contractLengthText, Long contractLength, Long countSwappableBenefits, Boolean discountInclusive, List<Allowance> allowances) {
        // Example: seen0 = 4 | 512 = 516 keeps only name and contractLength, and every other field
        // becomes null even if a non-null argument was passed. Because null is also each field's
        // default, a field missing from the input and one given as explicit null end up the same.
        if ((seen0 & 1) != 0) {
            this.type = type;
        } else {
            this.type = null;
        }
        if ((seen0 & 2) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }
        if ((seen0 & 4) != 0) {
            this.name = name;
        } else {
            this.name = null;
        }
        if ((seen0 & 8) != 0) {
            this.shortDescription = shortDescription;
        } else {
            this.shortDescription = null;
        }
        if ((seen0 & 16) != 0) {
            this.network = network;
        } else {
            this.network = null;
        }
        if ((seen0 & 32) != 0) {
            this.costIncVatGbp = costIncVatGbp;
        } else {
            this.costIncVatGbp = null;
        }
        if ((seen0 & 64) != 0) {
            this.costExVatGbp = costExVatGbp;
        } else {
            this.costExVatGbp = null;
        }
        if ((seen0 & 128) != 0) {
            this.mrcDifferenceIncVatGbp = mrcDifferenceIncVatGbp;
        } else {
            this.mrcDifferenceIncVatGbp = null;
        }
        if ((seen0 & 256) != 0) {
            this.contractLengthText = contractLengthText;
        } else {
            this.contractLengthText = null;
        }
        if ((seen0 & 512) != 0) {
            this.contractLength = contractLength;
        } else {
            this.contractLength = null;
        }
        if ((seen0 & 1024) != 0) {
            this.countSwappableBenefits = countSwappableBenefits;
        } else {
            this.countSwappableBenefits = null;
        }
        if ((seen0 & 2048) != 0) {
            this.discountInclusive = discountInclusive;
        } else {
            this.discountInclusive = null;
        }
        if ((seen0 & 4096) != 0) {
            this.allowances = allowances;
        } else {
            this.allowances = null;
        }
    }

    /**
     * Returns true at once for the same reference, and false for null or a non-Plan. Otherwise it
     * returns false at the first field pair that differs. Intrinsics.areEqual treats two nulls as
     * equal and otherwise calls equals, so allowances compare by List.equals: element order
     * matters, and Allowance.equals decides each element.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Plan) {
                Plan plan = (Plan) obj;
                if (!Intrinsics.areEqual((Object) this.type, (Object) plan.type) || !Intrinsics.areEqual((Object) this.id, (Object) plan.id) || !Intrinsics.areEqual((Object) this.name, (Object) plan.name) || !Intrinsics.areEqual((Object) this.shortDescription, (Object) plan.shortDescription) || !Intrinsics.areEqual((Object) this.network, (Object) plan.network) || !Intrinsics.areEqual((Object) this.costIncVatGbp, (Object) plan.costIncVatGbp) || !Intrinsics.areEqual((Object) this.costExVatGbp, (Object) plan.costExVatGbp) || !Intrinsics.areEqual((Object) this.mrcDifferenceIncVatGbp, (Object) plan.mrcDifferenceIncVatGbp) || !Intrinsics.areEqual((Object) this.contractLengthText, (Object) plan.contractLengthText) || !Intrinsics.areEqual(this.contractLength, plan.contractLength) || !Intrinsics.areEqual(this.countSwappableBenefits, plan.countSwappableBenefits) || !Intrinsics.areEqual(this.discountInclusive, plan.discountInclusive) || !Intrinsics.areEqual(this.allowances, plan.allowances)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in index order as h = (h + fieldHash) * 31, with null counting as 0 and
     * allowances added last without a multiply. It uses the same thirteen fields as equals, so
     * equal plans hash alike. Examples: all null gives 0; only allowances set gives
     * allowances.hashCode(); only type set gives type.hashCode() * 31^12, wrapping on int
     * overflow.
     */
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name != null ? name.hashCode() : 0)) * 31;
        String shortDescription = this.shortDescription;
        int hashCode4 = (hashCode3 + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31;
        String network = this.network;
        int hashCode5 = (hashCode4 + (network != null ? network.hashCode() : 0)) * 31;
        String costIncVatGbp = this.costIncVatGbp;
        int hashCode6 = (hashCode5 + (costIncVatGbp != null ? costIncVatGbp.hashCode() : 0)) * 31;
        String costExVatGbp = this.costExVatGbp;
        int hashCode7 = (hashCode6 + (costExVatGbp != null ? costExVatGbp.hashCode() : 0)) * 31;
        String mrcDifferenceIncVatGbp = this.mrcDifferenceIncVatGbp;
        int hashCode8 = (hashCode7 + (mrcDifferenceIncVatGbp != null ? mrcDifferenceIncVatGbp.hashCode() : 0)) * 31;
        String contractLengthText = this.contractLengthText;
        int hashCode9 = (hashCode8 + (contractLengthText != null ? contractLengthText.hashCode() : 0)) * 31;
        Long contractLength = this.contractLength;
        int hashCode10 = (hashCode9 + (contractLength != null ? contractLength.hashCode() : 0)) * 31;
        Long countSwappableBenefits = this.countSwappableBenefits;
        int hashCode11 = (hashCode10 + (countSwappableBenefits != null ? countSwappableBenefits.hashCode() : 0)) * 31;
        Boolean discountInclusive = this.discountInclusive;
        int hashCode12 = (hashCode11 + (discountInclusive != null ? discountInclusive.hashCode() : 0)) * 31;
        List<Allowance> allowances = this.allowances;
        if (allowances != null) {
            i = allowances.hashCode();
        }
        return hashCode12 + i;
    }

    /**
     * Prints all thirteen fields, including the private ones, in index order; null fields print as
     * "null" and allowances use List.toString.
     */
    public final String toString() {
        return "Plan(type=" + this.type + ", id=" + this.id + ", name=" + this.name + ", shortDescription=" + this.shortDescription + ", network=" + this.network + ", costIncVatGbp=" + this.costIncVatGbp + ", costExVatGbp=" + this.costExVatGbp + ", mrcDifferenceIncVatGbp=" + this.mrcDifferenceIncVatGbp + ", contractLengthText=" + this.contractLengthText + ", contractLength=" + this.contractLength + ", countSwappableBenefits=" + this.countSwappableBenefits + ", discountInclusive=" + this.discountInclusive + ", allowances=" + this.allowances + ")";
    }

    /**
     * Stateless singleton. INSTANCE and serialDesc are assigned once in the static block, and
     * every encode and decode shares them.
     */
    public static final class serializer implements GeneratedSerializer<Plan> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor serialDesc;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Empty because Plan has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in index order, each wrapped by getNullable so an
            // explicit null is accepted for any field. A new array and a new ArrayListSerializer
            // are built on each call.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer) Allowance.serializer.INSTANCE))};
        }

        static {
            serializer serializer = new serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, with 13 elements. Passing true to
            // addElement marks each element optional, so input missing any of them still decodes,
            // and the missing fields become null through the mask constructor.
            PluginGeneratedSerialDescriptor containsall = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Plan", serializer, 13);
            containsall.addElement("type", true);
            containsall.addElement("id", true);
            containsall.addElement("name", true);
            containsall.addElement("shortDescription", true);
            containsall.addElement("network", true);
            containsall.addElement("costIncVatGbp", true);
            containsall.addElement("costExVatGbp", true);
            containsall.addElement("mrcDifferenceIncVatGbp", true);
            containsall.addElement("contractLengthText", true);
            containsall.addElement("contractLength", true);
            containsall.addElement("countSwappableBenefits", true);
            containsall.addElement("discountInclusive", true);
            containsall.addElement("allowances", true);
            serialDesc = containsall;
        }

        private serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // The same descriptor object is used for beginStructure, endStructure and every
            // element call in serialize, deserialize and writeSelf.
            return serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, Plan plan) {
            // Fails with an exception naming the parameter if encoder or plan is null, before any
            // output is started.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(plan, "value");
            SerialDescriptor serialDescriptor = serialDesc;
            // writeSelf writes into the output obtained for serialDesc, and output.endStructure is
            // called only after every field has been written.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Plan.writeSelf(plan, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Plan deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = serialDesc;
            // The returned CompositeDecoder supplies the element indices and values. Nothing is
            // written to a Plan until the whole structure has been read.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Long countSwappableBenefits = null;
            List<Allowance> allowances = null;
            Boolean discountInclusive = null;
            String id = null;
            String name = null;
            String shortDescription = null;
            String network = null;
            String costIncVatGbp = null;
            String costExVatGbp = null;
            String mrcDifferenceIncVatGbp = null;
            String contractLengthText = null;
            Long contractLength = null;
            String type = null;
            // Starts with no bits set, so a field never seen keeps its null local and its bit
            // stays clear. Example: input with only network and discountInclusive hits cases 4 and
            // 11, giving seen = 16 | 2048 = 2064.
            int seen = 0;
            // Indices are read until DECODE_DONE arrives, and fields may come in any order. If an index
            // repeats, the local gets whatever input.decodeNullableSerializableElement returns, which is given the earlier
            // value, and setting its seen bit again changes nothing.
            while (true) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        // input.endStructure runs before the Plan is built, so it is only reached
                        // after DECODE_DONE, once every field in the input has been read.
                        input.endStructure(serialDescriptor);
                        return new Plan(seen, type, id, name, shortDescription, network, costIncVatGbp, costExVatGbp, mrcDifferenceIncVatGbp, contractLengthText, contractLength, countSwappableBenefits, discountInclusive, allowances);
                    case 0:
                        // The current local is passed as the previous value, so on the first read
                        // it is null.
                        type = input.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) StringSerializer.INSTANCE, type);
                        seen |= 1;
                        break;
                    case 1:
                        id = input.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) StringSerializer.INSTANCE, id);
                        seen |= 2;
                        break;
                    case 2:
                        name = input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) StringSerializer.INSTANCE, name);
                        seen |= 4;
                        break;
                    case 3:
                        shortDescription = input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) StringSerializer.INSTANCE, shortDescription);
                        seen |= 8;
                        break;
                    case 4:
                        network = input.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) StringSerializer.INSTANCE, network);
                        seen |= 16;
                        break;
                    case 5:
                        costIncVatGbp = input.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) StringSerializer.INSTANCE, costIncVatGbp);
                        seen |= 32;
                        break;
                    case 6:
                        costExVatGbp = input.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) StringSerializer.INSTANCE, costExVatGbp);
                        seen |= 64;
                        break;
                    case 7:
                        mrcDifferenceIncVatGbp = input.decodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) StringSerializer.INSTANCE, mrcDifferenceIncVatGbp);
                        seen |= 128;
                        break;
                    case 8:
                        contractLengthText = input.decodeNullableSerializableElement(serialDescriptor, 8, (KSerializer) StringSerializer.INSTANCE, contractLengthText);
                        seen |= 256;
                        break;
                    case 9:
                        contractLength = input.decodeNullableSerializableElement(serialDescriptor, 9, (KSerializer) LongSerializer.INSTANCE, contractLength);
                        seen |= 512;
                        break;
                    case 10:
                        countSwappableBenefits = input.decodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) LongSerializer.INSTANCE, countSwappableBenefits);
                        seen |= 1024;
                        break;
                    case 11:
                        discountInclusive = input.decodeNullableSerializableElement(serialDescriptor, 11, (KSerializer) BooleanSerializer.INSTANCE, discountInclusive);
                        seen |= 2048;
                        break;
                    case 12:
                        // The result is cast to List<Allowance> because the serializer is passed
                        // untyped; a fresh ArrayListSerializer is created for each read of this
                        // index.
                        allowances = (List<Allowance>) input.decodeNullableSerializableElement(serialDescriptor, 12, new ArrayListSerializer((KSerializer) Allowance.serializer.INSTANCE), allowances);
                        seen |= 4096;
                        break;
                    // Any index other than DECODE_DONE or 0..12 throws UnknownFieldException carrying that
                    // index. No partial Plan is returned.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its byte argument and delegates to the private constructor; the static Companion
         * field is built with it.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Returns the same serializer.INSTANCE on every call, so callers never construct their
         * own.
         */
        public final KSerializer<Plan> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Stores each argument as given, with no mask and no copying of the allowances reference. The
     * byte constructor reaches it with all nulls.
     */
    private Plan(String type, String id, String name, String shortDescription, String network, String costIncVatGbp, String costExVatGbp, String mrcDifferenceIncVatGbp, String contractLengthText, Long contractLength, Long countSwappableBenefits, Boolean discountInclusive, List<Allowance> allowances) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.shortDescription = shortDescription;
        this.network = network;
        this.costIncVatGbp = costIncVatGbp;
        this.costExVatGbp = costExVatGbp;
        this.mrcDifferenceIncVatGbp = mrcDifferenceIncVatGbp;
        this.contractLengthText = contractLengthText;
        this.contractLength = contractLength;
        this.countSwappableBenefits = countSwappableBenefits;
        this.discountInclusive = discountInclusive;
        this.allowances = allowances;
    }

    // Null fields are skipped unless the output asks for default values to be written.
    public static final void writeSelf(Plan plan, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // Each check fails with an exception naming the parameter as "self", "output" or
        // "serialDesc" before anything is encoded.
        Intrinsics.checkNotNullParameter(plan, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Each block follows the same rule with its own index and serializer. A Plan from Plan()
        // writes no elements at all unless the output asks for defaults, in which case it writes
        // thirteen nulls.
        if (!Intrinsics.areEqual((Object) plan.type, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) StringSerializer.INSTANCE, plan.type);
        }
        if (!Intrinsics.areEqual((Object) plan.id, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) StringSerializer.INSTANCE, plan.id);
        }
        if (!Intrinsics.areEqual((Object) plan.name, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) StringSerializer.INSTANCE, plan.name);
        }
        if (!Intrinsics.areEqual((Object) plan.shortDescription, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 3)) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) StringSerializer.INSTANCE, plan.shortDescription);
        }
        if (!Intrinsics.areEqual((Object) plan.network, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 4)) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) StringSerializer.INSTANCE, plan.network);
        }
        if (!Intrinsics.areEqual((Object) plan.costIncVatGbp, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 5)) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) StringSerializer.INSTANCE, plan.costIncVatGbp);
        }
        if (!Intrinsics.areEqual((Object) plan.costExVatGbp, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 6)) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) StringSerializer.INSTANCE, plan.costExVatGbp);
        }
        if (!Intrinsics.areEqual((Object) plan.mrcDifferenceIncVatGbp, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 7)) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) StringSerializer.INSTANCE, plan.mrcDifferenceIncVatGbp);
        }
        if (!Intrinsics.areEqual((Object) plan.contractLengthText, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 8)) {
            output.encodeNullableSerializableElement(serialDescriptor, 8, (KSerializer) StringSerializer.INSTANCE, plan.contractLengthText);
        }
        // The two Long fields, at indices 9 and 10, use LongSerializer, and the index passed must
        // match the descriptor and the case numbers in deserialize.
        if (!Intrinsics.areEqual(plan.contractLength, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 9)) {
            output.encodeNullableSerializableElement(serialDescriptor, 9, (KSerializer) LongSerializer.INSTANCE, plan.contractLength);
        }
        if (!Intrinsics.areEqual(plan.countSwappableBenefits, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 10)) {
            output.encodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) LongSerializer.INSTANCE, plan.countSwappableBenefits);
        }
        if ((!Intrinsics.areEqual(plan.discountInclusive, (Object) null)) || output.shouldEncodeElementDefault(serialDescriptor, 11)) {
            output.encodeNullableSerializableElement(serialDescriptor, 11, (KSerializer) BooleanSerializer.INSTANCE, plan.discountInclusive);
        }
        if ((!Intrinsics.areEqual(plan.allowances, (Object) null)) || output.shouldEncodeElementDefault(serialDescriptor, 12)) {
            // A non-null empty list is still written, as an empty collection, so it survives a
            // round trip distinct from null.
            output.encodeNullableSerializableElement(serialDescriptor, 12, new ArrayListSerializer((KSerializer) Allowance.serializer.INSTANCE), plan.allowances);
        }
    }
}
