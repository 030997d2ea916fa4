/*
 * Holds a reply of four optional values and converts it to and from any kotlinx.serialization
 * format through the nested serializer singleton. Decoding reads elements by index into locals,
 * records each one found as a bit in a mask, and hands that mask to the public five-argument
 * constructor, which keeps only the flagged values and falls back to Long.MIN_VALUE or null for
 * the rest. Encoding goes through write$Self, which omits any field still at that same fallback
 * unless the encoder asks for defaults. Companion.serializer() returns the shared serializer
 * instance.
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
public final class EarlyUpgradeFeeResponse {
    /**
     * Static holder through which callers reach the serializer with Companion.serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);
    // Long.MIN_VALUE stands for an absent interaction id
    private final long interactionId;
    /**
     * Null when the decoded input lacks the element, and for an instance made with the no-argument
     * constructor.
     */
    private final String msisdn;
    private final String sourceTransactionId;
    /**
     * Each item is encoded by EarlyUpgradeFeeNextBestAction's own serializer inside an
     * ArrayListSerializer. Null when the element is absent.
     */
    private final List<EarlyUpgradeFeeNextBestAction> nextBestActions;

    /**
     * Stateless singleton shared by every call. Its element indices 0 to 3 follow the order in
     * which the static block registers names, and childSerializers, deserialize and write$Self all
     * depend on that same order.
     */
    public static final class serializer implements GeneratedSerializer<EarlyUpgradeFeeResponse> {
        /**
         * Assigned once in the static block below and never reassigned.
         */
        private static final SerialDescriptor descriptor;
        public static final serializer INSTANCE = new serializer();

        private serializer() {
        }

        /**
         * The class takes no type parameters, so the shared empty array is returned.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries follow index order 0 to 3. Only the long at index 0 is not passed through
            // BuiltinSerializersKt.getNullable.
            return new KSerializer[]{(KSerializer) LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer) EarlyUpgradeFeeNextBestAction.serializer.INSTANCE))};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The element count of 4 must equal the number of addElement calls that follow. The
            // serial name is the fully qualified class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EarlyUpgradeFeeResponse", (GeneratedSerializer) INSTANCE, 4);
            // The true flag marks the element optional, so input without it is accepted and its
            // seen bit simply stays clear.
            pluginGeneratedSerialDescriptor.addElement("interactionId", true);
            pluginGeneratedSerialDescriptor.addElement("msisdn", true);
            pluginGeneratedSerialDescriptor.addElement("sourceTransactionId", true);
            pluginGeneratedSerialDescriptor.addElement("nextBestActions", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Reads elements in whatever order the decoder yields them until DECODE_DONE. Each element
         * is decoded with the serializer for its index, and construction is left to the seen-mask
         * constructor.
         */
        @Override
        public final EarlyUpgradeFeeResponse deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                String msisdn = null;
                String sourceTransactionId = null;
                List nextBestActions = null;
                // 0L is only a placeholder. If index 0 never arrives, bit 1 of seen stays clear
                // and the constructor stores Long.MIN_VALUE instead.
                long interactionId = 0L;
                // Bit 1, 2, 4 and 8 stand for indices 0, 1, 2 and 3. For example, input holding
                // only msisdn and nextBestActions ends with seen = 2 | 8 = 10.
                int seen = 0;
                while (true) {
                    // DECODE_DONE ends the loop. Any index outside 0 to 3 throws UnknownFieldException
                    // instead of being skipped.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            interactionId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The current value goes in as the previous value, so a key that
                            // appears twice is decoded with the earlier result available to the
                            // decoder.
                            msisdn = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) StringSerializer.INSTANCE, msisdn);
                            seen |= 2;
                            break;
                        case 2:
                            sourceTransactionId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) StringSerializer.INSTANCE, sourceTransactionId);
                            seen |= 4;
                            break;
                        case 3:
                            nextBestActions = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, new ArrayListSerializer((KSerializer) EarlyUpgradeFeeNextBestAction.serializer.INSTANCE), nextBestActions);
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                // The structure is closed only after the loop, so the decoder has consumed the
                // whole object before it is built.
                compositeDecoder.endStructure(serialDescriptor);
                return new EarlyUpgradeFeeResponse(seen, interactionId, msisdn, sourceTransactionId, nextBestActions);
            } catch (Throwable thrown) {
                // Any failure, UnknownFieldException included, leaves as the same throwable
                // object.
                throw rethrow$(thrown);
            }
        }

        /**
         * Opens a structure, lets write$Self emit the fields, then closes it. The value must not
         * be null.
         */
        @Override
        public final void serialize(Encoder encoder, EarlyUpgradeFeeResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            EarlyUpgradeFeeResponse.write$Self(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        // Rethrows any throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked exception leave without being declared. The
            // RuntimeException return type only lets callers write throw, and no value is ever
            // returned.
            throw (T) thrown;
        }
    }

    /**
     * Every field takes its absent value: interactionId is Long.MIN_VALUE and the other three are
     * null.
     */
    public EarlyUpgradeFeeResponse() {
        this((byte) 0);
    }

    @Override
    public final String toString() {
        return "EarlyUpgradeFeeResponse(interactionId=" + this.interactionId + ", msisdn=" + this.msisdn + ", sourceTransactionId=" + this.sourceTransactionId + ", nextBestActions=" + this.nextBestActions + ")";
    }

    @Override
    public final int hashCode() {
        long interactionId = this.interactionId;
        // Folds the 64-bit id into an int by XORing its high and low halves. Each later field then
        // adds its hash, or 0 if null, before another multiply by 31. For the no-argument
        // instance, Long.MIN_VALUE folds to Integer.MIN_VALUE, and multiplying by 31 keeps it
        // there on overflow, so the result is Integer.MIN_VALUE.
        int i = ((int) (interactionId ^ (interactionId >>> 32))) * 31;
        String str = this.msisdn;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.sourceTransactionId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<EarlyUpgradeFeeNextBestAction> list = this.nextBestActions;
        return hashCode2 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarlyUpgradeFeeResponse)) {
            return false;
        }
        EarlyUpgradeFeeResponse earlyUpgradeFeeResponse = (EarlyUpgradeFeeResponse) obj;
        // The id is compared by value and the other fields with the null-safe areEqual. This
        // matches the fields that hashCode combines.
        return this.interactionId == earlyUpgradeFeeResponse.interactionId && Intrinsics.areEqual(this.msisdn, earlyUpgradeFeeResponse.msisdn) && Intrinsics.areEqual(this.sourceTransactionId, earlyUpgradeFeeResponse.sourceTransactionId) && Intrinsics.areEqual(this.nextBestActions, earlyUpgradeFeeResponse.nextBestActions);
    }

    /**
     * The byte parameter only tells this constructor apart from the public no-argument one.
     */
    private EarlyUpgradeFeeResponse(byte b) {
        this(Long.MIN_VALUE, (String) null, (String) null, (List) null);
    }

    private EarlyUpgradeFeeResponse(long interactionId, String msisdn, String sourceTransactionId, List<EarlyUpgradeFeeNextBestAction> list) {
        this.interactionId = Long.MIN_VALUE;
        this.msisdn = msisdn;
        this.sourceTransactionId = sourceTransactionId;
        this.nextBestActions = list;
    }

    // Bits of seen tell which fields were present in the decoded input
    public EarlyUpgradeFeeResponse(int seen, long interactionId, String msisdn, String sourceTransactionId, List<EarlyUpgradeFeeNextBestAction> list) {
        // Bits 1, 2, 4 and 8 match indices 0 to 3 as set in deserialize. A field whose bit is
        // clear gets its absent value whatever argument was passed, so seen = 1 with interactionId
        // 42 keeps 42 and leaves the rest null.
        if ((seen & 1) != 0) {
            this.interactionId = interactionId;
        } else {
            this.interactionId = Long.MIN_VALUE;
        }
        if ((seen & 2) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = null;
        }
        if ((seen & 4) != 0) {
            this.sourceTransactionId = sourceTransactionId;
        } else {
            this.sourceTransactionId = null;
        }
        if ((seen & 8) != 0) {
            this.nextBestActions = list;
        } else {
            this.nextBestActions = null;
        }
    }

    /**
     * Writes the fields into an encoder that is already open. The caller must call beginStructure
     * before it and endStructure after it, as serialize does.
     */
    public static final void write$Self(EarlyUpgradeFeeResponse earlyUpgradeFeeResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(earlyUpgradeFeeResponse, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // interactionId is written only when it differs from Long.MIN_VALUE or when the encoder's
        // shouldEncodeElementDefault check on the descriptor returns true. A skipped field decodes back to the
        // same default, so the round trip keeps the value.
        if (earlyUpgradeFeeResponse.interactionId != Long.MIN_VALUE || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeLongElement(serialDescriptor, 0, earlyUpgradeFeeResponse.interactionId);
        }
        // Null is the fallback for msisdn, so a null value is left out unless the encoder requests
        // defaults. Decoding the gap yields null again.
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeResponse.msisdn, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) StringSerializer.INSTANCE, earlyUpgradeFeeResponse.msisdn);
        }
        // Uses the same skip rule as msisdn, for index 2.
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeResponse.sourceTransactionId, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) StringSerializer.INSTANCE, earlyUpgradeFeeResponse.sourceTransactionId);
        }
        // A null list is skipped under the same rule. An empty but non-null list is still written.
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeResponse.nextBestActions, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, new ArrayListSerializer((KSerializer) EarlyUpgradeFeeNextBestAction.serializer.INSTANCE), earlyUpgradeFeeResponse.nextBestActions);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This public constructor exists so the static Companion field can be built. The byte
         * argument is ignored.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Returns the same object as serializer.INSTANCE, so every caller shares one serializer.
         */
        public final KSerializer<EarlyUpgradeFeeResponse> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
