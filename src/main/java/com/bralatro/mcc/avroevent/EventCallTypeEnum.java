package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventCallTypeEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum EventCallTypeEnum implements GenericEnumSymbol<EventCallTypeEnum> {
  CALL_START, CALL_END_SUCCESS, CALL_END_DROPPED, CALL_SETUP_FAIL, CALL_END_PROBLEM;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventCallTypeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
