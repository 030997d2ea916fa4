/*
 * Declares the OnSpeedTestChanges GraphQL subscription for the Apollo runtime: its query text, its
 * single required line variable, and immutable value classes that mirror the nested result. When
 * an update arrives, Data.Mapper reads the onSpeedTestChanges object and passes each nested object
 * to that type's own Mapper. Control goes from OnSpeedTestChanges into TCPTestResult (then Down
 * and Up), UDPTestResult (then Down1 and Up1) and HubError. Each constructor rejects nulls in
 * required fields. Every value class can write itself back through marshaller(), using the same
 * field indexes its mapper reads. Each one caches toString and hashCode in volatile fields.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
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
 * Ties together the query text, the operation name and id, the variables and the root Data mapper.
 * The parsed data, the wrapped data and the result all have the type Data, so wrapData can hand
 * its argument straight back.
 */
public final class OnSpeedTestChangesSubscription implements Subscription<OnSpeedTestChangesSubscription.Data, OnSpeedTestChangesSubscription.Data, OnSpeedTestChangesSubscription.Variables> {
  /**
   * The selection set sent to the server, with $line declared as a non-null String to match the
   * null check in the constructor. Each field named here has a matching descriptor in the
   * $responseFields array of the class that reads it, spelled the same way, and the mappers look
   * values up through those descriptors. When a field is added, removed or renamed, the text and
   * the matching array must be edited together.
   */
  public static final String OPERATION_DEFINITION = "subscription OnSpeedTestChanges($line: String!) {\n"
      + "  onSpeedTestChanges(line: $line) {\n"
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
   * Identical to the operation text because this subscription pulls in no fragments.
   * queryDocument() returns this value.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared anonymous instance. name() returns the same fixed string on every call, and
   * that string matches the name written after the subscription keyword in the text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OnSpeedTestChanges";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final OnSpeedTestChangesSubscription.Variables variables;

  /**
   * Rejects a null line before any state is set, so a Variables instance never holds null. An
   * empty string passes the check and is sent unchanged.
   */
  public OnSpeedTestChangesSubscription(@Nonnull String line) {
    Utils.checkNotNull(line, "line == null");
    variables = new OnSpeedTestChangesSubscription.Variables(line);
  }

  @Override
  public final OnSpeedTestChangesSubscription.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. Each mapper builds its own chain of nested mappers, so
   * two calls share no mapper objects.
   */
  @Override
  public final ResponseFieldMapper<OnSpeedTestChangesSubscription.Data> responseFieldMapper() {
    return new OnSpeedTestChangesSubscription.Data.Mapper();
  }

