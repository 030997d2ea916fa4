package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum HttpErrorCodeEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum HttpErrorCodeEnum implements GenericEnumSymbol<HttpErrorCodeEnum> {
  NO_ERROR, FILE_NOT_FOUND, NETWORK_ERROR, NETWORK_TIMEOUT, INTERNAL_ERROR;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(HttpErrorCodeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
