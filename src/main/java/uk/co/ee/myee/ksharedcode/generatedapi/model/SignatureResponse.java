/*
 * Holds a signing result: an echoed string and a signature, both non-null and both defaulting to
 * "". It converts to and from any kotlinx.serialization format. serializer.serialize opens a
 * structure and calls writeSelf, which drops empty-string fields unless the encoder asks for
 * defaults. serializer.deserialize collects elements by index with one bit per seen field and
 * hands them to the seen0 constructor, which fills "" for the rest. The static descriptor,
 * childSerializers and both paths rely on element 0 being string and element 1 being signature.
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
public final class SignatureResponse {
   /**
    * The fields are public and final, so callers read them directly and they cannot change after
    * construction.
    */
   public final String string;
   public final String signature;
   public static final SignatureResponse.Companion Companion = new SignatureResponse.Companion((byte) 0);

   /**
    * Both values are null-checked and the call throws on either null.
    */
   private SignatureResponse(String string, String signature) {
      Intrinsics.checkNotNullParameter(string, "string");
      Intrinsics.checkNotNullParameter(signature, "signature");
      this.string = string;
      this.signature = signature;
   }

   // Used by the deserializer; bits in seen0 mark which fields were present in the input.
   public SignatureResponse(int seen0, String string, String signature) {
      // Example: seen0 = 1, meaning only string was present, leaves signature as "".
      if ((seen0 & 1) != 0) {
         this.string = string;
      } else {
         this.string = "";
      }

      if ((seen0 & 2) != 0) {
         this.signature = signature;
      } else {
         this.signature = "";
      }

   }

   public static final void writeSelf(SignatureResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Example: ("", "abc") encodes only the signature unless the encoder asks for defaults.
      if (!Intrinsics.areEqual(self.string, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeStringElement(serialDesc, 0, self.string);
      }

      if (!Intrinsics.areEqual(self.signature, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
         output.encodeStringElement(serialDesc, 1, self.signature);
      }

   }

   private SignatureResponse(byte unused) {
      // Builds the default ("", "") instance, which equals what decoding an empty structure
      // yields.
      this("", "");
   }

   public SignatureResponse() {
      this((byte) 0);
   }

   public String toString() {
      return "SignatureResponse(string=" + this.string + ", signature=" + this.signature + ")";
   }

   public int hashCode() {
      String string = this.string;
      // Computes 31 times the string hash plus the signature hash. For example, ("", "") hashes to
      // 0 because "".hashCode() is 0.
      int result = (string != null ? string.hashCode() : 0) * 31;
      String signature = this.signature;
      return result + (signature != null ? signature.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SignatureResponse) {
            SignatureResponse response = (SignatureResponse)other;
            // Both strings are compared by content, matching the fields that hashCode combines.
            if (Intrinsics.areEqual(this.string, response.string) && Intrinsics.areEqual(this.signature, response.signature)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class serializer implements GeneratedSerializer<SignatureResponse> {
      public static final SignatureResponse.serializer INSTANCE = new serializer();
      private static final SerialDescriptor descriptor;

      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, SignatureResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         SignatureResponse.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      public final SignatureResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         // These are placeholders; the seen0 constructor uses each one only if its bit is set.
         String string = null;
         String signature = null;
         int flags = 0;

         while(true) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == CompositeDecoder.DECODE_DONE) {
               break;
            }

            switch(index) {
            case 0:
               string = input.decodeStringElement(serialDesc, 0);
               flags |= 1;
               break;
            case 1:
               // The signature is decoded as a non-nullable string, the same way as element 0.
               signature = input.decodeStringElement(serialDesc, 1);
               flags |= 2;
               break;
            default:
               // Any index other than 0 or 1 aborts decoding.
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(serialDesc);
         // The flags tell the constructor which of the two strings came from the input.
         return new SignatureResponse(flags, string, signature);
      }

      public final KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final KSerializer[] childSerializers() {
         KSerializer stringSerializer = StringSerializer.INSTANCE;
         // Both children use the plain string serializer, in element-index order.
         KSerializer signatureSerializer = StringSerializer.INSTANCE;
         return new KSerializer[]{stringSerializer, signatureSerializer};
      }

      private serializer() {
      }

      static {
         // INSTANCE exists before this block because static initializers run in textual order; the
         // count 2 must match the two addElement calls.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.SignatureResponse", INSTANCE, 2);
         // Passing true marks the element optional, so input that lacks it decodes with "" instead
         // of failing.
         serialDescriptor.addElement("string", true);
         serialDescriptor.addElement("signature", true);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<SignatureResponse> serializer() {
         return (KSerializer) SignatureResponse.serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }
}
