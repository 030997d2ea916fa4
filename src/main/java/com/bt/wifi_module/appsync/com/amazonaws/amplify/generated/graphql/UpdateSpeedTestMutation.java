/*
 * Describes one GraphQL mutation for the Apollo runtime: it sends an UpdateSpeedTestInput and
 * reads back the updated speed-test record. A caller builds the operation through the constructor
 * or Builder, which stores the input once in Variables. The runtime takes the query text, the
 * operation name and the marshalled variables, and later asks responseFieldMapper for a
 * Data.Mapper to turn the reply into objects. Reading descends from Data to UpdateSpeedTest and
 * then to TCPTestResult, UDPTestResult and HubError, whose mappers build Down, Up, Down1 and Up1.
 * Each nested type has a static $responseFields array that its Mapper reads from and its
 * marshaller writes to by index, so both must follow the array's order. Every response object is
 * immutable and computes its toString and hashCode lazily, once.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.CustomType;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.HubTestType;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Outcome;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Status;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Trigger;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.UpdateSpeedTestInput;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Uses Data as both the raw and the wrapped data type, so the runtime gets exactly what
 * Data.Mapper produced; wrapData below is the identity that keeps those two views the same object.
 */
public final class UpdateSpeedTestMutation implements Mutation<UpdateSpeedTestMutation.Data, UpdateSpeedTestMutation.Data, UpdateSpeedTestMutation.Variables> {
  /**
   * Query text sent to the server. Its selection set must list the same fields as the
   * $responseFields arrays of the nested classes. The mappers only look for fields named in their
   * arrays, so a field selected here but missing from an array is ignored. A non-optional array
   * field left out of the selection comes back missing, and its object cannot be built. The input
   * variable is declared non-null, which matches the null check in the constructor.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateSpeedTest($input: UpdateSpeedTestInput!) {\n"
      + "  updateSpeedTest(input: $input) {\n"
      + "    __typename\n"
      + "    TCPTestResult {\n"
      + "      __typename\n"
      + "      down {\n"
      + "        __typename\n"
      + "        bytesTransferred\n"
      + "        intervalNumber\n"
      + "        numberOfThreads\n"
      + "        outcome\n"
      + "        serverAddress\n"
      + "        serverHostname\n"
      + "        speed\n"
      + "        speedAtMeasuredInterval\n"
      + "        speedGbps\n"
      + "        speedMbps\n"
      + "        speedWithUnit\n"
      + "        testDuration\n"
      + "        timeOfResults\n"
      + "        usageBytes\n"
      + "        usageGbps\n"
      + "        usageMbps\n"
      + "        usageWithUnit\n"
      + "        wanType\n"
      + "        warmupBytes\n"
      + "        warmupTime\n"
      + "      }\n"
      + "      resultVersion\n"
      + "      up {\n"
      + "        __typename\n"
      + "        bytesTransferred\n"
      + "        intervalNumber\n"
      + "        numberOfThreads\n"
      + "        outcome\n"
      + "        serverAddress\n"
      + "        serverHostname\n"
      + "        speed\n"
      + "        speedAtMeasuredInterval\n"
      + "        speedGbps\n"
      + "        speedMbps\n"
      + "        speedWithUnit\n"
      + "        testDuration\n"
      + "        timeOfResults\n"
      + "        usageBytes\n"
      + "        usageGbps\n"
      + "        usageMbps\n"
      + "        usageWithUnit\n"
      + "        wanType\n"
      + "        warmupBytes\n"
      + "        warmupTime\n"
      + "      }\n"
      + "    }\n"
      + "    UDPTestResult {\n"
      + "      __typename\n"
      + "      down {\n"
      + "        __typename\n"
      + "        errorCode\n"
      + "        errorDetails\n"
      + "        outcome\n"
      + "        packetSize\n"
      + "        serverAddress\n"
      + "        serverHostname\n"
      + "        speed\n"
      + "        speedGbps\n"
      + "        speedMbps\n"
      + "        speedWithUnit\n"
      + "        timeOfResults\n"
      + "        transmissionBytes\n"
      + "        transmissionDuration\n"
      + "        transmissionRate\n"
      + "        usageBytes\n"
      + "        usageGbps\n"
      + "        usageMbps\n"
      + "        usageWithUnit\n"
      + "        wanType\n"
      + "      }\n"
      + "      resultVersion\n"
      + "      up {\n"
      + "        __typename\n"
      + "        errorCode\n"
      + "        errorDetails\n"
      + "        outcome\n"
      + "        packetSize\n"
      + "        serverAddress\n"
      + "        serverHostname\n"
      + "        speed\n"
      + "        speedGbps\n"
      + "        speedMbps\n"
      + "        speedWithUnit\n"
      + "        timeOfResults\n"
      + "        transmissionBytes\n"
      + "        transmissionDuration\n"
      + "        transmissionRate\n"
      + "        usageBytes\n"
      + "        usageGbps\n"
      + "        usageMbps\n"
      + "        usageWithUnit\n"
      + "        wanType\n"
      + "      }\n"
      + "    }\n"
      + "    _deleted\n"
      + "    _lastChangedAt\n"
      + "    _version\n"
      + "    completedAt\n"
      + "    createdAt\n"
      + "    deviceId\n"
      + "    error\n"
      + "    executionDuration\n"
      + "    hubError {\n"
      + "      __typename\n"
      + "      code\n"
      + "      message\n"
      + "      type\n"
      + "    }\n"
      + "    id\n"
      + "    line\n"
      + "    platform\n"
      + "    result\n"
      + "    status\n"
      + "    trigger\n"
      + "    type\n"
      + "    updatedAt\n"
      + "  }\n"
      + "}";

  /**
   * Same string as OPERATION_DEFINITION; the operation pulls in no fragments, so the full document
   * equals the single operation text that queryDocument returns.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance serves every mutation object. Its name equals the name written
   * after the mutation keyword in OPERATION_DEFINITION, so an edit to one should be made to the
   * other.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateSpeedTest";
    }
  };

  /**
   * Built once from the constructor argument and never reassigned, so repeated calls to
   * variables() return the same object.
   */
  private final UpdateSpeedTestMutation.Variables variables;

