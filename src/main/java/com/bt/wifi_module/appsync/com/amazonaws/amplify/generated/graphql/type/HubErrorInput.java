/*
 * Carries a hub error's numeric code, type and message as a GraphQL input object. The Builder
 * collects the values, build() rejects a null type or message, and the marshaller always writes
 * all three fields in the order code, type, message.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Input parameters describing a hub error
 */
public final class HubErrorInput implements InputType {
  /**
   * Primitive int, so it can never be null and is not checked in build().
   */
  private final int code;

  private final @Nonnull String type;

  private final @Nonnull String message;

  HubErrorInput(int code, @Nonnull String type, @Nonnull String message) {
    this.code = code;
    this.type = type;
    this.message = message;
  }

  /**
   * Error code
   */
  public int code() {
    return this.code;
  }

  /**
   * Error type
   */
  public @Nonnull String type() {
    return this.type;
  }

  /**
   * Error message
   */
  public @Nonnull String message() {
    return this.message;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written, even when the builder's code() was never called, in which case 0 is
        // sent.
        writer.writeInt("code", code);
        writer.writeString("type", type);
        writer.writeString("message", message);
      }
    };
  }

  /**
   * Prepare a {@link HubErrorInput} by calling {@link HubErrorInput#builder()}
   */
  public static final class Builder {
    /**
     * Defaults to 0 when code() is not called; nothing distinguishes that from a real code of 0.
     */
    private int code;

    private @Nonnull String type;

    private @Nonnull String message;

    Builder() {
    }

    /**
     * Error code
     */
    public Builder code(int code) {
      this.code = code;
      return this;
    }

    /**
     * Error type
     */
    public Builder type(@Nonnull String type) {
      this.type = type;
      return this;
    }

    /**
     * Error message
     */
    public Builder message(@Nonnull String message) {
      this.message = message;
      return this;
    }

    /**
     * Only the two String fields are validated; a null type or message fails here with the message
     * naming that field instead of reaching the constructor.
     */
    public HubErrorInput build() {
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(message, "message == null");
      return new HubErrorInput(code, type, message);
    }
  }
}
