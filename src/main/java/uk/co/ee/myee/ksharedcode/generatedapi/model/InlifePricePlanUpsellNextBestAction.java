/*
 * Holds five optional values (type, id, ranking, productId and a nested Plan) and converts them to
 * and from a kotlinx.serialization format through the nested serializer. Decoding reads elements
 * in any order into locals, records which ones arrived in a bitmask and hands both to the mask
 * constructor, which sets every absent field to null. Encoding goes through the static write
 * method, which skips null fields unless the encoder asks for defaults. As a result, an absent
 * field and a null field end in the same state after a round trip. equals, hashCode and toString
 * all cover the same five fields.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class InlifePricePlanUpsellNextBestAction {
    /**
     * Created through the public byte constructor; its serializer() method returns the single
     * shared serializer instance.
     */
    public static final Companion Companion = new Companion((byte) 0);
    public final String id;
    public final String productId;
    public final String ranking;
    /**
     * Decoded with Plan's own serializer and written as a nested element at index 4.
     */
    public final Plan recommendedPlan;
    private final String type;

    // Used by the serializer: each bit of seenFields marks a field that was present in the input.
    public InlifePricePlanUpsellNextBestAction(int seenFields, String type, String id, String ranking, String productId, Plan recommendedPlan) {
        // Bit values follow descriptor index order: 1 for type, 2 for id, 4 for ranking, 8 for
        // productId and 16 for recommendedPlan. For input holding only id and productId,
        // seenFields is 2 | 8 = 10, so those two are copied and the other three become null.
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

    /**
     * Builds an instance with all five fields null, the same state the serializer produces for an
     * empty input.
     */
    public InlifePricePlanUpsellNextBestAction() {
        this((byte) 0);
    }

    /**
     * The byte argument only selects this overload and is otherwise ignored.
     */
    private InlifePricePlanUpsellNextBestAction(byte b) {
        this(null, null, null, null, null);
    }

    /**
     * Parameters follow descriptor index order, with type first, not the order in which the fields
     * are declared.
     */
    private InlifePricePlanUpsellNextBestAction(String type, String id, String ranking, String productId, Plan recommendedPlan) {
        this.type = type;
        this.id = id;
        this.ranking = ranking;
        this.productId = productId;
        this.recommendedPlan = recommendedPlan;
    }

    public static final class serializer implements GeneratedSerializer<InlifePricePlanUpsellNextBestAction> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.InlifePricePlanUpsellNextBestAction", INSTANCE, 5);
            // Each addElement call assigns the next index, from 0 to 4, and the true flag marks
            // the element optional so it may be missing from input. deserialize, write and
            // childSerializers all rely on this order, so reordering these calls would shift every
            // index.
            builder.addElement("type", true);
            builder.addElement("id", true);
            builder.addElement("ranking", true);
            builder.addElement("productId", true);
            builder.addElement("recommendedPlan", true);
            DESCRIPTOR = builder;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final void serialize(Encoder encoder, InlifePricePlanUpsellNextBestAction value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = DESCRIPTOR;
            // write must run between beginStructure and endStructure so that the elements land
            // inside this object's structure.
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            InlifePricePlanUpsellNextBestAction.write(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns one serializer per element in index order. Each is wrapped as nullable to
            // match the nullable fields, so any element can be read or written as null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Plan.serializer.INSTANCE)};
        }

        @Override
        public final InlifePricePlanUpsellNextBestAction deserialize(Decoder decoder) {
            // Holds the new bitmask while an element is decoded; seen itself only changes after
            // the decode call returns.
            int updated;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = DESCRIPTOR;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Locals start as null, so a field that never arrives reaches the constructor as null,
            // and its clear bit records that it was absent.
            String type = null;
            int seen = 0;
            boolean reading = true;
            String id = null;
            String ranking = null;
            String productId = null;
            Plan plan = null;
            while (reading) {
                // A result of DECODE_DONE means the structure has no more elements and ends the loop.
                // Elements may arrive in any order, and a field that is never sent keeps its bit
                // clear.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    if (decodeElementIndex == 4) {
                                        updated = seen | 16;
                                        // The value decoded so far is passed as the previous
                                        // value, so a repeated key hands its earlier result to the
                                        // decoder.
                                        plan = beginStructure.decodeNullableSerializableElement(descriptor, 4, Plan.serializer.INSTANCE, plan);
                                        seen = updated;
                                    } else {
                                        // Any index outside 0 to 4 that is not DECODE_DONE is
                                        // rejected here.
                                        throw new UnknownFieldException(decodeElementIndex);
                                    }
                                } else {
                                    updated = seen | 8;
                                    productId = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, productId);
                                    seen = updated;
                                }
                            } else {
                                updated = seen | 4;
                                ranking = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, ranking);
                                seen = updated;
                            }
                        } else {
                            updated = seen | 2;
                            id = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, id);
                            seen = updated;
                        }
                    } else {
                        updated = seen | 1;
                        type = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, type);
                        seen = updated;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed only after DECODE_DONE ends the loop and before the instance
            // is built.
            beginStructure.endStructure(descriptor);
            // For example, input with only ranking gives seen = 4, so only ranking is kept and the
            // other four fields are null.
            return new InlifePricePlanUpsellNextBestAction(seen, type, id, ranking, productId, plan);
        }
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

    // Writes only fields that differ from their defaults, unless the format asks for defaults too.
    public static final void write(InlifePricePlanUpsellNextBestAction inlifePricePlanUpsellNextBestAction, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(inlifePricePlanUpsellNextBestAction, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // A field is written when it is non-null or when the encoder asks for defaults. For an
        // instance with only id set, and a format that skips defaults, only element 1 is written.
        if (!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.type, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.type);
        }
        if (!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.id, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.id);
        }
        if (!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.ranking, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.ranking);
        }
        if (!Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.productId, null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, inlifePricePlanUpsellNextBestAction.productId);
        }
        // Applies the same test to recommendedPlan in inverted form: a null plan returns early
        // without writing element 4, unless defaults are requested.
        if (Intrinsics.areEqual(inlifePricePlanUpsellNextBestAction.recommendedPlan, null) && !compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4)) {
            return;
        }
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, Plan.serializer.INSTANCE, inlifePricePlanUpsellNextBestAction.recommendedPlan);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be of this class
        // and all five fields must match, with areEqual treating two nulls as equal.
        if (this != obj) {
            if (obj instanceof InlifePricePlanUpsellNextBestAction) {
                InlifePricePlanUpsellNextBestAction inlifePricePlanUpsellNextBestAction = (InlifePricePlanUpsellNextBestAction) obj;
                if (Intrinsics.areEqual(this.type, inlifePricePlanUpsellNextBestAction.type) && Intrinsics.areEqual(this.id, inlifePricePlanUpsellNextBestAction.id) && Intrinsics.areEqual(this.ranking, inlifePricePlanUpsellNextBestAction.ranking) && Intrinsics.areEqual(this.productId, inlifePricePlanUpsellNextBestAction.productId) && Intrinsics.areEqual(this.recommendedPlan, inlifePricePlanUpsellNextBestAction.recommendedPlan)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        // Folds the five fields in the same order as equals, multiplying by 31 between steps and
        // counting null as 0. An instance with every field null hashes to 0, and equal instances
        // always give equal hashes.
        int result = (type != null ? type.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String ranking = this.ranking;
        result = (result + (ranking != null ? ranking.hashCode() : 0)) * 31;
        String productId = this.productId;
        result = (result + (productId != null ? productId.hashCode() : 0)) * 31;
        Plan plan = this.recommendedPlan;
        return result + (plan != null ? plan.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", so a default instance shows all five fields as null.
        return "InlifePricePlanUpsellNextBestAction(type=" + this.type + ", id=" + this.id + ", ranking=" + this.ranking + ", productId=" + this.productId + ", recommendedPlan=" + this.recommendedPlan + ")";
    }
}
