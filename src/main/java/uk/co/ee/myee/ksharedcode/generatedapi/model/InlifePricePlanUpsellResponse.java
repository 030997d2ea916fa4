/*
 * Holds an upsell response of five fields and converts it to and from kotlinx.serialization
 * structures. The nested serializer reads elements 0 to 4 in any order and records each one it
 * sees as a bit in an int mask. It then passes the values and the mask to the seen1 constructor,
 * which fills each absent field with Long.MIN_VALUE or null. Encoding goes the other way through
 * writeSelf, which skips fields still at those same defaults, so the seen1 constructor, the
 * no-argument constructor and writeSelf must keep identical defaults. Element indices, mask bits
 * and childSerializers positions all follow the order in which the descriptor adds the names.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class InlifePricePlanUpsellResponse {
    /**
     * Shared Companion instance, built through its public byte constructor; its serializer() hands
     * back serializer.INSTANCE, the same singleton that deserialize and serialize run through.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Long.MIN_VALUE is this field's default: the seen1 constructor assigns it for a missing
     * element, the no-argument constructor assigns it, and writeSelf compares against it.
     */
    public final long interactionId;
    private final String msisdn;
    public final Long nextBestActionCount;
    public final Plan currentPricePlan;
    public final List<InlifePricePlanUpsellNextBestAction> nextBestActions;

    /**
     * Stores the arguments as given, with no null checks; within this class its only caller is the
     * byte constructor, which passes the defaults.
     */
    private InlifePricePlanUpsellResponse(long interactionId, String msisdn, Long nextBestActionCount, Plan currentPricePlan, List<InlifePricePlanUpsellNextBestAction> nextBestActions) {
        this.interactionId = interactionId;
        this.msisdn = msisdn;
        this.nextBestActionCount = nextBestActionCount;
        this.currentPricePlan = currentPricePlan;
        this.nextBestActions = nextBestActions;
    }

    // Bits of seen1 mark the fields present in the decoded input; missing ones get their defaults.
    public InlifePricePlanUpsellResponse(int seen1, long interactionId, String msisdn, Long nextBestActionCount, Plan currentPricePlan, List<InlifePricePlanUpsellNextBestAction> nextBestActions) {
        // Example: input holding only msisdn leaves seen1 at 0x02, so interactionId becomes
        // Long.MIN_VALUE, msisdn takes the decoded value and the other three fields stay null.
        if ((seen1 & 0x01) != 0) this.interactionId = interactionId;
        else this.interactionId = Long.MIN_VALUE;
        if ((seen1 & 0x02) != 0) this.msisdn = msisdn;
        else this.msisdn = null;
        if ((seen1 & 0x04) != 0) this.nextBestActionCount = nextBestActionCount;
        else this.nextBestActionCount = null;
        if ((seen1 & 0x08) != 0) this.currentPricePlan = currentPricePlan;
        else this.currentPricePlan = null;
        if ((seen1 & 0x10) != 0) this.nextBestActions = nextBestActions;
        else this.nextBestActions = null;
    }

    /**
     * Writes elements 0 to 4 in index order. Each one is written when it differs from the default
     * the seen1 constructor would assign, or whenever output.shouldEncodeElementDefault returns true.
     */
    public static void writeSelf(InlifePricePlanUpsellResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A primitive long cannot be null, so Long.MIN_VALUE is the value compared here. An
        // interactionId of exactly Long.MIN_VALUE is dropped when defaults are not encoded, and it
        // still decodes back to the same value because the seen1 constructor supplies it.
        if (self.interactionId != Long.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeLongElement(serialDesc, 0, self.interactionId);
        }
        if (!Intrinsics.areEqual(self.msisdn, null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.msisdn);
        }
        if (!Intrinsics.areEqual(self.nextBestActionCount, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, self.nextBestActionCount);
        }
        if (!Intrinsics.areEqual(self.currentPricePlan, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, Plan.serializer.INSTANCE, self.currentPricePlan);
        }
        if (!Intrinsics.areEqual(self.nextBestActions, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            // A new ArrayListSerializer wraps the element serializer on each call; it must match
            // the serializer used for index 4 in childSerializers and deserialize.
            output.encodeNullableSerializableElement(serialDesc, 4, new ArrayListSerializer(InlifePricePlanUpsellNextBestAction.serializer.INSTANCE), self.nextBestActions);
        }
    }

    /**
     * The byte parameter only keeps this signature apart from the others. The values match the
     * seen1 defaults, so an instance from the no-argument constructor encodes to an empty
     * structure when the encoder declines defaults.
     */
    private InlifePricePlanUpsellResponse(byte b) {
        this(Long.MIN_VALUE, null, null, null, null);
    }

    public InlifePricePlanUpsellResponse() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be this class and all
        // five fields must match, with Intrinsics.areEqual treating two nulls as equal and the
        // lists compared through List.equals.
        if (this != other) {
            if (((other instanceof InlifePricePlanUpsellResponse))) {
                InlifePricePlanUpsellResponse response = (InlifePricePlanUpsellResponse) other;
                if (interactionId == response.interactionId &&
                        Intrinsics.areEqual(msisdn, response.msisdn) &&
                        Intrinsics.areEqual(nextBestActionCount, response.nextBestActionCount) &&
                        Intrinsics.areEqual(currentPricePlan, response.currentPricePlan) &&
                        Intrinsics.areEqual(nextBestActions, response.nextBestActions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long interactionId = this.interactionId;
        // XOR of the high and low 32 bits gives the same value as Long.hashCode. Each later field
        // then multiplies the running total by 31 and adds its own hash, with null counting as 0.
        // Example: interactionId 1 with every other field null gives 1*31*31*31*31 = 923521.
        int i = (int) (interactionId ^ interactionId >>> 32);
        String msisdn = this.msisdn;
        int i1 = msisdn != null ? msisdn.hashCode() : 0;
        Long nextBestActionCount = this.nextBestActionCount;
        int i2 = nextBestActionCount != null ? nextBestActionCount.hashCode() : 0;
        Plan currentPricePlan = this.currentPricePlan;
        int i3 = currentPricePlan != null ? currentPricePlan.hashCode() : 0;
        List<InlifePricePlanUpsellNextBestAction> list = nextBestActions;
        return (((i * 31 + i1) * 31 + i2) * 31 + i3) * 31 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InlifePricePlanUpsellResponse(interactionId=" + interactionId + ", msisdn=" + msisdn + ", nextBestActionCount=" + nextBestActionCount + ", currentPricePlan=" + currentPricePlan + ", nextBestActions=" + nextBestActions + ")";
    }

    /**
     * Stateless singleton; the private constructor keeps INSTANCE as the only instance.
     */
    public static final class serializer implements GeneratedSerializer<InlifePricePlanUpsellResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // INSTANCE is already assigned when this block runs because its declaration comes
            // first, so the descriptor receives a non-null serializer. The count 5 must equal the
            // number of addElement calls.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.InlifePricePlanUpsellResponse", INSTANCE, 5);
            // The true argument marks each element optional, so input without it is accepted and
            // the seen1 constructor supplies the default. The order of these calls fixes indices 0
            // to 4.
            serialDesc.addElement("interactionId", true);
            serialDesc.addElement("msisdn", true);
            serialDesc.addElement("nextBestActionCount", true);
            serialDesc.addElement("currentPricePlan", true);
            serialDesc.addElement("nextBestActions", true);
            DESCRIPTOR = serialDesc;
        }

        private serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array position is the element index. interactionId is the only entry not passed
            // through BuiltinSerializersKt.getNullable, matching its primitive long type.
            return new KSerializer[]{
                    LongSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(Plan.serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer(InlifePricePlanUpsellNextBestAction.serializer.INSTANCE))
            };
        }

        @Override
        public InlifePricePlanUpsellResponse deserialize(Decoder decoder) {
            CompositeDecoder input;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            input = decoder.beginStructure(DESCRIPTOR);
            // 0L is only a placeholder. If element 0 never arrives, bit 0x01 stays clear and the
            // seen1 constructor ignores this value in favour of Long.MIN_VALUE.
            long interactionId = 0L;
            String msisdn = null;
            Long nextBestActionCount = null;
            Plan currentPricePlan = null;
            List<InlifePricePlanUpsellNextBestAction> nextBestActions = null;
            i = 0;
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(DESCRIPTOR);
                // DECODE_DONE ends the element loop. Any index beyond 4 reaches the default branch and
                // throws.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (decodeElementIndex) {
                    case 0:
                        interactionId = input.decodeLongElement(DESCRIPTOR, 0);
                        // Each case sets bit 1 << index. If the input repeats an element, the
                        // local is overwritten and the same bit is set again, so the last value
                        // wins.
                        i |= 0x01;
                        break;
                    case 1:
                        // The value decoded so far for this element is passed as the previous
                        // value.
                        msisdn = input.decodeNullableSerializableElement(DESCRIPTOR, 1, StringSerializer.INSTANCE, msisdn);
                        i |= 0x02;
                        break;
                    case 2:
                        nextBestActionCount = input.decodeNullableSerializableElement(DESCRIPTOR, 2, LongSerializer.INSTANCE, nextBestActionCount);
                        i |= 0x04;
                        break;
                    case 3:
                        currentPricePlan = input.decodeNullableSerializableElement(DESCRIPTOR, 3, Plan.serializer.INSTANCE, currentPricePlan);
                        i |= 0x08;
                        break;
                    case 4:
                        nextBestActions = input.decodeNullableSerializableElement(
                                DESCRIPTOR, 4, new ArrayListSerializer(InlifePricePlanUpsellNextBestAction.serializer.INSTANCE), nextBestActions);
                        i |= 0x10;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Only reached after DECODE_DONE; an UnknownFieldException leaves the method before
            // the structure is closed.
            input.endStructure(DESCRIPTOR);
            // i carries one bit per element seen, and the seen1 constructor uses it to choose
            // between each decoded local and its default.
            return new InlifePricePlanUpsellResponse(i, interactionId, msisdn, nextBestActionCount, currentPricePlan, nextBestActions);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // The same DESCRIPTOR object is used for beginStructure, for each element call and for
            // endStructure.
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, InlifePricePlanUpsellResponse value) {
            CompositeEncoder output;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            output = encoder.beginStructure(DESCRIPTOR);
            // writeSelf must run between encoder.beginStructure and output.endStructure on the same
            // DESCRIPTOR.
            InlifePricePlanUpsellResponse.writeSelf(value, output, DESCRIPTOR);
            output.endStructure(DESCRIPTOR);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The public byte constructor lets the outer class create its Companion field while the
         * no-argument constructor stays private.
         */
        public Companion(byte b) {
            this();
        }

        public KSerializer<InlifePricePlanUpsellResponse> serializer() {
            return InlifePricePlanUpsellResponse.serializer.INSTANCE;
        }
    }
}
