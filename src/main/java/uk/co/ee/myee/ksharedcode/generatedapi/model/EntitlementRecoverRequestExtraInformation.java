package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createFromParcel;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

@setMinWidthHeightInternal
public final class EntitlementRecoverRequestExtraInformation {
    public static final Companion Companion;

    private final EntitlementRecoverRequestExtraInformationSource source;

    public static final class serializer implements setAddPaddingForCorners<EntitlementRecoverRequestExtraInformation> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            INSTANCE = new serializer();
            // With a single element, source is index 0 in the descriptor, in the switch and in
            // write. The count of 1 must equal the number of names added.
            containsAll descriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementRecoverRequestExtraInformation", INSTANCE, 1);
            descriptor.cancel("source");
            $$serialDesc = descriptor;
        }
        
        private serializer() {
            super();
        }
        
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }
        
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] arrKSerializer = new KSerializer[1];
            // The only child slot. Like the optional fields of EntitlementRecoverRequest, it is
            // wrapped by createFromParcel.Cancellable.
            arrKSerializer[0] = createFromParcel.Cancellable(EntitlementRecoverRequestExtraInformationSource.serializer.INSTANCE);
            return arrKSerializer;
        }
        
        @Override
        public final EntitlementRecoverRequestExtraInformation deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            setMaxElevation composite = decoder.onTransact(descriptor);
            // Mask bit 1 records that source was read. Empty input leaves the mask at 0, and
            // source then stays null.
            int mask = 0;
            EntitlementRecoverRequestExtraInformationSource source = null;
            loop: while (true) {
                // Index -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                // A repeated source is read again with the earlier value passed in, and the later
                // result is kept.
                int index = composite.asInterface(descriptor);
                switch (index) {
                    case -1: {
                        break loop;
                    }
                    case 0: {
                        source = composite.cancel(descriptor, 0, EntitlementRecoverRequestExtraInformationSource.serializer.INSTANCE, source);
                        mask |= 1;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.Cancellable(descriptor);
            return new EntitlementRecoverRequestExtraInformation(mask, source);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
        
        @Override
        public final void serialize(Encoder encoder, EntitlementRecoverRequestExtraInformation value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            onCompatPaddingChanged output = encoder.getDefaultImpl(serialDescriptor);
            EntitlementRecoverRequestExtraInformation.write(value, output, serialDescriptor);
            output.onTransact(serialDescriptor);
        }
    }
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public Companion(byte b) {
            this();
        }
        
        public final KSerializer<EntitlementRecoverRequestExtraInformation> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
    /**
     * source is stored without any check, because null is its default and is allowed.
     */
    private EntitlementRecoverRequestExtraInformation(EntitlementRecoverRequestExtraInformationSource source) {
        super();
        this.source = source;
    }

    /**
     * Builds the same state as the mask constructor does with mask 0.
     */
    public EntitlementRecoverRequestExtraInformation() {
        this((EntitlementRecoverRequestExtraInformationSource) null);
    }
    
    static {
        Companion = new Companion((byte) 0);
    }

    // Used by the deserializer: bit 0 of the mask marks the source as present in the input.
    public EntitlementRecoverRequestExtraInformation(int mask, EntitlementRecoverRequestExtraInformationSource source) {
        super();
        if ((mask & 1) != 0) {
            this.source = source;
        } else {
            this.source = null;
        }
    }
    // Writes the source only when it is set, unless the output asks for defaults to be encoded.
    public static final void write(EntitlementRecoverRequestExtraInformation self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");
        // The value compared against here, null, must match the mask constructor's fallback. A
        // skipped source is read back as that value.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) self.source, (Object) null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 0, EntitlementRecoverRequestExtraInformationSource.serializer.INSTANCE, self.source);
        }
    }
    @Override
    public final boolean equals(Object some) {
        if (this == some) {
            return true;
        }
        if (!(some instanceof EntitlementRecoverRequestExtraInformation)) {
            return false;
        }
        EntitlementRecoverRequestExtraInformation other = (EntitlementRecoverRequestExtraInformation) some;
        // Equality and hashCode both rest on source alone. A null source hashes to 0, so an
        // instance built with no source hashes to 0.
        if (!Toolbar$OnMenuItemClickListener.cancel(this.source, other.source)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        int i;
        if (this.source != null) {
            i = this.source.hashCode();
        } else {
            i = 0;
        }
        return i;
    }
    
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null source is printed as null, because StringBuilder.append does that for a null
        // object.
        String result = stringBuilder.append("EntitlementRecoverRequestExtraInformation(source=").append(this.source).append(")").toString();
        return result;
    }
}
