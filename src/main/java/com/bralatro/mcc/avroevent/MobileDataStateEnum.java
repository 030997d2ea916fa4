package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum MobileDataStateEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum MobileDataStateEnum implements GenericEnumSymbol<MobileDataStateEnum> {
  DISCONNECTED, CONNECTED, DISABLED, DISABLED_AVAILABLE, DISCONNECTED_AVAILABLE, UNAVAILABLE;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(MobileDataStateEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