  /**
   * Direct entry point; the Builder also ends here. Because a null input is rejected before
   * Variables is created, Variables and its valueMap never hold null.
   */
  public UpdateSpeedTestMutation(@Nonnull UpdateSpeedTestInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateSpeedTestMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Fixed opaque identifier returned unchanged for every instance. It does not depend on the
    // input, and it is a constant rather than something computed from QUERY_DOCUMENT at run time,
    // so editing the document does not change it.
    return "69001ee9308488976f6d5a8cfbdec423350448c80f7d93c85102aab75e4f6cc6";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateSpeedTestMutation.Data wrapData(UpdateSpeedTestMutation.Data data) {
    // Identity: Data already is the wrapped type, so no conversion happens and the caller gets the
    // very object the mapper built.
    return data;
  }

  @Override
  public UpdateSpeedTestMutation.Variables variables() {
    // Returns the instance built in the constructor rather than a new one.
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateSpeedTestMutation.Data> responseFieldMapper() {
    // Makes a fresh Data.Mapper on each call. That mapper creates its own chain of nested mappers
    // once and reuses it for every map call.
    return new UpdateSpeedTestMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor for callers that set the input in a separate step; the returned
   * Builder starts with no input.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder whose build() creates a new mutation from the current input each time, so one
   * Builder can produce several mutations.
   */
  public static final class Builder {
    private @Nonnull UpdateSpeedTestInput input;

    /**
     * Package-private, so code outside this package gets a Builder only through
     * UpdateSpeedTestMutation.builder().
     */
    Builder() {
    }

    public Builder input(@Nonnull UpdateSpeedTestInput input) {
      // Stores the value without checking it, so a null is accepted here and only rejected when
      // build() runs; returning this lets calls be chained.
      this.input = input;
      return this;
    }

    public UpdateSpeedTestMutation build() {
      // Fails fast, with the message shown, when input() was never called or was given null,
      // before the constructor repeats the same check.
      Utils.checkNotNull(input, "input == null");
      return new UpdateSpeedTestMutation(input);
    }
  }

  /**
   * Holds the operation's single variable in two forms: the typed input for callers, and a
   * name-to-value map plus a marshaller for the runtime that serializes the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept next to valueMap so input() can return the typed object without a cast.
     */
    private final @Nonnull UpdateSpeedTestInput input;

    /**
     * Marked transient, so Java serialization skips it. The constructor fills it once with one
     * entry, and LinkedHashMap keeps the entries in insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked: it relies on UpdateSpeedTestMutation's constructor having
     * already rejected null.
     */
    Variables(@Nonnull UpdateSpeedTestInput input) {
      this.input = input;
      // The key must equal the $input variable in OPERATION_DEFINITION and the variableName
      // recorded in Data.$responseFields. After this line the map is {input=<the given input>}.
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateSpeedTestInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on every call. Callers can read the one entry but not
      // add or remove entries, because put on the view throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the single variable as an object named input, leaving its fields to the input
      // type's own marshaller. Each call returns a new anonymous marshaller, but all of them read
      // the same final field.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response wrapper for the mutation's one root field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field. It is read from the key updateSpeedTest and is marked optional, so
     * a null result is allowed. It also records that its input argument is bound to the operation
     * variable named input rather than to a literal. The argument map only describes the field;
     * the value itself travels in Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateSpeedTest", "updateSpeedTest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the root field, so every consumer must check it
     * before reading nested values.
     */
    final @Nullable UpdateSpeedTest updateSpeedTest;

    /**
     * Lazy cache for toString, volatile so other threads see a complete string once it is written.
     * Every field it prints is final, so if two threads race to build it they produce equal
     * strings.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only after $hashCodeMemoized becomes true.
     */
    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Both fields are volatile, so a thread that reads true
     * here also sees the stored hash and never a stale zero.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts null without a check, matching the optional flag on the root field.
     */
    public Data(@Nullable UpdateSpeedTest updateSpeedTest) {
      this.updateSpeedTest = updateSpeedTest;
    }

    public @Nullable UpdateSpeedTest updateSpeedTest() {
      return this.updateSpeedTest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or an explicit null when it is
          // absent so the field still appears in the output.
          writer.writeObject($responseFields[0], updateSpeedTest != null ? updateSpeedTest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. With a null root field the result is Data{updateSpeedTest=null},
      // because string concatenation prints null as the word null.
      if ($toString == null) {
        $toString = "Data{"
          + "updateSpeedTest=" + updateSpeedTest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The same reference skips the field comparison.
      if (o == this) {
        return true;
      }
      // A null argument fails instanceof and falls through to false, as do objects of unrelated
      // types.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects whose root fields are both null are equal;
        // otherwise UpdateSpeedTest.equals decides.
        return ((this.updateSpeedTest == null) ? (that.updateSpeedTest == null) : this.updateSpeedTest.equals(that.updateSpeedTest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes once, then serves the cached value. Trace for a null root field: h starts at 1,
      // becomes 1000003 after the multiply, and XOR with 0 leaves 1000003, so every such Data
      // hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateSpeedTest == null) ? 0 : updateSpeedTest.hashCode();
        // Stores the hash before raising the flag. If these two writes were reversed, another
        // thread could see the flag set while $hashCode still held 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the root object into a Data instance; responseFieldMapper hands
     * out instances of this class.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with the Mapper and reused for every map call. It keeps no state beyond its own
       * final child mappers, so nothing carries over from one response to the next.
       */
      final UpdateSpeedTest.Mapper updateSpeedTestFieldMapper = new UpdateSpeedTest.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field described by $responseFields[0]. The ObjectReader callback passes a
        // reader for that object on to the nested mapper.
        final UpdateSpeedTest updateSpeedTest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateSpeedTest>() {
          @Override
          public UpdateSpeedTest read(ResponseReader reader) {
            return updateSpeedTestFieldMapper.map(reader);
          }
        });
        // A null from readObject goes straight into the Data constructor, which accepts it.
        return new Data(updateSpeedTest);
      }
    }
  }

  /**
   * One speed-test record as the mutation returns it: identity and bookkeeping fields, enum-valued
   * status fields, JSON payloads kept as text, and optional TCP, UDP and hub error sub-objects.
   */
  public static class UpdateSpeedTest {
    /**
     * Twenty entries, indexes 0 to 19, in the order the Mapper reads and the marshaller writes
     * them; inserting one shifts every later index those methods use. Entries 4, 9, 12 and 15 are
     * custom types and are cast to CustomTypeField, so they must stay forCustomType entries or the
     * cast throws ClassCastException. Only __typename and id are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("TCPTestResult", "TCPTestResult", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("UDPTestResult", "UDPTestResult", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("_deleted", "_deleted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_lastChangedAt", "_lastChangedAt", null, true, CustomType.AWSTIMESTAMP, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("_version", "_version", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("completedAt", "completedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("error", "error", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("executionDuration", "executionDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("hubError", "hubError", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("platform", "platform", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("result", "result", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("trigger", "trigger", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name echoed by the server. It is required and takes part in equals and hashCode like
     * any data field.
     */
    final @Nonnull String __typename;

    /**
     * Nullable sub-object. Its array entry is optional, so the server may omit it, and the same
     * holds for UDPTestResult and hubError.
     */
    final @Nullable TCPTestResult TCPTestResult;

    final @Nullable UDPTestResult UDPTestResult;

    final @Nullable Boolean _deleted;

    /**
     * Read through the AWSTIMESTAMP custom type. The Mapper casts the adapter's result to Long, so
     * an adapter that yields any other type fails there with ClassCastException.
     */
    final @Nullable Long _lastChangedAt;

    final @Nullable Integer _version;

    final @Nullable String completedAt;

    final @Nullable String createdAt;

    final @Nullable String deviceId;

    /**
     * Read through the AWSJSON custom type but stored as a String, so the JSON text is kept
     * unparsed; the result field is handled the same way.
     */
    final @Nullable String error;

    final @Nullable Integer executionDuration;

    final @Nullable HubError hubError;

    /**
     * Read through the ID custom type and cast to String; one of only two fields the constructor
     * requires.
     */
    final @Nonnull String id;

    final @Nullable String line;

    final @Nullable String platform;

    final @Nullable String result;

    /**
     * Status, trigger and type travel as strings. The Mapper converts them to enums by name, and
     * the marshaller turns them back into names.
     */
    final @Nullable Status status;

    final @Nullable Trigger trigger;

    final @Nullable HubTestType type;

    final @Nullable String updatedAt;

    /**
     * Same lazy caching as in Data: the string is built on first use, and the hash is published by
     * writing the value before the flag.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. Every other argument, including the nested objects and
     * enums, may be null and is stored as given.
     */
    public UpdateSpeedTest(@Nonnull String __typename, @Nullable TCPTestResult TCPTestResult,
        @Nullable UDPTestResult UDPTestResult, @Nullable Boolean _deleted,
        @Nullable Long _lastChangedAt, @Nullable Integer _version, @Nullable String completedAt,
        @Nullable String createdAt, @Nullable String deviceId, @Nullable String error,
        @Nullable Integer executionDuration, @Nullable HubError hubError, @Nonnull String id,
        @Nullable String line, @Nullable String platform, @Nullable String result,
        @Nullable Status status, @Nullable Trigger trigger, @Nullable HubTestType type,
        @Nullable String updatedAt) {
      // checkNotNull returns its argument, so the check and the assignment share one statement; a
      // null __typename stops construction with the message shown.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.TCPTestResult = TCPTestResult;
      this.UDPTestResult = UDPTestResult;
      this._deleted = _deleted;
      this._lastChangedAt = _lastChangedAt;
      this._version = _version;
      this.completedAt = completedAt;
      this.createdAt = createdAt;
      this.deviceId = deviceId;
      this.error = error;
      this.executionDuration = executionDuration;
      this.hubError = hubError;
      // id gets the same guard because equals and hashCode call methods on it without a null test.
      this.id = Utils.checkNotNull(id, "id == null");
      this.line = line;
      this.platform = platform;
      this.result = result;
      this.status = status;
      this.trigger = trigger;
      this.type = type;
      this.updatedAt = updatedAt;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable TCPTestResult TCPTestResult() {
      return this.TCPTestResult;
    }

    public @Nullable UDPTestResult UDPTestResult() {
      return this.UDPTestResult;
    }

    public @Nullable Boolean _deleted() {
      return this._deleted;
    }

    public @Nullable Long _lastChangedAt() {
      return this._lastChangedAt;
    }

    public @Nullable Integer _version() {
      return this._version;
    }

    public @Nullable String completedAt() {
      return this.completedAt;
    }

    public @Nullable String createdAt() {
      return this.createdAt;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String error() {
      return this.error;
    }

    public @Nullable Integer executionDuration() {
      return this.executionDuration;
    }

    public @Nullable HubError hubError() {
      return this.hubError;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String line() {
      return this.line;
    }

    public @Nullable String platform() {
      return this.platform;
    }

    public @Nullable String result() {
      return this.result;
    }

    public @Nullable Status status() {
      return this.status;
    }

    public @Nullable Trigger trigger() {
      return this.trigger;
    }

    public @Nullable HubTestType type() {
      return this.type;
    }

    public @Nullable String updatedAt() {
      return this.updatedAt;
    }

    /**
     * Writes all twenty fields by the same indexes the Mapper reads, so a record can round-trip
     * through marshal and map. Nullable objects and enums are guarded with a ternary; plain
     * nullable values are passed to the writer as they are.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], TCPTestResult != null ? TCPTestResult.marshaller() : null);
          writer.writeObject($responseFields[2], UDPTestResult != null ? UDPTestResult.marshaller() : null);
          writer.writeBoolean($responseFields[3], _deleted);
          // The cast is needed to call writeCustom and holds only because entry 4 was created with
          // forCustomType; the same applies to indexes 9, 12 and 15 below.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], _lastChangedAt);
          writer.writeInt($responseFields[5], _version);
          writer.writeString($responseFields[6], completedAt);
          writer.writeString($responseFields[7], createdAt);
          writer.writeString($responseFields[8], deviceId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], error);
          writer.writeInt($responseFields[10], executionDuration);
          writer.writeObject($responseFields[11], hubError != null ? hubError.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], id);
          writer.writeString($responseFields[13], line);
          writer.writeString($responseFields[14], platform);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], result);
          // Enums are written with name(), the exact inverse of the valueOf conversion in the
          // Mapper; a null enum is written as null.
          writer.writeString($responseFields[16], status != null ? status.name() : null);
          writer.writeString($responseFields[17], trigger != null ? trigger.name() : null);
          writer.writeString($responseFields[18], type != null ? type.name() : null);
          writer.writeString($responseFields[19], updatedAt);
        }
      };
    }

    @Override
    public String toString() {
      // Concatenates every field. Nested objects add their own cached toString output, so a first
      // call may build the strings for several levels at once.
      if ($toString == null) {
        $toString = "UpdateSpeedTest{"
          + "__typename=" + __typename + ", "
          + "TCPTestResult=" + TCPTestResult + ", "
          + "UDPTestResult=" + UDPTestResult + ", "
          + "_deleted=" + _deleted + ", "
          + "_lastChangedAt=" + _lastChangedAt + ", "
          + "_version=" + _version + ", "
          + "completedAt=" + completedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "deviceId=" + deviceId + ", "
          + "error=" + error + ", "
          + "executionDuration=" + executionDuration + ", "
          + "hubError=" + hubError + ", "
          + "id=" + id + ", "
          + "line=" + line + ", "
          + "platform=" + platform + ", "
          + "result=" + result + ", "
          + "status=" + status + ", "
          + "trigger=" + trigger + ", "
          + "type=" + type + ", "
          + "updatedAt=" + updatedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSpeedTest) {
        UpdateSpeedTest that = (UpdateSpeedTest) o;
        // The two required fields are compared directly because the constructor guarantees they
        // are non-null. Every nullable field uses the same rule: null equals only null, and
        // otherwise that field's equals decides. Enum fields end up compared by identity, since
        // Enum.equals is reference equality.
        return this.__typename.equals(that.__typename)
         && ((this.TCPTestResult == null) ? (that.TCPTestResult == null) : this.TCPTestResult.equals(that.TCPTestResult))
         && ((this.UDPTestResult == null) ? (that.UDPTestResult == null) : this.UDPTestResult.equals(that.UDPTestResult))
         && ((this._deleted == null) ? (that._deleted == null) : this._deleted.equals(that._deleted))
         && ((this._lastChangedAt == null) ? (that._lastChangedAt == null) : this._lastChangedAt.equals(that._lastChangedAt))
         && ((this._version == null) ? (that._version == null) : this._version.equals(that._version))
         && ((this.completedAt == null) ? (that.completedAt == null) : this.completedAt.equals(that.completedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
         && ((this.executionDuration == null) ? (that.executionDuration == null) : this.executionDuration.equals(that.executionDuration))
         && ((this.hubError == null) ? (that.hubError == null) : this.hubError.equals(that.hubError))
         && this.id.equals(that.id)
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.trigger == null) ? (that.trigger == null) : this.trigger.equals(that.trigger))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
      // the field's hash, with 0 standing for null. int arithmetic wraps silently, so h soon
      // overflows. For example, 1000003 times 1000003 is 1000006000009, which wraps to -721379959
      // in an int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // No null guard for __typename or id, because the constructor already enforces both.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (TCPTestResult == null) ? 0 : TCPTestResult.hashCode();
        h *= 1000003;
        h ^= (UDPTestResult == null) ? 0 : UDPTestResult.hashCode();
        h *= 1000003;
        h ^= (_deleted == null) ? 0 : _deleted.hashCode();
        h *= 1000003;
        h ^= (_lastChangedAt == null) ? 0 : _lastChangedAt.hashCode();
        h *= 1000003;
        h ^= (_version == null) ? 0 : _version.hashCode();
        h *= 1000003;
        h ^= (completedAt == null) ? 0 : completedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        h *= 1000003;
        h ^= (executionDuration == null) ? 0 : executionDuration.hashCode();
        h *= 1000003;
        h ^= (hubError == null) ? 0 : hubError.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (platform == null) ? 0 : platform.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (trigger == null) ? 0 : trigger.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an UpdateSpeedTest from a reader positioned on the object. Its three child mappers
     * are created with this Mapper and reused for every object it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateSpeedTest> {
      final TCPTestResult.Mapper tCPTestResultFieldMapper = new TCPTestResult.Mapper();

      final UDPTestResult.Mapper uDPTestResultFieldMapper = new UDPTestResult.Mapper();

      final HubError.Mapper hubErrorFieldMapper = new HubError.Mapper();

      @Override
      public UpdateSpeedTest map(ResponseReader reader) {
        // Read as a plain string; if it is absent the constructor's null check rejects the whole
        // record.
        final String __typename = reader.readString($responseFields[0]);
        // Nested objects are read through ObjectReader callbacks that pass the scoped reader on to
        // the matching child mapper.
        final TCPTestResult TCPTestResult = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TCPTestResult>() {
          @Override
          public TCPTestResult read(ResponseReader reader) {
            return tCPTestResultFieldMapper.map(reader);
          }
        });
        final UDPTestResult UDPTestResult = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UDPTestResult>() {
          @Override
          public UDPTestResult read(ResponseReader reader) {
            return uDPTestResultFieldMapper.map(reader);
          }
        });
        final Boolean _deleted = reader.readBoolean($responseFields[3]);
        // The cast to Long assumes the adapter configured for AWSTIMESTAMP produces a Long.
        final Long _lastChangedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Integer _version = reader.readInt($responseFields[5]);
        final String completedAt = reader.readString($responseFields[6]);
        final String createdAt = reader.readString($responseFields[7]);
        final String deviceId = reader.readString($responseFields[8]);
        // The AWSJSON value is taken as a String, which keeps the raw JSON text; the result field
        // further down is read the same way.
        final String error = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Integer executionDuration = reader.readInt($responseFields[10]);
        final HubError hubError = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<HubError>() {
          @Override
          public HubError read(ResponseReader reader) {
            return hubErrorFieldMapper.map(reader);
          }
        });
        // id comes back through the ID custom type and is cast to String; a null here makes the
        // constructor throw.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String line = reader.readString($responseFields[13]);
        final String platform = reader.readString($responseFields[14]);
        final String result = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        // The three enum-valued fields are read as strings first and converted only when the
        // constructor call is assembled.
        final String status = reader.readString($responseFields[16]);
        final String trigger = reader.readString($responseFields[17]);
        final String type = reader.readString($responseFields[18]);
        final String updatedAt = reader.readString($responseFields[19]);
        // Converts each non-null enum string with valueOf, which needs the constant's exact name.
        // A null stays null, while a string that names no constant makes valueOf throw
        // IllegalArgumentException, and then no UpdateSpeedTest is built.
        return new UpdateSpeedTest(__typename, TCPTestResult, UDPTestResult, _deleted,
          _lastChangedAt, _version, completedAt, createdAt, deviceId, error, executionDuration,
          hubError, id, line, platform, result, status != null ? Status.valueOf(status) : null,
          trigger != null ? Trigger.valueOf(trigger) : null, type != null ? HubTestType.valueOf(type) : null,
          updatedAt);
      }
    }
  }

  /**
   * TCP part of a test result: a Down and an Up measurement plus one version number that covers
   * both.
   */
  public static class TCPTestResult {
    /**
     * Four entries, all non-optional, so down, resultVersion and up must all be present whenever a
     * TCPTestResult object is present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required type name; compared and hashed like the other fields.
     */
    final @Nonnull String __typename;

    /**
     * Non-null by constructor check, so equals, hashCode and the marshaller use it without a
     * guard; up below works the same way.
     */
    final @Nonnull Down down;

    /**
     * A primitive int, so it is never null; equality and hashing use its value directly.
     */
    final int resultVersion;

    final @Nonnull Up up;

    /**
     * Lazy caches: a string built on first toString, and a hash stored before its flag is set.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks the three reference fields; resultVersion needs no check because it is a primitive.
     */
    public TCPTestResult(@Nonnull String __typename, @Nonnull Down down, int resultVersion,
        @Nonnull Up up) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing down or up object stops construction here instead of failing later in equals or
      // marshal.
      this.down = Utils.checkNotNull(down, "down == null");
      this.resultVersion = resultVersion;
      this.up = Utils.checkNotNull(up, "up == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * represent individial down speed test result
     */
    public @Nonnull Down down() {
      return this.down;
    }

    /**
     * version of down and up test results
     */
    public int resultVersion() {
      return this.resultVersion;
    }

    /**
     * represent individial up speed test result
     */
    public @Nonnull Up up() {
      return this.up;
    }

    /**
     * Writes the four fields in array order, delegating each nested object to its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed because the constructor guaranteed down and up.
          writer.writeObject($responseFields[1], down.marshaller());
          writer.writeInt($responseFields[2], resultVersion);
          writer.writeObject($responseFields[3], up.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds the nested objects' cached strings, so printing one TCPTestResult may build the
        // Down and Up strings as well.
        $toString = "TCPTestResult{"
          + "__typename=" + __typename + ", "
          + "down=" + down + ", "
          + "resultVersion=" + resultVersion + ", "
          + "up=" + up
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TCPTestResult) {
        TCPTestResult that = (TCPTestResult) o;
        // Compares __typename, then the nested Down and Up by their own field-by-field equals, and
        // resultVersion with ==.
        return this.__typename.equals(that.__typename)
         && this.down.equals(that.down)
         && this.resultVersion == that.resultVersion
         && this.up.equals(that.up);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as UpdateSpeedTest.hashCode, over four fields; the nested hashes come from Down
      // and Up, which cache their own.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= down.hashCode();
        h *= 1000003;
        // An int field is XORed in as its own value. If h were 1000003 after the multiply and
        // resultVersion were 2, h would become 1000001, because only the two low bits differ.
        h ^= resultVersion;
        h *= 1000003;
        h ^= up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two nested objects through Down.Mapper and Up.Mapper, which it creates once and
     * reuses.
     */
    public static final class Mapper implements ResponseFieldMapper<TCPTestResult> {
      /**
       * Neither child mapper keeps any fields, so reusing them across calls carries no state
       * between responses.
       */
      final Down.Mapper downFieldMapper = new Down.Mapper();

      final Up.Mapper upFieldMapper = new Up.Mapper();

      @Override
      public TCPTestResult map(ResponseReader reader) {
        // A missing __typename reaches the constructor as null and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Down down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down>() {
          @Override
          public Down read(ResponseReader reader) {
            return downFieldMapper.map(reader);
          }
        });
        // readInt yields an Integer that is unboxed into an int here, so a missing resultVersion
        // throws NullPointerException instead of defaulting to 0.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up>() {
          @Override
          public Up read(ResponseReader reader) {
            return upFieldMapper.map(reader);
          }
        });
        // The constructor's checks then reject a missing __typename, down or up.
        return new TCPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * represent individial down speed test result
   */
  public static class Down {
    /**
     * Twenty-one non-optional entries, indexes 0 to 20, shared by the Mapper and the marshaller.
     * Entries 1 and 14 are LONG custom types and must stay forCustomType for the casts in both
     * methods. Up declares the same entries in the same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("bytesTransferred", "bytesTransferred", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intervalNumber", "intervalNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numberOfThreads", "numberOfThreads", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("speedAtMeasuredInterval", "speedAtMeasuredInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("testDuration", "testDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("warmupBytes", "warmupBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("warmupTime", "warmupTime", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required type name, checked in the constructor.
     */
    final @Nonnull String __typename;

    /**
     * A boxed Long because it arrives through the LONG custom type as an object; the constructor
     * rejects null, and usageBytes is handled the same way.
     */
    final @Nonnull Long bytesTransferred;

    /**
     * int fields like this one are read with readInt and unboxed in the Mapper, so each must be
     * present in the reply.
     */
    final int intervalNumber;

    final int numberOfThreads;

    /**
     * Enum built from the outcome string by valueOf in the Mapper; the constructor check keeps it
     * non-null.
     */
    final @Nonnull Outcome outcome;

    /**
     * Required strings such as serverAddress and serverHostname are each null-checked in the
     * constructor.
     */
    final @Nonnull String serverAddress;

    final @Nonnull String serverHostname;

    final int speed;

    final int speedAtMeasuredInterval;

    /**
     * For double fields, equals compares bit patterns and hashCode uses Double.hashCode, so the
     * two agree. As a result NaN equals NaN, while 0.0 and -0.0 count as different.
     */
    final double speedGbps;

    final double speedMbps;

    final @Nonnull String speedWithUnit;

    final int testDuration;

    final int timeOfResults;

    final @Nonnull Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    final @Nonnull String usageWithUnit;

    final @Nonnull String wanType;

    final int warmupBytes;

    final int warmupTime;

    /**
     * Lazy caches: the toString text, plus a hash that is written before $hashCodeMemoized so
     * readers never see the flag without the value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Nine reference arguments are null-checked; the primitives cannot be null. The Mapper passes
     * its locals by position, so swapping two int parameters here would still compile but silently
     * mix up values.
     */
    public Down(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps, @Nonnull String usageWithUnit,
        @Nonnull String wanType, int warmupBytes, int warmupTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // bytesTransferred must be present; it and usageBytes are the two LONG custom values checked
      // here.
      this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
      this.intervalNumber = intervalNumber;
      this.numberOfThreads = numberOfThreads;
      // A missing outcome reaches this point as null from the Mapper and stops construction.
      this.outcome = Utils.checkNotNull(outcome, "outcome == null");
      this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
      this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
      this.speed = speed;
      this.speedAtMeasuredInterval = speedAtMeasuredInterval;
      this.speedGbps = speedGbps;
      this.speedMbps = speedMbps;
      this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
      this.testDuration = testDuration;
      this.timeOfResults = timeOfResults;
      this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
      this.usageGbps = usageGbps;
      this.usageMbps = usageMbps;
      this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
      this.wanType = Utils.checkNotNull(wanType, "wanType == null");
      this.warmupBytes = warmupBytes;
      this.warmupTime = warmupTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * the number of bytes transferred for this test
     */
    public @Nonnull Long bytesTransferred() {
      return this.bytesTransferred;
    }

    public int intervalNumber() {
      return this.intervalNumber;
    }

    public int numberOfThreads() {
      return this.numberOfThreads;
    }

    public @Nonnull Outcome outcome() {
      return this.outcome;
    }

    public @Nonnull String serverAddress() {
      return this.serverAddress;
    }

    public @Nonnull String serverHostname() {
      return this.serverHostname;
    }

    public int speed() {
      return this.speed;
    }

    public int speedAtMeasuredInterval() {
      return this.speedAtMeasuredInterval;
    }

    public double speedGbps() {
      return this.speedGbps;
    }

    public double speedMbps() {
      return this.speedMbps;
    }

    public @Nonnull String speedWithUnit() {
      return this.speedWithUnit;
    }

    public int testDuration() {
      return this.testDuration;
    }

    public int timeOfResults() {
      return this.timeOfResults;
    }

    public @Nonnull Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    public @Nonnull String usageWithUnit() {
      return this.usageWithUnit;
    }

    public @Nonnull String wanType() {
      return this.wanType;
    }

    public int warmupBytes() {
      return this.warmupBytes;
    }

    public int warmupTime() {
      return this.warmupTime;
    }

    /**
     * Writes the twenty-one fields by index, each with the writer method that matches the array
     * entry's kind.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Cast to CustomTypeField so the writer can apply the LONG custom type; valid only while
          // entry 1 is a forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
          // No null guard: outcome is guaranteed non-null, and its name() is what Outcome.valueOf
          // in the Mapper parses back.
          writer.writeString($responseFields[4], outcome.name());
          writer.writeString($responseFields[5], serverAddress);
          writer.writeString($responseFields[6], serverHostname);
          writer.writeInt($responseFields[7], speed);
          writer.writeInt($responseFields[8], speedAtMeasuredInterval);
          writer.writeDouble($responseFields[9], speedGbps);
          writer.writeDouble($responseFields[10], speedMbps);
          writer.writeString($responseFields[11], speedWithUnit);
          writer.writeInt($responseFields[12], testDuration);
          writer.writeInt($responseFields[13], timeOfResults);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], usageBytes);
          writer.writeDouble($responseFields[15], usageGbps);
          writer.writeDouble($responseFields[16], usageMbps);
          writer.writeString($responseFields[17], usageWithUnit);
          writer.writeString($responseFields[18], wanType);
          writer.writeInt($responseFields[19], warmupBytes);
          writer.writeInt($responseFields[20], warmupTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Doubles print through Double.toString, so a speed of 100 appears as 100.0. The cached
        // text never goes stale because every field is final.
        $toString = "Down{"
          + "__typename=" + __typename + ", "
          + "bytesTransferred=" + bytesTransferred + ", "
          + "intervalNumber=" + intervalNumber + ", "
          + "numberOfThreads=" + numberOfThreads + ", "
          + "outcome=" + outcome + ", "
          + "serverAddress=" + serverAddress + ", "
          + "serverHostname=" + serverHostname + ", "
          + "speed=" + speed + ", "
          + "speedAtMeasuredInterval=" + speedAtMeasuredInterval + ", "
          + "speedGbps=" + speedGbps + ", "
          + "speedMbps=" + speedMbps + ", "
          + "speedWithUnit=" + speedWithUnit + ", "
          + "testDuration=" + testDuration + ", "
          + "timeOfResults=" + timeOfResults + ", "
          + "usageBytes=" + usageBytes + ", "
          + "usageGbps=" + usageGbps + ", "
          + "usageMbps=" + usageMbps + ", "
          + "usageWithUnit=" + usageWithUnit + ", "
          + "wanType=" + wanType + ", "
          + "warmupBytes=" + warmupBytes + ", "
          + "warmupTime=" + warmupTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Down) {
        Down that = (Down) o;
        // All fields are required, so none needs a null-safe comparison: ints use ==, doubles
        // their bit patterns, and boxed Longs and strings use equals.
        return this.__typename.equals(that.__typename)
         && this.bytesTransferred.equals(that.bytesTransferred)
         && this.intervalNumber == that.intervalNumber
         && this.numberOfThreads == that.numberOfThreads
         && this.outcome.equals(that.outcome)
         && this.serverAddress.equals(that.serverAddress)
         && this.serverHostname.equals(that.serverHostname)
         && this.speed == that.speed
         && this.speedAtMeasuredInterval == that.speedAtMeasuredInterval
         && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
         && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
         && this.speedWithUnit.equals(that.speedWithUnit)
         && this.testDuration == that.testDuration
         && this.timeOfResults == that.timeOfResults
         && this.usageBytes.equals(that.usageBytes)
         && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
         && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
         && this.usageWithUnit.equals(that.usageWithUnit)
         && this.wanType.equals(that.wanType)
         && this.warmupBytes == that.warmupBytes
         && this.warmupTime == that.warmupTime;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twenty-one fold steps, one per field in declaration order. Reordering them changes every
      // hash value but not which objects are equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= bytesTransferred.hashCode();
        h *= 1000003;
        // An int field is XORed in directly, with no hash call.
        h ^= intervalNumber;
        h *= 1000003;
        h ^= numberOfThreads;
        h *= 1000003;
        h ^= outcome.hashCode();
        h *= 1000003;
        h ^= serverAddress.hashCode();
        h *= 1000003;
        h ^= serverHostname.hashCode();
        h *= 1000003;
        h ^= speed;
        h *= 1000003;
        h ^= speedAtMeasuredInterval;
        h *= 1000003;
        // Double.valueOf(x).hashCode() is derived from the same bits that equals compares, so
        // equal objects get equal hashes.
        h ^= Double.valueOf(speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(speedMbps).hashCode();
        h *= 1000003;
        h ^= speedWithUnit.hashCode();
        h *= 1000003;
        h ^= testDuration;
        h *= 1000003;
        h ^= timeOfResults;
        h *= 1000003;
        h ^= usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageMbps).hashCode();
        h *= 1000003;
        h ^= usageWithUnit.hashCode();
        h *= 1000003;
        h ^= wanType.hashCode();
        h *= 1000003;
        h ^= warmupBytes;
        h *= 1000003;
        h ^= warmupTime;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state: it reads twenty-one values and passes them to the constructor by position,
     * in the constructor's parameter order.
     */
    public static final class Mapper implements ResponseFieldMapper<Down> {
      @Override
      public Down map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the adapter for the LONG custom type returns a Long.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readInt returns an Integer that is unboxed into the local int, so an absent value throws
        // NullPointerException on this line. The same holds for every int and double local below.
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        // Kept as a String until construction, where it becomes an Outcome.
        final String outcome = reader.readString($responseFields[4]);
        final String serverAddress = reader.readString($responseFields[5]);
        final String serverHostname = reader.readString($responseFields[6]);
        final int speed = reader.readInt($responseFields[7]);
        final int speedAtMeasuredInterval = reader.readInt($responseFields[8]);
        final double speedGbps = reader.readDouble($responseFields[9]);
        final double speedMbps = reader.readDouble($responseFields[10]);
        final String speedWithUnit = reader.readString($responseFields[11]);
        final int testDuration = reader.readInt($responseFields[12]);
        final int timeOfResults = reader.readInt($responseFields[13]);
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        final double usageGbps = reader.readDouble($responseFields[15]);
        final double usageMbps = reader.readDouble($responseFields[16]);
        final String usageWithUnit = reader.readString($responseFields[17]);
        final String wanType = reader.readString($responseFields[18]);
        final int warmupBytes = reader.readInt($responseFields[19]);
        final int warmupTime = reader.readInt($responseFields[20]);
        // outcome is converted only when non-null. A null passes through and the constructor then
        // refuses it, while an unknown name makes valueOf throw IllegalArgumentException.
        return new Down(__typename, bytesTransferred, intervalNumber, numberOfThreads,
          outcome != null ? Outcome.valueOf(outcome) : null, serverAddress, serverHostname, speed,
          speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults,
          usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * represent individial up speed test result
   */
  public static class Up {
    /**
     * Same twenty-one entries in the same order as Down.$responseFields. The Up marshaller and
     * Mapper index into this array, not Down's, so a field change must be made in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("bytesTransferred", "bytesTransferred", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intervalNumber", "intervalNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numberOfThreads", "numberOfThreads", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("speedAtMeasuredInterval", "speedAtMeasuredInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("testDuration", "testDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("warmupBytes", "warmupBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("warmupTime", "warmupTime", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required type name, checked in the constructor.
     */
    final @Nonnull String __typename;

    /**
     * Boxed because it arrives through the LONG custom type as an object; the constructor then
     * requires it.
     */
    final @Nonnull Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    /**
     * Stored as an Outcome enum; the marshaller writes the constant's name.
     */
    final @Nonnull Outcome outcome;

    final @Nonnull String serverAddress;

    final @Nonnull String serverHostname;

    final int speed;

    final int speedAtMeasuredInterval;

    /**
     * equals compares this with Double.doubleToLongBits, so two NaN readings count as equal; the
     * other double fields follow the same rule.
     */
    final double speedGbps;

    final double speedMbps;

    final @Nonnull String speedWithUnit;

    final int testDuration;

    final int timeOfResults;

    final @Nonnull Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    final @Nonnull String usageWithUnit;

    final @Nonnull String wanType;

    final int warmupBytes;

    final int warmupTime;

    /**
     * Lazy caches for toString and hashCode, with the same write order as Down.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Null-checks the same nine reference arguments as Down; the Mapper supplies all twenty-one by
     * position.
     */
    public Up(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps, @Nonnull String usageWithUnit,
        @Nonnull String wanType, int warmupBytes, int warmupTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
      this.intervalNumber = intervalNumber;
      this.numberOfThreads = numberOfThreads;
      // A null outcome from the Mapper stops construction here.
      this.outcome = Utils.checkNotNull(outcome, "outcome == null");
      this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
      this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
      this.speed = speed;
      this.speedAtMeasuredInterval = speedAtMeasuredInterval;
      this.speedGbps = speedGbps;
      this.speedMbps = speedMbps;
      this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
      this.testDuration = testDuration;
      this.timeOfResults = timeOfResults;
      this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
      this.usageGbps = usageGbps;
      this.usageMbps = usageMbps;
      this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
      this.wanType = Utils.checkNotNull(wanType, "wanType == null");
      this.warmupBytes = warmupBytes;
      this.warmupTime = warmupTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * the number of bytes transferred for this test
     */
    public @Nonnull Long bytesTransferred() {
      return this.bytesTransferred;
    }

    public int intervalNumber() {
      return this.intervalNumber;
    }

    public int numberOfThreads() {
      return this.numberOfThreads;
    }

    public @Nonnull Outcome outcome() {
      return this.outcome;
    }

    public @Nonnull String serverAddress() {
      return this.serverAddress;
    }

    public @Nonnull String serverHostname() {
      return this.serverHostname;
    }

    public int speed() {
      return this.speed;
    }

    public int speedAtMeasuredInterval() {
      return this.speedAtMeasuredInterval;
    }

    public double speedGbps() {
      return this.speedGbps;
    }

    public double speedMbps() {
      return this.speedMbps;
    }

    public @Nonnull String speedWithUnit() {
      return this.speedWithUnit;
    }

    public int testDuration() {
      return this.testDuration;
    }

    public int timeOfResults() {
      return this.timeOfResults;
    }

    public @Nonnull Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    public @Nonnull String usageWithUnit() {
      return this.usageWithUnit;
    }

    public @Nonnull String wanType() {
      return this.wanType;
    }

    public int warmupBytes() {
      return this.warmupBytes;
    }

    public int warmupTime() {
      return this.warmupTime;
    }

    /**
     * Writes twenty-one values in index order. Indexes 1 and 14 go through writeCustom because
     * they use the LONG custom type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
          // Written by name, mirroring Outcome.valueOf in the Mapper.
          writer.writeString($responseFields[4], outcome.name());
          writer.writeString($responseFields[5], serverAddress);
          writer.writeString($responseFields[6], serverHostname);
          writer.writeInt($responseFields[7], speed);
          writer.writeInt($responseFields[8], speedAtMeasuredInterval);
          writer.writeDouble($responseFields[9], speedGbps);
          writer.writeDouble($responseFields[10], speedMbps);
          writer.writeString($responseFields[11], speedWithUnit);
          writer.writeInt($responseFields[12], testDuration);
          writer.writeInt($responseFields[13], timeOfResults);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], usageBytes);
          writer.writeDouble($responseFields[15], usageGbps);
          writer.writeDouble($responseFields[16], usageMbps);
          writer.writeString($responseFields[17], usageWithUnit);
          writer.writeString($responseFields[18], wanType);
          writer.writeInt($responseFields[19], warmupBytes);
          writer.writeInt($responseFields[20], warmupTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Produces Up{__typename=..., bytesTransferred=..., ..., warmupTime=...}, naming each
        // field once in declaration order, and keeps the text after the first call.
        $toString = "Up{"
          + "__typename=" + __typename + ", "
          + "bytesTransferred=" + bytesTransferred + ", "
          + "intervalNumber=" + intervalNumber + ", "
          + "numberOfThreads=" + numberOfThreads + ", "
          + "outcome=" + outcome + ", "
          + "serverAddress=" + serverAddress + ", "
          + "serverHostname=" + serverHostname + ", "
          + "speed=" + speed + ", "
          + "speedAtMeasuredInterval=" + speedAtMeasuredInterval + ", "
          + "speedGbps=" + speedGbps + ", "
          + "speedMbps=" + speedMbps + ", "
          + "speedWithUnit=" + speedWithUnit + ", "
          + "testDuration=" + testDuration + ", "
          + "timeOfResults=" + timeOfResults + ", "
          + "usageBytes=" + usageBytes + ", "
          + "usageGbps=" + usageGbps + ", "
          + "usageMbps=" + usageMbps + ", "
          + "usageWithUnit=" + usageWithUnit + ", "
          + "wanType=" + wanType + ", "
          + "warmupBytes=" + warmupBytes + ", "
          + "warmupTime=" + warmupTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Up) {
        Up that = (Up) o;
        // Field-by-field comparison with no null tests, since every reference field was checked at
        // construction.
        return this.__typename.equals(that.__typename)
         && this.bytesTransferred.equals(that.bytesTransferred)
         && this.intervalNumber == that.intervalNumber
         && this.numberOfThreads == that.numberOfThreads
         && this.outcome.equals(that.outcome)
         && this.serverAddress.equals(that.serverAddress)
         && this.serverHostname.equals(that.serverHostname)
         && this.speed == that.speed
         && this.speedAtMeasuredInterval == that.speedAtMeasuredInterval
         && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
         && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
         && this.speedWithUnit.equals(that.speedWithUnit)
         && this.testDuration == that.testDuration
         && this.timeOfResults == that.timeOfResults
         && this.usageBytes.equals(that.usageBytes)
         && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
         && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
         && this.usageWithUnit.equals(that.usageWithUnit)
         && this.wanType.equals(that.wanType)
         && this.warmupBytes == that.warmupBytes
         && this.warmupTime == that.warmupTime;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twenty-one multiply-and-XOR steps in declaration order, the same sequence as
      // Down.hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= bytesTransferred.hashCode();
        h *= 1000003;
        h ^= intervalNumber;
        h *= 1000003;
        h ^= numberOfThreads;
        h *= 1000003;
        h ^= outcome.hashCode();
        h *= 1000003;
        h ^= serverAddress.hashCode();
        h *= 1000003;
        h ^= serverHostname.hashCode();
        h *= 1000003;
        h ^= speed;
        h *= 1000003;
        h ^= speedAtMeasuredInterval;
        h *= 1000003;
        // Double.hashCode uses the same bits that equals compares, so the two stay consistent.
        h ^= Double.valueOf(speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(speedMbps).hashCode();
        h *= 1000003;
        h ^= speedWithUnit.hashCode();
        h *= 1000003;
        h ^= testDuration;
        h *= 1000003;
        h ^= timeOfResults;
        h *= 1000003;
        h ^= usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageMbps).hashCode();
        h *= 1000003;
        h ^= usageWithUnit.hashCode();
        h *= 1000003;
        h ^= wanType.hashCode();
        h *= 1000003;
        h ^= warmupBytes;
        h *= 1000003;
        h ^= warmupTime;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads an Up from a reader positioned on the object; it has no fields, so any instance can be
     * reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Up> {
      @Override
      public Up map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast relies on the LONG custom type adapter returning a Long.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Unboxing the Integer from readInt throws NullPointerException if the value is missing;
        // the same holds for the other int and double reads.
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcome = reader.readString($responseFields[4]);
        final String serverAddress = reader.readString($responseFields[5]);
        final String serverHostname = reader.readString($responseFields[6]);
        final int speed = reader.readInt($responseFields[7]);
        final int speedAtMeasuredInterval = reader.readInt($responseFields[8]);
        final double speedGbps = reader.readDouble($responseFields[9]);
        final double speedMbps = reader.readDouble($responseFields[10]);
        final String speedWithUnit = reader.readString($responseFields[11]);
        final int testDuration = reader.readInt($responseFields[12]);
        final int timeOfResults = reader.readInt($responseFields[13]);
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        final double usageGbps = reader.readDouble($responseFields[15]);
        final double usageMbps = reader.readDouble($responseFields[16]);
        final String usageWithUnit = reader.readString($responseFields[17]);
        final String wanType = reader.readString($responseFields[18]);
        final int warmupBytes = reader.readInt($responseFields[19]);
        final int warmupTime = reader.readInt($responseFields[20]);
        // A null outcome string stays null and the constructor then rejects it; any other string
        // must match an Outcome constant's name exactly.
        return new Up(__typename, bytesTransferred, intervalNumber, numberOfThreads,
          outcome != null ? Outcome.valueOf(outcome) : null, serverAddress, serverHostname, speed,
          speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults,
          usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * UDP counterpart of TCPTestResult with the same four-field layout. Its down and up objects are
   * Down1 and Up1, which carry packet, transmission and error fields in place of thread, interval
   * and warm-up fields.
   */
  public static class UDPTestResult {
    /**
     * Four non-optional entries, in the same order as TCPTestResult's, read and written by the
     * same indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Non-null by constructor check; up below is guaranteed the same way.
     */
    final @Nonnull Down1 down;

    /**
     * Primitive version number, compared with == and XORed into the hash as its own value.
     */
    final int resultVersion;

    final @Nonnull Up1 up;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, down or up; resultVersion is stored as given.
     */
    public UDPTestResult(@Nonnull String __typename, @Nonnull Down1 down, int resultVersion,
        @Nonnull Up1 up) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.down = Utils.checkNotNull(down, "down == null");
      this.resultVersion = resultVersion;
      this.up = Utils.checkNotNull(up, "up == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * represent individial down speed test result
     */
    public @Nonnull Down1 down() {
      return this.down;
    }

    /**
     * version of down and up test results
     */
    public int resultVersion() {
      return this.resultVersion;
    }

    /**
     * represent individial up speed test result
     */
    public @Nonnull Up1 up() {
      return this.up;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The nested objects are written through their own marshallers without a guard, since
          // the constructor ruled out null.
          writer.writeObject($responseFields[1], down.marshaller());
          writer.writeInt($responseFields[2], resultVersion);
          writer.writeObject($responseFields[3], up.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UDPTestResult{"
          + "__typename=" + __typename + ", "
          + "down=" + down + ", "
          + "resultVersion=" + resultVersion + ", "
          + "up=" + up
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UDPTestResult) {
        UDPTestResult that = (UDPTestResult) o;
        // Equal only when the type name, both nested measurements and the version all match.
        return this.__typename.equals(that.__typename)
         && this.down.equals(that.down)
         && this.resultVersion == that.resultVersion
         && this.up.equals(that.up);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fold steps; the nested hashes come from Down1 and Up1, which cache their own.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= down.hashCode();
        h *= 1000003;
        // Contributes the raw int: if h were 1000003 after the multiply and resultVersion were 2,
        // h would become 1000001.
        h ^= resultVersion;
        h *= 1000003;
        h ^= up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a UDPTestResult, delegating the two nested objects to Down1.Mapper and Up1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UDPTestResult> {
      /**
       * Both child mappers are built once per Mapper and keep no fields of their own.
       */
      final Down1.Mapper down1FieldMapper = new Down1.Mapper();

      final Up1.Mapper up1FieldMapper = new Up1.Mapper();

      @Override
      public UDPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Down1 down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down1>() {
          @Override
          public Down1 read(ResponseReader reader) {
            return down1FieldMapper.map(reader);
          }
        });
        // Unboxing the Integer from readInt means a missing resultVersion throws
        // NullPointerException here.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up1 up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up1>() {
          @Override
          public Up1 read(ResponseReader reader) {
            return up1FieldMapper.map(reader);
          }
        });
        // The constructor's checks reject a missing __typename, down or up.
        return new UDPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * represent individial down speed test result
   */
  public static class Down1 {
    /**
     * Twenty non-optional entries, indexes 0 to 19. Only entry 15, usageBytes, is a custom type,
     * so fields with the same names as in Down sit at different indexes, such as usageBytes at 14
     * there and 15 here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorCode", "errorCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorDetails", "errorDetails", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("packetSize", "packetSize", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transmissionBytes", "transmissionBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transmissionDuration", "transmissionDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transmissionRate", "transmissionRate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Required strings: the constructor rejects null, so even a measurement with no error must
     * carry a string here; errorDetails has the same rule.
     */
    final @Nonnull String errorCode;

    final @Nonnull String errorDetails;

    /**
     * Outcome enum built by valueOf from the wire string and required by the constructor.
     */
    final @Nonnull Outcome outcome;

    /**
     * int read with readInt and unboxed; a missing value throws in the Mapper before construction.
     */
    final int packetSize;

    final @Nonnull String serverAddress;

    final @Nonnull String serverHostname;

    final int speed;

    final double speedGbps;

    final double speedMbps;

    final @Nonnull String speedWithUnit;

    final int timeOfResults;

    /**
     * The transmission ints are compared with == and XORed into the hash as their own values.
     */
    final int transmissionBytes;

    final int transmissionDuration;

    final int transmissionRate;

    /**
     * Boxed because it arrives through the LONG custom type; the constructor requires it.
     */
    final @Nonnull Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    final @Nonnull String usageWithUnit;

    final @Nonnull String wanType;

    /**
     * Lazy caches for toString and hashCode; the hash is stored before its flag is set.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Ten reference arguments are null-checked and ten primitives are stored as given; the Mapper
     * calls this with all twenty values in parameter order.
     */
    public Down1(@Nonnull String __typename, @Nonnull String errorCode, @Nonnull String errorDetails,
        @Nonnull Outcome outcome, int packetSize, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, double speedGbps, double speedMbps,
        @Nonnull String speedWithUnit, int timeOfResults, int transmissionBytes,
        int transmissionDuration, int transmissionRate, @Nonnull Long usageBytes,
        double usageGbps, double usageMbps, @Nonnull String usageWithUnit, @Nonnull String wanType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
      this.errorDetails = Utils.checkNotNull(errorDetails, "errorDetails == null");
      // A null outcome, from an absent string in the Mapper, stops construction here.
      this.outcome = Utils.checkNotNull(outcome, "outcome == null");
      this.packetSize = packetSize;
      this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
      this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
      this.speed = speed;
      this.speedGbps = speedGbps;
      this.speedMbps = speedMbps;
      this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
      this.timeOfResults = timeOfResults;
      this.transmissionBytes = transmissionBytes;
      this.transmissionDuration = transmissionDuration;
      this.transmissionRate = transmissionRate;
      this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
      this.usageGbps = usageGbps;
      this.usageMbps = usageMbps;
      this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
      this.wanType = Utils.checkNotNull(wanType, "wanType == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String errorCode() {
      return this.errorCode;
    }

    public @Nonnull String errorDetails() {
      return this.errorDetails;
    }

    public @Nonnull Outcome outcome() {
      return this.outcome;
    }

    public int packetSize() {
      return this.packetSize;
    }

    public @Nonnull String serverAddress() {
      return this.serverAddress;
    }

    public @Nonnull String serverHostname() {
      return this.serverHostname;
    }

    public int speed() {
      return this.speed;
    }

    public double speedGbps() {
      return this.speedGbps;
    }

    public double speedMbps() {
      return this.speedMbps;
    }

    public @Nonnull String speedWithUnit() {
      return this.speedWithUnit;
    }

    public int timeOfResults() {
      return this.timeOfResults;
    }

    public int transmissionBytes() {
      return this.transmissionBytes;
    }

    public int transmissionDuration() {
      return this.transmissionDuration;
    }

    public int transmissionRate() {
      return this.transmissionRate;
    }

    public @Nonnull Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    public @Nonnull String usageWithUnit() {
      return this.usageWithUnit;
    }

    public @Nonnull String wanType() {
      return this.wanType;
    }

    /**
     * Writes the twenty fields in index order; only index 15 needs writeCustom.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
          // name() is the inverse of the Mapper's Outcome.valueOf, so the value round-trips
          // unchanged.
          writer.writeString($responseFields[3], outcome.name());
          writer.writeInt($responseFields[4], packetSize);
          writer.writeString($responseFields[5], serverAddress);
          writer.writeString($responseFields[6], serverHostname);
          writer.writeInt($responseFields[7], speed);
          writer.writeDouble($responseFields[8], speedGbps);
          writer.writeDouble($responseFields[9], speedMbps);
          writer.writeString($responseFields[10], speedWithUnit);
          writer.writeInt($responseFields[11], timeOfResults);
          writer.writeInt($responseFields[12], transmissionBytes);
          writer.writeInt($responseFields[13], transmissionDuration);
          writer.writeInt($responseFields[14], transmissionRate);
          // The cast is valid only while entry 15 stays a forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], usageBytes);
          writer.writeDouble($responseFields[16], usageGbps);
          writer.writeDouble($responseFields[17], usageMbps);
          writer.writeString($responseFields[18], usageWithUnit);
          writer.writeString($responseFields[19], wanType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists all twenty fields in declaration order and keeps the text after the first call.
        $toString = "Down1{"
          + "__typename=" + __typename + ", "
          + "errorCode=" + errorCode + ", "
          + "errorDetails=" + errorDetails + ", "
          + "outcome=" + outcome + ", "
          + "packetSize=" + packetSize + ", "
          + "serverAddress=" + serverAddress + ", "
          + "serverHostname=" + serverHostname + ", "
          + "speed=" + speed + ", "
          + "speedGbps=" + speedGbps + ", "
          + "speedMbps=" + speedMbps + ", "
          + "speedWithUnit=" + speedWithUnit + ", "
          + "timeOfResults=" + timeOfResults + ", "
          + "transmissionBytes=" + transmissionBytes + ", "
          + "transmissionDuration=" + transmissionDuration + ", "
          + "transmissionRate=" + transmissionRate + ", "
          + "usageBytes=" + usageBytes + ", "
          + "usageGbps=" + usageGbps + ", "
          + "usageMbps=" + usageMbps + ", "
          + "usageWithUnit=" + usageWithUnit + ", "
          + "wanType=" + wanType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Down1) {
        Down1 that = (Down1) o;
        // No null-safe comparisons are needed because every reference field was checked at
        // construction; doubles compare by bit pattern.
        return this.__typename.equals(that.__typename)
         && this.errorCode.equals(that.errorCode)
         && this.errorDetails.equals(that.errorDetails)
         && this.outcome.equals(that.outcome)
         && this.packetSize == that.packetSize
         && this.serverAddress.equals(that.serverAddress)
         && this.serverHostname.equals(that.serverHostname)
         && this.speed == that.speed
         && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
         && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
         && this.speedWithUnit.equals(that.speedWithUnit)
         && this.timeOfResults == that.timeOfResults
         && this.transmissionBytes == that.transmissionBytes
         && this.transmissionDuration == that.transmissionDuration
         && this.transmissionRate == that.transmissionRate
         && this.usageBytes.equals(that.usageBytes)
         && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
         && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
         && this.usageWithUnit.equals(that.usageWithUnit)
         && this.wanType.equals(that.wanType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twenty fold steps in declaration order. The arithmetic wraps silently, as in every other
      // hashCode here.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errorCode.hashCode();
        h *= 1000003;
        h ^= errorDetails.hashCode();
        h *= 1000003;
        h ^= outcome.hashCode();
        h *= 1000003;
        h ^= packetSize;
        h *= 1000003;
        h ^= serverAddress.hashCode();
        h *= 1000003;
        h ^= serverHostname.hashCode();
        h *= 1000003;
        h ^= speed;
        h *= 1000003;
        h ^= Double.valueOf(speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(speedMbps).hashCode();
        h *= 1000003;
        h ^= speedWithUnit.hashCode();
        h *= 1000003;
        h ^= timeOfResults;
        h *= 1000003;
        h ^= transmissionBytes;
        h *= 1000003;
        h ^= transmissionDuration;
        h *= 1000003;
        h ^= transmissionRate;
        h *= 1000003;
        h ^= usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageMbps).hashCode();
        h *= 1000003;
        h ^= usageWithUnit.hashCode();
        h *= 1000003;
        h ^= wanType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a Down1 without keeping any state and passes the values to the constructor by
     * position.
     */
    public static final class Mapper implements ResponseFieldMapper<Down1> {
      @Override
      public Down1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        // Kept as a string until construction, where valueOf converts it.
        final String outcome = reader.readString($responseFields[3]);
        // The Integer from readInt is unboxed, so an absent packetSize throws
        // NullPointerException; the other int and double reads behave the same way.
        final int packetSize = reader.readInt($responseFields[4]);
        final String serverAddress = reader.readString($responseFields[5]);
        final String serverHostname = reader.readString($responseFields[6]);
        final int speed = reader.readInt($responseFields[7]);
        final double speedGbps = reader.readDouble($responseFields[8]);
        final double speedMbps = reader.readDouble($responseFields[9]);
        final String speedWithUnit = reader.readString($responseFields[10]);
        final int timeOfResults = reader.readInt($responseFields[11]);
        final int transmissionBytes = reader.readInt($responseFields[12]);
        final int transmissionDuration = reader.readInt($responseFields[13]);
        final int transmissionRate = reader.readInt($responseFields[14]);
        // The cast assumes the LONG custom type adapter yields a Long.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // A null outcome passes through and is refused by the constructor; an unknown name throws
        // IllegalArgumentException from valueOf.
        return new Down1(__typename, errorCode, errorDetails, outcome != null ? Outcome.valueOf(outcome) : null, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * represent individial up speed test result
   */
  public static class Up1 {
    /**
     * Same twenty entries in the same order as Down1.$responseFields; this array serves Up1's own
     * Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorCode", "errorCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorDetails", "errorDetails", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("packetSize", "packetSize", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transmissionBytes", "transmissionBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transmissionDuration", "transmissionDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transmissionRate", "transmissionRate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Required string like errorDetails; the constructor rejects null for both.
     */
    final @Nonnull String errorCode;

    final @Nonnull String errorDetails;

    /**
     * Non-null Outcome, written as its name and parsed back with valueOf.
     */
    final @Nonnull Outcome outcome;

    final int packetSize;

    final @Nonnull String serverAddress;

    final @Nonnull String serverHostname;

    final int speed;

    final double speedGbps;

    final double speedMbps;

    final @Nonnull String speedWithUnit;

    final int timeOfResults;

    final int transmissionBytes;

    final int transmissionDuration;

    final int transmissionRate;

    /**
     * LONG custom value, boxed and required.
     */
    final @Nonnull Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    final @Nonnull String usageWithUnit;

    final @Nonnull String wanType;

    /**
     * Lazy caches: the string is built once, and the hash is written before its flag.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Null-checks the same ten reference arguments as Down1 and stores the ten primitives as
     * given.
     */
    public Up1(@Nonnull String __typename, @Nonnull String errorCode, @Nonnull String errorDetails,
        @Nonnull Outcome outcome, int packetSize, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, double speedGbps, double speedMbps,
        @Nonnull String speedWithUnit, int timeOfResults, int transmissionBytes,
        int transmissionDuration, int transmissionRate, @Nonnull Long usageBytes,
        double usageGbps, double usageMbps, @Nonnull String usageWithUnit, @Nonnull String wanType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
      this.errorDetails = Utils.checkNotNull(errorDetails, "errorDetails == null");
      // A missing outcome from the Mapper arrives as null and is refused here.
      this.outcome = Utils.checkNotNull(outcome, "outcome == null");
      this.packetSize = packetSize;
      this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
      this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
      this.speed = speed;
      this.speedGbps = speedGbps;
      this.speedMbps = speedMbps;
      this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
      this.timeOfResults = timeOfResults;
      this.transmissionBytes = transmissionBytes;
      this.transmissionDuration = transmissionDuration;
      this.transmissionRate = transmissionRate;
      this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
      this.usageGbps = usageGbps;
      this.usageMbps = usageMbps;
      this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
      this.wanType = Utils.checkNotNull(wanType, "wanType == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String errorCode() {
      return this.errorCode;
    }

    public @Nonnull String errorDetails() {
      return this.errorDetails;
    }

    public @Nonnull Outcome outcome() {
      return this.outcome;
    }

    public int packetSize() {
      return this.packetSize;
    }

    public @Nonnull String serverAddress() {
      return this.serverAddress;
    }

    public @Nonnull String serverHostname() {
      return this.serverHostname;
    }

    public int speed() {
      return this.speed;
    }

    public double speedGbps() {
      return this.speedGbps;
    }

    public double speedMbps() {
      return this.speedMbps;
    }

    public @Nonnull String speedWithUnit() {
      return this.speedWithUnit;
    }

    public int timeOfResults() {
      return this.timeOfResults;
    }

    public int transmissionBytes() {
      return this.transmissionBytes;
    }

    public int transmissionDuration() {
      return this.transmissionDuration;
    }

    public int transmissionRate() {
      return this.transmissionRate;
    }

    public @Nonnull Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    public @Nonnull String usageWithUnit() {
      return this.usageWithUnit;
    }

    public @Nonnull String wanType() {
      return this.wanType;
    }

    /**
     * Writes twenty values by index; index 15 uses writeCustom for the LONG custom type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
          // Written by name, matching the Mapper's Outcome.valueOf.
          writer.writeString($responseFields[3], outcome.name());
          writer.writeInt($responseFields[4], packetSize);
          writer.writeString($responseFields[5], serverAddress);
          writer.writeString($responseFields[6], serverHostname);
          writer.writeInt($responseFields[7], speed);
          writer.writeDouble($responseFields[8], speedGbps);
          writer.writeDouble($responseFields[9], speedMbps);
          writer.writeString($responseFields[10], speedWithUnit);
          writer.writeInt($responseFields[11], timeOfResults);
          writer.writeInt($responseFields[12], transmissionBytes);
          writer.writeInt($responseFields[13], transmissionDuration);
          writer.writeInt($responseFields[14], transmissionRate);
          // Valid only while entry 15 stays a forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], usageBytes);
          writer.writeDouble($responseFields[16], usageGbps);
          writer.writeDouble($responseFields[17], usageMbps);
          writer.writeString($responseFields[18], usageWithUnit);
          writer.writeString($responseFields[19], wanType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; every field is final, so the text stays accurate.
        $toString = "Up1{"
          + "__typename=" + __typename + ", "
          + "errorCode=" + errorCode + ", "
          + "errorDetails=" + errorDetails + ", "
          + "outcome=" + outcome + ", "
          + "packetSize=" + packetSize + ", "
          + "serverAddress=" + serverAddress + ", "
          + "serverHostname=" + serverHostname + ", "
          + "speed=" + speed + ", "
          + "speedGbps=" + speedGbps + ", "
          + "speedMbps=" + speedMbps + ", "
          + "speedWithUnit=" + speedWithUnit + ", "
          + "timeOfResults=" + timeOfResults + ", "
          + "transmissionBytes=" + transmissionBytes + ", "
          + "transmissionDuration=" + transmissionDuration + ", "
          + "transmissionRate=" + transmissionRate + ", "
          + "usageBytes=" + usageBytes + ", "
          + "usageGbps=" + usageGbps + ", "
          + "usageMbps=" + usageMbps + ", "
          + "usageWithUnit=" + usageWithUnit + ", "
          + "wanType=" + wanType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Up1) {
        Up1 that = (Up1) o;
        // Compares every field; doubles by bit pattern, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return this.__typename.equals(that.__typename)
         && this.errorCode.equals(that.errorCode)
         && this.errorDetails.equals(that.errorDetails)
         && this.outcome.equals(that.outcome)
         && this.packetSize == that.packetSize
         && this.serverAddress.equals(that.serverAddress)
         && this.serverHostname.equals(that.serverHostname)
         && this.speed == that.speed
         && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
         && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
         && this.speedWithUnit.equals(that.speedWithUnit)
         && this.timeOfResults == that.timeOfResults
         && this.transmissionBytes == that.transmissionBytes
         && this.transmissionDuration == that.transmissionDuration
         && this.transmissionRate == that.transmissionRate
         && this.usageBytes.equals(that.usageBytes)
         && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
         && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
         && this.usageWithUnit.equals(that.usageWithUnit)
         && this.wanType.equals(that.wanType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twenty multiply-and-XOR steps in declaration order, computed once and then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errorCode.hashCode();
        h *= 1000003;
        h ^= errorDetails.hashCode();
        h *= 1000003;
        h ^= outcome.hashCode();
        h *= 1000003;
        h ^= packetSize;
        h *= 1000003;
        h ^= serverAddress.hashCode();
        h *= 1000003;
        h ^= serverHostname.hashCode();
        h *= 1000003;
        h ^= speed;
        h *= 1000003;
        h ^= Double.valueOf(speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(speedMbps).hashCode();
        h *= 1000003;
        h ^= speedWithUnit.hashCode();
        h *= 1000003;
        h ^= timeOfResults;
        h *= 1000003;
        h ^= transmissionBytes;
        h *= 1000003;
        h ^= transmissionDuration;
        h *= 1000003;
        h ^= transmissionRate;
        h *= 1000003;
        h ^= usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(usageMbps).hashCode();
        h *= 1000003;
        h ^= usageWithUnit.hashCode();
        h *= 1000003;
        h ^= wanType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads an Up1 without keeping any state and passes the values positionally to the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Up1> {
      @Override
      public Up1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        // Kept as a string until the constructor call converts it with valueOf.
        final String outcome = reader.readString($responseFields[3]);
        final int packetSize = reader.readInt($responseFields[4]);
        final String serverAddress = reader.readString($responseFields[5]);
        final String serverHostname = reader.readString($responseFields[6]);
        final int speed = reader.readInt($responseFields[7]);
        final double speedGbps = reader.readDouble($responseFields[8]);
        final double speedMbps = reader.readDouble($responseFields[9]);
        final String speedWithUnit = reader.readString($responseFields[10]);
        final int timeOfResults = reader.readInt($responseFields[11]);
        final int transmissionBytes = reader.readInt($responseFields[12]);
        final int transmissionDuration = reader.readInt($responseFields[13]);
        final int transmissionRate = reader.readInt($responseFields[14]);
        // The cast depends on the LONG custom type adapter returning a Long.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // A null outcome is refused by the constructor; an unrecognized name throws
        // IllegalArgumentException from valueOf.
        return new Up1(__typename, errorCode, errorDetails, outcome != null ? Outcome.valueOf(outcome) : null, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Error detail attached to a speed-test record: a numeric code plus message and type strings,
   * all required whenever the object is present.
   */
  public static class HubError {
    /**
     * Four non-optional entries. Here type is a plain string, not the HubTestType enum used by the
     * record's own type field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Primitive int, so it is never null; compared with == and XORed into the hash directly.
     */
    final int code;

    /**
     * Required strings; the constructor rejects null for both message and type.
     */
    final @Nonnull String message;

    final @Nonnull String type;

    /**
     * Lazy caches, with the hash written before its flag as in the other response classes.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, message and type; code is stored as given.
     */
    public HubError(@Nonnull String __typename, int code, @Nonnull String message,
        @Nonnull String type) {
      // A missing type name from the Mapper stops construction here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = Utils.checkNotNull(message, "message == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public int code() {
      return this.code;
    }

    public @Nonnull String message() {
      return this.message;
    }

    public @Nonnull String type() {
      return this.type;
    }

    /**
     * Writes the four fields in array order, with no enum conversion since type is already a
     * string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
          writer.writeString($responseFields[3], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // For example, a HubError with type name HubError, code 5, message m and type k prints as
        // HubError{__typename=HubError, code=5, message=m, type=k}.
        $toString = "HubError{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "message=" + message + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HubError) {
        HubError that = (HubError) o;
        // All four fields are required, so they are compared without null tests.
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fold steps, computed once and then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Starting from h = 1000003 after the multiply, a code of 2 would give 1000001, because
        // XOR flips only the two low bits that differ.
        h ^= code;
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a HubError without keeping any state and passes the four values to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<HubError> {
      @Override
      public HubError map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxing the Integer from readInt throws NullPointerException if code is missing.
        final int code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        // The constructor rejects a null __typename, message or type, so a partial error object
        // cannot be built.
        return new HubError(__typename, code, message, type);
      }
    }
  }
}
