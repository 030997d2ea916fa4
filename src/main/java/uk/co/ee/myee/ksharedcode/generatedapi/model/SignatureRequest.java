/*
 * Holds a signing request made of a required string and an optional partnerId, and converts it to
 * and from any kotlinx.serialization format. Encoding runs serializer.serialize and then
 * writeSelf, which leaves out fields still at their defaults ("" and null). Decoding runs
 * serializer.deserialize and then the seen0 constructor, which restores those defaults for fields
 * the input lacked. The mask constructor gives the same defaults to callers who build an instance
 * in code. The shared static descriptor fixes the element order (0 string, 1 partnerId) for all of
 * these paths.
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

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class SignatureRequest {
   private final String string;
   private final String partnerId;
   public static final SignatureRequest.Companion Companion = new SignatureRequest.Companion((byte) 0);

   /**
    * Only string is null-checked and the call throws if it is null; partnerId may be null.
    */
   private SignatureRequest(String string, String partnerId) {
      Intrinsics.checkNotNullParameter(string, "string");
      this.string = string;
      this.partnerId = partnerId;
   }

   // Used by the deserializer; bits in seen0 mark which fields were present in the input.
   public SignatureRequest(int seen0, String string, String partnerId) {
      // Example: seen0 = 2, meaning only partnerId was present, leaves string as "".
      if ((seen0 & 1) != 0) {
         this.string = string;
      } else {
         this.string = "";
      }

      if ((seen0 & 2) != 0) {
         this.partnerId = partnerId;
      } else {
         this.partnerId = null;
      }

   }

   public static final void writeSelf(SignatureRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // When the string is empty it is not written unless the encoder asks for defaults; decoding
      // then restores "" anyway, so the round trip is unchanged.
      if (!Intrinsics.areEqual(self.string, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeStringElement(serialDesc, 0, self.string);
      }

      if (!Intrinsics.areEqual(self.partnerId, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
         // partnerId is written through the nullable path, so when defaults are encoded a null
         // value is emitted as an explicit null.
         output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.partnerId);
      }

   }

   // Bits in mask select the default value for the corresponding argument.
   public SignatureRequest(String string, String partnerId, int mask) {
      // Example: mask 1 keeps the given partnerId but replaces string with "". With mask 0 both
      // values pass through, and a null string then fails the not-null check in the private
      // constructor.
      this((mask & 1) != 0 ? "" : string, (mask & 2) != 0 ? (String)null : partnerId);
   }

   public SignatureRequest() {
      // Mask 3 sets both bits, so both null arguments are replaced, giving ("", null).
      this((String)null, (String)null, 3);
   }

   public String toString() {
      return "SignatureRequest(string=" + this.string + ", partnerId=" + this.partnerId + ")";
   }

   public int hashCode() {
      String string = this.string;
      // Computes 31 times the string hash plus the partnerId hash, where a null counts as 0. For
      // example, ("", null) hashes to 0 because "".hashCode() is 0.
      int result = (string != null ? string.hashCode() : 0) * 31;
      String partnerId = this.partnerId;
      return result + (partnerId != null ? partnerId.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SignatureRequest) {
            SignatureRequest request = (SignatureRequest)other;
            // Intrinsics.areEqual treats two nulls as equal, so requests with matching strings and
            // null partnerIds compare equal.
            if (Intrinsics.areEqual(this.string, request.string) && Intrinsics.areEqual(this.partnerId, request.partnerId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class serializer implements GeneratedSerializer<SignatureRequest> {
      public static final SignatureRequest.serializer INSTANCE = new serializer();
      private static final SerialDescriptor descriptor;

      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, SignatureRequest value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         SignatureRequest.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      public final SignatureRequest deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         // These are placeholders; each is used only if its flag bit is set below.
         String string = null;
         String partnerId = null;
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
               // An explicit null in the input sets bit 2 with a null value, which gives the same
               // result as leaving the field out.
               partnerId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, partnerId);
               flags |= 2;
               break;
            default:
               // Any index other than 0 or 1 aborts decoding.
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(serialDesc);
         return new SignatureRequest(flags, string, partnerId);
      }

      public final KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final KSerializer[] childSerializers() {
         KSerializer stringSerializer = StringSerializer.INSTANCE;
         // The nullable wrapper matches the nullable encode and decode that partnerId uses at
         // index 1.
         KSerializer partnerIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         return new KSerializer[]{stringSerializer, partnerIdSerializer};
      }

      private serializer() {
      }

      static {
         // INSTANCE is assigned before this block because static initializers run in textual
         // order, so the descriptor can refer to it.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.SignatureRequest", INSTANCE, 2);
         // Passing true marks the element optional, so missing input falls back to the default
         // instead of failing.
         serialDescriptor.addElement("string", true);
         serialDescriptor.addElement("partnerId", true);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<SignatureRequest> serializer() {
         return (KSerializer) SignatureRequest.serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }
}
