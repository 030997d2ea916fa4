/*
 * Models an allowance record with three nullable fields (type, allowance and isUnlimited) together
 * with its kotlinx.serialization serializer. Encoding runs serialize then write$Self, which writes
 * fields by element index 0, 1 and 2 between opening and closing calls on the encoder. Decoding
 * runs deserialize, which collects values plus a bitmask of the indices seen, then calls the
 * four-argument constructor so fields absent from the input stay null. The descriptor built in the
 * static block fixes the name for each index, and childSerializers, write$Self and deserialize all
 * use that same order. Equality, hashing and toString cover all three fields.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.ArgumentChecks;
import o.colSetValue;
import o.containsAllHelper;
import o.getCollection;
import o.getDrawerToggleDelegate;
import o.idealIntArraySize;
import o.indexOfKey;
import o.safeSizeOf;
import o.setAddPaddingForCorners;
import o.toEven;
import o.updateBounds;

@updateBounds
public final class Allowance {

    public static final Companion Companion = new Companion((byte) 0);

    public final String type;
    public final Long allowance;
    public final Boolean isUnlimited;

    private Allowance(String type, Long allowance, Boolean isUnlimited) {
        this.type = null;
        this.allowance = null;
        this.isUnlimited = null;
    }

    // seen1 is a bitmask of the fields present in the decoded input
    public Allowance(int seen1, String type, Long allowance, Boolean isUnlimited) {
        // Bit 1 marks type, bit 2 allowance and bit 4 isUnlimited, matching element indices 0, 1
        // and 2; a cleared bit leaves the field null even when an argument is passed.
        if ((seen1 & 1) != 0) {
            this.type = type;
        } else {
            this.type = null;
        }
        if ((seen1 & 2) != 0) {
            this.allowance = allowance;
        } else {
            this.allowance = null;
        }
        if ((seen1 & 4) != 0) {
            this.isUnlimited = isUnlimited;
        } else {
            this.isUnlimited = null;
        }
    }

    // Writes a field only if it differs from its default or the format asks for defaults
    public static final void write$Self(Allowance self, setAddPaddingForCorners output, SerialDescriptor serialDesc) {
        // Each field is emitted when ArgumentChecks.Cancellable reports it unequal to null or when
        // output.getDefaultImpl(serialDesc) returns true; the index and serializer in each call
        // match the descriptor order and childSerializers.
        if (!ArgumentChecks.Cancellable((Object) self.type, (Object) null) || output.getDefaultImpl(serialDesc)) {
            output.getDefaultImpl(serialDesc, 0, (KSerializer) containsAllHelper.getDefaultImpl, self.type);
        }
        if (!ArgumentChecks.Cancellable((Object) self.allowance, (Object) null) || output.getDefaultImpl(serialDesc)) {
            output.getDefaultImpl(serialDesc, 1, (KSerializer) idealIntArraySize.onTransact, self.allowance);
        }
        if (!ArgumentChecks.Cancellable((Object) self.isUnlimited, (Object) null) || output.getDefaultImpl(serialDesc)) {
            output.getDefaultImpl(serialDesc, 2, (KSerializer) getCollection.Cancellable_3, self.isUnlimited);

        }
    }

    private Allowance(byte b) {
        this(null, null, null);
    }

    /**
     * Chains through the byte overload to the three-argument constructor, leaving all three fields
     * null.
     */
    public Allowance() {
        this((byte) 0);
    }

    /**
     * Identical references return true at once; otherwise the other object must be an Allowance
     * whose three fields each pass ArgumentChecks.Cancellable against this one's.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Allowance) {
                Allowance allowance = (Allowance) o;
                if (ArgumentChecks.Cancellable((Object) this.type, (Object) allowance.type) && ArgumentChecks.Cancellable((Object) this.allowance, (Object) allowance.allowance) && ArgumentChecks.Cancellable((Object) this.isUnlimited, (Object) allowance.isUnlimited)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (h(type)*31 + h(allowance))*31 + h(isUnlimited) with null counting as 0; for
     * example, all-null fields give 0, and only isUnlimited = true gives 1231, the hash of
     * Boolean.TRUE.
     */
    public final int hashCode() {
        String str = this.type;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Long l = this.allowance;
        int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        Boolean bool = this.isUnlimited;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Produces text such as Allowance(type=null, allowance=5, isUnlimited=false);
     * StringBuilder.append prints a null field as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Allowance(type=");
        sb.append(this.type);
        sb.append(", allowance=");
        sb.append(this.allowance);
        sb.append(", isUnlimited=");
        sb.append(this.isUnlimited);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the single serializer.INSTANCE created once in the serializer's static block.
         */
        public final KSerializer<Allowance> serializer() {
            return serializer.INSTANCE;
        }
    }

    public static final class serializer implements colSetValue<Allowance> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor SERIAL_DESC;


        public final KSerializer<?>[] typeParametersSerializers() {
            return safeSizeOf.cancel;
        }

        /**
         * Serializers for elements 0, 1 and 2 in descriptor order, each passed through
         * getDrawerToggleDelegate.getDefaultImpl; the same three base serializers are used in
         * write$Self and deserialize.
         */
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl), getDrawerToggleDelegate.getDefaultImpl((KSerializer) idealIntArraySize.onTransact), getDrawerToggleDelegate.getDefaultImpl((KSerializer) getCollection.Cancellable_3)};
        }

        private serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return SERIAL_DESC;
        }

        public final void serialize(Encoder encoder, Allowance allowance) {
            // Opens a structure with encoder.Cancellable, writes the fields through write$Self,
            // then closes it with output.cancel, so the closing call comes after every field is
            // written.
            SerialDescriptor descriptor = SERIAL_DESC;
            setAddPaddingForCorners output = encoder.Cancellable(descriptor);
            Allowance.write$Self(allowance, output, descriptor);
            output.cancel(descriptor);
        }

        /**
         * Reads element indices until input.Cancellable returns -1, storing each value and OR-ing
         * its bit into the mask; an index outside 0 to 2 throws UnknownFieldException.
         */
        public final Allowance deserialize(Decoder decoder) {
            int i;
            SerialDescriptor descriptor = SERIAL_DESC;
            toEven input = decoder.asInterface(descriptor);
            int i2 = 0;
            String str2 = null;
            Long l2 = null;
            Boolean bool2 = null;
            while (true) {
                int index = input.Cancellable(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    // The field's previous value is passed back into input.cancel, so a repeated
                    // index hands that call the earlier value.
                    str2 = input.cancel(descriptor, 0, (KSerializer<? extends Object>) containsAllHelper.getDefaultImpl, str2);
                    i = i2 | 1;
                } else if (index == 1) {
                    l2 = input.cancel(descriptor, 1, (KSerializer<? extends Object>) idealIntArraySize.onTransact, l2);
                    i = i2 | 2;
                } else if (index == 2) {
                    bool2 = input.cancel(descriptor, 2, (KSerializer<? extends Object>) getCollection.Cancellable_3, bool2);
                    i = i2 | 4;
                } else {
                    throw new UnknownFieldException(index);
                }
                i2 = i;
            }
            // Closes the structure before building the object; for example, input holding only
            // allowance and isUnlimited yields mask 2 | 4 = 6, so the constructor leaves type
            // null.
            input.cancel(descriptor);
            String str3 = str2;
            Long l3 = l2;
            Boolean isUnlimited = bool2;
            int i3 = i2;
            return new Allowance(i3, str3, l3, isUnlimited);
        }

        static {
            serializer myEeSerializer = new serializer();
            INSTANCE = myEeSerializer;
            // Registers element names in index order 0, 1 and 2, and the count of 3 equals the
            // number of names added; reordering them would misalign the indices used in write$Self
            // and deserialize.
            indexOfKey SerialDescImpl = new indexOfKey("co.uk.ee.myee.ksharedcode.generatedapi.model.Allowance", myEeSerializer, 3);
            SerialDescImpl.onTransact("type");
            SerialDescImpl.onTransact("allowance");
            SerialDescImpl.onTransact("isUnlimited");
            SERIAL_DESC = SerialDescImpl;
        }
    }
}
