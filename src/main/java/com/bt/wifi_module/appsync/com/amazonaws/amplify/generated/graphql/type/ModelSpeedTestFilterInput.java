/*
 * Holds an immutable set of optional conditions for filtering speed-test records and serializes
 * them as a GraphQL input object. Callers get a Builder from builder(), set any subset of fields,
 * and call build(); fields left unset stay absent. The marshaller walks the fields in declaration
 * order and writes only those marked defined, handing each nested condition object to its own
 * marshaller. The and, or and not fields hold further instances of this class, so filters can nest
 * to any depth and are serialized recursively.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Represents a filter to be applied to a list of speedtests.<br>
 * Input object for use in queries.
 */
public final class ModelSpeedTestFilterInput implements InputType {
  /**
   * Each field wraps its condition in Input so the marshaller can tell a field that was never set,
   * which is omitted from the output, from one set to null, which is written as an explicit null.
   */
  private final Input<ModelIDInput> id;

  private final Input<ModelStringInput> deviceId;

  private final Input<ModelStringInput> line;

  private final Input<ModelHubTestTypeInput> type;

  private final Input<ModelStatusInput> status;

  private final Input<ModelStringInput> result;

  private final Input<ModelStringInput> error;

  private final Input<ModelStringInput> createdAt;

  private final Input<ModelStringInput> updatedAt;

  private final Input<ModelIntInput> completedAt;

  private final Input<ModelIntInput> executionDuration;

  private final Input<ModelTriggerInput> trigger;

  private final Input<ModelStringInput> platform;

  /**
   * Sub-filters grouped under and; each element is itself a full filter and is serialized by its
   * own marshaller, so nesting recurses.
   */
  private final Input<List<ModelSpeedTestFilterInput>> and;

  private final Input<List<ModelSpeedTestFilterInput>> or;

  /**
   * A single nested filter of this same class, so not can wrap a filter that itself contains and
   * or or groups.
   */
  private final Input<ModelSpeedTestFilterInput> not;

  /**
   * Package-private, so instances come from Builder.build(), which passes all sixteen fields,
   * absent or not, in this exact parameter order.
   */
  ModelSpeedTestFilterInput(Input<ModelIDInput> id,
      Input<ModelStringInput> deviceId, Input<ModelStringInput> line,
      Input<ModelHubTestTypeInput> type, Input<ModelStatusInput> status,
      Input<ModelStringInput> result, Input<ModelStringInput> error,
      Input<ModelStringInput> createdAt, Input<ModelStringInput> updatedAt,
      Input<ModelIntInput> completedAt, Input<ModelIntInput> executionDuration,
      Input<ModelTriggerInput> trigger, Input<ModelStringInput> platform,
      Input<List<ModelSpeedTestFilterInput>> and,
      Input<List<ModelSpeedTestFilterInput>> or,
      Input<ModelSpeedTestFilterInput> not) {
    this.id = id;
    this.deviceId = deviceId;
    this.line = line;
    this.type = type;
    this.status = status;
    this.result = result;
    this.error = error;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.completedAt = completedAt;
    this.executionDuration = executionDuration;
    this.trigger = trigger;
    this.platform = platform;
    this.and = and;
    this.or = or;
    this.not = not;
  }

  /**
   * Returns the unwrapped condition; the result is null both when the field was never set and when
   * it was set to null, so these getters cannot tell the two cases apart.
   */
  @Nullable public final ModelIDInput id() {
    return this.id.value;
  }

  @Nullable public final ModelStringInput deviceId() {
    return this.deviceId.value;
  }

  @Nullable public final ModelStringInput line() {
    return this.line.value;
  }

  @Nullable public final ModelHubTestTypeInput type() {
    return this.type.value;
  }

  @Nullable public final ModelStatusInput status() {
    return this.status.value;
  }

  @Nullable public final ModelStringInput result() {
    return this.result.value;
  }

  @Nullable public final ModelStringInput error() {
    return this.error.value;
  }

