/*
 * Holds a recommendations result, a long interaction id plus a list of OfferRecommendations, and
 * converts it to and from any kotlinx.serialization format. Encoding runs serializer.serialize,
 * which opens a structure and hands the fields to writeSelf. Decoding runs serializer.deserialize,
 * which reads elements by index, sets one bit per field it sees in a flags int, and passes that
 * int to the seen0 constructor. Fields the input lacked then fall back to Long.MIN_VALUE and an
 * empty list. Both directions share the static descriptor, whose element order (0 interactionId, 1
 * offerRecommendations) must match the indices used in writeSelf, deserialize and
 * childSerializers.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class RecommendationResponse {
   private final long interactionId;
   private final List<OfferRecommendations> offerRecommendations;
   /**
    * Singleton that lets callers get the serializer through Companion.serializer() instead of
    * referring to the nested serializer class.
    */
   public static final RecommendationResponse.Companion Companion = new RecommendationResponse.Companion((byte) 0);

   /**
    * Only the list is checked and the call throws if it is null; the id is not range-checked, so
    * any long, including negatives, is accepted.
    */
   private RecommendationResponse(long interactionId, List<OfferRecommendations> offerRecommendations) {
      Intrinsics.checkNotNullParameter(offerRecommendations, "offerRecommendations");
      this.interactionId = interactionId;
      this.offerRecommendations = offerRecommendations;
   }

   // Used by the deserializer; bits in seen0 mark which fields were present in the input.
   public RecommendationResponse(int seen0, long interactionId, List<OfferRecommendations> offerRecommendations) {
      // Example: input that holds only interactionId gives seen0 = 1, so the id is kept and the
      // list branch below falls back to the empty default.
      if ((seen0 & 1) != 0) {
         this.interactionId = interactionId;
      } else {
         this.interactionId = Long.MIN_VALUE;
      }

      if ((seen0 & 2) != 0) {
         this.offerRecommendations = offerRecommendations;
      } else {
         this.offerRecommendations = (List) EmptyList.INSTANCE;
      }

   }

   public static final void writeSelf(RecommendationResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // A field still equal to its default is left out unless the encoder asks for defaults, so a
      // default instance writes an empty structure. Reading that back rebuilds the same defaults
      // through the seen0 constructor.
      if (self.interactionId != Long.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 0)) {
         output.encodeLongElement(serialDesc, 0, self.interactionId);
      }

      // The check uses list equality, so any empty list, not only EmptyList.INSTANCE, counts as
      // the default and is skipped.
      if (!Intrinsics.areEqual(self.offerRecommendations, EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 1)) {
         output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer<>(OfferRecommendations.serializer.INSTANCE), self.offerRecommendations);
      }

   }

   private RecommendationResponse(byte unused) {
      // Builds the all-default instance, which equals what decoding an empty structure produces.
      this(Long.MIN_VALUE, (List) EmptyList.INSTANCE);
   }

   public RecommendationResponse() {
      this((byte) 0);
   }

   public String toString() {
      return "RecommendationResponse(interactionId=" + this.interactionId + ", offerRecommendations=" + this.offerRecommendations + ")";
   }

   public int hashCode() {
      long id = this.interactionId;
      // Folds the long the same way Long.hashCode does and multiplies the result by 31 before
      // adding the list hash. For example, id 4294967296 (1 << 32) folds to 1, so the result is 31
      // plus the list's hash.
      int result = (int)(id ^ id >>> 32) * 31;
      List<OfferRecommendations> recommendations = this.offerRecommendations;
      return result + (recommendations != null ? recommendations.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecommendationResponse) {
            RecommendationResponse response = (RecommendationResponse)other;
            // The id is compared by value and the list with equals, which uses the same two fields
            // that hashCode combines, so equal objects hash alike.
            if (this.interactionId == response.interactionId && Intrinsics.areEqual(this.offerRecommendations, response.offerRecommendations)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class serializer implements GeneratedSerializer<RecommendationResponse> {
      public static final RecommendationResponse.serializer INSTANCE = new serializer();
      private static final SerialDescriptor descriptor;

      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, RecommendationResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         RecommendationResponse.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      public final RecommendationResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         // These are placeholders; a decoded value reaches the object only if its flag bit gets
         // set.
         long interactionId = 0L;
         List<OfferRecommendations> offerRecommendations = null;
         int flags = 0;

         while(true) {
            int index = input.decodeElementIndex(serialDesc);
            // DECODE_DONE means the decoder has no more elements for this structure.
            if (index == CompositeDecoder.DECODE_DONE) {
               break;
            }

            switch(index) {
            case 0:
               interactionId = input.decodeLongElement(serialDesc, 0);
               flags |= 1;
               break;
            case 1:
               // The list decoded so far is passed to the decoder as the previous value for this
               // element.
               offerRecommendations = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(OfferRecommendations.serializer.INSTANCE), offerRecommendations);
               flags |= 2;
               break;
            default:
               // Any index other than 0 or 1 aborts decoding.
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(serialDesc);
         // The flags decide which decoded values are kept and which are replaced by defaults.
         return new RecommendationResponse(flags, interactionId, offerRecommendations);
      }

      public final KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final KSerializer[] childSerializers() {
         // Child serializers are listed in element-index order, so index 0 is the long and index 1
         // is the list.
         return new KSerializer[]{LongSerializer.INSTANCE, new ArrayListSerializer<>(OfferRecommendations.serializer.INSTANCE)};
      }

      private serializer() {
      }

      static {
         // Static initializers run in textual order, so INSTANCE already exists when the
         // descriptor refers to it. The element count 2 must match the number of addElement calls
         // that follow.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.RecommendationResponse", INSTANCE, 2);
         // Passing true marks the element optional, so input that lacks it still decodes and gets
         // the default.
         serialDescriptor.addElement("interactionId", true);
         serialDescriptor.addElement("offerRecommendations", true);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<RecommendationResponse> serializer() {
         return (KSerializer) RecommendationResponse.serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }
}
