/*
 * Holds five strings, four kept non-null and one nullable, and converts them to and from an
 * encoded form. On encoding, the nested serializer opens a structure and passes the instance to
 * the static write method. On decoding, it loops over element indices, reads each value, marks it
 * in a bitmask and hands the mask to the public six-argument constructor. Absent non-null fields
 * fall back to the empty string and the optional dateOfFeeCalculation to null. write omits any
 * field still at that default unless getDefaultImpl returns true.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.BuiltinSerializersKt;
import o.CompositeDecoder;
import o.CompositeEncoder;
import o.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import o.PluginGeneratedSerialDescriptor;
import o.PluginHelperInterfacesKt;
import o.Serializable;
import o.StringSerializer;

@Serializable
public final class EarlyUpgradeFeeRequest {

    /**
     * Static handle to the Companion, created through its public byte-taking constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * The fields are declared in a different order from their serial indices: channel 0, brand 1,
     * msisdn 2, sourceTransactionId 3 and dateOfFeeCalculation 4. The constructors, write,
     * deserialize and the descriptor all follow that index order.
     */
    private final String brand;
    private final String channel;
    private final String dateOfFeeCalculation;
    private final String msisdn;
    private final String sourceTransactionId;

    /**
     * Rejects a null channel, brand, msisdn or sourceTransactionId through the Kotlin intrinsic
     * check before any assignment, and leaves dateOfFeeCalculation null.
     */
    private EarlyUpgradeFeeRequest(String channel, String brand, String msisdn, String sourceTransactionId, String dateOfFeeCalculation) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(sourceTransactionId, "sourceTransactionId");
        this.channel = channel;
        this.brand = brand;
        this.msisdn = msisdn;
        this.sourceTransactionId = sourceTransactionId;
        this.dateOfFeeCalculation = null;
    }

    /**
     * Used by deserialize: bits 1, 2, 4, 8 and 16 mark elements 0 to 4 as read. A clear bit
     * replaces the value with the empty string for the four non-null fields or with null for
     * dateOfFeeCalculation, so a missing element does not fail here. For example, seenFields 20 (4
     * | 16) keeps msisdn and dateOfFeeCalculation and sets channel, brand and sourceTransactionId
     * to the empty string.
     */
    public EarlyUpgradeFeeRequest(int seenFields, String channel, String brand, String msisdn, String sourceTransactionId, String dateOfFeeCalculation) {
        String empty = "";
        if ((seenFields & 1) != 0) {
            this.channel = channel;
        } else {
            this.channel = empty;
        }
        if ((seenFields & 2) != 0) {
            this.brand = brand;
        } else {
            this.brand = empty;
        }
        if ((seenFields & 4) != 0) {
            this.msisdn = msisdn;
        } else {
            this.msisdn = empty;
        }
        if ((seenFields & 8) != 0) {
            this.sourceTransactionId = sourceTransactionId;
        } else {
            this.sourceTransactionId = empty;
        }
        if ((seenFields & 16) != 0) {
            this.dateOfFeeCalculation = dateOfFeeCalculation;
            return;
        }
        this.dateOfFeeCalculation = null;
    }

    /**
     * Writes fields at indices 0 to 4 into an encoder already opened by serialize. The four
     * non-null strings use encodeStringElement and are skipped when they equal the empty string.
     * dateOfFeeCalculation takes the nullable path and is skipped when null. Either skip is
     * overridden when compositeEncoder.getDefaultImpl(serialDescriptor) returns true. A skipped
     * field decodes back to the same default through the bitmask constructor.
     */
    public static final void write(EarlyUpgradeFeeRequest earlyUpgradeFeeRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(earlyUpgradeFeeRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        String empty = "";
        // areEqual compares string content, so any empty string counts as the default, not just
        // this local literal.
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeRequest.channel, (Object) empty) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, earlyUpgradeFeeRequest.channel);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeRequest.brand, (Object) empty) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, earlyUpgradeFeeRequest.brand);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeRequest.msisdn, (Object) empty) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, earlyUpgradeFeeRequest.msisdn);
        }
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeRequest.sourceTransactionId, (Object) empty) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, earlyUpgradeFeeRequest.sourceTransactionId);
        }
        // The optional field's default is null, not the empty string, so it gets its own
        // comparison and the nullable encoding call.
        if (!Intrinsics.areEqual((Object) earlyUpgradeFeeRequest.dateOfFeeCalculation, (Object) null) || compositeEncoder.getDefaultImpl(serialDescriptor)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, earlyUpgradeFeeRequest.dateOfFeeCalculation);
        }
    }

    /**
     * Builds the default instance: empty strings for the four non-null fields, which pass the null
     * checks, and null for the date.
     */
    private EarlyUpgradeFeeRequest(byte b) {
        this("", "", "", "", null);
    }

    /**
     * Public no-argument constructor; every field holds the default that write omits unless
     * getDefaultImpl returns true.
     */
    public EarlyUpgradeFeeRequest() {
        this((byte) 0);
    }

    /**
     * Compares the five fields with Intrinsics.areEqual. The same reference returns true at once,
     * and an object of any other type returns false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EarlyUpgradeFeeRequest)) {
                return false;
            }
            EarlyUpgradeFeeRequest earlyUpgradeFeeRequest = (EarlyUpgradeFeeRequest) obj;
            if (!Intrinsics.areEqual((Object) this.channel, (Object) earlyUpgradeFeeRequest.channel) || !Intrinsics.areEqual((Object) this.brand, (Object) earlyUpgradeFeeRequest.brand) || !Intrinsics.areEqual((Object) this.msisdn, (Object) earlyUpgradeFeeRequest.msisdn) || !Intrinsics.areEqual((Object) this.sourceTransactionId, (Object) earlyUpgradeFeeRequest.sourceTransactionId) || !Intrinsics.areEqual((Object) this.dateOfFeeCalculation, (Object) earlyUpgradeFeeRequest.dateOfFeeCalculation)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the hashes as (((h0 * 31 + h1) * 31 + h2) * 31 + h3) * 31 + h4 in channel, brand,
     * msisdn, sourceTransactionId, date order. A null counts as 0 and int overflow wraps silently.
     * With only channel set to a value with hash h and every other field null, the result is h
     * multiplied by 31 four times.
     */
    public final int hashCode() {
        String channel = this.channel;
        int dateOfFeeCalculationHash = 0;
        int channelPart = (channel != null ? channel.hashCode() : 0) * 31;
        String brand = this.brand;
        int brandPart = (channelPart + (brand != null ? brand.hashCode() : 0)) * 31;
        String msisdn = this.msisdn;
        int msisdnPart = (brandPart + (msisdn != null ? msisdn.hashCode() : 0)) * 31;
        String sourceTransactionId = this.sourceTransactionId;
        int sourceTransactionIdPart = (msisdnPart + (sourceTransactionId != null ? sourceTransactionId.hashCode() : 0)) * 31;
        String dateOfFeeCalculation = this.dateOfFeeCalculation;
        if (dateOfFeeCalculation != null) {
            dateOfFeeCalculationHash = dateOfFeeCalculation.hashCode();
        }
        return sourceTransactionIdPart + dateOfFeeCalculationHash;
    }

    /**
     * Prints fields in serial index order rather than declaration order; a null date prints as the
     * text null.
     */
    public final String toString() {
        return "EarlyUpgradeFeeRequest(channel=" + this.channel + ", brand=" + this.brand + ", msisdn=" + this.msisdn + ", sourceTransactionId=" + this.sourceTransactionId + ", dateOfFeeCalculation=" + this.dateOfFeeCalculation + ")";
    }

    /**
     * Serializer for this class; one static descriptor keeps encoding and decoding on the same
     * element indices.
     */
    public static final class serializer implements GeneratedSerializer<EarlyUpgradeFeeRequest> {

        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor serialDesc;

        static {
            // Declares five elements. Names are passed to onTransact in the order of indices 0 to
            // 4 used by write, deserialize and childSerializers, so they must be reordered
            // together.
            PluginGeneratedSerialDescriptor key = new PluginGeneratedSerialDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.EarlyUpgradeFeeRequest", INSTANCE, 5);
            key.onTransact("channel");
            key.onTransact("brand");
            key.onTransact("msisdn");
            key.onTransact("sourceTransactionId");
            key.onTransact("dateOfFeeCalculation");
            serialDesc = key;
        }

        private serializer() {
        }

        /**
         * The class has no type parameters, so an empty array is returned.
         */
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Only the last entry is wrapped as nullable, matching dateOfFeeCalculation. The other
         * four use the plain string serializer, matching encodeStringElement in write and
         * decodeStringElement in deserialize.
         */
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        /**
         * The nested index tests act as a switch. Indices 0 to 3 read a plain string, 4 reads a
         * nullable one, -1 finishes, and anything else throws UnknownFieldException. updatedSeen
         * carries the mask with the new bit and is copied back after each element. A repeated
         * index overwrites the earlier value while its bit stays set.
         */
        public final EarlyUpgradeFeeRequest deserialize(Decoder decoder) {
            int updatedSeen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serialDesc;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            String channel = null;
            int seenFields = 0;
            String brand = null;
            String msisdn = null;
            String sourceTransactionId = null;
            String dateOfFeeCalculation = null;
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    if (decodeElementIndex == 4) {
                                        dateOfFeeCalculation = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, dateOfFeeCalculation);
                                        updatedSeen = seenFields | 16;
                                    } else {
                                        throw new UnknownFieldException(decodeElementIndex);
                                    }
                                } else {
                                    sourceTransactionId = beginStructure.decodeStringElement(descriptor, 3);
                                    updatedSeen = seenFields | 8;
                                }
                            } else {
                                msisdn = beginStructure.decodeStringElement(descriptor, 2);
                                updatedSeen = seenFields | 4;
                            }
                        } else {
                            brand = beginStructure.decodeStringElement(descriptor, 1);
                            updatedSeen = seenFields | 2;
                        }
                    } else {
                        channel = beginStructure.decodeStringElement(descriptor, 0);
                        updatedSeen = seenFields | 1;
                    }
                    seenFields = updatedSeen;
                } else {
                    // -1 ends the loop. The structure is closed first, then the constructor fills
                    // each unread field with its default; a missing required element raises no
                    // error.
                    beginStructure.endStructure(descriptor);
                    return new EarlyUpgradeFeeRequest(seenFields, channel, brand, msisdn, sourceTransactionId, dateOfFeeCalculation);
                }
            }
        }

        public final SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        /**
         * Opens a structure for the shared descriptor, lets write fill it, then closes it. write
         * relies on this bracket and neither opens nor closes anything itself.
         */
        public final void serialize(Encoder encoder, EarlyUpgradeFeeRequest earlyUpgradeFeeRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(earlyUpgradeFeeRequest, "value");
            SerialDescriptor descriptor = serialDesc;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            EarlyUpgradeFeeRequest.write(earlyUpgradeFeeRequest, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {

        /**
         * Returns the single static serializer rather than building one per call.
         */
        public final KSerializer<EarlyUpgradeFeeRequest> serializer() {
            return serializer.INSTANCE;
        }

        private Companion() {
        }

        /**
         * Public route to the private constructor, used to create the static Companion field.
         */
        public Companion(byte b) {
            this();
        }
    }
}
