/*
 * Represents a voucher as eight strings and converts it to and from any kotlinx.serialization
 * format. The nested serializer singleton owns an eight-element descriptor. Its serialize
 * delegates field output to writeSelf. Its deserialize reads elements in any order, flags each one
 * seen in an eight-bit mask, and hands the mask to the nine-argument constructor, which puts the
 * empty string in every unflagged field. Seven fields are public and giftCardUrl is private, yet
 * all eight take part in encoding, toString, equals and hashCode.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class Voucher {
   public final String partner;
   public final String brand;
   public final String voucherId;
   public final String faceValueGbp;
   public final String expirationDate;
   public final String voucherUrl;
   public final String logoUrl;
   private final String giftCardUrl;
   /**
    * Static entry point whose serializer() returns the shared serializer.INSTANCE.
    */
   public static final Voucher.Companion Companion = new Voucher.Companion((byte) 0);

   /**
    * Writes elements 0 to 7 in descriptor order, partner first and giftCardUrl last. A field equal
    * to the empty-string default is skipped unless shouldEncodeElementDefault returns true for its
    * index. Example: a Voucher with only brand set, under an encoder that declines defaults,
    * writes element 1 alone. The caller begins and ends the structure around this call.
    */
   public static final void writeSelf(Voucher self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      if (!Intrinsics.areEqual(self.partner, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeStringElement(serialDesc, 0, self.partner);
      }

      if (!Intrinsics.areEqual(self.brand, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
         output.encodeStringElement(serialDesc, 1, self.brand);
      }

      if (!Intrinsics.areEqual(self.voucherId, "") || output.shouldEncodeElementDefault(serialDesc, 2)) {
         output.encodeStringElement(serialDesc, 2, self.voucherId);
      }

      if (!Intrinsics.areEqual(self.faceValueGbp, "") || output.shouldEncodeElementDefault(serialDesc, 3)) {
         output.encodeStringElement(serialDesc, 3, self.faceValueGbp);
      }

      if (!Intrinsics.areEqual(self.expirationDate, "") || output.shouldEncodeElementDefault(serialDesc, 4)) {
         output.encodeStringElement(serialDesc, 4, self.expirationDate);
      }

      if (!Intrinsics.areEqual(self.voucherUrl, "") || output.shouldEncodeElementDefault(serialDesc, 5)) {
         output.encodeStringElement(serialDesc, 5, self.voucherUrl);
      }

      if (!Intrinsics.areEqual(self.logoUrl, "") || output.shouldEncodeElementDefault(serialDesc, 6)) {
         output.encodeStringElement(serialDesc, 6, self.logoUrl);
      }

      if (!Intrinsics.areEqual(self.giftCardUrl, "") || output.shouldEncodeElementDefault(serialDesc, 7)) {
         output.encodeStringElement(serialDesc, 7, self.giftCardUrl);
      }

   }

   /**
    * Lists all eight fields, giftCardUrl included even though it is private.
    */
   public final String toString() {
      return "Voucher(partner=" + this.partner + ", brand=" + this.brand + ", voucherId=" + this.voucherId + ", faceValueGbp=" + this.faceValueGbp + ", expirationDate=" + this.expirationDate + ", voucherUrl=" + this.voucherUrl + ", logoUrl=" + this.logoUrl + ", giftCardUrl=" + this.giftCardUrl + ")";
   }

   /**
    * Starts from partner's hash and, for each later field in declaration order, multiplies by 31
    * and adds that field's hash, counting null as 0. It reads the same eight fields as equals.
    */
   public final int hashCode() {
      int result = this.partner != null ? this.partner.hashCode() : 0;
      result = result * 31 + (this.brand != null ? this.brand.hashCode() : 0);
      result = result * 31 + (this.voucherId != null ? this.voucherId.hashCode() : 0);
      result = result * 31 + (this.faceValueGbp != null ? this.faceValueGbp.hashCode() : 0);
      result = result * 31 + (this.expirationDate != null ? this.expirationDate.hashCode() : 0);
      result = result * 31 + (this.voucherUrl != null ? this.voucherUrl.hashCode() : 0);
      result = result * 31 + (this.logoUrl != null ? this.logoUrl.hashCode() : 0);
      result = result * 31 + (this.giftCardUrl != null ? this.giftCardUrl.hashCode() : 0);
      return result;
   }

   /**
    * The other object must be a Voucher, and each of the eight fields must match by
    * Intrinsics.areEqual, so two Vouchers that differ only in giftCardUrl are unequal.
    */
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Voucher) {
            Voucher voucher = (Voucher)other;
            if (!Intrinsics.areEqual(this.partner, voucher.partner) || !Intrinsics.areEqual(this.brand, voucher.brand) || !Intrinsics.areEqual(this.voucherId, voucher.voucherId) || !Intrinsics.areEqual(this.faceValueGbp, voucher.faceValueGbp) || !Intrinsics.areEqual(this.expirationDate, voucher.expirationDate) || !Intrinsics.areEqual(this.voucherUrl, voucher.voucherUrl) || !Intrinsics.areEqual(this.logoUrl, voucher.logoUrl) || !Intrinsics.areEqual(this.giftCardUrl, voucher.giftCardUrl)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Each argument is checked before any field is assigned, so a null makes construction fail with
    * an exception instead of storing it.
    */
   private Voucher(String partner, String brand, String voucherId, String faceValueGbp, String expirationDate, String voucherUrl, String logoUrl, String giftCardUrl) {
      Intrinsics.checkNotNullParameter(partner, "partner");
      Intrinsics.checkNotNullParameter(brand, "brand");
      Intrinsics.checkNotNullParameter(voucherId, "voucherId");
      Intrinsics.checkNotNullParameter(faceValueGbp, "faceValueGbp");
      Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
      Intrinsics.checkNotNullParameter(voucherUrl, "voucherUrl");
      Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
      Intrinsics.checkNotNullParameter(giftCardUrl, "giftCardUrl");
      this.partner = partner;
      this.brand = brand;
      this.voucherId = voucherId;
      this.faceValueGbp = faceValueGbp;
      this.expirationDate = expirationDate;
      this.voucherUrl = voucherUrl;
      this.logoUrl = logoUrl;
      this.giftCardUrl = giftCardUrl;
   }

   private Voucher(byte unused) {
      this("", "", "", "", "", "", "", "");
   }

   /**
    * Yields a Voucher whose eight fields all hold the empty string, the same defaults writeSelf
    * skips and deserialize fills in.
    */
   public Voucher() {
      this((byte) 0);
   }

   // Used by the serializer; each bit in seen marks a field that was present in the input.
   public Voucher(int seen, String partner, String brand, String voucherId, String faceValueGbp, String expirationDate, String voucherUrl, String logoUrl, String giftCardUrl) {
      // Bits 1, 2, 4, 8, 16, 32, 64 and 128 stand for elements 0 to 7. Example: seen 33 (32 + 1)
      // keeps the partner and voucherUrl arguments and sets the other six fields to the empty
      // string. No argument is checked here, so the caller must pass a non-null value for each set
      // bit.
      if ((seen & 1) != 0) {
         this.partner = partner;
      } else {
         this.partner = "";
      }

      if ((seen & 2) != 0) {
         this.brand = brand;
      } else {
         this.brand = "";
      }

      if ((seen & 4) != 0) {
         this.voucherId = voucherId;
      } else {
         this.voucherId = "";
      }

      if ((seen & 8) != 0) {
         this.faceValueGbp = faceValueGbp;
      } else {
         this.faceValueGbp = "";
      }

      if ((seen & 16) != 0) {
         this.expirationDate = expirationDate;
      } else {
         this.expirationDate = "";
      }

      if ((seen & 32) != 0) {
         this.voucherUrl = voucherUrl;
      } else {
         this.voucherUrl = "";
      }

      if ((seen & 64) != 0) {
         this.logoUrl = logoUrl;
      } else {
         this.logoUrl = "";
      }

      if ((seen & 128) != 0) {
         this.giftCardUrl = giftCardUrl;
      } else {
         this.giftCardUrl = "";
      }

   }

   /**
    * Stateless singleton whose static block builds the one descriptor used by every method.
    */
   public static final class serializer implements GeneratedSerializer<Voucher> {
      private static final SerialDescriptor descriptor;
      public static final Voucher.serializer INSTANCE;

      private serializer() {
      }

      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Brackets writeSelf between beginStructure and endStructure on the encoder.
       */
      public final void serialize(Encoder encoder, Voucher value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         Voucher.writeSelf(value, output, desc);
         output.endStructure(desc);
      }

      /**
       * Locals start null but are passed on only when their bit is set, and decodeStringElement
       * supplies the value each time a bit is set. The loop ends only at DECODE_DONE, after
       * endStructure. An index outside 0 to 7 throws UnknownFieldException. A repeated key
       * overwrites its local, so the last occurrence wins.
       */
      public final Voucher deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);

         String partner = null;
         String brand = null;
         String voucherId = null;
         String faceValueGbp = null;
         String expirationDate = null;
         String voucherUrl = null;
         String logoUrl = null;
         String giftCardUrl = null;
         int seen = 0;

         while(true) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               input.endStructure(desc);
               return new Voucher(seen, partner, brand, voucherId, faceValueGbp, expirationDate, voucherUrl, logoUrl, giftCardUrl);
            case 0:
               partner = input.decodeStringElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               brand = input.decodeStringElement(desc, 1);
               seen |= 2;
               break;
            case 2:
               voucherId = input.decodeStringElement(desc, 2);
               seen |= 4;
               break;
            case 3:
               faceValueGbp = input.decodeStringElement(desc, 3);
               seen |= 8;
               break;
            case 4:
               expirationDate = input.decodeStringElement(desc, 4);
               seen |= 16;
               break;
            case 5:
               voucherUrl = input.decodeStringElement(desc, 5);
               seen |= 32;
               break;
            case 6:
               logoUrl = input.decodeStringElement(desc, 6);
               seen |= 64;
               break;
            case 7:
               giftCardUrl = input.decodeStringElement(desc, 7);
               seen |= 128;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      public final KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      /**
       * Eight plain, non-nullable string serializers in descriptor order. This matches the
       * decodeStringElement and encodeStringElement calls, which never handle null.
       */
      public final KSerializer<?>[] childSerializers() {
         return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
      }

      static {
         Voucher.serializer instance = new Voucher.serializer();
         INSTANCE = instance;
         // Eight elements, each added with the optional flag true, so input may omit any of them
         // and the constructor fills in the default.
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Voucher", (GeneratedSerializer)instance, 8);
         desc.addElement("partner", true);
         desc.addElement("brand", true);
         desc.addElement("voucherId", true);
         desc.addElement("faceValueGbp", true);
         desc.addElement("expirationDate", true);
         desc.addElement("voucherUrl", true);
         desc.addElement("logoUrl", true);
         desc.addElement("giftCardUrl", true);
         descriptor = (SerialDescriptor)desc;
      }
   }

   /**
    * Holds only the serializer() accessor. Its byte constructor lets the static Companion field
    * create the single instance.
    */
   public static final class Companion {
      public final KSerializer<Voucher> serializer() {
         return (KSerializer)Voucher.serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }
}
