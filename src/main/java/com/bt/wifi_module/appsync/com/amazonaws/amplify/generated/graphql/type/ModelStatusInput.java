/*
 * Holds an equality and an inequality condition on a Status value for use inside a filter input.
 * Build it with builder(), setting eq, ne, both or neither; the marshaller writes each defined
 * condition as the enum constant's name string and skips absent ones.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Input object for use in queries.
 */
public final class ModelStatusInput implements InputType {
  private final Input<Status> eq;

  private final Input<Status> ne;

  ModelStatusInput(Input<Status> eq, Input<Status> ne) {
    this.eq = eq;
    this.ne = ne;
  }

  @Nullable public final Status eq() {
    return this.eq.value;
  }

  @Nullable public final Status ne() {
    return this.ne.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Enum values are sent as name(), so eq(Status.SUCCESS) writes the string SUCCESS under
        // eq; a defined null writes an explicit null.
        if (eq.defined) {
          writer.writeString("eq", eq.value != null ? eq.value.name() : null);
        }
        if (ne.defined) {
          writer.writeString("ne", ne.value != null ? ne.value.name() : null);
        }
      }
    };
  }

  /**
   * Unset conditions stay absent and are omitted; passing null to a setter defines the field with
   * a null value instead.
   */
  public static final class Builder {
    private Input<Status> eq = Input.absent();

    private Input<Status> ne = Input.absent();

    Builder() {
    }

    public final Builder eq(@Nullable Status eq) {
      this.eq = Input.<Status>fromNullable(eq);
      return this;
    }

    public final Builder ne(@Nullable Status ne) {
      this.ne = Input.<Status>fromNullable(ne);
      return this;
    }

    /**
     * Nothing requires a condition to be set, so an empty builder gives an object that marshals no
     * keys.
     */
    public final ModelStatusInput build() {
      return new ModelStatusInput(eq, ne);
    }
  }
}
