/*
 * Part of the AWS AppSync client stand-in: turns an operation's variables into JSON-ready maps and
 * reads a JSON answer (as parsed into maps, lists and numbers) through the generated field mappers.
 */
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapCodec {
  private MapCodec() {
  }

  static Map<String, Object> variables(Operation.Variables variables) throws IOException {
    return marshal(variables.marshaller());
  }

  private static Map<String, Object> marshal(InputFieldMarshaller marshaller) throws IOException {
    final Map<String, Object> map = new LinkedHashMap<>();
    marshaller.marshal(new InputFieldWriter() {
      @Override public void writeString(String name, String value) { map.put(name, value); }

      @Override public void writeInt(String name, Integer value) { map.put(name, value); }

      @Override public void writeLong(String name, Long value) { map.put(name, value); }

      @Override public void writeDouble(String name, Double value) { map.put(name, value); }

      @Override public void writeBoolean(String name, Boolean value) { map.put(name, value); }

      @Override public void writeCustom(String name, ScalarType type, Object value) { map.put(name, value); }

      @Override public void writeObject(String name, InputFieldMarshaller m) {
        try {
          map.put(name, m == null ? null : marshal(m));
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
      }

      @Override public void writeList(String name, ListWriter listWriter) {
        if (listWriter == null) {
          map.put(name, null);
          return;
        }
        final List<Object> items = new ArrayList<>();
        try {
          listWriter.write(new ListItemWriter() {
            @Override public void writeString(String value) { items.add(value); }

            @Override public void writeInt(Integer value) { items.add(value); }

            @Override public void writeLong(Long value) { items.add(value); }

            @Override public void writeDouble(Double value) { items.add(value); }

            @Override public void writeBoolean(Boolean value) { items.add(value); }

            @Override public void writeCustom(ScalarType type, Object value) { items.add(value); }

            @Override public void writeObject(InputFieldMarshaller m) {
              try {
                items.add(m == null ? null : marshal(m));
              } catch (IOException e) {
                throw new IllegalStateException(e);
              }
            }
          });
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
        map.put(name, items);
      }
    });
    return map;
  }

  /** Converts a JSON value to the Java class a scalar declares. */
  private static Object scalar(Object value, Class<?> type) {
    if (value == null || type == null || type.isInstance(value)) return value;
    if (value instanceof Number) {
      Number n = (Number) value;
      if (type == Long.class) return n.longValue();
      if (type == Integer.class) return n.intValue();
      if (type == Double.class) return n.doubleValue();
      if (type == String.class) return n.doubleValue() == Math.rint(n.doubleValue()) ? String.valueOf(n.longValue()) : n.toString();
    }
    if (type == Long.class) return Long.valueOf(value.toString());
    if (type == String.class) return value.toString();
    return value;
  }

  /** Reads the fields of one JSON object. */
  static final class Reader implements ResponseReader {
    private final Map<String, Object> map;

    Reader(Map<String, Object> map) {
      this.map = map;
    }

    private Object get(ResponseField field) {
      return map.get(field.responseName());
    }

    @Override public String readString(ResponseField field) {
      Object v = get(field);
      return v == null ? null : v.toString();
    }

    @Override public Integer readInt(ResponseField field) {
      return (Integer) scalar(get(field), Integer.class);
    }

    @Override public Long readLong(ResponseField field) {
      return (Long) scalar(get(field), Long.class);
    }

    @Override public Double readDouble(ResponseField field) {
      return (Double) scalar(get(field), Double.class);
    }

    @Override public Boolean readBoolean(ResponseField field) {
      return (Boolean) get(field);
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
      Object v = get(field);
      return v == null ? null : objectReader.read(new Reader((Map<String, Object>) v));
    }

    @SuppressWarnings("unchecked")
    @Override public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
      Object v = get(field);
      if (v == null) return null;
      List<T> out = new ArrayList<>();
      for (Object item : (List<Object>) v) out.add(listReader.read(new Item(item)));
      return out;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T readCustomType(ResponseField.CustomTypeField field) {
      return (T) scalar(get(field), field.scalarType().javaType());
    }
  }

  /** Gives one list item. */
  private static final class Item implements ResponseReader.ListItemReader {
    private final Object value;

    Item(Object value) {
      this.value = value;
    }

    @Override public String readString() { return value == null ? null : value.toString(); }

    @Override public Integer readInt() { return (Integer) scalar(value, Integer.class); }

    @Override public Long readLong() { return (Long) scalar(value, Long.class); }

    @Override public Double readDouble() { return (Double) scalar(value, Double.class); }

    @Override public Boolean readBoolean() { return (Boolean) value; }

    @SuppressWarnings("unchecked")
    @Override public <T> T readCustomType(ScalarType scalarType) { return (T) scalar(value, scalarType.javaType()); }

    @SuppressWarnings("unchecked")
    @Override public <T> T readObject(ResponseReader.ObjectReader<T> objectReader) {
      return value == null ? null : objectReader.read(new Reader((Map<String, Object>) value));
    }
  }
}
