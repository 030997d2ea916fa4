/*
 * Holds three string values (channel, brand and msisdn), each defaulting to the empty string, and
 * converts them to and from a kotlinx.serialization format through the nested serializer. Decoding
 * reads elements in any order with plain string reads, records which ones arrived in a bitmask and
 * passes both to the mask constructor, which sets each absent field to "". Encoding goes through
 * the static write method, which leaves out fields equal to "" unless the encoder asks for
 * defaults. equals, hashCode and toString cover the same three fields.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class InlifePricePlanUpsellRequest {
    /**
     * Created through the public byte constructor; its serializer() method returns the single
     * shared serializer instance.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String brand;
    private final String channel;
    private final String msisdn;

    // Used by the serializer: each bit of seenFields marks a field that was present in the input.
    public InlifePricePlanUpsellRequest(int seenFields, String channel, String brand, String msisdn) {
        // Bits follow descriptor index order: 1 for channel, 2 for brand and 4 for msisdn. Input
        // with only channel and msisdn gives seenFields = 1 | 4 = 5, so brand becomes "".
        if ((seenFields & 1) != 0) {
            this.channel = channel;
        } else {
            this.channel = "";
        }
        if ((seenFields & 2) != 0) {
            this.brand = brand;
        } else {
            this.brand = "";
        }
        if ((seenFields & 4) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = "";
        }
    }

    /**
     * Builds an instance with all three fields set to "", the same values that decoding an empty
     * input produces.
     */
    public InlifePricePlanUpsellRequest() {
        this((byte) 0);
    }

    /**
     * The byte argument only selects this overload and is otherwise ignored.
     */
    private InlifePricePlanUpsellRequest(byte b) {
        this("", "", "");
    }

    /**
     * Rejects a null argument before any field is assigned. Parameters follow descriptor index
     * order.
     */
    private InlifePricePlanUpsellRequest(String channel, String brand, String msisdn) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        this.channel = channel;
        this.brand = brand;
        this.msisdn = msisdn;
    }

    public static final class serializer implements GeneratedSerializer<InlifePricePlanUpsellRequest> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.InlifePricePlanUpsellRequest", INSTANCE, 3);
            // The order of the addElement calls fixes the indices used by deserialize and write: 0
            // for channel, 1 for brand and 2 for msisdn. The true flag marks each element
            // optional, so it may be missing from input.
            builder.addElement("channel", true);
            builder.addElement("brand", true);
            builder.addElement("msisdn", true);
            DESCRIPTOR = builder;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final void serialize(Encoder encoder, InlifePricePlanUpsellRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = DESCRIPTOR;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            InlifePricePlanUpsellRequest.write(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns plain, non-nullable string serializers in index order, matching the
            // decodeStringElement and encodeStringElement calls below.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final InlifePricePlanUpsellRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = DESCRIPTOR;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Locals start as null but are only used where their bit is set; the mask constructor
            // replaces the others with "".
            String channel = null;
            int seen = 0;
            boolean reading = true;
            String brand = null;
            String msisdn = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex == 2) {
                                // decodeStringElement reads a non-nullable string. A repeated key
                                // overwrites the earlier value and sets the same bit again.
                                msisdn = beginStructure.decodeStringElement(descriptor, 2);
                                seen |= 4;
                            } else {
                                // Any index other than 0, 1, 2 or DECODE_DONE is rejected.
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                        } else {
                            brand = beginStructure.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        channel = beginStructure.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed only after DECODE_DONE ends the loop and before the instance
            // is built.
            beginStructure.endStructure(descriptor);
            return new InlifePricePlanUpsellRequest(seen, channel, brand, msisdn);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<InlifePricePlanUpsellRequest> serializer() {
            return serializer.INSTANCE;
        }
    }

    // Writes only fields that differ from their defaults, unless the format asks for defaults too.
    public static final void write(InlifePricePlanUpsellRequest inlifePricePlanUpsellRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(inlifePricePlanUpsellRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // A field is written only when it is not "" or when the encoder asks for defaults. A field
        // explicitly set to "" is therefore left out and still comes back as "" on decode.
        if (!Intrinsics.areEqual(inlifePricePlanUpsellRequest.channel, "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, inlifePricePlanUpsellRequest.channel);
        }
        if (!Intrinsics.areEqual(inlifePricePlanUpsellRequest.brand, "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, inlifePricePlanUpsellRequest.brand);
        }
        if (!Intrinsics.areEqual(inlifePricePlanUpsellRequest.msisdn, "") || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, inlifePricePlanUpsellRequest.msisdn);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be of this class
        // and all three fields must match.
        if (this != obj) {
            if (obj instanceof InlifePricePlanUpsellRequest) {
                InlifePricePlanUpsellRequest inlifePricePlanUpsellRequest = (InlifePricePlanUpsellRequest) obj;
                if (Intrinsics.areEqual(this.channel, inlifePricePlanUpsellRequest.channel) && Intrinsics.areEqual(this.brand, inlifePricePlanUpsellRequest.brand) && Intrinsics.areEqual(this.msisdn, inlifePricePlanUpsellRequest.msisdn)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String channel = this.channel;
        // Combines the fields in the same order as equals, with a multiplier of 31, and counts
        // null as 0. Since "".hashCode() is 0, an instance with all default values hashes to 0.
        int result = (channel != null ? channel.hashCode() : 0) * 31;
        String brand = this.brand;
        result = (result + (brand != null ? brand.hashCode() : 0)) * 31;
        String msisdn = this.msisdn;
        return result + (msisdn != null ? msisdn.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Empty fields print with nothing after the equals sign, as in channel=.
        return "InlifePricePlanUpsellRequest(channel=" + this.channel + ", brand=" + this.brand + ", msisdn=" + this.msisdn + ")";
    }
}
