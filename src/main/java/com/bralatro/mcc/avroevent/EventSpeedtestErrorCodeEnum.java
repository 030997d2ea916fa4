package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventSpeedtestErrorCodeEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum EventSpeedtestErrorCodeEnum implements GenericEnumSymbol<EventSpeedtestErrorCodeEnum> {
  NO_ERROR, FILE_NOT_FOUND, NETWORK_ERROR, NETWORK_TIMEOUT, INTERNAL_ERROR, NOT_EXECUTED, NO_CONNECTION, UNKNOWN_URL, DNS_IP_ERROR, DNS_TIMEOUT, DNS_QUERY_ERROR, DNS_ERROR;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventSpeedtestErrorCodeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
