package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventVideoStreamSessionMediaStreamTypeEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum EventVideoStreamSessionMediaStreamTypeEnum implements GenericEnumSymbol<EventVideoStreamSessionMediaStreamTypeEnum> {
  ON_DEMAND, LIVE;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventVideoStreamSessionMediaStreamTypeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
