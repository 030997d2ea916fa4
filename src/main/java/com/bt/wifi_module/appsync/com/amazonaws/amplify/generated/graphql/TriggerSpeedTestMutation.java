/*
 * Defines one GraphQL mutation that submits a CreateSpeedTestInput and turns the server's reply
 * into immutable Java value objects. A caller builds the operation from an input, either directly
 * or through Builder. The Apollo client then takes the query text, the operation name and the
 * Variables, whose marshaller writes the input argument. The reply flows through Data.Mapper,
 * which passes triggerSpeedTest to TriggerSpeedTest.Mapper, and that mapper hands the TCP, UDP and
 * hub-error sub-objects to their own mappers. Each value class keeps a static $responseFields
 * array whose index order its mapper and its marshaller share, so the three must change together.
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
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.CreateSpeedTestInput;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.CustomType;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.HubTestType;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Outcome;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Status;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Trigger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements the Apollo Mutation contract with Data as both the raw and the wrapped result type,
 * so wrapData has nothing to convert. An instance holds only its Variables. The query text, the
 * name and the identifier are constants shared by all instances.
 */
public final class TriggerSpeedTestMutation implements Mutation<TriggerSpeedTestMutation.Data, TriggerSpeedTestMutation.Data, TriggerSpeedTestMutation.Variables> {
  /**
   * Request text sent to the server. Its selection set must list the same field names that the
   * nested classes declare in $responseFields, because the mappers read the reply by those names;
   * a field removed here but still read by a mapper comes back absent. The down and up selections
   * under TCPTestResult and UDPTestResult share names but select different fields, which is why
   * they map to Down/Up and Down1/Up1 respectively.
   */
  public static final String OPERATION_DEFINITION = "mutation TriggerSpeedTest($input: CreateSpeedTestInput!) {\n"
      + "  triggerSpeedTest(input: $input) {\n"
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
   * queryDocument() returns this alias, so the text sent is exactly OPERATION_DEFINITION with
   * nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Single shared name object; name() hands back this same instance on every call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the mutation name declared at the head of OPERATION_DEFINITION.
      return "TriggerSpeedTest";
    }
  };

  /**
   * Built once in the constructor from the input and never replaced, so every call to variables()
   * returns the same object.
   */
  private final TriggerSpeedTestMutation.Variables variables;

  /**
   * Rejects a null input before any Variables are built, so a constructed mutation always carries
   * an input for the marshaller to write.
   */
  public TriggerSpeedTestMutation(@Nonnull CreateSpeedTestInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new TriggerSpeedTestMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string whatever the variables are, so two mutations with
    // different inputs report the same operation id and only their Variables tell them apart.
    return "ba4d9f139a78e25d7516258c6436602df87e49d3e172d4bdb2dc2e4a7c890db7";
  }

  @Override
  public String queryDocument() {
    // The same constant for every instance; the input is never spliced into the text but travels
    // separately through Variables.
    return QUERY_DOCUMENT;
  }

  @Override
  public TriggerSpeedTestMutation.Data wrapData(TriggerSpeedTestMutation.Data data) {
    // Identity: the wrapped type equals the data type, so the parsed Data is returned unchanged.
    return data;
  }

  @Override
  public TriggerSpeedTestMutation.Variables variables() {
    // Returns the instance made in the constructor, not a copy.
    return variables;
  }

  @Override
  public ResponseFieldMapper<TriggerSpeedTestMutation.Data> responseFieldMapper() {
    // Creates a fresh top-level mapper on each call; the nested mappers it builds hold only other
    // mappers and no per-read state, so a new instance costs only allocation.
    return new TriggerSpeedTestMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    // Returns the shared OPERATION_NAME, so all instances report the same name.
    return OPERATION_NAME;
  }

  /**
   * Entry point for callers that set the input by name; the returned Builder has no input until
   * input(...) is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper with a single setting; it does no validation until build().
   */
  public static final class Builder {
    /**
     * Holds null until input(...) is called; build() is where a missing value is caught.
     */
    private @Nonnull CreateSpeedTestInput input;

    Builder() {
    }

    /**
     * Stores the reference as given, null included, and returns the same Builder so calls can be
     * chained; calling it twice keeps only the last value.
     */
    public Builder input(@Nonnull CreateSpeedTestInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks the input here and again in the constructor, so a Builder that never received an
     * input fails at this point instead of yielding a mutation.
     */
    public TriggerSpeedTestMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new TriggerSpeedTestMutation(input);
    }
  }

  /**
   * Carries the single input argument in two forms: valueMap for code that looks variables up by
   * name, and marshaller() for writing them into the request. Both are fixed at construction.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map holding one entry, keyed by the same name as the $input variable in
     * OPERATION_DEFINITION.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateSpeedTestInput input;

    /**
     * Package-private, so code outside this package obtains Variables only through the mutation's
     * constructor, which has already rejected a null input.
     */
    Variables(@Nonnull CreateSpeedTestInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateSpeedTestInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the private map, so callers cannot add or remove variables;
      // the view is backed by the same map rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call builds a new marshaller that writes the input under the key "input" by
      // delegating to the input object's own marshaller, so the argument's inner fields are
      // decided by CreateSpeedTestInput, not here.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the parsed reply, holding a single nullable triggerSpeedTest object. Its fields are
   * final, which lets toString and hashCode cache their results.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("triggerSpeedTest", "triggerSpeedTest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no object for the field; marshaller(), equals and hashCode each
     * handle that case explicitly.
     */
    final @Nullable TriggerSpeedTest triggerSpeedTest;

    /**
     * Lazily built text of toString(); volatile so a value written by one thread is visible to
     * others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set after $hashCode is written; a computed hash of 0 cannot double as the not-yet-computed
     * marker, so this separate flag records it. Because every input field is final, a thread that
     * reads the flag as false simply recomputes the same value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable TriggerSpeedTest triggerSpeedTest) {
      this.triggerSpeedTest = triggerSpeedTest;
    }

    public @Nullable TriggerSpeedTest triggerSpeedTest() {
      return this.triggerSpeedTest;
    }

    /**
     * Each call returns a new marshaller that writes the single root field at index 0.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or passes null when it is absent.
          writer.writeObject($responseFields[0], triggerSpeedTest != null ? triggerSpeedTest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string once and reuses it; the nested object contributes its own cached
      // toString, and a missing one prints as null.
      if ($toString == null) {
        $toString = "Data{"
          + "triggerSpeedTest=" + triggerSpeedTest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than a class comparison, and Data is not final, so an instance of a
      // subclass can compare equal to a plain Data with the same field.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data with null triggerSpeedTest are equal, while a null on
        // only one side makes them unequal.
        return ((this.triggerSpeedTest == null) ? (that.triggerSpeedTest == null) : this.triggerSpeedTest.equals(that.triggerSpeedTest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for a null triggerSpeedTest: h starts at 1, the multiply gives 1000003, and
      // XOR with 0 leaves 1000003, which is cached and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (triggerSpeedTest == null) ? 0 : triggerSpeedTest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the root object into Data; it handles only the root field and
     * delegates everything inside triggerSpeedTest.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each map call, since the nested mapper keeps
       * no per-read state.
       */
      final TriggerSpeedTest.Mapper triggerSpeedTestFieldMapper = new TriggerSpeedTest.Mapper();

      public Mapper() {
      }

      @Override
      public Data map(ResponseReader reader) {
        // Reads through $responseFields[0], the same entry the marshaller writes, and hands the
        // nested reader to TriggerSpeedTest.Mapper through the callback; when the reply has no
        // object the local stays null.
        final TriggerSpeedTest triggerSpeedTest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TriggerSpeedTest>() {
          @Override
          public TriggerSpeedTest read(ResponseReader reader) {
            return triggerSpeedTestFieldMapper.map(reader);
          }
        });
        // Null is accepted here, so a reply without triggerSpeedTest still produces a Data rather
        // than failing.
        return new Data(triggerSpeedTest);
      }
    }
  }

  /**
   * Immutable record of one speed-test entry returned by the mutation: two nullable protocol
   * results, a nullable hub error, strings, numbers and three enum-typed fields. Only __typename
   * and id are required; every other field may be null.
   */
  public static class TriggerSpeedTest {
    /**
     * Twenty entries at fixed positions: the mapper reads and the marshaller writes by index, so
     * index 16 must stay status, 17 trigger and 18 type for the enum conversions to line up. The
     * custom-type entries at indices 4, 9, 12 and 15 carry the CustomType that the reader and
     * writer use for conversion.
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

    final @Nonnull String __typename;

    final @Nullable TCPTestResult TCPTestResult;

    final @Nullable UDPTestResult UDPTestResult;

    final @Nullable Boolean _deleted;

    /**
     * Read as the AWSTIMESTAMP custom type and cast to Long by the mapper, so the conversion
     * configured for that custom type must produce a Long or the cast fails.
     */
    final @Nullable Long _lastChangedAt;

    final @Nullable Integer _version;

    final @Nullable String completedAt;

    final @Nullable String createdAt;

    final @Nullable String deviceId;

    /**
     * Declared with the AWSJSON custom type in $responseFields but held here as a String; the
     * mapper casts the converted value to String, and result is handled the same way.
     */
    final @Nullable String error;

    final @Nullable Integer executionDuration;

    final @Nullable HubError hubError;

    /**
     * One of the two required fields: read through the ID custom type, cast to String, and
     * rejected by the constructor when null.
     */
    final @Nonnull String id;

    final @Nullable String line;

    final @Nullable String platform;

    final @Nullable String result;

    /**
     * status, trigger and type are held as enums; the reply carries their names as plain strings,
     * which the mapper converts with valueOf and the marshaller writes back with name().
     */
    final @Nullable Status status;

    final @Nullable Trigger trigger;

    final @Nullable HubTestType type;

    final @Nullable String updatedAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TriggerSpeedTest(@Nonnull String __typename, @Nullable TCPTestResult TCPTestResult,
        @Nullable UDPTestResult UDPTestResult, @Nullable Boolean _deleted,
        @Nullable Long _lastChangedAt, @Nullable Integer _version, @Nullable String completedAt,
        @Nullable String createdAt, @Nullable String deviceId, @Nullable String error,
        @Nullable Integer executionDuration, @Nullable HubError hubError, @Nonnull String id,
        @Nullable String line, @Nullable String platform, @Nullable String result,
        @Nullable Status status, @Nullable Trigger trigger, @Nullable HubTestType type,
        @Nullable String updatedAt) {
      // Only __typename and id are null-checked; every other argument is stored as given, null
      // included.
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
     * Writes the fields in the same index order as $responseFields, matching the layout the mapper
     * reads; nested objects are written through their own marshallers, or as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], TCPTestResult != null ? TCPTestResult.marshaller() : null);
          writer.writeObject($responseFields[2], UDPTestResult != null ? UDPTestResult.marshaller() : null);
          writer.writeBoolean($responseFields[3], _deleted);
          // Custom-type entries are cast to CustomTypeField so the writer can apply the conversion
          // for that type; the same cast appears for indices 9, 12 and 15.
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
          // Enums go out as their constant names, the inverse of the valueOf calls in the mapper;
          // a null enum writes null.
          writer.writeString($responseFields[16], status != null ? status.name() : null);
          writer.writeString($responseFields[17], trigger != null ? trigger.name() : null);
          writer.writeString($responseFields[18], type != null ? type.name() : null);
          writer.writeString($responseFields[19], updatedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenates every field in declaration order and caches the result; all fields are
        // final, so the cached text cannot fall out of date.
        $toString = "TriggerSpeedTest{"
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
      if (o instanceof TriggerSpeedTest) {
        TriggerSpeedTest that = (TriggerSpeedTest) o;
        // Compares __typename and id directly because the constructor guarantees both are
        // non-null, and every other field with the null-safe pattern. Nested results compare
        // through their own equals, so two entries are equal only if their whole TCP, UDP and
        // hub-error trees match.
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
      // Folds all twenty fields in declaration order, multiplying by 1000003 before each XOR, with
      // null fields adding 0. The int arithmetic wraps: if __typename hashed to 0, the next
      // multiply would compute 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
        // Enum hashCode is identity-based, so the resulting hash differs between JVM runs and is
        // only meaningful within one process.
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
     * Builds a TriggerSpeedTest by reading each entry of $responseFields in index order,
     * delegating the three object fields to the child mappers held below.
     */
    public static final class Mapper implements ResponseFieldMapper<TriggerSpeedTest> {
      final TCPTestResult.Mapper tCPTestResultFieldMapper = new TCPTestResult.Mapper();

      final UDPTestResult.Mapper uDPTestResultFieldMapper = new UDPTestResult.Mapper();

      final HubError.Mapper hubErrorFieldMapper = new HubError.Mapper();

      public Mapper() {
      }

      @Override
      public TriggerSpeedTest map(ResponseReader reader) {
        // A missing __typename reads as null here and then fails the constructor's null check.
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to the TCP mapper through a callback; when the reply has no TCPTestResult the
        // local stays null, which the constructor accepts.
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
        // The cast assumes the AWSTIMESTAMP conversion yields a Long; any other type throws
        // ClassCastException here.
        final Long _lastChangedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Integer _version = reader.readInt($responseFields[5]);
        final String completedAt = reader.readString($responseFields[6]);
        final String createdAt = reader.readString($responseFields[7]);
        final String deviceId = reader.readString($responseFields[8]);
        // error, and result at index 15, are AWSJSON values cast to String, so the JSON is kept as
        // a string in this model.
        final String error = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Integer executionDuration = reader.readInt($responseFields[10]);
        final HubError hubError = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<HubError>() {
          @Override
          public HubError read(ResponseReader reader) {
            return hubErrorFieldMapper.map(reader);
          }
        });
        // id is cast to String from the ID custom type and must be non-null, since the constructor
        // checks it.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String line = reader.readString($responseFields[13]);
        final String platform = reader.readString($responseFields[14]);
        final String result = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        // status stays a raw name here and is converted only in the constructor call below,
        // whereas trigger and type are converted right away; both routes apply the same null rule.
        final String status = reader.readString($responseFields[16]);
        final String triggerName = reader.readString($responseFields[17]);
        // Null stays null; a name that matches no Trigger constant makes valueOf throw
        // IllegalArgumentException, which aborts the whole mapping instead of yielding a null
        // trigger. The same holds for type and status.
        final Trigger trigger = triggerName == null ? null : Trigger.valueOf(triggerName);
        final String typeName = reader.readString($responseFields[18]);
        final HubTestType type = typeName == null ? null : HubTestType.valueOf(typeName);
        final String updatedAt = reader.readString($responseFields[19]);
        // Arguments follow the constructor's parameter order, which matches $responseFields;
        // status is converted inline with the same null rule as trigger and type.
        return new TriggerSpeedTest(__typename, TCPTestResult, UDPTestResult, _deleted, _lastChangedAt, _version, completedAt, createdAt, deviceId, error, executionDuration, hubError, id, line, platform, result, status != null ? Status.valueOf(status) : null, trigger, type, updatedAt);
      }
    }
  }

  /**
   * Required down and up results plus a required integer version for the TCP test. The nested
   * types are Down and Up, distinct from the UDP side's Down1 and Up1 even though the field names
   * match.
   */
  public static class TCPTestResult {
    /**
     * All four entries are marked not optional, matching the non-null fields and the checks in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull Down down;

    /**
     * Primitive int, so it has no null state; equals compares it with == and hashCode XORs the raw
     * value.
     */
    final int resultVersion;

    final @Nonnull Up up;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TCPTestResult(@Nonnull String __typename, @Nonnull Down down, int resultVersion,
        @Nonnull Up up) {
      // down and up are null-checked along with __typename; resultVersion needs no check as a
      // primitive.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.down = Utils.checkNotNull(down, "down == null");
      this.resultVersion = resultVersion;
      this.up = Utils.checkNotNull(up, "up == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Down down() {
      return this.down;
    }

    public int resultVersion() {
      return this.resultVersion;
    }

    public @Nonnull Up up() {
      return this.up;
    }

    /**
     * Each call returns a new marshaller writing the four fields in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // down and up are written through their own marshallers with no null guard, which holds
          // because the constructor rejects null for both.
          writer.writeObject($responseFields[1], down.marshaller());
          writer.writeInt($responseFields[2], resultVersion);
          writer.writeObject($responseFields[3], up.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first use; nested down and up contribute their own cached text.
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
        // Equal only when all four fields match, with the nested results compared through their
        // own equals.
        return this.__typename.equals(that.__typename)
         && this.down.equals(that.down)
         && this.resultVersion == that.resultVersion
         && this.up.equals(that.up);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.down.hashCode();
        h *= 1000003;
        // An int contributes its own value, e.g. a resultVersion of 2 XORs 2 into h, just as
        // Integer.hashCode would.
        h ^= this.resultVersion;
        h *= 1000003;
        h ^= this.up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four entries in index order, delegating down and up to Down.Mapper and Up.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<TCPTestResult> {
      final Down.Mapper downFieldMapper = new Down.Mapper();

      final Up.Mapper upFieldMapper = new Up.Mapper();

      public Mapper() {
      }

      @Override
      public TCPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Down down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down>() {
          @Override
          public Down read(ResponseReader reader) {
            return downFieldMapper.map(reader);
          }
        });
        // readInt yields an Integer that is unboxed into the primitive, so a null in the reply
        // throws NullPointerException here rather than reaching the constructor.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up>() {
          @Override
          public Up read(ResponseReader reader) {
            return upFieldMapper.map(reader);
          }
        });
        // A missing down or up reads as null and is rejected by the constructor's checks.
        return new TCPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * Same shape as TCPTestResult, but its down and up sides use Down1 and Up1, which carry packet,
   * transmission and error fields instead of the thread, interval and warmup fields.
   */
  public static class UDPTestResult {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Typed as Down1, so a TCP Down cannot be stored here even though the GraphQL field is also
     * named down.
     */
    final @Nonnull Down1 down;

    final int resultVersion;

    final @Nonnull Up1 up;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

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

    public @Nonnull Down1 down() {
      return this.down;
    }

    public int resultVersion() {
      return this.resultVersion;
    }

    public @Nonnull Up1 up() {
      return this.up;
    }

    /**
     * Mirrors the TCP marshaller: four writes in index order, nested objects through their own
     * marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], down.marshaller());
          writer.writeInt($responseFields[2], resultVersion);
          writer.writeObject($responseFields[3], up.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call, like the other value classes in this file.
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
        return this.__typename.equals(that.__typename)
         && this.down.equals(that.down)
         && this.resultVersion == that.resultVersion
         && this.up.equals(that.up);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.down.hashCode();
        h *= 1000003;
        h ^= this.resultVersion;
        h *= 1000003;
        h ^= this.up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the UDP result, delegating down and up to Down1.Mapper and Up1.Mapper held as reusable
     * fields.
     */
    public static final class Mapper implements ResponseFieldMapper<UDPTestResult> {
      final Down1.Mapper down1FieldMapper = new Down1.Mapper();

      final Up1.Mapper up1FieldMapper = new Up1.Mapper();

      public Mapper() {
      }

      @Override
      public UDPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Down1 down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down1>() {
          @Override
          public Down1 read(ResponseReader reader) {
            return down1FieldMapper.map(reader);
          }
        });
        // As on the TCP side, a null resultVersion fails unboxing before the constructor runs.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up1 up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up1>() {
          @Override
          public Up1 read(ResponseReader reader) {
            return up1FieldMapper.map(reader);
          }
        });
        // A null down or up fails the constructor's checks, so a partial UDP result aborts the
        // mapping.
        return new UDPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * One direction of a TCP result with twenty-one required fields: strings, ints, doubles, two
   * Long counters and an Outcome enum. Up has the identical field list; the two differ only by
   * class name.
   */
  public static class Down {
    /**
     * Every entry is marked not optional. Indices 1 and 14 are LONG custom types read as Long,
     * index 4 is the outcome name converted to the Outcome enum, and the rest use the plain scalar
     * readers.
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

    final @Nonnull String __typename;

    /**
     * Boxed Long from the LONG custom type; equals and hashCode call its methods directly, which
     * works because the constructor rejects null.
     */
    final @Nonnull Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    /**
     * Held as an enum constant; it arrives and leaves as its name string.
     */
    final @Nonnull Outcome outcome;

    final @Nonnull String serverAddress;

    final @Nonnull String serverHostname;

    final int speed;

    final int speedAtMeasuredInterval;

    /**
     * Doubles compare by bit pattern in equals and hash through Double.hashCode, so NaN equals NaN
     * while 0.0 and -0.0 differ.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Down(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps, @Nonnull String usageWithUnit,
        @Nonnull String wanType, int warmupBytes, int warmupTime) {
      // Reference fields are null-checked in declaration order, so when several are null the first
      // one is named in the exception. Primitives are stored unchecked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
      this.intervalNumber = intervalNumber;
      this.numberOfThreads = numberOfThreads;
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
     * Each call returns a new marshaller that writes all twenty-one fields in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
          // Writes outcome.name(), the inverse of Outcome.valueOf in the mapper; no null guard is
          // needed because the constructor requires outcome.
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
        // Cached description of all twenty-one fields; doubles print in Java's default double
        // formatting.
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
        // Compares every field; for example, speedMbps of 0.0 on one side and -0.0 on the other
        // makes two otherwise identical objects unequal, because doubleToLongBits tells the two
        // zeros apart.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.bytesTransferred.hashCode();
        h *= 1000003;
        h ^= this.intervalNumber;
        h *= 1000003;
        h ^= this.numberOfThreads;
        h *= 1000003;
        // Enum hashCode is identity-based, so a Down's hash differs between JVM runs.
        h ^= this.outcome.hashCode();
        h *= 1000003;
        h ^= this.serverAddress.hashCode();
        h *= 1000003;
        h ^= this.serverHostname.hashCode();
        h *= 1000003;
        h ^= this.speed;
        h *= 1000003;
        h ^= this.speedAtMeasuredInterval;
        h *= 1000003;
        // Double.valueOf(x).hashCode() XORs the high and low halves of the bit pattern; for 1.0
        // the bits are 0x3FF0000000000000, giving 0x3FF00000 = 1072693248. This matches the
        // bit-based equality above, so equal objects hash equally.
        h ^= Double.valueOf(this.speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.speedMbps).hashCode();
        h *= 1000003;
        h ^= this.speedWithUnit.hashCode();
        h *= 1000003;
        h ^= this.testDuration;
        h *= 1000003;
        h ^= this.timeOfResults;
        h *= 1000003;
        h ^= this.usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageMbps).hashCode();
        h *= 1000003;
        h ^= this.usageWithUnit.hashCode();
        h *= 1000003;
        h ^= this.wanType.hashCode();
        h *= 1000003;
        h ^= this.warmupBytes;
        h *= 1000003;
        h ^= this.warmupTime;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state; it reads the twenty-one entries in index order and passes them straight to
     * the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Down> {
      public Mapper() {
      }

      @Override
      public Down map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast requires the LONG custom type to convert to a Long; any other result throws
        // ClassCastException.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcomeName = reader.readString($responseFields[4]);
        // A null name stays null and is then rejected by the constructor; an unknown name makes
        // valueOf throw IllegalArgumentException.
        final Outcome outcome = outcomeName == null ? null : Outcome.valueOf(outcomeName);
        final String serverAddress = reader.readString($responseFields[5]);
        final String serverHostname = reader.readString($responseFields[6]);
        final int speed = reader.readInt($responseFields[7]);
        final int speedAtMeasuredInterval = reader.readInt($responseFields[8]);
        // readDouble returns a boxed Double that is unboxed here, so a null value throws
        // NullPointerException; the same holds for every primitive int and double read in this
        // mapper.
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
        // Positional arguments follow the constructor signature; swapping two neighbours of the
        // same type, such as speed and speedAtMeasuredInterval, would compile and assign the wrong
        // values.
        return new Down(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * One direction of a UDP result with twenty required fields; it adds errorCode, errorDetails,
   * packetSize and three transmission ints and lacks Down's thread, interval and warmup fields.
   * Up1 has the identical field list.
   */
  public static class Down1 {
    /**
     * Index 3 holds the outcome name and index 15 the LONG custom type usageBytes; the mapper and
     * marshaller depend on these positions.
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
     * errorCode and errorDetails are required strings; the constructor rejects null for both.
     */
    final @Nonnull String errorCode;

    final @Nonnull String errorDetails;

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

    final @Nonnull Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    final @Nonnull String usageWithUnit;

    final @Nonnull String wanType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Down1(@Nonnull String __typename, @Nonnull String errorCode,
        @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
        @Nonnull String serverAddress, @Nonnull String serverHostname, int speed, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int timeOfResults, int transmissionBytes,
        int transmissionDuration, int transmissionRate, @Nonnull Long usageBytes, double usageGbps,
        double usageMbps, @Nonnull String usageWithUnit, @Nonnull String wanType) {
      // All reference arguments, including the two error strings, are null-checked; ints and
      // doubles are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
      this.errorDetails = Utils.checkNotNull(errorDetails, "errorDetails == null");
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
     * Each call returns a new marshaller that writes all twenty fields in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
          // As in Down, the outcome goes out by name and comes back through Outcome.valueOf.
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
        // Cached on first use; since every field is final the text never needs rebuilding.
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
        // Field-by-field comparison in declaration order, with doubles compared by bit pattern so
        // NaN speeds compare equal to each other.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.errorCode.hashCode();
        h *= 1000003;
        h ^= this.errorDetails.hashCode();
        h *= 1000003;
        h ^= this.outcome.hashCode();
        h *= 1000003;
        // packetSize and the other ints enter the hash as their raw values.
        h ^= this.packetSize;
        h *= 1000003;
        h ^= this.serverAddress.hashCode();
        h *= 1000003;
        h ^= this.serverHostname.hashCode();
        h *= 1000003;
        h ^= this.speed;
        h *= 1000003;
        h ^= Double.valueOf(this.speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.speedMbps).hashCode();
        h *= 1000003;
        h ^= this.speedWithUnit.hashCode();
        h *= 1000003;
        h ^= this.timeOfResults;
        h *= 1000003;
        h ^= this.transmissionBytes;
        h *= 1000003;
        h ^= this.transmissionDuration;
        h *= 1000003;
        h ^= this.transmissionRate;
        h *= 1000003;
        h ^= this.usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageMbps).hashCode();
        h *= 1000003;
        h ^= this.usageWithUnit.hashCode();
        h *= 1000003;
        h ^= this.wanType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads twenty entries in index order; like the other leaf mappers it keeps no state between
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Down1> {
      public Mapper() {
      }

      @Override
      public Down1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        final String outcomeName = reader.readString($responseFields[3]);
        // A null outcome stays null here and fails the constructor check; an unrecognised name
        // fails valueOf instead.
        final Outcome outcome = outcomeName == null ? null : Outcome.valueOf(outcomeName);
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
        // usageBytes is the only custom-type field in Down1, read through index 15 and cast to
        // Long.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // Argument order must match the constructor; several int parameters sit side by side, so a
        // misordering would not be caught by the compiler.
        return new Down1(__typename, errorCode, errorDetails, outcome, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Error detail attached to a speed-test entry: an integer code plus message and type strings,
   * all required once the object exists. The parent field is nullable, so having no error means a
   * null HubError rather than an empty one.
   */
  public static class HubError {
    /**
     * Four entries read and written by index; type here is a plain string, unlike the HubTestType
     * enum in the parent's own type field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Primitive code; a null code in the reply fails unboxing in the mapper.
     */
    final int code;

    final @Nonnull String message;

    final @Nonnull String type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public HubError(@Nonnull String __typename, int code, @Nonnull String message,
        @Nonnull String type) {
      // The three reference fields are checked; code is a primitive and needs no check.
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
     * Each call returns a new marshaller writing the four fields in index order.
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
      // Built once and cached like the other value classes.
      if ($toString == null) {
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
        // Equal when all four fields match; code is compared with ==.
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Because each step multiplies before it XORs, field order matters: message "a" with type
      // "b" generally hashes differently from message "b" with type "a".
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.code;
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four entries in index order and builds a HubError without any child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<HubError> {
      public Mapper() {
      }

      @Override
      public HubError map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxed into an int, so a null code throws NullPointerException here.
        final int code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        // A null message or type in the reply fails the constructor's checks.
        return new HubError(__typename, code, message, type);
      }
    }
  }

  /**
   * Counterpart of Down used for TCPTestResult.up, with the same twenty-one fields, readers and
   * writers.
   */
  public static class Up {
    /**
     * Same layout as Down.$responseFields; the index positions used by the mapper and marshaller
     * below depend on it.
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

    final @Nonnull String __typename;

    final @Nonnull Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    final @Nonnull Outcome outcome;

    final @Nonnull String serverAddress;

    final @Nonnull String serverHostname;

    final int speed;

    final int speedAtMeasuredInterval;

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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Up(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps, @Nonnull String usageWithUnit,
        @Nonnull String wanType, int warmupBytes, int warmupTime) {
      // Same null checks as Down: every reference field, in declaration order.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
      this.intervalNumber = intervalNumber;
      this.numberOfThreads = numberOfThreads;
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
     * Each call returns a new marshaller writing all twenty-one fields in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
          // Outcome written by name, mirroring the valueOf in Up.Mapper.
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
        // Cached after the first call; the prefix names Up so it can be told apart from a Down
        // with the same values.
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
        // An Up and a Down holding identical values are not equal, because the instanceof check
        // admits only Up.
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
      // Same fold as Down.hashCode over the same fields in the same order, so an Up and a Down
      // with identical values hash alike even though equals keeps them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.bytesTransferred.hashCode();
        h *= 1000003;
        h ^= this.intervalNumber;
        h *= 1000003;
        h ^= this.numberOfThreads;
        h *= 1000003;
        h ^= this.outcome.hashCode();
        h *= 1000003;
        h ^= this.serverAddress.hashCode();
        h *= 1000003;
        h ^= this.serverHostname.hashCode();
        h *= 1000003;
        h ^= this.speed;
        h *= 1000003;
        h ^= this.speedAtMeasuredInterval;
        h *= 1000003;
        h ^= Double.valueOf(this.speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.speedMbps).hashCode();
        h *= 1000003;
        h ^= this.speedWithUnit.hashCode();
        h *= 1000003;
        h ^= this.testDuration;
        h *= 1000003;
        h ^= this.timeOfResults;
        h *= 1000003;
        h ^= this.usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageMbps).hashCode();
        h *= 1000003;
        h ^= this.usageWithUnit.hashCode();
        h *= 1000003;
        h ^= this.wanType.hashCode();
        h *= 1000003;
        h ^= this.warmupBytes;
        h *= 1000003;
        h ^= this.warmupTime;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads Up's twenty-one entries in index order; the body matches Down.Mapper apart from the
     * class it builds.
     */
    public static final class Mapper implements ResponseFieldMapper<Up> {
      public Mapper() {
      }

      @Override
      public Up map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcomeName = reader.readString($responseFields[4]);
        // A null or unknown outcome name fails here or in the constructor, as in Down.Mapper.
        final Outcome outcome = outcomeName == null ? null : Outcome.valueOf(outcomeName);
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
        // Constructor arguments in declaration order; a null in any reference field is rejected
        // there.
        return new Up(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * Counterpart of Down1 used for UDPTestResult.up, with the same twenty fields.
   */
  public static class Up1 {
    /**
     * Mirrors Down1's layout, with outcome at index 3 and usageBytes at index 15.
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

    final @Nonnull String errorCode;

    final @Nonnull String errorDetails;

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

    final @Nonnull Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    final @Nonnull String usageWithUnit;

    final @Nonnull String wanType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Up1(@Nonnull String __typename, @Nonnull String errorCode,
        @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
        @Nonnull String serverAddress, @Nonnull String serverHostname, int speed, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int timeOfResults, int transmissionBytes,
        int transmissionDuration, int transmissionRate, @Nonnull Long usageBytes, double usageGbps,
        double usageMbps, @Nonnull String usageWithUnit, @Nonnull String wanType) {
      // Null checks match Down1's, covering the two error strings as well.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
      this.errorDetails = Utils.checkNotNull(errorDetails, "errorDetails == null");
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
     * Each call returns a new marshaller writing all twenty fields in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
          // Writes the outcome name; the mapper turns it back with Outcome.valueOf.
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
        // Cached on first use, with the Up1 prefix distinguishing it from Down1 output.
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
        // An Up1 and a Down1 with equal values still differ, because the instanceof test admits
        // only Up1.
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
      // Same multiply-then-XOR fold over twenty fields as Down1.hashCode, cached after the first
      // call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.errorCode.hashCode();
        h *= 1000003;
        h ^= this.errorDetails.hashCode();
        h *= 1000003;
        h ^= this.outcome.hashCode();
        h *= 1000003;
        h ^= this.packetSize;
        h *= 1000003;
        h ^= this.serverAddress.hashCode();
        h *= 1000003;
        h ^= this.serverHostname.hashCode();
        h *= 1000003;
        h ^= this.speed;
        h *= 1000003;
        h ^= Double.valueOf(this.speedGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.speedMbps).hashCode();
        h *= 1000003;
        h ^= this.speedWithUnit.hashCode();
        h *= 1000003;
        h ^= this.timeOfResults;
        h *= 1000003;
        h ^= this.transmissionBytes;
        h *= 1000003;
        h ^= this.transmissionDuration;
        h *= 1000003;
        h ^= this.transmissionRate;
        h *= 1000003;
        h ^= this.usageBytes.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageGbps).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.usageMbps).hashCode();
        h *= 1000003;
        h ^= this.usageWithUnit.hashCode();
        h *= 1000003;
        h ^= this.wanType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless reader for Up1, walking $responseFields in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<Up1> {
      public Mapper() {
      }

      @Override
      public Up1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        final String outcomeName = reader.readString($responseFields[3]);
        // Null stays null and then fails the constructor check; an unknown name fails valueOf.
        final Outcome outcome = outcomeName == null ? null : Outcome.valueOf(outcomeName);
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
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // Builds the Up1; its parameter order must keep matching the reads above.
        return new Up1(__typename, errorCode, errorDetails, outcome, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }
}
