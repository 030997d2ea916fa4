/*
 * Defines one GraphQL mutation for the Apollo client: it sends a date, a line and a HubTestType,
 * and it describes the speed-test record the server returns. The outer class holds the query text,
 * the operation name, a fixed operation id and an immutable Variables holder. The client calls
 * variables() to write the inputs and responseFieldMapper() to turn the response into Data.
 * Parsing runs top-down: Data.Mapper hands off to SendLastSpeedTestByLine.Mapper, which delegates
 * to the TCPTestResult, UDPTestResult and HubError mappers, and those read Down/Up or Down1/Up1.
 * Each response class keeps its $responseFields array in the same order as its map and marshal
 * code, is immutable, and caches toString and hashCode after first use.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Uses Data as both the raw result type and the wrapped result type, which is why wrapData can
 * return its argument unchanged. The only instance state is the final variables field, set once in
 * the constructor, so an instance cannot change after it is built.
 */
public final class SendLastSpeedTestByLineMutation implements Mutation<SendLastSpeedTestByLineMutation.Data, SendLastSpeedTestByLineMutation.Data, SendLastSpeedTestByLineMutation.Variables> {
  /**
   * Query text sent to the server. Each selection level here has a matching class below, and every
   * field selected must also appear in that class's $responseFields array at the position its
   * mapper reads it. The three variables are declared non-null with !, which matches the null
   * checks in the constructor and in Builder.build. The argument names date, line and type must
   * stay in step with the keys in Data.$responseFields and in Variables.
   */
  public static final String OPERATION_DEFINITION = "mutation SendLastSpeedTestByLine($date: String!, $line: String!, $type: HubTestType!) {\n"
      + "  sendLastSpeedTestByLine(date: $date, line: $line, type: $type) {\n"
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
   * Nothing is appended to the operation text, so the document the client sends is exactly
   * OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance for every mutation object. The returned name matches the name written
   * after the mutation keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SendLastSpeedTestByLine";
    }
  };

  /**
   * Built once in the constructor and returned by variables() as the same object on every call.
   */
  private final SendLastSpeedTestByLineMutation.Variables variables;

  /**
   * Fails fast: each argument passes Utils.checkNotNull before Variables is built, so a null date,
   * line or type throws NullPointerException here, with the given message, rather than later when
   * the request is written out.
   */
  public SendLastSpeedTestByLineMutation(@Nonnull String date, @Nonnull String line,
      @Nonnull HubTestType type) {
    Utils.checkNotNull(date, "date == null");
    Utils.checkNotNull(line, "line == null");
    Utils.checkNotNull(type, "type == null");
    // Variables does no checking of its own, so the three checks above must run before this line.
    variables = new SendLastSpeedTestByLineMutation.Variables(date, line, type);
  }

  @Override
  public final SendLastSpeedTestByLineMutation.Variables variables() {
    return variables;
  }

  @Override
  public final ResponseFieldMapper<SendLastSpeedTestByLineMutation.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call, and each one builds its own chain of nested mappers.
    // No mapper instance is therefore shared between two calls.
    return new SendLastSpeedTestByLineMutation.Data.Mapper();
  }

  /**
   * Alternative to the constructor for callers that prefer to set values by name. All three
   * setters have to be called before build(), or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final String operationId() {
    // Returns a constant identifier string, the same for every instance whatever date, line and
    // type it carries.
    return "79fc7e4cd6ef053a0739713ee93554b1edd53ef087864d9109eb737374c48b38";
  }

  @Override
  public final SendLastSpeedTestByLineMutation.Data wrapData(SendLastSpeedTestByLineMutation.Data data) {
    // No conversion takes place, because the operation's data type and its wrapped type are both
    // Data.
    return data;
  }

  /**
   * Mutable helper. The setters store values without any checks, so nulls are accepted until
   * build() runs.
   */
  public static final class Builder {
    @Nonnull
    private String date;

    @Nonnull
    private String line;

    @Nonnull
    private HubTestType type;

    /**
     * Package-private, so code outside this package gets a Builder only through
     * SendLastSpeedTestByLineMutation.builder().
     */
    Builder() {

    }

    /**
     * Returns this so that calls chain, for example builder().date(d).line(l).type(t).build().
     */
    public final Builder date(@Nonnull String date) {
      this.date = date;
      return this;
    }

    public final Builder line(@Nonnull String line) {
      this.line = line;
      return this;
    }

    public final Builder type(@Nonnull HubTestType type) {
      this.type = type;
      return this;
    }

    /**
     * Checks the three values before construction so that an unset field fails with a named
     * message. The constructor then checks the same values a second time.
     */
    public final SendLastSpeedTestByLineMutation build() {
      Utils.checkNotNull(date, "date == null");
      Utils.checkNotNull(line, "line == null");
      Utils.checkNotNull(type, "type == null");
      return new SendLastSpeedTestByLineMutation(date, line, type);
    }
  }

  /**
   * Models the top-level object the mutation returns. Only __typename and id are required: their
   * ResponseField optional flag is false. Every other field may be null and is stored as null,
   * including the nested TCP result, UDP result and hub error objects.
   */
  public static class SendLastSpeedTestByLine {
    /**
     * Order matters: the entry at index n is the field that marshal writes and map reads at index
     * n. For example, index 12 is id and index 16 is status. Inserting an entry in the middle
     * shifts every later index in both methods.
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
     * The server's type name for this object. It is required, so the constructor rejects null.
     */
    @Nonnull
    final String __typename;

    /**
     * The field has the same name as its type. Java picks one or the other from context, so
     * TCPTestResult.marshaller() inside marshal is an instance call on this field, not a static
     * call.
     */
    @Nullable
    final TCPTestResult TCPTestResult;

    @Nullable
    final UDPTestResult UDPTestResult;

    @Nullable
    final Boolean _deleted;

    /**
     * Read through the CustomType.AWSTIMESTAMP custom scalar and cast to Long. The adapter
     * registered for that custom type must therefore produce a Long, or the mapper throws
     * ClassCastException.
     */
    @Nullable
    final Long _lastChangedAt;

    @Nullable
    final Integer _version;

    @Nullable
    final String completedAt;

    @Nullable
    final String createdAt;

    @Nullable
    final String deviceId;

    /**
     * An AWSJSON custom scalar held as a String: the mapper casts the custom value to String and
     * does not turn it into objects.
     */
    @Nullable
    final String error;

    @Nullable
    final Integer executionDuration;

    @Nullable
    final HubError hubError;

    /**
     * Required custom ID scalar. The constructor rejects null, so a response that lacks id fails
     * while it is being mapped.
     */
    @Nonnull
    final String id;

    @Nullable
    final String line;

    @Nullable
    final String platform;

    @Nullable
    final String result;

    /**
     * The wire form is a plain string, read with forString. The mapper turns it into a Status with
     * valueOf, and the marshaller writes it back with name(), so both directions use the exact
     * constant names.
     */
    @Nullable
    final Status status;

    @Nullable
    final Trigger trigger;

    /**
     * A HubTestType enum, unlike HubError.type, which stays a plain String.
     */
    @Nullable
    final HubTestType type;

    @Nullable
    final String updatedAt;

    /**
     * Caches the output of toString. Because the field is volatile, a string stored by one thread
     * is visible to other threads without locking.
     */
    private volatile String $toString;

    /**
     * Cached hash value. It is meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * A separate flag, rather than a test of $hashCode against 0, so that an object whose hash
     * really comes out as 0 is still cached.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. Every other argument is stored as given, null included,
     * because all of those fields are optional.
     */
    public SendLastSpeedTestByLine(@Nonnull String __typename, @Nullable TCPTestResult TCPTestResult,
        @Nullable UDPTestResult UDPTestResult, @Nullable Boolean _deleted,
        @Nullable Long _lastChangedAt, @Nullable Integer _version, @Nullable String completedAt,
        @Nullable String createdAt, @Nullable String deviceId, @Nullable String error,
        @Nullable Integer executionDuration, @Nullable HubError hubError, @Nonnull String id,
        @Nullable String line, @Nullable String platform, @Nullable String result,
        @Nullable Status status, @Nullable Trigger trigger, @Nullable HubTestType type,
        @Nullable String updatedAt) {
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public TCPTestResult TCPTestResult() {
      return this.TCPTestResult;
    }

    @Nullable
    public UDPTestResult UDPTestResult() {
      return this.UDPTestResult;
    }

    @Nullable
    public Boolean _deleted() {
      return this._deleted;
    }

    @Nullable
    public Long _lastChangedAt() {
      return this._lastChangedAt;
    }

    @Nullable
    public Integer _version() {
      return this._version;
    }

    @Nullable
    public String completedAt() {
      return this.completedAt;
    }

    @Nullable
    public String createdAt() {
      return this.createdAt;
    }

    @Nullable
    public String deviceId() {
      return this.deviceId;
    }

    @Nullable
    public String error() {
      return this.error;
    }

    @Nullable
    public Integer executionDuration() {
      return this.executionDuration;
    }

    @Nullable
    public HubError hubError() {
      return this.hubError;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public String line() {
      return this.line;
    }

    @Nullable
    public String platform() {
      return this.platform;
    }

    @Nullable
    public String result() {
      return this.result;
    }

    @Nullable
    public Status status() {
      return this.status;
    }

    @Nullable
    public Trigger trigger() {
      return this.trigger;
    }

    @Nullable
    public HubTestType type() {
      return this.type;
    }

    @Nullable
    public String updatedAt() {
      return this.updatedAt;
    }

    /**
     * Writes the fields back in $responseFields order. Nested objects go through their own
     * marshallers, and enums are written as their name() strings, the same form the Mapper reads
     * with valueOf.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // TCPTestResult is optional, so the null test is needed here: calling marshaller() on a
          // null child would throw NullPointerException. For a missing child, null is passed to
          // writeObject.
          writer.writeObject($responseFields[1], TCPTestResult != null ? TCPTestResult.marshaller() : null);
          writer.writeObject($responseFields[2], UDPTestResult != null ? UDPTestResult.marshaller() : null);
          writer.writeBoolean($responseFields[3], _deleted);
          // writeCustom takes a ResponseField.CustomTypeField, but the array is typed as plain
          // ResponseField, hence the cast. Index 4 was built with forCustomType, so the cast
          // holds. The same applies to indexes 9, 12 and 15.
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
          // status, trigger and type may all be null, so name() is called only on a non-null enum.
          // Otherwise null is written.
          writer.writeString($responseFields[16], status != null ? status.name() : null);
          writer.writeString($responseFields[17], trigger != null ? trigger.name() : null);
          writer.writeString($responseFields[18], type != null ? type.name() : null);
          writer.writeString($responseFields[19], updatedAt);
        }
      };
    }

    /**
     * Built on the first call and cached in $toString, and later calls return the same string. Two
     * threads that race on the first call may each build a string, but the strings are equal
     * because every field is final and the nested objects are immutable.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SendLastSpeedTestByLine{"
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
     * Compares all 20 fields. __typename and id can never be null, so they use equals directly.
     * Every other field uses a null-aware test in which two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also handles a null argument, because null instanceof anything is false, so
      // equals(null) returns false without a separate check.
      if (o instanceof SendLastSpeedTestByLine) {
        SendLastSpeedTestByLine that = (SendLastSpeedTestByLine) o;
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
         && this.id.equals(that.id)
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
     * Folds the fields in declaration order: start at 1, then for each field multiply by 1000003
     * and XOR in that field's hash, using 0 for null. With a __typename of "A" (hash 65), the
     * first step gives 1 * 1000003 = 1000003, then 1000003 ^ 65 = 999938, since the low bits 0x43
     * ^ 0x41 give 0x02. Products wrap on int overflow. The same fields feed equals, so equal
     * objects get equal hashes.
     */
    @Override
    public int hashCode() {
      // $hashCode is stored before the flag is set. Both fields are volatile, so a thread that
      // sees the flag as true also sees the stored hash.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested object type and reuses them on every map call. These
     * mappers keep no per-call data, so one Mapper can map many responses.
     */
    public static final class Mapper implements ResponseFieldMapper<SendLastSpeedTestByLine> {
      /**
       * Reused for every TCPTestResult this Mapper reads. Its own Down and Up mappers are built
       * once along with it.
       */
      final TCPTestResult.Mapper tCPTestResultFieldMapper = new TCPTestResult.Mapper();

      final UDPTestResult.Mapper uDPTestResultFieldMapper = new UDPTestResult.Mapper();

      final HubError.Mapper hubErrorFieldMapper = new HubError.Mapper();

      @Override
      public final SendLastSpeedTestByLine map(ResponseReader reader) {
        // Reads in $responseFields order. Each call passes the matching ResponseField, so the
        // reader knows the response key and the expected type.
        final String __typename = reader.readString($responseFields[0]);
        // The anonymous ObjectReader forwards the nested reader to the cached TCPTestResult
        // mapper. The parsed child becomes the value of the local variable.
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
        // The cast assumes that the adapter for CustomType.AWSTIMESTAMP yields a Long. Any other
        // type throws ClassCastException here and stops the mapping.
        final Long _lastChangedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Integer _version = reader.readInt($responseFields[5]);
        final String completedAt = reader.readString($responseFields[6]);
        final String createdAt = reader.readString($responseFields[7]);
        final String deviceId = reader.readString($responseFields[8]);
        // An AWSJSON value is cast to String. The same rule applies to result at index 15.
        final String error = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Integer executionDuration = reader.readInt($responseFields[10]);
        final HubError hubError = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<HubError>() {
          @Override
          public HubError read(ResponseReader reader) {
            return hubErrorFieldMapper.map(reader);
          }
        });
        // The custom ID scalar is cast to String. If the server sends no id, the constructor call
        // below throws, because id is required.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String line = reader.readString($responseFields[13]);
        final String platform = reader.readString($responseFields[14]);
        final String result = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final String statusStr = reader.readString($responseFields[16]);
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for a name that
        // Status does not declare, so an unknown status ends the mapping of the whole response. A
        // missing status maps to null. The trigger and type conversions below follow the same
        // rule.
        final Status status = statusStr != null ? Status.valueOf(statusStr) : null;
        final String triggerStr = reader.readString($responseFields[17]);
        final Trigger trigger = triggerStr != null ? Trigger.valueOf(triggerStr) : null;
        final String typeStr = reader.readString($responseFields[18]);
        final HubTestType type = typeStr != null ? HubTestType.valueOf(typeStr) : null;
        final String updatedAt = reader.readString($responseFields[19]);
        // The arguments are positional. Several neighbours share a type (line, platform and result
        // are all String), so a swap would still compile while putting values in the wrong fields.
        // The order must follow the constructor exactly.
        return new SendLastSpeedTestByLine(__typename, TCPTestResult, UDPTestResult, _deleted, _lastChangedAt, _version, completedAt, createdAt, deviceId, error, executionDuration, hubError, id, line, platform, result, status, trigger, type, updatedAt);
      }
    }
  }

  /**
   * Result of the UDP test: the required down and up measurements, typed Down1 and Up1, plus an
   * int resultVersion. All four entries are non-optional, so the constructor rejects a null
   * __typename, down or up.
   */
  public static class UDPTestResult {
    /**
     * Four entries, indexes 0 to 3. down and up are object fields, so map reads them with
     * readObject and marshal writes them with writeObject.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final Down1 down;

    /**
     * A primitive int, so it has no null state. equals compares it with ==, and hashCode XORs it
     * in directly.
     */
    final int resultVersion;

    @Nonnull
    final Up1 up;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * resultVersion is stored unchecked: a primitive cannot be null, and no range is enforced.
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

    @Nonnull
    public Down1 down() {
      return this.down;
    }

    public int resultVersion() {
      return this.resultVersion;
    }

    @Nonnull
    public Up1 up() {
      return this.up;
    }

    /**
     * down and up are required, so their marshallers are called without null tests, unlike the
     * optional children of SendLastSpeedTestByLine.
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
        $toString = "UDPTestResult{"
          + "__typename=" + __typename + ", "
          + "down=" + down + ", "
          + "resultVersion=" + resultVersion + ", "
          + "up=" + up
          + "}";
      }
      return $toString;
    }

    /**
     * down and up are compared with their own equals, which in turn compares every measurement
     * field.
     */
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

    /**
     * An int is its own hash, so resultVersion is XORed in as it is. With resultVersion 2, that
     * step flips bit 1 of the running value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= down.hashCode();
        h *= 1000003;
        h ^= resultVersion;
        h *= 1000003;
        h ^= up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds its Down1 and Up1 mappers once and reuses them for every UDPTestResult it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UDPTestResult> {
      final Down1.Mapper down1FieldMapper = new Down1.Mapper();

      final Up1.Mapper up1FieldMapper = new Up1.Mapper();

      @Override
      public final UDPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Down1 down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down1>() {
          @Override
          public Down1 read(ResponseReader reader) {
            return down1FieldMapper.map(reader);
          }
        });
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up1 up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up1>() {
          @Override
          public Up1 read(ResponseReader reader) {
            return up1FieldMapper.map(reader);
          }
        });
        // If the reader yields null for down or up, this constructor call throws
        // NullPointerException with the field's name in the message.
        return new UDPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * Shape of the up object inside UDPTestResult. All 20 fields are required: object fields are
   * null-checked in the constructor, and numeric fields are primitives. Its field list is
   * identical to Down1's, and each is used under a different field of UDPTestResult.
   */
  public static class Up1 {
    /**
     * Twenty entries, indexes 0 to 19. usageBytes at index 15 is the only custom-typed field and
     * is declared with CustomType.LONG. Every other entry is a string, int or double.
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

    @Nonnull
    final String __typename;

    @Nonnull
    final String errorCode;

    @Nonnull
    final String errorDetails;

    /**
     * An enum converted from its string name. A null string from the reader becomes a null
     * Outcome, which the constructor then rejects.
     */
    @Nonnull
    final Outcome outcome;

    final int packetSize;

    @Nonnull
    final String serverAddress;

    @Nonnull
    final String serverHostname;

    final int speed;

    final double speedGbps;

    final double speedMbps;

    @Nonnull
    final String speedWithUnit;

    final int timeOfResults;

    final int transmissionBytes;

    final int transmissionDuration;

    final int transmissionRate;

    /**
     * A boxed Long, because it comes from a custom scalar. It is the only numeric field here that
     * could be null before construction, so it is the only one that is checked.
     */
    @Nonnull
    final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull
    final String usageWithUnit;

    @Nonnull
    final String wanType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The ten object arguments are checked in parameter order, so when several are null the
     * exception names the first of them. The ten primitive arguments need no checks.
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

    @Nonnull
    public String errorDetails() {
      return this.errorDetails;
    }

    @Nonnull
    public Outcome outcome() {
      return this.outcome;
    }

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

    public int speed() {
      return this.speed;
    }

    public double speedGbps() {
      return this.speedGbps;
    }

    public double speedMbps() {
      return this.speedMbps;
    }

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

    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    /**
     * outcome.name() needs no null test, because the constructor has already refused a null
     * outcome.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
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
          // Index 15 is the custom LONG field, so it goes through writeCustom with the
          // CustomTypeField cast, matching how the mapper reads it with readCustomType.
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

    /**
     * Doubles are compared through Double.doubleToLongBits rather than ==, so two NaN values count
     * as equal and 0.0 differs from -0.0. This matches Double.hashCode in hashCode, which keeps
     * the hashes of equal objects equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Up1) {
        Up1 that = (Up1) o;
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

    /**
     * Doubles enter through Double.valueOf(x).hashCode(), which XORs the high and low 32 bits of
     * the bit pattern. For 0.0 that hash is 0, so a zero speedGbps leaves the running value
     * unchanged at that step, apart from the multiply before it.
     */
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
     * Needs no nested mappers, because every Up1 field is a scalar, an enum or a custom scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<Up1> {
      @Override
      public final Up1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        final String outcomeStr = reader.readString($responseFields[3]);
        // An unknown Outcome name throws IllegalArgumentException from valueOf. A missing one
        // gives null, which the Up1 constructor then rejects.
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
        // The cast relies on the CustomType.LONG adapter returning a Long.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // The ints and doubles form a long run (speed, speedGbps, speedMbps, then timeOfResults
        // and the three transmission ints), so a reordering here would compile unnoticed. The
        // arguments must follow the constructor's order.
        return new Up1(__typename, errorCode, errorDetails, outcome, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Counterpart of Up1 for the down object inside UDPTestResult, with the same field list, index
   * layout and null checks. A field added to the query under UDPTestResult.down must be added here
   * as well.
   */
  public static class Down1 {
    /**
     * Each index lines up with Up1's array, for example index 3 is outcome and index 19 is
     * wanType.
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

    @Nonnull
    final String __typename;

    @Nonnull
    final String errorCode;

    @Nonnull
    final String errorDetails;

    /**
     * Shares the Outcome enum with Up1, Up and Down, and is parsed and written in the same way.
     */
    @Nonnull
    final Outcome outcome;

    final int packetSize;

    @Nonnull
    final String serverAddress;

    @Nonnull
    final String serverHostname;

    final int speed;

    final double speedGbps;

    final double speedMbps;

    @Nonnull
    final String speedWithUnit;

    final int timeOfResults;

    final int transmissionBytes;

    final int transmissionDuration;

    final int transmissionRate;

    @Nonnull
    final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull
    final String usageWithUnit;

    @Nonnull
    final String wanType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Follows the same rules as Up1's constructor: NullPointerException for any null object
     * argument, and no range checks on numbers, so negative speeds or durations are stored as
     * given.
     */
    public Down1(@Nonnull String __typename, @Nonnull String errorCode, @Nonnull String errorDetails,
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

    @Nonnull
    public String errorDetails() {
      return this.errorDetails;
    }

    @Nonnull
    public Outcome outcome() {
      return this.outcome;
    }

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

    public int speed() {
      return this.speed;
    }

    public double speedGbps() {
      return this.speedGbps;
    }

    public double speedMbps() {
      return this.speedMbps;
    }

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

    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    /**
     * Writes all 20 fields with no null tests, since the constructor guarantees that every object
     * field is set.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          writer.writeString($responseFields[2], errorDetails);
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

    /**
     * The cached string lists all 20 fields. Since they are final, the cached value cannot fall
     * out of date.
     */
    @Override
    public String toString() {
      if ($toString == null) {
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

    /**
     * Down1 and Up1 have the same fields but are different classes, so instanceof keeps a Down1
     * from ever equalling an Up1 that holds the same values.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Down1) {
        Down1 that = (Down1) o;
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

    /**
     * Ints are XORed in directly after each multiply. A packetSize of 1500, for example, XORs 1500
     * into the running value at the fifth step.
     */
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
     * Reads the 20 fields in array order and builds a Down1 from them. It holds no state, so one
     * instance can be reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Down1> {
      @Override
      public final Down1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
        final String outcomeStr = reader.readString($responseFields[3]);
        // A null outcome string yields a null Outcome here, and the constructor then throws for
        // it.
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
        // As with Up1, the custom LONG adapter must return a Long, or this cast throws
        // ClassCastException.
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        return new Down1(__typename, errorCode, errorDetails, outcome, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * TCP counterpart of UDPTestResult, with the same four entries. Its down and up are Down and Up,
   * which carry bytesTransferred, thread count, interval and warm-up values instead of the error
   * and transmission values of Down1 and Up1.
   */
  public static class TCPTestResult {
    /**
     * The layout mirrors UDPTestResult's array. Only the Java types behind down and up differ.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final Down down;

    /**
     * A primitive int, like UDPTestResult.resultVersion, so a result version is always present
     * once the object exists.
     */
    final int resultVersion;

    @Nonnull
    final Up up;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, down or up. resultVersion is taken as given.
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

    @Nonnull
    public Down down() {
      return this.down;
    }

    public int resultVersion() {
      return this.resultVersion;
    }

    @Nonnull
    public Up up() {
      return this.up;
    }

    /**
     * Calls down.marshaller() and up.marshaller() directly, which is possible because both are
     * non-null by construction.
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
        $toString = "TCPTestResult{"
          + "__typename=" + __typename + ", "
          + "down=" + down + ", "
          + "resultVersion=" + resultVersion + ", "
          + "up=" + up
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the type name, both directions and the version. Comparing down and up compares all
     * 21 fields of each.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TCPTestResult) {
        TCPTestResult that = (TCPTestResult) o;
        return this.__typename.equals(that.__typename)
         && this.down.equals(that.down)
         && this.resultVersion == that.resultVersion
         && this.up.equals(that.up);
      }
      return false;
    }

    /**
     * Four fold steps. With a version of 0, the third step leaves the running value unchanged
     * apart from its multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= down.hashCode();
        h *= 1000003;
        h ^= resultVersion;
        h *= 1000003;
        h ^= up.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds its Down and Up mappers once and reuses them for every TCPTestResult it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TCPTestResult> {
      final Down.Mapper downFieldMapper = new Down.Mapper();

      final Up.Mapper upFieldMapper = new Up.Mapper();

      @Override
      public final TCPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the nested reader to the cached Down mapper, which returns a fully checked Down
        // or throws.
        final Down down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down>() {
          @Override
          public Down read(ResponseReader reader) {
            return downFieldMapper.map(reader);
          }
        });
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up>() {
          @Override
          public Up read(ResponseReader reader) {
            return upFieldMapper.map(reader);
          }
        });
        // A null down or up makes this constructor throw, so a partial TCP result never reaches
        // the caller as an object.
        return new TCPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * Root of the parsed response, holding the optional sendLastSpeedTestByLine object. The client
   * gets it from the mapper returned by responseFieldMapper, and wrapData passes it on unchanged.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map marks date, line and type as references to the operation variables of
     * those names, kind Variable, rather than literal values. The optional flag is true, so the
     * server may return null for the whole result. The map capacities 3 and 2 match the number of
     * entries put into each map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sendLastSpeedTestByLine", "sendLastSpeedTestByLine", new UnmodifiableMapBuilder<String, Object>(3)
        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "date")
        .build())
        .put("line", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "line")
        .build())
        .put("type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no result. Callers must test it before reading nested
     * fields.
     */
    @Nullable
    final SendLastSpeedTestByLine sendLastSpeedTestByLine;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts null without a check, since the field is optional.
     */
    public Data(@Nullable SendLastSpeedTestByLine sendLastSpeedTestByLine) {
      this.sendLastSpeedTestByLine = sendLastSpeedTestByLine;
    }

    @Nullable
    public SendLastSpeedTestByLine sendLastSpeedTestByLine() {
      return this.sendLastSpeedTestByLine;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], sendLastSpeedTestByLine != null ? sendLastSpeedTestByLine.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sendLastSpeedTestByLine=" + sendLastSpeedTestByLine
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
        // Two Data objects without a result are equal. Otherwise the results are compared field by
        // field through their own equals.
        return (this.sendLastSpeedTestByLine == null) ? (that.sendLastSpeedTestByLine == null) : this.sendLastSpeedTestByLine.equals(that.sendLastSpeedTestByLine);
      }
      return false;
    }

    /**
     * With a null result the fold is 1 * 1000003 ^ 0, so hashCode returns 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sendLastSpeedTestByLine == null) ? 0 : sendLastSpeedTestByLine.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single SendLastSpeedTestByLine mapper and hands it the nested reader. This is the
     * entry point that responseFieldMapper returns.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SendLastSpeedTestByLine.Mapper sendLastSpeedTestByLineFieldMapper = new SendLastSpeedTestByLine.Mapper();

      @Override
      public final Data map(ResponseReader reader) {
        final SendLastSpeedTestByLine sendLastSpeedTestByLine = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SendLastSpeedTestByLine>() {
          @Override
          public SendLastSpeedTestByLine read(ResponseReader reader) {
            return sendLastSpeedTestByLineFieldMapper.map(reader);
          }
        });
        // Wraps whatever the nested mapper returned, including null when the response has no
        // result.
        return new Data(sendLastSpeedTestByLine);
      }
    }
  }

  /**
   * Error details attached to a result: an int code plus required message and type strings. type
   * is a plain String, so, unlike the enum fields elsewhere, any value the server sends is kept
   * without conversion.
   */
  public static class HubError {
    /**
     * Four required entries. code uses forInt and is held as a primitive, while the other three
     * are strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * A primitive int, so the code always holds a number. An absent code cannot be represented
     * here.
     */
    final int code;

    @Nonnull
    final String message;

    @Nonnull
    final String type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, message and type for null. code is stored as given.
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

    public int code() {
      return this.code;
    }

    @Nonnull
    public String message() {
      return this.message;
    }

    @Nonnull
    public String type() {
      return this.type;
    }

    /**
     * type is written with writeString as it is; it is not an enum, so no name() call is involved.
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
        // code is compared with ==, and the three strings with equals. None of them can be null,
        // so there are no null tests.
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message)
         && this.type.equals(that.type);
      }
      return false;
    }

    /**
     * A code of 0 contributes nothing at its XOR step, so only the multiply changes the running
     * value there.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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
     * Reads the four scalars in array order. A null message or type from the reader makes the
     * constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<HubError> {
      @Override
      public final HubError map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        return new HubError(__typename, code, message, type);
      }
    }
  }

  /**
   * Shape of the up object inside TCPTestResult: 21 required fields. bytesTransferred and
   * usageBytes are the two custom LONG scalars, and the remaining counters are primitive ints and
   * doubles.
   */
  public static class Up {
    /**
     * Indexes 0 to 20. The custom fields sit at 1 and 14, which is where the marshaller uses
     * writeCustom and the mapper uses readCustomType.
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

    @Nonnull
    final String __typename;

    /**
     * A boxed Long from CustomType.LONG, so the constructor null-checks it, while the int counters
     * next to it need no check.
     */
    @Nonnull
    final Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    @Nonnull
    final Outcome outcome;

    @Nonnull
    final String serverAddress;

    @Nonnull
    final String serverHostname;

    final int speed;

    /**
     * A separate int from speed. Both take part in equals and hashCode, so a change to either one
     * makes the objects differ.
     */
    final int speedAtMeasuredInterval;

    final double speedGbps;

    final double speedMbps;

    @Nonnull
    final String speedWithUnit;

    final int testDuration;

    final int timeOfResults;

    @Nonnull
    final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull
    final String usageWithUnit;

    @Nonnull
    final String wanType;

    /**
     * A plain int read with forInt, unlike bytesTransferred and usageBytes, so it is limited to
     * the int range.
     */
    final int warmupBytes;

    final int warmupTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks the ten object arguments for null in parameter order and stores the eleven primitives
     * with no range checks.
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

    public int intervalNumber() {
      return this.intervalNumber;
    }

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

    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    public int warmupBytes() {
      return this.warmupBytes;
    }

    public int warmupTime() {
      return this.warmupTime;
    }

    /**
     * Writes all 21 fields in array order. bytesTransferred and usageBytes go through writeCustom,
     * and outcome is written as its enum name.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Index 1 is a CustomTypeField because the array entry was built with forCustomType, so
          // the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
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

    /**
     * The cached string lists all 21 fields in declaration order and is built once per object.
     */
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

    /**
     * Compares 21 fields. The boxed Long fields use equals, not ==, so two equal values held in
     * different Long objects still match. The doubles use the bit-pattern comparison.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Up) {
        Up that = (Up) o;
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

    /**
     * Runs 21 multiply-and-XOR steps, one per field, in declaration order. Changing the order
     * would change every hash value, though equal objects would still hash alike.
     */
    @Override
    public int hashCode() {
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
     * Reads the 21 fields in array order and passes them straight to the constructor, which
     * performs all the null checks.
     */
    public static final class Mapper implements ResponseFieldMapper<Up> {
      @Override
      public final Up map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast relies on the CustomType.LONG adapter producing a Long. Index 14 below uses the
        // same cast.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcomeStr = reader.readString($responseFields[4]);
        // A missing outcome becomes null, and the constructor below then throws. An unknown name
        // throws from valueOf first.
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
        // Nine ints and four doubles sit among the arguments, often next to each other, so
        // argument order must follow the constructor exactly or values would land in the wrong
        // fields without any error.
        return new Up(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * Counterpart of Up for the down object inside TCPTestResult, with the same 21 fields, index
   * layout and checks. A field added under TCPTestResult.down in the query must be added here too.
   */
  public static class Down {
    /**
     * Index for index the same as Up's array. The custom LONG fields are again at 1 and 14.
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

    @Nonnull
    final String __typename;

    /**
     * A custom scalar, so it is held as a boxed Long and checked in the constructor.
     */
    @Nonnull
    final Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    @Nonnull
    final Outcome outcome;

    @Nonnull
    final String serverAddress;

    @Nonnull
    final String serverHostname;

    final int speed;

    final int speedAtMeasuredInterval;

    final double speedGbps;

    final double speedMbps;

    @Nonnull
    final String speedWithUnit;

    final int testDuration;

    final int timeOfResults;

    @Nonnull
    final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull
    final String usageWithUnit;

    @Nonnull
    final String wanType;

    final int warmupBytes;

    final int warmupTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException naming the first null object argument. The primitives are stored
     * as they are.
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

    public int intervalNumber() {
      return this.intervalNumber;
    }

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

    @Nonnull
    public Long usageBytes() {
      return this.usageBytes;
    }

    public double usageGbps() {
      return this.usageGbps;
    }

    public double usageMbps() {
      return this.usageMbps;
    }

    @Nonnull
    public String usageWithUnit() {
      return this.usageWithUnit;
    }

    @Nonnull
    public String wanType() {
      return this.wanType;
    }

    public int warmupBytes() {
      return this.warmupBytes;
    }

    public int warmupTime() {
      return this.warmupTime;
    }

    /**
     * outcome.name() is safe to call here because the constructor guarantees a non-null outcome.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
          writer.writeInt($responseFields[2], intervalNumber);
          writer.writeInt($responseFields[3], numberOfThreads);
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
      // Down and Up share their fields but are distinct classes, so a Down never equals an Up with
      // identical values.
      if (o instanceof Down) {
        Down that = (Down) o;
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
      // Uses the same fold as Up over the same 21 fields. Doubles contribute Double.hashCode, and
      // ints are XORed in directly.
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
     * Holds no state. It reads the 21 fields and relies on the Down constructor to reject missing
     * required values.
     */
    public static final class Mapper implements ResponseFieldMapper<Down> {
      @Override
      public final Down map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int intervalNumber = reader.readInt($responseFields[2]);
        final int numberOfThreads = reader.readInt($responseFields[3]);
        final String outcomeStr = reader.readString($responseFields[4]);
        // Converts the outcome name with valueOf. A null name passes through as null and is
        // rejected at construction.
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
        // Argument order must follow the Down constructor, because adjacent int and double
        // parameters would accept swapped values without any error.
        return new Down(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * Holds the three mutation inputs and exposes them in two forms: valueMap() as a name-to-value
   * map, and marshaller() for writing them into the request.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String date;

    @Nonnull
    private final String line;

    @Nonnull
    private final HubTestType type;

    /**
     * transient leaves the map out of Java serialization. LinkedHashMap keeps the insertion order
     * date, line, type. The map holds the HubTestType enum itself, while the marshaller writes its
     * name().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, with no null checks. The mutation's constructor checks all three values
     * before it calls this one.
     */
    Variables(@Nonnull String date, @Nonnull String line, @Nonnull HubTestType type) {
      this.date = date;
      this.line = line;
      this.type = type;
      this.valueMap.put("date", date);
      this.valueMap.put("line", line);
      this.valueMap.put("type", type);
    }

    @Nonnull
    public final String date() {
      return date;
    }

    @Nonnull
    public final String line() {
      return line;
    }

    @Nonnull
    public final HubTestType type() {
      return type;
    }

    /**
     * Returns an unmodifiable view, so callers cannot add or remove entries. Each call wraps the
     * same backing map.
     */
    @Override
    public final Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each input under the variable name the query declares: date, line and type.
     */
    @Override
    public final InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("date", date);
          writer.writeString("line", line);
          // The enum is sent as its constant name. Calling name() here never meets a null type,
          // because of the constructor checks.
          writer.writeString("type", type.name());
        }
      };
    }
  }
}
