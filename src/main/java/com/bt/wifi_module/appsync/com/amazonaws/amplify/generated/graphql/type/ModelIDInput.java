/*
 * Builds a filter on an ID or key field out of thirteen optional conditions: comparisons,
 * substring tests, a range, a prefix, an existence flag, an attribute type and a nested size
 * filter. Each condition is an Input that starts absent in the Builder, and build() accepts any
 * combination. The marshaller walks the conditions in a fixed order and writes only the defined
 * ones, each in its own way: plain strings, a Boolean, an enum name, a list of ID scalars, or a
 * nested object written by ModelSizeInput's own marshaller.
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
 * Input parameters to allow query/filter on ID and Keys
 */
public final class ModelIDInput implements InputType {
  /**
   * Every condition is an Input so that an omitted condition is left out of the output while one
   * set to null is sent as an explicit null.
   */
  private final Input<String> ne;

  private final Input<String> eq;

  private final Input<String> le;

  private final Input<String> lt;

  private final Input<String> ge;

  private final Input<String> gt;

  private final Input<String> contains;

  private final Input<String> notContains;

  private final Input<List<String>> between;

  private final Input<String> beginsWith;

  private final Input<Boolean> attributeExists;

  private final Input<ModelAttributeTypes> attributeType;

  private final Input<ModelSizeInput> size;

  /**
   * Receives the Input wrappers unchanged from the Builder, so the absent-or-defined state of each
   * condition survives into marshal().
   */
  ModelIDInput(Input<String> ne, Input<String> eq, Input<String> le, Input<String> lt,
      Input<String> ge, Input<String> gt, Input<String> contains, Input<String> notContains,
      Input<List<String>> between, Input<String> beginsWith, Input<Boolean> attributeExists,
      Input<ModelAttributeTypes> attributeType, Input<ModelSizeInput> size) {
    this.ne = ne;
    this.eq = eq;
    this.le = le;
    this.lt = lt;
    this.ge = ge;
    this.gt = gt;
    this.contains = contains;
    this.notContains = notContains;
    this.between = between;
    this.beginsWith = beginsWith;
    this.attributeExists = attributeExists;
    this.attributeType = attributeType;
    this.size = size;
  }

  /**
   * Like every accessor here, returns null both for a condition never set and for one set to null.
   */
  public @Nullable String ne() {
    return this.ne.value;
  }

  public @Nullable String eq() {
    return this.eq.value;
  }

  public @Nullable String le() {
    return this.le.value;
  }

  public @Nullable String lt() {
    return this.lt.value;
  }

  public @Nullable String ge() {
    return this.ge.value;
  }

  public @Nullable String gt() {
    return this.gt.value;
  }

  public @Nullable String contains() {
    return this.contains.value;
  }

  public @Nullable String notContains() {
    return this.notContains.value;
  }

  public @Nullable List<String> between() {
    return this.between.value;
  }

  public @Nullable String beginsWith() {
    return this.beginsWith.value;
  }

  public @Nullable Boolean attributeExists() {
    return this.attributeExists.value;
  }

  public @Nullable ModelAttributeTypes attributeType() {
    return this.attributeType.value;
  }

