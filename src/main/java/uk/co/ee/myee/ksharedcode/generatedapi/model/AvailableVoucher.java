/*
 * Holds one voucher record of seventeen text and text-list fields and converts it to and from any
 * kotlinx.serialization format. Encoding goes through serializer.serialize, which opens a
 * structure and hands it to writeSelf. Decoding goes through serializer.deserialize, which
 * collects elements by index into locals plus a bit mask and then builds the object through the
 * mask-taking constructor. The descriptor built in the serializer's static block, the indices used
 * by writeSelf and deserialize, the seen bits and the childSerializers array all share one element
 * order, from brand at 0 to discountedDenominationsGbp at 16, so adding or moving a field means
 * changing every one of them together. Elements missing from the input fall back to the same
 * defaults the no-argument constructor uses: empty text for the first five fields and null for the
 * rest.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is final and no method changes state after construction; the two list fields keep
 * the list reference they were given, so equals and hashCode follow whatever that list holds.
 */
@Serializable
public final class AvailableVoucher {

    /**
     * Single companion instance that callers use to reach the serializer; it is built through the
     * byte-taking constructor because the no-argument one is private.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * First of five fields that the private constructor refuses as null; when the element is
     * absent from input it becomes "", and writeSelf skips it when it equals "".
     */
    public final String brand;

    public final String name;

    /**
     * Kept as text exactly as received; nothing in this class parses it as a number or checks its
     * range.
     */
    public final String discountPercent;

    public final String logoUrl;

    public final String giftCardUrl;

    /**
     * The only private field, so it is read only inside this class: by writeSelf, equals, hashCode
     * and toString.
     */
    private final String status;

    /**
     * This field and every later one may be null, which is both its default and the value
     * writeSelf leaves out unless the encoder asks for defaults.
     */
    public final String retailerDescription;

    public final String expiryMessage;

    public final String termsAndConditionsUrl;

    /**
     * The amount fields are plain strings; no code here checks that the minimum is at most the
     * maximum or that the step is positive.
     */
    public final String valueMinGbp;

    public final String valueMaxGbp;

    public final String valueStepGbp;

    /**
     * Encoded and decoded as a nullable list of strings through ArrayListSerializer at index 12;
     * equality compares its elements in order.
     */
    public final List<String> denominationsGbp;

    /**
     * The discounted fields have the same types and null defaults as the value fields above, and
     * nothing here ties one set to the other.
     */
    public final String discountedValueMinGbp;

    public final String discountedValueMaxGbp;

    public final String discountedValueStepGbp;

    public final List<String> discountedDenominationsGbp;

