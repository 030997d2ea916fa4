package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum BatteryStatusEnum; the symbols the event converter uses. Symbols are written by position, so their order is the schema's. */
public enum BatteryStatusEnum implements GenericEnumSymbol<BatteryStatusEnum> {
  CHARGING, CHARGING_AC, CHARGING_USB, DISCHARGING, FULL, FULL_AC, FULL_USB;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(BatteryStatusEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
