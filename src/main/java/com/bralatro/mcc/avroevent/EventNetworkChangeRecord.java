/*
 * Holds a network change event as an Avro specific record with one nullable field, its kind, at
 * position 0 for get and put. The field uses EventNetworkChangeTypeEnum's own schema, so the
 * record's embedded enum and the enum class share one full name.
 */
package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/** Avro record EventNetworkChangeRecord; a network change event. Every field is an optional union with null. */
public class EventNetworkChangeRecord extends SpecificRecordBase {
  public static final Schema SCHEMA$ = AvroSchemas.record("EventNetworkChangeRecord",
      "type", EventNetworkChangeTypeEnum.getClassSchema());
  public static Schema getClassSchema() { return SCHEMA$; }

  private EventNetworkChangeTypeEnum type;

  @Override public Schema getSchema() { return SCHEMA$; }

  @Override public Object get(int field$) {
    switch (field$) {
    case 0: return type;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @SuppressWarnings("unchecked")
  @Override public void put(int field$, Object value$) {
    switch (field$) {
    // Only an EventNetworkChangeTypeEnum or null is accepted here. Any other value throws
    // ClassCastException, and an index other than 0 throws IndexOutOfBoundsException.
    case 0: type = (EventNetworkChangeTypeEnum) value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public EventNetworkChangeTypeEnum getType() { return type; }
  public void setType(EventNetworkChangeTypeEnum value) { this.type = value; }
}