    /**
     * Reached only from the byte-tag constructor below. Only the first five parameters are
     * null-checked, and a null there fails with an exception naming the parameter, so the
     * empty-string defaults must be passed for those five.
     */
    private AvailableVoucher(String brand, String name, String discountPercent, String logoUrl, String giftCardUrl, String status, String retailerDescription, String expiryMessage, String termsAndConditionsUrl, String valueMinGbp, String valueMaxGbp, String valueStepGbp, List<String> denominationsGbp, String discountedValueMinGbp, String discountedValueMaxGbp, String discountedValueStepGbp, List<String> discountedDenominationsGbp) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(discountPercent, "discountPercent");
        Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
        Intrinsics.checkNotNullParameter(giftCardUrl, "giftCardUrl");
        this.brand = brand;
        this.name = name;
        this.discountPercent = discountPercent;
        this.logoUrl = logoUrl;
        this.giftCardUrl = giftCardUrl;
        // From status onward the values are stored as given, null included.
        this.status = status;
        this.retailerDescription = retailerDescription;
        this.expiryMessage = expiryMessage;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        this.valueMinGbp = valueMinGbp;
        this.valueMaxGbp = valueMaxGbp;
        this.valueStepGbp = valueStepGbp;
        this.denominationsGbp = denominationsGbp;
        this.discountedValueMinGbp = discountedValueMinGbp;
        this.discountedValueMaxGbp = discountedValueMaxGbp;
        this.discountedValueStepGbp = discountedValueStepGbp;
        this.discountedDenominationsGbp = discountedDenominationsGbp;
    }

    /* Used by the deserializer; each bit of seen0 marks a field present in the input, absent ones get defaults. */
    public AvailableVoucher(int seen0, String brand, String name, String discountPercent, String logoUrl, String giftCardUrl, String status, String retailerDescription, String expiryMessage, String termsAndConditionsUrl, String valueMinGbp, String valueMaxGbp, String valueStepGbp, List<String> denominationsGbp, String discountedValueMinGbp, String discountedValueMaxGbp, String discountedValueStepGbp, List<String> discountedDenominationsGbp) {
        // Bit n of the mask is 1 << n for element index n, the same values deserialize ORs in.
        // Input holding only brand and status gives seen0 = 1 | 32 = 33, so those two take the
        // decoded values while name becomes "" and retailerDescription becomes null. No null check
        // runs here; the first five stay non-null because decodeStringElement returns a string.
        if ((seen0 & 1) != 0) {
            this.brand = brand;
        } else {
            this.brand = "";
        }
        if ((seen0 & 2) != 0) {
            this.name = name;
        } else {
            this.name = "";
        }
        if ((seen0 & 4) != 0) {
            this.discountPercent = discountPercent;
        } else {
            this.discountPercent = "";
        }
        if ((seen0 & 8) != 0) {
            this.logoUrl = logoUrl;
        } else {
            this.logoUrl = "";
        }
        if ((seen0 & 16) != 0) {
            this.giftCardUrl = giftCardUrl;
        } else {
            this.giftCardUrl = "";
        }
        // From bit 32 (index 5) onward a missing element yields null instead of "", matching
        // childSerializers, where indices 5 to 16 are nullable.
        if ((seen0 & 32) != 0) {
            this.status = status;
        } else {
            this.status = null;
        }
        if ((seen0 & 64) != 0) {
            this.retailerDescription = retailerDescription;
        } else {
            this.retailerDescription = null;
        }
        if ((seen0 & 128) != 0) {
            this.expiryMessage = expiryMessage;
        } else {
            this.expiryMessage = null;
        }
        if ((seen0 & 256) != 0) {
            this.termsAndConditionsUrl = termsAndConditionsUrl;
        } else {
            this.termsAndConditionsUrl = null;
        }
        if ((seen0 & 512) != 0) {
            this.valueMinGbp = valueMinGbp;
        } else {
            this.valueMinGbp = null;
        }
        if ((seen0 & 1024) != 0) {
            this.valueMaxGbp = valueMaxGbp;
        } else {
            this.valueMaxGbp = null;
        }
        if ((seen0 & 2048) != 0) {
            this.valueStepGbp = valueStepGbp;
        } else {
            this.valueStepGbp = null;
        }
        if ((seen0 & 4096) != 0) {
            this.denominationsGbp = denominationsGbp;
        } else {
            this.denominationsGbp = null;
        }
        if ((seen0 & 8192) != 0) {
            this.discountedValueMinGbp = discountedValueMinGbp;
        } else {
            this.discountedValueMinGbp = null;
        }
        if ((seen0 & 16384) != 0) {
            this.discountedValueMaxGbp = discountedValueMaxGbp;
        } else {
            this.discountedValueMaxGbp = null;
        }
        if ((32768 & seen0) != 0) {
            this.discountedValueStepGbp = discountedValueStepGbp;
        } else {
            this.discountedValueStepGbp = null;
        }
        if ((seen0 & 65536) != 0) {
            this.discountedDenominationsGbp = discountedDenominationsGbp;
        } else {
            this.discountedDenominationsGbp = null;
        }
    }

    /* Fields still holding their default value are only written when the encoder asks for defaults. */
    public static final void writeSelf(AvailableVoucher self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Guards the three arguments before any element is written; serialize always passes
        // non-null ones.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Skip-if-default test: a brand of "" with an encoder whose shouldEncodeElementDefault
        // returns false writes nothing for index 0. Decoding then leaves bit 1 clear and restores
        // "", so the round trip still produces an equal object.
        if (!Intrinsics.areEqual(self.brand, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.brand);
        }
        if (!Intrinsics.areEqual(self.name, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.name);
        }
        if (!Intrinsics.areEqual(self.discountPercent, "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.discountPercent);
        }
        if (!Intrinsics.areEqual(self.logoUrl, "") || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.logoUrl);
        }
        if (!Intrinsics.areEqual(self.giftCardUrl, "") || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.giftCardUrl);
        }
        // Nullable fields are compared against null, their default. When an encoder does request
        // defaults, encodeNullableSerializableElement writes the null explicitly instead of
        // omitting it.
        if (!Intrinsics.areEqual(self.status, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.status);
        }
        if (!Intrinsics.areEqual(self.retailerDescription, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.retailerDescription);
        }
        if (!Intrinsics.areEqual(self.expiryMessage, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.expiryMessage);
        }
        if (!Intrinsics.areEqual(self.termsAndConditionsUrl, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.termsAndConditionsUrl);
        }
        if (!Intrinsics.areEqual(self.valueMinGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.valueMinGbp);
        }
        if (!Intrinsics.areEqual(self.valueMaxGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.valueMaxGbp);
        }
        if (!Intrinsics.areEqual(self.valueStepGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 11)) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, self.valueStepGbp);
        }
        if (!Intrinsics.areEqual(self.denominationsGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 12)) {
            // A fresh ArrayListSerializer over strings is built on each call; its element type
            // must agree with childSerializers index 12 and with deserialize case 12.
            output.encodeNullableSerializableElement(serialDesc, 12, new ArrayListSerializer(StringSerializer.INSTANCE), self.denominationsGbp);
        }
        if (!Intrinsics.areEqual(self.discountedValueMinGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 13)) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.discountedValueMinGbp);
        }
        if (!Intrinsics.areEqual(self.discountedValueMaxGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 14)) {
            output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, self.discountedValueMaxGbp);
        }
        if (!Intrinsics.areEqual(self.discountedValueStepGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 15)) {
            output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, self.discountedValueStepGbp);
        }
        if (!Intrinsics.areEqual(self.discountedDenominationsGbp, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 16)) {
            output.encodeNullableSerializableElement(serialDesc, 16, new ArrayListSerializer(StringSerializer.INSTANCE), self.discountedDenominationsGbp);
        }
    }

    /**
     * The byte argument only gives this overload its own signature; it passes the full default set
     * to the private constructor.
     */
    private AvailableVoucher(byte b) {
        this("", "", "", "", "", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (List) null, (String) null, (String) null, (String) null, (List) null);
    }

    /**
     * new AvailableVoucher() has five "" fields and twelve nulls, which equals what deserialize
     * returns for an input with no elements (seen mask 0).
     */
    public AvailableVoucher() {
        this((byte) 0);
    }

    /**
     * Returns true at once for the same reference, false for any non-AvailableVoucher, and
     * otherwise compares all seventeen fields with the null-safe Intrinsics.areEqual. The list
     * fields use List.equals, so the same strings in a different order are not equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AvailableVoucher) {
                AvailableVoucher availableVoucher = (AvailableVoucher) obj;
                if (Intrinsics.areEqual(this.brand, availableVoucher.brand) && Intrinsics.areEqual(this.name, availableVoucher.name) && Intrinsics.areEqual(this.discountPercent, availableVoucher.discountPercent) && Intrinsics.areEqual(this.logoUrl, availableVoucher.logoUrl) && Intrinsics.areEqual(this.giftCardUrl, availableVoucher.giftCardUrl) && Intrinsics.areEqual(this.status, availableVoucher.status) && Intrinsics.areEqual(this.retailerDescription, availableVoucher.retailerDescription) && Intrinsics.areEqual(this.expiryMessage, availableVoucher.expiryMessage) && Intrinsics.areEqual(this.termsAndConditionsUrl, availableVoucher.termsAndConditionsUrl) && Intrinsics.areEqual(this.valueMinGbp, availableVoucher.valueMinGbp) && Intrinsics.areEqual(this.valueMaxGbp, availableVoucher.valueMaxGbp) && Intrinsics.areEqual(this.valueStepGbp, availableVoucher.valueStepGbp) && Intrinsics.areEqual(this.denominationsGbp, availableVoucher.denominationsGbp) && Intrinsics.areEqual(this.discountedValueMinGbp, availableVoucher.discountedValueMinGbp) && Intrinsics.areEqual(this.discountedValueMaxGbp, availableVoucher.discountedValueMaxGbp) && Intrinsics.areEqual(this.discountedValueStepGbp, availableVoucher.discountedValueStepGbp) && Intrinsics.areEqual(this.discountedDenominationsGbp, availableVoucher.discountedDenominationsGbp)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Builds h = (h + fieldHash) * 31 across the fields in declaration order, with a null field
     * adding 0 and int overflow wrapping silently. A default voucher hashes to 0 because "" and
     * null both contribute 0. Equal objects get equal hashes because the same seventeen fields
     * feed both methods.
     */
    public int hashCode() {
        int brandHash;
        int nameHash;
        int discountPercentHash;
        int logoUrlHash;
        int giftCardUrlHash;
        int statusHash;
        int retailerDescriptionHash;
        int expiryMessageHash;
        int termsAndConditionsUrlHash;
        int valueMinGbpHash;
        int valueMaxGbpHash;
        int valueStepGbpHash;
        int denominationsGbpHash;
        int discountedValueMinGbpHash;
        int discountedValueMaxGbpHash;
        int discountedValueStepGbpHash;
        String brandValue = this.brand;
        // Preset to 0 so the last field needs no else branch below.
        int discountedDenominationsGbpHash = 0;
        if (brandValue != null) {
            brandHash = brandValue.hashCode();
        } else {
            brandHash = 0;
        }
        // The multiply follows each addition except the last, so brand ends up scaled by 31
        // sixteen times and discountedDenominationsGbp is added unscaled.
        int afterBrand = brandHash * 31;
        String nameValue = this.name;
        if (nameValue != null) {
            nameHash = nameValue.hashCode();
        } else {
            nameHash = 0;
        }
        int afterName = (afterBrand + nameHash) * 31;
        String discountPercentValue = this.discountPercent;
        if (discountPercentValue != null) {
            discountPercentHash = discountPercentValue.hashCode();
        } else {
            discountPercentHash = 0;
        }
        int afterDiscountPercent = (afterName + discountPercentHash) * 31;
        String logoUrlValue = this.logoUrl;
        if (logoUrlValue != null) {
            logoUrlHash = logoUrlValue.hashCode();
        } else {
            logoUrlHash = 0;
        }
        int afterLogoUrl = (afterDiscountPercent + logoUrlHash) * 31;
        String giftCardUrlValue = this.giftCardUrl;
        if (giftCardUrlValue != null) {
            giftCardUrlHash = giftCardUrlValue.hashCode();
        } else {
            giftCardUrlHash = 0;
        }
        int afterGiftCardUrl = (afterLogoUrl + giftCardUrlHash) * 31;
        String statusValue = this.status;
        if (statusValue != null) {
            statusHash = statusValue.hashCode();
        } else {
            statusHash = 0;
        }
        int afterStatus = (afterGiftCardUrl + statusHash) * 31;
        String retailerDescriptionValue = this.retailerDescription;
        if (retailerDescriptionValue != null) {
            retailerDescriptionHash = retailerDescriptionValue.hashCode();
        } else {
            retailerDescriptionHash = 0;
        }
        int afterRetailerDescription = (afterStatus + retailerDescriptionHash) * 31;
        String expiryMessageValue = this.expiryMessage;
        if (expiryMessageValue != null) {
            expiryMessageHash = expiryMessageValue.hashCode();
        } else {
            expiryMessageHash = 0;
        }
        int afterExpiryMessage = (afterRetailerDescription + expiryMessageHash) * 31;
        String termsAndConditionsUrlValue = this.termsAndConditionsUrl;
        if (termsAndConditionsUrlValue != null) {
            termsAndConditionsUrlHash = termsAndConditionsUrlValue.hashCode();
        } else {
            termsAndConditionsUrlHash = 0;
        }
        int afterTermsAndConditionsUrl = (afterExpiryMessage + termsAndConditionsUrlHash) * 31;
        String valueMinGbpValue = this.valueMinGbp;
        if (valueMinGbpValue != null) {
            valueMinGbpHash = valueMinGbpValue.hashCode();
        } else {
            valueMinGbpHash = 0;
        }
        int afterValueMinGbp = (afterTermsAndConditionsUrl + valueMinGbpHash) * 31;
        String valueMaxGbpValue = this.valueMaxGbp;
        if (valueMaxGbpValue != null) {
            valueMaxGbpHash = valueMaxGbpValue.hashCode();
        } else {
            valueMaxGbpHash = 0;
        }
        int afterValueMaxGbp = (afterValueMinGbp + valueMaxGbpHash) * 31;
        String valueStepGbpValue = this.valueStepGbp;
        if (valueStepGbpValue != null) {
            valueStepGbpHash = valueStepGbpValue.hashCode();
        } else {
            valueStepGbpHash = 0;
        }
        int afterValueStepGbp = (afterValueMaxGbp + valueStepGbpHash) * 31;
        List<String> denominationsGbpValue = this.denominationsGbp;
        if (denominationsGbpValue != null) {
            denominationsGbpHash = denominationsGbpValue.hashCode();
        } else {
            denominationsGbpHash = 0;
        }
        int afterDenominationsGbp = (afterValueStepGbp + denominationsGbpHash) * 31;
        String discountedValueMinGbpValue = this.discountedValueMinGbp;
        if (discountedValueMinGbpValue != null) {
            discountedValueMinGbpHash = discountedValueMinGbpValue.hashCode();
        } else {
            discountedValueMinGbpHash = 0;
        }
        int afterDiscountedValueMinGbp = (afterDenominationsGbp + discountedValueMinGbpHash) * 31;
        String discountedValueMaxGbpValue = this.discountedValueMaxGbp;
        if (discountedValueMaxGbpValue != null) {
            discountedValueMaxGbpHash = discountedValueMaxGbpValue.hashCode();
        } else {
            discountedValueMaxGbpHash = 0;
        }
        int afterDiscountedValueMaxGbp = (afterDiscountedValueMinGbp + discountedValueMaxGbpHash) * 31;
        String discountedValueStepGbpValue = this.discountedValueStepGbp;
        if (discountedValueStepGbpValue != null) {
            discountedValueStepGbpHash = discountedValueStepGbpValue.hashCode();
        } else {
            discountedValueStepGbpHash = 0;
        }
        int afterDiscountedValueStepGbp = (afterDiscountedValueMaxGbp + discountedValueStepGbpHash) * 31;
        List<String> discountedDenominationsGbpValue = this.discountedDenominationsGbp;
        if (discountedDenominationsGbpValue != null) {
            discountedDenominationsGbpHash = discountedDenominationsGbpValue.hashCode();
        }
        // Adds the final list hash without a further multiply by 31.
        return afterDiscountedValueStepGbp + discountedDenominationsGbpHash;
    }

    /**
     * Prints all seventeen fields in declaration order; a null prints as "null" and a list prints
     * through its own toString.
     */
    public String toString() {
        return "AvailableVoucher(brand=" + this.brand + ", name=" + this.name + ", discountPercent=" + this.discountPercent + ", logoUrl=" + this.logoUrl + ", giftCardUrl=" + this.giftCardUrl + ", status=" + this.status + ", retailerDescription=" + this.retailerDescription + ", expiryMessage=" + this.expiryMessage + ", termsAndConditionsUrl=" + this.termsAndConditionsUrl + ", valueMinGbp=" + this.valueMinGbp + ", valueMaxGbp=" + this.valueMaxGbp + ", valueStepGbp=" + this.valueStepGbp + ", denominationsGbp=" + this.denominationsGbp + ", discountedValueMinGbp=" + this.discountedValueMinGbp + ", discountedValueMaxGbp=" + this.discountedValueMaxGbp + ", discountedValueStepGbp=" + this.discountedValueStepGbp + ", discountedDenominationsGbp=" + this.discountedDenominationsGbp + ")";
    }

    /**
     * Stateless singleton serializer; INSTANCE is the only object, reachable directly or through
     * Companion.serializer().
     */
    public static final class serializer implements GeneratedSerializer<AvailableVoucher> {
        public static final serializer INSTANCE = new serializer();
        /**
         * One descriptor shared by serialize, deserialize and getDescriptor, so encoding and
         * decoding see the same element names and indices.
         */
        private static final SerialDescriptor $$serialDesc;

        private serializer() {
        }

        static {
            // INSTANCE is declared above this block, so it is already set when passed here. The
            // element count of 17 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.AvailableVoucher", INSTANCE, 17);
            // The true flag marks each element optional, so a decoder accepts input that leaves it
            // out and the mask-taking constructor supplies the default.
            pluginGeneratedSerialDescriptor.addElement("brand", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("discountPercent", true);
            pluginGeneratedSerialDescriptor.addElement("logoUrl", true);
            pluginGeneratedSerialDescriptor.addElement("giftCardUrl", true);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.addElement("retailerDescription", true);
            pluginGeneratedSerialDescriptor.addElement("expiryMessage", true);
            pluginGeneratedSerialDescriptor.addElement("termsAndConditionsUrl", true);
            pluginGeneratedSerialDescriptor.addElement("valueMinGbp", true);
            pluginGeneratedSerialDescriptor.addElement("valueMaxGbp", true);
            pluginGeneratedSerialDescriptor.addElement("valueStepGbp", true);
            pluginGeneratedSerialDescriptor.addElement("denominationsGbp", true);
            pluginGeneratedSerialDescriptor.addElement("discountedValueMinGbp", true);
            pluginGeneratedSerialDescriptor.addElement("discountedValueMaxGbp", true);
            pluginGeneratedSerialDescriptor.addElement("discountedValueStepGbp", true);
            pluginGeneratedSerialDescriptor.addElement("discountedDenominationsGbp", true);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Order matters: beginStructure opens the object, writeSelf emits the elements, and
         * endStructure closes it only after the last element is written.
         */
        public void serialize(Encoder encoder, AvailableVoucher value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            AvailableVoucher.writeSelf(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        /**
         * The loop reads elements in whatever order the input gives until decodeElementIndex
         * returns DECODE_DONE. A repeated key overwrites the earlier value and sets its seen bit again. An
         * index outside 0..16 ends decoding with UnknownFieldException.
         */
        public AvailableVoucher deserialize(Decoder decoder) {
            // Holds the mask after the current case; every case that does not return or throw
            // assigns it before the loop continues.
            int updatedSeen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // All later reads go through this composite decoder, and it must be ended with
            // endStructure before the object is returned.
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String brand = null;
            String name = null;
            String discountPercent = null;
            List denominationsGbp = null;
            String logoUrl = null;
            String giftCardUrl = null;
            List discountedDenominationsGbp = null;
            String status = null;
            String retailerDescription = null;
            String expiryMessage = null;
            String termsAndConditionsUrl = null;
            String valueMinGbp = null;
            String valueMaxGbp = null;
            String valueStepGbp = null;
            String discountedValueMinGbp = null;
            String discountedValueMaxGbp = null;
            String discountedValueStepGbp = null;
            // Starts at 0, so an element never decoded keeps its bit clear and gets its default in
            // the constructor.
            int seen = 0;
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // DECODE_DONE is the decoder's signal that no elements remain; the structure
                    // is closed first, then the accumulated values and mask go to the constructor.
                    case CompositeDecoder.DECODE_DONE:
                        beginStructure.endStructure(serialDescriptor);
                        return new AvailableVoucher(seen, brand, name, discountPercent, logoUrl, giftCardUrl, status, retailerDescription, expiryMessage, termsAndConditionsUrl, valueMinGbp, valueMaxGbp, valueStepGbp, denominationsGbp, discountedValueMinGbp, discountedValueMaxGbp, discountedValueStepGbp, discountedDenominationsGbp);
                    case 0:
                        // The first five indices use decodeStringElement, which returns a plain
                        // string, so these locals are non-null once their bit is set.
                        brand = beginStructure.decodeStringElement(serialDescriptor, 0);
                        updatedSeen = seen | 1;
                        break;
                    case 1:
                        name = beginStructure.decodeStringElement(serialDescriptor, 1);
                        updatedSeen = seen | 2;
                        break;
                    case 2:
                        discountPercent = beginStructure.decodeStringElement(serialDescriptor, 2);
                        updatedSeen = seen | 4;
                        break;
                    case 3:
                        logoUrl = beginStructure.decodeStringElement(serialDescriptor, 3);
                        updatedSeen = seen | 8;
                        break;
                    case 4:
                        giftCardUrl = beginStructure.decodeStringElement(serialDescriptor, 4);
                        updatedSeen = seen | 16;
                        break;
                    case 5:
                        // The current local is passed as the previous-value argument, so a second
                        // occurrence of the same key is decoded with the first value available.
                        status = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, status);
                        updatedSeen = seen | 32;
                        break;
                    case 6:
                        retailerDescription = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, retailerDescription);
                        updatedSeen = seen | 64;
                        break;
                    case 7:
                        expiryMessage = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, expiryMessage);
                        updatedSeen = seen | 128;
                        break;
                    case 8:
                        termsAndConditionsUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, termsAndConditionsUrl);
                        updatedSeen = seen | 256;
                        break;
                    case 9:
                        valueMinGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, valueMinGbp);
                        updatedSeen = seen | 512;
                        break;
                    case 10:
                        valueMaxGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, valueMaxGbp);
                        updatedSeen = seen | 1024;
                        break;
                    case 11:
                        valueStepGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, valueStepGbp);
                        updatedSeen = seen | 2048;
                        break;
                    case 12:
                        // Uses the same list serializer shape as writeSelf index 12 and
                        // childSerializers index 12.
                        denominationsGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, new ArrayListSerializer(StringSerializer.INSTANCE), denominationsGbp);
                        updatedSeen = seen | 4096;
                        break;
                    case 13:
                        discountedValueMinGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, discountedValueMinGbp);
                        updatedSeen = seen | 8192;
                        break;
                    case 14:
                        discountedValueMaxGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, discountedValueMaxGbp);
                        updatedSeen = seen | 16384;
                        break;
                    case 15:
                        discountedValueStepGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, discountedValueStepGbp);
                        updatedSeen = seen | 32768;
                        break;
                    case 16:
                        discountedDenominationsGbp = beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, new ArrayListSerializer(StringSerializer.INSTANCE), discountedDenominationsGbp);
                        updatedSeen = seen | 65536;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
                // Carries the updated mask into the next pass; each branch ORs in one bit, so
                // repeated keys leave the mask unchanged.
                seen = updatedSeen;
            }
        }

        /**
         * Position in the array is the element index: five plain string serializers, then nullable
         * strings and the two nullable string lists at 12 and 16, mirroring the encode and decode
         * calls.
         */
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer(stringSerializer)), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer(stringSerializer))};
        }

        /**
         * The class has no type parameters, so the shared empty array is returned.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Entry point for obtaining the serializer without referring to the nested class by name.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public so the static Companion field can be created while the no-argument constructor
         * stays private; the byte is ignored.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Always returns the same singleton, serializer.INSTANCE.
         */
        public final KSerializer<AvailableVoucher> serializer() {
            return serializer.INSTANCE;
        }
    }
}
