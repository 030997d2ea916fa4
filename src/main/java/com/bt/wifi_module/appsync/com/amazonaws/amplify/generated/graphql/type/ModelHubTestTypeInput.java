/*
 * Builds a filter on a HubTestType field with an equal (eq) and a not-equal (ne) condition, both
 * optional. Each starts absent in the Builder, and the marshaller writes only the conditions that
 * were set, each as the enum constant's name. For example,
 * builder().eq(HubTestType.TCPSpeedTestMT).build() writes eq as "TCPSpeedTestMT" and no ne field
 * at all.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Input parameters to allow query/filter on HubTestType
 */
public final class ModelHubTestTypeInput implements InputType {
  /**
   * Input wrappers keep "not set" apart from "set to null"; the accessors below return null in
   * both cases.
   */
  private final Input<HubTestType> eq;

  private final Input<HubTestType> ne;

  ModelHubTestTypeInput(Input<HubTestType> eq, Input<HubTestType> ne) {
    this.eq = eq;
    this.ne = ne;
  }

  public @Nullable HubTestType eq() {
    return this.eq.value;
  }

  public @Nullable HubTestType ne() {
    return this.ne.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (eq.defined) {
          // A condition set to null is written as an explicit null; a non-null one is written as
          // its constant name.
          writer.writeString("eq", eq.value !=null ? eq.value.name() : null);
        }
        if (ne.defined) {
          writer.writeString("ne", ne.value !=null ? ne.value.name() : null);
        }
      }
    };
  }

  /**
   * Prepare a {@link ModelHubTestTypeInput} by calling {@link ModelHubTestTypeInput#builder()}
   */
  public static final class Builder {
    /**
     * Absent by default, so an untouched builder produces a filter that writes no fields.
     */
    private Input<HubTestType> eq = Input.absent();

    private Input<HubTestType> ne = Input.absent();

    Builder() {
    }

    public Builder eq(@Nullable HubTestType eq) {
      this.eq = Input.fromNullable(eq);
      return this;
    }

    public Builder ne(@Nullable HubTestType ne) {
      this.ne = Input.fromNullable(ne);
      return this;
    }

    /**
     * No validation: eq and ne may both be set, both be absent, or both be null.
     */
    public ModelHubTestTypeInput build() {
      return new ModelHubTestTypeInput(eq, ne);
    }
  }
}
