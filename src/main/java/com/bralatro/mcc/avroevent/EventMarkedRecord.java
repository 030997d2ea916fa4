/*
 * Holds a marked event as an Avro specific record with a single nullable type field at position 0
 * for both get and put. The field is free text, stored as a string schema rather than an enum, so
 * any label can be written.
 */
package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/** Avro record EventMarkedRecord; an event the user marked. Every field is an optional union with null. */
public class EventMarkedRecord extends SpecificRecordBase {
  public static final Schema SCHEMA$ = AvroSchemas.record("EventMarkedRecord",
      "type", AvroSchemas.primitive(Schema.Type.STRING));
  public static Schema getClassSchema() { return SCHEMA$; }

  private java.lang.CharSequence type;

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
    // Any CharSequence or null is accepted. Other types throw ClassCastException, and any index
    // other than 0 throws IndexOutOfBoundsException.
    case 0: type = (java.lang.CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public java.lang.CharSequence getType() { return type; }
  public void setType(java.lang.CharSequence value) { this.type = value; }
}
