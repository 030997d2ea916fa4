/*
 * Holds the arguments of a GraphQL speed-test update as Input wrappers and turns them into request
 * variables. Callers get a Builder from builder(), call any subset of its setters, then call
 * build(), which passes every wrapper to the package-private constructor in one fixed order. Each
 * wrapper records whether its field was set at all. marshaller() uses that flag: unset fields are
 * left out of the request, and fields set to null are sent as explicit nulls. Enum fields are
 * written as their constant names, and nested input objects are written through their own
 * marshallers.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import javax.annotation.Nullable;

/**
 * Implements InputType so the Apollo client can serialise it through marshaller(). All fields are
 * final and none is reassigned after construction.
 */
public final class UpdateSpeedTestInput implements InputType {
  /**
   * Every field is an Input wrapper rather than a plain value, because its defined flag separates
   * "not set" (key omitted) from "set to null" (key sent as null). Instances built through Builder
   * never hold a null wrapper, since Builder starts every field at Input.absent().
   */
  private final Input<String> id;

  private final Input<String> line;

  private final Input<String> deviceId;

  private final Input<HubTestType> type;

  private final Input<Status> status;

  /**
   * Written under the key TCPTestResult, with capital letters, not under this field's own name.
   * uDPTestResult is likewise written as UDPTestResult.
   */
  private final Input<TCPTestResultInput> tCPTestResult;

  private final Input<UDPTestResultInput> uDPTestResult;

  private final Input<HubErrorInput> hubError;

  private final Input<String> rawHubMqttResponse;

  private final Input<String> validationOutput;

  private final Input<String> result;

  private final Input<String> error;

  private final Input<String> createdAt;

  private final Input<String> updatedAt;

  private final Input<String> completedAt;

  private final Input<Integer> executionDuration;

  private final Input<Trigger> trigger;

  private final Input<String> platform;

  private final Input<Integer> _version;

  private final Input<Boolean> _deleted;

  private final Input<Long> _lastChangedAt;

  /**
   * The parameter order must match the argument order in Builder.build(). Many neighbouring
   * parameters share a type, most of them String, so swapping two would still compile but would
   * send values under the wrong keys.
   */
  UpdateSpeedTestInput(Input<String> id, Input<String> line, Input<String> deviceId,
      Input<HubTestType> type, Input<Status> status, Input<TCPTestResultInput> tCPTestResult,
      Input<UDPTestResultInput> uDPTestResult, Input<HubErrorInput> hubError,
      Input<String> rawHubMqttResponse, Input<String> validationOutput, Input<String> result,
      Input<String> error, Input<String> createdAt, Input<String> updatedAt,
      Input<String> completedAt, Input<Integer> executionDuration, Input<Trigger> trigger,
      Input<String> platform, Input<Integer> _version, Input<Boolean> _deleted,
      Input<Long> _lastChangedAt) {
    this.id = id;
    this.line = line;
    this.deviceId = deviceId;
    this.type = type;
    this.status = status;
    this.tCPTestResult = tCPTestResult;
    this.uDPTestResult = uDPTestResult;
    this.hubError = hubError;
    this.rawHubMqttResponse = rawHubMqttResponse;
    this.validationOutput = validationOutput;
    this.result = result;
    this.error = error;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.completedAt = completedAt;
    this.executionDuration = executionDuration;
    this.trigger = trigger;
    this.platform = platform;
    this._version = _version;
    this._deleted = _deleted;
    this._lastChangedAt = _lastChangedAt;
  }

  /**
   * Returns only the wrapped value, so null here can mean the field was never set or was set to
   * null. These accessors cannot tell the two cases apart, and the same holds for every accessor
   * below.
   */
  public @Nullable String id() {
    return this.id.value;
  }

  public @Nullable String line() {
    return this.line.value;
  }

  public @Nullable String deviceId() {
    return this.deviceId.value;
  }

  /**
   * Returns the enum constant itself. Only the marshaller converts it to its name() string.
   */
  public @Nullable HubTestType type() {
    return this.type.value;
  }

  public @Nullable Status status() {
    return this.status.value;
  }

  public @Nullable TCPTestResultInput tCPTestResult() {
    return this.tCPTestResult.value;
  }

  public @Nullable UDPTestResultInput uDPTestResult() {
    return this.uDPTestResult.value;
  }

  public @Nullable HubErrorInput hubError() {
    return this.hubError.value;
  }

  public @Nullable String rawHubMqttResponse() {
    return this.rawHubMqttResponse.value;
  }

  public @Nullable String validationOutput() {
    return this.validationOutput.value;
  }

  public @Nullable String result() {
    return this.result.value;
  }

  public @Nullable String error() {
    return this.error.value;
  }

  public @Nullable String createdAt() {
    return this.createdAt.value;
  }

  public @Nullable String updatedAt() {
    return this.updatedAt.value;
  }

  public @Nullable String completedAt() {
    return this.completedAt.value;
  }

  public @Nullable Integer executionDuration() {
    return this.executionDuration.value;
  }

