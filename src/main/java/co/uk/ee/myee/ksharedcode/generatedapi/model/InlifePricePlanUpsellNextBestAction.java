/*
 * Models a record of five nullable properties (four strings and a nested Plan) together with the
 * kotlinx.serialization serializer that reads and writes it. Decoding goes through
 * serializer.deserialize. It reads elements by index into locals, records each element it reads in
 * a bit mask, and passes both to the public mask constructor, so properties missing from the input
 * come out null. Encoding goes through serializer.serialize, which opens a structure and delegates
 * to writeSelf. The static descriptor is shared by both directions, and its element order 0 to 4
 * must stay in step with deserialize, writeSelf and childSerializers.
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
import o.PluginGeneratedSerialDescriptor;
import o.PluginHelperInterfacesKt;
import o.Serializable;
import o.StringSerializer;

@Serializable
public final class InlifePricePlanUpsellNextBestAction {
    /**
     * One shared Companion whose serializer() returns serializer.INSTANCE, the same object used
     * for both encoding and decoding.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String type;
    private final String id;
    public final String ranking;
    public final String productId;
    public final Plan recommendedPlan;

    /**
     * Singleton serializer that keeps no per-call state; its only static state is the descriptor
     * built once in the static initializer.
     */
    public static final class serializer implements GeneratedSerializer<InlifePricePlanUpsellNextBestAction> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Static initializers run in textual order, so INSTANCE is already assigned here;
            // placing this block above the INSTANCE field would hand null to the descriptor.
            GeneratedSerializer generatedSerializer = INSTANCE;
            // The element count 5 must equal the number of names passed below and the length of
            // the childSerializers array.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.InlifePricePlanUpsellNextBestAction", generatedSerializer, 5);
            // The order of these names matches the element indices used elsewhere: type 0, id 1,
            // ranking 2, productId 3, recommendedPlan 4.
            pluginGeneratedSerialDescriptor.onTransact("type");
            pluginGeneratedSerialDescriptor.onTransact("id");
            pluginGeneratedSerialDescriptor.onTransact("ranking");
            pluginGeneratedSerialDescriptor.onTransact("productId");
            pluginGeneratedSerialDescriptor.onTransact("recommendedPlan");
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element, in index order; every one is wrapped with
            // getNullable because every property may be null, and the last reuses Plan's own
            // serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Plan.serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final InlifePricePlanUpsellNextBestAction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // This beginStructure call must pair with the endStructure call after the loop; in
            // between, the decoder returns element indices until it signals the end.
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String type = null;
            String id = null;
            String ranking = null;
            String productId = null;
            Plan recommendedPlan = null;
            // Bit mask of the elements read: 1 for type, 2 for id, 4 for ranking, 8 for productId,
            // 16 for recommendedPlan.
            int seenFields = 0;
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // An index of -1 means the input has no more elements, so the loop stops here.
                if (decodeElementIndex == -1) {
                    break;
                } else if (decodeElementIndex == 0) {
                    // The current value is passed in as the previous one, so a repeated key is
                    // decoded with the earlier result available; setting the bit again leaves the
                    // mask unchanged.
                    type = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, type);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    id = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, id);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    ranking = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, ranking);
                    seenFields |= 4;
                } else if (decodeElementIndex == 3) {
                    productId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, productId);
                    seenFields |= 8;
                } else if (decodeElementIndex == 4) {
                    recommendedPlan = (Plan) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, Plan.serializer.INSTANCE, recommendedPlan);
                    seenFields |= 16;
                } else {
                    // Any index outside 0 to 4 stops decoding with UnknownFieldException rather
                    // than being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input holding only type and recommendedPlan gives seenFields 1 | 16 = 17,
            // so the constructor keeps those two values and sets id, ranking and productId to
            // null.
            return new InlifePricePlanUpsellNextBestAction(seenFields, type, id, ranking, productId, recommendedPlan);
        }

        @Override
        public final void serialize(Encoder encoder, InlifePricePlanUpsellNextBestAction inlifePricePlanUpsellNextBestAction) throws Throwable {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(inlifePricePlanUpsellNextBestAction, "value");
            SerialDescriptor serialDescriptor = descriptor;
            // writeSelf writes the elements between this beginStructure call and the endStructure
            // call, using the same static descriptor for all three calls.
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            InlifePricePlanUpsellNextBestAction.writeSelf(inlifePricePlanUpsellNextBestAction, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    private InlifePricePlanUpsellNextBestAction(String type, String id, String ranking, String productId, Plan recommendedPlan) {
        this.type = null;
        this.id = null;
        this.ranking = null;
        this.productId = null;
        this.recommendedPlan = null;
    }

    // Each bit of seenFields marks a property that was present in the decoded input.
    public InlifePricePlanUpsellNextBestAction(int seenFields, String type, String id, String ranking, String productId, Plan recommendedPlan) {
        // When a bit is clear, the matching argument is ignored, so an element sent as an explicit
        // null and an element that is absent both end up as null.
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
            this.ranking = ranking;
        } else {
            this.ranking = null;
        }
        if ((seenFields & 8) != 0) {
            this.productId = productId;
        } else {
            this.productId = null;
        }
        if ((seenFields & 16) != 0) {
            this.recommendedPlan = recommendedPlan;
        } else {
            this.recommendedPlan = null;
        }
    }

    private InlifePricePlanUpsellNextBestAction(byte b) {
        this(null, null, null, null, null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Returns true at once for the same reference; otherwise all five properties must match
        // pairwise through Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof InlifePricePlanUpsellNextBestAction) {
                InlifePricePlanUpsellNextBestAction inlifePricePlanUpsellNextBestAction = (InlifePricePlanUpsellNextBestAction) obj;
                if (!Intrinsics.areEqual(this.type, inlifePricePlanUpsellNextBestAction.type) || !Intrinsics.areEqual(this.id, inlifePricePlanUpsellNextBestAction.id) || !Intrinsics.areEqual(this.ranking, inlifePricePlanUpsellNextBestAction.ranking) || !Intrinsics.areEqual(this.productId, inlifePricePlanUpsellNextBestAction.productId) || !Intrinsics.areEqual(this.recommendedPlan, inlifePricePlanUpsellNextBestAction.recommendedPlan)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        // Polynomial hash with multiplier 31 that counts null as 0 and combines the fields in
        // declaration order, so objects that are equal by equals get equal hashes; with every
        // field null the result is 0.
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        String ranking = this.ranking;
        int hashCode3 = (hashCode2 + (ranking != null ? ranking.hashCode() : 0)) * 31;
        String productId = this.productId;
        int hashCode4 = (hashCode3 + (productId != null ? productId.hashCode() : 0)) * 31;
        Plan plan = this.recommendedPlan;
        if (plan != null) {
            i = plan.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Public no-argument constructor; through the byte and five-argument constructors it yields an
     * instance with every property null.
     */
    public InlifePricePlanUpsellNextBestAction() {
        this((byte) 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InlifePricePlanUpsellNextBestAction(type=" + this.type + ", id=" + this.id + ", ranking=" + this.ranking + ", productId=" + this.productId + ", recommendedPlan=" + this.recommendedPlan + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<InlifePricePlanUpsellNextBestAction> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Writes each property at its descriptor index, skipping a null property unless
     * getDefaultImpl(serialDescriptor) returns true. A skipped property leaves its bit clear when
     * decoded, so it comes back as null and the round trip keeps the value.
     */
    public static final void writeSelf(InlifePricePlanUpsellNextBestAction inlifePricePlanUpsellNextBestAction, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) throws Throwable {
        Intrinsics.checkNotNullParameter(inlifePricePlanUpsellNextBestAction, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        boolean shouldEncode = false;
        if ((!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.type, null)) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.type);
        }
        if ((!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.id, null)) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.id);
        }
        if ((!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.ranking, null)) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.ranking);
        }
        if ((!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.productId, null)) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.productId);
        }
        // recommendedPlan follows the same rule through the shouldEncode flag but is written with
        // Plan's serializer rather than StringSerializer.
        if (!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.recommendedPlan, null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            shouldEncode = true;
        }
        if (shouldEncode) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, Plan.serializer.INSTANCE, inlifePricePlanUpsellNextBestAction.recommendedPlan);
        }
    }
}
