/*
 * Holds seven optional strings and converts them to and from a kotlinx.serialization structure.
 * serializer.deserialize reads elements by index and records which ones appeared in the seen1 bit
 * mask. It passes both to the public int constructor, which keeps values whose bit is set and
 * nulls the rest. serializer.serialize opens a structure on the encoder, lets write$Self emit each
 * non-null field (or every field when the format asks for defaults), then closes it. The shared
 * descriptor fixes the element order 0 to 6, and write$Self, deserialize and childSerializers all
 * use those same indexes.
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

@Serializable
public final class PostNotificationResultsBody {

    /**
     * Built through the public byte constructor because the no-argument Companion constructor is
     * private; the byte value is ignored.
     */
    public static final Companion Companion = new Companion((byte) 0);

    @org.jetbrains.annotations.Nullable
    private final java.lang.String msisdn;

    @org.jetbrains.annotations.Nullable
    private final java.lang.String iAVResult;

    @org.jetbrains.annotations.Nullable
    private final java.lang.String correlationID;

    @org.jetbrains.annotations.Nullable
    private final java.lang.String device;

    @org.jetbrains.annotations.Nullable
    private final java.lang.String billingAccountNumber;

    @org.jetbrains.annotations.Nullable
    private final java.lang.String appName;

    @org.jetbrains.annotations.Nullable
    private final java.lang.String appVersion;

    /**
     * Copies all seven arguments unchanged; within this class it is reached only from the byte
     * constructor, which passes nulls.
     */
    private PostNotificationResultsBody(@org.jetbrains.annotations.Nullable()
                                               java.lang.String msisdn, @org.jetbrains.annotations.Nullable()
                                               java.lang.String iAVResult, @org.jetbrains.annotations.Nullable()
                                               java.lang.String correlationID, @org.jetbrains.annotations.Nullable()
                                               java.lang.String device, @org.jetbrains.annotations.Nullable()
                                               java.lang.String billingAccountNumber, @org.jetbrains.annotations.Nullable()
                                               java.lang.String appName, @org.jetbrains.annotations.Nullable()
                                               java.lang.String appVersion) {
        this.msisdn = msisdn;
        this.iAVResult = iAVResult;
        this.correlationID = correlationID;
        this.device = device;
        this.billingAccountNumber = billingAccountNumber;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * public no-argument one.
     */
    private PostNotificationResultsBody(byte unused) {
        this(null, null, null, null, null, null, null);
    }

    // Deserialization constructor: each bit of seen1 marks a field that was present in the input.
    public PostNotificationResultsBody(int seen1, @org.jetbrains.annotations.Nullable()
            java.lang.String msisdn, @org.jetbrains.annotations.Nullable()
            java.lang.String iAVResult, @org.jetbrains.annotations.Nullable()
            java.lang.String correlationID, @org.jetbrains.annotations.Nullable()
            java.lang.String device, @org.jetbrains.annotations.Nullable()
            java.lang.String billingAccountNumber, @org.jetbrains.annotations.Nullable()
            java.lang.String appName, @org.jetbrains.annotations.Nullable()
            java.lang.String appVersion) {
        // Bit values 1, 2, 4, 8, 0x10, 0x20 and 0x40 stand for elements 0 to 6. For example seen1
        // = 5 (binary 101) keeps msisdn and correlationID and sets the other five fields to null,
        // whatever values were passed for them.
        if ((seen1 & 1) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = null;
        }
        if ((seen1 & 2) != 0) {
            this.iAVResult = iAVResult;
        } else {
            this.iAVResult = null;
        }
        if ((seen1 & 4) != 0) {
            this.correlationID = correlationID;
        } else {
            this.correlationID = null;
        }
        if ((seen1 & 8) != 0) {
            this.device = device;
        } else {
            this.device = null;
        }
        if ((seen1 & 0x10) != 0) {
            this.billingAccountNumber = billingAccountNumber;
        } else {
            this.billingAccountNumber = null;
        }
        if ((seen1 & 0x20) != 0) {
            this.appName = appName;
        } else {
            this.appName = null;
        }
        // Returns early so the assignment below runs only when bit 0x40 is clear, keeping
        // appVersion assigned exactly once on each path.
        if ((seen1 & 0x40) != 0) {
            this.appVersion = appVersion;
            return;
        }
        this.appVersion = null;
    }

    /**
     * Yields the all-null instance, which write$Self encodes with no fields unless
     * output.shouldEncodeElementDefault reports true.
     */
    public PostNotificationResultsBody() {
        this((byte) 0);
    }

    // Writes only the fields that differ from their null default, unless defaults must be encoded.
    public static final void write$Self(@org.jetbrains.annotations.NotNull()
                                                PostNotificationResultsBody self, @org.jetbrains.annotations.NotNull()
                                                CompositeEncoder output, @org.jetbrains.annotations.NotNull()
                                                SerialDescriptor serialDesc) {
        // A non-null value is always written. A null value is written, as an explicit null, only
        // when shouldEncodeElementDefault returns true for index 0. Indexes 1 to 6 below repeat
        // the same test.
        if (!Intrinsics.areEqual((Object) self.msisdn, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, (KSerializer<String>) StringSerializer.INSTANCE, self.msisdn);
        }
        if (!Intrinsics.areEqual((Object) self.iAVResult, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer<String>) StringSerializer.INSTANCE, self.iAVResult);
        }
        if (!Intrinsics.areEqual((Object) self.correlationID, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer<String>) StringSerializer.INSTANCE, self.correlationID);
        }
        if (!Intrinsics.areEqual((Object) self.device, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer<String>) StringSerializer.INSTANCE, self.device);
        }
        if (!Intrinsics.areEqual((Object) self.billingAccountNumber, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer<String>) StringSerializer.INSTANCE,
                    self.billingAccountNumber);
        }
        if (!Intrinsics.areEqual((Object) self.appName, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer<String>) StringSerializer.INSTANCE, self.appName);
        }
        if (!Intrinsics.areEqual((Object) self.appVersion, (Object) null)
                || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer<String>) StringSerializer.INSTANCE, self.appVersion);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // PostNotificationResultsBody, and all seven fields must match by null-safe equality.
        if (this != other) {
            if (other instanceof PostNotificationResultsBody) {
                PostNotificationResultsBody body = (PostNotificationResultsBody) other;
                if (Intrinsics.areEqual((Object) msisdn, (Object) body.msisdn)
                        && Intrinsics.areEqual((Object) iAVResult, (Object) body.iAVResult)
                        && Intrinsics.areEqual((Object) correlationID, (Object) body.correlationID)
                        && Intrinsics.areEqual((Object) device, (Object) body.device)
                        && Intrinsics.areEqual((Object) billingAccountNumber,
                        (Object) body.billingAccountNumber)
                        && Intrinsics.areEqual((Object) appName, (Object) body.appName)
                        && Intrinsics.areEqual((Object) appVersion, (Object) body.appVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0. Fields fold in declaration order as h = h * 31 +
        // fieldHash, so with only msisdn set the result is msisdn.hashCode() times 887503681 (31
        // to the sixth power); int overflow wraps silently.
        int msisdnHash = msisdn != null ? msisdn.hashCode() : 0;
        int iAVResultHash = iAVResult != null ? iAVResult.hashCode() : 0;
        int correlationIDHash = correlationID != null ? correlationID.hashCode() : 0;
        int deviceHash = device != null ? device.hashCode() : 0;
        int billingAccountNumberHash = billingAccountNumber != null ? billingAccountNumber.hashCode() : 0;
        int appNameHash = appName != null ? appName.hashCode() : 0;
        return (((((msisdnHash * 31 + iAVResultHash) * 31 + correlationIDHash) * 31 + deviceHash) * 31
                + billingAccountNumberHash) * 31 + appNameHash) * 31
                + (appVersion != null ? appVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields appear as the text null, because StringBuilder.append prints null that way.
        return new StringBuilder().append("PostNotificationResultsBody(msisdn=").append(msisdn)
                .append(", iAVResult=").append(iAVResult).append(", correlationID=")
                .append(correlationID).append(", device=").append(device).append(", billingAccountNumber=")
                .append(billingAccountNumber).append(", appName=").append(appName).append(", appVersion=")
                .append(appVersion).append(")").toString();
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(byte unused) {
            this();
        }

        @org.jetbrains.annotations.NotNull()
        public final KSerializer<PostNotificationResultsBody> serializer() {
            // Returns the one shared serializer.INSTANCE rather than making a new serializer on
            // each call.
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<PostNotificationResultsBody> {

        /**
         * Declared before the static block, so INSTANCE is already set when it is passed to
         * PluginGeneratedSerialDescriptor. Moving it below the block would pass null.
         */
        public static final serializer INSTANCE = new serializer();

        /**
         * Assigned once in the static block below; getDescriptor, deserialize and serialize all
         * read this same object.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The count 7 matches the seven addElement calls. Passing true to each call marks that
            // element optional, so input that lacks it still decodes and the field falls back to
            // null.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor(
                    "uk.co.ee.myee.ksharedcode.generatedapi.model.PostNotificationResultsBody",
                    (GeneratedSerializer) INSTANCE, 7);
            classDescriptor.addElement("msisdn", true);
            classDescriptor.addElement("IAVResult", true);
            classDescriptor.addElement("correlationID", true);
            classDescriptor.addElement("device", true);
            classDescriptor.addElement("billingAccountNumber", true);
            classDescriptor.addElement("appName", true);
            classDescriptor.addElement("appVersion", true);
            descriptor = classDescriptor;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final KSerializer<?>[] childSerializers() {
            // One entry per element, in index order. All seven use the same string serializer
            // wrapped by BuiltinSerializersKt.getNullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final PostNotificationResultsBody deserialize(@org.jetbrains.annotations.NotNull()
                                                                     Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            // The structure opened here is closed by input.endStructure only in the DECODE_DONE
            // branch, just before the object is built.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Locals start null. A local that is never read stays null, and its bit in seen1 stays
            // clear, so the constructor nulls that field anyway.
            String msisdn = null;
            String iAVResult = null;
            String correlationID = null;
            String device = null;
            String billingAccountNumber = null;
            String appName = null;
            String appVersion = null;
            // Collects one bit per element read; after elements 0 and 6 have arrived it holds
            // 0x41.
            int seen1 = 0;
            while (true) {
                // Elements may arrive in any order. Only DECODE_DONE ends the loop.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        input.endStructure(serialDesc);
                        return new PostNotificationResultsBody(seen1, msisdn, iAVResult, correlationID, device,
                                billingAccountNumber, appName, appVersion);
                    case 0:
                        // The current local is passed as the previous value. If the same index
                        // arrives twice, the later value replaces the local, and the bit is simply
                        // set again.
                        msisdn = input.decodeNullableSerializableElement(serialDesc, 0, (KSerializer<String>) StringSerializer.INSTANCE,
                                msisdn);
                        seen1 |= 1;
                        continue;
                    case 1:
                        iAVResult = input.decodeNullableSerializableElement(serialDesc, 1, (KSerializer<String>) StringSerializer.INSTANCE,
                                iAVResult);
                        seen1 |= 2;
                        continue;
                    case 2:
                        correlationID = input.decodeNullableSerializableElement(serialDesc, 2,
                                (KSerializer<String>) StringSerializer.INSTANCE, correlationID);
                        seen1 |= 4;
                        continue;
                    case 3:
                        device = input.decodeNullableSerializableElement(serialDesc, 3, (KSerializer<String>) StringSerializer.INSTANCE,
                                device);
                        seen1 |= 8;
                        continue;
                    case 4:
                        billingAccountNumber = input.decodeNullableSerializableElement(serialDesc, 4,
                                (KSerializer<String>) StringSerializer.INSTANCE, billingAccountNumber);
                        seen1 |= 0x10;
                        continue;
                    case 5:
                        appName = input.decodeNullableSerializableElement(serialDesc, 5, (KSerializer<String>) StringSerializer.INSTANCE,
                                appName);
                        seen1 |= 0x20;
                        continue;
                    case 6:
                        appVersion = input.decodeNullableSerializableElement(serialDesc, 6, (KSerializer<String>) StringSerializer.INSTANCE,
                                appVersion);
                        seen1 |= 0x40;
                        continue;
                    default:
                        // Any index outside 0 to 6, other than DECODE_DONE, aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
        }

        @java.lang.Override()
        public final void serialize(@org.jetbrains.annotations.NotNull()
                                            Encoder encoder, @org.jetbrains.annotations.NotNull()
                                            PostNotificationResultsBody value) {
            SerialDescriptor serialDesc = descriptor;
            // write$Self must run after output is obtained and before output.endStructure, which is
            // called once all fields are written.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PostNotificationResultsBody.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Private, so INSTANCE stays the only serializer object.
         */
        private serializer() {
            super();
        }
    }
}