  public @Nullable Trigger trigger() {
    return this.trigger.value;
  }

  public @Nullable String platform() {
    return this.platform.value;
  }

  public @Nullable Integer _version() {
    return this._version.value;
  }

  public @Nullable Boolean _deleted() {
    return this._deleted.value;
  }

  public @Nullable Long _lastChangedAt() {
    return this._lastChangedAt.value;
  }

  /**
   * The new Builder has every field absent, so calling build() straight away gives an input that
   * marshals to no keys at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the outer fields when marshal runs, not when marshaller() is
    // called. Each call to marshaller() creates a new instance.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) {
        // Each block writes its key only when the wrapper is defined. A defined wrapper holding
        // null still writes the key and passes null to the writer. Keys are written in field
        // order.
        if (UpdateSpeedTestInput.this.id.defined) {
          writer.writeString("id", UpdateSpeedTestInput.this.id.value);
        }
        if (UpdateSpeedTestInput.this.line.defined) {
          writer.writeString("line", UpdateSpeedTestInput.this.line.value);
        }
        if (UpdateSpeedTestInput.this.deviceId.defined) {
          writer.writeString("deviceId", UpdateSpeedTestInput.this.deviceId.value);
        }
        if (UpdateSpeedTestInput.this.type.defined) {
          // Enums go out as strings via name(). The null check makes an explicitly cleared enum
          // send null instead of throwing a NullPointerException.
          writer.writeString("type", UpdateSpeedTestInput.this.type.value != null ? UpdateSpeedTestInput.this.type.value.name() : null);
        }
        if (UpdateSpeedTestInput.this.status.defined) {
          writer.writeString("status", UpdateSpeedTestInput.this.status.value != null ? UpdateSpeedTestInput.this.status.value.name() : null);
        }
        if (UpdateSpeedTestInput.this.tCPTestResult.defined) {
          // A nested input is handed to the writer as its own marshaller, so it is serialised as
          // an object. An explicit null is passed through as null.
          writer.writeObject("TCPTestResult", UpdateSpeedTestInput.this.tCPTestResult.value != null ? UpdateSpeedTestInput.this.tCPTestResult.value.marshaller() : null);
        }
        if (UpdateSpeedTestInput.this.uDPTestResult.defined) {
          writer.writeObject("UDPTestResult", UpdateSpeedTestInput.this.uDPTestResult.value != null ? UpdateSpeedTestInput.this.uDPTestResult.value.marshaller() : null);
        }
        if (UpdateSpeedTestInput.this.hubError.defined) {
          writer.writeObject("hubError", UpdateSpeedTestInput.this.hubError.value != null ? UpdateSpeedTestInput.this.hubError.value.marshaller() : null);
        }
        if (UpdateSpeedTestInput.this.rawHubMqttResponse.defined) {
          writer.writeString("rawHubMqttResponse", UpdateSpeedTestInput.this.rawHubMqttResponse.value);
        }
        if (UpdateSpeedTestInput.this.validationOutput.defined) {
          writer.writeString("validationOutput", UpdateSpeedTestInput.this.validationOutput.value);
        }
        if (UpdateSpeedTestInput.this.result.defined) {
          writer.writeString("result", UpdateSpeedTestInput.this.result.value);
        }
        if (UpdateSpeedTestInput.this.error.defined) {
          writer.writeString("error", UpdateSpeedTestInput.this.error.value);
        }
        if (UpdateSpeedTestInput.this.createdAt.defined) {
          writer.writeString("createdAt", UpdateSpeedTestInput.this.createdAt.value);
        }
        if (UpdateSpeedTestInput.this.updatedAt.defined) {
          writer.writeString("updatedAt", UpdateSpeedTestInput.this.updatedAt.value);
        }
        if (UpdateSpeedTestInput.this.completedAt.defined) {
          writer.writeString("completedAt", UpdateSpeedTestInput.this.completedAt.value);
        }
        if (UpdateSpeedTestInput.this.executionDuration.defined) {
          // The value is a boxed Integer passed as is, so a defined null reaches writeInt as null,
          // not as zero.
          writer.writeInt("executionDuration", UpdateSpeedTestInput.this.executionDuration.value);
        }
        if (UpdateSpeedTestInput.this.trigger.defined) {
          writer.writeString("trigger", UpdateSpeedTestInput.this.trigger.value != null ? UpdateSpeedTestInput.this.trigger.value.name() : null);
        }
        if (UpdateSpeedTestInput.this.platform.defined) {
          writer.writeString("platform", UpdateSpeedTestInput.this.platform.value);
        }
        if (UpdateSpeedTestInput.this._version.defined) {
          writer.writeInt("_version", UpdateSpeedTestInput.this._version.value);
        }
        if (UpdateSpeedTestInput.this._deleted.defined) {
          writer.writeBoolean("_deleted", UpdateSpeedTestInput.this._deleted.value);
        }
        if (UpdateSpeedTestInput.this._lastChangedAt.defined) {
          // _lastChangedAt is a Long and uses writeLong, while executionDuration and _version use
          // writeInt.
          writer.writeLong("_lastChangedAt", UpdateSpeedTestInput.this._lastChangedAt.value);
        }
      }
    };
  }

  /**
   * A mutable collector with no synchronisation. Fields start absent, so any setter that is never
   * called leaves its key out of the request.
   */
  public static final class Builder {
    private Input<String> id = Input.absent();

