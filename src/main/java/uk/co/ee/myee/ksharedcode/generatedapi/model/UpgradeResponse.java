/*
 * Holds one response of four values (a long interactionId, two nullable strings msisdn and
 * sourceTransactionId, and a nullable list of UpgradeNextBestAction) and converts it to and from
 * any kotlinx.serialization format. The nested serializer singleton owns a four-element
 * descriptor. Its serialize opens a structure and hands the fields to writeSelf. Its deserialize
 * reads elements in whatever order the decoder yields them, records each one in a bit mask, and
 * passes the mask to the five-argument constructor, which gives every absent field its default:
 * Long.MIN_VALUE for interactionId and null for the rest.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class UpgradeResponse {
   private final List<UpgradeNextBestAction> nextBestActions;
   private final long interactionId;
   private final String msisdn;
   private final String sourceTransactionId;
   /**
    * Static entry point whose serializer() returns the shared serializer.INSTANCE, so callers
    * never build their own serializer.
    */
   public static final UpgradeResponse.Companion Companion = new UpgradeResponse.Companion((byte) 0);

   /**
    * Writes elements 0 to 3 in descriptor order. Each element is skipped when it still holds its
    * default and shouldEncodeElementDefault returns false, so a default response can encode as an
    * empty structure. The caller must have begun the structure and must end it afterwards, as
    * serializer.serialize does.
    */
   public static final void writeSelf(UpgradeResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Long.MIN_VALUE is the default here, so an interactionId of exactly that value is left out
      // just as if it had never been set.
      if (self.interactionId != Long.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeLongElement(serialDesc, 0, self.interactionId);
      }

      if (self.msisdn != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
         output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.msisdn);
      }

      if (self.sourceTransactionId != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
         output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.sourceTransactionId);
      }

      if (self.nextBestActions != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
         // The element serializer wrapped here must match the one used in deserialize and
         // childSerializers, or a list written by this code cannot be read back.
         output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer((KSerializer)UpgradeNextBestAction.serializer.INSTANCE), self.nextBestActions);
      }

   }

   public final String toString() {
      return "UpgradeResponse(interactionId=" + this.interactionId + ", msisdn=" + this.msisdn + ", sourceTransactionId=" + this.sourceTransactionId + ", nextBestActions=" + this.nextBestActions + ")";
   }

   /**
    * Folds the long into an int by XORing its high and low 32 bits, then mixes in the three
    * reference fields with the usual multiply-by-31 step, counting null as 0. Example:
    * interactionId 1 with all else null gives 1, then 31, 961, and finally 29791.
    */
   public final int hashCode() {
      long id = this.interactionId;
      int result = (int)(id ^ id >>> 32);
      result = result * 31 + (this.msisdn != null ? this.msisdn.hashCode() : 0);
      result = result * 31 + (this.sourceTransactionId != null ? this.sourceTransactionId.hashCode() : 0);
      result = result * 31 + (this.nextBestActions != null ? this.nextBestActions.hashCode() : 0);
      return result;
   }

   /**
    * The other object must be an UpgradeResponse whose interactionId matches and whose other three
    * fields are equal by Intrinsics.areEqual, which treats two nulls as equal. These are the same
    * fields hashCode reads, so equal objects hash alike.
    */
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpgradeResponse) {
            UpgradeResponse response = (UpgradeResponse)other;
            if (this.interactionId != response.interactionId || !Intrinsics.areEqual(this.msisdn, response.msisdn) || !Intrinsics.areEqual(this.sourceTransactionId, response.sourceTransactionId) || !Intrinsics.areEqual(this.nextBestActions, response.nextBestActions)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Private, and reached only through the byte constructor below, which passes the default for
    * every field.
    */
   private UpgradeResponse(long interactionId, String msisdn, String sourceTransactionId, List<UpgradeNextBestAction> nextBestActions) {
      this.interactionId = Long.MIN_VALUE;
      this.msisdn = msisdn;
      this.sourceTransactionId = sourceTransactionId;
      this.nextBestActions = nextBestActions;
   }

   private UpgradeResponse(byte unused) {
      this(Long.MIN_VALUE, (String)null, (String)null, (List<UpgradeNextBestAction>)null);
   }

   /**
    * Yields an all-default response that writeSelf encodes as an empty structure unless the
    * encoder asks for defaults.
    */
   public UpgradeResponse() {
      this((byte) 0);
   }

   // Used by the serializer; each bit in seen marks a field that was present in the input.
   public UpgradeResponse(int seen, long interactionId, String msisdn, String sourceTransactionId, List<UpgradeNextBestAction> nextBestActions) {
      // Bits 1, 2, 4 and 8 stand for elements 0 to 3. With bit 1 clear, the long passed in (0 from
      // deserialize's local) is dropped and Long.MIN_VALUE stored, so a missing field and the
      // default agree.
      if ((seen & 1) != 0) {
         this.interactionId = interactionId;
      } else {
         this.interactionId = Long.MIN_VALUE;
      }

      if ((seen & 2) != 0) {
         this.msisdn = msisdn;
      } else {
         this.msisdn = null;
      }

      if ((seen & 4) != 0) {
         this.sourceTransactionId = sourceTransactionId;
      } else {
         this.sourceTransactionId = null;
      }

      if ((seen & 8) != 0) {
         this.nextBestActions = nextBestActions;
      } else {
         this.nextBestActions = null;
      }

   }

   /**
    * Stateless singleton. Its static block builds the descriptor once when the class loads, and
    * every method reads that one descriptor.
    */
   public static final class serializer implements GeneratedSerializer<UpgradeResponse> {
      private static final SerialDescriptor descriptor;
      public static final UpgradeResponse.serializer INSTANCE;

      private serializer() {
      }

      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Brackets writeSelf between beginStructure and endStructure. Skipping endStructure would
       * leave the output format's structure unclosed.
       */
      public final void serialize(Encoder encoder, UpgradeResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         UpgradeResponse.writeSelf(value, output, desc);
         output.endStructure(desc);
      }

      /**
       * Loops until the decoder reports DECODE_DONE and builds the object only then. Example:
       * input holding only msisdn leaves seen at 2, so the constructor keeps msisdn and sets
       * interactionId to Long.MIN_VALUE even though the local is still 0. An index outside 0 to 3
       * throws UnknownFieldException. A repeated key sets its bit again and the later read
       * replaces the local, with the earlier value passed in as previousValue.
       */
      public final UpgradeResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         Object msisdn = null;
         Object sourceTransactionId = null;
         Object nextBestActions = null;
         int seen = 0;
         long interactionId = 0L;

         while(true) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               input.endStructure(desc);
               return new UpgradeResponse(seen, interactionId, (String)msisdn, (String)sourceTransactionId, (List)nextBestActions);
            case 0:
               interactionId = input.decodeLongElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               msisdn = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, msisdn);
               seen |= 2;
               break;
            case 2:
               sourceTransactionId = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, sourceTransactionId);
               seen |= 4;
               break;
            case 3:
               nextBestActions = input.decodeNullableSerializableElement(desc, 3, new ArrayListSerializer((KSerializer)UpgradeNextBestAction.serializer.INSTANCE), nextBestActions);
               seen |= 8;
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
       * Order must follow descriptor indices 0 to 3. The strings and the list are wrapped nullable
       * to match the nullable reads and writes.
       */
      public final KSerializer<?>[] childSerializers() {
         return new KSerializer[]{(KSerializer)LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)(new ArrayListSerializer((KSerializer)UpgradeNextBestAction.serializer.INSTANCE)))};
      }

      static {
         UpgradeResponse.serializer instance = new UpgradeResponse.serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name, with four elements. The true flag
         // marks every element optional, which is why deserialize accepts input that lacks any of
         // them.
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.UpgradeResponse", (GeneratedSerializer)instance, 4);
         desc.addElement("interactionId", true);
         desc.addElement("msisdn", true);
         desc.addElement("sourceTransactionId", true);
         desc.addElement("nextBestActions", true);
         descriptor = (SerialDescriptor)desc;
      }
   }

   /**
    * Holds only the serializer() accessor. The byte constructor exists so the static field above
    * can create the single instance.
    */
   public static final class Companion {
      public final KSerializer<UpgradeResponse> serializer() {
         return (KSerializer)UpgradeResponse.serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }
}
