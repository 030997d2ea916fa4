package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum PermissionEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum PermissionEnum implements GenericEnumSymbol<PermissionEnum> {
  LOCATION, TELEPHONY;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(PermissionEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
