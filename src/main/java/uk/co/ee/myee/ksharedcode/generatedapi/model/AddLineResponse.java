package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Holds one prediction. When the field is absent from the input, or the no-arg constructor is
 * used, it falls back to new Prediction((byte) 0).
 */
@setMinWidthHeightInternal
public final class AddLineResponse {
    public static final Companion Companion = new Companion((byte) 0);
    private final Prediction prediction;

    public static final class serializer implements setAddPaddingForCorners<AddLineResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        static {
            // The 1 is the field count. prediction is index 0, matching bit 1 in seenFields and
            // index 0 in serialize.
            containsAll descriptorBuilder = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.AddLineResponse", INSTANCE, 1);
            descriptorBuilder.cancel("prediction");
            descriptor = descriptorBuilder;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{Prediction.serializer.INSTANCE};
        }

        public final AddLineResponse deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            setMaxElevation composite = decoder.onTransact(serialDescriptor);
            Prediction prediction = null;
            boolean reading = true;
            int seenFields = 0;
            while (true) {
                // -1 ends the loop. Any index other than 0 belongs to no declared field and
                // throws.
                int index = composite.asInterface(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // The earlier value is passed in, so a repeated key is decoded again against
                    // it.
                    prediction = (Prediction) composite.asInterface(serialDescriptor, 0, (KSerializer) Prediction.serializer.INSTANCE, (Object) prediction);
                    seenFields |= 1;
                }
                if (!reading) {
                    // Closes the structure opened above, and this happens only after -1 was read.
                    composite.Cancellable(serialDescriptor);
                    // seenFields is 1 when prediction appeared and 0 otherwise. A value of 0 makes
                    // the constructor substitute the default.
                    return new AddLineResponse(seenFields, prediction);
                }
            }
        }

        public final void serialize(Encoder encoder, AddLineResponse addLineResponse) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(addLineResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            onCompatPaddingChanged output = encoder.getDefaultImpl(serialDescriptor);
            AddLineResponse.cancel(addLineResponse, output, serialDescriptor);
            output.onTransact(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<AddLineResponse> serializer() {
            return serializer.INSTANCE;
        }
    }

    private AddLineResponse(Prediction prediction) {
        Toolbar$OnMenuItemClickListener.Cancellable(prediction, "prediction");
        this.prediction = prediction;
    }

    /**
     * Produces the same default as decoding input with no prediction key.
     */
    public AddLineResponse() {
        this(new Prediction((byte) 0));
    }

    // The bitmask marks which fields were present in the serialized input
    public AddLineResponse(int i, Prediction prediction) {
        // Bit value 1 is prediction. With i = 0 the passed prediction is ignored, even if it is
        // non-null.
        if ((i & 1) != 0) {
            this.prediction = prediction;
        } else {
            this.prediction = new Prediction((byte) 0);
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddLineResponse) && Toolbar$OnMenuItemClickListener.cancel((Object) this.prediction, (Object) ((AddLineResponse) obj).prediction);
        }
        return true;
    }

    public final int hashCode() {
        Prediction prediction = this.prediction;
        return prediction != null ? prediction.hashCode() : 0;
    }

    public final String toString() {
        return "AddLineResponse(prediction=" + this.prediction + ")";
    }

    // Writes the field unless it holds its default and the format skips defaults
    public static final void cancel(AddLineResponse addLineResponse, onCompatPaddingChanged output, SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(addLineResponse, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        // The check uses equals against a fresh default, so a value equal to it counts as the
        // default.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) addLineResponse.prediction, (Object) new Prediction((byte) 0)) || output.Cancellable(serialDescriptor)) {
            output.Cancellable(serialDescriptor, 0, Prediction.serializer.INSTANCE, addLineResponse.prediction);
        }
    }
}
