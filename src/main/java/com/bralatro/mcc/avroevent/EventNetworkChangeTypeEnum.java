package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventNetworkChangeTypeEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum EventNetworkChangeTypeEnum implements GenericEnumSymbol<EventNetworkChangeTypeEnum> {
  SIGNAL_CHANGE, CELL_CHANGE, MNC_CHANGE, FIRST_ROAMING_INTERNET;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventNetworkChangeTypeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
