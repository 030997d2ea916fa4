/*
 * Holds an upgrade recommendation of five string fields and converts it to and from
 * kotlinx.serialization formats. type and id are strings that default to "", while ranking,
 * recommendationType and productId are nullable and default to null. serializer.deserialize reads
 * elements in whatever order the decoder reports, tracks the ones it has seen in a five-bit mask
 * and passes that mask to the mask constructor, which supplies defaults for any clear bit.
 * serializer.serialize opens the structure and hands the object to the static write method, which
 * skips fields equal to their defaults unless the format asks for defaults. The descriptor built
 * once in the serializer's static block fixes the element indices that both directions rely on.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.StringSerializer;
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

@Serializable
public final class UpgradeNextBestAction {
    /**
     * Static handle through which callers get the shared serializer instance by calling
     * serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String id;
    private final String productId;
    private final String ranking;
    private final String recommendationType;
    private final String type;

    public static final class serializer implements GeneratedSerializer<UpgradeNextBestAction> {
        public static final serializer INSTANCE = new serializer();
        /**
         * Built in the static block below. Its index order (type 0, id 1, ranking 2,
         * recommendationType 3, productId 4) differs from the field declaration order.
         * deserialize, write and childSerializers all depend on that index order, not the field
         * order.
         */
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // Declares five elements and marks all of them optional with true, so input may leave
            // out any key, including type and id.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.UpgradeNextBestAction", (GeneratedSerializer) INSTANCE, 5);
            descriptorBuilder.addElement("type", true);
            descriptorBuilder.addElement("id", true);
            descriptorBuilder.addElement("ranking", true);
            descriptorBuilder.addElement("recommendationType", true);
            descriptorBuilder.addElement("productId", true);
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final KSerializer<?>[] childSerializers() {
            // Entries follow descriptor index order: plain string serializers for type and id,
            // then nullable-wrapped string serializers for the three optional fields.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        public final UpgradeNextBestAction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            // str to str5 hold type, id, ranking, recommendationType and productId by descriptor
            // index. Mask bits 1, 2, 4, 8 and 16 mark which of them were read.
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            int i = 0;
            while (true) {
                int nextIndex = reader.decodeElementIndex(descriptor);
                if (nextIndex == CompositeDecoder.DECODE_DONE) {
                    reader.endStructure(descriptor);
                    // For example, input with only type "x" and productId "p" gives i = 1 | 16 =
                    // 17. The result has type "x", id "", ranking null, recommendationType null
                    // and productId "p".
                    return new UpgradeNextBestAction(i, str, str2, str3, str4, str5);
                } else if (nextIndex == 0) {
                    // type and id are read with decodeStringElement, while the three later fields
                    // go through the nullable serializer path.
                    str = reader.decodeStringElement(descriptor, 0);
                    i |= 1;
                } else if (nextIndex == 1) {
                    str2 = reader.decodeStringElement(descriptor, 1);
                    i |= 2;
                } else if (nextIndex == 2) {
                    // decodeNullableSerializableElement receives the slot's previous value. An explicit null still sets
                    // the mask bit, so a null value and an absent field both leave the field null.
                    str3 = reader.decodeNullableSerializableElement(descriptor, 2, (KSerializer) StringSerializer.INSTANCE, str3);
                    i |= 4;
                } else if (nextIndex == 3) {
                    str4 = reader.decodeNullableSerializableElement(descriptor, 3, (KSerializer) StringSerializer.INSTANCE, str4);
                    i |= 8;
                } else if (nextIndex == 4) {
                    str5 = reader.decodeNullableSerializableElement(descriptor, 4, (KSerializer) StringSerializer.INSTANCE, str5);
                    i |= 16;
                } else {
                    // Reached for any index outside 0 to 4.
                    throw new UnknownFieldException(nextIndex);
                }
            }
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, UpgradeNextBestAction upgradeNextBestAction) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(upgradeNextBestAction, "value");
            SerialDescriptor descriptor = serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            // write encodes the elements inside the structure, so beginStructure must come before
            // it and endStructure after it.
            UpgradeNextBestAction.write(upgradeNextBestAction, writer, descriptor);
            writer.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<UpgradeNextBestAction> serializer() {
            // Returns the singleton, so every caller shares one serializer and one descriptor.
            return serializer.INSTANCE;
        }
    }

    /**
     * Requires type and id to be non-null and stores the three nullable fields as given. In the
     * shown code, only the no-argument path calls it.
     */
    private UpgradeNextBestAction(String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(str2, "id");
        this.type = str;
        this.id = str2;
        this.ranking = str3;
        this.recommendationType = str4;
        this.productId = str5;
    }

    /**
     * Mask constructor used by deserialize. Bits 1, 2, 4, 8 and 16 select the arguments in the
     * order type, id, ranking, recommendationType, productId. A clear bit gives "" for the first
     * two and null for the rest. Unlike the five-argument constructor, it does not null-check type
     * or id.
     */
    public UpgradeNextBestAction(int i, String str, String str2, String str3, String str4, String str5) {
        String str6;
        String str7;
        String str8;
        String str9;
        if ((i & 1) != 0) {
            str6 = str;
        } else {
            str6 = "";
        }
        this.type = str6;
        if ((i & 2) != 0) {
            str7 = str2;
        } else {
            str7 = "";
        }
        this.id = str7;
        if ((i & 4) != 0) {
            str8 = str3;
        } else {
            str8 = null;
        }
        this.ranking = str8;
        if ((i & 8) != 0) {
            str9 = str4;
        } else {
            str9 = null;
        }
        this.recommendationType = str9;
        if ((i & 16) != 0) {
            this.productId = str5;
        } else {
            this.productId = null;
        }
    }

    public static final void write(UpgradeNextBestAction upgradeNextBestAction, CompositeEncoder elementWriter, SerialDescriptor serialDescriptor) {
        CompositeEncoder elementWriter2 = elementWriter;
        SerialDescriptor serialDescriptor2 = serialDescriptor;
        Intrinsics.checkNotNullParameter(upgradeNextBestAction, "self");
        Intrinsics.checkNotNullParameter(elementWriter2, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor2, "serialDesc");
        // Each field is written only when it differs from its default or when shouldEncodeElementDefault returns
        // true. The default is "" for type and id and null for the rest. An empty type is
        // therefore dropped and reads back as "", so the round trip still yields an equal object.
        boolean z = (true ^ Intrinsics.areEqual((Object) upgradeNextBestAction.type, (Object) "")) || elementWriter2.shouldEncodeElementDefault(serialDescriptor2, 0);
        if (z) {
            elementWriter2.encodeStringElement(serialDescriptor2, 0, upgradeNextBestAction.type);
        }
        if ((true ^ Intrinsics.areEqual((Object) upgradeNextBestAction.id, (Object) "")) || elementWriter2.shouldEncodeElementDefault(serialDescriptor2, 1)) {
            elementWriter2.encodeStringElement(serialDescriptor2, 1, upgradeNextBestAction.id);
        }
        // The nullable fields are written with encodeNullableSerializableElement, so a null can be
        // emitted as an explicit null value. Because null is their default, a null field appears
        // in output only when shouldEncodeElementDefault returns true. When read back, that
        // explicit null becomes null again.
        if ((true ^ Intrinsics.areEqual((Object) upgradeNextBestAction.ranking, (Object) null)) || elementWriter2.shouldEncodeElementDefault(serialDescriptor2, 2)) {
            elementWriter2.encodeNullableSerializableElement(serialDescriptor2, 2, (KSerializer) StringSerializer.INSTANCE, upgradeNextBestAction.ranking);
        }
        if ((true ^ Intrinsics.areEqual((Object) upgradeNextBestAction.recommendationType, (Object) null)) || elementWriter2.shouldEncodeElementDefault(serialDescriptor2, 3)) {
            elementWriter2.encodeNullableSerializableElement(serialDescriptor2, 3, (KSerializer) StringSerializer.INSTANCE, upgradeNextBestAction.recommendationType);
        }
        if ((true ^ Intrinsics.areEqual((Object) upgradeNextBestAction.productId, (Object) null)) || elementWriter2.shouldEncodeElementDefault(serialDescriptor2, 4)) {
            elementWriter2.encodeNullableSerializableElement(serialDescriptor2, 4, (KSerializer) StringSerializer.INSTANCE, upgradeNextBestAction.productId);
        }
    }

    private UpgradeNextBestAction(byte b) {
        this("", "", null, null, null);
    }

    /**
     * Sets type and id to "" and the other fields to null, the same defaults that write omits.
     * Such an object therefore encodes as an empty structure unless the format encodes defaults.
     */
    public UpgradeNextBestAction() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpgradeNextBestAction) {
                UpgradeNextBestAction upgradeNextBestAction = (UpgradeNextBestAction) obj;
                // Fields are compared in the order type, id, ranking, recommendationType,
                // productId. Intrinsics.areEqual treats two nulls as equal, so two default
                // instances are equal.
                if (Intrinsics.areEqual((Object) this.type, (Object) upgradeNextBestAction.type)) {
                    if (Intrinsics.areEqual((Object) this.id, (Object) upgradeNextBestAction.id)) {
                        if (Intrinsics.areEqual((Object) this.ranking, (Object) upgradeNextBestAction.ranking)) {
                            if (Intrinsics.areEqual((Object) this.recommendationType, (Object) upgradeNextBestAction.recommendationType)) {
                                if (Intrinsics.areEqual((Object) this.productId, (Object) upgradeNextBestAction.productId)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.type;
        int i = 0;
        // Computes ((((type·31 + id)·31 + ranking)·31 + recommendationType)·31 + productId), with
        // a null field counting as 0 and overflow wrapping. A default instance hashes to 0, since
        // "".hashCode() is 0 and the null fields add 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.id;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.ranking;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.recommendationType;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.productId;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    public final String toString() {
        // Null fields are printed as the text null, because StringBuilder.append writes null that
        // way.
        return new StringBuilder("UpgradeNextBestAction(type=").append(this.type).append(", id=").append(this.id).append(", ranking=").append(this.ranking).append(", recommendationType=").append(this.recommendationType).append(", productId=").append(this.productId).append(")").toString();
    }
}
