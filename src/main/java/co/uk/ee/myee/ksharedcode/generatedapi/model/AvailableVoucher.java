/*
 * Holds one voucher offer as fourteen values and converts it to and from a structured encoding
 * through the nested serializer. Six strings default to the empty string, and eight optional
 * values (six strings and two string lists) default to null. Decoding runs serializer.deserialize,
 * which reads elements by index, records each one seen as a bit in an int mask, and passes the
 * mask to the public mask constructor so absent fields get their defaults. Encoding runs
 * serializer.serialize, which opens a structure and lets writeSelf emit only the fields that
 * differ from their defaults. Element index n, descriptor position n, child serializer n and mask
 * bit 1 << n must all refer to the same field.
 */
package co.uk.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.ListValueSerializer;
import o.ModelDescriptor;
import o.ModelSerializer;
import o.RuntimeChecks;
import o.SerializableModel;
import o.SerializerArrays;
import o.SerializerUtils;
import o.StringValueSerializer;
import o.StructureDecoder;
import o.StructureEncoder;

/**
 * Every field is final and set once by a constructor; the two lists are stored as the references
 * given, with no copy made in this class.
 */
@SerializableModel
public final class AvailableVoucher {

    /**
     * Static entry point that hands out the serializer through Companion.serializer(); the byte
     * argument only selects the public constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * brand is element 0 and mask bit 1; it becomes "" when absent from the input and is written
     * only when non-empty, unless defaults are encoded.
     */
    public final String brand;
    public final String name;
    /**
     * Kept as text, not a number; nothing in this class parses it or checks its range.
     */
    public final String discountPercent;
    public final String logoUrl;
    public final String giftCardUrl;
    /**
     * Private with no getter in this class, so it is read only by equals, hashCode, toString and
     * writeSelf.
     */
    private final String termsAndConditionsUrl;
    /**
     * First optional field, element 6 and bit 64; null means absent, and a null value is written
     * only when the encoder encodes defaults.
     */
    public final String valueMinGbp;
    public final String valueMaxGbp;
    private final String valueStepGbp;
    /**
     * Decoded through a list serializer of strings; stays null when element 9 never appears in the
     * input.
     */
    public final List<String> denominationsGbp;
    /**
     * The discounted group, elements 10 to 13 with bits 1024 to 8192, mirrors the plain value
     * group at 6 to 9 and is handled the same way in every method.
     */
    private final String discountedValueMinGbp;
    private final String discountedValueMaxGbp;
    private final String discountedValueStepGbp;
    private final List<String> discountedDenominationsGbp;

    /**
     * Reached only through the byte constructor, which passes "" for the six leading strings and
     * null for the rest. Each of those six strings is first passed to RuntimeChecks.checkParameter
     * with its name, and the eight optional fields are set to null.
     */
    private AvailableVoucher(String brand, String name, String discountPercent, String logoUrl, String giftCardUrl, String termsAndConditionsUrl, String valueMinGbp, String valueMaxGbp, String valueStepGbp, List<String> denominationsGbp, String discountedValueMinGbp, String discountedValueMaxGbp, String discountedValueStepGbp, List<String> discountedDenominationsGbp) {
        RuntimeChecks.checkParameter(brand, "brand");
        RuntimeChecks.checkParameter(name, "name");
        RuntimeChecks.checkParameter(discountPercent, "discountPercent");
        RuntimeChecks.checkParameter(logoUrl, "logoUrl");
        RuntimeChecks.checkParameter(giftCardUrl, "giftCardUrl");
        RuntimeChecks.checkParameter(termsAndConditionsUrl, "termsAndConditionsUrl");
        this.brand = brand;
        this.name = name;
        this.discountPercent = discountPercent;
        this.logoUrl = logoUrl;
        this.giftCardUrl = giftCardUrl;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        this.valueMinGbp = null;
        this.valueMaxGbp = null;
        this.valueStepGbp = null;
        this.denominationsGbp = null;
        this.discountedValueMinGbp = null;
        this.discountedValueMaxGbp = null;
        this.discountedValueStepGbp = null;
        this.discountedDenominationsGbp = null;
    }

