/*
 * Wraps a single optional source value and converts it to and from kotlinx.serialization formats;
 * it is the type of EntitlementRecoverRequest's extraInformation element. Its nested serializer
 * describes one optional element at index 0 and records in bit 0 of a mask whether the input held
 * it. The mask constructor turns an absent element into a null source. write leaves out a null
 * source unless the output asks for defaults. Equality, hashing and text output depend on source
 * alone.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class EntitlementRecoverRequestExtraInformation {
    /**
     * Created once in the static block below. Its serializer() returns the shared serializer for
     * this type.
     */
    public static final Companion Companion;

    /**
     * Descriptor index 0. It is null when absent and is converted through
     * EntitlementRecoverRequestExtraInformationSource.serializer.
     */
    private final EntitlementRecoverRequestExtraInformationSource source;

    /**
     * Holds one shared instance and a one-element descriptor, both built once in its static block.
     */
    public static final class serializer implements GeneratedSerializer<EntitlementRecoverRequestExtraInformation> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            INSTANCE = new serializer();
            // Marking source as optional lets an empty object, such as {} in JSON, decode to an
            // instance with a null source.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementRecoverRequestExtraInformation", INSTANCE, 1);
            descriptor.addElement("source", true);
            $$serialDesc = descriptor;
        }
        
        /**
         * Private so that INSTANCE stays the only instance.
         */
        private serializer() {
            super();
        }
        
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] arrKSerializer = new KSerializer[1];
            // The only child slot. Like the optional fields of EntitlementRecoverRequest, it is
            // wrapped by BuiltinSerializersKt.getNullable.
            arrKSerializer[0] = BuiltinSerializersKt.getNullable(EntitlementRecoverRequestExtraInformationSource.serializer.INSTANCE);
            return arrKSerializer;
        }
        
        @Override
        public final EntitlementRecoverRequestExtraInformation deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Only bit 0 is ever set, so the mask ends up 0 or 1.
            int mask = 0;
            EntitlementRecoverRequestExtraInformationSource source = null;
            loop: while (true) {
                // Index DECODE_DONE ends the loop, and any index other than 0 throws UnknownFieldException.
                // A repeated source is read again with the earlier value passed in, and the later
                // result is kept.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE: {
                        break loop;
                    }
                    case 0: {
                        // Passing the current source as the previous value lets a repeated element
                        // be decoded against the earlier one.
                        source = composite.decodeNullableSerializableElement(descriptor, 0, EntitlementRecoverRequestExtraInformationSource.serializer.INSTANCE, source);
                        mask |= 1;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure that beginStructure opened, which must happen only after
            // DECODE_DONE.
            composite.endStructure(descriptor);
            // Absence is resolved by the mask constructor, which stores null when bit 0 is clear.
            return new EntitlementRecoverRequestExtraInformation(mask, source);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
        
        @Override
        public final void serialize(Encoder encoder, EntitlementRecoverRequestExtraInformation value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // write emits only the element; this method opens and closes the structure around it.
            EntitlementRecoverRequestExtraInformation.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public Companion(byte b) {
            this();
        }
        
        /**
         * Returns the same object as serializer.INSTANCE, typed as a KSerializer of this class.
         */
        public final KSerializer<EntitlementRecoverRequestExtraInformation> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
    /**
     * Performs no null check, because a null source is the default.
     */
    private EntitlementRecoverRequestExtraInformation(EntitlementRecoverRequestExtraInformationSource source) {
        super();
        this.source = source;
    }

    /**
     * Produces the default instance, which has a null source and equals the result of decoding an
     * empty object.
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
        // Example: with mask 0 the source argument is ignored and null is stored, even if a
        // non-null value was passed.
        if ((mask & 1) != 0) {
            this.source = source;
        } else {
            this.source = null;
        }
    }
    // Writes the source only when it is set, unless the output asks for defaults to be encoded.
    public static final void write(EntitlementRecoverRequestExtraInformation self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Example: with a null source and no request for defaults, nothing is written, so JSON
        // output is {}.
        if (!Intrinsics.areEqual((Object) self.source, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, EntitlementRecoverRequestExtraInformationSource.serializer.INSTANCE, self.source);
        }
    }
    /**
     * Two instances are equal exactly when their sources are equal under areEqual, which also
     * treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object some) {
        if (this == some) {
            return true;
        }
        if (!(some instanceof EntitlementRecoverRequestExtraInformation)) {
            return false;
        }
        EntitlementRecoverRequestExtraInformation other = (EntitlementRecoverRequestExtraInformation) some;
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the source's hash, or 0 when it is null, which keeps the result consistent with equals.
     */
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
    
    /**
     * Prints the source through StringBuilder.append, which writes null as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String result = stringBuilder.append("EntitlementRecoverRequestExtraInformation(source=").append(this.source).append(")").toString();
        return result;
    }
}
