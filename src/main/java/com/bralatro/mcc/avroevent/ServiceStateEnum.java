package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum ServiceStateEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum ServiceStateEnum implements GenericEnumSymbol<ServiceStateEnum> {
  IN_SERVICE, OUT_OF_SERVICE, EMERGENCY_ONLY, TELEPHONY_OFF, SEARCHING, DENIED;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(ServiceStateEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
