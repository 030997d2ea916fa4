/*
 * Holds four values: a primitive interactionId, two nullable strings, and a nullable list of
 * UpgradeNextBestAction values; it converts them to and from any kotlinx.serialization format. The
 * nested serializer singleton, returned by Companion.serializer(), fixes element indices 0 to 3.
 * The descriptor, childSerializers, the decoding switch, the seen bits and writeSelf all share
 * those indices. Long.MIN_VALUE is the default for interactionId, just as null is for the other
 * three: missing input decodes to it and writeSelf leaves it out. List items go through
 * UpgradeNextBestAction.serializer.INSTANCE wrapped in an ArrayListSerializer.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UpgradeResponse {
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * A primitive long cannot be null, so a value of exactly Long.MIN_VALUE is treated as absent,
     * both when decoding and when encoding.
     */
    private final long interactionId;
    private final String msisdn;
    private final String sourceTransactionId;
    /**
     * Holds the same list reference the constructor receives; equality and hashing rely on the
     * list's own equals and hashCode.
     */
    private final List<UpgradeNextBestAction> nextBestActions;

    /**
     * Delegates with interactionId Long.MIN_VALUE and null for the rest, the same values used when
     * the input lacks every element.
     */
    private UpgradeResponse(byte b) {
        this(Long.MIN_VALUE, null, null, null);
    }

    public UpgradeResponse() {
        this((byte) 0);
    }

    // Used by the deserializer: each bit of seen marks a field that was present in the input;
    // an absent interactionId falls back to Long.MIN_VALUE.
    public UpgradeResponse(int seen,
                           long interactionId,
                           String msisdn,
                           String sourceTransactionId,
                           List<UpgradeNextBestAction> nextBestActions) {
        // Bit 0 covers interactionId. For example, input holding only msisdn gives seen = 2, so
        // interactionId becomes Long.MIN_VALUE even though the deserializer passes its local 0.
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
            this.nextBestActions = nextBestActions;
        } else {
            this.nextBestActions = null;
        }
    }

    /**
     * Stores the arguments as given; only the byte constructor calls it.
     */
    private UpgradeResponse(final long interactionId,
                            final String msisdn,
                            final String sourceTransactionId,
                            final List<UpgradeNextBestAction> nextBestActions) {
        this.interactionId = interactionId;
        this.msisdn = msisdn;
        this.sourceTransactionId = sourceTransactionId;
        this.nextBestActions = nextBestActions;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof UpgradeResponse))
            return false;

        final UpgradeResponse other = (UpgradeResponse) obj;

        // interactionId is compared as a primitive. The other three fields use null-safe
        // Intrinsics.areEqual, which for lists compares the elements in order.
        return interactionId == other.interactionId &&
               Intrinsics.areEqual(msisdn, other.msisdn) &&
               Intrinsics.areEqual(sourceTransactionId, other.sourceTransactionId) &&
               Intrinsics.areEqual(nextBestActions, other.nextBestActions);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same result as
        // Long.hashCode. For the default Long.MIN_VALUE, 0x8000000000000000 ^ 0x80000000 has low
        // half 0x80000000, which gives -2147483648 before the other fields are mixed in.
        int result = (int) (interactionId ^ (interactionId >>> 32));
        result = prime * result + (msisdn != null ? msisdn.hashCode() : 0);
        result = prime * result + (sourceTransactionId != null ? sourceTransactionId.hashCode() : 0);
        result = prime * result + (nextBestActions != null ? nextBestActions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the id as a plain number, so an absent id appears as -9223372036854775808.
        return "UpgradeResponse(" +
               "interactionId=" + interactionId +
               ", msisdn=" + msisdn +
               ", sourceTransactionId=" + sourceTransactionId +
               ", nextBestActions=" + nextBestActions +
               ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<UpgradeResponse> serializer() {
            return serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; its descriptor is created once in the static block.
     */
    public static final class serializer implements GeneratedSerializer<UpgradeResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor $serialDesc;

        private serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Only interactionId uses a non-nullable serializer, matching the primitive field. The
            // list serializer wraps UpgradeNextBestAction's own serializer and is built anew on
            // each call.
            return new KSerializer[]{
                    LongSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(
                            new ArrayListSerializer<>(UpgradeNextBestAction.serializer.INSTANCE))
            };
        }

        @Override
        public UpgradeResponse deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            final SerialDescriptor $serialDesc = serializer.INSTANCE.getDescriptor();
            final CompositeDecoder decoder2 = decoder.beginStructure($serialDesc);
            String msisdn = null;
            String sourceTransactionId = null;
            List<UpgradeNextBestAction> nextBestActions = null;

            int seen = 0;
            int index = 0;
            // Starts at 0 rather than Long.MIN_VALUE. The constructor ignores this value unless
            // bit 0 of seen is set.
            long interactionId = 0L;

            do {
                switch ((index = decoder2.decodeElementIndex($serialDesc))) {
                    // -1 is the value of CompositeDecoder.DECODE_DONE, returned when no elements
                    // remain.
                    case -1:
                        decoder2.endStructure($serialDesc);
                        return new UpgradeResponse(
                                seen, interactionId,
                                msisdn,
                                sourceTransactionId,
                                nextBestActions
                        );
                    case 0:
                        // Read as a primitive long with no previous value, unlike the nullable
                        // elements below.
                        interactionId = decoder2.decodeLongElement($serialDesc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        msisdn = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 1, StringSerializer.INSTANCE, msisdn
                        );
                        seen |= 2;
                        break;
                    case 2:
                        sourceTransactionId = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 2, StringSerializer.INSTANCE, sourceTransactionId
                        );
                        seen |= 4;
                        break;
                    case 3:
                        // The list is decoded with a new ArrayListSerializer over
                        // UpgradeNextBestAction's serializer, and the list read so far is passed
                        // as the previous value.
                        nextBestActions = decoder2.decodeNullableSerializableElement(
                                $serialDesc, 3, new ArrayListSerializer<>(UpgradeNextBestAction.serializer.INSTANCE),
                                nextBestActions
                        );
                        seen |= 8;
                        break;
                    default:
                        // Indices outside 0 to 3 end decoding with an exception before
                        // endStructure is reached.
                        throw new UnknownFieldException(index);
                }
            } while (true);
        }

        @Override
        public void serialize(final Encoder encoder,
                              final UpgradeResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            final SerialDescriptor $serialDesc = serializer.INSTANCE.getDescriptor();
            // writeSelf must run between beginStructure and endStructure, because it writes into
            // the composite returned here.
            final CompositeEncoder composite = encoder.beginStructure($serialDesc);
            UpgradeResponse.writeSelf(value, composite, $serialDesc);
            composite.endStructure($serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serialDesc;
        }

        static {
            // Four optional elements under the class's fully qualified name. INSTANCE is
            // initialised above this block, so it is non-null when handed to the descriptor.
            PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor(
                    "co.uk.ee.myee.ksharedcode.generatedapi.model.UpgradeResponse",
                    INSTANCE, 4);
            // Insertion order sets indices 0 to 3. The true flag lets input leave out any key,
            // including the non-null interactionId, which then defaults to Long.MIN_VALUE.
            pluginClassDesc.addElement("interactionId", true);
            pluginClassDesc.addElement("msisdn", true);
            pluginClassDesc.addElement("sourceTransactionId", true);
            pluginClassDesc.addElement("nextBestActions", true);
            $serialDesc = (SerialDescriptor) pluginClassDesc;
        }
    }

    /**
     * Writes only values that differ from their defaults, unless shouldEncodeElementDefault
     * returns true for that index. For example, an instance from the no-argument constructor with
     * defaults off produces an empty structure, because interactionId is Long.MIN_VALUE and the
     * rest are null.
     */
    public static final void writeSelf(final UpgradeResponse self,
                                       final CompositeEncoder output,
                                       final SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // The default test for interactionId compares against Long.MIN_VALUE instead of checking
        // for null, mirroring the fallback in the seen-aware constructor.
        if (self.interactionId != Long.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeLongElement(serialDesc, 0, self.interactionId);
        }
        if (!Intrinsics.areEqual(self.msisdn, null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 1, StringSerializer.INSTANCE, self.msisdn
            );
        }
        if (!Intrinsics.areEqual(
                self.sourceTransactionId, null
        ) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(
                    serialDesc, 2, StringSerializer.INSTANCE, self.sourceTransactionId
            );
        }
        if (!Intrinsics.areEqual(
                self.nextBestActions, null
        ) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            // A new ArrayListSerializer is built here as in deserialize. It writes the list item
            // by item through UpgradeNextBestAction's serializer, or writes null in the
            // forced-default case.
            output.encodeNullableSerializableElement(
                    serialDesc, 3, new ArrayListSerializer<>(UpgradeNextBestAction.serializer.INSTANCE),
                    self.nextBestActions
            );
        }
    }
}