  public @Nullable ModelSizeInput size() {
    return this.size.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (ne.defined) {
          // Each string condition is written only when defined; when defined with a null value the
          // key is still written, with a null value.
          writer.writeString("ne", (String) ne.value);
        }
        if (eq.defined) {
          writer.writeString("eq", (String) eq.value);
        }
        if (le.defined) {
          writer.writeString("le", (String) le.value);
        }
        if (lt.defined) {
          writer.writeString("lt", (String) lt.value);
        }
        if (ge.defined) {
          writer.writeString("ge", (String) ge.value);
        }
        if (gt.defined) {
          writer.writeString("gt", (String) gt.value);
        }
        if (contains.defined) {
          writer.writeString("contains", (String) contains.value);
        }
        if (notContains.defined) {
          writer.writeString("notContains", (String) notContains.value);
        }
        // A null list is written as a null "between" value; otherwise its items are written by the
        // list writer below.
        if (between.defined) {
          writer.writeList("between", between.value !=null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Items are written in list order, each as the custom ID scalar instead of a plain
              // string, so between(["a", "c"]) sends two ID items. The number of items is not
              // checked.
              for (String _item : between.value) {
                listItemWriter.writeCustom(CustomType.ID, _item);
              }
            }
          } : null);
        }
        if (beginsWith.defined) {
          writer.writeString("beginsWith", (String) beginsWith.value);
        }
        if (attributeExists.defined) {
          // Boxed Boolean, so a defined null is written as null rather than failing.
          writer.writeBoolean("attributeExists", (Boolean) attributeExists.value);
        }
        if (attributeType.defined) {
          // Written as the enum constant's name, so ModelAttributeTypes._null is sent as the text
          // "_null", with its leading underscore.
          writer.writeString("attributeType", attributeType.value !=null ? attributeType.value.name() : null);
        }
        if (size.defined) {
          // The nested filter writes its own fields through its own marshaller; a defined null
          // size writes a null object.
          writer.writeObject("size", size.value !=null ? size.value.marshaller() : null);
        }
      }
    };
  }

  /**
   * Prepare a {@link ModelIDInput} by calling {@link ModelIDInput#builder()}
   */
  public static final class Builder {
    /**
     * Every condition starts absent, so a ModelIDInput built without any setter writes no fields
     * at all.
     */
    private Input<String> ne = Input.absent();

    private Input<String> eq = Input.absent();

    private Input<String> le = Input.absent();

    private Input<String> lt = Input.absent();

    private Input<String> ge = Input.absent();

    private Input<String> gt = Input.absent();

    private Input<String> contains = Input.absent();

    private Input<String> notContains = Input.absent();

    private Input<List<String>> between = Input.absent();

    private Input<String> beginsWith = Input.absent();

    private Input<Boolean> attributeExists = Input.absent();

    private Input<ModelAttributeTypes> attributeType = Input.absent();

    private Input<ModelSizeInput> size = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the condition as defined even for null, so calling a setter with
     * null sends an explicit null, and a setter cannot return a condition to absent.
     */
    public Builder ne(@Nullable String ne) {
      this.ne = Input.fromNullable(ne);
      return this;
    }

    public Builder eq(@Nullable String eq) {
      this.eq = Input.fromNullable(eq);
      return this;
    }

    public Builder le(@Nullable String le) {
      this.le = Input.fromNullable(le);
      return this;
    }

    public Builder lt(@Nullable String lt) {
      this.lt = Input.fromNullable(lt);
      return this;
    }

    public Builder ge(@Nullable String ge) {
      this.ge = Input.fromNullable(ge);
      return this;
    }

    public Builder gt(@Nullable String gt) {
      this.gt = Input.fromNullable(gt);
      return this;
    }

    public Builder contains(@Nullable String contains) {
      this.contains = Input.fromNullable(contains);
      return this;
    }

    public Builder notContains(@Nullable String notContains) {
      this.notContains = Input.fromNullable(notContains);
      return this;
    }

    /**
     * The list itself is stored, and its items are read only when marshal() runs.
     */
    public Builder between(@Nullable List<String> between) {
      this.between = Input.fromNullable(between);
      return this;
    }

    public Builder beginsWith(@Nullable String beginsWith) {
      this.beginsWith = Input.fromNullable(beginsWith);
      return this;
    }

    public Builder attributeExists(@Nullable Boolean attributeExists) {
      this.attributeExists = Input.fromNullable(attributeExists);
      return this;
    }

    public Builder attributeType(@Nullable ModelAttributeTypes attributeType) {
      this.attributeType = Input.fromNullable(attributeType);
      return this;
    }

    public Builder size(@Nullable ModelSizeInput size) {
      this.size = Input.fromNullable(size);
      return this;
    }

    /**
     * No checks are made: conflicting conditions such as eq together with ne, or none at all, are
     * passed through for the server to judge.
     */
    public ModelIDInput build() {
      return new ModelIDInput(ne, eq, le, lt, ge, gt, contains, notContains, between, beginsWith, attributeExists, attributeType, size);
    }
  }
}
