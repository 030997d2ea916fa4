/*
 * Holds one related upgrade recommendation as five strings and maps it to and from
 * kotlinx.serialization through a plugin-style serializer. serialize calls beginStructure, lets
 * write$Self emit the fields that differ from their defaults, then calls endStructure. deserialize
 * reads indices until DECODE_DONE, tracks which fields arrived in a bit mask and builds the object
 * through the six-argument constructor, which restores "" for type and id and null for the other
 * three when they are missing. Because the descriptor marks every element optional, an encoded
 * form that omits default fields still decodes to an equal object.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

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

/**
 * Marks the class for kotlinx.serialization; the nested serializer implements its encoded form.
 */
@Serializable
public final class UpgradeRelatedNextBestAction {
    /**
     * Single shared Companion instance whose serializer() hands out serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * type and id are non-null with default ""; ranking, recommendationType and productId are
     * nullable with default null.
     */
    private final String type;
    private final String id;
    private final String ranking;
    private final String recommendationType;
    private final String productId;

    /**
     * Intrinsics.checkNotNullParameter throws if type or id is null. The three nullable fields are
     * always stored as null here.
     */
    private UpgradeRelatedNextBestAction(String type, String id, String ranking, String recommendationType, String productId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        this.type = type;
        this.id = id;
        this.ranking = null;
        this.recommendationType = null;
        this.productId = null;
    }

    // Each bit of seen marks a field that was present in the decoded input.
    public UpgradeRelatedNextBestAction(int seen, String type, String id, String ranking, String recommendationType, String productId) {
        // Example: seen = 31 (all five bits) keeps every decoded value, while seen = 3 keeps only
        // type and id and leaves the other three null.
        if ((seen & 0x1) != 0) {
            this.type = type;
        } else {
            this.type = "";
        }

        if ((seen & 0x2) != 0) {
            this.id = id;
        } else {
            this.id = "";
        }

        if ((seen & 0x4) != 0) {
            this.ranking = ranking;
        } else {
            this.ranking = null;
        }

        if ((seen & 0x8) != 0) {
            this.recommendationType = recommendationType;
        } else {
            this.recommendationType = null;
        }

        if ((seen & 0x10) != 0) {
            this.productId = productId;
        } else {
            this.productId = null;
        }

    }

    // Writes a field only if it differs from its default or the encoder asks for defaults.
    public static final void write$Self(UpgradeRelatedNextBestAction self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Omitting an empty type or id is safe for round trips, because the descriptor marks both
        // optional and the decoding constructor restores "" when their bit is clear.
        if (!Intrinsics.areEqual((Object) self.type, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.type);
        }

        if (!Intrinsics.areEqual((Object) self.id, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.id);
        }

        // Indices 2 to 4 are written through the StringSerializer.INSTANCE serializer,
        // which can carry null, rather than through onTransact.
        if (!Intrinsics.areEqual((Object) self.ranking, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            // A null ranking is skipped unless shouldEncodeElementDefault asks for index 2;
            // decoding then restores null because bit 4 stays clear.
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer) StringSerializer.INSTANCE, self.ranking);
        }

