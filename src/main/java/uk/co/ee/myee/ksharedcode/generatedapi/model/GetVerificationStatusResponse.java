/*
 * Holds nine string fields of a verification status reply and converts them to and from any
 * kotlinx.serialization format. Decoding goes through serializer.deserialize. It reads elements by
 * index into locals, records each seen index as a bit in an int, and hands both to the bit-mask
 * constructor so that absent fields take their defaults. Encoding goes through
 * serializer.serialize, which opens a structure, lets writeSelf emit each field under the same
 * indices 0 to 8, and closes it. The first three fields default to the empty string and the other
 * six to null, and the constructors and writeSelf all rely on these same defaults. Two serial
 * names differ from their fields: correlationId is written as correlationID and iavResult as
 * IAVResult.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The annotation marks the class for kotlinx.serialization, and the nested serializer object is
 * what reads and writes it.
 */
@Serializable
public final class GetVerificationStatusResponse {
    /**
     * Static holder whose serializer() returns serializer.INSTANCE. The byte argument only selects
     * the public constructor and is not used.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * msisdn, requestedTime and requestExpiryTime default to "" and the remaining six to null.
     * writeSelf compares against exactly these defaults, so a new default has to be changed in
     * both constructors and in writeSelf together, or omitted elements would decode to a different
     * value than was encoded.
     */
    private final String msisdn;
    private final String requestedTime;
    /**
     * requestExpiryTime and correlationId are public and readable directly by other classes, while
     * the other seven fields are private.
     */
    public final String requestExpiryTime;
    private final String billingAccountNumber;
    public final String correlationId;
    private final String iavResult;
    private final String deviceDetails;
    private final String appName;
    private final String appVersion;

    /**
     * Builds the all-default instance through the private constructor with three empty strings and
     * six nulls. Its hashCode is 0, because "".hashCode() is 0 and every null contributes 0.
     */
    public GetVerificationStatusResponse() {
        this("", "", "", null, null, null, null, null, null);
    }

