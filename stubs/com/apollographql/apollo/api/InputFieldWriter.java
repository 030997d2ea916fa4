/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api;

import java.io.IOException;

/** Receives the fields of an input object or of the variables. */
public interface InputFieldWriter {
  void writeString(String fieldName, String value);

  void writeInt(String fieldName, Integer value);

  void writeLong(String fieldName, Long value);

  void writeDouble(String fieldName, Double value);

  void writeBoolean(String fieldName, Boolean value);

  void writeCustom(String fieldName, ScalarType scalarType, Object value);

  void writeObject(String fieldName, InputFieldMarshaller marshaller);

  void writeList(String fieldName, ListWriter listWriter);

  /** Writes the items of a list. */
  interface ListWriter {
    void write(ListItemWriter listItemWriter) throws IOException;
  }

  /** Receives one list item at a time. */
  interface ListItemWriter {
    void writeString(String value);

    void writeInt(Integer value);

    void writeLong(Long value);

    void writeDouble(Double value);

    void writeBoolean(Boolean value);

    void writeCustom(ScalarType scalarType, Object value);

    void writeObject(InputFieldMarshaller marshaller);
  }
}
