package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.CardViewImpl;
import o.Toolbar$OnMenuItemClickListener;
import o.allocArrays;
import o.containsAll;
import o.createFromParcel;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * All four fields are nullable and default to null, so an empty JSON object and the no-arg
 * constructor give equal instances.
 */
@setMinWidthHeightInternal
public final class Allowance {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Field names differ from the keys: Cancellable is type, asInterface is allowance, onTransact
     * is unit, and getDefaultImpl is isUnlimited.
     */
    public final Long asInterface;
    public final Boolean getDefaultImpl;
    public final String Cancellable;
    public final String onTransact;

    public static final class serializer implements setAddPaddingForCorners<Allowance> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // Registration order fixes the indices: type 0, allowance 1, unit 2, isUnlimited 3,
            // with bits 1, 2, 4 and 8 in seenFields.
            containsAll descriptorBuilder = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.Allowance", INSTANCE, 4);
            descriptorBuilder.cancel("type");
            descriptorBuilder.cancel("allowance");
            descriptorBuilder.cancel("unit");
            descriptorBuilder.cancel("isUnlimited");
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            // Entries must follow the same index order as the descriptor. Reordering them would
            // pair a key with the wrong serializer.
            return new KSerializer[]{createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(allocArrays.cancel), createFromParcel.Cancellable(idealIntArraySize.asInterface), createFromParcel.Cancellable(CardViewImpl.getDefaultImpl)};
        }

        public final Allowance deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            setMaxElevation composite = decoder.onTransact(serialDescriptor);
            // lastFieldIndex is always 3 because every branch resets it to that value, so it only
            // names the final index.
            int lastFieldIndex = 3;
            String type = null;
            Long allowance = null;
            String unit = null;
            Boolean isUnlimited = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.asInterface(serialDescriptor);
                // -1 ends the loop. Any index outside 0 to 3 throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == lastFieldIndex) {
                                    // Each branch passes the current value in, so a key repeated
                                    // in the input is decoded again against it.
                                    isUnlimited = (Boolean) composite.cancel(serialDescriptor, 3, (KSerializer) CardViewImpl.getDefaultImpl, (Object) isUnlimited);
                                    seenFields |= 8;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                unit = (String) composite.cancel(serialDescriptor, 2, (KSerializer) idealIntArraySize.asInterface, (Object) unit);
                                seenFields |= 4;
                                lastFieldIndex = 3;
                            }
                        } else {
                            allowance = (Long) composite.cancel(serialDescriptor, 1, (KSerializer) allocArrays.cancel, (Object) allowance);
                            seenFields |= 2;
                            lastFieldIndex = 3;
                        }
                    } else {
                        type = (String) composite.cancel(serialDescriptor, 0, (KSerializer) idealIntArraySize.asInterface, (Object) type);
                        seenFields |= 1;
                        lastFieldIndex = 3;
                    }
                } else {
                    reading = false;
                    lastFieldIndex = 3;
                }
            }
            // Closes the structure only after all fields have been read.
            composite.Cancellable(serialDescriptor);
            // For example, input with only type and unit sets seenFields to 1 | 4 = 5, leaving
            // allowance and isUnlimited null.
            return new Allowance(seenFields, type, allowance, unit, isUnlimited);
        }

        public final void serialize(Encoder encoder, Allowance allowance) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(allowance, "value");
            SerialDescriptor serialDescriptor = descriptor;
            onCompatPaddingChanged output = encoder.getDefaultImpl(serialDescriptor);
            Allowance.getDefaultImpl(allowance, output, serialDescriptor);
            output.onTransact(serialDescriptor);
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
     * Parameter order here is type, allowance, unit, isUnlimited, not the field declaration order.
     */
    private Allowance(String type, Long allowance, String unit, Boolean isUnlimited) {
        this.Cancellable = type;
        this.asInterface = allowance;
        this.onTransact = unit;
        this.getDefaultImpl = isUnlimited;
    }

    public Allowance() {
        this((String) null, (Long) null, (String) null, (Boolean) null);
    }

    // The bitmask marks which fields were present in the serialized input
    public Allowance(int i, String type, Long allowance, String unit, Boolean isUnlimited) {
        // An absent field and an explicit null both end up null, so the two cannot be told apart
        // afterwards.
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

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares all four fields, and each may be null on both sides.
            return (obj instanceof Allowance) && Toolbar$OnMenuItemClickListener.cancel((Object) this.Cancellable, (Object) ((Allowance) obj).Cancellable) && Toolbar$OnMenuItemClickListener.cancel((Object) this.asInterface, (Object) ((Allowance) obj).asInterface) && Toolbar$OnMenuItemClickListener.cancel((Object) this.onTransact, (Object) ((Allowance) obj).onTransact) && Toolbar$OnMenuItemClickListener.cancel((Object) this.getDefaultImpl, (Object) ((Allowance) obj).getDefaultImpl);
        }
        return true;
    }

    public final int hashCode() {
        String type = this.Cancellable;
        Long allowance = this.asInterface;
        String unit = this.onTransact;
        // Fields are folded in declaration order with multiplier 31, and a null adds 0. This
        // matches the four fields that equals compares.
        int hashCode = ((((type != null ? type.hashCode() : 0) * 31) + (allowance != null ? allowance.hashCode() : 0)) * 31 + (unit != null ? unit.hashCode() : 0)) * 31;
        Boolean isUnlimited = this.getDefaultImpl;
        return hashCode + (isUnlimited != null ? isUnlimited.hashCode() : 0);
    }

    public final String toString() {
        return "Allowance(type=" + this.Cancellable + ", allowance=" + this.asInterface + ", unit=" + this.onTransact + ", isUnlimited=" + this.getDefaultImpl + ")";
    }

    // Writes each field unless it is null and the format skips defaults
    public static final void getDefaultImpl(Allowance allowance, onCompatPaddingChanged output, SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(allowance, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        // Index and serializer must match the descriptor and childSerializers for the same field,
        // or output and input will disagree.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) allowance.Cancellable, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 0, (KSerializer) idealIntArraySize.asInterface, allowance.Cancellable);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) allowance.asInterface, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 1, (KSerializer) allocArrays.cancel, allowance.asInterface);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) allowance.onTransact, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 2, (KSerializer) idealIntArraySize.asInterface, allowance.onTransact);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) allowance.getDefaultImpl, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 3, (KSerializer) CardViewImpl.getDefaultImpl, allowance.getDefaultImpl);
        }
    }
}
