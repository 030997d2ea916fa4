package com.bralatro.mcc.avroevent;

import org.apache.avro.JsonProperties;
import org.apache.avro.Schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the schemas of the Avro types that carry no schema text of their own. They share the
 * namespace of the existing records, so an enum embedded in a record schema and the enum's own
 * schema have the same full name.
 */
final class AvroSchemas {
  static final String NAMESPACE = CellNeighbourRecord.getClassSchema().getNamespace();

  private AvroSchemas() {}

  static Schema primitive(Schema.Type type) {
    return Schema.create(type);
  }

  static Schema enumSchema(Class<? extends Enum<?>> type) {
    List<String> symbols = new ArrayList<>();
    for (Enum<?> symbol : type.getEnumConstants()) {
      symbols.add(symbol.name());
    }
    return Schema.createEnum(type.getSimpleName(), null, NAMESPACE, symbols);
  }

  /** Pairs of field name and schema; each field becomes a union with null, defaulting to null. */
  static Schema record(String name, Object... nameAndSchema) {
    List<Schema.Field> fields = new ArrayList<>();
    for (int i = 0; i < nameAndSchema.length; i += 2) {
      Schema optional = Schema.createUnion(Schema.create(Schema.Type.NULL), (Schema) nameAndSchema[i + 1]);
      fields.add(new Schema.Field((String) nameAndSchema[i], optional, null, JsonProperties.NULL_VALUE));
    }
    return Schema.createRecord(name, null, NAMESPACE, false, fields);
  }
}