    // Used by the deserializer: each bit of i marks a field that was present in the input.
    public AvailableVoucher(int i, String brand, String name, String discountPercent, String logoUrl, String giftCardUrl, String termsAndConditionsUrl, String valueMinGbp, String valueMaxGbp, String valueStepGbp, List<String> denominationsGbp, String discountedValueMinGbp, String discountedValueMaxGbp, String discountedValueStepGbp, List<String> discountedDenominationsGbp) {
        // When a bit is clear, its argument is ignored and the field takes its default. Example:
        // input with only brand and valueMinGbp gives mask 1 | 64 = 65, so brand and valueMinGbp
        // keep their arguments, the other five strings become "" and the other seven optional
        // fields become null.
        if ((i & 1) != 0) {
            this.brand = brand;
        } else {
            this.brand = "";
        }
        if ((i & 2) != 0) {
            this.name = name;
        } else {
            this.name = "";
        }
        if ((i & 4) != 0) {
            this.discountPercent = discountPercent;
        } else {
            this.discountPercent = "";
        }
        if ((i & 8) != 0) {
            this.logoUrl = logoUrl;
        } else {
            this.logoUrl = "";
        }
        if ((i & 16) != 0) {
            this.giftCardUrl = giftCardUrl;
        } else {
            this.giftCardUrl = "";
        }
        if ((i & 32) != 0) {
            this.termsAndConditionsUrl = termsAndConditionsUrl;
        } else {
            this.termsAndConditionsUrl = "";
        }
        // Optional fields fall back to null instead of "", so for these an absent element and an
        // explicit null in the input give the same result.
        if ((i & 64) != 0) {
            this.valueMinGbp = valueMinGbp;
        } else {
            this.valueMinGbp = null;
        }
        if ((i & 128) != 0) {
            this.valueMaxGbp = valueMaxGbp;
        } else {
            this.valueMaxGbp = null;
        }
        if ((i & 256) != 0) {
            this.valueStepGbp = valueStepGbp;
        } else {
            this.valueStepGbp = null;
        }
        if ((i & 512) != 0) {
            this.denominationsGbp = denominationsGbp;
        } else {
            this.denominationsGbp = null;
        }
        if ((i & 1024) != 0) {
            this.discountedValueMinGbp = discountedValueMinGbp;
        } else {
            this.discountedValueMinGbp = null;
        }
        if ((i & 2048) != 0) {
            this.discountedValueMaxGbp = discountedValueMaxGbp;
        } else {
            this.discountedValueMaxGbp = null;
        }
        if ((i & 4096) != 0) {
            this.discountedValueStepGbp = discountedValueStepGbp;
        } else {
            this.discountedValueStepGbp = null;
        }
        if ((i & 8192) != 0) {
            this.discountedDenominationsGbp = discountedDenominationsGbp;
        } else {
            this.discountedDenominationsGbp = null;
        }
    }