  @Nullable public final ModelStringInput createdAt() {
    return this.createdAt.value;
  }

  @Nullable public final ModelStringInput updatedAt() {
    return this.updatedAt.value;
  }

  @Nullable public final ModelIntInput completedAt() {
    return this.completedAt.value;
  }

  @Nullable public final ModelIntInput executionDuration() {
    return this.executionDuration.value;
  }

  @Nullable public final ModelTriggerInput trigger() {
    return this.trigger.value;
  }

  @Nullable public final ModelStringInput platform() {
    return this.platform.value;
  }

  @Nullable public final List<ModelSpeedTestFilterInput> and() {
    return this.and.value;
  }

  @Nullable public final List<ModelSpeedTestFilterInput> or() {
    return this.or.value;
  }

  @Nullable public final ModelSpeedTestFilterInput not() {
    return this.not.value;
  }

  /**
   * Each call returns a fresh Builder with every field absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent field writes nothing and a defined null writes an explicit null object; for
        // example, a filter built with only status(...) emits just the status key.
        if (id.defined) {
          writer.writeObject("id", id.value != null ? id.value.marshaller() : null);
        }
        if (deviceId.defined) {
          writer.writeObject("deviceId", deviceId.value != null ? deviceId.value.marshaller() : null);
        }
        if (line.defined) {
          writer.writeObject("line", line.value != null ? line.value.marshaller() : null);
        }
        if (type.defined) {
          writer.writeObject("type", type.value != null ? type.value.marshaller() : null);
        }
        if (status.defined) {
          writer.writeObject("status", status.value != null ? status.value.marshaller() : null);
        }
        if (result.defined) {
          writer.writeObject("result", result.value != null ? result.value.marshaller() : null);
        }
        if (error.defined) {
          writer.writeObject("error", error.value != null ? error.value.marshaller() : null);
        }
        if (createdAt.defined) {
          writer.writeObject("createdAt", createdAt.value != null ? createdAt.value.marshaller() : null);
        }
        if (updatedAt.defined) {
          writer.writeObject("updatedAt", updatedAt.value != null ? updatedAt.value.marshaller() : null);
        }
        if (completedAt.defined) {
          writer.writeObject("completedAt", completedAt.value != null ? completedAt.value.marshaller() : null);
        }
        if (executionDuration.defined) {
          writer.writeObject("executionDuration", executionDuration.value != null ? executionDuration.value.marshaller() : null);
        }
        if (trigger.defined) {
          writer.writeObject("trigger", trigger.value != null ? trigger.value.marshaller() : null);
        }
        if (platform.defined) {
          writer.writeObject("platform", platform.value != null ? platform.value.marshaller() : null);
        }
        if (and.defined) {
          // The list is written through a callback that the writer invokes; an and list of two
          // filters writes two nested objects in list order, each produced by that filter's own
          // marshaller.
          writer.writeList("and", and.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ModelSpeedTestFilterInput $item : and.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        if (or.defined) {
          // Same pattern as and: a defined null writes null, otherwise each sub-filter becomes one
          // list item.
          writer.writeList("or", or.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ModelSpeedTestFilterInput $item : or.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        if (not.defined) {
          // Recurses into the negated filter's marshaller, so its own defined fields appear nested
          // under not.
          writer.writeObject("not", not.value != null ? not.value.marshaller() : null);
        }
      }
    };
  }

  /**
   * Mutable accumulator for one filter; each setter overwrites any earlier value for its field and
   * returns this so calls can be chained.
   */
  public static final class Builder {
    /**
     * Every field starts absent, so anything the caller never sets is left out of the marshalled
     * output.
     */
    private Input<ModelIDInput> id = Input.absent();

    private Input<ModelStringInput> deviceId = Input.absent();

    private Input<ModelStringInput> line = Input.absent();

    private Input<ModelHubTestTypeInput> type = Input.absent();

    private Input<ModelStatusInput> status = Input.absent();

    private Input<ModelStringInput> result = Input.absent();

    private Input<ModelStringInput> error = Input.absent();

