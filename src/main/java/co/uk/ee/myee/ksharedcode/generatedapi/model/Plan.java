/*
 * Holds one plan's eleven nullable properties and converts it to and from a serialized form. The
 * nested serializer builds one descriptor that lists the property names in a fixed order, and
 * every other method follows that order. deserialize reads indexed elements into locals and
 * records each index it sees as a bit in seenMask. It then passes everything to the mask-taking
 * constructor, which keeps only the flagged values and leaves the rest null. serialize opens a
 * composite encoder from the descriptor, hands it to write$Self, which writes each property by the
 * same index, and then calls output.cancel(descriptor).
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.ArgumentChecks;
import o.colSetValue;
import o.containsAllHelper;
import o.getDrawerToggleDelegate;
import o.idealIntArraySize;
import o.indexOfKey;
import o.keySet;
import o.safeSizeOf;
import o.setAddPaddingForCorners;
import o.toEven;
import o.updateBounds;

@updateBounds
public final class Plan {
    /**
     * Gives callers the shared serializer through serializer(); the byte argument only selects the
     * public constructor from the private one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Every property is nullable. A property absent from decoded input ends up null, which is also
     * the value write$Self compares against before writing.
     */
    public final List<Allowance> allowances;
    private final Long contractLength;
    private final String contractLengthText;
    public final String costExVatGbp;
    public final String costInVatGbp;
    public final Long countSwappableBenefits;
    private final String id;
    public final String name;
    public final String network;
    public final String shortDescription;
    public final String type;

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<Plan> serializer() {
            return serializer.INSTANCE;
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Called from the public no-argument constructor; passes null for all eleven properties.
     */
    private Plan(byte b) {
        this(null, null, null, null, null, null, null, null, null, null, null);
    }

    // Used by the generated serializer; each bit of seenMask marks a property that was present in the input.
    public Plan(int seenMask, String type, String id, String name, String shortDescription, String network, String costInVatGbp, String costExVatGbp, String contractLengthText, Long contractLength, Long countSwappableBenefits, List<Allowance> allowances) {
        // Bit n of seenMask matches descriptor index n, so type is bit 0 (1) and allowances is bit
        // 10 (1024). For example, input holding only type and allowances gives 1 | 1024 = 1025:
        // those two are kept, and the other nine become null even if non-null arguments were
        // passed.
        if (1 == (seenMask & 1)) {
            this.type = type;
        } else {
            this.type = null;
        }
        if (2 == (seenMask & 2)) {
            this.id = id;
        } else {
            this.id = null;
        }
        if (4 == (seenMask & 4)) {
            this.name = name;
        } else {
            this.name = null;
        }
        if (8 == (seenMask & 8)) {
            this.shortDescription = shortDescription;
        } else {
            this.shortDescription = null;
        }
        if (16 == (seenMask & 16)) {
            this.network = network;
        } else {
            this.network = null;
        }
        if (32 == (seenMask & 32)) {
            this.costInVatGbp = costInVatGbp;
        } else {
            this.costInVatGbp = null;
        }
        if (64 == (seenMask & 64)) {
            this.costExVatGbp = costExVatGbp;
        } else {
            this.costExVatGbp = null;
        }
        if (128 == (seenMask & 128)) {
            this.contractLengthText = contractLengthText;
        } else {
            this.contractLengthText = null;
        }
        if (256 == (seenMask & 256)) {
            this.contractLength = contractLength;
        } else {
            this.contractLength = null;
        }
        if (512 == (seenMask & 512)) {
            this.countSwappableBenefits = countSwappableBenefits;
        } else {
            this.countSwappableBenefits = null;
        }
        if (1024 == (seenMask & 1024)) {
            this.allowances = allowances;
        } else {
            this.allowances = null;
        }
    }

    // Writes each property that differs from its default, or all of them when the encoder asks for defaults.
    public static final void write$Self(Plan plan, setAddPaddingForCorners compositeEncoder, SerialDescriptor serialDescriptor) throws Throwable {
        // The index argument must match the descriptor order, and the same order is used by
        // childSerializers and the deserialize switch, so all three change together. A property is
        // skipped only when ArgumentChecks.Cancellable reports it equal to null and
        // compositeEncoder.getDefaultImpl(serialDescriptor) returns false.
        if (!ArgumentChecks.Cancellable((Object) plan.type, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 0, (KSerializer) containsAllHelper.getDefaultImpl, plan.type);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.id, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 1, (KSerializer) containsAllHelper.getDefaultImpl, plan.id);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.name, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 2, (KSerializer) containsAllHelper.getDefaultImpl, plan.name);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.shortDescription, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 3, (KSerializer) containsAllHelper.getDefaultImpl, plan.shortDescription);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.network, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 4, (KSerializer) containsAllHelper.getDefaultImpl, plan.network);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.costInVatGbp, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 5, (KSerializer) containsAllHelper.getDefaultImpl, plan.costInVatGbp);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.costExVatGbp, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 6, (KSerializer) containsAllHelper.getDefaultImpl, plan.costExVatGbp);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.contractLengthText, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 7, (KSerializer) containsAllHelper.getDefaultImpl, plan.contractLengthText);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.contractLength, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            // The two Long properties use idealIntArraySize.onTransact instead of the string
            // serializer; childSerializers and deserialize use the same pairing at indices 8 and
            // 9.
            compositeEncoder.getDefaultImpl(serialDescriptor, 8, (KSerializer) idealIntArraySize.onTransact, plan.contractLength);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.countSwappableBenefits, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 9, (KSerializer) idealIntArraySize.onTransact, plan.countSwappableBenefits);
        }
        if (!ArgumentChecks.Cancellable((Object) plan.allowances, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            // allowances is written through a keySet wrapping the Allowance serializer, and a new
            // wrapper is built on each call.
            compositeEncoder.getDefaultImpl(serialDescriptor, 10, new keySet((KSerializer) Allowance.serializer.INSTANCE), plan.allowances);
        }
    }

    /**
     * Produces a Plan with every property null, the same values write$Self compares against, so
     * none of them is written unless compositeEncoder.getDefaultImpl(serialDescriptor) returns
     * true.
     */
    public Plan() {
        this((byte) 0);
    }

    /**
     * Assigns each property directly, with no presence mask, so a null argument and a missing one
     * are the same.
     */
    private Plan(String type, String id, String name, String shortDescription, String network, String costInVatGbp, String costExVatGbp, String contractLengthText, Long contractLength, Long countSwappableBenefits, List<Allowance> allowances) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.shortDescription = shortDescription;
        this.network = network;
        this.costInVatGbp = costInVatGbp;
        this.costExVatGbp = costExVatGbp;
        this.contractLengthText = contractLengthText;
        this.contractLength = contractLength;
        this.countSwappableBenefits = countSwappableBenefits;
        this.allowances = allowances;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise other must be a Plan whose eleven
        // properties all pass ArgumentChecks.Cancellable pairwise.
        if (this != other) {
            if (other instanceof Plan) {
                Plan plan = (Plan) other;
                if (ArgumentChecks.Cancellable((Object) type, (Object) plan.type)
                        && ArgumentChecks.Cancellable((Object) id, (Object) plan.id)
                        && ArgumentChecks.Cancellable((Object) name, (Object) plan.name)
                        && ArgumentChecks.Cancellable((Object) shortDescription, (Object) plan.shortDescription)
                        && ArgumentChecks.Cancellable((Object) network, (Object) plan.network)
                        && ArgumentChecks.Cancellable((Object) costInVatGbp, (Object) plan.costInVatGbp)
                        && ArgumentChecks.Cancellable((Object) costExVatGbp, (Object) plan.costExVatGbp)
                        && ArgumentChecks.Cancellable((Object) contractLengthText, (Object) plan.contractLengthText)
                        && ArgumentChecks.Cancellable(contractLength, plan.contractLength)
                        && ArgumentChecks.Cancellable(countSwappableBenefits, plan.countSwappableBenefits)
                        && ArgumentChecks.Cancellable(allowances, plan.allowances)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null property contributes 0. The result folds in descriptor order as h = h * 31 +
        // next. A Plan with only type set hashes to type.hashCode() * 31^10 (int overflow wraps),
        // and an all-null Plan hashes to 0.
        int typeHash = type != null ? type.hashCode() : 0;
        int idHash = id != null ? id.hashCode() : 0;
        int nameHash = name != null ? name.hashCode() : 0;
        int shortDescriptionHash = shortDescription != null ? shortDescription.hashCode() : 0;
        int networkHash = network != null ? network.hashCode() : 0;
        int costInVatGbpHash = costInVatGbp != null ? costInVatGbp.hashCode() : 0;
        int costExVatGbpHash = costExVatGbp != null ? costExVatGbp.hashCode() : 0;
        int contractLengthTextHash = contractLengthText != null ? contractLengthText.hashCode() : 0;
        int contractLengthHash = contractLength != null ? contractLength.hashCode() : 0;
        int countSwappableBenefitsHash = countSwappableBenefits != null ? countSwappableBenefits.hashCode() : 0;
        return (((((((((typeHash * 31 + idHash) * 31 + nameHash) * 31 + shortDescriptionHash) * 31 + networkHash) * 31
                + costInVatGbpHash) * 31 + costExVatGbpHash) * 31 + contractLengthTextHash) * 31 + contractLengthHash) * 31
                + countSwappableBenefitsHash) * 31 + (allowances != null ? allowances.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null properties print as the text null, so a Plan from the no-argument constructor shows
        // every field as name=null.
        return new StringBuilder().append("Plan(type=").append(type).append(", id=")
                .append(id).append(", name=").append(name).append(", shortDescription=")
                .append(shortDescription).append(", network=").append(network)
                .append(", costInVatGbp=").append(costInVatGbp).append(", costExVatGbp=").append(costExVatGbp)
                .append(", contractLengthText=").append(contractLengthText).append(", contractLength=")
                .append(contractLength).append(", countSwappableBenefits=").append(countSwappableBenefits)
                .append(", allowances=").append(allowances).append(")").toString();
    }

    /**
     * Singleton returned by Companion.serializer(). All of its methods share the one descriptor
     * built in the static block below.
     */
    public static final class serializer implements colSetValue<Plan> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 11 must equal the number of onTransact calls that follow. Each name's
            // position becomes the element index used by write$Self, childSerializers and
            // deserialize, so reordering the names changes all three.
            indexOfKey descriptor = new indexOfKey("co.uk.ee.myee.ksharedcode.generatedapi.model.Plan", (colSetValue) INSTANCE,
                    11);
            descriptor.onTransact("type");
            descriptor.onTransact("id");
            descriptor.onTransact("name");
            descriptor.onTransact("shortDescription");
            descriptor.onTransact("network");
            descriptor.onTransact("costInVatGbp");
            descriptor.onTransact("costExVatGbp");
            descriptor.onTransact("contractLengthText");
            descriptor.onTransact("contractLength");
            descriptor.onTransact("countSwappableBenefits");
            descriptor.onTransact("allowances");
            $$serialDesc = descriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Plan is not generic, so it returns the shared safeSizeOf.cancel array.
            return safeSizeOf.cancel;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One entry per descriptor index, in the same order: eight for the strings, two for
            // the Longs and one for the allowances list, each passed through
            // getDrawerToggleDelegate.getDefaultImpl.
            return new KSerializer[]{getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) containsAllHelper.getDefaultImpl),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) idealIntArraySize.onTransact),
                    getDrawerToggleDelegate.getDefaultImpl((KSerializer) idealIntArraySize.onTransact),
                    getDrawerToggleDelegate.getDefaultImpl(new keySet((KSerializer) Allowance.serializer.INSTANCE))};
        }

        @Override
        public final Plan deserialize(Decoder decoder) {
            try {
                SerialDescriptor descriptor = $$serialDesc;
                // All element reads go through input, and input.cancel(descriptor) is called on it
                // before the Plan is returned.
                toEven input = decoder.asInterface(descriptor);
                List allowances = null;
                String type = null;
                String id = null;
                String name = null;
                String shortDescription = null;
                String network = null;
                String costInVatGbp = null;
                String costExVatGbp = null;
                String contractLengthText = null;
                Long contractLength = null;
                Long countSwappableBenefits = null;
                // Collects one bit per element index read and is passed unchanged to the mask
                // constructor at the end.
                int seenMask = 0;
                while (true) {
                    // Returns the next element index, and -1 ends reading. The switch accepts
                    // elements in any order. A repeated index overwrites the earlier value, with
                    // the current value passed as the last argument to input.cancel.
                    int index = input.Cancellable(descriptor);
                    switch (index) {
                        // The loop leaves only through this return or a thrown exception, and
                        // input.cancel(descriptor) runs before the object is built.
                        case -1:
                            input.cancel(descriptor);
                            return new Plan(seenMask, type, id, name, shortDescription, network, costInVatGbp,
                                    costExVatGbp, contractLengthText, contractLength, countSwappableBenefits, allowances);
                        case 0:
                            type = input.cancel(descriptor, 0, (KSerializer) containsAllHelper.getDefaultImpl, type);
                            seenMask |= 1;
                            continue;
                        case 1:
                            id = input.cancel(descriptor, 1, (KSerializer) containsAllHelper.getDefaultImpl, id);
                            seenMask |= 2;
                            continue;
                        case 2:
                            name = input.cancel(descriptor, 2, (KSerializer) containsAllHelper.getDefaultImpl, name);
                            seenMask |= 4;
                            continue;
                        case 3:
                            shortDescription = input.cancel(descriptor, 3, (KSerializer) containsAllHelper.getDefaultImpl,
                                    shortDescription);
                            seenMask |= 8;
                            continue;
                        case 4:
                            network = input.cancel(descriptor, 4, (KSerializer) containsAllHelper.getDefaultImpl, network);
                            seenMask |= 0x10;
                            continue;
                        case 5:
                            costInVatGbp = input.cancel(descriptor, 5, (KSerializer) containsAllHelper.getDefaultImpl,
                                    costInVatGbp);
                            seenMask |= 0x20;
                            continue;
                        case 6:
                            costExVatGbp = input.cancel(descriptor, 6, (KSerializer) containsAllHelper.getDefaultImpl,
                                    costExVatGbp);
                            seenMask |= 0x40;
                            continue;
                        case 7:
                            contractLengthText = input.cancel(descriptor, 7, (KSerializer) containsAllHelper.getDefaultImpl,
                                    contractLengthText);
                            seenMask |= 0x80;
                            continue;
                        case 8:
                            contractLength = input.cancel(descriptor, 8, (KSerializer) idealIntArraySize.onTransact,
                                    contractLength);
                            seenMask |= 0x100;
                            continue;
                        case 9:
                            countSwappableBenefits = input.cancel(descriptor, 9, (KSerializer) idealIntArraySize.onTransact,
                                    countSwappableBenefits);
                            seenMask |= 0x200;
                            continue;
                        case 10:
                            allowances = input.cancel(descriptor, 10, new keySet((KSerializer) Allowance.serializer.INSTANCE),
                                    allowances);
                            seenMask |= 0x400;
                            continue;
                        // Any index outside 0..10 is rejected with UnknownFieldException, so
                        // adding a property needs a new case here as well as a descriptor name.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged, checked or not, rather than wrapping
                // it.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, Plan value) {
            try {
                SerialDescriptor descriptor = $$serialDesc;
                // write$Self must receive the same descriptor used to open output.
                // output.cancel(descriptor) runs only if writing did not throw, because an
                // exception jumps straight to the catch.
                setAddPaddingForCorners output = encoder.Cancellable(descriptor);
                Plan.write$Self(value, output, descriptor);
                output.cancel(descriptor);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without having to declare it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked throwable pass as undeclared. The method
            // never returns normally, and its RuntimeException return type only lets callers write
            // throw sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
