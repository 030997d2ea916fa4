package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum MobileDataNrStateEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum MobileDataNrStateEnum implements GenericEnumSymbol<MobileDataNrStateEnum> {
  UNAVAILABLE, AVAILABLE, CONNECTED;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(MobileDataNrStateEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
