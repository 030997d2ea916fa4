package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createFromParcel;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Response model for a verification-status request. Three required strings default to the empty
 * string and six optional strings default to null; encoding and decoding both depend on these
 * defaults.
 */
@setMinWidthHeightInternal
public final class GetVerificationStatusResponse {
    /**
     * The byte argument only selects the public Companion constructor and is never read.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final String msisdn;
    private final String requestedTime;
    public final String requestExpiryTime;
    private final String billingAccountNumber;
    public final String correlationId;
    private final String iavResult;
    private final String deviceDetails;
    private final String appName;
    private final String appVersion;

    /**
     * Builds an instance with the same values the bitmask constructor gives when no field was
     * seen.
     */
    public GetVerificationStatusResponse() {
        this("", "", "", null, null, null, null, null, null);
    }

    // Each bit of seenFields marks a property that was present in the decoded input.
    public GetVerificationStatusResponse(int seenFields, String msisdn, String requestedTime, String requestExpiryTime, String billingAccountNumber,
                                         String correlationId, String iavResult, String deviceDetails, String appName, String appVersion) {
        // Bit n (value 1 << n) belongs to element index n of serialDesc. For example, seenFields
        // 129 (1 + 128) keeps msisdn and appName and gives every other field its default. A
        // missing required field therefore becomes the empty string instead of causing an error.
        if ((seenFields & 1) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = "";
        }
        if ((seenFields & 2) != 0) {
            this.requestedTime = requestedTime;
        } else {
            this.requestedTime = "";
        }
        if ((seenFields & 4) != 0) {
            this.requestExpiryTime = requestExpiryTime;
        } else {
            this.requestExpiryTime = "";
        }
        // From bit 8 upward, an unseen field defaults to null instead of the empty string.
        if ((seenFields & 8) != 0) {
            this.billingAccountNumber = billingAccountNumber;
        } else {
            this.billingAccountNumber = null;
        }
        if ((seenFields & 16) != 0) {
            this.correlationId = correlationId;
        } else {
            this.correlationId = null;
        }
        if ((seenFields & 32) != 0) {
            this.iavResult = iavResult;
        } else {
            this.iavResult = null;
        }
        if ((seenFields & 64) != 0) {
            this.deviceDetails = deviceDetails;
        } else {
            this.deviceDetails = null;
        }
        if ((seenFields & 128) != 0) {
            this.appName = appName;
        } else {
            this.appName = null;
        }
        if ((seenFields & 256) != 0) {
            this.appVersion = appVersion;
        } else {
            this.appVersion = null;
        }
    }

