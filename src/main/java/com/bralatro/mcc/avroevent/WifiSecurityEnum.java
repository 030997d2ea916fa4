package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum WifiSecurityEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum WifiSecurityEnum implements GenericEnumSymbol<WifiSecurityEnum> {
  OPEN, WEP, WPA;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(WifiSecurityEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
