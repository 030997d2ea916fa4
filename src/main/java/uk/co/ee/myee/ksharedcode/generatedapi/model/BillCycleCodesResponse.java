/*
 * Holds an eligibility flag, two lists that are null-checked, one nullable list and one nullable
 * string, and converts them to and from kotlinx.serialization form under five element names.
 * serializer.serialize opens a structure and calls the static cancel writer, which skips a field
 * that equals its default unless the encoder asks for defaults. serializer.deserialize reads
 * elements in any order, records each index it sees as a bit (1, 2, 4, 8, 16) and hands the values
 * and the mask to the seen constructor, which fills unseen fields with those same defaults. The
 * descriptor, the writer's indices, the reader's cases and childSerializers must stay aligned,
 * because all four address fields by index 0 to 4.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BillCycleCodesResponse {
    /**
     * Serial element 0, isEligibleForBillCycleChange, which defaults to false.
     */
    public final boolean Cancellable;
    /**
     * Serial element 1, paymentDates, which defaults to EmptyList.INSTANCE rather than null.
     */
    public final List<PaymentDates> cancel;
    /**
     * Serial element 2. Being private, it is read only inside this class: by the writer, equals,
     * hashCode and toString.
     */
    private final List<Link> links;
    /**
     * Serial element 3, availableBillCycleCodes. It may be null, and null is its default.
     */
    public final List<AvailableBillCycleCodes> asInterface;
    /**
     * Serial element 4, which is null when the element is absent.
     */
    private final String reasonCodeForBillCycleChangeIneligibility;

    /**
     * These defaults match the fallbacks in the seen constructor and the values compared in
     * cancel(...): false, EmptyList.INSTANCE for both lists, and null for the last two.
     */
    public BillCycleCodesResponse() {
        this(false, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, null, null);
    }

    /**
     * Only the two lists are null-checked. The flag is primitive, and the last two arguments may
     * be null.
     */
    private BillCycleCodesResponse(boolean isEligibleForBillCycleChange, List<PaymentDates> paymentDates, List<Link> links, List<AvailableBillCycleCodes> availableBillCycleCodes, String reasonCodeForBillCycleChangeIneligibility) {
        Intrinsics.checkNotNullParameter(paymentDates, "paymentDates");
        Intrinsics.checkNotNullParameter(links, "links");
        this.Cancellable = isEligibleForBillCycleChange;
        this.cancel = paymentDates;
        this.links = links;
        this.asInterface = availableBillCycleCodes;
        this.reasonCodeForBillCycleChangeIneligibility = reasonCodeForBillCycleChangeIneligibility;
    }

    // Used by the deserializer; each bit in seen marks a field that was present in the input.
    public BillCycleCodesResponse(int seen, boolean isEligibleForBillCycleChange, List<PaymentDates> paymentDates, List<Link> links, List<AvailableBillCycleCodes> availableBillCycleCodes, String reasonCodeForBillCycleChangeIneligibility) {
        // Example: a mask of 10 (bits 2 and 8) keeps paymentDates and availableBillCycleCodes from
        // the input. It gives false for the flag, EmptyList.INSTANCE for links and null for the
        // reason code.
        if ((seen & 1) != 0) {
            this.Cancellable = isEligibleForBillCycleChange;
        } else {
            this.Cancellable = false;
        }

        if ((seen & 2) != 0) {
            this.cancel = paymentDates;
        } else {
            this.cancel = (List)EmptyList.INSTANCE;
        }

        if ((seen & 4) != 0) {
            this.links = links;
        } else {
            this.links = (List)EmptyList.INSTANCE;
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

    /**
     * The shared instance through which callers reach serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Writes self's fields in index order 0 to 4. serializer.serialize calls it between
     * beginStructure and endStructure, and each field is skipped when it equals its default and
     * defaults are not requested.
     */
    public static final void cancel(BillCycleCodesResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // All three arguments are checked before any element is written, so a null argument throws
        // before anything reaches the output.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The flag is written when it is true or when output.shouldEncodeElementDefault(serialDesc, 0) holds. A
        // false left out is restored as false from the missing bit.
        if (self.Cancellable || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeBooleanElement(serialDesc, 0, self.Cancellable);
        }

        // Lists are compared with EmptyList.INSTANCE, the value an absent list reads
        // back as, so an unwritten list comes back equal.
        if (!Intrinsics.areEqual(self.cancel, (List)EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            // Each write builds a new ArrayListSerializer around the element serializer. The
            // reader pairs index 1 with the same kind of serializer.
            output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer((KSerializer)PaymentDates.serializer.INSTANCE), self.cancel);
        }

        if (!Intrinsics.areEqual(self.links, (List)EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer((KSerializer)Link.serializer.INSTANCE), self.links);
        }

        // Fields 3 and 4 use output.encodeNullableSerializableElement here, while fields 1 and 2 use output.encodeSerializableElement.
        // On decode, fields 3 and 4 use input.decodeNullableSerializableElement. These calls pair with the
        // BuiltinSerializersKt.getNullable wrapping in childSerializers and with the null default of
        // these fields. Moving a field between the two groups means changing all three places.
        if (!Intrinsics.areEqual((Object)self.asInterface, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer((KSerializer)AvailableBillCycleCodes.serializer.INSTANCE), self.asInterface);
        }

        if (!Intrinsics.areEqual((Object)self.reasonCodeForBillCycleChangeIneligibility, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            // A null reason code is written only when defaults are requested, and it then goes out
            // as an explicit null through the nullable call.
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer)StringSerializer.INSTANCE, self.reasonCodeForBillCycleChangeIneligibility);
        }

    }

    @Override
    public boolean equals(Object other) {
        // Checks the flag first with a primitive comparison, then each reference field with
        // Intrinsics.areEqual, which counts two nulls as equal. hashCode reads the same five
        // fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof BillCycleCodesResponse)) {
            return false;
        } else {
            BillCycleCodesResponse response = (BillCycleCodesResponse)other;
            if (this.Cancellable != response.Cancellable) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancel, response.cancel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.links, response.links)) {
                return false;
            } else if (!Intrinsics.areEqual(this.asInterface, response.asInterface)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.reasonCodeForBillCycleChangeIneligibility, (Object)response.reasonCodeForBillCycleChangeIneligibility)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in as result * 31 + hash, using 0 for null. For the default instance,
        // where an empty list hashes to 1: 0, then 1, then 32, then 992, then 30752.
        int result = this.Cancellable ? 1 : 0;
        result = result * 31 + (this.cancel != null ? this.cancel.hashCode() : 0);
        result = result * 31 + (this.links != null ? this.links.hashCode() : 0);
        result = result * 31 + (this.asInterface != null ? this.asInterface.hashCode() : 0);
        result = result * 31 + (this.reasonCodeForBillCycleChangeIneligibility != null ? this.reasonCodeForBillCycleChangeIneligibility.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels the values with the serial element names, so the flag prints as
        // isEligibleForBillCycleChange and each list prints through its own toString.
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

    public static final class serializer implements GeneratedSerializer<BillCycleCodesResponse> {
        /**
         * This initializer runs before the static block, so the descriptor can refer to INSTANCE.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDescriptor;

        static {
            // All five elements are marked optional by the true flag, which is why each field has
            // a default for when it is missing.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.BillCycleCodesResponse", (GeneratedSerializer)INSTANCE, 5);
            builder.addElement("isEligibleForBillCycleChange", true);
            builder.addElement("paymentDates", true);
            builder.addElement("links", true);
            builder.addElement("availableBillCycleCodes", true);
            builder.addElement("reasonCodeForBillCycleChangeIneligibility", true);
            serialDescriptor = builder;
        }

        private serializer() {
        }

        @Override
        public void serialize(Encoder encoder, BillCycleCodesResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = serialDescriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BillCycleCodesResponse.cancel(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public BillCycleCodesResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = serialDescriptor;
            // These start as null or false. The mask decides which of them the constructor keeps.
            List paymentDates = null;
            List links = null;
            List availableBillCycleCodes = null;
            String reasonCode = null;
            boolean isEligible = false;
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            readLoop:
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                // An index other than DECODE_DONE or 0 to 4 throws UnknownFieldException, and the whole
                // response fails to decode.
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        break readLoop;
                    case 0:
                        isEligible = input.decodeBooleanElement(serialDesc, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        // The current paymentDates is passed back as the previous value, so a
                        // repeated element hands the decoder what was read earlier.
                        paymentDates = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer((KSerializer)PaymentDates.serializer.INSTANCE), paymentDates);
                        bitMask |= 2;
                        break;
                    case 2:
                        links = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer((KSerializer)Link.serializer.INSTANCE), links);
                        bitMask |= 4;
                        break;
                    case 3:
                        // Uses the nullable decode, so an explicit null in the input is stored as
                        // null while bit 8 is still set.
                        availableBillCycleCodes = input.decodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer((KSerializer)AvailableBillCycleCodes.serializer.INSTANCE), availableBillCycleCodes);
                        bitMask |= 8;
                        break;
                    case 4:
                        reasonCode = input.decodeNullableSerializableElement(serialDesc, 4, (KSerializer)StringSerializer.INSTANCE, reasonCode);
                        bitMask |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Runs only once DECODE_DONE has ended the loop. An exception thrown inside the loop
            // skips this step, and no object is built.
            input.endStructure(serialDesc);
            return new BillCycleCodesResponse(bitMask, isEligible, paymentDates, links, availableBillCycleCodes, reasonCode);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // There is one entry per descriptor index, in the same order. The last two are wrapped
            // by BuiltinSerializersKt.getNullable, matching the fields that default to null.
            return new KSerializer[]{(KSerializer)BooleanSerializer.INSTANCE, new ArrayListSerializer<>((KSerializer)PaymentDates.serializer.INSTANCE), new ArrayListSerializer<>((KSerializer)Link.serializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer)AvailableBillCycleCodes.serializer.INSTANCE)), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serialDescriptor;
        }
    }

}
