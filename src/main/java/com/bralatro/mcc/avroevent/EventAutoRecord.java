/*
 * Holds one automatic event as an Avro specific record. The schema is assembled when the class
 * loads, and Avro's specific reader and writer reach the three fields by position through get and
 * put. The switch indices must therefore follow the order of the field pairs in SCHEMA$.
 */
package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/** Avro record EventAutoRecord; an automatic (no data, no service, roaming) event. Every field is an optional union with null. */
public class EventAutoRecord extends SpecificRecordBase {
  /**
   * The pair order fixes the positions: type is 0, duration 1 and linked_event_uid 2. Each schema
   * is wrapped in a union with null that defaults to null.
   */
  public static final Schema SCHEMA$ = AvroSchemas.record("EventAutoRecord",
      "type", EventAutoTypeEnum.getClassSchema(),
      "duration", AvroSchemas.primitive(Schema.Type.INT),
      "linked_event_uid", AvroSchemas.primitive(Schema.Type.STRING));
  public static Schema getClassSchema() { return SCHEMA$; }

  private EventAutoTypeEnum type;
  private java.lang.Integer duration;
  private java.lang.CharSequence linkedEventUid;

  @Override public Schema getSchema() { return SCHEMA$; }

  @Override public Object get(int field$) {
    switch (field$) {
    case 0: return type;
    case 1: return duration;
    case 2: return linkedEventUid;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @SuppressWarnings("unchecked")
  @Override public void put(int field$, Object value$) {
    switch (field$) {
    // A null value passes each cast, while a value of another type throws ClassCastException.
    case 0: type = (EventAutoTypeEnum) value$; break;
    case 1: duration = (java.lang.Integer) value$; break;
    case 2: linkedEventUid = (java.lang.CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public EventAutoTypeEnum getType() { return type; }
  public void setType(EventAutoTypeEnum value) { this.type = value; }

  public java.lang.Integer getDuration() { return duration; }
  public void setDuration(java.lang.Integer value) { this.duration = value; }

  public java.lang.CharSequence getLinkedEventUid() { return linkedEventUid; }
  public void setLinkedEventUid(java.lang.CharSequence value) { this.linkedEventUid = value; }
}
