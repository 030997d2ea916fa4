/*
 * Wraps a single priceplan string and converts it to and from a serialized form. Unlike Plan, the
 * property defaults to the empty string rather than null. Decoding without the element, or using
 * the no-argument constructor, yields "". The nested serializer reads and writes the string
 * directly at index 0 of a one-element descriptor, with no per-element serializer object.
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
import o.indexOfKey;
import o.safeSizeOf;
import o.setAddPaddingForCorners;
import o.toEven;
import o.updateBounds;

@updateBounds
public final class PricePlanUpdateRequest {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Holds the empty string when absent from decoded input or when built with no arguments.
     */
    private final String priceplan;

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<PricePlanUpdateRequest> serializer() {
            return serializer.INSTANCE;
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Called from the public no-argument constructor; gives priceplan the empty-string default.
     */
    private PricePlanUpdateRequest(byte b) {
        this("");
    }

    // Used by the generated serializer; bit 0 of seenMask marks that priceplan was present in the input.
    public PricePlanUpdateRequest(int seenMask, String priceplan) {
        // When bit 0 is set, the decoded value is kept; otherwise the empty string is used. For
        // example, seenMask 0 gives priceplan "".
        if (1 == (seenMask & 1)) {
            this.priceplan = priceplan;
        } else {
            this.priceplan = "";
        }
    }

    public static final void write$Self(PricePlanUpdateRequest pricePlanUpdateRequest, setAddPaddingForCorners compositeEncoder, SerialDescriptor serialDescriptor) throws Throwable {
        // Written through compositeEncoder.onTransact directly rather than through a serializer
        // object. The write is skipped only when ArgumentChecks.Cancellable reports
        // priceplan equal to "" and the encoder's getDefaultImpl check returns false.
        if (!ArgumentChecks.Cancellable((Object) pricePlanUpdateRequest.priceplan, (Object) "") || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.onTransact(serialDescriptor, 0, pricePlanUpdateRequest.priceplan);
        }
    }

    public PricePlanUpdateRequest() {
        this((byte) 0);
    }

    public PricePlanUpdateRequest(String priceplan) {
        ArgumentChecks.Cancellable(priceplan, "priceplan");
        this.priceplan = priceplan;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PricePlanUpdateRequest) {
                PricePlanUpdateRequest request = (PricePlanUpdateRequest) other;
                if (ArgumentChecks.Cancellable((Object) priceplan, (Object) request.priceplan)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null priceplan hashes to 0; otherwise the String hash is used.
        return priceplan != null ? priceplan.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("PricePlanUpdateRequest(priceplan=").append(priceplan).append(")")
                .toString();
    }

    public static final class serializer implements colSetValue<PricePlanUpdateRequest> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 1 must equal the single onTransact call below, which makes priceplan
            // element index 0.
            indexOfKey descriptor = new indexOfKey("co.uk.ee.myee.ksharedcode.generatedapi.model.PricePlanUpdateRequest",
                    (colSetValue) INSTANCE, 1);
            descriptor.onTransact("priceplan");
            $$serialDesc = descriptor;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return safeSizeOf.cancel;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The single entry for index 0 is the string serializer used as is, without the
            // getDrawerToggleDelegate wrapper that Plan applies.
            return new KSerializer[]{(KSerializer) containsAllHelper.getDefaultImpl};
        }

        @Override
        public final PricePlanUpdateRequest deserialize(Decoder decoder) {
            try {
                SerialDescriptor descriptor = $$serialDesc;
                toEven input = decoder.asInterface(descriptor);
                String priceplan = null;
                int seenMask = 0;
                while (true) {
                    // Index 0 is the only element, and -1 leaves the loop. Reading priceplan sets
                    // seenMask to 1, so a repeated element keeps the last value read.
                    int index = input.Cancellable(descriptor);
                    if (index == -1) {
                        break;
                    }
                    // Any other index is rejected, so a new property needs its own branch here.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // Reads the string through input.ComponentActivity rather than through a
                    // serializer object, matching the direct onTransact write in write$Self.
                    priceplan = input.ComponentActivity(descriptor, 0);
                    seenMask = 1;
                }
                // Runs once after the loop and before the result is constructed.
                input.cancel(descriptor);
                return new PricePlanUpdateRequest(seenMask, priceplan);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, PricePlanUpdateRequest value) {
            try {
                SerialDescriptor descriptor = $$serialDesc;
                // Follows the same open, write$Self, then output.cancel sequence as Plan's
                // serializer, with the same descriptor throughout.
                setAddPaddingForCorners output = encoder.Cancellable(descriptor);
                PricePlanUpdateRequest.write$Self(value, output, descriptor);
                output.cancel(descriptor);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without having to declare it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Same helper as in Plan's serializer; callers write throw sneakyThrow(...) so the
            // compiler sees the branch end.
            throw (T) thrown;
        }
    }
}
