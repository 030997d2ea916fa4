package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventTypeEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum EventTypeEnum implements GenericEnumSymbol<EventTypeEnum> {
  AUTO, CALL, MARKED, NETWORKCHANGE, WIFI, SMS, SPEEDTEST, VIDEOSTREAMTEST, YOUTUBETEST, EMAILTEST, SMSTEST, HTTPPAGELOAD, DATAEXPERIENCETEST, VIDEOSTREAMSESSION;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventTypeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
