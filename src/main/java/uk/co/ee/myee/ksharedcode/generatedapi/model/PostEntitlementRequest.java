/*
 * Holds an immutable four-field request and the kotlinx.serialization serializer that writes and
 * reads it. On encode, serializer.serialize opens a structure and hands the object to the static
 * Cancellable method, which writes each field unless it is still at its default, then closes the
 * structure. On decode, serializer.deserialize reads element indices in any order and keeps the
 * values plus a bit mask of which ones arrived. It passes both to the mask constructor, which
 * fills absent fields with the same defaults the no-argument constructor uses. Those defaults ("",
 * "", new ProductDetailsObject((byte) 0), null) appear in three places and must stay in step.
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
public final class PostEntitlementRequest {
  /**
   * Static holder whose serializer() returns the shared serializer.INSTANCE; its byte constructor
   * just delegates to the private one.
   */
  public static final Companion Companion = new Companion((byte) 0);
  /**
   * brand and salesChannel both default to "" and are written with encodeStringElement, so neither
   * is wrapped as nullable in childSerializers.
   */
  private final String brand;
  private final String salesChannel;
  /**
   * Defaults to a fresh ProductDetailsObject((byte) 0); Cancellable compares it against a new
   * instance, so whether it counts as default depends on ProductDetailsObject's equals.
   */
  private final ProductDetailsObject productDetails;
  /**
   * The only nullable field; null is its default, so a null btId is left out on encode unless the
   * encoder asks for defaults.
   */
  private final String btId;

  @Override
  public final boolean equals(java.lang.Object other) {
    // The same instance is equal without comparing fields. Otherwise all four fields must pass
    // Intrinsics.areEqual, so equals covers the same fields as hashCode.
    if (this != other) {
      if (!(other instanceof PostEntitlementRequest)) {
        return false;
      }
      PostEntitlementRequest postEntitlementRequest = (PostEntitlementRequest)other;
      if (!Intrinsics.areEqual((java.lang.Object)this.brand, (java.lang.Object)postEntitlementRequest.brand) || !Intrinsics.areEqual((java.lang.Object)this.salesChannel, (java.lang.Object)postEntitlementRequest.salesChannel) || !Intrinsics.areEqual(this.productDetails, postEntitlementRequest.productDetails) || !Intrinsics.areEqual((java.lang.Object)this.btId, (java.lang.Object)postEntitlementRequest.btId)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String string = this.brand;
    // n starts at 0 and is only overwritten when btId is non-null, so a null btId adds nothing to
    // the last term, as with the other null fields.
    int n = 0;
    int n2 = string != null ? ((java.lang.Object)string).hashCode() : 0;
    String string2 = this.salesChannel;
    int n3 = string2 != null ? ((java.lang.Object)string2).hashCode() : 0;
    ProductDetailsObject productDetailsObject = this.productDetails;
    int n4 = productDetailsObject != null ? ((java.lang.Object)productDetailsObject).hashCode() : 0;
    String string3 = this.btId;
    if (string3 != null) {
      n = ((java.lang.Object)string3).hashCode();
    }
    // Folds with multiplier 31: with field hashes a, b, c, d the result is a*29791 + b*961 + c*31
    // + d, wrapping on int overflow. For example a=1, b=2, c=3, d=0 gives 29791 + 1922 + 93 =
    // 31806.
    return ((n2 * 31 + n3) * 31 + n4) * 31 + n;
  }

  @Override
  public final String toString() {
    // A null btId prints as null, and productDetails appears through its own toString.
    return "PostEntitlementRequest(brand=" + this.brand + ", salesChannel=" + this.salesChannel + ", productDetails=" + this.productDetails + ", btId=" + this.btId + ")";
  }

  /**
   * btId is the only argument not passed to Intrinsics.checkNotNullParameter, and it is the one field whose default is
   * null.
   */
  private PostEntitlementRequest(String string, String string2, ProductDetailsObject productDetailsObject, String string3) {
    Intrinsics.checkNotNullParameter((java.lang.Object)string, "brand");
    Intrinsics.checkNotNullParameter((java.lang.Object)string2, "salesChannel");
    Intrinsics.checkNotNullParameter((java.lang.Object)productDetailsObject, "productDetails");
    this.brand = string;
    this.salesChannel = string2;
    this.productDetails = productDetailsObject;
    this.btId = string3;
  }

  // Each bit of the mask tells whether the matching field was present in the decoded input.
  public PostEntitlementRequest(int n, String string, String string2, ProductDetailsObject productDetailsObject, String string3) {
    // Bits 1, 2, 4 and 8 map to fields 0 to 3. An unset bit gives the same default as the
    // no-argument constructor, and no Intrinsics.checkNotNullParameter check runs on this path.
    if ((n & 1) != 0) {
      this.brand = string;
    } else {
      this.brand = "";
    }
    if ((n & 2) != 0) {
      this.salesChannel = string2;
    } else {
      this.salesChannel = "";
    }
    if ((n & 4) != 0) {
      this.productDetails = productDetailsObject;
    } else {
      this.productDetails = new ProductDetailsObject((byte) 0);
    }
    if ((n & 8) != 0) {
      this.btId = string3;
      return;
    }
    this.btId = null;
  }

  /**
   * Writes fields under descriptor indices 0 to 3. A field is skipped only when Intrinsics.areEqual matches it
   * to its default and compositeEncoder.shouldEncodeElementDefault returns false, so omitted
   * fields are rebuilt from defaults on decode.
   */
  public static final void Cancellable(PostEntitlementRequest postEntitlementRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
    Intrinsics.checkNotNullParameter((java.lang.Object)postEntitlementRequest, "self");
    Intrinsics.checkNotNullParameter((java.lang.Object)compositeEncoder, "output");
    Intrinsics.checkNotNullParameter((java.lang.Object)serialDescriptor, "serialDesc");
    String string = "";
    if (!Intrinsics.areEqual((java.lang.Object)postEntitlementRequest.brand, (java.lang.Object)string) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
      compositeEncoder.encodeStringElement(serialDescriptor, 0, postEntitlementRequest.brand);
    }
    if (!Intrinsics.areEqual((java.lang.Object)postEntitlementRequest.salesChannel, (java.lang.Object)string) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
      compositeEncoder.encodeStringElement(serialDescriptor, 1, postEntitlementRequest.salesChannel);
    }
    if (!Intrinsics.areEqual(postEntitlementRequest.productDetails, new ProductDetailsObject((byte) 0)) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
      compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer)ProductDetailsObject.serializer.INSTANCE, postEntitlementRequest.productDetails);
    }
    if (!Intrinsics.areEqual((java.lang.Object)postEntitlementRequest.btId, (java.lang.Object)null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)StringSerializer.INSTANCE, postEntitlementRequest.btId);
    }
  }

  private PostEntitlementRequest(byte b) {
    // The same defaults are used by the mask constructor and compared in Cancellable; changing one
    // place alone would make a decoded object with missing fields differ from a new one, or make
    // default values get written out.
    this("", "", new ProductDetailsObject((byte) 0), (String)null);
  }

  /**
   * Builds an instance with every field at its default and btId null.
   */
  public PostEntitlementRequest() {
    this((byte) 0);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }

    public final KSerializer<PostEntitlementRequest> serializer() {
      return (KSerializer)serializer.INSTANCE;
    }
  }

  public static final class serializer
  implements GeneratedSerializer<PostEntitlementRequest> {
    public static final serializer INSTANCE = new serializer();
    private static final SerialDescriptor descriptor;

    private serializer() {
    }

    static {
      // The serial name is the full class name and the element count is 4; the order of the
      // addElement calls fixes indices 0 to 3 used by Cancellable, deserialize and
      // childSerializers.
      PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.PostEntitlementRequest", (GeneratedSerializer)INSTANCE, 4);
      // The true argument marks the element optional, so input missing any of the four keys still
      // decodes, with defaults taken from the mask constructor.
      generatedSerialDescriptor.addElement("brand", true);
      generatedSerialDescriptor.addElement("salesChannel", true);
      generatedSerialDescriptor.addElement("productDetails", true);
      generatedSerialDescriptor.addElement("btId", true);
      descriptor = generatedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, PostEntitlementRequest postEntitlementRequest) {
      Intrinsics.checkNotNullParameter((java.lang.Object)encoder, "encoder");
      Intrinsics.checkNotNullParameter((java.lang.Object)postEntitlementRequest, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      // Cancellable must run between beginStructure and endStructure, since it writes its elements
      // into the open structure.
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      PostEntitlementRequest.Cancellable(postEntitlementRequest, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final PostEntitlementRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter((java.lang.Object)decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // n2 holds the running presence mask and n the value just computed; each case ORs one bit
      // into n2, and the assignment after the switch stores it back. For input holding only brand
      // and btId the mask ends as 1 | 8 = 9, so salesChannel becomes "" and productDetails a new
      // default object.
      int n = 0;
      int n2 = 0;
      String string = null;
      String string2 = null;
      Object object = null;
      Object object2 = null;
      while (true) {
        int n3;
        // DECODE_DONE ends the loop. Any index other than 0 to 3 throws UnknownFieldException.
        if ((n3 = compositeDecoder.decodeElementIndex(serialDescriptor)) != CompositeDecoder.DECODE_DONE) {
          switch (n3) {
            default: {
              throw new UnknownFieldException(n3);
            }
            case 3: {
              // The earlier value is passed back as the previous value; a repeated index sets the
              // same bit again, and the variable takes the later decode.
              object2 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)StringSerializer.INSTANCE, object2);
              n = n2 | 8;
              break;
            }
            case 2: {
              object = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer)ProductDetailsObject.serializer.INSTANCE, object);
              n = n2 | 4;
              break;
            }
            case 1: {
              string2 = compositeDecoder.decodeStringElement(serialDescriptor, 1);
              n = n2 | 2;
              break;
            }
            case 0: {
              string = compositeDecoder.decodeStringElement(serialDescriptor, 0);
              n = n2 | 1;
              break;
            }
          }
          n2 = n;
          continue;
        }
        break;
      }
      // Reached once decodeElementIndex returns DECODE_DONE, before the object is built.
      compositeDecoder.endStructure(serialDescriptor);
      // Variables for absent elements are still null here; the mask constructor ignores them and
      // uses defaults.
      return new PostEntitlementRequest(n2, string, string2, (ProductDetailsObject)object, (String)object2);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so the empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      // Order must match the descriptor indices. Only btId is wrapped by
      // BuiltinSerializersKt.getNullable, in step with it being written through
      // compositeEncoder.encodeNullableSerializableElement and read through compositeDecoder.decodeNullableSerializableElement.
      return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)ProductDetailsObject.serializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      // Returns the one descriptor built in the static block.
      return descriptor;
    }
  }
}
