/*
 * Holds an equality and an inequality condition on a Trigger value for use inside a filter input.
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
public final class ModelTriggerInput implements InputType {
  private final Input<Trigger> eq;

  private final Input<Trigger> ne;

  ModelTriggerInput(Input<Trigger> eq, Input<Trigger> ne) {
    this.eq = eq;
    this.ne = ne;
  }

  @Nullable public final Trigger eq() {
    return this.eq.value;
  }

  @Nullable public final Trigger ne() {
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
        // A Trigger is sent as the string from its name(), not as an ordinal; a field set to null
        // is still defined and writes an explicit null.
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
    private Input<Trigger> eq = Input.absent();

    private Input<Trigger> ne = Input.absent();

    Builder() {
    }

    public final Builder eq(@Nullable Trigger eq) {
      this.eq = Input.<Trigger>fromNullable(eq);
      return this;
    }

    public final Builder ne(@Nullable Trigger ne) {
      this.ne = Input.<Trigger>fromNullable(ne);
      return this;
    }

    /**
     * Nothing requires a condition to be set, so an empty builder gives an object that marshals no
     * keys.
     */
    public final ModelTriggerInput build() {
      return new ModelTriggerInput(eq, ne);
    }
  }
}
