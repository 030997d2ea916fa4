/*
 * Describes one GraphQL read of a single speed-test record by its id, and turns the response into
 * objects with final fields for the Apollo client. A caller makes the query with an id, either
 * directly or through Builder, and the client sends QUERY_DOCUMENT together with the Variables
 * map. When the response arrives, responseFieldMapper supplies Data.Mapper, which reads down
 * through GetSpeedTest into the TCP, UDP and hub-error parts and their per-direction Down, Up,
 * Down1 and Up1 records. Each response class keeps a static $responseFields array, and its Mapper
 * reads and its marshaller writes those entries by the same index, so the array, the query text
 * and both methods must change together. Constructors reject null for required fields, and each
 * response class caches its toString text and hash code lazily in volatile fields.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements Apollo's Query with Data as both the raw and the wrapped result type, which is why
 * wrapData can hand back its argument unchanged. One instance carries exactly one Variables
 * object, fixed at construction, so reading a different record needs a new query instance rather
 * than a change to this one.
 */
public final class GetSpeedTestQuery implements Query<GetSpeedTestQuery.Data, GetSpeedTestQuery.Data, GetSpeedTestQuery.Variables> {
  /**
   * Each object level in this text asks for __typename first, and that value fills index 0 of the
   * matching $responseFields array and is a required constructor argument. The fields listed for
   * getSpeedTest, for both TCP and both UDP directions, and for hubError are the same fields, in
   * the same order, that the nested classes read by index. Adding or removing one here means
   * changing the matching ResponseField entry, Java field, constructor parameter, marshaller write
   * and Mapper read with it. The $id variable is declared with the non-null ID! type, and the Java
   * constructor enforces the same rule.
   */
  public static final String OPERATION_DEFINITION = "query GetSpeedTest($id: ID!) {\n"
      + "  getSpeedTest(id: $id) {\n"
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
   * No fragment text is appended to the operation, so the document handed to the client is exactly
   * OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single static instance shared by every query; the name it returns matches the operation name
   * written after the query keyword in OPERATION_DEFINITION, so the two should be edited together.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSpeedTest";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() on one query
   * returns the same object.
   */
  private final GetSpeedTestQuery.Variables variables;

