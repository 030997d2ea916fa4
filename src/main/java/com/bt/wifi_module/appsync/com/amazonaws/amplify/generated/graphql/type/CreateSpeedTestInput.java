/*
 * Holds the arguments for creating a hub speed test and writes them out as GraphQL input fields. A
 * Builder collects the values, and build() refuses a missing line, type or platform before making
 * the immutable object. Its marshaller writes line, type, trigger and platform in that order.
 * Trigger is the one optional field: it is wrapped in Input so that a trigger never set is left
 * out of the output, while one set to null is written as an explicit null.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * HubSpeedTest parameters
 */
public final class CreateSpeedTestInput implements InputType {
  private final @Nonnull String line;

  private final @Nonnull HubTestType type;

  /**
   * Kept as Input rather than a plain Trigger so marshal() can tell "not given" (absent) from
   * "given as null" (defined with a null value).
   */
  private final Input<Trigger> trigger;

  private final @Nonnull String platform;

  /**
   * Package-private so instances come from the Builder, whose build() does the null checks this
   * constructor skips.
   */
  CreateSpeedTestInput(@Nonnull String line, @Nonnull HubTestType type, Input<Trigger> trigger,
      @Nonnull String platform) {
    this.line = line;
    this.type = type;
    this.trigger = trigger;
    this.platform = platform;
  }

  /**
   * Line ID
   */
  public @Nonnull String line() {
    return this.line;
  }

  /**
   * Test type
   */
  public @Nonnull HubTestType type() {
    return this.type;
  }

  /**
   * Trigger
   */
  public @Nullable Trigger trigger() {
    // Returns null both when trigger was never set and when it was set to null; only the
    // marshaller sees the difference.
    return this.trigger.value;
  }

  /**
   * Platform
   */
  public @Nonnull String platform() {
    return this.platform;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("line", line);
        // The enum is sent by its constant name, e.g. HubTestType.UDPSpeedTest becomes the string
        // "UDPSpeedTest".
        writer.writeString("type", type.name());
        // Skipped entirely when absent; when defined with a null value, "trigger" is written as
        // null.
        if (trigger.defined) {
          writer.writeString("trigger", trigger.value !=null ? trigger.value.name() : null);
        }
        writer.writeString("platform", platform);
      }
    };
  }

  /**
   * Prepare a {@link CreateSpeedTestInput} by calling {@link CreateSpeedTestInput#builder()}
   */
  public static final class Builder {
    private @Nonnull String line;

    private @Nonnull HubTestType type;

    /**
     * Starts absent, so calling build() without ever calling trigger() leaves the field out of the
     * output.
     */
    private Input<Trigger> trigger = Input.absent();

    private @Nonnull String platform;

    Builder() {
    }

    /**
     * Line ID
     */
    public Builder line(@Nonnull String line) {
      this.line = line;
      return this;
    }

    /**
     * Test type
     */
    public Builder type(@Nonnull HubTestType type) {
      this.type = type;
      return this;
    }

    /**
     * Trigger
     */
    public Builder trigger(@Nullable Trigger trigger) {
      // Input.fromNullable marks the value as defined even when trigger is null, so passing null
      // sends an explicit null instead of omitting the field.
      this.trigger = Input.fromNullable(trigger);
      return this;
    }

    /**
     * Platform
     */
    public Builder platform(@Nonnull String platform) {
      this.platform = platform;
      return this;
    }

    public CreateSpeedTestInput build() {
      // Checks run in field order, so with several values missing the failure message names the
      // first one, line, then type, then platform.
      Utils.checkNotNull(line, "line == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(platform, "platform == null");
      return new CreateSpeedTestInput(line, type, trigger, platform);
    }
  }
}