  /**
   * Identity: the runtime's parsed data already has the final Data type, so nothing is unwrapped,
   * converted or copied.
   */
  @Override
  public final OnSpeedTestChangesSubscription.Data wrapData(
      OnSpeedTestChangesSubscription.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fixed identifier string. It is not computed from the query text at run time, so editing
   * OPERATION_DEFINITION leaves this value unchanged.
   */
  @Override
  public final String operationId() {
    return "00a05a30b77677f989a4eff1374d916d71c6720522903242976fcaef3592d511";
  }

  @Override
  public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A mutable builder whose only state is line. line() may be called several times and the last
   * value wins; nothing is checked until build().
   */
  public static final class Builder {
    private @Nonnull String line;

    Builder() {
    }

    /**
     * Stores the value without checking it, so a null is caught only when build() runs. Returns
     * this so calls can be chained.
     */
    public final Builder line(@Nonnull String line) {
      this.line = line;
      return this;
    }

    /**
     * The field starts as null, so calling build() without ever calling line() fails here through
     * checkNotNull. The constructor then checks the same value a second time, which does no harm.
     */
    public final OnSpeedTestChangesSubscription build() {
      Utils.checkNotNull(line, "line == null");
      return new OnSpeedTestChangesSubscription(line);
    }
  }

  /**
   * Root of the response. It holds the one onSpeedTestChanges object, which is null when the
   * response has no value for that field.
   */
  public static class Data implements Operation.Data {
    /**
     * A single descriptor carrying an argument map. The key line maps to a map with kind Variable
     * and variableName line, which tells the runtime to take the argument from the variable named
     * line rather than from a literal. The true flag marks the field as optional, which is why the
     * field below is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("onSpeedTestChanges", "onSpeedTestChanges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("line", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "line")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Set once from the mapper's result or a caller. Null means the update carried no record.
     */
    @Nullable final OnSpeedTestChanges onSpeedTestChanges;

    public Data(@Nullable OnSpeedTestChanges onSpeedTestChanges) {
      this.onSpeedTestChanges = onSpeedTestChanges;
    }

    public @Nullable OnSpeedTestChanges onSpeedTestChanges() {
      return this.onSpeedTestChanges;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the nested object through its own marshaller, or writes null when it is absent. It
      // uses index 0 of the same descriptor array that the mapper reads.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], onSpeedTestChanges != null ? onSpeedTestChanges.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and cached in $toString. Every field is final, so the cached text
     * always matches the object. Two threads may both build the string at once, but they produce
     * equal text, so the race only repeats work.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onSpeedTestChanges=" + onSpeedTestChanges
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the other object is also a Data and its onSpeedTestChanges is null on both sides
     * or equal under OnSpeedTestChanges.equals. Any other type, null included, gives false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnSpeedTestChangesSubscription.Data) {
        OnSpeedTestChangesSubscription.Data that = (OnSpeedTestChangesSubscription.Data) o;
        return ((this.onSpeedTestChanges == null) ? (that.onSpeedTestChanges == null) : this.onSpeedTestChanges.equals(that.onSpeedTestChanges));
      }
      return false;
    }

    /**
     * The hash starts at 1; for each field it multiplies by 1000003 and then XORs in that field's
     * hash, and a null field contributes 0. With a null onSpeedTestChanges, 1 times 1000003 is
     * 1000003 and XOR 0 leaves 1000003. The flag, not a zero test, marks the cache as filled, so a
     * hash that happens to be 0 is still cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onSpeedTestChanges == null) ? 0 : onSpeedTestChanges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache for toString. The field is volatile, so a string stored by one thread is seen complete
     * by another thread.
     */
    private volatile String $toString;

    /**
     * The cached hash, valid only once $hashCodeMemoized is true. hashCode stores this value
     * before it sets the flag, and both fields are volatile, so a thread that sees the flag set
     * also sees the hash.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Keeps one OnSpeedTestChanges.Mapper as a field and reuses it for every map call on this
     * instance.
     */
    public static final class Mapper implements ResponseFieldMapper<OnSpeedTestChangesSubscription.Data> {
      final OnSpeedTestChanges.Mapper onSpeedTestChangesFieldMapper = new OnSpeedTestChanges.Mapper();

      /**
       * Reads descriptor 0 as an object and passes the nested reader to the field mapper through
       * the callback. The result, which may be null, becomes the only value of the new Data.
       */
      @Override
      public final OnSpeedTestChangesSubscription.Data map(ResponseReader reader) {
        final OnSpeedTestChanges onSpeedTestChanges = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OnSpeedTestChanges>() {
          @Override
          public OnSpeedTestChanges read(ResponseReader reader) {
            return onSpeedTestChangesFieldMapper.map(reader);
          }
        });
        return new OnSpeedTestChangesSubscription.Data(onSpeedTestChanges);
      }
    }
  }

  /**
   * One speed-test record. It holds the TCP and UDP results, an optional hub error, bookkeeping
   * values such as _version, _deleted and _lastChangedAt, and the status, trigger and type enums.
   * Only __typename and id are required; every other field may be null.
   */
  public static class OnSpeedTestChanges {
    /**
     * Descriptors listed in the same order as the query text, and at the indexes the mapper and
     * the marshaller both use. Reordering entries without updating every index would read and
     * write the wrong fields. Only __typename and id carry false, meaning required. Four entries
     * use custom types whose adapters decide the Java value: AWSTIMESTAMP for _lastChangedAt,
     * AWSJSON for error and result, and ID for id.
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
     * Checked non-null in the constructor, so equals and hashCode use it without a null guard.
     */
    @Nonnull final String __typename;

    /**
     * Null when the record has no TCP result. When present, its down and up objects are guaranteed
     * non-null by their own constructor.
     */
    @Nullable final TCPTestResult TCPTestResult;

    @Nullable final UDPTestResult UDPTestResult;

    /**
     * This field and the next two are boxed types, so a missing value stays null rather than
     * turning into false or zero.
     */
    @Nullable final Boolean _deleted;

    /**
     * Filled from the AWSTIMESTAMP custom type. The mapper casts the adapter's result to Long, so
     * the adapter registered for that type has to produce a Long.
     */
    @Nullable final Long _lastChangedAt;

    @Nullable final Integer _version;

    @Nullable final String completedAt;

    @Nullable final String createdAt;

    @Nullable final String deviceId;

    /**
     * Filled from an AWSJSON custom type and cast to String, so the JSON stays unparsed here and
     * any structure has to be decoded by the caller.
     */
    @Nullable final String error;

    @Nullable final Integer executionDuration;

    @Nullable final HubError hubError;

    /**
     * Required, and read through the ID custom type with a cast to String. Like __typename, it is
     * compared and hashed without a null guard.
     */
    @Nonnull final String id;

    @Nullable final String line;

    @Nullable final String platform;

    /**
     * Like error, an AWSJSON value kept as an unparsed String.
     */
    @Nullable final String result;

    /**
     * Parsed by constant name from the wire string in the mapper. It stays null when the server
     * sends no status.
     */
    @Nullable final Status status;

    @Nullable final Trigger trigger;

    /**
     * The HubTestType enum, distinct from HubError.type, which is a plain String.
     */
    @Nullable final HubTestType type;

    @Nullable final String updatedAt;

    /**
     * Only __typename and id are checked. Every other argument may be null and is stored as given,
     * with no copying or conversion.
     */
    public OnSpeedTestChanges(@Nonnull String __typename, @Nullable TCPTestResult TCPTestResult,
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
     * Writes all twenty fields in array order. Nested objects go through their own marshallers or
     * are written as null. Custom types go through writeCustom with the cast descriptor. The three
     * enums are written as their constant names, the same form the mapper parses with valueOf, so
     * writing a record and reading it back yields equal enum values.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], TCPTestResult != null ? TCPTestResult.marshaller() : null);
          writer.writeObject($responseFields[2], UDPTestResult != null ? UDPTestResult.marshaller() : null);
          writer.writeBoolean($responseFields[3], _deleted);
          // The cast is needed because writeCustom takes the CustomTypeField subtype. Index 4 was
          // built with forCustomType, so the cast holds; changing that entry to another factory
          // would make this line throw ClassCastException.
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
          // A null enum is written as null instead of calling name() on it, which would throw a
          // NullPointerException.
          writer.writeString($responseFields[16], status != null ? status.name() : null);
          writer.writeString($responseFields[17], trigger != null ? trigger.name() : null);
          writer.writeString($responseFields[18], type != null ? type.name() : null);
          writer.writeString($responseFields[19], updatedAt);
        }
      };
    }

    /**
     * The text includes each nested object's own toString, so the first call here also fills the
     * toString caches of any non-null nested objects and of their down and up objects.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnSpeedTestChanges{"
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
     * Compares __typename and id directly, since the constructor guarantees both are non-null.
     * Every nullable field uses a null-safe test in which two nulls count as equal. The && chain
     * stops at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnSpeedTestChanges) {
        OnSpeedTestChanges that = (OnSpeedTestChanges) o;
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

    /**
     * Mixes all twenty fields in declaration order with the same multiply-then-XOR step used by
     * Data. Int overflow wraps silently, which is normal for hashing. The fields hashed are
     * exactly the fields equals compares, so equal records give equal hashes.
     */
    @Override
    public int hashCode() {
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
     * Same caching scheme as in Data. Each record caches its own text and hash, separate from
     * those of its nested objects.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Keeps one mapper for each nested object type, created along with this mapper and reused on
     * every call.
     */
    public static final class Mapper implements ResponseFieldMapper<OnSpeedTestChanges> {
      final TCPTestResult.Mapper tCPTestResultFieldMapper = new TCPTestResult.Mapper();

      final UDPTestResult.Mapper uDPTestResultFieldMapper = new UDPTestResult.Mapper();

      final HubError.Mapper hubErrorFieldMapper = new HubError.Mapper();

      /**
       * Reads each field by its descriptor index, in array order, into a local variable, then
       * builds the record in a single constructor call. Custom-type values are cast to the Java
       * type that the fields declare; if the registered adapter returns a different type, the cast
       * throws ClassCastException.
       */
      @Override
      public final OnSpeedTestChanges map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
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
        // The cast depends on the AWSTIMESTAMP adapter returning a Long. Any other numeric type
        // would fail here rather than being converted.
        final Long _lastChangedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Integer _version = reader.readInt($responseFields[5]);
        final String completedAt = reader.readString($responseFields[6]);
        final String createdAt = reader.readString($responseFields[7]);
        final String deviceId = reader.readString($responseFields[8]);
        final String error = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Integer executionDuration = reader.readInt($responseFields[10]);
        final HubError hubError = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<HubError>() {
          @Override
          public HubError read(ResponseReader reader) {
            return hubErrorFieldMapper.map(reader);
          }
        });
        // id is required, but the read itself does not check it. A null here fails later, in the
        // constructor's checkNotNull.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String line = reader.readString($responseFields[13]);
        final String platform = reader.readString($responseFields[14]);
        final String result = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        // Kept as a raw String here and turned into an enum only in the constructor call below.
        final String status = reader.readString($responseFields[16]);
        final String trigger = reader.readString($responseFields[17]);
        final String type = reader.readString($responseFields[18]);
        final String updatedAt = reader.readString($responseFields[19]);
        // Each enum string goes to valueOf only when it is non-null, so a missing status, trigger
        // or type stays null. A string that names no constant makes valueOf throw
        // IllegalArgumentException, and the whole record fails. A null __typename or id fails in
        // the constructor's checks.
        return new OnSpeedTestChanges(__typename, TCPTestResult, UDPTestResult, _deleted, _lastChangedAt, _version, completedAt, createdAt, deviceId, error, executionDuration, hubError, id, line, platform, result, status != null ? Status.valueOf(status) : null, trigger != null ? Trigger.valueOf(trigger) : null, type != null ? HubTestType.valueOf(type) : null, updatedAt);
      }
    }
  }

  /**
   * The pair of TCP results. down, up and resultVersion are all required, so a missing TCP result
   * shows up only as a null TCPTestResult in the parent record, never as empty fields here.
   */
  public static class TCPTestResult {
    /**
     * Every entry is marked required, unlike most of the parent's fields. down and up are objects
     * read through their own mappers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final Down down;

    /**
     * A primitive int, so zero is an ordinary value and cannot stand for a missing one.
     */
    final int resultVersion;

    @Nonnull final Up up;

    /**
     * Checks __typename, down and up for null. resultVersion is a primitive and needs no check.
     */
    public TCPTestResult(@Nonnull String __typename, @Nonnull Down down, int resultVersion,
        @Nonnull Up up) {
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
     * Calls down.marshaller() and up.marshaller() without null tests, because the constructor has
     * already rejected null for both.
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
     * Compares resultVersion with == and the three reference fields with equals, without null
     * guards; the constructor's checks mean none of those fields can be null here.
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
     * resultVersion is XORed in as its raw int value rather than through a hash method. For
     * example, with resultVersion 2 that step is h = h * 1000003 ^ 2.
     */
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Keeps Down.Mapper and Up.Mapper as fields and reuses them. TCP results use Down and Up,
     * while UDP results use Down1 and Up1, which have different field sets.
     */
    public static final class Mapper implements ResponseFieldMapper<TCPTestResult> {
      final Down.Mapper downFieldMapper = new Down.Mapper();

      final Up.Mapper upFieldMapper = new Up.Mapper();

      @Override
      public final TCPTestResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Down down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down>() {
          @Override
          public Down read(ResponseReader reader) {
            return downFieldMapper.map(reader);
          }
        });
        // The value from readInt is stored in a primitive int, so this field is handled as always
        // present.
        final int resultVersion = reader.readInt($responseFields[2]);
        final Up up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up>() {
          @Override
          public Up read(ResponseReader reader) {
            return upFieldMapper.map(reader);
          }
        });
        return new TCPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * One direction of a TCP test, read from the down object under TCPTestResult. All fields are
   * required. Speed is held as an int, as Gbps and Mbps doubles and as a preformatted string, and
   * usage is held the same way. This class stores each value as read and does not derive one from
   * another.
   */
  public static class Down {
    /**
     * Twenty-one descriptors, indexed 0 to 20. bytesTransferred and usageBytes go through the LONG
     * custom type, so that adapter has to return Long for the mapper's casts to succeed.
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

    @Nonnull final String __typename;

    /**
     * A boxed Long from the LONG custom type, checked non-null in the constructor and compared
     * with equals.
     */
    @Nonnull final Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    /**
     * Parsed from its wire name in the mapper. Up, Down1 and Up1 use the same Outcome enum.
     */
    @Nonnull final Outcome outcome;

    @Nonnull final String serverAddress;

    @Nonnull final String serverHostname;

    /**
     * Stored exactly as read. Nothing in this class computes or checks its relation to speedGbps
     * or speedMbps.
     */
    final int speed;

    final int speedAtMeasuredInterval;

    /**
     * Compared in equals by bit pattern, so two NaN values count as equal and 0.0 differs from
     * -0.0. That matches what Double.hashCode does for the same value.
     */
    final double speedGbps;

    final double speedMbps;

    @Nonnull final String speedWithUnit;

    final int testDuration;

    final int timeOfResults;

    @Nonnull final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull final String usageWithUnit;

    @Nonnull final String wanType;

    final int warmupBytes;

    final int warmupTime;

    /**
     * Checks the nine reference arguments, and each failure message names the argument that was
     * null. The primitive arguments need no check, and an empty string passes.
     */
    public Down(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps,
        @Nonnull String usageWithUnit, @Nonnull String wanType, int warmupBytes, int warmupTime) {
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
     * Writes the 21 fields at the same indexes the mapper reads. outcome is written as its
     * constant name so the mapper's valueOf can turn it back into the same constant.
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

    /**
     * Prints every field in declaration order, and caches the result the same way Data does.
     */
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

    /**
     * Compares all 21 fields: ints with ==, doubles by bit pattern through doubleToLongBits, and
     * references with equals without null guards, because the constructor rejected nulls.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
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

    /**
     * Hashes each double through Double.valueOf(...).hashCode(), which is built from the same bit
     * pattern that equals compares. Objects equal under equals therefore hash equally; for
     * example, two records whose only differing-looking values are both NaN speeds compare equal
     * and give the same hash.
     */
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
     * These fields are written only by toString and hashCode. Because all the data fields are
     * final, a cached value never goes out of date.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Down has no nested objects, so this mapper keeps no field mappers and reads every value
     * directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Down> {
      @Override
      public final Down map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Requires the LONG adapter to return a Long, the same as the usageBytes read below.
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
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
        // A null outcome string is passed on as null rather than given to valueOf, so the failure
        // is the constructor's "outcome == null" message instead of a NullPointerException from
        // valueOf. A string that names no Outcome constant throws IllegalArgumentException from
        // valueOf.
        return new Down(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome != null ? Outcome.valueOf(outcome) : null, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * Same shape and rules as Down, read from the up object under TCPTestResult. It is a separate
   * class, so a Down and an Up holding identical values are never equal: each equals first checks
   * for its own class.
   */
  public static class Up {
    /**
     * The same 21 descriptors as Down. The two arrays need matching edits whenever the query's
     * down and up selections change together.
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

    @Nonnull final String __typename;

    @Nonnull final Long bytesTransferred;

    final int intervalNumber;

    final int numberOfThreads;

    /**
     * Parsed from its wire name, exactly as in Down.
     */
    @Nonnull final Outcome outcome;

    @Nonnull final String serverAddress;

    @Nonnull final String serverHostname;

    final int speed;

    final int speedAtMeasuredInterval;

    final double speedGbps;

    final double speedMbps;

    @Nonnull final String speedWithUnit;

    final int testDuration;

    final int timeOfResults;

    @Nonnull final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull final String usageWithUnit;

    @Nonnull final String wanType;

    final int warmupBytes;

    final int warmupTime;

    /**
     * Applies the same nine null checks as Down, each with a message naming the argument.
     */
    public Up(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
        int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
        @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval, double speedGbps,
        double speedMbps, @Nonnull String speedWithUnit, int testDuration, int timeOfResults,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps,
        @Nonnull String usageWithUnit, @Nonnull String wanType, int warmupBytes, int warmupTime) {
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
     * Writes fields at indexes 0 to 20, the same indexes that Up.Mapper reads.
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

    /**
     * Builds the text once and caches it, labelled Up so that its output can be told apart from
     * Down's.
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
     * Uses the same comparison rules as Down.equals, but only against other Up instances.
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
     * Mixes fields the same way as Down. For example, an intervalNumber of 3 enters as h = h *
     * 1000003 ^ 3.
     */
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Reads Up exactly as Down.Mapper reads Down, with the same handling of a null or unknown
     * outcome.
     */
    public static final class Mapper implements ResponseFieldMapper<Up> {
      @Override
      public final Up map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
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
        // Handles outcome with valueOf the same way as Down's mapper: null stays null until the
        // constructor's check, and an unknown name throws.
        return new Up(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome != null ? Outcome.valueOf(outcome) : null, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
      }
    }
  }

  /**
   * The UDP counterpart of TCPTestResult. It holds Down1 and Up1, whose fields, such as errorCode,
   * packetSize and the transmission values, differ from the TCP ones. All four fields are
   * required.
   */
  public static class UDPTestResult {
    /**
     * The same four-entry layout as TCPTestResult's array. Only the nested types read at indexes 1
     * and 3 differ.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final Down1 down;

    final int resultVersion;

    @Nonnull final Up1 up;

    /**
     * Checks __typename, down and up for null. A missing UDP result shows up only as a null
     * reference in the parent record.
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
     * Calls the Down1 and Up1 marshallers directly, with no null tests, because the constructor
     * rejected null for both.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Requires the other object to be a UDPTestResult. A TCPTestResult with the same
      // resultVersion is never equal, because the instanceof test fails first.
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
     * Uses the same mixing as TCPTestResult. The nested hashes come from Down1 and Up1, which
     * cache their own values.
     */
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Keeps the Down1 and Up1 mappers as fields and reuses them, the same way TCPTestResult.Mapper
     * keeps Down and Up.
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
        return new UDPTestResult(__typename, down, resultVersion, up);
      }
    }
  }

  /**
   * One direction of a UDP test, read from the down object under UDPTestResult. All 20 fields are
   * required, errorCode and errorDetails included, so the server has to send them as strings even
   * when there is no error; a null in either one makes the constructor fail.
   */
  public static class Down1 {
    /**
     * Twenty descriptors. Only usageBytes is a custom type here; transmissionBytes is read as a
     * plain int.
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

    @Nonnull final String __typename;

    @Nonnull final String errorCode;

    @Nonnull final String errorDetails;

    /**
     * The same Outcome enum used by the TCP classes, parsed by name in the mapper.
     */
    @Nonnull final Outcome outcome;

    final int packetSize;

    @Nonnull final String serverAddress;

    @Nonnull final String serverHostname;

    final int speed;

    final double speedGbps;

    final double speedMbps;

    @Nonnull final String speedWithUnit;

    final int timeOfResults;

    /**
     * An int, so it is limited to the int range, whereas usageBytes uses the LONG custom type.
     */
    final int transmissionBytes;

    final int transmissionDuration;

    final int transmissionRate;

    @Nonnull final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull final String usageWithUnit;

    @Nonnull final String wanType;

    /**
     * Checks the ten reference arguments, including errorCode and errorDetails. The primitive
     * arguments are stored without checks.
     */
    public Down1(@Nonnull String __typename, @Nonnull String errorCode,
        @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
        @Nonnull String serverAddress, @Nonnull String serverHostname, int speed,
        double speedGbps, double speedMbps, @Nonnull String speedWithUnit, int timeOfResults,
        int transmissionBytes, int transmissionDuration, int transmissionRate,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps,
        @Nonnull String usageWithUnit, @Nonnull String wanType) {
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
     * Uses indexes 0 to 19, not 0 to 20 as in Down, because the UDP shape has its own field list.
     * Reusing Down's indexes would misalign the fields.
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
     * Text and cache follow the same pattern as the other value classes, labelled Down1.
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
     * Compares all 20 fields, using bit patterns for the doubles and equals for the references,
     * without null guards because the constructor has checked the references.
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
     * Same multiply-then-XOR mixing. Int fields enter raw; for example, a packetSize of 1400
     * enters as h = h * 1000003 ^ 1400.
     */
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Reads all 20 fields directly by index. A null in a required string passes through here and
     * fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Down1> {
      @Override
      public final Down1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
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
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // Passes outcome to valueOf only when it is non-null. An unknown name throws
        // IllegalArgumentException and stops the whole UDP result from being built.
        return new Down1(__typename, errorCode, errorDetails, outcome != null ? Outcome.valueOf(outcome) : null, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Same shape and rules as Down1, read from the up object under UDPTestResult. It is a separate
   * class, so its instances never equal a Down1.
   */
  public static class Up1 {
    /**
     * The same twenty descriptors as Down1. The two need matching edits whenever the query's down
     * and up selections change together.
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

    @Nonnull final String __typename;

    @Nonnull final String errorCode;

    @Nonnull final String errorDetails;

    @Nonnull final Outcome outcome;

    final int packetSize;

    @Nonnull final String serverAddress;

    @Nonnull final String serverHostname;

    final int speed;

    final double speedGbps;

    final double speedMbps;

    @Nonnull final String speedWithUnit;

    final int timeOfResults;

    final int transmissionBytes;

    final int transmissionDuration;

    final int transmissionRate;

    @Nonnull final Long usageBytes;

    final double usageGbps;

    final double usageMbps;

    @Nonnull final String usageWithUnit;

    @Nonnull final String wanType;

    /**
     * Applies the same ten null checks as Down1, each with a message naming the argument.
     */
    public Up1(@Nonnull String __typename, @Nonnull String errorCode,
        @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
        @Nonnull String serverAddress, @Nonnull String serverHostname, int speed,
        double speedGbps, double speedMbps, @Nonnull String speedWithUnit, int timeOfResults,
        int transmissionBytes, int transmissionDuration, int transmissionRate,
        @Nonnull Long usageBytes, double usageGbps, double usageMbps,
        @Nonnull String usageWithUnit, @Nonnull String wanType) {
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
     * Writes fields at indexes 0 to 19, matching Up1.Mapper.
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
     * Uses the same comparison rules as Down1.equals, but only against other Up1 instances.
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
     * Mixes its 20 fields in the same order that equals compares them, so equal Up1 objects hash
     * equally.
     */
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Reads Up1 exactly as Down1.Mapper reads Down1.
     */
    public static final class Mapper implements ResponseFieldMapper<Up1> {
      @Override
      public final Up1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorDetails = reader.readString($responseFields[2]);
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
        final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final double usageGbps = reader.readDouble($responseFields[16]);
        final double usageMbps = reader.readDouble($responseFields[17]);
        final String usageWithUnit = reader.readString($responseFields[18]);
        final String wanType = reader.readString($responseFields[19]);
        // Handles outcome the same way as Down1's mapper: null is left for the constructor to
        // report, and an unknown name makes valueOf throw.
        return new Up1(__typename, errorCode, errorDetails, outcome != null ? Outcome.valueOf(outcome) : null, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
      }
    }
  }

  /**
   * Error details attached to a record when hubError is present. Once the object exists, all four
   * fields are required; a missing error shows up as a null hubError in the parent.
   */
  public static class HubError {
    /**
     * Four required descriptors. code is a plain int, and type is read as a plain string, not as
     * an enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    final int code;

    @Nonnull final String message;

    /**
     * A plain String, unlike the parent's type field, which is parsed into HubTestType. No valueOf
     * parsing happens for this one.
     */
    @Nonnull final String type;

    /**
     * Checks __typename, message and type for null. code is a primitive and is stored as given.
     */
    public HubError(@Nonnull String __typename, int code, @Nonnull String message,
        @Nonnull String type) {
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
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message)
         && this.type.equals(that.type);
      }
      return false;
    }

    /**
     * Uses the usual mixing. For example, with code 5, the second step is h = h * 1000003 ^ 5,
     * applied after __typename's hash has been mixed in.
     */
    @Override
    public int hashCode() {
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Reads code into an int and the three strings. With no enum parsing, any string the server
     * sends is accepted here, and only nulls fail, in the constructor.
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
   * Holds the line value in two places: a field used by line() and marshaller(), and an
   * insertion-ordered map used by valueMap(). Both are set once in the constructor and never
   * changed.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String line;

    /**
     * A LinkedHashMap, so valueMap() lists keys in the order they were added. With a single key,
     * this only keeps iteration order fixed.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside code gets Variables only through the subscription, whose
     * constructor or builder has already rejected a null line.
     */
    Variables(@Nonnull String line) {
      this.line = line;
      this.valueMap.put("line", line);
    }

    public final @Nonnull String line() {
      return line;
    }

    /**
     * Returns a read-only view over the internal map. Callers cannot add or remove entries, and
     * each call wraps the same map in a new view.
     */
    @Override
    public final Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes line under the same key used in valueMap and named as variableName in Data's argument
     * map. If one of these names is changed, the other two must change with it, or the argument
     * will not be filled from this value.
     */
    @Override
    public final InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("line", line);
        }
      };
    }
  }
}
