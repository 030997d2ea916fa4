package uk.co.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.CardViewImpl;
import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createBackground;
import o.createFromParcel;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.setTrackResource;
import o.toArray;

/**
 * Five fields in descriptor order: Cancellable (isEligibleForBillCycleChange), cancel
 * (paymentDates), links, asInterface (availableBillCycleCodes) and
 * reasonCodeForBillCycleChangeIneligibility. Only the last two default to null, and the private
 * constructor does not pass them through the checks the two lists get.
 */
@setMinWidthHeightInternal
public final class BillCycleCodesResponse {
    public final boolean Cancellable;
    public final List<PaymentDates> cancel;
    private final List<Link> links;
    public final List<AvailableBillCycleCodes> asInterface;
    private final String reasonCodeForBillCycleChangeIneligibility;

    /**
     * These defaults match the fallbacks in the seen constructor and the values compared in
     * cancel(...): false, setTrackResource.asInterface for both lists, and null for the last two.
     */
    public BillCycleCodesResponse() {
        this(false, (List)setTrackResource.asInterface, (List)setTrackResource.asInterface, null, null);
    }

    private BillCycleCodesResponse(boolean isEligibleForBillCycleChange, List<PaymentDates> paymentDates, List<Link> links, List<AvailableBillCycleCodes> availableBillCycleCodes, String reasonCodeForBillCycleChangeIneligibility) {
        Toolbar$OnMenuItemClickListener.Cancellable(paymentDates, "paymentDates");
        Toolbar$OnMenuItemClickListener.Cancellable(links, "links");
        this.Cancellable = isEligibleForBillCycleChange;
        this.cancel = paymentDates;
        this.links = links;
        this.asInterface = availableBillCycleCodes;
        this.reasonCodeForBillCycleChangeIneligibility = reasonCodeForBillCycleChangeIneligibility;
    }

    // Used by the deserializer; each bit in seen marks a field that was present in the input.
    public BillCycleCodesResponse(int seen, boolean isEligibleForBillCycleChange, List<PaymentDates> paymentDates, List<Link> links, List<AvailableBillCycleCodes> availableBillCycleCodes, String reasonCodeForBillCycleChangeIneligibility) {
        // Bits follow field index as 1, 2, 4, 8 and 16, so a response with every field present
        // gives 31. For example, only paymentDates and links present gives seen = 6; the flag
        // becomes false and the last two fields null.
        if ((seen & 1) != 0) {
            this.Cancellable = isEligibleForBillCycleChange;
        } else {
            this.Cancellable = false;
        }

        if ((seen & 2) != 0) {
            this.cancel = paymentDates;
        } else {
            this.cancel = (List)setTrackResource.asInterface;
        }

        if ((seen & 4) != 0) {
            this.links = links;
        } else {
            this.links = (List)setTrackResource.asInterface;
        }

        if ((seen & 8) != 0) {
            this.asInterface = availableBillCycleCodes;
        } else {
            this.asInterface = null;
        }

        if ((seen & 16) != 0) {
            this.reasonCodeForBillCycleChangeIneligibility = reasonCodeForBillCycleChangeIneligibility;
        } else {
            this.reasonCodeForBillCycleChangeIneligibility = null;
        }
    }

    public static final Companion Companion = new Companion((byte) 0);

    public static final void cancel(BillCycleCodesResponse self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");
        // The flag is written when it is true or when output.Cancellable(serialDesc) holds. A
        // false left out is restored as false from the missing bit.
        if (self.Cancellable || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 0, self.Cancellable);
        }

        // Lists are compared with setTrackResource.asInterface, the value an absent list reads
        // back as, so an unwritten list comes back equal.
        if (!Toolbar$OnMenuItemClickListener.cancel(self.cancel, (List)setTrackResource.asInterface) || output.Cancellable(serialDesc)) {
            output.Cancellable(serialDesc, 1, new createBackground((KSerializer)PaymentDates.serializer.INSTANCE), self.cancel);
        }

        if (!Toolbar$OnMenuItemClickListener.cancel(self.links, (List)setTrackResource.asInterface) || output.Cancellable(serialDesc)) {
            output.Cancellable(serialDesc, 2, new createBackground((KSerializer)Link.serializer.INSTANCE), self.links);
        }

