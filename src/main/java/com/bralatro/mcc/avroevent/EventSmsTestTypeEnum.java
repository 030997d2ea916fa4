package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum EventSmsTestTypeEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum EventSmsTestTypeEnum implements GenericEnumSymbol<EventSmsTestTypeEnum> {
  SUCCESS_SENT, FAILED_SENT, FAILED_SENT_NO_SERVICE, FAILED_SENT_RADIO_OFF, FAILED_TEST_TIMED_OUT;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(EventSmsTestTypeEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