    // Each bit of seenFields marks a property that was present in the decoded input.
    public GetVerificationStatusResponse(int seenFields, String msisdn, String requestedTime, String requestExpiryTime, String billingAccountNumber,
                                         String correlationId, String iavResult, String deviceDetails, String appName, String appVersion) {
        // A clear bit means the default is used and the passed argument is ignored, even if it is
        // non-null. Example: seenFields 33 (1 + 32) keeps msisdn and iavResult, sets requestedTime
        // and requestExpiryTime to "", and sets the other five to null. This constructor makes no
        // checkNotNullParameter call, so the first three fields rely on decodeStringElement having
        // returned a string.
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
        // From bit value 8 onward the fallback is null rather than "", matching the nullable
        // serializers that childSerializers lists for indices 3 to 8.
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
     * Only msisdn, requestedTime and requestExpiryTime are passed to Intrinsics.checkNotNullParameter with their names
     * before being assigned. The six optional fields are stored as given.
     */
    private GetVerificationStatusResponse(String msisdn, String requestedTime, String requestExpiryTime, String billingAccountNumber, String correlationId,
                                          String iavResult, String deviceDetails, String appName, String appVersion) {
        // A null in any of these three makes checkNotNullParameter throw before any field is
        // assigned, so no partly built object is left behind.
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(requestedTime, "requestedTime");
        Intrinsics.checkNotNullParameter(requestExpiryTime, "requestExpiryTime");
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
     * Called by serialize between beginStructure and endStructure. Each index passed here must
     * match the order of the addElement calls in the descriptor, because the encoder writes each
     * value under the descriptor's name for that index. Reordering indices here alone would put
     * values under the wrong keys.
     */
    public static final void writeSelf(GetVerificationStatusResponse getVerificationStatusResponse,
                                       CompositeEncoder output,
                                       SerialDescriptor serialDescriptor) {
        // The strings self, output and serialDesc only appear in the exception message when the
        // matching argument is null.
        Intrinsics.checkNotNullParameter(getVerificationStatusResponse, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        boolean writeAppVersion = true;
        // A field is written when Intrinsics.areEqual says it differs from its default, or when
        // output.shouldEncodeElementDefault(serialDescriptor, 0) returns true. A field still holding its default is
        // otherwise left out, and decoding restores that same default.
        boolean msisdnChanged = !Intrinsics.areEqual((Object) getVerificationStatusResponse.msisdn, (Object) "");
        // Example: if shouldEncodeElementDefault returns false for every index, an instance from
        // the no-arg constructor writes no element at all. Decoding that empty structure yields
        // seenFields 0 and an instance equal to the original.
        if (msisdnChanged || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeStringElement(serialDescriptor, 0, getVerificationStatusResponse.msisdn);
        }
        boolean requestedTimeChanged = !Intrinsics.areEqual((Object) getVerificationStatusResponse.requestedTime, (Object) "");
        if (requestedTimeChanged || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
            output.encodeStringElement(serialDescriptor, 1, getVerificationStatusResponse.requestedTime);
        }
        boolean requestExpiryTimeChanged = !Intrinsics.areEqual((Object) getVerificationStatusResponse.requestExpiryTime, (Object) "");
        if (requestExpiryTimeChanged || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
            output.encodeStringElement(serialDescriptor, 2, getVerificationStatusResponse.requestExpiryTime);
        }
        // Optional fields go through encodeNullableSerializableElement with StringSerializer.INSTANCE. This is the
        // same serializer that deserialize passes to input.decodeNullableSerializableElement for indices 3 to 8.
        if (!Intrinsics.areEqual((Object) getVerificationStatusResponse.billingAccountNumber, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 3)) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) StringSerializer.INSTANCE, getVerificationStatusResponse.billingAccountNumber);
        }
        if (!Intrinsics.areEqual((Object) getVerificationStatusResponse.correlationId, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 4)) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) StringSerializer.INSTANCE, getVerificationStatusResponse.correlationId);
        }
        if (!Intrinsics.areEqual((Object) getVerificationStatusResponse.iavResult, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 5)) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) StringSerializer.INSTANCE, getVerificationStatusResponse.iavResult);
        }
        if (!Intrinsics.areEqual((Object) getVerificationStatusResponse.deviceDetails, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 6)) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) StringSerializer.INSTANCE, getVerificationStatusResponse.deviceDetails);
        }
        if (!Intrinsics.areEqual((Object) getVerificationStatusResponse.appName, (Object) null) || output.shouldEncodeElementDefault(serialDescriptor, 7)) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) StringSerializer.INSTANCE, getVerificationStatusResponse.appName);
        }
        // appVersion uses the inverted test. It is skipped only when Intrinsics.areEqual matches it to null and
        // the output call returns false, which gives the same result as the other fields.
        if (Intrinsics.areEqual((Object) getVerificationStatusResponse.appVersion, (Object) null) && !output.shouldEncodeElementDefault(serialDescriptor, 8)) {
            writeAppVersion = false;
        }
        if (writeAppVersion) {
            output.encodeNullableSerializableElement(serialDescriptor, 8, (KSerializer) StringSerializer.INSTANCE, getVerificationStatusResponse.appVersion);
        }
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be this class, and
     * all nine fields must match by Intrinsics.areEqual, which counts two nulls as equal.
     * Comparison stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GetVerificationStatusResponse) && Intrinsics.areEqual((Object) this.msisdn, (Object) ((GetVerificationStatusResponse) obj).msisdn) && Intrinsics.areEqual((Object) this.requestedTime, (Object) ((GetVerificationStatusResponse) obj).requestedTime) && Intrinsics.areEqual((Object) this.requestExpiryTime, (Object) ((GetVerificationStatusResponse) obj).requestExpiryTime) && Intrinsics.areEqual((Object) this.billingAccountNumber, (Object) ((GetVerificationStatusResponse) obj).billingAccountNumber) && Intrinsics.areEqual((Object) this.correlationId, (Object) ((GetVerificationStatusResponse) obj).correlationId) && Intrinsics.areEqual((Object) this.iavResult, (Object) ((GetVerificationStatusResponse) obj).iavResult) && Intrinsics.areEqual((Object) this.deviceDetails, (Object) ((GetVerificationStatusResponse) obj).deviceDetails) && Intrinsics.areEqual((Object) this.appName, (Object) ((GetVerificationStatusResponse) obj).appName) && Intrinsics.areEqual((Object) this.appVersion, (Object) ((GetVerificationStatusResponse) obj).appVersion);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields in declaration order with the usual multiplier 31 and counts a
        // null as 0. appVersion is added last without a further multiply, and int overflow simply
        // wraps. The same nine fields are compared in equals, so equal objects get equal hashes.
        // Example: msisdn "a" (hash 97) with every other field at its default gives 97 times 31 to
        // the eighth power, wrapped to int.
        int appVersionHash = 0;
        int hashCode = (((((((((((((((this.msisdn != null ? this.msisdn.hashCode() : 0) * 31) + (this.requestedTime != null ? this.requestedTime.hashCode() : 0)) * 31) + (this.requestExpiryTime != null ? this.requestExpiryTime.hashCode() : 0)) * 31) + (this.billingAccountNumber != null ? this.billingAccountNumber.hashCode() : 0)) * 31) + (this.correlationId != null ? this.correlationId.hashCode() : 0)) * 31) + (this.iavResult != null ? this.iavResult.hashCode() : 0)) * 31) + (this.deviceDetails != null ? this.deviceDetails.hashCode() : 0)) * 31) + (this.appName != null ? this.appName.hashCode() : 0)) * 31;
        if (this.appVersion != null) {
            appVersionHash = this.appVersion.hashCode();
        }
        return hashCode + appVersionHash;
    }

    @Override
    public final String toString() {
        // The labels correlationID and iAVResult differ from both the Java field names and the
        // serial names. Null fields print as the text null, and empty defaults print as nothing
        // after the equals sign.
        return "GetVerificationStatusResponse(msisdn=" + this.msisdn + ", requestedTime=" + this.requestedTime + ", requestExpiryTime=" + this.requestExpiryTime + ", billingAccountNumber=" + this.billingAccountNumber + ", correlationID=" + this.correlationId + ", iAVResult=" + this.iavResult + ", deviceDetails=" + this.deviceDetails + ", appName=" + this.appName + ", appVersion=" + this.appVersion + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<GetVerificationStatusResponse> serializer() {
            // Returns the one shared serializer instance that format calls need to encode or
            // decode this class.
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<GetVerificationStatusResponse> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it. Under Java's static initialisation order, moving this line below the
         * block would hand the descriptor a null serializer.
         */
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        static {
            // Registers nine elements in index order 0 to 8. The second argument, true, marks each
            // element as optional, which is what lets a structure leave out any key and still
            // decode. The position of each addElement call is the index that writeSelf and
            // deserialize use for that field.
            PluginGeneratedSerialDescriptor containsall = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.GetVerificationStatusResponse", (GeneratedSerializer) INSTANCE, 9);
            containsall.addElement("msisdn", true);
            containsall.addElement("requestedTime", true);
            containsall.addElement("requestExpiryTime", true);
            containsall.addElement("billingAccountNumber", true);
            // correlationID and IAVResult are the names used in the encoded form, while the Java
            // fields are named correlationId and iavResult.
            containsall.addElement("correlationID", true);
            containsall.addElement("IAVResult", true);
            containsall.addElement("deviceDetails", true);
            containsall.addElement("appName", true);
            containsall.addElement("appVersion", true);
            serialDesc = containsall;
        }

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-argument serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The array is returned in element order 0 to 8, one serializer per field, and its
            // positions must line up with the descriptor.
            KSerializer msisdnSerializer = (KSerializer) StringSerializer.INSTANCE;
            KSerializer requestedTimeSerializer = (KSerializer) StringSerializer.INSTANCE;
            KSerializer requestExpiryTimeSerializer = (KSerializer) StringSerializer.INSTANCE;
            // Entries 3 to 8 wrap the string serializer in BuiltinSerializersKt.getNullable and the
            // first three do not. This matches the six fields that default to null.
            return new KSerializer[]{msisdnSerializer, requestedTimeSerializer, requestExpiryTimeSerializer, BuiltinSerializersKt.getNullable(requestExpiryTimeSerializer), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        @Override
        public final GetVerificationStatusResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = serialDesc;
            // Begins the structure with the same descriptor that the loop and endStructure use.
            // All locals start as null and seenFields as 0, so an empty structure builds the
            // all-default instance.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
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
                // The loop reads element indices until decodeElementIndex returns DECODE_DONE. Any index outside 0
                // to 8 throws UnknownFieldException, so a new element needs its own case here.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        input.endStructure(serialDescriptor);
                        // input.endStructure is called before the object is built. Fields that were
                        // never seen are resolved through the seenFields bits, not through the
                        // null locals.
                        return new GetVerificationStatusResponse(seenFields, msisdn, requestedTime, requestExpiryTime, billingAccountNumber, correlationId, iavResult, deviceDetails, appName, appVersion);
                    case 0:
                        // Indices 0 to 2 use decodeStringElement because these fields are not
                        // nullable. If the same index comes back twice, the later value replaces
                        // the earlier one and the bit stays set.
                        msisdn = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        requestedTime = input.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        requestExpiryTime = input.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        continue;
                    case 3:
                        // The earlier value is passed back into decodeNullableSerializableElement. A key that appears twice
                        // is read again with that value, the later result is kept, and setting the
                        // bit again changes nothing.
                        billingAccountNumber = input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) StringSerializer.INSTANCE, billingAccountNumber);
                        seenFields |= 8;
                        continue;
                    case 4:
                        correlationId = input.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) StringSerializer.INSTANCE, correlationId);
                        seenFields |= 16;
                        continue;
                    case 5:
                        iavResult = input.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) StringSerializer.INSTANCE, iavResult);
                        seenFields |= 32;
                        continue;
                    case 6:
                        deviceDetails = input.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) StringSerializer.INSTANCE, deviceDetails);
                        seenFields |= 64;
                        continue;
                    case 7:
                        appName = input.decodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) StringSerializer.INSTANCE, appName);
                        seenFields |= 128;
                        continue;
                    case 8:
                        appVersion = input.decodeNullableSerializableElement(serialDescriptor, 8, (KSerializer) StringSerializer.INSTANCE, appVersion);
                        seenFields |= 256;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // The same descriptor instance serves both serialize and deserialize, so element
            // indices and names agree in both directions.
            return serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, GetVerificationStatusResponse getVerificationStatusResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(getVerificationStatusResponse, "value");
            // The static descriptor is passed to beginStructure, writeSelf and endStructure alike,
            // so the encoder sees a single, consistent structure.
            SerialDescriptor serialDescriptor = serialDesc;
            // writeSelf writes every element between getDefaultImpl and
            // output.endStructure(serialDescriptor), so the closing call must come after all element
            // writes.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            GetVerificationStatusResponse.writeSelf(getVerificationStatusResponse, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }
}
