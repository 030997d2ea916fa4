/*
 * Pairs two TCPSpeedTestDataInput measurements, up and down, with a version number in one GraphQL
 * input object. Its Builder collects the three values, and build() rejects a missing up or down.
 * Marshalling writes resultVersion as an int, then nests each measurement as a sub-object through
 * that measurement's own marshaller.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import javax.annotation.Nonnull;

public final class TCPTestResultInput implements InputType {
  private final int resultVersion;

  @Nonnull
  private final TCPSpeedTestDataInput up;

  @Nonnull
  private final TCPSpeedTestDataInput down;

  TCPTestResultInput(int resultVersion, @Nonnull TCPSpeedTestDataInput up,
      @Nonnull TCPSpeedTestDataInput down) {
    this.resultVersion = resultVersion;
    this.up = up;
    this.down = down;
  }

  public int resultVersion() {
    return this.resultVersion;
  }

  @Nonnull
  public TCPSpeedTestDataInput up() {
    return this.up;
  }

  @Nonnull
  public TCPSpeedTestDataInput down() {
    return this.down;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) {
        writer.writeInt("resultVersion", TCPTestResultInput.this.resultVersion);
        // writeObject takes the child's marshaller, so the child's twenty fields appear nested
        // under "up" and "down" rather than flattened into this object.
        writer.writeObject("up", TCPTestResultInput.this.up.marshaller());
        writer.writeObject("down", TCPTestResultInput.this.down.marshaller());
      }
    };
  }

  public static final class Builder {
    private int resultVersion;

    @Nonnull
    private TCPSpeedTestDataInput up;

    @Nonnull
    private TCPSpeedTestDataInput down;

    Builder() {
    }

    public Builder resultVersion(int resultVersion) {
      this.resultVersion = resultVersion;
      return this;
    }

    public Builder up(@Nonnull TCPSpeedTestDataInput up) {
      this.up = up;
      return this;
    }

    public Builder down(@Nonnull TCPSpeedTestDataInput down) {
      this.down = down;
      return this;
    }

    /**
     * resultVersion is not checked; if its setter was never called it is sent as 0.
     */
    public TCPTestResultInput build() {
      Utils.checkNotNull(up, "up == null");
      Utils.checkNotNull(down, "down == null");
      return new TCPTestResultInput(resultVersion, up, down);
    }
  }
}
