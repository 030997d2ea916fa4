package uk.co.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.allocArrays;
import o.containsAll;
import o.createBackground;
import o.createFromParcel;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Response with an interaction id, msisdn, source transaction id and list of next best actions,
 * all optional, at descriptor indices 0 to 3. A field missing from the input takes its default.
 */
@setMinWidthHeightInternal
public final class EarlyUpgradeFeeResponse {
    public static final Companion Companion = new Companion((byte) 0);
    // Long.MIN_VALUE stands for an absent interaction id
    private final long interactionId;
    private final String msisdn;
    private final String sourceTransactionId;
    private final List<EarlyUpgradeFeeNextBestAction> nextBestActions;

    public static final class serializer implements setAddPaddingForCorners<EarlyUpgradeFeeResponse> {
        private static final SerialDescriptor descriptor;
        public static final serializer INSTANCE = new serializer();

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries follow index order 0 to 3. Only the long at index 0 is not passed through
            // createFromParcel.Cancellable.
            return new KSerializer[]{(KSerializer) allocArrays.cancel, createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface), createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface), createFromParcel.Cancellable(new createBackground((KSerializer) EarlyUpgradeFeeNextBestAction.serializer.INSTANCE))};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Registration order sets the indices: interactionId is 0 and nextBestActions is 3.
            // deserialize, write$Self and childSerializers hard-code the same numbers, so all of
            // them must change together. The count 4 must match the names registered.
            containsAll pluginGeneratedSerialDescriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.EarlyUpgradeFeeResponse", (setAddPaddingForCorners) INSTANCE, 4);
            pluginGeneratedSerialDescriptor.cancel("interactionId");
            pluginGeneratedSerialDescriptor.cancel("msisdn");
            pluginGeneratedSerialDescriptor.cancel("sourceTransactionId");
            pluginGeneratedSerialDescriptor.cancel("nextBestActions");
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final EarlyUpgradeFeeResponse deserialize(Decoder decoder) {
            try {
                Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                setMaxElevation compositeDecoder = decoder.onTransact(serialDescriptor);
                String msisdn = null;
                String sourceTransactionId = null;
                List nextBestActions = null;
                long interactionId = 0L;
                int seen = 0;
                while (true) {
                    // -1 ends the loop. Any index outside 0 to 3 throws UnknownFieldException
                    // instead of being skipped.
                    int index = compositeDecoder.asInterface(serialDescriptor);
                    if (index == -1) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            interactionId = compositeDecoder.ComponentActivity(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The value read so far is passed back in, so a key met twice hands
                            // the decoder the earlier result.
                            msisdn = compositeDecoder.cancel(serialDescriptor, 1, (KSerializer) idealIntArraySize.asInterface, msisdn);
                            seen |= 2;
                            break;
                        case 2:
                            sourceTransactionId = compositeDecoder.cancel(serialDescriptor, 2, (KSerializer) idealIntArraySize.asInterface, sourceTransactionId);
                            seen |= 4;
                            break;
                        case 3:
                            nextBestActions = compositeDecoder.cancel(serialDescriptor, 3, new createBackground((KSerializer) EarlyUpgradeFeeNextBestAction.serializer.INSTANCE), nextBestActions);
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                compositeDecoder.Cancellable(serialDescriptor);
                // For example, input with only msisdn and nextBestActions leaves seen = 2 | 8 =
                // 10. interactionId then becomes Long.MIN_VALUE and sourceTransactionId stays
                // null.
                return new EarlyUpgradeFeeResponse(seen, interactionId, msisdn, sourceTransactionId, nextBestActions);
            } catch (Throwable thrown) {
                // Checked exceptions from decoding pass through unchanged, although deserialize
                // declares none.
                throw rethrow$(thrown);
            }
        }

        @Override
        public final void serialize(Encoder encoder, EarlyUpgradeFeeResponse value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            onCompatPaddingChanged compositeEncoder = encoder.getDefaultImpl(serialDescriptor);
            // write$Self runs on the composite encoder obtained for this descriptor, before the
            // closing call that takes the same descriptor.
            EarlyUpgradeFeeResponse.write$Self(value, compositeEncoder, serialDescriptor);
            compositeEncoder.onTransact(serialDescriptor);
        }

        // Rethrows any throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Every field starts at its default: interactionId is Long.MIN_VALUE and the other three are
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
        // The long is folded as Long.hashCode does. Long.MIN_VALUE gives Integer.MIN_VALUE, and
        // multiplying that by 31 wraps back to Integer.MIN_VALUE, so an all-default instance
        // hashes to Integer.MIN_VALUE.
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
        // Must compare the same four fields that hashCode mixes, so that equal objects hash alike.
        return this.interactionId == earlyUpgradeFeeResponse.interactionId && Toolbar$OnMenuItemClickListener.cancel(this.msisdn, earlyUpgradeFeeResponse.msisdn) && Toolbar$OnMenuItemClickListener.cancel(this.sourceTransactionId, earlyUpgradeFeeResponse.sourceTransactionId) && Toolbar$OnMenuItemClickListener.cancel(this.nextBestActions, earlyUpgradeFeeResponse.nextBestActions);
    }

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
        // Bit 1 maps to index 0, 2 to 1, 4 to 2 and 8 to 3. A cleared bit forces the default
        // whatever argument is passed.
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

    public static final void write$Self(EarlyUpgradeFeeResponse earlyUpgradeFeeResponse, onCompatPaddingChanged compositeEncoder, SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(earlyUpgradeFeeResponse, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(compositeEncoder, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        // interactionId is written only when it differs from Long.MIN_VALUE or when the encoder's
        // Cancellable check on the descriptor returns true. A skipped field decodes back to the
        // same default, so the round trip keeps the value.
        if (earlyUpgradeFeeResponse.interactionId != Long.MIN_VALUE || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.getDefaultImpl(serialDescriptor, 0, earlyUpgradeFeeResponse.interactionId);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) earlyUpgradeFeeResponse.msisdn, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 1, (KSerializer) idealIntArraySize.asInterface, earlyUpgradeFeeResponse.msisdn);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) earlyUpgradeFeeResponse.sourceTransactionId, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 2, (KSerializer) idealIntArraySize.asInterface, earlyUpgradeFeeResponse.sourceTransactionId);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) earlyUpgradeFeeResponse.nextBestActions, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 3, new createBackground((KSerializer) EarlyUpgradeFeeNextBestAction.serializer.INSTANCE), earlyUpgradeFeeResponse.nextBestActions);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<EarlyUpgradeFeeResponse> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
