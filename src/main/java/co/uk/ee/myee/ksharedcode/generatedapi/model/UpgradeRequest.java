/*
 * Holds six optional request values (channel, brand, msisdn, simo, sourceTransactionId,
 * selectedArticleId), each nullable and null by default, and converts them to and from any
 * kotlinx.serialization format. The nested serializer singleton, reached through
 * Companion.serializer(), fixes the element indices 0 to 5. The descriptor, childSerializers, the
 * decoding switch, the seen bit masks and writeSelf all rely on that same order. Decoding gathers
 * elements into locals, records in a bit mask which ones appeared, and hands both to the
 * seen-aware constructor. Encoding hands the work to writeSelf, which leaves out null elements
 * unless the format asks for defaults.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UpgradeRequest {
    /**
     * The single Companion instance; its serializer() returns the shared serializer.INSTANCE, so
     * callers never build a serializer themselves.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Element 0 in the descriptor. After construction a missing key and an explicit null in the
     * input both leave this null, so the two cases cannot be told apart.
     */
    private final String channel;
    private final String brand;
    private final String msisdn;
    /**
     * Element 3, the only non-string element; it is a boxed Boolean so that a missing value can be
     * null rather than false.
     */
    private final Boolean simo;
    private final String sourceTransactionId;
    private final String selectedArticleId;

    /**
     * The byte parameter only gives this constructor its own signature. It passes null for all six
     * elements, the same values the seen-aware constructor uses for missing input.
     */
    private UpgradeRequest(byte b) {
        this(null, null, null, null, null, null);
    }

    /**
     * Builds an instance with every element null. With default encoding off, serializing it writes
     * an empty structure, because writeSelf skips each null element.
     */
    public UpgradeRequest() {
        this((byte) 0);
    }

    // Used by the deserializer: each bit of seen marks a field that was present in the input.
    public UpgradeRequest(int seen,
                          String channel,
                          String brand,
                          String msisdn,
                          Boolean simo,
                          String sourceTransactionId,
                          String selectedArticleId) {
        // Bit 0 (value 1) matches element index 0. For example, input with only brand and simo
        // gives seen = 2 | 8 = 10, so channel, msisdn, sourceTransactionId and selectedArticleId
        // are set to null here even if non-null arguments were passed.
        if ((seen & 1) != 0) {
            this.channel = channel;
        } else {
            this.channel = null;
        }
        if ((seen & 2) != 0) {
            this.brand = brand;
        } else {
            this.brand = null;
        }
        if ((seen & 4) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = null;
        }
        if ((seen & 8) != 0) {
            this.simo = simo;
        } else {
            this.simo = null;
        }
        if ((seen & 16) != 0) {
            this.sourceTransactionId = sourceTransactionId;
        } else {
            this.sourceTransactionId = null;
        }
        if ((seen & 32) != 0) {
            this.selectedArticleId = selectedArticleId;
        } else {
            this.selectedArticleId = null;
        }
    }

    /**
     * Stores the arguments unchanged, with no checks; within this class only the byte constructor
     * calls it.
     */
    private UpgradeRequest(final String channel,
                           final String brand,
                           final String msisdn,
                           final Boolean simo,
                           final String sourceTransactionId,
                           final String selectedArticleId) {
        this.channel = channel;
        this.brand = brand;
        this.msisdn = msisdn;
        this.simo = simo;
        this.sourceTransactionId = sourceTransactionId;
        this.selectedArticleId = selectedArticleId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof UpgradeRequest))
            return false;

        final UpgradeRequest other = (UpgradeRequest) obj;

        // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal and a null
        // field never throws; all six elements must match.
        return Intrinsics.areEqual(channel, other.channel) &&
               Intrinsics.areEqual(brand, other.brand) &&
               Intrinsics.areEqual(msisdn, other.msisdn) &&
               Intrinsics.areEqual(simo, other.simo) &&
               Intrinsics.areEqual(sourceTransactionId, other.sourceTransactionId) &&
               Intrinsics.areEqual(selectedArticleId, other.selectedArticleId);
    }

    @Override
    public int hashCode() {
        // Combines the six fields from left to right with multiplier 31, treating null as 0, so it
        // agrees with equals. For example, brand "a" (hash 97) with every other field null goes 0,
        // 97, then four more multiplications by 31, giving 97 * 923521 = 89581537.
        final int prime = 31;
        int result = channel != null ? channel.hashCode() : 0;
        result = prime * result + (brand != null ? brand.hashCode() : 0);
        result = prime * result + (msisdn != null ? msisdn.hashCode() : 0);
        result = prime * result + (simo != null ? simo.hashCode() : 0);
        result = prime * result + (sourceTransactionId != null ? sourceTransactionId.hashCode() : 0);
        result = prime * result + (selectedArticleId != null ? selectedArticleId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including msisdn, and shows a null field as the text null.
        return "UpgradeRequest(" +
               "channel=" + channel +
               ", brand=" + brand +
               ", msisdn=" + msisdn +
               ", simo=" + simo +
               ", sourceTransactionId=" + sourceTransactionId +
               ", selectedArticleId=" + selectedArticleId +
               ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public byte-taking constructor used to create the static Companion field; it just
         * delegates to the private one.
         */
        public Companion(byte b) {
            this();
        }

        public final KSerializer<UpgradeRequest> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer singleton; the descriptor is built once in the static block and reused
     * by every call.
     */
    public static final class serializer implements GeneratedSerializer<UpgradeRequest> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor $serialDesc;

        private serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor index order. Each is wrapped as nullable,
            // so a null can be written and read for any element.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            };
        }

        @Override
        public UpgradeRequest deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            // Uses the same static descriptor as serialize, so element indices match in both
            // directions.
            final SerialDescriptor $serialDesc = serializer.INSTANCE.getDescriptor();
            final CompositeDecoder decoder2 = decoder.beginStructure($serialDesc);
            // Locals start at null, so an element missing from the input stays null; the seen
            // mask, not these values, decides what the constructor keeps.
            String channel = null;
            String brand = null;
            String msisdn = null;
            Boolean simo = null;
            String sourceTransactionId = null;
            String selectedArticleId = null;

            int seen = 0;
            int index = 0;

            // Elements arrive in whatever order the input holds them. The loop ends only when
            // decodeElementIndex returns CompositeDecoder.DECODE_DONE, and endStructure must
            // run before the object is built.
            do {
                switch ((index = decoder2.decodeElementIndex($serialDesc))) {
                    case CompositeDecoder.DECODE_DONE:
                        decoder2.endStructure($serialDesc);
                        return new UpgradeRequest(
                                seen, channel,
                                brand,
                                msisdn,
                                simo,
                                sourceTransactionId,
                                selectedArticleId
                        );
                    case 0:
                        // The current local is passed as the previous value. If the same element
                        // appears twice, the value decoded last is kept and bit 0 is simply set
                        // again.
                        channel = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 0, StringSerializer.INSTANCE, channel
                        );
                        seen |= 1;
                        break;
                    case 1:
                        brand = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 1, StringSerializer.INSTANCE, brand
                        );
                        seen |= 2;
                        break;
                    case 2:
                        msisdn = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 2, StringSerializer.INSTANCE, msisdn
                        );
                        seen |= 4;
                        break;
                    case 3:
                        simo = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 3, BooleanSerializer.INSTANCE, simo
                        );
                        seen |= 8;
                        break;
                    case 4:
                        sourceTransactionId = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 4, StringSerializer.INSTANCE, sourceTransactionId
                        );
                        seen |= 16;
                        break;
                    case 5:
                        selectedArticleId = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 5, StringSerializer.INSTANCE, selectedArticleId
                        );
                        seen |= 32;
                        break;
                    default:
                        // Any index other than 0 to 5 or DECODE_DONE ends decoding with an
                        // exception, before endStructure is called.
                        throw new UnknownFieldException(index);
                }
            } while (true);
        }

        @Override
        public void serialize(final Encoder encoder,
                              final UpgradeRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            final SerialDescriptor $serialDesc = serializer.INSTANCE.getDescriptor();
            // writeSelf must run between beginStructure and endStructure, because it writes into
            // the composite that beginStructure returns.
            final CompositeEncoder composite = encoder.beginStructure($serialDesc);
            UpgradeRequest.writeSelf(value, composite, $serialDesc);
            composite.endStructure($serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serialDesc;
        }

        static {
            // The serial name is the fully qualified class name, with 6 elements. INSTANCE is
            // declared above this block, so static initialisation order ensures it is already set
            // when passed here.
            PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor(
                    "co.uk.ee.myee.ksharedcode.generatedapi.model.UpgradeRequest",
                    INSTANCE, 6);
            // Elements are added in index order 0 to 5, the order every switch case and mask bit
            // depends on. The true flag marks each one as optional, so a missing key is accepted
            // and the constructor falls back to null.
            pluginClassDesc.addElement("channel", true);
            pluginClassDesc.addElement("brand", true);
            pluginClassDesc.addElement("msisdn", true);
            pluginClassDesc.addElement("simo", true);
            pluginClassDesc.addElement("sourceTransactionId", true);
            pluginClassDesc.addElement("selectedArticleId", true);
            $serialDesc = (SerialDescriptor) pluginClassDesc;
        }
    }

    /**
     * Writes each element whose value is non-null, and a null element only when the format's
     * shouldEncodeElementDefault returns true for that index. For example, with channel null and
     * that call returning false, no channel entry is written at all. Output follows index order 0
     * to 5.
     */
    public static final void writeSelf(final UpgradeRequest self,
                                       final CompositeEncoder output,
                                       final SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        if (!Intrinsics.areEqual(self.channel, null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 0, StringSerializer.INSTANCE, self.channel
            );
        }
        if (!Intrinsics.areEqual(self.brand, null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 1, StringSerializer.INSTANCE, self.brand
            );
        }
        if (!Intrinsics.areEqual(self.msisdn, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 2, StringSerializer.INSTANCE, self.msisdn
            );
        }
        // simo is written with BooleanSerializer, matching childSerializers index 3; every other
        // element uses StringSerializer.
        if (!Intrinsics.areEqual(self.simo, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 3, BooleanSerializer.INSTANCE, self.simo
            );
        }
        if (!Intrinsics.areEqual(
                self.sourceTransactionId, null
        ) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 4, StringSerializer.INSTANCE, self.sourceTransactionId
            );
        }
        if (!Intrinsics.areEqual(
                self.selectedArticleId, null
        ) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            // The last element, index 5. An explicit null is written only in the forced-default
            // case, because a non-null value already passes the first test.
            output.encodeNullableSerializableElement(
                    serialDesc, 5, StringSerializer.INSTANCE, self.selectedArticleId
            );
        }
    }
}
