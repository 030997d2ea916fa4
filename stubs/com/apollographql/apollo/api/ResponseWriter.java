/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api;

import java.util.List;

/** Receives the fields of one response object. */
public interface ResponseWriter {
  void writeString(ResponseField field, String value);

  void writeInt(ResponseField field, Integer value);

  void writeLong(ResponseField field, Long value);

  void writeDouble(ResponseField field, Double value);

  void writeBoolean(ResponseField field, Boolean value);

  void writeCustom(ResponseField.CustomTypeField field, Object value);

  void writeObject(ResponseField field, ResponseFieldMarshaller marshaller);

  void writeList(ResponseField field, List values, ListWriter listWriter);

  /** Writes one list item. */
  interface ListWriter {
    void write(Object value, ListItemWriter listItemWriter);
  }

  /** Receives one list item. */
  interface ListItemWriter {
    void writeString(String value);

    void writeInt(Integer value);

    void writeLong(Long value);

    void writeDouble(Double value);

    void writeBoolean(Boolean value);

    void writeCustom(ScalarType scalarType, Object value);

    void writeObject(ResponseFieldMarshaller marshaller);
  }
}