  /**
   * The null check runs before Variables is built, so no query exists without an id; a null id
   * throws a NullPointerException carrying the message "id == null". The value itself is not
   * otherwise checked or altered before it is sent.
   */
  public GetSpeedTestQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetSpeedTestQuery.Variables(id);
  }

  @Override
  public String operationId() {
    // Returns the same fixed string on every call. Nothing in this class computes it from
    // QUERY_DOCUMENT, so editing the query text leaves this value as it is.
    return "7f0f45fb569a542b3f180f4585ad1fe97afe7851074bb7da3a9c944803e54a38";
  }

  @Override
  public String queryDocument() {
    // Returns the full query text, the same constant for every instance; only the Variables differ
    // from one instance to another.
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSpeedTestQuery.Variables variables() {
    // Returns the object built in the constructor; its valueMap and its marshaller both expose the
    // single id argument.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSpeedTestQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is made on each call, and its field initializers create the whole mapper
    // tree in turn: Data to GetSpeedTest, then TCPTestResult, UDPTestResult and HubError, then
    // Down, Up, Down1 and Up1. None of these mappers keeps per-response state, so one tree can
    // read several responses.
    return new GetSpeedTestQuery.Data.Mapper();
  }

  @Override
  public GetSpeedTestQuery.Data wrapData(GetSpeedTestQuery.Data data) {
    // Identity, because the raw and the wrapped types are both Data; no copy or conversion takes
    // place.
    return data;
  }

  public static Builder builder() {
    // Returns an empty Builder whose id stays null until id(...) is called; the Builder
    // constructor is package-private, so code outside the package goes through this method.
    return new Builder();
  }

  @Override
  public OperationName name() {
    // Returns the shared OPERATION_NAME instance rather than a new object per call.
    return OPERATION_NAME;
  }

  /**
   * Mutable holder for the one required argument. It can be reused: each build() makes a new,
   * independent query from whatever id is set at that moment, so two builds without a change give
   * two queries with the same id.
   */
  public static final class Builder {
    @Nonnull private String id;

    Builder() {
    }

    /**
     * Stores the value without checking it, so a null passed here is rejected only later, by
     * build(). Returns this so calls chain, for example builder().id(x).build().
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public GetSpeedTestQuery build() {
      // Throws a NullPointerException if id was never set or was set to null; the query
      // constructor then repeats the same check on the same value.
      Utils.checkNotNull(id, "id == null");
      return new GetSpeedTestQuery(id);
    }
  }

  /**
   * Holds the id twice, as a typed field for id() and as the only entry of valueMap for code that
   * reads variables by name. Both are filled in the one constructor and the map is never written
   * afterwards, so the two always agree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keys in insertion order, which would decide the order of variables if
     * more were put; with only "id" there is one entry. The field is transient, so Java
     * serialization of a Variables object leaves the map out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull private final String id;

    /**
     * Package-private, so Variables objects come only from GetSpeedTestQuery's constructor, which
     * has already rejected a null id.
     */
    Variables(@Nonnull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Nonnull
    public String id() {
      return id;
    }

    /**
     * Returns a read-only view over the internal map rather than a copy; put or remove on it
     * throws UnsupportedOperationException, and the only key it holds is "id".
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is made per call; it reads the final id field when marshal runs, so every
      // marshaller of one Variables object writes the same value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) {
          // Writes the id as a plain string under the name "id", which matches the $id variable of
          // OPERATION_DEFINITION; the ID! type declared there is carried by a String value on this
          // side.
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * An individual speed test summary with network metrics.
   */
  public static class GetSpeedTest {
    /**
     * The position of each entry is part of the contract: the marshaller writes entry i and the
     * Mapper reads entry i, so reordering this array means changing both. Only entry 0
     * (__typename) and entry 12 (id) pass false as the optional flag, and those are exactly the
     * two fields the constructor checks for null. Entries 4, 9, 12 and 15 are custom types; the
     * Mapper casts entry 4 to Long and the other three to String.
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
     * Cached hash, meaningful only once $hashCodeMemoized is true; both fields are volatile, so a
     * value cached on one thread is visible to the others.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is stored, so a thread that reads true here also reads the stored hash.
     * If two threads race, both compute the same number from the final fields and the second store
     * only repeats the first.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Lazily built text for toString, where null means not built yet. A race may build it twice,
     * which yields identical text because every field it reads is final.
     */
    private volatile String $toString;

    /**
     * Required type name reported in the response for this object; the constructor rejects null,
     * and equals and hashCode use it without a null guard.
     */
    @Nonnull
    final String __typename;

    /**
     * Test specific result parameters for the TCP test.
     */
    @Nullable
    final TCPTestResult TCPTestResult;

    /**
     * Test specific result parameters for the UDP test.
     */
    @Nullable
    final UDPTestResult UDPTestResult;

    /**
     * Defines if the test has been deleted
     */
    @Nullable
    final Boolean _deleted;

    /**
     * Defines the timestamp of the last change to app-sync backend
     */
    @Nullable
    final Long _lastChangedAt;

    /**
     * Defines the version of the speed test item
     */
    @Nullable
    final Integer _version;

    /**
     * The time that the speed test completed successfully (or failed)
     */
    @Nullable
    final String completedAt;

    /**
     * The time that the speed test was created on the hub
     */
    @Nullable
    final String createdAt;

    /**
     * A unique identifier for a particular hub instance.
     */
    @Nullable
    final String deviceId;

    /**
     * Additional error information stored as a JSON string
     */
    @Nullable
    final String error;

    /**
     * Nullable boxed Integer read with readInt, so a null in the response stays null here instead
     * of failing on unboxing; this code attaches no unit to it.
     */
    @Nullable
    final Integer executionDuration;

    /**
     * Hub-reported error information if found
     */
    @Nullable
    final HubError hubError;

    /**
     * Defines the unique identifier of the object
     */
    @Nonnull
    final String id;

    /**
     * Defines the line identifier string for the link under test
     */
    @Nullable
    final String line;

    /**
     * Defines the name of the platform the test was performed on
     */
    @Nullable
    final String platform;

    /**
     * Stores result of test as JSON string
     */
    @Nullable
    final String result;

    /**
     * Defines the status state of the speed tests
     */
    @Nullable
    final Status status;

    /**
     * Defines what triggered the speed test
     */
    @Nullable
    final Trigger trigger;

    /**
     * Defines the type of the test
     */
    @Nullable
    final HubTestType type;

    /**
     * Kept as the raw string from the response; nothing here parses it as a time, so equals
     * compares it as plain text.
     */
    @Nullable
    final String updatedAt;

    /**
     * Parameters follow $responseFields order. Only __typename and id are checked; every other
     * argument, including null for the nested objects and the enums, is stored as given.
     */
    public GetSpeedTest(@Nonnull String __typename, @Nullable TCPTestResult TCPTestResult,
        @Nullable UDPTestResult UDPTestResult, @Nullable Boolean _deleted,
        @Nullable Long _lastChangedAt, @Nullable Integer _version, @Nullable String completedAt,
        @Nullable String createdAt, @Nullable String deviceId, @Nullable String error,
        @Nullable Integer executionDuration, @Nullable HubError hubError, @Nonnull String id,
        @Nullable String line, @Nullable String platform, @Nullable String result,
        @Nullable Status status, @Nullable Trigger trigger, @Nullable HubTestType type,
        @Nullable String updatedAt) {
      // checkNotNull returns its argument when it is not null, so the check and the assignment
      // happen in one expression; a null throws a NullPointerException with the given message and
      // no object is created.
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
      // The Mapper passes whatever the reader returned for id, so a response holding null for id
      // surfaces here as a NullPointerException rather than as a GetSpeedTest with a null id.
      this.id = Utils.checkNotNull(id, "id == null");
      this.line = line;
      this.platform = platform;
      this.result = result;
      this.status = status;
      this.trigger = trigger;
      this.type = type;
      this.updatedAt = updatedAt;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Test specific result parameters for the TCP test.
     */
    @Nullable
    public TCPTestResult TCPTestResult() {
      // May return null, so callers must check the result before asking it for down or up.
      return this.TCPTestResult;
    }

    /**
     * Test specific result parameters for the UDP test.
     */
    @Nullable
    public UDPTestResult UDPTestResult() {
      return this.UDPTestResult;
    }

    /**
     * Defines if the test has been deleted
     */
    @Nullable
    public Boolean _deleted() {
      return this._deleted;
    }

    /**
     * Defines the timestamp of the last change to app-sync backend
     */
    @Nullable
    public Long _lastChangedAt() {
      return this._lastChangedAt;
    }

    /**
     * Defines the version of the speed test item
     */
    @Nullable
    public Integer _version() {
      return this._version;
    }

    /**
     * The time that the speed test completed successfully (or failed)
     */
    @Nullable
    public String completedAt() {
      return this.completedAt;
    }

    /**
     * The time that the speed test was created on the hub
     */
    @Nullable
    public String createdAt() {
      return this.createdAt;
    }

    /**
     * A unique identifier for a particular hub instance.
     */
    @Nullable
    public String deviceId() {
      return this.deviceId;
    }

    /**
     * Additional error information stored as a JSON string
     */
    @Nullable
    public String error() {
      return this.error;
    }

    @Nullable
    public Integer executionDuration() {
      return this.executionDuration;
    }

    /**
     * Hub-reported error information if found
     */
    @Nullable
    public HubError hubError() {
      return this.hubError;
    }

    /**
     * Defines the unique identifier of the object
     */
    @Nonnull
    public String id() {
      // Never null, because the constructor rejects a null id.
      return this.id;
    }

    /**
     * Defines the line identifier string for the link under test
     */
    @Nullable
    public String line() {
      return this.line;
    }

    /**
     * Defines the name of the platform the test was performed on
     */
    @Nullable
    public String platform() {
      return this.platform;
    }

    /**
     * Stores result of test as JSON string
     */
    @Nullable
    public String result() {
      return this.result;
    }

    /**
     * Defines the status state of the speed tests
     */
    @Nullable
    public Status status() {
      return this.status;
    }

    /**
     * Defines what triggered the speed test
     */
    @Nullable
    public Trigger trigger() {
      return this.trigger;
    }

    /**
     * Defines the type of the test
     */
    @Nullable
    public HubTestType type() {
      return this.type;
    }

    @Nullable
    public String updatedAt() {
      return this.updatedAt;
    }

    /**
     * Writes this object back through a ResponseWriter, using the same ResponseField entries and
     * the same order the Mapper reads, so the two stay lined up. One anonymous marshaller is made
     * per call, and it reads the final fields when marshal runs.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Nested objects are handed over as their own marshallers; a null nested object is
          // passed as null instead, since calling marshaller() on it would throw a
          // NullPointerException.
          writer.writeObject($responseFields[1], TCPTestResult != null ? TCPTestResult.marshaller() : null);
          writer.writeObject($responseFields[2], UDPTestResult != null ? UDPTestResult.marshaller() : null);
          writer.writeBoolean($responseFields[3], _deleted);
          // writeCustom takes a CustomTypeField, so the entry is cast; entry 4 was created with
          // forCustomType, so the cast holds, and the same is true at entries 9, 12 and 15 below.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], _lastChangedAt);
          writer.writeInt($responseFields[5], _version);
          writer.writeString($responseFields[6], completedAt);
          writer.writeString($responseFields[7], createdAt);
          writer.writeString($responseFields[8], deviceId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], error);
          writer.writeInt($responseFields[10], executionDuration);
          writer.writeObject($responseFields[11], hubError != null ? hubError.marshaller() : null);
          // id is written through writeCustom as the ID custom type, which matches how the Mapper
          // reads it back with readCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], id);
          writer.writeString($responseFields[13], line);
          writer.writeString($responseFields[14], platform);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], result);
          // Enums are written as their name() strings, and the Mapper turns such a string back
          // with valueOf, so a constant written here reads back as the same constant; a null enum
          // is written as null.
          writer.writeString($responseFields[16], status != null ? status.name() : null);
          writer.writeString($responseFields[17], trigger != null ? trigger.name() : null);
          writer.writeString($responseFields[18], type != null ? type.name() : null);
          writer.writeString($responseFields[19], updatedAt);
        }
      };
    }

    /**
     * The first call builds and stores the text, and later calls return the cached string. Nested
     * objects contribute their own toString output, which they cache in the same way.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetSpeedTest{"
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

    /**
     * Compares field by field. __typename and id are compared directly because the constructor
     * guarantees they are not null; every other field uses the null-safe form, where two nulls
     * count as equal and a null never equals a value. Nested objects and enums use their own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSpeedTest) {
        GetSpeedTest that = (GetSpeedTest) o;
        return this.__typename.equals(that.__typename)
         && (this.TCPTestResult == null ? that.TCPTestResult == null : this.TCPTestResult.equals(that.TCPTestResult))
         && (this.UDPTestResult == null ? that.UDPTestResult == null : this.UDPTestResult.equals(that.UDPTestResult))
         && (this._deleted == null ? that._deleted == null : this._deleted.equals(that._deleted))
         && (this._lastChangedAt == null ? that._lastChangedAt == null : this._lastChangedAt.equals(that._lastChangedAt))
         && (this._version == null ? that._version == null : this._version.equals(that._version))
         && (this.completedAt == null ? that.completedAt == null : this.completedAt.equals(that.completedAt))
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && (this.deviceId == null ? that.deviceId == null : this.deviceId.equals(that.deviceId))
         && (this.error == null ? that.error == null : this.error.equals(that.error))
         && (this.executionDuration == null ? that.executionDuration == null : this.executionDuration.equals(that.executionDuration))
         && (this.hubError == null ? that.hubError == null : this.hubError.equals(that.hubError))
         && (this.id.equals(that.id))
         && (this.line == null ? that.line == null : this.line.equals(that.line))
         && (this.platform == null ? that.platform == null : this.platform.equals(that.platform))
         && (this.result == null ? that.result == null : this.result.equals(that.result))
         && (this.status == null ? that.status == null : this.status.equals(that.status))
         && (this.trigger == null ? that.trigger == null : this.trigger.equals(that.trigger))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.updatedAt == null ? that.updatedAt == null : this.updatedAt.equals(that.updatedAt));
      }
      return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each field's hash, in declaration order, with 0 standing
     * for a null field. From h = 1 the first step gives 1000003; later multiplications overflow
     * and wrap around in int arithmetic, which is expected. Because the same fields feed equals
     * and this method, equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
      // Computed once; later calls skip straight to returning $hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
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
        // The hash is stored before the flag is set, so a reader that sees the flag also sees the
        // finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per nested object type, created with this Mapper and reused on every
     * map call; none of them keeps state between responses.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSpeedTest> {
      final TCPTestResult.Mapper tCPTestResultFieldMapper = new TCPTestResult.Mapper();

      final UDPTestResult.Mapper uDPTestResultFieldMapper = new UDPTestResult.Mapper();

      final HubError.Mapper hubErrorFieldMapper = new HubError.Mapper();

      @Override
      public GetSpeedTest map(ResponseReader reader) {
        // Reads follow $responseFields index order, the same order in which the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        // The anonymous ObjectReader receives a reader for the nested object and passes it to the
        // shared TCPTestResult mapper; a null result is acceptable because this field is nullable
        // in the constructor.
        final TCPTestResult TCPTestResult = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TCPTestResult>() {
          @Override
          public TCPTestResult read(ResponseReader reader) {
            return tCPTestResultFieldMapper.map(reader);
          }
        });
        // Same pattern for the UDP part, which goes through the UDPTestResult mapper and ends up
        // with Down1 and Up1 directions.
        final UDPTestResult UDPTestResult = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UDPTestResult>() {
          @Override
          public UDPTestResult read(ResponseReader reader) {
            return uDPTestResultFieldMapper.map(reader);
          }
        });
        // readBoolean returns a boxed Boolean, and it stays boxed so a null in the response
        // remains null.
        final Boolean _deleted = reader.readBoolean($responseFields[3]);
        // The cast assumes the reader yields a Long for CustomType.AWSTIMESTAMP; a value of any
        // other class makes this line throw ClassCastException.
        final Long _lastChangedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Integer _version = reader.readInt($responseFields[5]);
        final String completedAt = reader.readString($responseFields[6]);
        final String createdAt = reader.readString($responseFields[7]);
        final String deviceId = reader.readString($responseFields[8]);
        // The CustomType.AWSJSON value is cast to String, so the JSON stays as text and is not
        // parsed here; result below is handled the same way.
        final String error = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Integer executionDuration = reader.readInt($responseFields[10]);
        // hubError is read through the shared HubError mapper; like the TCP and UDP parts, it may
        // end up null.
        final HubError hubError = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<HubError>() {
          @Override
          public HubError read(ResponseReader reader) {
            return hubErrorFieldMapper.map(reader);
          }
        });
        // The ID custom type is taken as a String; a null value is not rejected here but by the
        // GetSpeedTest constructor.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String line = reader.readString($responseFields[13]);
        final String platform = reader.readString($responseFields[14]);
        final String result = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        // status is read as a plain string and turned into an enum here. Enum valueOf matches
        // names exactly, case included, and throws IllegalArgumentException for a name with no
        // constant; a null string skips the conversion and yields null.
        final String statusStr = reader.readString($responseFields[16]);
        final Status status = statusStr != null ? Status.valueOf(statusStr) : null;
        final String triggerStr = reader.readString($responseFields[17]);
        // Same conversion for trigger: null stays null, and a name with no Trigger constant
        // throws.
        final Trigger trigger = triggerStr != null ? Trigger.valueOf(triggerStr) : null;
        final String typeStr = reader.readString($responseFields[18]);
        // Same conversion for type, which becomes a HubTestType; the hubError object keeps its own
        // type as plain text instead.
        final HubTestType type = typeStr != null ? HubTestType.valueOf(typeStr) : null;
        final String updatedAt = reader.readString($responseFields[19]);
        // Arguments follow the constructor's parameter order exactly; many neighbours share a type
        // such as String or Integer, so a swapped pair would still compile and quietly mix up
        // values.
        return new GetSpeedTest(__typename, TCPTestResult, UDPTestResult, _deleted, _lastChangedAt, _version, completedAt, createdAt, deviceId, error, executionDuration, hubError, id, line, platform, result, status, trigger, type, updatedAt);
      }
    }
  }

  /**
   * Test specific result parameters for the TCP test.
   */
  public static class TCPTestResult {
    /**
     * All four entries pass false as the optional flag, which matches the constructor: __typename,
     * down and up are checked for null and resultVersion is a primitive.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Same lazy hash cache as in GetSpeedTest: the hash is valid only once the flag below is true.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    final String __typename;

    /**
     * Test result parameters for the TCP test in download direction.
     */
    @Nonnull
    final Down down;

    /**
     * Result model version for the test.
     */
    final int resultVersion;

    /**
     * Test result parameters for the TCP test in upload direction.
     */
    @Nonnull
    final Up up;

    /**
     * resultVersion is a primitive, so only the three reference arguments need null checks.
     */
    public TCPTestResult(@Nonnull String __typename, @Nonnull Down down, int resultVersion,
        @Nonnull Up up) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.down = Utils.checkNotNull(down, "down == null");
      this.resultVersion = resultVersion;
      this.up = Utils.checkNotNull(up, "up == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Test result parameters for the TCP test in download direction.
     */
    @Nonnull
    public Down down() {
      return this.down;
    }

    /**
     * Result model version for the test.
     */
    public int resultVersion() {
      return this.resultVersion;
    }

    /**
     * Test result parameters for the TCP test in upload direction.
     */
    @Nonnull
    public Up up() {
      return this.up;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // down and up were checked in the constructor, so their marshallers are taken without a
          // null guard.
          writer.writeObject($responseFields[1], down.marshaller());
          writer.writeInt($responseFields[2], resultVersion);
          writer.writeObject($responseFields[3], up.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; the text includes the nested Down and Up output.
      if ($toString == null) {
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
        // No null guards are needed, since every reference field was checked in the constructor,
        // and resultVersion is compared as a plain int.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= down.hashCode();
        h *= 1000003;
        // resultVersion is XORed in as its own hash; for example, a resultVersion of 1 flips only
        // the lowest bit of the product at this step.
        h ^= resultVersion;
        h *= 1000003;
        h ^= up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the mappers for the two TCP directions, each created once per TCPTestResult.Mapper and
     * reused on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<TCPTestResult> {
      final Down.Mapper downFieldMapper = new Down.Mapper();

      final Up.Mapper upFieldMapper = new Up.Mapper();

      @Override
      public TCPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // down is read into the TCP Down type; the UDP side uses Down1, which has a different set
        // of fields.
        final Down down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down>() {
          @Override
          public Down read(ResponseReader reader) {
            return downFieldMapper.map(reader);
          }
        });
        // readInt returns a boxed Integer and assigning it to an int unboxes it, so a null
        // resultVersion in the response throws a NullPointerException on this line.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up>() {
          @Override
          public Up read(ResponseReader reader) {
            return upFieldMapper.map(reader);
          }
        });
        // A missing down or up reaches the constructor as null and is rejected there with a
        // NullPointerException.
        return new TCPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * Test specific result parameters for the UDP test.
   */
  public static class UDPTestResult {
    /**
     * Same four-entry layout as TCPTestResult, all required; only the types of down and up differ,
     * being Down1 and Up1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    final String __typename;

    /**
     * Test result parameters for the UDP test in download direction.
     */
    @Nonnull
    final Down1 down;

    /**
     * Result model version for the test.
     */
    final int resultVersion;

    /**
     * Test result parameters for the UDP test in upload direction.
     */
    @Nonnull
    final Up1 up;

    /**
     * Same checks as TCPTestResult: three reference arguments are checked and the primitive
     * resultVersion is stored as given.
     */
    public UDPTestResult(@Nonnull String __typename, @Nonnull Down1 down, int resultVersion,
        @Nonnull Up1 up) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.down = Utils.checkNotNull(down, "down == null");
      this.resultVersion = resultVersion;
      this.up = Utils.checkNotNull(up, "up == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Test result parameters for the UDP test in download direction.
     */
    @Nonnull
    public Down1 down() {
      return this.down;
    }

    /**
     * Result model version for the test.
     */
    public int resultVersion() {
      return this.resultVersion;
    }

    /**
     * Test result parameters for the UDP test in upload direction.
     */
    @Nonnull
    public Up1 up() {
      return this.up;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // down and up are non-null by construction, so their marshallers are taken without a
          // guard.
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
        // Direct comparisons suffice because the constructor guaranteed every reference field;
        // nested Down1 and Up1 use their own equals.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= down.hashCode();
        h *= 1000003;
        // resultVersion enters the hash as its raw int value, exactly as in TCPTestResult.
        h ^= resultVersion;
        h *= 1000003;
        h ^= up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UDPTestResult> {
      /**
       * The two UDP direction mappers, built once per UDPTestResult.Mapper and reused.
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
        // Unboxing to int means a null resultVersion in the response throws a NullPointerException
        // here.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up1 up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up1>() {
          @Override
          public Up1 read(ResponseReader reader) {
            return up1FieldMapper.map(reader);
          }
        });
        // A null down or up from the reader is rejected by the constructor.
        return new UDPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * Hub-reported error information if found
   */
  public static class HubError {
    /**
     * All four entries are required; code is read as an int, while message and type are strings,
     * and this type is free text rather than the HubTestType enum used on GetSpeedTest.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    final String __typename;

    /**
     * Primitive int, so it cannot be null here; a null code in the response fails on unboxing in
     * the Mapper before the constructor runs.
     */
    final int code;

    /**
     * Error message text description
     */
    @Nonnull
    final String message;

    /**
     * Type of Error
     */
    @Nonnull
    final String type;

    /**
     * Three of the four arguments are checked for null; code, being a primitive, needs no check.
     */
    public HubError(@Nonnull String __typename, int code, @Nonnull String message,
        @Nonnull String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = Utils.checkNotNull(message, "message == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Returns the stored int; no range is checked anywhere in this class, so any int value the
     * response carried comes back unchanged.
     */
    public int code() {
      return this.code;
    }

    /**
     * Error message text description
     */
    @Nonnull
    public String message() {
      return this.message;
    }

    /**
     * Type of Error
     */
    @Nonnull
    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written with writeInt, which matches the forInt entry at index 1 and the readInt call
          // in the Mapper.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
          writer.writeString($responseFields[3], type);
        }
      };
    }

    @Override
    public String toString() {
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
        // Every reference field is non-null by construction, so direct comparison is enough; code
        // is compared with ==.
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // code is XORed in directly; for example, a code of 3 flips the two lowest bits of the
        // product at this step.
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
     * A leaf mapper: HubError has no nested objects, so it holds no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<HubError> {
      @Override
      public HubError map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxing to int throws a NullPointerException if the response holds null for code.
        final int code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        // message and type are checked by the constructor, so a null for either throws there.
        return new HubError(__typename, code, message, type);
      }
    }
  }

  /**
   * Test result parameters for the TCP test in download direction.
   */
  public static class Down {
    /**
     * Twenty-one entries, none optional. Entries 1 (bytesTransferred) and 14 (usageBytes) are
     * CustomType.LONG and go through the custom-type read and write calls; the doubles at 9, 10,
     * 15 and 16 use forDouble, and outcome at 4 is a string that the Mapper turns into an Outcome.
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
     * Same lazy hash cache as the other response classes; valid only once the flag below is true.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    /**
     * Required type name; the constructor rejects null.
     */
    @Nonnull
    final String __typename;

    /**
     * Boxed Long from CustomType.LONG, checked for null in the constructor; unlike the int fields
     * it can hold counts beyond the int range.
     */
    @Nonnull
    final Long bytesTransferred;

    /**
     * The time interval that the results relate to
     */
    final int intervalNumber;

    /**
     * Actual number of threads
     */
    final int numberOfThreads;

    /**
     * Outcome enum built from the response string; the constructor rejects null, so a response
     * without an outcome cannot produce a Down.
     */
    @Nonnull
    final Outcome outcome;

    /**
     * Required text, stored as received; no address parsing or validation happens here.
     */
    @Nonnull
    final String serverAddress;

    /**
     * Required text, compared as a plain string in equals.
     */
    @Nonnull
    final String serverHostname;

    /**
     * speed value
     */
    final int speed;

    /**
     * Primitive int; a null in the response throws on unboxing in the Mapper.
     */
    final int speedAtMeasuredInterval;

    /**
     * speed in Gbps
     */
    final double speedGbps;

    /**
     * speed in Mbps
     */
    final double speedMbps;

    /**
     * Speed with units
     */
    @Nonnull
    final String speedWithUnit;

    /**
     * Primitive int read with readInt; this code attaches no unit to it.
     */
    final int testDuration;

    /**
     * Primitive int, unlike the string times on GetSpeedTest; this code attaches no unit to it.
     */
    final int timeOfResults;

    /**
     * Number of bytes
     */
    @Nonnull
    final Long usageBytes;

    /**
     * Number of Gbps
     */
    final double usageGbps;

    /**
     * Number of Mbps
     */
    final double usageMbps;

    /**
     * Data usage with units
     */
    @Nonnull
    final String usageWithUnit;

    /**
     * Type of WAN connecton
     */
    @Nonnull
    final String wanType;

    /**
     * Bytes transferred in warm-up period
     */
    final int warmupBytes;

    /**
     * Primitive int at index 20, the last entry of $responseFields.
     */
    final int warmupTime;

    /**
     * Twenty-one positional parameters in $responseFields order; the nine reference parameters are
     * checked for null and the twelve primitives are stored as given.
     */
    public Down(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps, @Nonnull String usageWithUnit,
        @Nonnull String wanType, int warmupBytes, int warmupTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
      this.intervalNumber = intervalNumber;
      this.numberOfThreads = numberOfThreads;
      this.outcome = Utils.checkNotNull(outcome, "outcome == null");
      this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
      this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
      this.speed = speed;
      this.speedAtMeasuredInterval = speedAtMeasuredInterval;
      // The Gbps and Mbps values are stored exactly as received; nothing here derives one from the
      // other or from speed.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Long bytesTransferred() {
      return this.bytesTransferred;
    }

    /**
     * The time interval that the results relate to
     */
    public int intervalNumber() {
      return this.intervalNumber;
    }

    /**
     * Actual number of threads
     */
    public int numberOfThreads() {
      return this.numberOfThreads;
    }

    @Nonnull
    public Outcome outcome() {
      return this.outcome;
    }

    @Nonnull
    public String serverAddress() {
      return this.serverAddress;
    }

    @Nonnull
    public String serverHostname() {
      return this.serverHostname;
    }

    /**
     * speed value
     */
    public int speed() {
      return this.speed;
    }

    public int speedAtMeasuredInterval() {
      return this.speedAtMeasuredInterval;
    }

    /**
     * speed in Gbps
     */
    public double speedGbps() {
      return this.speedGbps;
    }

    /**
     * speed in Mbps
     */
    public double speedMbps() {
      return this.speedMbps;
    }

    /**
     * Speed with units
     */
    @Nonnull
    public String speedWithUnit() {
      return this.speedWithUnit;
    }

    public int testDuration() {
      return this.testDuration;
    }

    public int timeOfResults() {
      return this.timeOfResults;
    }

    /**
     * Number of bytes
     */
    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    /**
     * Number of Gbps
     */
    public double usageGbps() {
      return this.usageGbps;
    }

    /**
     * Number of Mbps
     */
    public double usageMbps() {
      return this.usageMbps;
    }

    /**
     * Data usage with units
     */
    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    /**
     * Type of WAN connecton
     */
    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    /**
     * Bytes transferred in warm-up period
     */
    public int warmupBytes() {
      return this.warmupBytes;
    }

    public int warmupTime() {
      return this.warmupTime;
    }

    /**
     * Writes every field in index order; no guards are needed because the constructor checked
     * every reference field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was created with forCustomType; usageBytes at entry 14
          // is written the same way.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
          // outcome is non-null by construction, so name() is called without a guard; the Mapper
          // reverses it with Outcome.valueOf.
          writer.writeString($responseFields[4], outcome.name());
          writer.writeString($responseFields[5], serverAddress);
          writer.writeString($responseFields[6], serverHostname);
          writer.writeInt($responseFields[7], speed);
          writer.writeInt($responseFields[8], speedAtMeasuredInterval);
          // Doubles are written with writeDouble, matching the forDouble entries and the
          // readDouble calls in the Mapper.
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
      // Built on the first call and cached; the doubles appear in Java's default text form, for
      // example 1.0 rather than 1.
      if ($toString == null) {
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
        // Doubles are compared through doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ; this is the same rule Double.hashCode follows, which keeps equals and hashCode
        // consistent.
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
      // Same multiply-and-XOR scheme over all twenty-one fields, with no null guards because every
      // reference field is non-null.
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
        // Double.valueOf(x).hashCode() folds the 64 bits into 32: for 1.0 the bits are
        // 0x3FF0000000000000, and XOR of the high and low halves gives 0x3FF00000.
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
     * A leaf mapper with no child mappers, since Down holds only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Down> {
      @Override
      public Down map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the reader yields a Long for CustomType.LONG; any other class throws
        // ClassCastException here.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each int read unboxes the reader's Integer, so a null for any of these fields throws a
        // NullPointerException at its line.
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcomeStr = reader.readString($responseFields[4]);
        // A null string yields a null outcome, which the constructor then rejects; a string naming
        // no Outcome constant throws IllegalArgumentException from valueOf first.
        final Outcome outcome = outcomeStr != null ? Outcome.valueOf(outcomeStr) : null;
        final String serverAddress = reader.readString($responseFields[5]);
        final String serverHostname = reader.readString($responseFields[6]);
        final int speed = reader.readInt($responseFields[7]);
        final int speedAtMeasuredInterval = reader.readInt($responseFields[8]);
        // readDouble returns a boxed Double that is unboxed here, so a null speedGbps throws at
        // this line.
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
        // Argument order matches the constructor exactly; several neighbours are ints or doubles,
        // so a swap would compile silently.
        return new Down(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * Test result parameters for the TCP test in upload direction.
   */
  public static class Up {
    /**
     * Same twenty-one entries, order and types as Down; Up is a separate type for the upload
     * direction, and the query requests the same field list for both directions.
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
     * Same lazy hash cache as Down.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    final String __typename;

    /**
     * Boxed Long from CustomType.LONG, checked for null in the constructor.
     */
    @Nonnull
    final Long bytesTransferred;

    /**
     * The time interval that the results relate to
     */
    final int intervalNumber;

    /**
     * Actual number of threads
     */
    final int numberOfThreads;

    /**
     * Required Outcome, parsed by the Mapper from the string at index 4.
     */
    @Nonnull
    final Outcome outcome;

    /**
     * Required text stored as received.
     */
    @Nonnull
    final String serverAddress;

    /**
     * Required text, compared as a plain string in equals.
     */
    @Nonnull
    final String serverHostname;

    /**
     * speed value
     */
    final int speed;

    /**
     * Primitive int; a null in the response throws on unboxing in the Mapper.
     */
    final int speedAtMeasuredInterval;

    /**
     * speed in Gbps
     */
    final double speedGbps;

    /**
     * speed in Mbps
     */
    final double speedMbps;

    /**
     * Speed with units
     */
    @Nonnull
    final String speedWithUnit;

    /**
     * Primitive int; this code attaches no unit to it.
     */
    final int testDuration;

    /**
     * Primitive int; this code attaches no unit to it.
     */
    final int timeOfResults;

    /**
     * Number of bytes
     */
    @Nonnull
    final Long usageBytes;

    /**
     * Number of Gbps
     */
    final double usageGbps;

    /**
     * Number of Mbps
     */
    final double usageMbps;

    /**
     * Data usage with units
     */
    @Nonnull
    final String usageWithUnit;

    /**
     * Type of WAN connecton
     */
    @Nonnull
    final String wanType;

    /**
     * Bytes transferred in warm-up period
     */
    final int warmupBytes;

    /**
     * Primitive int at index 20, the last entry of $responseFields.
     */
    final int warmupTime;

    /**
     * Same twenty-one parameters and the same nine null checks as Down.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Long bytesTransferred() {
      return this.bytesTransferred;
    }

    /**
     * The time interval that the results relate to
     */
    public int intervalNumber() {
      return this.intervalNumber;
    }

    /**
     * Actual number of threads
     */
    public int numberOfThreads() {
      return this.numberOfThreads;
    }

    @Nonnull
    public Outcome outcome() {
      return this.outcome;
    }

    @Nonnull
    public String serverAddress() {
      return this.serverAddress;
    }

    @Nonnull
    public String serverHostname() {
      return this.serverHostname;
    }

    /**
     * speed value
     */
    public int speed() {
      return this.speed;
    }

    public int speedAtMeasuredInterval() {
      return this.speedAtMeasuredInterval;
    }

    /**
     * speed in Gbps
     */
    public double speedGbps() {
      return this.speedGbps;
    }

    /**
     * speed in Mbps
     */
    public double speedMbps() {
      return this.speedMbps;
    }

    /**
     * Speed with units
     */
    @Nonnull
    public String speedWithUnit() {
      return this.speedWithUnit;
    }

    public int testDuration() {
      return this.testDuration;
    }

    public int timeOfResults() {
      return this.timeOfResults;
    }

    /**
     * Number of bytes
     */
    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    /**
     * Number of Gbps
     */
    public double usageGbps() {
      return this.usageGbps;
    }

    /**
     * Number of Mbps
     */
    public double usageMbps() {
      return this.usageMbps;
    }

    /**
     * Data usage with units
     */
    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    /**
     * Type of WAN connecton
     */
    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    /**
     * Bytes transferred in warm-up period
     */
    public int warmupBytes() {
      return this.warmupBytes;
    }

    public int warmupTime() {
      return this.warmupTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was created with forCustomType; entry 14 is handled the
          // same way.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
          // outcome is non-null by construction, so name() needs no guard; the Mapper reverses it
          // with valueOf.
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
        // Same rules as Down.equals, including the doubleToLongBits comparison of the four double
        // fields.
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
      // Same multiply-and-XOR scheme as Down over the same field order.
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
        // Doubles are hashed through Double.hashCode, which matches the bitwise comparison in
        // equals.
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
     * A leaf mapper with no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Up> {
      @Override
      public Up map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes a Long from CustomType.LONG; any other class throws ClassCastException.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Unboxing to int throws a NullPointerException for a null value here and on each later
        // int read.
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcomeStr = reader.readString($responseFields[4]);
        // A null string gives a null outcome that the constructor rejects; an unknown name throws
        // IllegalArgumentException.
        final Outcome outcome = outcomeStr != null ? Outcome.valueOf(outcomeStr) : null;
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
        // Argument order matches the Up constructor exactly.
        return new Up(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * Test result parameters for the UDP test in download direction.
   */
  public static class Down1 {
    /**
     * Twenty entries, all required. Only usageBytes at index 15 is a custom type (LONG); errorCode
     * is a String here, unlike the int code of HubError, and this set has no thread, interval or
     * warm-up fields but adds packetSize and the transmission values.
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

    /**
     * Same lazy hash cache as the other response classes.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    final String __typename;

    /**
     * Required string even though it names an error; the constructor rejects null, so the response
     * must always carry a value for it.
     */
    @Nonnull
    final String errorCode;

    /**
     * UDP error code details in textual format
     */
    @Nonnull
    final String errorDetails;

    /**
     * Outcome of download test
     */
    @Nonnull
    final Outcome outcome;

    /**
     * Size of data packet
     */
    final int packetSize;

    /**
     * Required text stored as received.
     */
    @Nonnull
    final String serverAddress;

    /**
     * Required text, compared as a plain string in equals.
     */
    @Nonnull
    final String serverHostname;

    /**
     * Speed value
     */
    final int speed;

    /**
     * Calculated speed in Gbps
     */
    final double speedGbps;

    /**
     * Calculated speed in Mbps
     */
    final double speedMbps;

    /**
     * Calculated speed with downstream unit
     */
    @Nonnull
    final String speedWithUnit;

    /**
     * Primitive int; a null in the response throws on unboxing in the Mapper.
     */
    final int timeOfResults;

    /**
     * Primitive int, so its range is that of int; a null in the response throws on unboxing in the
     * Mapper.
     */
    final int transmissionBytes;

    /**
     * Primitive int; this code attaches no unit to it.
     */
    final int transmissionDuration;

    /**
     * Primitive int; nothing here relates it to the speed or transmission fields.
     */
    final int transmissionRate;

    /**
     * Number of bytes
     */
    @Nonnull
    final Long usageBytes;

    /**
     * Number of Gbps
     */
    final double usageGbps;

    /**
     * Number of Mbps
     */
    final double usageMbps;

    /**
     * Data usage with units
     */
    @Nonnull
    final String usageWithUnit;

    /**
     * Type of WAN connecton
     */
    @Nonnull
    final String wanType;

    /**
     * Twenty positional parameters; the ten reference parameters are checked for null and the ten
     * primitives are stored as given.
     */
    public Down1(@Nonnull String __typename, @Nonnull String errorCode,
        @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
        @Nonnull String serverAddress, @Nonnull String serverHostname, int speed, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int timeOfResults, int transmissionBytes,
        int transmissionDuration, int transmissionRate, @Nonnull Long usageBytes, double usageGbps,
        double usageMbps, @Nonnull String usageWithUnit, @Nonnull String wanType) {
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String errorCode() {
      return this.errorCode;
    }

    /**
     * UDP error code details in textual format
     */
    @Nonnull
    public String errorDetails() {
      return this.errorDetails;
    }

    /**
     * Outcome of download test
     */
    @Nonnull
    public Outcome outcome() {
      return this.outcome;
    }

    /**
     * Size of data packet
     */
    public int packetSize() {
      return this.packetSize;
    }

    @Nonnull
    public String serverAddress() {
      return this.serverAddress;
    }

    @Nonnull
    public String serverHostname() {
      return this.serverHostname;
    }

    /**
     * Speed value
     */
    public int speed() {
      return this.speed;
    }

    /**
     * Calculated speed in Gbps
     */
    public double speedGbps() {
      return this.speedGbps;
    }

    /**
     * Calculated speed in Mbps
     */
    public double speedMbps() {
      return this.speedMbps;
    }

    /**
     * Calculated speed with downstream unit
     */
    @Nonnull
    public String speedWithUnit() {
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

    /**
     * Number of bytes
     */
    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    /**
     * Number of Gbps
     */
    public double usageGbps() {
      return this.usageGbps;
    }

    /**
     * Number of Mbps
     */
    public double usageMbps() {
      return this.usageMbps;
    }

    /**
     * Data usage with units
     */
    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    /**
     * Type of WAN connecton
     */
    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
          // outcome is non-null by construction, so name() needs no guard.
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
          // usageBytes sits at index 15 here, not 14 as in Down, because the UDP field list
          // differs; the cast holds because that entry was created with forCustomType.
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
        // Built on the first call and cached.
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
        // Reference fields are compared directly since all were checked; the four doubles use
        // doubleToLongBits, so NaN equals NaN and 0.0 differs from -0.0.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errorCode.hashCode();
        h *= 1000003;
        h ^= errorDetails.hashCode();
        h *= 1000003;
        h ^= outcome.hashCode();
        h *= 1000003;
        // packetSize enters as its raw int value; the doubles enter through Double.hashCode.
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
     * A leaf mapper with no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Down1> {
      @Override
      public Down1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        final String outcomeStr = reader.readString($responseFields[3]);
        // A null outcome string gives null, which the constructor rejects; an unknown name throws
        // IllegalArgumentException.
        final Outcome outcome = outcomeStr != null ? Outcome.valueOf(outcomeStr) : null;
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
        // The cast assumes a Long for CustomType.LONG; any other class throws ClassCastException.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // Argument order matches the Down1 constructor exactly; many neighbours are Strings or
        // ints, so a swap would compile silently.
        return new Down1(__typename, errorCode, errorDetails, outcome, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Test result parameters for the UDP test in upload direction.
   */
  public static class Up1 {
    /**
     * Same twenty entries, order and types as Down1, used for the upload direction of the UDP
     * result.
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

    /**
     * Same lazy hash cache as Down1.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    final String __typename;

    /**
     * Required string; the constructor rejects null.
     */
    @Nonnull
    final String errorCode;

    /**
     * UDP error code details in textual format
     */
    @Nonnull
    final String errorDetails;

    /**
     * Required Outcome, parsed by the Mapper from the string at index 3.
     */
    @Nonnull
    final Outcome outcome;

    /**
     * Size of data packet
     */
    final int packetSize;

    /**
     * Required text stored as received.
     */
    @Nonnull
    final String serverAddress;

    /**
     * Required text, compared as a plain string in equals.
     */
    @Nonnull
    final String serverHostname;

    /**
     * Speed value
     */
    final int speed;

    /**
     * Calculated speed in Gbps
     */
    final double speedGbps;

    /**
     * Calculated speed in Mbps
     */
    final double speedMbps;

    /**
     * Calculated speed with upstream unit
     */
    @Nonnull
    final String speedWithUnit;

    /**
     * Primitive int; a null in the response throws on unboxing in the Mapper.
     */
    final int timeOfResults;

    /**
     * Primitive int; a null in the response throws on unboxing in the Mapper.
     */
    final int transmissionBytes;

    /**
     * Primitive int; this code attaches no unit to it.
     */
    final int transmissionDuration;

    /**
     * Primitive int stored as received.
     */
    final int transmissionRate;

    /**
     * Number of bytes
     */
    @Nonnull
    final Long usageBytes;

    /**
     * Number of Gbps
     */
    final double usageGbps;

    /**
     * Number of Mbps
     */
    final double usageMbps;

    /**
     * Data usage with units
     */
    @Nonnull
    final String usageWithUnit;

    /**
     * Type of WAN connecton
     */
    @Nonnull
    final String wanType;

    /**
     * Same twenty parameters and the same ten null checks as Down1.
     */
    public Up1(@Nonnull String __typename, @Nonnull String errorCode, @Nonnull String errorDetails,
        @Nonnull Outcome outcome, int packetSize, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, double speedGbps, double speedMbps,
        @Nonnull String speedWithUnit, int timeOfResults, int transmissionBytes,
        int transmissionDuration, int transmissionRate, @Nonnull Long usageBytes, double usageGbps,
        double usageMbps, @Nonnull String usageWithUnit, @Nonnull String wanType) {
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String errorCode() {
      return this.errorCode;
    }

    /**
     * UDP error code details in textual format
     */
    @Nonnull
    public String errorDetails() {
      return this.errorDetails;
    }

    @Nonnull
    public Outcome outcome() {
      return this.outcome;
    }

    /**
     * Size of data packet
     */
    public int packetSize() {
      return this.packetSize;
    }

    @Nonnull
    public String serverAddress() {
      return this.serverAddress;
    }

    @Nonnull
    public String serverHostname() {
      return this.serverHostname;
    }

    /**
     * Speed value
     */
    public int speed() {
      return this.speed;
    }

    /**
     * Calculated speed in Gbps
     */
    public double speedGbps() {
      return this.speedGbps;
    }

    /**
     * Calculated speed in Mbps
     */
    public double speedMbps() {
      return this.speedMbps;
    }

    /**
     * Calculated speed with upstream unit
     */
    @Nonnull
    public String speedWithUnit() {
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

    /**
     * Number of bytes
     */
    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    /**
     * Number of Gbps
     */
    public double usageGbps() {
      return this.usageGbps;
    }

    /**
     * Number of Mbps
     */
    public double usageMbps() {
      return this.usageMbps;
    }

    /**
     * Data usage with units
     */
    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    /**
     * Type of WAN connecton
     */
    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
          // outcome is non-null by construction, so name() needs no guard.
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
          // Custom-type write at index 15, matching the Mapper's readCustomType for usageBytes.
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
        // Same rules as Down1.equals, including the bitwise comparison of the doubles.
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
      // Same multiply-and-XOR scheme as Down1 over the same field order.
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
     * A leaf mapper with no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Up1> {
      @Override
      public Up1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        final String outcomeStr = reader.readString($responseFields[3]);
        // A null outcome string gives null, which the constructor rejects; an unknown name throws
        // IllegalArgumentException.
        final Outcome outcome = outcomeStr != null ? Outcome.valueOf(outcomeStr) : null;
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
        // The cast assumes a Long for CustomType.LONG; any other class throws ClassCastException.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // Argument order matches the Up1 constructor exactly.
        return new Up1(__typename, errorCode, errorDetails, outcome, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Root of the response: holds the single getSpeedTest field, and is the type responseFieldMapper
   * produces and wrapData returns.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map says that getSpeedTest's id argument takes its value from the operation
     * variable named id, mirroring getSpeedTest(id: $id) in OPERATION_DEFINITION. The field is
     * optional, so a null result maps to a Data whose getSpeedTest is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getSpeedTest", "getSpeedTest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Same lazy hash cache as the nested classes.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    /**
     * An individual speed test summary with network metrics.
     */
    @Nullable
    final GetSpeedTest getSpeedTest;

    /**
     * No null check: null is stored as is, and every method below handles it.
     */
    public Data(@Nullable GetSpeedTest getSpeedTest) {
      this.getSpeedTest = getSpeedTest;
    }

    /**
     * An individual speed test summary with network metrics.
     */
    @Nullable
    public GetSpeedTest getSpeedTest() {
      return this.getSpeedTest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null getSpeedTest is written as null rather than being asked for a marshaller, which
          // would throw.
          writer.writeObject($responseFields[0], getSpeedTest != null ? getSpeedTest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // For a null getSpeedTest the cached text is "Data{getSpeedTest=null}".
        $toString = "Data{"
          + "getSpeedTest=" + getSpeedTest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects whose getSpeedTest is null are equal; otherwise the result is whatever
        // GetSpeedTest.equals returns.
        return (this.getSpeedTest == null ? that.getSpeedTest == null : this.getSpeedTest.equals(that.getSpeedTest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a null getSpeedTest: h = 1, times 1000003 gives 1000003, and XOR with 0 leaves it
        // unchanged, so every such Data hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getSpeedTest == null) ? 0 : getSpeedTest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for reading a response; it holds one GetSpeedTest mapper, reused on each call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetSpeedTest.Mapper getSpeedTestFieldMapper = new GetSpeedTest.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the single root field with the shared child mapper; the anonymous ObjectReader
        // only passes the nested reader along.
        final GetSpeedTest getSpeedTest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSpeedTest>() {
          @Override
          public GetSpeedTest read(ResponseReader reader) {
            return getSpeedTestFieldMapper.map(reader);
          }
        });
        // Wraps the result, null included, in a new Data.
        return new Data(getSpeedTest);
      }
    }
  }
}
