/*
 * A kotlinx.serialization model with no properties, plus a serializer implementing
 * GeneratedSerializer. Every instance equals every other and hashes to 0. The Companion returns
 * the single serializer INSTANCE, whose descriptor names the class and declares zero elements;
 * serialize writes an empty structure and deserialize accepts only an empty one.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Its callers only nest it through its serializer, so it has no elements of its own.
 */
@Serializable
public final class FaceValue {
    /**
     * The byte argument only selects the public Companion constructor, which delegates to the
     * private one; its value is not read.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public FaceValue() {
    }

    public final boolean equals(Object obj) {
        return obj instanceof FaceValue;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "FaceValue()";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<FaceValue> serializer() {
            return serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<FaceValue> {
        public static final serializer INSTANCE = new serializer();
        /**
         * Zero elements matches the empty child serializer array, so encoders write an empty
         * object.
         */
        private static final SerialDescriptor DESCRIPTOR = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.FaceValue", INSTANCE, 0);

        private serializer() {
        }

        public final KSerializer<?>[] childSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public final void serialize(Encoder encoder, FaceValue value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.beginStructure(DESCRIPTOR).endStructure(DESCRIPTOR);
        }

        public final FaceValue deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
            // An empty structure yields DECODE_DONE (-1) at once; any other index means the input
            // carried a field, which is rejected with UnknownFieldException instead of skipped.
            int index = input.decodeElementIndex(DESCRIPTOR);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            input.endStructure(DESCRIPTOR);
            return new FaceValue();
        }
    }
}
