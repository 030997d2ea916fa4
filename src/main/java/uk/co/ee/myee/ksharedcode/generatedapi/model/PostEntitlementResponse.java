/*
 * Holds an immutable response with one nullable field, activationUrl, and the
 * kotlinx.serialization serializer for it. serializer.serialize opens a structure, lets the static
 * cancel method write the field, and closes it. serializer.deserialize reads index 0 whenever it
 * appears, records its presence in bit 0 of a mask and hands both to the mask constructor. A
 * missing URL and an explicit null both end as null, which is also what the no-argument
 * constructor gives.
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
public final class PostEntitlementResponse {
  public static final Companion Companion = new Companion((byte) 0);
  /**
   * Nullable with null as its default; no constructor checks it for null.
   */
  private final String activationUrl;

  @Override
  public final boolean equals(java.lang.Object other) {
    if (this != other) {
      if (!(other instanceof PostEntitlementResponse)) {
        return false;
      }
      PostEntitlementResponse postEntitlementResponse = (PostEntitlementResponse)other;
      // Two responses are equal when activationUrl passes Intrinsics.areEqual, and hashCode uses the same
      // single field.
      if (!Intrinsics.areEqual((java.lang.Object)this.activationUrl, (java.lang.Object)postEntitlementResponse.activationUrl)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String string = this.activationUrl;
    // A null URL hashes to 0, so a default response has hash 0.
    int n = string != null ? ((java.lang.Object)string).hashCode() : 0;
    return n;
  }

  @Override
  public final String toString() {
    return "PostEntitlementResponse(activationUrl=" + this.activationUrl + ")";
  }

  /**
   * Accepts null without any check, since activationUrl is nullable.
   */
  private PostEntitlementResponse(String string) {
    this.activationUrl = string;
  }

  /**
   * Backs the public no-argument constructor: activationUrl becomes null, the same value the mask
   * constructor gives when bit 0 is unset.
   */
  private PostEntitlementResponse(byte b) {
    this((String)null);
  }

  /**
   * serialize calls this between beginStructure and endStructure to write the single element at
   * index 0.
   */
  public static final void cancel(PostEntitlementResponse postEntitlementResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
    Intrinsics.checkNotNullParameter((java.lang.Object)postEntitlementResponse, "self");
    Intrinsics.checkNotNullParameter((java.lang.Object)compositeEncoder, "output");
    Intrinsics.checkNotNullParameter((java.lang.Object)serialDescriptor, "serialDesc");
    // activationUrl is written unless Intrinsics.areEqual matches it to null and compositeEncoder.shouldEncodeElementDefault
    // returns false. A null URL is therefore left out unless that call returns true.
    if (!Intrinsics.areEqual((java.lang.Object)postEntitlementResponse.activationUrl, (java.lang.Object)null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer)StringSerializer.INSTANCE, postEntitlementResponse.activationUrl);
    }
  }

  // Bit 0 of the mask tells whether activationUrl was present in the decoded input.
  public PostEntitlementResponse(int n, String string) {
    // Mask 1 keeps the decoded string, which may itself be null; mask 0 gives null, so absent and
    // null inputs produce equal objects.
    if ((n & 1) != 0) {
      this.activationUrl = string;
    } else {
      this.activationUrl = null;
    }
  }

  public PostEntitlementResponse() {
    this((byte) 0);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }

    public final KSerializer<PostEntitlementResponse> serializer() {
      return (KSerializer)serializer.INSTANCE;
    }
  }

  public static final class serializer
  implements GeneratedSerializer<PostEntitlementResponse> {
    public static final serializer INSTANCE = new serializer();
    private static final SerialDescriptor descriptor;

    private serializer() {
    }

    static {
      // One element under the full class name; the true argument marks it optional, so input
      // without the key decodes with mask 0.
      PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PostEntitlementResponse", (GeneratedSerializer)INSTANCE, 1);
      generatedSerialDescriptor.addElement("activationUrl", true);
      descriptor = generatedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, PostEntitlementResponse postEntitlementResponse) {
      Intrinsics.checkNotNullParameter((java.lang.Object)encoder, "encoder");
      Intrinsics.checkNotNullParameter((java.lang.Object)postEntitlementResponse, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      PostEntitlementResponse.cancel(postEntitlementResponse, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final PostEntitlementResponse deserialize(Decoder decoder) {
      int n;
      int n2;
      Intrinsics.checkNotNullParameter((java.lang.Object)decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // object2 holds the decoded URL and n3 the presence mask; both stay null and 0 when no
      // element arrives.
      Object object2 = null;
      int n3 = 0;
      // DECODE_DONE ends the loop. Index 0 is the only accepted element, and anything else throws
      // UnknownFieldException.
      while ((n2 = compositeDecoder.decodeElementIndex(serialDescriptor)) != CompositeDecoder.DECODE_DONE) {
        if (n2 != 0) {
          throw new UnknownFieldException(n2);
        }
        object2 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer)StringSerializer.INSTANCE, object2);
        // A repeated index sets bit 0 again, leaving the mask at 1, and object2 takes the later
        // value.
        n3 = n = n3 | 1;
      }
      compositeDecoder.endStructure(serialDescriptor);
      int n4 = n3;
      // The mask decides whether the decoded value or the null default is stored.
      return new PostEntitlementResponse(n4, (String)object2);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so the empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      // The single entry is the nullable String serializer, in step with the nullable encode and
      // decode calls for index 0.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      // Returns the one descriptor built in the static block.
      return descriptor;
    }
  }
}