        if (!Intrinsics.areEqual((Object) self.recommendationType, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer) StringSerializer.INSTANCE, self.recommendationType);
        }

        if (!Intrinsics.areEqual((Object) self.productId, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer) StringSerializer.INSTANCE, self.productId);
        }

    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so instances
        // whose optional fields are both null still match.
        return this == other || other instanceof UpgradeRelatedNextBestAction && Intrinsics.areEqual((Object) this.type, (Object) ((UpgradeRelatedNextBestAction) other).type) && Intrinsics.areEqual((Object) this.id, (Object) ((UpgradeRelatedNextBestAction) other).id) && Intrinsics.areEqual((Object) this.ranking, (Object) ((UpgradeRelatedNextBestAction) other).ranking) && Intrinsics.areEqual((Object) this.recommendationType, (Object) ((UpgradeRelatedNextBestAction) other).recommendationType) && Intrinsics.areEqual((Object) this.productId, (Object) ((UpgradeRelatedNextBestAction) other).productId);
    }

    @Override
    public final int hashCode() {
        // Example: type "a" (hashCode 97), id "" and the rest null give 97 × 31⁴ = 97 × 923521 =
        // 89581537, because each later term adds 0.
        String value = this.type;
        int typeHash = value != null ? value.hashCode() : 0;
        value = this.id;
        int idHash = value != null ? value.hashCode() : 0;
        value = this.ranking;
        int rankingHash = value != null ? value.hashCode() : 0;
        value = this.recommendationType;
        int recommendationTypeHash = value != null ? value.hashCode() : 0;
        value = this.productId;
        return (((typeHash * 31 + idHash) * 31 + rankingHash) * 31 + recommendationTypeHash) * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UpgradeRelatedNextBestAction(type=" + this.type + ", id=" + this.id + ", ranking=" + this.ranking + ", recommendationType=" + this.recommendationType + ", productId=" + this.productId + ")";
    }

    /**
     * The byte parameter only separates this signature from the public no-argument constructor.
     */
    private UpgradeRelatedNextBestAction(byte unused) {
        this("", "", null, null, null);
    }

    /**
     * Produces the same values that deserialize yields when no field is present.
     */
    public UpgradeRelatedNextBestAction() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<UpgradeRelatedNextBestAction> serializer() {
            return serializer.INSTANCE;
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Stateless singleton; all methods share $$serialDesc, which the static block fills before
     * first use.
     */
    public static final class serializer implements GeneratedSerializer<UpgradeRelatedNextBestAction> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The entries are in index order 0 to 4. The three nullable fields are the ones
            // wrapped by BuiltinSerializersKt.getNullable.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        @Override
        public final UpgradeRelatedNextBestAction deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = $$serialDesc;
                // Locals start null and seen at 0, so a field missing from the input leaves its
                // bit clear and gets its default from the constructor.
                CompositeDecoder dec = decoder.beginStructure(descriptor);
                String type = null;
                String id = null;
                String ranking = null;
                String recommendationType = null;
                String productId = null;
                int seen = 0;

                while (true) {
                    // DECODE_DONE means no more fields. Indices 0 to 4 map to the five properties. Any
                    // other index fails with UnknownFieldException.
                    int index = dec.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            dec.endStructure(descriptor);
                            return new UpgradeRelatedNextBestAction(seen, type, id, ranking, recommendationType, productId);
                        case 0:
                            type = dec.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            id = dec.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The current local value goes in as the previous value; it is null on
                            // the first read, and a repeated index passes the earlier result.
                            ranking = dec.decodeNullableSerializableElement(descriptor, 2, (KSerializer) StringSerializer.INSTANCE, ranking);
                            seen |= 4;
                            break;
                        case 3:
                            recommendationType = dec.decodeNullableSerializableElement(descriptor, 3, (KSerializer) StringSerializer.INSTANCE, recommendationType);
                            seen |= 8;
                            break;
                        case 4:
                            productId = dec.decodeNullableSerializableElement(descriptor, 4, (KSerializer) StringSerializer.INSTANCE, productId);
                            seen |= 16;
                            break;
                        default:
                            throw (Throwable) (new UnknownFieldException(index));
                    }
                }
            } catch (Throwable e) {
                // Any throwable, including UnknownFieldException, is rethrown as is without being
                // wrapped.
                throw rethrow(e);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, UpgradeRelatedNextBestAction value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // beginStructure and endStructure must bracket write$Self on the same
            // CompositeEncoder.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UpgradeRelatedNextBestAction.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the checked throwable passes
            // the compiler unchanged; the return type only lets callers write throw rethrow(e).
            throw (T) thrown;
        }

        static {
            // INSTANCE must exist before the descriptor, which takes it and a count of 5. The
            // elements are then added in index order, and the second argument true marks each one
            // optional, which lets a decoded input leave any of them out.
            serializer instance = new serializer();
            INSTANCE = instance;
            $$serialDesc = (SerialDescriptor) (new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.UpgradeRelatedNextBestAction", (GeneratedSerializer) instance, 5));
            ((PluginGeneratedSerialDescriptor) $$serialDesc).addElement("type", true);
            ((PluginGeneratedSerialDescriptor) $$serialDesc).addElement("id", true);
            ((PluginGeneratedSerialDescriptor) $$serialDesc).addElement("ranking", true);
            ((PluginGeneratedSerialDescriptor) $$serialDesc).addElement("recommendationType", true);
            ((PluginGeneratedSerialDescriptor) $$serialDesc).addElement("productId", true);
        }
    }
}