    private Input<String> line = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<HubTestType> type = Input.absent();

    private Input<Status> status = Input.absent();

    private Input<TCPTestResultInput> tCPTestResult = Input.absent();

    private Input<UDPTestResultInput> uDPTestResult = Input.absent();

    private Input<HubErrorInput> hubError = Input.absent();

    private Input<String> rawHubMqttResponse = Input.absent();

    private Input<String> validationOutput = Input.absent();

    private Input<String> result = Input.absent();

    private Input<String> error = Input.absent();

    private Input<String> createdAt = Input.absent();

    private Input<String> updatedAt = Input.absent();

    private Input<String> completedAt = Input.absent();

    private Input<Integer> executionDuration = Input.absent();

    private Input<Trigger> trigger = Input.absent();

    private Input<String> platform = Input.absent();

    private Input<Integer> _version = Input.absent();

    private Input<Boolean> _deleted = Input.absent();

    private Input<Long> _lastChangedAt = Input.absent();

    /**
     * Package-private. Code outside the package obtains a Builder through
     * UpdateSpeedTestInput.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even when id is null, so passing null sends an
     * explicit null rather than omitting the key. Calling the setter again replaces the earlier
     * wrapper, so the last call wins.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder line(@Nullable String line) {
      this.line = Input.fromNullable(line);
      return this;
    }

    public Builder deviceId(@Nullable String deviceId) {
      this.deviceId = Input.fromNullable(deviceId);
      return this;
    }

    /**
     * As with the other setters, passing null clears type on the server side by sending null. To
     * leave it untouched, do not call this setter.
     */
    public Builder type(@Nullable HubTestType type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder status(@Nullable Status status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    /**
     * The nested object is stored by reference. It is only marshalled later, when the built
     * input's marshaller runs.
     */
    public Builder tCPTestResult(@Nullable TCPTestResultInput tCPTestResult) {
      this.tCPTestResult = Input.fromNullable(tCPTestResult);
      return this;
    }

    public Builder uDPTestResult(@Nullable UDPTestResultInput uDPTestResult) {
      this.uDPTestResult = Input.fromNullable(uDPTestResult);
      return this;
    }

    public Builder hubError(@Nullable HubErrorInput hubError) {
      this.hubError = Input.fromNullable(hubError);
      return this;
    }

    public Builder rawHubMqttResponse(@Nullable String rawHubMqttResponse) {
      this.rawHubMqttResponse = Input.fromNullable(rawHubMqttResponse);
      return this;
    }

    public Builder validationOutput(@Nullable String validationOutput) {
      this.validationOutput = Input.fromNullable(validationOutput);
      return this;
    }

    public Builder result(@Nullable String result) {
      this.result = Input.fromNullable(result);
      return this;
    }

    public Builder error(@Nullable String error) {
      this.error = Input.fromNullable(error);
      return this;
    }

    public Builder createdAt(@Nullable String createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    public Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = Input.fromNullable(updatedAt);
      return this;
    }

    public Builder completedAt(@Nullable String completedAt) {
      this.completedAt = Input.fromNullable(completedAt);
      return this;
    }

    /**
     * Takes a boxed Integer so the duration can be explicitly cleared with null. Zero is an
     * ordinary value and is sent as 0.
     */
    public Builder executionDuration(@Nullable Integer executionDuration) {
      this.executionDuration = Input.fromNullable(executionDuration);
      return this;
    }

    public Builder trigger(@Nullable Trigger trigger) {
      this.trigger = Input.fromNullable(trigger);
      return this;
    }

    public Builder platform(@Nullable String platform) {
      this.platform = Input.fromNullable(platform);
      return this;
    }

    /**
     * Stored and sent like every other field. Nothing here fills in, increments or checks
     * _version.
     */
    public Builder _version(@Nullable Integer _version) {
      this._version = Input.fromNullable(_version);
      return this;
    }

    public Builder _deleted(@Nullable Boolean _deleted) {
      this._deleted = Input.fromNullable(_deleted);
      return this;
    }

    public Builder _lastChangedAt(@Nullable Long _lastChangedAt) {
      this._lastChangedAt = Input.fromNullable(_lastChangedAt);
      return this;
    }

    /**
     * Passes the current wrapper references to a new instance. Later setter calls assign new
     * wrappers instead of changing the old ones, so reusing the Builder does not alter inputs
     * already built.
     */
    public UpdateSpeedTestInput build() {
      return new UpdateSpeedTestInput(id, line, deviceId, type, status, tCPTestResult, uDPTestResult, hubError, rawHubMqttResponse, validationOutput, result, error, createdAt, updatedAt, completedAt, executionDuration, trigger, platform, _version, _deleted, _lastChangedAt);
    }
  }
}
