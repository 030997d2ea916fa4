package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum WifiStateEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum WifiStateEnum implements GenericEnumSymbol<WifiStateEnum> {
  DISABLED, DISCONNECTED, CONNECTED, UNAVAILABLE;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(WifiStateEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
