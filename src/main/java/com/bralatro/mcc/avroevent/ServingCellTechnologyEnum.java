package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;

/** Avro enum ServingCellTechnologyEnum; its symbols follow the schema embedded in the records that use it. Symbols are written by position, so their order is the schema's. */
public enum ServingCellTechnologyEnum implements GenericEnumSymbol<ServingCellTechnologyEnum> {
  T2G, T3G, T4G, T5G;

  public static final Schema SCHEMA$ = AvroSchemas.enumSchema(ServingCellTechnologyEnum.class);
  public static Schema getClassSchema() { return SCHEMA$; }
  @Override public Schema getSchema() { return SCHEMA$; }
}
