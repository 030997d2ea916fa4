/*
 * Holds two optional strings, action and url, and converts them to and from kotlinx.serialization
 * formats. The nested serializer object owns a two-element descriptor with elements named "Action"
 * and "Url". Its serialize opens a structure and hands the writing to writeSelf. Its deserialize
 * reads elements in any order, records in a bit mask which ones appeared, and passes that mask to
 * the three-argument constructor. Null is the default for both fields, so a missing element
 * decodes to null, and a null field is left out of the output unless the encoder asks for
 * defaults.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class EntitlementRecoverResponseParameters {
    /**
     * Shared Companion instance; its serializer() returns the single serializer INSTANCE, so
     * callers can get the serializer without naming the nested class.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String action;
    private final String url;

    /**
     * Gives both fields null, the same values a field gets when it is missing from decoded input.
     */
    public EntitlementRecoverResponseParameters() {
        this((byte) 0);
    }

    private EntitlementRecoverResponseParameters(String action2, String url2) {
        this.action = action2;
        this.url = url2;
    }

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * public ones, and it delegates with both fields null.
     */
    private EntitlementRecoverResponseParameters(byte b) {
        this((String) null, (String) null);
    }

    // Used by the serializer: bit 0 and bit 1 of seen mark which fields were present in the input.
    public EntitlementRecoverResponseParameters(int seen, String action2, String url2) {
        // Example: seen = 2 (only Url was read) keeps url2 and sets action to null, discarding
        // whatever action2 holds.
        if ((seen & 1) != 0) {
            this.action = action2;
        } else {
            this.action = null;
        }
        if ((seen & 2) != 0) {
            this.url = url2;
        } else {
            this.url = null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<EntitlementRecoverResponseParameters> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Writes each field at its descriptor index. A field equal to its null default is skipped
     * unless the encoder's shouldEncodeElementDefault returns true for that index. Index 0 must
     * stay action and index 1 must stay url to match the descriptor.
     */
    public static final void writeSelf(EntitlementRecoverResponseParameters self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        if (!Intrinsics.areEqual(self.action, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.action);
        }
        if (!Intrinsics.areEqual(self.url, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.url);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EntitlementRecoverResponseParameters) {
                EntitlementRecoverResponseParameters parameters = (EntitlementRecoverResponseParameters) other;
                // Both fields use null-safe equality, so two instances whose fields are both null
                // are equal.
                if (Intrinsics.areEqual((Object) action, (Object) parameters.action)
                        && Intrinsics.areEqual((Object) url, (Object) parameters.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String action = this.action;
        int result = action != null ? action.hashCode() : 0;
        String url = this.url;
        // Computes 31 * hash(action) + hash(url), with null counting as 0; for example, both
        // fields null gives 0, and only url null gives action.hashCode() * 31.
        return result * 31 + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("EntitlementRecoverResponseParameters(action=").append(action)
                .append(", url=").append(url).append(")").toString();
    }

    public static final class serializer implements GeneratedSerializer<EntitlementRecoverResponseParameters> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            serializer serializer = new serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, with two elements. Element
            // indexes follow the order of the addElement calls (0 = "Action", 1 = "Url"). The true
            // flag marks each element optional, so input may omit it.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementRecoverResponseParameters", (GeneratedSerializer) serializer, 2);
            generatedDescriptor.addElement("Action", true);
            generatedDescriptor.addElement("Url", true);
            descriptor = generatedDescriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One nullable String serializer per element, in descriptor index order, so either
            // element accepts a null value.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final EntitlementRecoverResponseParameters deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String action = null;
            String url = null;
            int seen = 0;
            int decodeElementIndex = input.decodeElementIndex(serialDesc);
            // DECODE_DONE means the structure has no more elements. Any index other than 0 or 1 throws
            // UnknownFieldException.
            while (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                if (decodeElementIndex == 0) {
                    // Passes the value read so far as the previous value. Bit 0 of seen is set
                    // even when the decoded value is null, so an explicit null still counts as
                    // present.
                    action = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, action);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    url = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, url);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                decodeElementIndex = input.decodeElementIndex(serialDesc);
            }
            input.endStructure(serialDesc);
            // The seen mask tells the constructor which decoded values to keep; fields never seen
            // fall back to null.
            return new EntitlementRecoverResponseParameters(seen, action, url);
        }

        @Override
        public final void serialize(Encoder encoder, EntitlementRecoverResponseParameters value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf writes into the composite encoder opened above, so it must run before
            // endStructure closes the structure.
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
