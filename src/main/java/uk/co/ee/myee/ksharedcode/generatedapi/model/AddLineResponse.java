/*
 * Holds a single Prediction and converts it to and from kotlinx.serialization formats through the
 * nested singleton serializer. Decoding records in a bitmask whether "prediction" was present, and
 * the bitmask constructor falls back to new Prediction((byte) 0) when it was not. Encoding goes
 * through the static cancel method, which leaves out a prediction equal to that default unless the
 * format asks for defaults. Companion.serializer() returns the same INSTANCE the nested class
 * exposes.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Whether built with no arguments or decoded from input that lacks the key, an instance holds new
 * Prediction((byte) 0), the same value cancel treats as the default.
 */
@Serializable
public final class AddLineResponse {
    public static final Companion Companion = new Companion((byte) 0);
    private final Prediction prediction;

    public static final class serializer implements GeneratedSerializer<AddLineResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // The descriptor declares one element. Marking "prediction" optional lets input
            // without it decode into the default instead of failing.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.AddLineResponse", INSTANCE, 1);
            descriptorBuilder.addElement("prediction", true);
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            // Serializer positions must match descriptor indices: index 0, "prediction", uses
            // Prediction's serializer.
            return new KSerializer[]{Prediction.serializer.INSTANCE};
        }

        public final AddLineResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Stays null if the key never appears, but seenFields then stays 0, so the constructor
            // ignores this null and builds the default.
            Prediction prediction = null;
            boolean reading = true;
            int seenFields = 0;
            while (true) {
                // DECODE_DONE ends the loop. Any index other than 0 belongs to no declared field and
                // throws.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // On a repeated key, the earlier decoded value is passed back as the previous
                    // value. Setting bit 1 records that the field was present.
                    prediction = (Prediction) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) Prediction.serializer.INSTANCE, (Object) prediction);
                    seenFields |= 1;
                }
                if (!reading) {
                    // Closes the structure opened above, and this happens only after DECODE_DONE was read.
                    composite.endStructure(serialDescriptor);
                    // For example, an empty structure gives seenFields 0 and a default Prediction,
                    // while one holding "prediction" gives seenFields 1 and the decoded value.
                    return new AddLineResponse(seenFields, prediction);
                }
            }
        }

        public final void serialize(Encoder encoder, AddLineResponse addLineResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(addLineResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Writing the fields is delegated to cancel, so the default-skipping rule lives only
            // in that method.
            AddLineResponse.cancel(addLineResponse, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the singleton, so every lookup through the companion shares one descriptor.
         */
        public final KSerializer<AddLineResponse> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Used only by the public no-argument constructor, and it rejects a null prediction.
     */
    private AddLineResponse(Prediction prediction) {
        Intrinsics.checkNotNullParameter(prediction, "prediction");
        this.prediction = prediction;
    }

    public AddLineResponse() {
        this(new Prediction((byte) 0));
    }

    // The bitmask marks which fields were present in the serialized input
    public AddLineResponse(int i, Prediction prediction) {
        // Bit 1 set keeps the decoded value. Bit 1 clear, for example i = 0, substitutes a fresh
        // default.
        if ((i & 1) != 0) {
            this.prediction = prediction;
        } else {
            this.prediction = new Prediction((byte) 0);
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddLineResponse) && Intrinsics.areEqual((Object) this.prediction, (Object) ((AddLineResponse) obj).prediction);
        }
        return true;
    }

    /**
     * Depends on Prediction's hashCode, matching equals, which compares only that field.
     */
    public final int hashCode() {
        Prediction prediction = this.prediction;
        return prediction != null ? prediction.hashCode() : 0;
    }

    public final String toString() {
        return "AddLineResponse(prediction=" + this.prediction + ")";
    }

    // Writes the field unless it holds its default and the format skips defaults
    public static final void cancel(AddLineResponse addLineResponse, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(addLineResponse, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // A fresh default is built and compared with equals, so this relies on Prediction's
        // equality. With a default prediction and a format that skips defaults, the structure is
        // written with no elements.
        if (!Intrinsics.areEqual((Object) addLineResponse.prediction, (Object) new Prediction((byte) 0)) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeSerializableElement(serialDescriptor, 0, Prediction.serializer.INSTANCE, addLineResponse.prediction);
        }
    }
}
