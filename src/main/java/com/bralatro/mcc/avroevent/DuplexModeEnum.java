package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum DuplexModeEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum DuplexModeEnum implements GenericEnumSymbol<DuplexModeEnum> {
  FDD, TDD, UNKNOWN;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(DuplexModeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
