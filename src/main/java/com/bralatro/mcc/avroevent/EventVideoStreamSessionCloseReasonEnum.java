package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventVideoStreamSessionCloseReasonEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum EventVideoStreamSessionCloseReasonEnum implements GenericEnumSymbol<EventVideoStreamSessionCloseReasonEnum> {
  QUIT, END_OF_CONTENT, NETWORK_ERROR, OTHER;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventVideoStreamSessionCloseReasonEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
