package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.DescriptorBuilder;
import o.ElementReader;
import o.ElementWriter;
import o.EmptySerializers;
import o.GeneratedModel;
import o.ModelSerializer;
import o.NullableSerializers;
import o.ParamChecks;
import o.StringSerializers;

@GeneratedModel
public final class UpgradeNextBestAction {
    public static final Companion Companion = new Companion((byte) 0);
    private final String id;
    private final String productId;
    private final String ranking;
    private final String recommendationType;
    private final String type;

    public static final class serializer implements ModelSerializer<UpgradeNextBestAction> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // The indices are type 0, id 1, ranking 2, recommendationType 3 and productId 4. This
            // differs from the field declaration order. childSerializers, deserialize, write and
            // the mask bits all follow these indices, not the field order.
            DescriptorBuilder descriptorBuilder = new DescriptorBuilder("uk.co.ee.myee.ksharedcode.generatedapi.model.UpgradeNextBestAction", (ModelSerializer) INSTANCE, 5);
            descriptorBuilder.addElement("type");
            descriptorBuilder.addElement("id");
            descriptorBuilder.addElement("ranking");
            descriptorBuilder.addElement("recommendationType");
            descriptorBuilder.addElement("productId");
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptySerializers.EMPTY;
        }

        public final KSerializer<?>[] childSerializers() {
            // The entries line up with the descriptor indices. The first two are plain strings,
            // and indices 2 to 4 accept null.
            return new KSerializer[]{(KSerializer) StringSerializers.serializer, (KSerializer) StringSerializers.serializer, NullableSerializers.nullable((KSerializer) StringSerializers.serializer), NullableSerializers.nullable((KSerializer) StringSerializers.serializer), NullableSerializers.nullable((KSerializer) StringSerializers.serializer)};
        }

        public final UpgradeNextBestAction deserialize(Decoder decoder) {
            ParamChecks.checkNotNull(decoder, "decoder");
            SerialDescriptor descriptor = serializer.descriptor;
            ElementReader reader = decoder.beginStructure(descriptor);
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            int i = 0;
            while (true) {
                // Any index outside 0 to 4 throws UnknownFieldException. A repeated index
                // overwrites the earlier value.
                int nextIndex = reader.nextIndex(descriptor);
                if (nextIndex == -1) {
                    reader.end(descriptor);
                    return new UpgradeNextBestAction(i, str, str2, str3, str4, str5);
                } else if (nextIndex == 0) {
                    str = reader.readString(descriptor, 0);
                    i |= 1;
                } else if (nextIndex == 1) {
                    str2 = reader.readString(descriptor, 1);
                    i |= 2;
                } else if (nextIndex == 2) {
                    // readNullable receives the slot's previous value. An explicit null still sets
                    // the mask bit, so a null value and an absent field both leave the field null.
                    str3 = (String) reader.readNullable(descriptor, 2, (KSerializer) StringSerializers.serializer, str3);
                    i |= 4;
                } else if (nextIndex == 3) {
                    str4 = (String) reader.readNullable(descriptor, 3, (KSerializer) StringSerializers.serializer, str4);
                    i |= 8;
                } else if (nextIndex == 4) {
                    str5 = (String) reader.readNullable(descriptor, 4, (KSerializer) StringSerializers.serializer, str5);
                    i |= 16;
                } else {
                    throw new UnknownFieldException(nextIndex);
                }
            }
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, UpgradeNextBestAction upgradeNextBestAction) {
            ParamChecks.checkNotNull(encoder, "encoder");
            ParamChecks.checkNotNull(upgradeNextBestAction, "value");
            SerialDescriptor descriptor = serializer.descriptor;
            ElementWriter writer = encoder.beginStructure(descriptor);
            UpgradeNextBestAction.write(upgradeNextBestAction, writer, descriptor);
            writer.end(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<UpgradeNextBestAction> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * type and id must be non-null here. The three optional fields may be null.
     */
    private UpgradeNextBestAction(String str, String str2, String str3, String str4, String str5) {
        ParamChecks.checkNotNull(str, "type");
        ParamChecks.checkNotNull(str2, "id");
        this.type = str;
        this.id = str2;
        this.ranking = str3;
        this.recommendationType = str4;
        this.productId = str5;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 correspond to indices 0 to 4. An absent type or id becomes "",
     * and an absent ranking, recommendationType or productId becomes null. For example, mask 3
     * keeps type and id and nulls the other three. This constructor does no null checks of its
     * own.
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

    public static final void write(UpgradeNextBestAction upgradeNextBestAction, ElementWriter elementWriter, SerialDescriptor serialDescriptor) {
        ElementWriter elementWriter2 = elementWriter;
        SerialDescriptor serialDescriptor2 = serialDescriptor;
        ParamChecks.checkNotNull(upgradeNextBestAction, "self");
        ParamChecks.checkNotNull(elementWriter2, "output");
        ParamChecks.checkNotNull(serialDescriptor2, "serialDesc");
        // Each field is written only when it differs from its default or when shouldWrite returns
        // true. The default is "" for type and id and null for the rest. An empty type is
        // therefore dropped and reads back as "", so the round trip still yields an equal object.
        boolean z = (true ^ ParamChecks.isEqual((Object) upgradeNextBestAction.type, (Object) "")) || elementWriter2.shouldWrite(serialDescriptor2);
        if (z) {
            elementWriter2.writeString(serialDescriptor2, 0, upgradeNextBestAction.type);
        }
        if ((true ^ ParamChecks.isEqual((Object) upgradeNextBestAction.id, (Object) "")) || elementWriter2.shouldWrite(serialDescriptor2)) {
            elementWriter2.writeString(serialDescriptor2, 1, upgradeNextBestAction.id);
        }
        if ((true ^ ParamChecks.isEqual((Object) upgradeNextBestAction.ranking, (Object) null)) || elementWriter2.shouldWrite(serialDescriptor2)) {
            elementWriter2.writeNullable(serialDescriptor2, 2, (KSerializer) StringSerializers.serializer, upgradeNextBestAction.ranking);
        }
        if ((true ^ ParamChecks.isEqual((Object) upgradeNextBestAction.recommendationType, (Object) null)) || elementWriter2.shouldWrite(serialDescriptor2)) {
            elementWriter2.writeNullable(serialDescriptor2, 3, (KSerializer) StringSerializers.serializer, upgradeNextBestAction.recommendationType);
        }
        if ((true ^ ParamChecks.isEqual((Object) upgradeNextBestAction.productId, (Object) null)) || elementWriter2.shouldWrite(serialDescriptor2)) {
            elementWriter2.writeNullable(serialDescriptor2, 4, (KSerializer) StringSerializers.serializer, upgradeNextBestAction.productId);
        }
    }

    private UpgradeNextBestAction(byte b) {
        this("", "", null, null, null);
    }

    /**
     * The defaults match an object decoded from an empty structure, so the two compare equal.
     */
    public UpgradeNextBestAction() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpgradeNextBestAction) {
                UpgradeNextBestAction upgradeNextBestAction = (UpgradeNextBestAction) obj;
                if (ParamChecks.isEqual((Object) this.type, (Object) upgradeNextBestAction.type)) {
                    if (ParamChecks.isEqual((Object) this.id, (Object) upgradeNextBestAction.id)) {
                        if (ParamChecks.isEqual((Object) this.ranking, (Object) upgradeNextBestAction.ranking)) {
                            if (ParamChecks.isEqual((Object) this.recommendationType, (Object) upgradeNextBestAction.recommendationType)) {
                                if (ParamChecks.isEqual((Object) this.productId, (Object) upgradeNextBestAction.productId)) {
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
        // A null field contributes 0. Fields combine with factor 31 in the same order that equals
        // compares them.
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
        return new StringBuilder("UpgradeNextBestAction(type=").append(this.type).append(", id=").append(this.id).append(", ranking=").append(this.ranking).append(", recommendationType=").append(this.recommendationType).append(", productId=").append(this.productId).append(")").toString();
    }
}