    private Input<ModelStringInput> createdAt = Input.absent();

    private Input<ModelStringInput> updatedAt = Input.absent();

    private Input<ModelIntInput> completedAt = Input.absent();

    private Input<ModelIntInput> executionDuration = Input.absent();

    private Input<ModelTriggerInput> trigger = Input.absent();

    private Input<ModelStringInput> platform = Input.absent();

    private Input<List<ModelSpeedTestFilterInput>> and = Input.absent();

    private Input<List<ModelSpeedTestFilterInput>> or = Input.absent();

    private Input<ModelSpeedTestFilterInput> not = Input.absent();

    Builder() {
    }

    public final Builder id(@Nullable ModelIDInput id) {
      // fromNullable marks the field defined even when the argument is null, so passing null sends
      // an explicit null for the key instead of omitting it.
      this.id = Input.<ModelIDInput>fromNullable(id);
      return this;
    }

    public final Builder deviceId(@Nullable ModelStringInput deviceId) {
      this.deviceId = Input.<ModelStringInput>fromNullable(deviceId);
      return this;
    }

    public final Builder line(@Nullable ModelStringInput line) {
      this.line = Input.<ModelStringInput>fromNullable(line);
      return this;
    }

    public final Builder type(@Nullable ModelHubTestTypeInput type) {
      this.type = Input.<ModelHubTestTypeInput>fromNullable(type);
      return this;
    }

    public final Builder status(@Nullable ModelStatusInput status) {
      this.status = Input.<ModelStatusInput>fromNullable(status);
      return this;
    }

    public final Builder result(@Nullable ModelStringInput result) {
      this.result = Input.<ModelStringInput>fromNullable(result);
      return this;
    }

    public final Builder error(@Nullable ModelStringInput error) {
      this.error = Input.<ModelStringInput>fromNullable(error);
      return this;
    }

    public final Builder createdAt(@Nullable ModelStringInput createdAt) {
      this.createdAt = Input.<ModelStringInput>fromNullable(createdAt);
      return this;
    }

    public final Builder updatedAt(@Nullable ModelStringInput updatedAt) {
      this.updatedAt = Input.<ModelStringInput>fromNullable(updatedAt);
      return this;
    }

    public final Builder completedAt(@Nullable ModelIntInput completedAt) {
      this.completedAt = Input.<ModelIntInput>fromNullable(completedAt);
      return this;
    }

    public final Builder executionDuration(@Nullable ModelIntInput executionDuration) {
      this.executionDuration = Input.<ModelIntInput>fromNullable(executionDuration);
      return this;
    }

    public final Builder trigger(@Nullable ModelTriggerInput trigger) {
      this.trigger = Input.<ModelTriggerInput>fromNullable(trigger);
      return this;
    }

    public final Builder platform(@Nullable ModelStringInput platform) {
      this.platform = Input.<ModelStringInput>fromNullable(platform);
      return this;
    }

    public final Builder and(@Nullable List<ModelSpeedTestFilterInput> and) {
      // An empty list is defined and not null, so it is written as an empty list rather than
      // skipped or sent as null.
      this.and = Input.<List<ModelSpeedTestFilterInput>>fromNullable(and);
      return this;
    }

    public final Builder or(@Nullable List<ModelSpeedTestFilterInput> or) {
      this.or = Input.<List<ModelSpeedTestFilterInput>>fromNullable(or);
      return this;
    }

    public final Builder not(@Nullable ModelSpeedTestFilterInput not) {
      this.not = Input.<ModelSpeedTestFilterInput>fromNullable(not);
      return this;
    }

    /**
     * No field is required or checked; an untouched builder yields a filter that marshals no keys,
     * and each call creates a new instance from the current builder state.
     */
    public final ModelSpeedTestFilterInput build() {
      return new ModelSpeedTestFilterInput(id, deviceId, line, type, status, result, error, createdAt, updatedAt, completedAt, executionDuration, trigger, platform, and, or, not);
    }
  }
}