        // Fields 3 and 4 use output.asInterface here, while fields 1 and 2 use output.Cancellable.
        // On decode, fields 3 and 4 use input.cancel. These calls pair with the
        // createFromParcel.Cancellable wrapping in childSerializers and with the null default of
        // these fields. Moving a field between the two groups means changing all three places.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object)self.asInterface, (Object)null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 3, new createBackground((KSerializer)AvailableBillCycleCodes.serializer.INSTANCE), self.asInterface);
        }

        if (!Toolbar$OnMenuItemClickListener.cancel((Object)self.reasonCodeForBillCycleChangeIneligibility, (Object)null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 4, (KSerializer)idealIntArraySize.asInterface, self.reasonCodeForBillCycleChangeIneligibility);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BillCycleCodesResponse)) {
            return false;
        } else {
            BillCycleCodesResponse response = (BillCycleCodesResponse)other;
            if (this.Cancellable != response.Cancellable) {
                return false;
            } else if (!Toolbar$OnMenuItemClickListener.cancel(this.cancel, response.cancel)) {
                return false;
            } else if (!Toolbar$OnMenuItemClickListener.cancel(this.links, response.links)) {
                return false;
            } else if (!Toolbar$OnMenuItemClickListener.cancel(this.asInterface, response.asInterface)) {
                return false;
            } else if (!Toolbar$OnMenuItemClickListener.cancel((Object)this.reasonCodeForBillCycleChangeIneligibility, (Object)response.reasonCodeForBillCycleChangeIneligibility)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.Cancellable ? 1 : 0;
        result = result * 31 + (this.cancel != null ? this.cancel.hashCode() : 0);
        result = result * 31 + (this.links != null ? this.links.hashCode() : 0);
        result = result * 31 + (this.asInterface != null ? this.asInterface.hashCode() : 0);
        result = result * 31 + (this.reasonCodeForBillCycleChangeIneligibility != null ? this.reasonCodeForBillCycleChangeIneligibility.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BillCycleCodesResponse(isEligibleForBillCycleChange=" + this.Cancellable + ", paymentDates=" + this.cancel + ", links=" + this.links + ", availableBillCycleCodes=" + this.asInterface + ", reasonCodeForBillCycleChangeIneligibility=" + this.reasonCodeForBillCycleChangeIneligibility + ")";
    }

    public static final class Companion {

        public final KSerializer<BillCycleCodesResponse> serializer() {
            return BillCycleCodesResponse.serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final class serializer implements setAddPaddingForCorners<BillCycleCodesResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDescriptor;

        static {
            // 5 is the element count. The names must stay in index order 0 to 4 to line up with
            // the write calls, the switch cases and the bit values.
            containsAll builder = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.BillCycleCodesResponse", (setAddPaddingForCorners)INSTANCE, 5);
            builder.cancel("isEligibleForBillCycleChange");
            builder.cancel("paymentDates");
            builder.cancel("links");
            builder.cancel("availableBillCycleCodes");
            builder.cancel("reasonCodeForBillCycleChangeIneligibility");
            serialDescriptor = builder;
        }

        private serializer() {
        }

        @Override
        public void serialize(Encoder encoder, BillCycleCodesResponse value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor serialDesc = serialDescriptor;
            onCompatPaddingChanged output = encoder.getDefaultImpl(serialDesc);
            BillCycleCodesResponse.cancel(value, output, serialDesc);
            output.onTransact(serialDesc);
        }

        @Override
        public BillCycleCodesResponse deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor serialDesc = serialDescriptor;
            List paymentDates = null;
            List links = null;
            List availableBillCycleCodes = null;
            String reasonCode = null;
            boolean isEligible = false;
            int bitMask = 0;
            setMaxElevation input = decoder.onTransact(serialDesc);

            readLoop:
            while (true) {
                int index = input.asInterface(serialDesc);
                // An index other than -1 or 0 to 4 throws UnknownFieldException, and the whole
                // response fails to decode.
                switch (index) {
                    case -1:
                        break readLoop;
                    case 0:
                        isEligible = input.onTransact(serialDesc, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        // The list read so far is passed back in, so a repeated key hands the
                        // earlier value to the decode call.
                        paymentDates = (List)input.asInterface(serialDesc, 1, new createBackground((KSerializer)PaymentDates.serializer.INSTANCE), paymentDates);
                        bitMask |= 2;
                        break;
                    case 2:
                        links = (List)input.asInterface(serialDesc, 2, new createBackground((KSerializer)Link.serializer.INSTANCE), links);
                        bitMask |= 4;
                        break;
                    case 3:
                        availableBillCycleCodes = (List)input.cancel(serialDesc, 3, new createBackground((KSerializer)AvailableBillCycleCodes.serializer.INSTANCE), availableBillCycleCodes);
                        bitMask |= 8;
                        break;
                    case 4:
                        reasonCode = (String)input.cancel(serialDesc, 4, (KSerializer)idealIntArraySize.asInterface, reasonCode);
                        bitMask |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.Cancellable(serialDesc);
            return new BillCycleCodesResponse(bitMask, isEligible, paymentDates, links, availableBillCycleCodes, reasonCode);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // There is one entry per descriptor index, in the same order. The last two are wrapped
            // by createFromParcel.Cancellable, matching the fields that default to null.
            return new KSerializer[]{(KSerializer)CardViewImpl.getDefaultImpl, new createBackground<>((KSerializer)PaymentDates.serializer.INSTANCE), new createBackground<>((KSerializer)Link.serializer.INSTANCE), createFromParcel.Cancellable(new createBackground((KSerializer)AvailableBillCycleCodes.serializer.INSTANCE)), createFromParcel.Cancellable((KSerializer)idealIntArraySize.asInterface)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serialDescriptor;
        }
    }

}
