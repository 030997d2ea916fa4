/*
 * Carries a mobile service header, a client name, an auth token and a line value as a GraphQL
 * input object, plus three optional string fields that may be left out. The Builder starts the
 * optional fields as absent, and build() null-checks the four required ones. marshal writes the
 * header as a nested object, the optional fields only when they were set, and the rest as strings.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TokensInput implements InputType {
  @Nonnull
  private final MobileServiceHeader mobileServiceHeader;

  /**
   * Input has three states: absent (never set, so omitted from the output), defined with null
   * (sent as an explicit null), or defined with a value.
   */
  private final Input<String> uDID;

  private final Input<String> ipAddress;

  private final Input<String> serialNumber;

  @Nonnull
  private final ClientName client;

  @Nonnull
  private final String authToken;

  @Nonnull
  private final String line;

  TokensInput(@Nonnull MobileServiceHeader mobileServiceHeader, Input<String> uDID,
      Input<String> ipAddress, Input<String> serialNumber, @Nonnull ClientName client,
      @Nonnull String authToken, @Nonnull String line) {
    this.mobileServiceHeader = mobileServiceHeader;
    this.uDID = uDID;
    this.ipAddress = ipAddress;
    this.serialNumber = serialNumber;
    this.client = client;
    this.authToken = authToken;
    this.line = line;
  }

  @Nonnull
  public MobileServiceHeader mobileServiceHeader() {
    return this.mobileServiceHeader;
  }

  /**
   * Returns the wrapped value, so an absent field and one explicitly set to null both read as null
   * here; only defined tells them apart.
   */
  @Nullable
  public String uDID() {
    return this.uDID.value;
  }

  @Nullable
  public String ipAddress() {
    return this.ipAddress.value;
  }

  @Nullable
  public String serialNumber() {
    return this.serialNumber.value;
  }

  @Nonnull
  public ClientName client() {
    return this.client;
  }

  @Nonnull
  public String authToken() {
    return this.authToken;
  }

  @Nonnull
  public String line() {
    return this.line;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) {
        writer.writeObject("mobileServiceHeader", TokensInput.this.mobileServiceHeader.marshaller());
        // The output key is "UDID", which differs from the Java spelling uDID.
        if (TokensInput.this.uDID.defined) {
          writer.writeString("UDID", TokensInput.this.uDID.value);
        }
        if (TokensInput.this.ipAddress.defined) {
          writer.writeString("ipAddress", TokensInput.this.ipAddress.value);
        }
        if (TokensInput.this.serialNumber.defined) {
          writer.writeString("serialNumber", TokensInput.this.serialNumber.value);
        }
        // client is sent as its enum constant name; the three required fields below the optional
        // block are written on every call.
        writer.writeString("client", TokensInput.this.client.name());
        writer.writeString("authToken", TokensInput.this.authToken);
        writer.writeString("line", TokensInput.this.line);
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private MobileServiceHeader mobileServiceHeader;

    /**
     * Starts absent, so a builder that never calls uDID() leaves the key out of the output
     * entirely.
     */
    private Input<String> uDID = Input.absent();

    private Input<String> ipAddress = Input.absent();

    private Input<String> serialNumber = Input.absent();

    @Nonnull
    private ClientName client;

    @Nonnull
    private String authToken;

    @Nonnull
    private String line;

    Builder() {
    }

    public Builder mobileServiceHeader(@Nonnull MobileServiceHeader mobileServiceHeader) {
      this.mobileServiceHeader = mobileServiceHeader;
      return this;
    }

    /**
     * Input.fromNullable marks the field as defined even for null, so calling uDID(null) sends
     * "UDID" with a null value instead of omitting it.
     */
    public Builder uDID(@Nullable String uDID) {
      this.uDID = Input.fromNullable(uDID);
      return this;
    }

    public Builder ipAddress(@Nullable String ipAddress) {
      this.ipAddress = Input.fromNullable(ipAddress);
      return this;
    }

    public Builder serialNumber(@Nullable String serialNumber) {
      this.serialNumber = Input.fromNullable(serialNumber);
      return this;
    }

    public Builder client(@Nonnull ClientName client) {
      this.client = client;
      return this;
    }

    public Builder authToken(@Nonnull String authToken) {
      this.authToken = authToken;
      return this;
    }

    public Builder line(@Nonnull String line) {
      this.line = line;
      return this;
    }

    /**
     * The three optional Input fields pass through unchecked, because absent is a valid state for
     * them.
     */
    public TokensInput build() {
      Utils.checkNotNull(mobileServiceHeader, "mobileServiceHeader == null");
      Utils.checkNotNull(client, "client == null");
      Utils.checkNotNull(authToken, "authToken == null");
      Utils.checkNotNull(line, "line == null");
      return new TokensInput(mobileServiceHeader, uDID, ipAddress, serialNumber, client, authToken, line);
    }
  }
}
