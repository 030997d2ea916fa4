/*
 * Holds one upgrade recommendation as five strings and converts it to and from a
 * kotlinx.serialization structure. The nested serializer singleton owns a five-element descriptor
 * built once in its static block. serialize opens a structure on the encoder, hands it to
 * write$Self, then closes it. deserialize reads element indices in a loop, records which fields
 * arrived in a bit mask and passes that mask to the public six-argument constructor, which fills
 * the fields that did not arrive with defaults: "" for type and id, null for the rest. Element
 * order 0 to 4 must stay identical in the descriptor, write$Self and deserialize.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.ArgumentChecks;
import o.colSetValue;
import o.containsAllHelper;
import o.getDrawerToggleDelegate;
import o.indexOfKey;
import o.safeSizeOf;
import o.setAddPaddingForCorners;
import o.toEven;
import o.updateBounds;

@updateBounds
public final class UpgradeNextBestAction {
    /**
     * Single shared Companion instance whose serializer() returns serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * type and id fall back to "" when absent; ranking, recommendationType and productId fall back
     * to null.
     */
    private final String type;
    private final String id;
    private final String ranking;
    private final String recommendationType;
    private final String productId;

    /**
     * Called only from the byte constructor. type and id are passed to ArgumentChecks.Cancellable
     * with their names before being stored, and the three remaining fields are stored as null.
     */
    private UpgradeNextBestAction(String type, String id, String ranking, String recommendationType, String productId) {
        ArgumentChecks.Cancellable(type, "type");
        ArgumentChecks.Cancellable(id, "id");
        this.type = type;
        this.id = id;
        this.ranking = null;
        this.recommendationType = null;
        this.productId = null;
    }

    // Each bit of seen marks a field that was present in the decoded input.
    public UpgradeNextBestAction(int seen, String type, String id, String ranking, String recommendationType, String productId) {
        // Example: input carrying only type and ranking gives seen = 1 | 4 = 5, so id becomes ""
        // and recommendationType and productId stay null.
        if ((seen & 0x1) != 0) {
            this.type = type;
        } else {
            this.type = "";
        }

        if ((seen & 0x2) != 0) {
            this.id = id;
        } else {
            this.id = "";
        }

        if ((seen & 0x4) != 0) {
            this.ranking = ranking;
        } else {
            this.ranking = null;
        }

        if ((seen & 0x8) != 0) {
            this.recommendationType = recommendationType;
        } else {
            this.recommendationType = null;
        }

        if ((seen & 0x10) != 0) {
            this.productId = productId;
        } else {
            this.productId = null;
        }

    }

    // Writes a field only if it differs from its default or the encoder asks for defaults.
    public static final void write$Self(UpgradeNextBestAction self, setAddPaddingForCorners output, SerialDescriptor serialDesc) throws Throwable {
        ArgumentChecks.Cancellable(self, "self");
        ArgumentChecks.Cancellable(output, "output");
        ArgumentChecks.Cancellable(serialDesc, "serialDesc");
        // The indices passed to output (0 to 4) must match the order of the element names added in
        // the serializer's static block and the case labels in deserialize.
        if (!ArgumentChecks.Cancellable((Object) self.type, (Object) "") || output.getDefaultImpl(serialDesc)) {
            output.onTransact(serialDesc, 0, self.type);
        }

        if (!ArgumentChecks.Cancellable((Object) self.id, (Object) "") || output.getDefaultImpl(serialDesc)) {
            output.onTransact(serialDesc, 1, self.id);
        }

        // The three nullable fields go through a different output call that also receives
        // containsAllHelper.getDefaultImpl as the element serializer, the same one
        // childSerializers lists for them.
        if (!ArgumentChecks.Cancellable((Object) self.ranking, (Object) null) || output.getDefaultImpl(serialDesc)) {
            output.getDefaultImpl(serialDesc, 2, (KSerializer) containsAllHelper.getDefaultImpl, self.ranking);
        }

        if (!ArgumentChecks.Cancellable((Object) self.recommendationType, (Object) null) || output.getDefaultImpl(serialDesc)) {
            output.getDefaultImpl(serialDesc, 3, (KSerializer) containsAllHelper.getDefaultImpl, self.recommendationType);
        }

        if (!ArgumentChecks.Cancellable((Object) self.productId, (Object) null) || output.getDefaultImpl(serialDesc)) {
            output.getDefaultImpl(serialDesc, 4, (KSerializer) containsAllHelper.getDefaultImpl, self.productId);
        }

    }

    @Override
    public final boolean equals(Object other) {
        // Holds only for another UpgradeNextBestAction whose five fields each pass
        // ArgumentChecks.Cancellable against the matching field; the && chain stops at the first
        // field that fails.
        return this == other || other instanceof UpgradeNextBestAction && ArgumentChecks.Cancellable((Object) this.type, (Object) ((UpgradeNextBestAction) other).type) && ArgumentChecks.Cancellable((Object) this.id, (Object) ((UpgradeNextBestAction) other).id) && ArgumentChecks.Cancellable((Object) this.ranking, (Object) ((UpgradeNextBestAction) other).ranking) && ArgumentChecks.Cancellable((Object) this.recommendationType, (Object) ((UpgradeNextBestAction) other).recommendationType) && ArgumentChecks.Cancellable((Object) this.productId, (Object) ((UpgradeNextBestAction) other).productId);
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes in declaration order with multiplier 31, counting null as 0.
        // For the no-argument instance, type and id are "", whose hashCode is 0, and the rest are
        // null, so the result is 0.
        String value = this.type;
        int typeHash = value != null ? value.hashCode() : 0;
        value = this.id;
        int idHash = value != null ? value.hashCode() : 0;
        value = this.ranking;
        int rankingHash = value != null ? value.hashCode() : 0;
        value = this.recommendationType;
        int recommendationTypeHash = value != null ? value.hashCode() : 0;
        value = this.productId;
        return (((typeHash * 31 + idHash) * 31 + rankingHash) * 31 + recommendationTypeHash) * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UpgradeNextBestAction(type=" + this.type + ", id=" + this.id + ", ranking=" + this.ranking + ", recommendationType=" + this.recommendationType + ", productId=" + this.productId + ")";
    }

    /**
     * The byte parameter only gives this constructor a signature distinct from the public
     * no-argument one, which delegates here.
     */
    private UpgradeNextBestAction(byte unused) {
        this("", "", null, null, null);
    }

    /**
     * Builds the default instance, with type and id empty and the other three fields null.
     */
    public UpgradeNextBestAction() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<UpgradeNextBestAction> serializer() {
            return serializer.INSTANCE;
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Stateless singleton: every method reads the shared static $$serialDesc, so the static block
     * must have run before any serialize or deserialize call.
     */
    public static final class serializer implements colSetValue<UpgradeNextBestAction> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return safeSizeOf.cancel;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in index order. Entries 2 to 4 are wrapped by
            // getDrawerToggleDelegate.getDefaultImpl, which sets the three nullable fields apart
            // from type and id.
            return new KSerializer[]{(KSerializer) containsAllHelper.getDefaultImpl, (KSerializer) containsAllHelper.getDefaultImpl, getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl), getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl), getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl)};
        }

        @Override
        public final UpgradeNextBestAction deserialize(Decoder decoder) {
            try {
                ArgumentChecks.Cancellable(decoder, "decoder");
                SerialDescriptor descriptor = $$serialDesc;
                // Locals start null and seen starts at 0. A field that never arrives keeps its bit
                // clear, so the constructor substitutes its default instead of the null local.
                toEven dec = decoder.asInterface(descriptor);
                String type = null;
                String id = null;
                String ranking = null;
                String recommendationType = null;
                String productId = null;
                int seen = 0;

                while (true) {
                    // Index -1 ends the loop: the structure is closed on dec and the object is
                    // built. A repeated index overwrites the earlier value and sets the same bit
                    // again, and any index above 4 throws UnknownFieldException.
                    int index = dec.Cancellable(descriptor);
                    switch (index) {
                        case -1:
                            dec.cancel(descriptor);
                            return new UpgradeNextBestAction(seen, type, id, ranking, recommendationType, productId);
                        case 0:
                            type = dec.ComponentActivity(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            id = dec.ComponentActivity(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The current local value is passed along with the index and
                            // serializer, and the cast result replaces it.
                            ranking = (String) dec.cancel(descriptor, 2, (KSerializer) containsAllHelper.getDefaultImpl, ranking);
                            seen |= 4;
                            break;
                        case 3:
                            recommendationType = (String) dec.cancel(descriptor, 3, (KSerializer) containsAllHelper.getDefaultImpl, recommendationType);
                            seen |= 8;
                            break;
                        case 4:
                            productId = (String) dec.cancel(descriptor, 4, (KSerializer) containsAllHelper.getDefaultImpl, productId);
                            seen |= 16;
                            break;
                        default:
                            throw (Throwable) (new UnknownFieldException(index));
                    }
                }
            } catch (Throwable e) {
                // Every throwable, UnknownFieldException included, leaves unchanged through
                // rethrow, so deserialize need not declare it.
                throw rethrow(e);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, UpgradeNextBestAction value) throws Throwable {
            ArgumentChecks.Cancellable(encoder, "encoder");
            ArgumentChecks.Cancellable(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // The same output object must be opened before write$Self and closed with cancel after
            // it.
            setAddPaddingForCorners output = encoder.Cancellable(serialDesc);
            UpgradeNextBestAction.write$Self(value, output, serialDesc);
            output.cancel(serialDesc);
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // At the call site T is inferred as RuntimeException, so the compiler accepts the
            // throw. The declared return type only lets callers write throw rethrow(e) so that a
            // branch visibly ends.
            throw (T) thrown;
        }

        static {
            // INSTANCE is created first so that it can be handed to the descriptor, which is
            // declared with 5 elements. The five names are then added in index order 0 to 4, the
            // order that write$Self and deserialize rely on.
            serializer instance = new serializer();
            INSTANCE = instance;
            $$serialDesc = (SerialDescriptor) (new indexOfKey("co.uk.ee.myee.ksharedcode.generatedapi.model.UpgradeNextBestAction", (colSetValue) instance, 5));
            ((indexOfKey) $$serialDesc).onTransact("type");
            ((indexOfKey) $$serialDesc).onTransact("id");
            ((indexOfKey) $$serialDesc).onTransact("ranking");
            ((indexOfKey) $$serialDesc).onTransact("recommendationType");
            ((indexOfKey) $$serialDesc).onTransact("productId");
        }
    }
}
