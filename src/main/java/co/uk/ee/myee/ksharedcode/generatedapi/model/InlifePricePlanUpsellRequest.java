/*
 * Models a request made of three non-null strings (channel, brand, msisdn) together with its
 * kotlinx.serialization serializer. serializer.deserialize reads each string element by index,
 * marks it in a bit mask, and passes both to the mask constructor. That constructor puts an empty
 * string in place of any missing element rather than failing. serializer.serialize opens a
 * structure and delegates to writeSelf, which leaves out any property equal to the empty string
 * unless getDefaultImpl returns true. The static descriptor is shared by both directions, and its
 * element order 0 to 2 must stay in step with deserialize, writeSelf and childSerializers.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.CompositeDecoder;
import o.CompositeEncoder;
import o.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import o.PluginGeneratedSerialDescriptor;
import o.PluginHelperInterfacesKt;
import o.Serializable;
import o.StringSerializer;

@Serializable
public final class InlifePricePlanUpsellRequest {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Each constructor path assigns every property a non-null string, and the empty string is what
     * an absent element becomes.
     */
    private final String channel;
    private final String brand;
    private final String msisdn;

    public static final class serializer implements GeneratedSerializer<InlifePricePlanUpsellRequest> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor descriptor;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is assigned before this static block runs because its field is declared
            // first, so the descriptor receives the live serializer.
            GeneratedSerializer generatedSerializer = INSTANCE;
            // Three elements whose indices follow the order of the names below: channel 0, brand
            // 1, msisdn 2.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.InlifePricePlanUpsellRequest", generatedSerializer, 3);
            pluginGeneratedSerialDescriptor.onTransact("channel");
            pluginGeneratedSerialDescriptor.onTransact("brand");
            pluginGeneratedSerialDescriptor.onTransact("msisdn");
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Plain StringSerializer entries without getNullable, so every element is a non-null
            // string, unlike the nullable elements of the upsell action model.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final InlifePricePlanUpsellRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String channel = null;
            String brand = null;
            String msisdn = null;
            // Bits 1, 2 and 4 mark channel, brand and msisdn as read.
            int seenFields = 0;
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    break;
                } else if (decodeElementIndex == 0) {
                    // decodeStringElement returns the string directly; a repeated key overwrites
                    // the earlier value, and the bit stays set.
                    channel = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    brand = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    msisdn = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input with only channel and msisdn gives seenFields 1 | 4 = 5, so brand
            // becomes an empty string while the other two keep their decoded values.
            return new InlifePricePlanUpsellRequest(seenFields, channel, brand, msisdn);
        }

        @Override
        public final void serialize(Encoder encoder, InlifePricePlanUpsellRequest inlifePricePlanUpsellRequest) throws Throwable {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(inlifePricePlanUpsellRequest, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            InlifePricePlanUpsellRequest.writeSelf(inlifePricePlanUpsellRequest, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * Checks every argument for null before assigning it; inside this class it is called only by
     * the byte constructor, which passes three empty strings.
     */
    private InlifePricePlanUpsellRequest(String channel, String brand, String msisdn) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        this.channel = channel;
        this.brand = brand;
        this.msisdn = msisdn;
    }

    // Each bit of seenFields marks a property that was present in the decoded input.
    public InlifePricePlanUpsellRequest(int seenFields, String channel, String brand, String msisdn) {
        // Unlike the private constructor, this path does no null checks, and a missing element
        // never throws here but is replaced by an empty string.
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

    private InlifePricePlanUpsellRequest(byte b) {
        this("", "", "");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two requests are equal when they are the same reference or when channel, brand and
        // msisdn all match through Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof InlifePricePlanUpsellRequest) {
                InlifePricePlanUpsellRequest inlifePricePlanUpsellRequest = (InlifePricePlanUpsellRequest) obj;
                if (!Intrinsics.areEqual(this.channel, inlifePricePlanUpsellRequest.channel) || !Intrinsics.areEqual(this.brand, inlifePricePlanUpsellRequest.brand) || !Intrinsics.areEqual(this.msisdn, inlifePricePlanUpsellRequest.msisdn)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the three string hashes with multiplier 31 in declaration order, counting a
        // null as 0, so requests that are equal by equals hash the same.
        String channel = this.channel;
        int i = 0;
        int hashCode = (channel != null ? channel.hashCode() : 0) * 31;
        String brand = this.brand;
        int hashCode2 = (hashCode + (brand != null ? brand.hashCode() : 0)) * 31;
        String msisdn = this.msisdn;
        if (msisdn != null) {
            i = msisdn.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Public no-argument constructor that goes through the byte constructor and yields an instance
     * whose three properties are empty strings.
     */
    public InlifePricePlanUpsellRequest() {
        this((byte) 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InlifePricePlanUpsellRequest(channel=" + this.channel + ", brand=" + this.brand + ", msisdn=" + this.msisdn + ")";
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

    /**
     * Writes channel, brand and msisdn at indices 0 to 2, skipping any that equals the empty
     * string unless getDefaultImpl(serialDescriptor) returns true. A skipped element decodes back
     * to an empty string through the mask constructor, so the value survives a round trip.
     */
    public static final void writeSelf(InlifePricePlanUpsellRequest inlifePricePlanUpsellRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) throws Throwable {
        boolean shouldEncode;
        Intrinsics.checkNotNullParameter(inlifePricePlanUpsellRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        if ((!Intrinsics.areEqual(inlifePricePlanUpsellRequest.channel, "")) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, inlifePricePlanUpsellRequest.channel);
        }
        if ((!Intrinsics.areEqual(inlifePricePlanUpsellRequest.brand, "")) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, inlifePricePlanUpsellRequest.brand);
        }
        // msisdn uses the same empty-string test, storing the result in shouldEncode before
        // writing.
        if (!Intrinsics.areEqual(inlifePricePlanUpsellRequest.msisdn, "") || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            shouldEncode = true;
        } else {
            shouldEncode = false;
        }
        if (shouldEncode) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, inlifePricePlanUpsellRequest.msisdn);
        }
    }
}