    /**
     * Only msisdn, requestedTime and requestExpiryTime are passed to Cancellable with their names
     * before being assigned. The six optional fields are stored as given.
     */
    private GetVerificationStatusResponse(String msisdn, String requestedTime, String requestExpiryTime, String billingAccountNumber, String correlationId,
                                          String iavResult, String deviceDetails, String appName, String appVersion) {
        Toolbar$OnMenuItemClickListener.Cancellable(msisdn, "msisdn");
        Toolbar$OnMenuItemClickListener.Cancellable(requestedTime, "requestedTime");
        Toolbar$OnMenuItemClickListener.Cancellable(requestExpiryTime, "requestExpiryTime");
        this.msisdn = msisdn;
        this.requestedTime = requestedTime;
        this.requestExpiryTime = requestExpiryTime;
        this.billingAccountNumber = billingAccountNumber;
        this.correlationId = correlationId;
        this.iavResult = iavResult;
        this.deviceDetails = deviceDetails;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    /**
     * The element indices 0 to 8 used here must match the order of names in serialDesc and the bit
     * positions in the decoding constructor. Reordering any one of these alone puts values into
     * the wrong fields.
     */
    public static final void writeSelf(GetVerificationStatusResponse getVerificationStatusResponse,
                                       onCompatPaddingChanged output,
                                       SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(getVerificationStatusResponse, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        boolean writeAppVersion = true;
        // A field is written when cancel says it differs from its default, or when
        // output.Cancellable(serialDescriptor) returns true. A field still holding its default is
        // otherwise left out, and decoding restores that same default.
        boolean msisdnChanged = !Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.msisdn, (Object) "");
        if (msisdnChanged || output.Cancellable(serialDescriptor)) {
            output.onTransact(serialDescriptor, 0, getVerificationStatusResponse.msisdn);
        }
        boolean requestedTimeChanged = !Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.requestedTime, (Object) "");
        if (requestedTimeChanged || output.Cancellable(serialDescriptor)) {
            output.onTransact(serialDescriptor, 1, getVerificationStatusResponse.requestedTime);
        }
        boolean requestExpiryTimeChanged = !Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.requestExpiryTime, (Object) "");
        if (requestExpiryTimeChanged || output.Cancellable(serialDescriptor)) {
            output.onTransact(serialDescriptor, 2, getVerificationStatusResponse.requestExpiryTime);
        }
        // Optional fields go through asInterface with idealIntArraySize.asInterface. This is the
        // same serializer that deserialize passes to input.cancel for indices 3 to 8.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.billingAccountNumber, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 3, (KSerializer) idealIntArraySize.asInterface, getVerificationStatusResponse.billingAccountNumber);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.correlationId, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 4, (KSerializer) idealIntArraySize.asInterface, getVerificationStatusResponse.correlationId);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.iavResult, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 5, (KSerializer) idealIntArraySize.asInterface, getVerificationStatusResponse.iavResult);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.deviceDetails, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 6, (KSerializer) idealIntArraySize.asInterface, getVerificationStatusResponse.deviceDetails);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.appName, (Object) null) || output.Cancellable(serialDescriptor)) {
            output.asInterface(serialDescriptor, 7, (KSerializer) idealIntArraySize.asInterface, getVerificationStatusResponse.appName);
        }
        // appVersion uses the inverted test. It is skipped only when cancel matches it to null and
        // the output call returns false, which gives the same result as the other fields.
        if (Toolbar$OnMenuItemClickListener.cancel((Object) getVerificationStatusResponse.appVersion, (Object) null) && !output.Cancellable(serialDescriptor)) {
            writeAppVersion = false;
        }
        if (writeAppVersion) {
            output.asInterface(serialDescriptor, 8, (KSerializer) idealIntArraySize.asInterface, getVerificationStatusResponse.appVersion);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise all nine fields must match pairwise
        // through cancel.
        if (this != obj) {
            return (obj instanceof GetVerificationStatusResponse) && Toolbar$OnMenuItemClickListener.cancel((Object) this.msisdn, (Object) ((GetVerificationStatusResponse) obj).msisdn) && Toolbar$OnMenuItemClickListener.cancel((Object) this.requestedTime, (Object) ((GetVerificationStatusResponse) obj).requestedTime) && Toolbar$OnMenuItemClickListener.cancel((Object) this.requestExpiryTime, (Object) ((GetVerificationStatusResponse) obj).requestExpiryTime) && Toolbar$OnMenuItemClickListener.cancel((Object) this.billingAccountNumber, (Object) ((GetVerificationStatusResponse) obj).billingAccountNumber) && Toolbar$OnMenuItemClickListener.cancel((Object) this.correlationId, (Object) ((GetVerificationStatusResponse) obj).correlationId) && Toolbar$OnMenuItemClickListener.cancel((Object) this.iavResult, (Object) ((GetVerificationStatusResponse) obj).iavResult) && Toolbar$OnMenuItemClickListener.cancel((Object) this.deviceDetails, (Object) ((GetVerificationStatusResponse) obj).deviceDetails) && Toolbar$OnMenuItemClickListener.cancel((Object) this.appName, (Object) ((GetVerificationStatusResponse) obj).appName) && Toolbar$OnMenuItemClickListener.cancel((Object) this.appVersion, (Object) ((GetVerificationStatusResponse) obj).appVersion);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int appVersionHash = 0;
        // This folds the nine fields in declaration order with multiplier 31, and a null field
        // counts as 0. Int overflow wraps silently. Every field used in equals feeds in, so equal
        // objects get equal hashes.
        int hashCode = (((((((((((((((this.msisdn != null ? this.msisdn.hashCode() : 0) * 31) + (this.requestedTime != null ? this.requestedTime.hashCode() : 0)) * 31) + (this.requestExpiryTime != null ? this.requestExpiryTime.hashCode() : 0)) * 31) + (this.billingAccountNumber != null ? this.billingAccountNumber.hashCode() : 0)) * 31) + (this.correlationId != null ? this.correlationId.hashCode() : 0)) * 31) + (this.iavResult != null ? this.iavResult.hashCode() : 0)) * 31) + (this.deviceDetails != null ? this.deviceDetails.hashCode() : 0)) * 31) + (this.appName != null ? this.appName.hashCode() : 0)) * 31;
        if (this.appVersion != null) {
            appVersionHash = this.appVersion.hashCode();
        }
        return hashCode + appVersionHash;
    }

    @Override
    public final String toString() {
        // These labels spell correlationID and iAVResult, which differ from both the field names
        // and the serial names.
        return "GetVerificationStatusResponse(msisdn=" + this.msisdn + ", requestedTime=" + this.requestedTime + ", requestExpiryTime=" + this.requestExpiryTime + ", billingAccountNumber=" + this.billingAccountNumber + ", correlationID=" + this.correlationId + ", iAVResult=" + this.iavResult + ", deviceDetails=" + this.deviceDetails + ", appName=" + this.appName + ", appVersion=" + this.appVersion + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<GetVerificationStatusResponse> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements setAddPaddingForCorners<GetVerificationStatusResponse> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        static {
            // The serial names correlationID and IAVResult differ from the Java field names, and
            // these strings are the keys in encoded data. The count 9 must match the nine names
            // added below.
            containsAll containsall = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.GetVerificationStatusResponse", (setAddPaddingForCorners) INSTANCE, 9);
            containsall.cancel("msisdn");
            containsall.cancel("requestedTime");
            containsall.cancel("requestExpiryTime");
            containsall.cancel("billingAccountNumber");
            containsall.cancel("correlationID");
            containsall.cancel("IAVResult");
            containsall.cancel("deviceDetails");
            containsall.cancel("appName");
            containsall.cancel("appVersion");
            serialDesc = containsall;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer msisdnSerializer = (KSerializer) idealIntArraySize.asInterface;
            KSerializer requestedTimeSerializer = (KSerializer) idealIntArraySize.asInterface;
            KSerializer requestExpiryTimeSerializer = (KSerializer) idealIntArraySize.asInterface;
            // Entries 3 to 8 wrap the string serializer in createFromParcel.Cancellable and the
            // first three do not. This matches the six fields that default to null.
            return new KSerializer[]{msisdnSerializer, requestedTimeSerializer, requestExpiryTimeSerializer, createFromParcel.Cancellable(requestExpiryTimeSerializer), createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface), createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface), createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface), createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface), createFromParcel.Cancellable((KSerializer) idealIntArraySize.asInterface)};
        }

        @Override
        public final GetVerificationStatusResponse deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor serialDescriptor = serialDesc;
            setMaxElevation input = decoder.onTransact(serialDescriptor);
            String msisdn = null;
            String requestedTime = null;
            String requestExpiryTime = null;
            String billingAccountNumber = null;
            String correlationId = null;
            String iavResult = null;
            String deviceDetails = null;
            String appName = null;
            String appVersion = null;
            int seenFields = 0;
            while (true) {
                // The loop reads element indices until asInterface returns -1. Any index outside 0
                // to 8 throws UnknownFieldException, so a new element needs its own case here.
                int index = input.asInterface(serialDescriptor);
                switch (index) {
                    case -1:
                        input.Cancellable(serialDescriptor);
                        // input.Cancellable is called before the object is built. Fields that were
                        // never seen are resolved through the seenFields bits, not through the
                        // null locals.
                        return new GetVerificationStatusResponse(seenFields, msisdn, requestedTime, requestExpiryTime, billingAccountNumber, correlationId, iavResult, deviceDetails, appName, appVersion);
                    case 0:
                        // Required strings are read with no earlier value passed in. A repeated
                        // key simply overwrites the earlier read.
                        msisdn = input.initViewTreeOwners(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        requestedTime = input.initViewTreeOwners(serialDescriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        requestExpiryTime = input.initViewTreeOwners(serialDescriptor, 2);
                        seenFields |= 4;
                        continue;
                    case 3:
                        // The earlier value is passed back into cancel. A key that appears twice
                        // is read again with that value, the later result is kept, and setting the
                        // bit again changes nothing.
                        billingAccountNumber = input.cancel(serialDescriptor, 3, (KSerializer) idealIntArraySize.asInterface, billingAccountNumber);
                        seenFields |= 8;
                        continue;
                    case 4:
                        correlationId = input.cancel(serialDescriptor, 4, (KSerializer) idealIntArraySize.asInterface, correlationId);
                        seenFields |= 16;
                        continue;
                    case 5:
                        iavResult = input.cancel(serialDescriptor, 5, (KSerializer) idealIntArraySize.asInterface, iavResult);
                        seenFields |= 32;
                        continue;
                    case 6:
                        deviceDetails = input.cancel(serialDescriptor, 6, (KSerializer) idealIntArraySize.asInterface, deviceDetails);
                        seenFields |= 64;
                        continue;
                    case 7:
                        appName = input.cancel(serialDescriptor, 7, (KSerializer) idealIntArraySize.asInterface, appName);
                        seenFields |= 128;
                        continue;
                    case 8:
                        appVersion = input.cancel(serialDescriptor, 8, (KSerializer) idealIntArraySize.asInterface, appVersion);
                        seenFields |= 256;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, GetVerificationStatusResponse getVerificationStatusResponse) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(getVerificationStatusResponse, "value");
            SerialDescriptor serialDescriptor = serialDesc;
            // writeSelf writes every element between getDefaultImpl and
            // output.onTransact(serialDescriptor), so the closing call must come after all element
            // writes.
            onCompatPaddingChanged output = encoder.getDefaultImpl(serialDescriptor);
            GetVerificationStatusResponse.writeSelf(getVerificationStatusResponse, output, serialDescriptor);
            output.onTransact(serialDescriptor);
        }
    }
}
