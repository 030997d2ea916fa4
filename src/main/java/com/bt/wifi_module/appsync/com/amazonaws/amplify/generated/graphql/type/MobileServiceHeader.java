/*
 * Holds four required strings (app name, aDN, timestamp, request type) sent together as one
 * GraphQL input object. The Builder gathers them, build() refuses any null, and the marshaller
 * writes all four every time, with no optional fields. The Java field aDN is written under the key
 * "ADN", so renaming either side changes the wire format independently.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Mobile service header input
 */
public final class MobileServiceHeader implements InputType {
  private final @Nonnull String appName;

  private final @Nonnull String aDN;

  /**
   * A String, not a number or date type, so any text passes through unchecked; the format is up to
   * the caller.
   */
  private final @Nonnull String timestamp;

  private final @Nonnull String requestType;

  /**
   * Package-private and unchecked; the Builder's build() is the only place nulls are rejected.
   */
  MobileServiceHeader(@Nonnull String appName, @Nonnull String aDN, @Nonnull String timestamp,
      @Nonnull String requestType) {
    this.appName = appName;
    this.aDN = aDN;
    this.timestamp = timestamp;
    this.requestType = requestType;
  }

  /**
   * App name
   */
  public @Nonnull String appName() {
    return this.appName;
  }

  /**
   * ADN value
   */
  public @Nonnull String aDN() {
    return this.aDN;
  }

  /**
   * Timestamp
   */
  public @Nonnull String timestamp() {
    return this.timestamp;
  }

  /**
   * Request type
   */
  public @Nonnull String requestType() {
    return this.requestType;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("appName", appName);
        // The output key is "ADN" in capitals although the Java field and accessor are aDN; the
        // key must match the schema field, not the Java name.
        writer.writeString("ADN", aDN);
        writer.writeString("timestamp", timestamp);
        writer.writeString("requestType", requestType);
      }
    };
  }

  /**
   * Prepare a {@link MobileServiceHeader} by calling {@link MobileServiceHeader#builder()}
   */
  public static final class Builder {
    private @Nonnull String appName;

    private @Nonnull String aDN;

    private @Nonnull String timestamp;

    private @Nonnull String requestType;

    Builder() {
    }

    /**
     * App name
     */
    public Builder appName(@Nonnull String appName) {
      this.appName = appName;
      return this;
    }

    /**
     * ADN value
     */
    public Builder aDN(@Nonnull String aDN) {
      this.aDN = aDN;
      return this;
    }

    /**
     * Timestamp
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Request type
     */
    public Builder requestType(@Nonnull String requestType) {
      this.requestType = requestType;
      return this;
    }

    /**
     * Checks run in declaration order, so if appName and timestamp are both missing the failure
     * reports "appName == null" first.
     */
    public MobileServiceHeader build() {
      Utils.checkNotNull(appName, "appName == null");
      Utils.checkNotNull(aDN, "aDN == null");
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(requestType, "requestType == null");
      return new MobileServiceHeader(appName, aDN, timestamp, requestType);
    }
  }
}
