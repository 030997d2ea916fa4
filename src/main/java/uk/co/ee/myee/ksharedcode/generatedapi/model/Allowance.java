/*
 * Holds an allowance record of four nullable values and converts it through a nested
 * kotlinx.serialization serializer. Descriptor indices 0 to 3 map to "type", "allowance", "unit"
 * and "isUnlimited", stored in Cancellable, asInterface, onTransact and getDefaultImpl. Decoding
 * fills a local for each index read and sets bit 1, 2, 4 or 8 in seenFields. The bitmask
 * constructor then keeps a value only when its bit is set and uses null otherwise. The static
 * getDefaultImpl writes every non-null field, and writes null fields only when the format encodes
 * defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Allowance {
    /**
     * Companion.serializer() hands out the same nested serializer INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Serialized as "allowance" at index 1. It is null when missing or when the input holds an
     * explicit null.
     */
    public final Long asInterface;
    /**
     * Serialized as "isUnlimited" at index 3, with bit 8 in the decode mask.
     */
    public final Boolean getDefaultImpl;
    /**
     * Serialized as "type" at index 0, with bit 1 in the decode mask.
     */
    public final String Cancellable;
    /**
     * Serialized as "unit" at index 2, with bit 4 in the decode mask.
     */
    public final String onTransact;

    public static final class serializer implements GeneratedSerializer<Allowance> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // Four elements, each marked optional, so any subset of keys, including none, decodes
            // without error.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Allowance", INSTANCE, 4);
            descriptorBuilder.addElement("type", true);
            descriptorBuilder.addElement("allowance", true);
            descriptorBuilder.addElement("unit", true);
            descriptorBuilder.addElement("isUnlimited", true);
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            // Positions follow descriptor indices. Each serializer is wrapped as nullable, so an
            // explicit null is accepted for every field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        public final Allowance deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Holds 3, the index of isUnlimited. Every later assignment sets it to 3 again, so the
            // innermost branch always compares against 3.
            int lastFieldIndex = 3;
            String type = null;
            Long allowance = null;
            String unit = null;
            Boolean isUnlimited = null;
            int seenFields = 0;
            boolean reading = true;
            // The loop runs until DECODE_DONE. Keys may arrive in any order, because each index is
            // routed to its own local.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // DECODE_DONE ends the loop. Any index outside 0 to 3 throws UnknownFieldException.
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == lastFieldIndex) {
                                    // A repeated key passes the earlier value back in as the
                                    // previous value. Bit 8 marks isUnlimited as seen.
                                    isUnlimited = (Boolean) composite.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) BooleanSerializer.INSTANCE, (Object) isUnlimited);
                                    seenFields |= 8;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                // Bit 4 marks unit as seen.
                                unit = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) StringSerializer.INSTANCE, (Object) unit);
                                seenFields |= 4;
                                lastFieldIndex = 3;
                            }
                        } else {
                            // Bit 2 marks allowance as seen. The value is read through
                            // LongSerializer, so it holds a whole number, not a fraction.
                            allowance = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) LongSerializer.INSTANCE, (Object) allowance);
                            seenFields |= 2;
                            lastFieldIndex = 3;
                        }
                    } else {
                        // Bit 1 marks type as seen.
                        type = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) StringSerializer.INSTANCE, (Object) type);
                        seenFields |= 1;
                        lastFieldIndex = 3;
                    }
                } else {
                    reading = false;
                    lastFieldIndex = 3;
                }
            }
            // Runs only once the loop has exited on DECODE_DONE, closing the structure opened at
            // the start.
            composite.endStructure(serialDescriptor);
            // For example, input with only "type" and "allowance" gives seenFields 1|2 = 3,
            // leaving unit and isUnlimited null.
            return new Allowance(seenFields, type, allowance, unit, isUnlimited);
        }

        public final void serialize(Encoder encoder, Allowance allowance) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(allowance, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Allowance.getDefaultImpl(allowance, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<Allowance> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * The parameters are assigned in a different order from the field declarations, so the names
     * of the odd fields, not their positions, decide where each value lands.
     */
    private Allowance(String type, Long allowance, String unit, Boolean isUnlimited) {
        this.Cancellable = type;
        this.asInterface = allowance;
        this.onTransact = unit;
        this.getDefaultImpl = isUnlimited;
    }

    /**
     * Every field starts as null, the same value the encoder treats as the default.
     */
    public Allowance() {
        this((String) null, (Long) null, (String) null, (Boolean) null);
    }

    // The bitmask marks which fields were present in the serialized input
    public Allowance(int i, String type, Long allowance, String unit, Boolean isUnlimited) {
        // A missing key and an explicit null both end up as null, because the default for every
        // field is null.
        if ((i & 1) != 0) {
            this.Cancellable = type;
        } else {
            this.Cancellable = null;
        }
        if ((i & 2) != 0) {
            this.asInterface = allowance;
        } else {
            this.asInterface = null;
        }
        if ((i & 4) != 0) {
            this.onTransact = unit;
        } else {
            this.onTransact = null;
        }
        if ((i & 8) != 0) {
            this.getDefaultImpl = isUnlimited;
        } else {
            this.getDefaultImpl = null;
        }
    }

    /**
     * Compares all four fields with null-safe equality, so two all-null instances are equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Allowance) && Intrinsics.areEqual((Object) this.Cancellable, (Object) ((Allowance) obj).Cancellable) && Intrinsics.areEqual((Object) this.asInterface, (Object) ((Allowance) obj).asInterface) && Intrinsics.areEqual((Object) this.onTransact, (Object) ((Allowance) obj).onTransact) && Intrinsics.areEqual((Object) this.getDefaultImpl, (Object) ((Allowance) obj).getDefaultImpl);
        }
        return true;
    }

    public final int hashCode() {
        String type = this.Cancellable;
        Long allowance = this.asInterface;
        String unit = this.onTransact;
        // Folds type, allowance and unit with multiplier 31, then adds isUnlimited, counting each
        // null as 0. For example, all fields null gives 0, and only unit set gives unit.hashCode()
        // * 31.
        int hashCode = ((((type != null ? type.hashCode() : 0) * 31) + (allowance != null ? allowance.hashCode() : 0)) * 31 + (unit != null ? unit.hashCode() : 0)) * 31;
        Boolean isUnlimited = this.getDefaultImpl;
        return hashCode + (isUnlimited != null ? isUnlimited.hashCode() : 0);
    }

    public final String toString() {
        return "Allowance(type=" + this.Cancellable + ", allowance=" + this.asInterface + ", unit=" + this.onTransact + ", isUnlimited=" + this.getDefaultImpl + ")";
    }

    // Writes each field unless it is null and the format skips defaults
    public static final void getDefaultImpl(Allowance allowance, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(allowance, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Each element is written with its own descriptor index, 0 to 3, so the written order
        // matches the declared order: type, allowance, unit, isUnlimited.
        if (!Intrinsics.areEqual((Object) allowance.Cancellable, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) StringSerializer.INSTANCE, allowance.Cancellable);
        }
        if (!Intrinsics.areEqual((Object) allowance.asInterface, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) LongSerializer.INSTANCE, allowance.asInterface);
        }
        if (!Intrinsics.areEqual((Object) allowance.onTransact, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) StringSerializer.INSTANCE, allowance.onTransact);
        }
        if (!Intrinsics.areEqual((Object) allowance.getDefaultImpl, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 3)) {
            // With every field null and a format that skips defaults, the structure is closed with
            // no elements written.
            output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) BooleanSerializer.INSTANCE, allowance.getDefaultImpl);
        }
    }
}
