/*
 * Carries a string msisdn and an optional list of NextBestActionHistory entries, and converts it
 * to and from kotlinx.serialization formats. The nested serializer reads elements into locals with
 * a two-bit mask and passes them to the bitmask constructor, which sets a missing msisdn to "" and
 * missing nextBestActions to null. Writing goes through the static getDefaultImpl method, which
 * skips each element still at its default unless the encoder asks for defaults.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;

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
public final class CaptureResponseRequest {
  public static final Companion Companion = new Companion((byte) 0);

  /**
   * Element 0 (bit 1); defaults to "".
   */
  private final String msisdn;

  /**
   * Only msisdn is null-checked; nextBestActions may be null, which is also its default.
   */
  public CaptureResponseRequest(String msisdn,
      List<NextBestActionHistory> nextBestActions) {
    Intrinsics.checkNotNullParameter(msisdn, "msisdn");
    this.msisdn = msisdn;
    this.nextBestActions = nextBestActions;
  }

  /**
   * !! Internal generated constructor used by serialization framework. !!
   */
  public CaptureResponseRequest(int seen, String msisdn, List<NextBestActionHistory> nextBestActions) {
    // For example seen = 1 keeps msisdn and sets nextBestActions to null; seen = 0 gives the same
    // state as the no-argument constructor.
    if ((seen & 1) != 0) {
      this.msisdn = msisdn;
    } else {
      this.msisdn = "";
    }
    if ((seen & 2) != 0) {
      this.nextBestActions = nextBestActions;
    } else {
      this.nextBestActions = null;
    }
  }

  /**
   * Element 1 (bit 2); declared after the constructors, but since it is final, each constructor
   * must assign it exactly once.
   */
  private final List<NextBestActionHistory> nextBestActions;

  // Writes each field unless it still holds its default value and defaults are not encoded.
  public static final void getDefaultImpl(CaptureResponseRequest self,
      CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // An msisdn of "" cannot be told apart from a missing one, so it is left out unless defaults
    // are encoded.
    if (!Intrinsics.areEqual((Object) self.msisdn, (Object) "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
      output.encodeStringElement(serialDesc, 0, self.msisdn);
    }
    // A null list is the default and is skipped, while an empty list is not null and is written;
    // the nullable encode call is used because the value may be null when defaults are encoded.
    if (!Intrinsics.areEqual((Object) self.nextBestActions, (Object) null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
      output.encodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer((KSerializer) NextBestActionHistory.serializer.INSTANCE), self.nextBestActions);
    }
  }

  private CaptureResponseRequest(byte b) {
    // Same defaults as the bitmask constructor gives when seen is 0.
    this("", (List) null);
  }

  public CaptureResponseRequest() {
    this((byte) 0);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CaptureResponseRequest)) {
      return false;
    }
    CaptureResponseRequest that = (CaptureResponseRequest)other;
    // Null-safe equality on both fields, msisdn first, returning on the first mismatch.
    if (!Intrinsics.areEqual((Object) msisdn, (Object) that.msisdn)) {
      return false;
    }
    if (!Intrinsics.areEqual(nextBestActions, that.nextBestActions)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same two fields as equals with multiplier 31; a null list adds 0.
    int result = msisdn != null ? msisdn.hashCode() : 0;
    result = 31 * result + (nextBestActions != null ? nextBestActions.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CaptureResponseRequest(msisdn=" + msisdn + ", nextBestActions=" + nextBestActions + ')';
  }

  public static final class serializer implements GeneratedSerializer<CaptureResponseRequest> {
    public static final serializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private serializer() {
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      // The list serializer is wrapped with getNullable to match the nullable element at index 1.
      return new KSerializer[] { (KSerializer) StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer) NextBestActionHistory.serializer.INSTANCE)) };
    }

    @Override
    public final CaptureResponseRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = CaptureResponseRequest.serializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      List list = null;
      String str = null;
      int bitMask = 0;
      boolean doContinue = true;
      while (doContinue) {
        int index = compositeDecoder.decodeElementIndex(descriptor);
        switch (index) {
          case CompositeDecoder.DECODE_DONE:
            doContinue = false;
            break;
          case 0:
            str = compositeDecoder.decodeStringElement(descriptor, 0);
            bitMask |= 1;
            break;
          case 1:
            // Read with the nullable call, so an explicit null in the input sets bit 2 with a null
            // list, the same state as a missing element.
            list = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer((KSerializer) NextBestActionHistory.serializer.INSTANCE), list);
            bitMask |= 2;
            break;
          default:
            // Any index other than DECODE_DONE, 0 or 1 stops decoding with UnknownFieldException.
            throw new UnknownFieldException(index);
        }
      }
      compositeDecoder.endStructure(descriptor);
      // Arguments follow element indices 0 and 1 after the mask.
      return new CaptureResponseRequest(bitMask, str, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, CaptureResponseRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = CaptureResponseRequest.serializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
      // Element writing and default skipping are left to the static method, between beginStructure
      // and endStructure.
      CaptureResponseRequest.getDefaultImpl(value, compositeEncoder, serialDesc);
      compositeEncoder.endStructure(serialDesc);
    }

    static {
      INSTANCE = new CaptureResponseRequest.serializer();
      // The element count 2 must equal the addElement calls below, and INSTANCE must already be
      // set because it is passed in here.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.CaptureResponseRequest", (GeneratedSerializer) INSTANCE, 2);
      // Both elements are optional, so either may be missing from the input; their call order
      // fixes indices 0 and 1.
      builder.addElement("msisdn", true);
      builder.addElement("nextBestActions", true);
      descriptor = builder;
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public final KSerializer<CaptureResponseRequest> serializer() {
      return (KSerializer) CaptureResponseRequest.serializer.INSTANCE;
    }

    /**
     * Public overload used by the static field initializer; the byte value is ignored.
     */
    public Companion(byte b) {
      this();
    }
  }
}
