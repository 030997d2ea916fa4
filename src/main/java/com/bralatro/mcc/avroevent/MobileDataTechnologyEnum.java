package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum MobileDataTechnologyEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum MobileDataTechnologyEnum implements GenericEnumSymbol<MobileDataTechnologyEnum> {
  GPRS, EDGE, UMTS, CDMA, EVDO_REV0, EVDO_REVA, X1RTT, HSDPA, HSUPA, HSPA, IDEN, EVDO_REVB, LTE, EHRPD, HSPAP, SIP, NR;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(MobileDataTechnologyEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
