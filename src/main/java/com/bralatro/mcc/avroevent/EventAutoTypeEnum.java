package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventAutoTypeEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum EventAutoTypeEnum implements GenericEnumSymbol<EventAutoTypeEnum> {
  NO_DATA_START, NO_DATA_END, NO_SERVICE_START, NO_SERVICE_END, EMERGENCY_SERVICE_START, EMERGENCY_SERVICE_END, ROAMING_START, ROAMING_END;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventAutoTypeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
