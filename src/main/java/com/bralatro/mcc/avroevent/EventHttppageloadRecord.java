/*
 * Holds the result of loading one page as an Avro specific record whose six fields are reached by
 * position. SCHEMA$ lists them as name and schema pairs, and get and put map indices 0 to 5 onto
 * the same order, which Avro's specific reader and writer rely on when encoding or decoding. Every
 * field may be null, including the error code enum.
 */
package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/** Avro record EventHttppageloadRecord; one page of a browser test. Every field is an optional union with null. */
public class EventHttppageloadRecord extends SpecificRecordBase {
  /**
   * Positions follow the pairs: url 0, setup_time 1, duration 2, data_downloaded 3, is_error 4,
   * error_code 5. The enum schema is HttpErrorCodeEnum's own, so both share one full name.
   */
  public static final Schema SCHEMA$ = AvroSchemas.record("EventHttppageloadRecord",
      "url", AvroSchemas.primitive(Schema.Type.STRING),
      "setup_time", AvroSchemas.primitive(Schema.Type.INT),
      "duration", AvroSchemas.primitive(Schema.Type.INT),
      "data_downloaded", AvroSchemas.primitive(Schema.Type.INT),
      "is_error", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "error_code", HttpErrorCodeEnum.getClassSchema());
  public static Schema getClassSchema() { return SCHEMA$; }

  private java.lang.CharSequence url;
  private java.lang.Integer setupTime;
  private java.lang.Integer duration;
  private java.lang.Integer dataDownloaded;
  private java.lang.Boolean isError;
  private HttpErrorCodeEnum errorCode;

  @Override public Schema getSchema() { return SCHEMA$; }

  /**
   * Any index outside 0 to 5, negative ones included, throws IndexOutOfBoundsException instead of
   * returning null.
   */
  @Override public Object get(int field$) {
    switch (field$) {
    case 0: return url;
    case 1: return setupTime;
    case 2: return duration;
    case 3: return dataDownloaded;
    case 4: return isError;
    case 5: return errorCode;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @SuppressWarnings("unchecked")
  @Override public void put(int field$, Object value$) {
    switch (field$) {
    // A decoded string, whether Avro's Utf8 or a String, passes the CharSequence cast. A value of
    // an unrelated type throws ClassCastException, and null is stored as is.
    case 0: url = (java.lang.CharSequence) value$; break;
    case 1: setupTime = (java.lang.Integer) value$; break;
    case 2: duration = (java.lang.Integer) value$; break;
    case 3: dataDownloaded = (java.lang.Integer) value$; break;
    case 4: isError = (java.lang.Boolean) value$; break;
    case 5: errorCode = (HttpErrorCodeEnum) value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public java.lang.CharSequence getUrl() { return url; }
  public void setUrl(java.lang.CharSequence value) { this.url = value; }

  public java.lang.Integer getSetupTime() { return setupTime; }
  public void setSetupTime(java.lang.Integer value) { this.setupTime = value; }

  public java.lang.Integer getDuration() { return duration; }
  public void setDuration(java.lang.Integer value) { this.duration = value; }

  public java.lang.Integer getDataDownloaded() { return dataDownloaded; }
  public void setDataDownloaded(java.lang.Integer value) { this.dataDownloaded = value; }

  public java.lang.Boolean getIsError() { return isError; }
  public void setIsError(java.lang.Boolean value) { this.isError = value; }

  public HttpErrorCodeEnum getErrorCode() { return errorCode; }
  public void setErrorCode(HttpErrorCodeEnum value) { this.errorCode = value; }
}