    // Writes a field only when it differs from its default, unless the encoder asks for defaults too.
    public static final void writeSelf(AvailableVoucher self, StructureEncoder output, SerialDescriptor serialDesc) throws Throwable {
        // Each field is compared with its own default: "" for indices 0 to 5 and null for 6 to 13.
        // These are the same values the mask constructor fills in, so a skipped field decodes back
        // to an equal value. Example: the no-argument instance writes nothing, and decoding that
        // empty structure gives mask 0 and an equal object.
        RuntimeChecks.checkParameter(self, "self");
        RuntimeChecks.checkParameter(output, "output");
        RuntimeChecks.checkParameter(serialDesc, "serialDesc");
        // encodesDefaults is asked only when the field equals its default, because || stops at the
        // first true test.
        if (!RuntimeChecks.areEqual((Object) self.brand, (Object) "") || output.encodesDefaults(serialDesc)) {
            output.encodeString(serialDesc, 0, self.brand);
        }
        if (!RuntimeChecks.areEqual((Object) self.name, (Object) "") || output.encodesDefaults(serialDesc)) {
            output.encodeString(serialDesc, 1, self.name);
        }
        if (!RuntimeChecks.areEqual((Object) self.discountPercent, (Object) "") || output.encodesDefaults(serialDesc)) {
            output.encodeString(serialDesc, 2, self.discountPercent);
        }
        if (!RuntimeChecks.areEqual((Object) self.logoUrl, (Object) "") || output.encodesDefaults(serialDesc)) {
            output.encodeString(serialDesc, 3, self.logoUrl);
        }
        if (!RuntimeChecks.areEqual((Object) self.giftCardUrl, (Object) "") || output.encodesDefaults(serialDesc)) {
            output.encodeString(serialDesc, 4, self.giftCardUrl);
        }
        if (!RuntimeChecks.areEqual((Object) self.termsAndConditionsUrl, (Object) "") || output.encodesDefaults(serialDesc)) {
            output.encodeString(serialDesc, 5, self.termsAndConditionsUrl);
        }
        // Optional values go through encodeNullable with the string serializer, so a null can
        // still be written when defaults are encoded.
        if (!RuntimeChecks.areEqual((Object) self.valueMinGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 6, (KSerializer) StringValueSerializer.INSTANCE, self.valueMinGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.valueMaxGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 7, (KSerializer) StringValueSerializer.INSTANCE, self.valueMaxGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.valueStepGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 8, (KSerializer) StringValueSerializer.INSTANCE, self.valueStepGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.denominationsGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            // A new list serializer wrapping the string serializer is built on each call, for
            // fields 9 and 13.
            output.encodeNullable(serialDesc, 9, new ListValueSerializer((KSerializer) StringValueSerializer.INSTANCE), self.denominationsGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.discountedValueMinGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 10, (KSerializer) StringValueSerializer.INSTANCE, self.discountedValueMinGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.discountedValueMaxGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 11, (KSerializer) StringValueSerializer.INSTANCE, self.discountedValueMaxGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.discountedValueStepGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 12, (KSerializer) StringValueSerializer.INSTANCE, self.discountedValueStepGbp);
        }
        if (!RuntimeChecks.areEqual((Object) self.discountedDenominationsGbp, (Object) null) || output.encodesDefaults(serialDesc)) {
            output.encodeNullable(serialDesc, 13, new ListValueSerializer((KSerializer) StringValueSerializer.INSTANCE), self.discountedDenominationsGbp);
        }
    }

    /**
     * The byte parameter only sets this constructor apart from the public no-argument one; its
     * value is unused.
     */
    private AvailableVoucher(byte b) {
        this("", "", "", "", "", "", null, null, null, null, null, null, null, null);
    }

    /**
     * Builds the all-default object with six empty strings and eight nulls, equal to what
     * deserialize returns for an empty structure.
     */
    public AvailableVoucher() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise other must be an AvailableVoucher,
        // and all fourteen fields must match through RuntimeChecks.areEqual, checked in
        // declaration order and stopping at the first mismatch. A null other fails instanceof and
        // returns false.
        if (this != other) {
            if (other instanceof AvailableVoucher) {
                AvailableVoucher voucher = (AvailableVoucher) other;
                if (RuntimeChecks.areEqual((Object) this.brand, (Object) voucher.brand) && RuntimeChecks.areEqual((Object) this.name, (Object) voucher.name) && RuntimeChecks.areEqual((Object) this.discountPercent, (Object) voucher.discountPercent) && RuntimeChecks.areEqual((Object) this.logoUrl, (Object) voucher.logoUrl) && RuntimeChecks.areEqual((Object) this.giftCardUrl, (Object) voucher.giftCardUrl) && RuntimeChecks.areEqual((Object) this.termsAndConditionsUrl, (Object) voucher.termsAndConditionsUrl) && RuntimeChecks.areEqual((Object) this.valueMinGbp, (Object) voucher.valueMinGbp) && RuntimeChecks.areEqual((Object) this.valueMaxGbp, (Object) voucher.valueMaxGbp) && RuntimeChecks.areEqual((Object) this.valueStepGbp, (Object) voucher.valueStepGbp) && RuntimeChecks.areEqual(this.denominationsGbp, voucher.denominationsGbp) && RuntimeChecks.areEqual((Object) this.discountedValueMinGbp, (Object) voucher.discountedValueMinGbp) && RuntimeChecks.areEqual((Object) this.discountedValueMaxGbp, (Object) voucher.discountedValueMaxGbp) && RuntimeChecks.areEqual((Object) this.discountedValueStepGbp, (Object) voucher.discountedValueStepGbp) && RuntimeChecks.areEqual(this.discountedDenominationsGbp, voucher.discountedDenominationsGbp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so the optional values need no separate case; the six leading
        // strings get the same guard.
        String brand = this.brand;
        // i starts at 0 and changes only if discountedDenominationsGbp is non-null; it serves as
        // that last field's hash.
        int i = 0;
        int brandHash = brand != null ? brand.hashCode() : 0;
        String name = this.name;
        int nameHash = name != null ? name.hashCode() : 0;
        String discountPercent = this.discountPercent;
        int discountPercentHash = discountPercent != null ? discountPercent.hashCode() : 0;
        String logoUrl = this.logoUrl;
        int logoUrlHash = logoUrl != null ? logoUrl.hashCode() : 0;
        String giftCardUrl = this.giftCardUrl;
        int giftCardUrlHash = giftCardUrl != null ? giftCardUrl.hashCode() : 0;
        String termsAndConditionsUrl = this.termsAndConditionsUrl;
        int termsAndConditionsUrlHash = termsAndConditionsUrl != null ? termsAndConditionsUrl.hashCode() : 0;
        String valueMinGbp = this.valueMinGbp;
        int valueMinGbpHash = valueMinGbp != null ? valueMinGbp.hashCode() : 0;
        String valueMaxGbp = this.valueMaxGbp;
        int valueMaxGbpHash = valueMaxGbp != null ? valueMaxGbp.hashCode() : 0;
        String valueStepGbp = this.valueStepGbp;
        int valueStepGbpHash = valueStepGbp != null ? valueStepGbp.hashCode() : 0;
        List<String> denominationsGbp = this.denominationsGbp;
        int denominationsGbpHash = denominationsGbp != null ? denominationsGbp.hashCode() : 0;
        String discountedValueMinGbp = this.discountedValueMinGbp;
        int discountedValueMinGbpHash = discountedValueMinGbp != null ? discountedValueMinGbp.hashCode() : 0;
        String discountedValueMaxGbp = this.discountedValueMaxGbp;
        int discountedValueMaxGbpHash = discountedValueMaxGbp != null ? discountedValueMaxGbp.hashCode() : 0;
        String discountedValueStepGbp = this.discountedValueStepGbp;
        int discountedValueStepGbpHash = discountedValueStepGbp != null ? discountedValueStepGbp.hashCode() : 0;
        List<String> discountedDenominationsGbp = this.discountedDenominationsGbp;
        if (discountedDenominationsGbp != null) {
            i = discountedDenominationsGbp.hashCode();
        }
        // Folds the fourteen hashes left to right as h = h * 31 + next, with int overflow
        // wrapping. Example: the no-argument instance has "" (hash 0) and null (0) everywhere, so
        // its hash is 0. The same fields feed equals, so equal objects get equal hashes.
        return ((((((((((((brandHash * 31 + nameHash) * 31 + discountPercentHash) * 31 + logoUrlHash) * 31 + giftCardUrlHash) * 31 + termsAndConditionsUrlHash) * 31 + valueMinGbpHash) * 31 + valueMaxGbpHash) * 31 + valueStepGbpHash) * 31 + denominationsGbpHash) * 31 + discountedValueMinGbpHash) * 31 + discountedValueMaxGbpHash) * 31 + discountedValueStepGbpHash) * 31 + i;
    }

    @Override
    public final String toString() {
        // Includes every field, private ones too; a null field prints as the text null through
        // string concatenation.
        return "AvailableVoucher(brand=" + this.brand + ", name=" + this.name + ", discountPercent=" + this.discountPercent + ", logoUrl=" + this.logoUrl + ", giftCardUrl=" + this.giftCardUrl + ", termsAndConditionsUrl=" + this.termsAndConditionsUrl + ", valueMinGbp=" + this.valueMinGbp + ", valueMaxGbp=" + this.valueMaxGbp + ", valueStepGbp=" + this.valueStepGbp + ", denominationsGbp=" + this.denominationsGbp + ", discountedValueMinGbp=" + this.discountedValueMinGbp + ", discountedValueMaxGbp=" + this.discountedValueMaxGbp + ", discountedValueStepGbp=" + this.discountedValueStepGbp + ", discountedDenominationsGbp=" + this.discountedDenominationsGbp + ")";
    }

    /**
     * Used as a singleton; the descriptor is built once in the static block and shared by every
     * call.
     */
    public static final class serializer implements ModelSerializer<AvailableVoucher> {
        public static final serializer INSTANCE = new serializer();
        /**
         * Set only in the static initializer below; getDescriptor, deserialize and serialize all
         * read it.
         */
        private static final SerialDescriptor serialDesc;

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Empty because AvailableVoucher has no type parameters.
            return SerializerArrays.EMPTY;
        }

        static {
            // The 14 is the element count. The addElement calls must follow field index order 0 to
            // 13, because deserialize maps each index reported by the decoder for this descriptor
            // to a field.
            ModelDescriptor descriptor = new ModelDescriptor("co.uk.ee.myee.ksharedcode.generatedapi.model.AvailableVoucher", INSTANCE, 14);
            descriptor.addElement("brand");
            descriptor.addElement("name");
            descriptor.addElement("discountPercent");
            descriptor.addElement("logoUrl");
            descriptor.addElement("giftCardUrl");
            descriptor.addElement("termsAndConditionsUrl");
            descriptor.addElement("valueMinGbp");
            descriptor.addElement("valueMaxGbp");
            descriptor.addElement("valueStepGbp");
            descriptor.addElement("denominationsGbp");
            descriptor.addElement("discountedValueMinGbp");
            descriptor.addElement("discountedValueMaxGbp");
            descriptor.addElement("discountedValueStepGbp");
            descriptor.addElement("discountedDenominationsGbp");
            // Assigned only after every element is added, so the field never refers to a partly
            // filled descriptor.
            serialDesc = descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Holds one serializer per element, in index order. Entries 6 to 13 are wrapped by
            // SerializerUtils.nullable to match the nullable fields, and entries 9 and 13 wrap the
            // string serializer in a list serializer.
            return new KSerializer[]{(KSerializer) StringValueSerializer.INSTANCE, (KSerializer) StringValueSerializer.INSTANCE, (KSerializer) StringValueSerializer.INSTANCE, (KSerializer) StringValueSerializer.INSTANCE, (KSerializer) StringValueSerializer.INSTANCE, (KSerializer) StringValueSerializer.INSTANCE, SerializerUtils.nullable((KSerializer) StringValueSerializer.INSTANCE), SerializerUtils.nullable((KSerializer) StringValueSerializer.INSTANCE), SerializerUtils.nullable((KSerializer) StringValueSerializer.INSTANCE), SerializerUtils.nullable(new ListValueSerializer((KSerializer) StringValueSerializer.INSTANCE)), SerializerUtils.nullable((KSerializer) StringValueSerializer.INSTANCE), SerializerUtils.nullable((KSerializer) StringValueSerializer.INSTANCE), SerializerUtils.nullable((KSerializer) StringValueSerializer.INSTANCE), SerializerUtils.nullable(new ListValueSerializer((KSerializer) StringValueSerializer.INSTANCE))};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the shared descriptor from the static block.
            return serialDesc;
        }

        @Override
        public final AvailableVoucher deserialize(Decoder decoder) {
            // Every throwable raised inside, including the UnknownFieldException below, reaches
            // the caller unchanged through rethrow.
            try {
                RuntimeChecks.checkParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = serialDesc;
                StructureDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                // Each local holds the last value decoded for its element and stays null until
                // that element is seen.
                String brand = null;
                String name = null;
                String discountPercent = null;
                String logoUrl = null;
                String giftCardUrl = null;
                String termsAndConditionsUrl = null;
                String valueMinGbp = null;
                String valueMaxGbp = null;
                String valueStepGbp = null;
                List denominationsGbp = null;
                String discountedValueMinGbp = null;
                String discountedValueMaxGbp = null;
                String discountedValueStepGbp = null;
                List discountedDenominationsGbp = null;
                // Presence mask: bit 1 << n is set when element n is decoded, and the mask goes to
                // the mask constructor at the end.
                int i = 0;
                // Loops until the decoder returns -1; elements may arrive in any order, and the
                // switch handles each one by index.
                while (true) {
                    int index = beginStructure.nextElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 ends the structure; finish is called before the object is built from
                        // the locals and the mask.
                        case -1:
                            beginStructure.finish(serialDescriptor);
                            return new AvailableVoucher(i, brand, name, discountPercent, logoUrl, giftCardUrl, termsAndConditionsUrl, valueMinGbp, valueMaxGbp, valueStepGbp, denominationsGbp, discountedValueMinGbp, discountedValueMaxGbp, discountedValueStepGbp, discountedDenominationsGbp);
                        case 0:
                            // A repeated element overwrites the earlier value, and its bit,
                            // already set, stays set.
                            brand = beginStructure.decodeString(serialDescriptor, 0);
                            i |= 1;
                            break;
                        case 1:
                            name = beginStructure.decodeString(serialDescriptor, 1);
                            i |= 2;
                            break;
                        case 2:
                            discountPercent = beginStructure.decodeString(serialDescriptor, 2);
                            i |= 4;
                            break;
                        case 3:
                            logoUrl = beginStructure.decodeString(serialDescriptor, 3);
                            i |= 8;
                            break;
                        case 4:
                            giftCardUrl = beginStructure.decodeString(serialDescriptor, 4);
                            i |= 16;
                            break;
                        case 5:
                            termsAndConditionsUrl = beginStructure.decodeString(serialDescriptor, 5);
                            i |= 32;
                            break;
                        case 6:
                            // The current local is passed along as the previous value, which is
                            // null unless the element appeared earlier.
                            valueMinGbp = beginStructure.decodeNullable(serialDescriptor, 6, (KSerializer) StringValueSerializer.INSTANCE, valueMinGbp);
                            i |= 64;
                            break;
                        case 7:
                            valueMaxGbp = beginStructure.decodeNullable(serialDescriptor, 7, (KSerializer) StringValueSerializer.INSTANCE, valueMaxGbp);
                            i |= 128;
                            break;
                        case 8:
                            valueStepGbp = beginStructure.decodeNullable(serialDescriptor, 8, (KSerializer) StringValueSerializer.INSTANCE, valueStepGbp);
                            i |= 256;
                            break;
                        case 9:
                            // Example: when element 9 arrives, denominationsGbp holds the decoded
                            // list and bit 512 is set, so the mask constructor keeps the list
                            // rather than null.
                            denominationsGbp = beginStructure.decodeNullable(serialDescriptor, 9, new ListValueSerializer((KSerializer) StringValueSerializer.INSTANCE), denominationsGbp);
                            i |= 512;
                            break;
                        case 10:
                            discountedValueMinGbp = beginStructure.decodeNullable(serialDescriptor, 10, (KSerializer) StringValueSerializer.INSTANCE, discountedValueMinGbp);
                            i |= 1024;
                            break;
                        case 11:
                            discountedValueMaxGbp = beginStructure.decodeNullable(serialDescriptor, 11, (KSerializer) StringValueSerializer.INSTANCE, discountedValueMaxGbp);
                            i |= 2048;
                            break;
                        case 12:
                            discountedValueStepGbp = beginStructure.decodeNullable(serialDescriptor, 12, (KSerializer) StringValueSerializer.INSTANCE, discountedValueStepGbp);
                            i |= 4096;
                            break;
                        case 13:
                            discountedDenominationsGbp = beginStructure.decodeNullable(serialDescriptor, 13, new ListValueSerializer((KSerializer) StringValueSerializer.INSTANCE), discountedDenominationsGbp);
                            i |= 8192;
                            break;
                        default:
                            // Any index outside -1 to 13 ends the whole decode with this
                            // exception.
                            throw new UnknownFieldException(index);
                    }
                }
            } catch (Throwable thrown) {
                // rethrow never returns; the throw lets the method end on this path without a
                // return value.
                throw rethrow(thrown);
            }
        }

        @Override
        public final void serialize(Encoder encoder, AvailableVoucher availableVoucher) throws Throwable {
            // Both arguments go to RuntimeChecks.checkParameter first, and the voucher is named
            // "value" there.
            RuntimeChecks.checkParameter(encoder, "encoder");
            RuntimeChecks.checkParameter(availableVoucher, "value");
            SerialDescriptor serialDescriptor = serialDesc;
            // The fields are written between beginStructure and finish; writeSelf itself opens and
            // closes nothing.
            StructureEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            AvailableVoucher.writeSelf(availableVoucher, beginStructure, serialDescriptor);
            beginStructure.finish(serialDescriptor);
        }

        // Rethrows any throwable unchanged without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked exception pass without a throws clause,
            // because generic types are erased at run time. The RuntimeException return type lets
            // callers write throw rethrow(x).
            throw (T) thrown;
        }
    }

    /**
     * Holds no state; it only hands out the serializer singleton.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor used by the static Companion field; the byte value is ignored.
         */
        public Companion(byte b) {
            this();
        }

        public final KSerializer<AvailableVoucher> serializer() {
            // Returns the same serializer.INSTANCE on every call, typed as
            // KSerializer<AvailableVoucher>.
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
