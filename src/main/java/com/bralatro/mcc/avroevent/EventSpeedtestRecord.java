package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

/**
 * One speed test event with 24 nullable fields. It has a binary message form through ENCODER and
 * DECODER, and a Java serialization form through writeExternal and readExternal.
 */
@org.apache.avro.specific.AvroGenerated
public class EventSpeedtestRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * ObjectInputStream checks this value for streams written through writeExternal. Changing it
   * makes earlier serialized objects fail to load with InvalidClassException.
   */
  private static final long serialVersionUID = -3978630474686767319L;


  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSpeedtestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"downlink_rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"uplink_rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"downlink_rate_max\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"uplink_rate_max\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"downlink_rate_avg\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"uplink_rate_avg\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_jitter\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_downloaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_uploaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_download_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_upload_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"upload_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"ping_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"download_multithreaded\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"download_error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSpeedtestErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\",\"NOT_EXECUTED\",\"NO_CONNECTION\",\"UNKNOWN_URL\",\"DNS_IP_ERROR\",\"DNS_TIMEOUT\",\"DNS_QUERY_ERROR\",\"DNS_ERROR\"]}],\"default\":null},{\"name\":\"upload_error_code\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},{\"name\":\"ping_error_code\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},{\"name\":\"download_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventSpeedtestPointRecord\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null},{\"name\":\"upload_points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"EventSpeedtestPointRecord\"}],\"default\":null}]}");
  /**
   * Same object as SCHEMA$. Being static, it gives the schema without needing an instance.
   */
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * This must stay declared above ENCODER, DECODER, WRITER$ and READER$. Static fields initialise
   * in text order and those initialisers read MODEL$, so if it were moved below them they would
   * see null.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Writes Avro single-object encoding. A marker and the fingerprint of SCHEMA$ precede the binary
   * body, so a reader can tell which schema wrote the bytes.
   */
  private static final BinaryMessageEncoder<EventSpeedtestRecord> ENCODER =
      new BinaryMessageEncoder<EventSpeedtestRecord>(MODEL$, SCHEMA$);

  /**
   * Knows only SCHEMA$. Bytes carrying a different schema fingerprint are rejected unless a
   * decoder from createDecoder can find that schema.
   */
  private static final BinaryMessageDecoder<EventSpeedtestRecord> DECODER =
      new BinaryMessageDecoder<EventSpeedtestRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<EventSpeedtestRecord> getDecoder() {
    // A single shared instance. Schemas added to it through addSchema affect every caller that
    // uses it.
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<EventSpeedtestRecord> createDecoder(SchemaStore resolver) {
    // Use this to read messages written with another version of the schema. The store supplies the
    // writer schema by fingerprint, and the data is resolved into this class's fields. Each call
    // builds a new decoder.
    return new BinaryMessageDecoder<EventSpeedtestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Serializes this EventSpeedtestRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The output includes the single-object header. It can only be read back by a
    // BinaryMessageDecoder such as fromByteBuffer or one from createDecoder, not by a plain binary
    // decoder that expects only the body. For the body, a record with all 24 fields null encodes
    // as 24 bytes of 0x00, one union branch index per field. Setting downlink_rate to 5 turns its
    // byte into 0x02 0x0A: branch 1, then 5 zigzag-encoded as 10.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventSpeedtestRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a EventSpeedtestRecord instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static EventSpeedtestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new record decoded from the buffer. A header whose fingerprint DECODER does not
    // know leads to an exception rather than a record.
    return DECODER.decode(b);
  }

  /**
   * These fields are public and can be read or assigned directly. Nothing checks such assignments,
   * so any value, including null, can be stored. Their declaration order matches the schema
   * indices used in get and put.
   */
  @Deprecated public java.lang.Integer downlink_rate;
  @Deprecated public java.lang.Integer uplink_rate;
  @Deprecated public java.lang.Integer downlink_rate_max;
  @Deprecated public java.lang.Integer uplink_rate_max;
  @Deprecated public java.lang.Integer downlink_rate_avg;
  @Deprecated public java.lang.Integer uplink_rate_avg;
  @Deprecated public java.lang.Integer ping_jitter;
  @Deprecated public java.lang.Integer ping_time;
  @Deprecated public java.lang.Integer total_downloaded;
  @Deprecated public java.lang.Integer total_uploaded;
  @Deprecated public java.lang.Integer total_download_duration;
  @Deprecated public java.lang.Integer total_upload_duration;
  /**
   * Strings decoded by Avro arrive as org.apache.avro.util.Utf8 rather than java.lang.String.
   * Utf8.equals(String) is false, so compare through toString().
   */
  @Deprecated public java.lang.CharSequence download_url;
  @Deprecated public java.lang.CharSequence upload_url;
  @Deprecated public java.lang.CharSequence ping_url;
  @Deprecated public java.lang.Boolean download_multithreaded;
  /**
   * Null here means the field was not recorded, which is distinct from NO_ERROR. NO_ERROR encodes
   * as 0x02 0x00 (branch 1, symbol index 0), and NETWORK_ERROR as 0x02 0x04 (symbol index 2,
   * zigzag-encoded as 4).
   */
  @Deprecated public EventSpeedtestErrorCodeEnum download_error_code;
  @Deprecated public EventSpeedtestErrorCodeEnum upload_error_code;
  @Deprecated public EventSpeedtestErrorCodeEnum ping_error_code;
  @Deprecated public java.lang.Integer download_dns_time;
  @Deprecated public java.lang.Integer upload_dns_time;
  @Deprecated public java.lang.Integer ping_dns_time;
  /**
   * Null and an empty list survive a round trip as different values. Null writes 0x00, while an
   * empty list writes 0x02 (union branch 1) followed by a 0x00 block count that ends the array.
   * The item schema is a record with no null branch, so a null element cannot be written.
   */
  @Deprecated public java.util.List<EventSpeedtestPointRecord> download_points;
  @Deprecated public java.util.List<EventSpeedtestPointRecord> upload_points;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventSpeedtestRecord() {}

  /**
   * All-args constructor.
   * @param downlink_rate The new value for downlink_rate
   * @param uplink_rate The new value for uplink_rate
   * @param downlink_rate_max The new value for downlink_rate_max
   * @param uplink_rate_max The new value for uplink_rate_max
   * @param downlink_rate_avg The new value for downlink_rate_avg
   * @param uplink_rate_avg The new value for uplink_rate_avg
   * @param ping_jitter The new value for ping_jitter
   * @param ping_time The new value for ping_time
   * @param total_downloaded The new value for total_downloaded
   * @param total_uploaded The new value for total_uploaded
   * @param total_download_duration The new value for total_download_duration
   * @param total_upload_duration The new value for total_upload_duration
   * @param download_url The new value for download_url
   * @param upload_url The new value for upload_url
   * @param ping_url The new value for ping_url
   * @param download_multithreaded The new value for download_multithreaded
   * @param download_error_code The new value for download_error_code
   * @param upload_error_code The new value for upload_error_code
   * @param ping_error_code The new value for ping_error_code
   * @param download_dns_time The new value for download_dns_time
   * @param upload_dns_time The new value for upload_dns_time
   * @param ping_dns_time The new value for ping_dns_time
   * @param download_points The new value for download_points
   * @param upload_points The new value for upload_points
   */
  public EventSpeedtestRecord(java.lang.Integer downlink_rate, java.lang.Integer uplink_rate, java.lang.Integer downlink_rate_max, java.lang.Integer uplink_rate_max, java.lang.Integer downlink_rate_avg, java.lang.Integer uplink_rate_avg, java.lang.Integer ping_jitter, java.lang.Integer ping_time, java.lang.Integer total_downloaded, java.lang.Integer total_uploaded, java.lang.Integer total_download_duration, java.lang.Integer total_upload_duration, java.lang.CharSequence download_url, java.lang.CharSequence upload_url, java.lang.CharSequence ping_url, java.lang.Boolean download_multithreaded, EventSpeedtestErrorCodeEnum download_error_code, EventSpeedtestErrorCodeEnum upload_error_code, EventSpeedtestErrorCodeEnum ping_error_code, java.lang.Integer download_dns_time, java.lang.Integer upload_dns_time, java.lang.Integer ping_dns_time, java.util.List<EventSpeedtestPointRecord> download_points, java.util.List<EventSpeedtestPointRecord> upload_points) {
    // Assigns exactly what is passed, without validation or copying, so lists and strings are
    // shared with the caller. Arguments follow schema order, so same-typed neighbours such as
    // downlink_rate and uplink_rate can be swapped without a compile error.
    this.downlink_rate = downlink_rate;
    this.uplink_rate = uplink_rate;
    this.downlink_rate_max = downlink_rate_max;
    this.uplink_rate_max = uplink_rate_max;
    this.downlink_rate_avg = downlink_rate_avg;
    this.uplink_rate_avg = uplink_rate_avg;
    this.ping_jitter = ping_jitter;
    this.ping_time = ping_time;
    this.total_downloaded = total_downloaded;
    this.total_uploaded = total_uploaded;
    this.total_download_duration = total_download_duration;
    this.total_upload_duration = total_upload_duration;
    this.download_url = download_url;
    this.upload_url = upload_url;
    this.ping_url = ping_url;
    this.download_multithreaded = download_multithreaded;
    this.download_error_code = download_error_code;
    this.upload_error_code = upload_error_code;
    this.ping_error_code = ping_error_code;
    this.download_dns_time = download_dns_time;
    this.upload_dns_time = upload_dns_time;
    this.ping_dns_time = ping_dns_time;
    this.download_points = download_points;
    this.upload_points = upload_points;
  }

  /**
   * Returns the fixed class schema, not the schema the data was written with. After decoding
   * through createDecoder, values have already been resolved into this shape.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // field$ is the schema position fixed by SCHEMA$. The case order must match the fields list
    // there exactly, or writers emit values under the wrong field.
    switch (field$) {
    case 0: return downlink_rate;
    case 1: return uplink_rate;
    case 2: return downlink_rate_max;
    case 3: return uplink_rate_max;
    case 4: return downlink_rate_avg;
    case 5: return uplink_rate_avg;
    case 6: return ping_jitter;
    case 7: return ping_time;
    case 8: return total_downloaded;
    case 9: return total_uploaded;
    case 10: return total_download_duration;
    case 11: return total_upload_duration;
    case 12: return download_url;
    case 13: return upload_url;
    case 14: return ping_url;
    case 15: return download_multithreaded;
    case 16: return download_error_code;
    case 17: return upload_error_code;
    case 18: return ping_error_code;
    case 19: return download_dns_time;
    case 20: return upload_dns_time;
    case 21: return ping_dns_time;
    case 22: return download_points;
    case 23: return upload_points;
    // Any index outside 0..23, for example 24 or -1, ends here.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Casts are unchecked against the schema. A value of the wrong Java type throws
    // ClassCastException here, but the List casts in cases 22 and 23 cannot check element types,
    // so a wrong element type only fails when the list is read.
    switch (field$) {
    case 0: downlink_rate = (java.lang.Integer)value$; break;
    case 1: uplink_rate = (java.lang.Integer)value$; break;
    case 2: downlink_rate_max = (java.lang.Integer)value$; break;
    case 3: uplink_rate_max = (java.lang.Integer)value$; break;
    case 4: downlink_rate_avg = (java.lang.Integer)value$; break;
    case 5: uplink_rate_avg = (java.lang.Integer)value$; break;
    case 6: ping_jitter = (java.lang.Integer)value$; break;
    case 7: ping_time = (java.lang.Integer)value$; break;
    case 8: total_downloaded = (java.lang.Integer)value$; break;
    case 9: total_uploaded = (java.lang.Integer)value$; break;
    case 10: total_download_duration = (java.lang.Integer)value$; break;
    case 11: total_upload_duration = (java.lang.Integer)value$; break;
    // The value is kept as the CharSequence given, often a Utf8 during decoding, with no
    // conversion to String.
    case 12: download_url = (java.lang.CharSequence)value$; break;
    case 13: upload_url = (java.lang.CharSequence)value$; break;
    case 14: ping_url = (java.lang.CharSequence)value$; break;
    case 15: download_multithreaded = (java.lang.Boolean)value$; break;
    case 16: download_error_code = (EventSpeedtestErrorCodeEnum)value$; break;
    case 17: upload_error_code = (EventSpeedtestErrorCodeEnum)value$; break;
    case 18: ping_error_code = (EventSpeedtestErrorCodeEnum)value$; break;
    case 19: download_dns_time = (java.lang.Integer)value$; break;
    case 20: upload_dns_time = (java.lang.Integer)value$; break;
    case 21: ping_dns_time = (java.lang.Integer)value$; break;
    case 22: download_points = (java.util.List<EventSpeedtestPointRecord>)value$; break;
    case 23: upload_points = (java.util.List<EventSpeedtestPointRecord>)value$; break;
    // As in get, only indexes 0..23 are valid; anything else fails here.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'downlink_rate' field.
   * @return The value of the 'downlink_rate' field.
   */
  public java.lang.Integer getDownlinkRate() {
    return downlink_rate;
  }


  /**
   * Sets the value of the 'downlink_rate' field.
   * @param value the value to set.
   */
  public void setDownlinkRate(java.lang.Integer value) {
    // Stores the value without validation. Unlike the builder setter, it keeps no record of
    // whether the field was set.
    this.downlink_rate = value;
  }

  /**
   * Gets the value of the 'uplink_rate' field.
   * @return The value of the 'uplink_rate' field.
   */
  public java.lang.Integer getUplinkRate() {
    return uplink_rate;
  }


  /**
   * Sets the value of the 'uplink_rate' field.
   * @param value the value to set.
   */
  public void setUplinkRate(java.lang.Integer value) {
    this.uplink_rate = value;
  }

  /**
   * Gets the value of the 'downlink_rate_max' field.
   * @return The value of the 'downlink_rate_max' field.
   */
  public java.lang.Integer getDownlinkRateMax() {
    return downlink_rate_max;
  }


  /**
   * Sets the value of the 'downlink_rate_max' field.
   * @param value the value to set.
   */
  public void setDownlinkRateMax(java.lang.Integer value) {
    this.downlink_rate_max = value;
  }

  /**
   * Gets the value of the 'uplink_rate_max' field.
   * @return The value of the 'uplink_rate_max' field.
   */
  public java.lang.Integer getUplinkRateMax() {
    return uplink_rate_max;
  }


  /**
   * Sets the value of the 'uplink_rate_max' field.
   * @param value the value to set.
   */
  public void setUplinkRateMax(java.lang.Integer value) {
    this.uplink_rate_max = value;
  }

  /**
   * Gets the value of the 'downlink_rate_avg' field.
   * @return The value of the 'downlink_rate_avg' field.
   */
  public java.lang.Integer getDownlinkRateAvg() {
    return downlink_rate_avg;
  }


  /**
   * Sets the value of the 'downlink_rate_avg' field.
   * @param value the value to set.
   */
  public void setDownlinkRateAvg(java.lang.Integer value) {
    this.downlink_rate_avg = value;
  }

  /**
   * Gets the value of the 'uplink_rate_avg' field.
   * @return The value of the 'uplink_rate_avg' field.
   */
  public java.lang.Integer getUplinkRateAvg() {
    return uplink_rate_avg;
  }


  /**
   * Sets the value of the 'uplink_rate_avg' field.
   * @param value the value to set.
   */
  public void setUplinkRateAvg(java.lang.Integer value) {
    this.uplink_rate_avg = value;
  }

  /**
   * Gets the value of the 'ping_jitter' field.
   * @return The value of the 'ping_jitter' field.
   */
  public java.lang.Integer getPingJitter() {
    return ping_jitter;
  }


  /**
   * Sets the value of the 'ping_jitter' field.
   * @param value the value to set.
   */
  public void setPingJitter(java.lang.Integer value) {
    this.ping_jitter = value;
  }

  /**
   * Gets the value of the 'ping_time' field.
   * @return The value of the 'ping_time' field.
   */
  public java.lang.Integer getPingTime() {
    return ping_time;
  }


  /**
   * Sets the value of the 'ping_time' field.
   * @param value the value to set.
   */
  public void setPingTime(java.lang.Integer value) {
    this.ping_time = value;
  }

  /**
   * Gets the value of the 'total_downloaded' field.
   * @return The value of the 'total_downloaded' field.
   */
  public java.lang.Integer getTotalDownloaded() {
    return total_downloaded;
  }


  /**
   * Sets the value of the 'total_downloaded' field.
   * @param value the value to set.
   */
  public void setTotalDownloaded(java.lang.Integer value) {
    this.total_downloaded = value;
  }

  /**
   * Gets the value of the 'total_uploaded' field.
   * @return The value of the 'total_uploaded' field.
   */
  public java.lang.Integer getTotalUploaded() {
    return total_uploaded;
  }


  /**
   * Sets the value of the 'total_uploaded' field.
   * @param value the value to set.
   */
  public void setTotalUploaded(java.lang.Integer value) {
    this.total_uploaded = value;
  }

  /**
   * Gets the value of the 'total_download_duration' field.
   * @return The value of the 'total_download_duration' field.
   */
  public java.lang.Integer getTotalDownloadDuration() {
    return total_download_duration;
  }


  /**
   * Sets the value of the 'total_download_duration' field.
   * @param value the value to set.
   */
  public void setTotalDownloadDuration(java.lang.Integer value) {
    this.total_download_duration = value;
  }

  /**
   * Gets the value of the 'total_upload_duration' field.
   * @return The value of the 'total_upload_duration' field.
   */
  public java.lang.Integer getTotalUploadDuration() {
    return total_upload_duration;
  }


  /**
   * Sets the value of the 'total_upload_duration' field.
   * @param value the value to set.
   */
  public void setTotalUploadDuration(java.lang.Integer value) {
    this.total_upload_duration = value;
  }

  /**
   * Gets the value of the 'download_url' field.
   * @return The value of the 'download_url' field.
   */
  public java.lang.CharSequence getDownloadUrl() {
    return download_url;
  }


  /**
   * Sets the value of the 'download_url' field.
   * @param value the value to set.
   */
  public void setDownloadUrl(java.lang.CharSequence value) {
    this.download_url = value;
  }

  /**
   * Gets the value of the 'upload_url' field.
   * @return The value of the 'upload_url' field.
   */
  public java.lang.CharSequence getUploadUrl() {
    return upload_url;
  }


  /**
   * Sets the value of the 'upload_url' field.
   * @param value the value to set.
   */
  public void setUploadUrl(java.lang.CharSequence value) {
    this.upload_url = value;
  }

  /**
   * Gets the value of the 'ping_url' field.
   * @return The value of the 'ping_url' field.
   */
  public java.lang.CharSequence getPingUrl() {
    return ping_url;
  }


  /**
   * Sets the value of the 'ping_url' field.
   * @param value the value to set.
   */
  public void setPingUrl(java.lang.CharSequence value) {
    this.ping_url = value;
  }

  /**
   * Gets the value of the 'download_multithreaded' field.
   * @return The value of the 'download_multithreaded' field.
   */
  public java.lang.Boolean getDownloadMultithreaded() {
    return download_multithreaded;
  }


  /**
   * Sets the value of the 'download_multithreaded' field.
   * @param value the value to set.
   */
  public void setDownloadMultithreaded(java.lang.Boolean value) {
    this.download_multithreaded = value;
  }

  /**
   * Gets the value of the 'download_error_code' field.
   * @return The value of the 'download_error_code' field.
   */
  public EventSpeedtestErrorCodeEnum getDownloadErrorCode() {
    return download_error_code;
  }


  /**
   * Sets the value of the 'download_error_code' field.
   * @param value the value to set.
   */
  public void setDownloadErrorCode(EventSpeedtestErrorCodeEnum value) {
    this.download_error_code = value;
  }

  /**
   * Gets the value of the 'upload_error_code' field.
   * @return The value of the 'upload_error_code' field.
   */
  public EventSpeedtestErrorCodeEnum getUploadErrorCode() {
    return upload_error_code;
  }


  /**
   * Sets the value of the 'upload_error_code' field.
   * @param value the value to set.
   */
  public void setUploadErrorCode(EventSpeedtestErrorCodeEnum value) {
    this.upload_error_code = value;
  }

  /**
   * Gets the value of the 'ping_error_code' field.
   * @return The value of the 'ping_error_code' field.
   */
  public EventSpeedtestErrorCodeEnum getPingErrorCode() {
    return ping_error_code;
  }


  /**
   * Sets the value of the 'ping_error_code' field.
   * @param value the value to set.
   */
  public void setPingErrorCode(EventSpeedtestErrorCodeEnum value) {
    this.ping_error_code = value;
  }

  /**
   * Gets the value of the 'download_dns_time' field.
   * @return The value of the 'download_dns_time' field.
   */
  public java.lang.Integer getDownloadDnsTime() {
    return download_dns_time;
  }


  /**
   * Sets the value of the 'download_dns_time' field.
   * @param value the value to set.
   */
  public void setDownloadDnsTime(java.lang.Integer value) {
    this.download_dns_time = value;
  }

  /**
   * Gets the value of the 'upload_dns_time' field.
   * @return The value of the 'upload_dns_time' field.
   */
  public java.lang.Integer getUploadDnsTime() {
    return upload_dns_time;
  }


  /**
   * Sets the value of the 'upload_dns_time' field.
   * @param value the value to set.
   */
  public void setUploadDnsTime(java.lang.Integer value) {
    this.upload_dns_time = value;
  }

  /**
   * Gets the value of the 'ping_dns_time' field.
   * @return The value of the 'ping_dns_time' field.
   */
  public java.lang.Integer getPingDnsTime() {
    return ping_dns_time;
  }


  /**
   * Sets the value of the 'ping_dns_time' field.
   * @param value the value to set.
   */
  public void setPingDnsTime(java.lang.Integer value) {
    this.ping_dns_time = value;
  }

  /**
   * Gets the value of the 'download_points' field.
   * @return The value of the 'download_points' field.
   */
  public java.util.List<EventSpeedtestPointRecord> getDownloadPoints() {
    // Returns the live list, not a copy, so changes made through it alter this record.
    return download_points;
  }


  /**
   * Sets the value of the 'download_points' field.
   * @param value the value to set.
   */
  public void setDownloadPoints(java.util.List<EventSpeedtestPointRecord> value) {
    // Stores the caller's list itself. Later changes to that list show up in this record and in
    // what it encodes.
    this.download_points = value;
  }

  /**
   * Gets the value of the 'upload_points' field.
   * @return The value of the 'upload_points' field.
   */
  public java.util.List<EventSpeedtestPointRecord> getUploadPoints() {
    return upload_points;
  }


  /**
   * Sets the value of the 'upload_points' field.
   * @param value the value to set.
   */
  public void setUploadPoints(java.util.List<EventSpeedtestPointRecord> value) {
    this.upload_points = value;
  }

  /**
   * Creates a new EventSpeedtestRecord RecordBuilder.
   * @return A new EventSpeedtestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder newBuilder() {
    // Every field of the new builder starts unset, so build() fills each with the schema default,
    // which is null for all 24 fields.
    return new com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder();
  }

  /**
   * Creates a new EventSpeedtestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventSpeedtestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder other) {
    // The copy is deep, so the new builder and other share no lists or point records, and changes
    // to one do not reach the other.
    return new com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder(other);
  }

  /**
   * Creates a new EventSpeedtestRecord RecordBuilder by copying an existing EventSpeedtestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventSpeedtestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventSpeedtestRecord other) {
    // Unlike newBuilder().build() or the all-args constructor, which keep references, this copies
    // values deeply from other.
    return new com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventSpeedtestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventSpeedtestRecord>
    implements org.apache.avro.data.RecordBuilder<EventSpeedtestRecord> {

    /**
     * Values are held apart from fieldSetFlags(). A field counts as set only through its flag, so
     * a null value can still be set.
     */
    private java.lang.Integer downlink_rate;
    private java.lang.Integer uplink_rate;
    private java.lang.Integer downlink_rate_max;
    private java.lang.Integer uplink_rate_max;
    private java.lang.Integer downlink_rate_avg;
    private java.lang.Integer uplink_rate_avg;
    private java.lang.Integer ping_jitter;
    private java.lang.Integer ping_time;
    private java.lang.Integer total_downloaded;
    private java.lang.Integer total_uploaded;
    private java.lang.Integer total_download_duration;
    private java.lang.Integer total_upload_duration;
    private java.lang.CharSequence download_url;
    private java.lang.CharSequence upload_url;
    private java.lang.CharSequence ping_url;
    private java.lang.Boolean download_multithreaded;
    private EventSpeedtestErrorCodeEnum download_error_code;
    private EventSpeedtestErrorCodeEnum upload_error_code;
    private EventSpeedtestErrorCodeEnum ping_error_code;
    private java.lang.Integer download_dns_time;
    private java.lang.Integer upload_dns_time;
    private java.lang.Integer ping_dns_time;
    private java.util.List<EventSpeedtestPointRecord> download_points;
    private java.util.List<EventSpeedtestPointRecord> upload_points;

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder other) {
      // super(other) takes the base-class state from other, including its set flags. Each block
      // below then deep-copies the value and marks it set.
      super(other);
      // isValidValue accepts null for every field here because each union contains "null". All 24
      // blocks therefore run, and every field ends up flagged as set even when its value is null.
      if (isValidValue(fields()[0], other.downlink_rate)) {
        // deepCopy follows the field schema. For download_points and upload_points it copies the
        // list and every EventSpeedtestPointRecord in it.
        this.downlink_rate = data().deepCopy(fields()[0].schema(), other.downlink_rate);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.uplink_rate)) {
        this.uplink_rate = data().deepCopy(fields()[1].schema(), other.uplink_rate);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.downlink_rate_max)) {
        this.downlink_rate_max = data().deepCopy(fields()[2].schema(), other.downlink_rate_max);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.uplink_rate_max)) {
        this.uplink_rate_max = data().deepCopy(fields()[3].schema(), other.uplink_rate_max);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.downlink_rate_avg)) {
        this.downlink_rate_avg = data().deepCopy(fields()[4].schema(), other.downlink_rate_avg);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.uplink_rate_avg)) {
        this.uplink_rate_avg = data().deepCopy(fields()[5].schema(), other.uplink_rate_avg);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.ping_jitter)) {
        this.ping_jitter = data().deepCopy(fields()[6].schema(), other.ping_jitter);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.ping_time)) {
        this.ping_time = data().deepCopy(fields()[7].schema(), other.ping_time);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.total_downloaded)) {
        this.total_downloaded = data().deepCopy(fields()[8].schema(), other.total_downloaded);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.total_uploaded)) {
        this.total_uploaded = data().deepCopy(fields()[9].schema(), other.total_uploaded);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.total_download_duration)) {
        this.total_download_duration = data().deepCopy(fields()[10].schema(), other.total_download_duration);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.total_upload_duration)) {
        this.total_upload_duration = data().deepCopy(fields()[11].schema(), other.total_upload_duration);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.download_url)) {
        this.download_url = data().deepCopy(fields()[12].schema(), other.download_url);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.upload_url)) {
        this.upload_url = data().deepCopy(fields()[13].schema(), other.upload_url);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.ping_url)) {
        this.ping_url = data().deepCopy(fields()[14].schema(), other.ping_url);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.download_multithreaded)) {
        this.download_multithreaded = data().deepCopy(fields()[15].schema(), other.download_multithreaded);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.download_error_code)) {
        this.download_error_code = data().deepCopy(fields()[16].schema(), other.download_error_code);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.upload_error_code)) {
        this.upload_error_code = data().deepCopy(fields()[17].schema(), other.upload_error_code);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.ping_error_code)) {
        this.ping_error_code = data().deepCopy(fields()[18].schema(), other.ping_error_code);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.download_dns_time)) {
        this.download_dns_time = data().deepCopy(fields()[19].schema(), other.download_dns_time);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.upload_dns_time)) {
        this.upload_dns_time = data().deepCopy(fields()[20].schema(), other.upload_dns_time);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.ping_dns_time)) {
        this.ping_dns_time = data().deepCopy(fields()[21].schema(), other.ping_dns_time);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.download_points)) {
        this.download_points = data().deepCopy(fields()[22].schema(), other.download_points);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.upload_points)) {
        this.upload_points = data().deepCopy(fields()[23].schema(), other.upload_points);
        fieldSetFlags()[23] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventSpeedtestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventSpeedtestRecord other) {
            // Starts with no flags, unlike the builder copy. The blocks below set a flag for each
            // field, so a builder made from a record reports hasX() true for all 24 fields, nulls
            // included.
            super(SCHEMA$);
      if (isValidValue(fields()[0], other.downlink_rate)) {
        this.downlink_rate = data().deepCopy(fields()[0].schema(), other.downlink_rate);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.uplink_rate)) {
        this.uplink_rate = data().deepCopy(fields()[1].schema(), other.uplink_rate);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.downlink_rate_max)) {
        this.downlink_rate_max = data().deepCopy(fields()[2].schema(), other.downlink_rate_max);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.uplink_rate_max)) {
        this.uplink_rate_max = data().deepCopy(fields()[3].schema(), other.uplink_rate_max);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.downlink_rate_avg)) {
        this.downlink_rate_avg = data().deepCopy(fields()[4].schema(), other.downlink_rate_avg);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.uplink_rate_avg)) {
        this.uplink_rate_avg = data().deepCopy(fields()[5].schema(), other.uplink_rate_avg);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.ping_jitter)) {
        this.ping_jitter = data().deepCopy(fields()[6].schema(), other.ping_jitter);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.ping_time)) {
        this.ping_time = data().deepCopy(fields()[7].schema(), other.ping_time);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.total_downloaded)) {
        this.total_downloaded = data().deepCopy(fields()[8].schema(), other.total_downloaded);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.total_uploaded)) {
        this.total_uploaded = data().deepCopy(fields()[9].schema(), other.total_uploaded);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.total_download_duration)) {
        this.total_download_duration = data().deepCopy(fields()[10].schema(), other.total_download_duration);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.total_upload_duration)) {
        this.total_upload_duration = data().deepCopy(fields()[11].schema(), other.total_upload_duration);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.download_url)) {
        this.download_url = data().deepCopy(fields()[12].schema(), other.download_url);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.upload_url)) {
        this.upload_url = data().deepCopy(fields()[13].schema(), other.upload_url);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.ping_url)) {
        this.ping_url = data().deepCopy(fields()[14].schema(), other.ping_url);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.download_multithreaded)) {
        this.download_multithreaded = data().deepCopy(fields()[15].schema(), other.download_multithreaded);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.download_error_code)) {
        this.download_error_code = data().deepCopy(fields()[16].schema(), other.download_error_code);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.upload_error_code)) {
        this.upload_error_code = data().deepCopy(fields()[17].schema(), other.upload_error_code);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.ping_error_code)) {
        this.ping_error_code = data().deepCopy(fields()[18].schema(), other.ping_error_code);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.download_dns_time)) {
        this.download_dns_time = data().deepCopy(fields()[19].schema(), other.download_dns_time);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.upload_dns_time)) {
        this.upload_dns_time = data().deepCopy(fields()[20].schema(), other.upload_dns_time);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.ping_dns_time)) {
        this.ping_dns_time = data().deepCopy(fields()[21].schema(), other.ping_dns_time);
        fieldSetFlags()[21] = true;
      }
      // Copies the list and every point record, so the builder shares nothing with other. The
      // record passed in is left unchanged.
      if (isValidValue(fields()[22], other.download_points)) {
        this.download_points = data().deepCopy(fields()[22].schema(), other.download_points);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.upload_points)) {
        this.upload_points = data().deepCopy(fields()[23].schema(), other.upload_points);
        fieldSetFlags()[23] = true;
      }
    }

    /**
      * Gets the value of the 'downlink_rate' field.
      * @return The value.
      */
    public java.lang.Integer getDownlinkRate() {
      return downlink_rate;
    }


    /**
      * Sets the value of the 'downlink_rate' field.
      * @param value The value of 'downlink_rate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownlinkRate(java.lang.Integer value) {
      // validate accepts null for these nullable fields, so passing null marks the field as set
      // with a null value. clearDownlinkRate is the way to make it unset again.
      validate(fields()[0], value);
      this.downlink_rate = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'downlink_rate' field has been set.
      * @return True if the 'downlink_rate' field has been set, false otherwise.
      */
    public boolean hasDownlinkRate() {
      // True after any setter call, including one with null, and after copying from a record or
      // builder. False only when the field was never set or after the matching clear method.
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'downlink_rate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownlinkRate() {
      // Once unset, build() uses the schema default, which for this field is also null. The built
      // value is then the same as after a setter call with null; only hasDownlinkRate() differs.
      downlink_rate = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'uplink_rate' field.
      * @return The value.
      */
    public java.lang.Integer getUplinkRate() {
      return uplink_rate;
    }


    /**
      * Sets the value of the 'uplink_rate' field.
      * @param value The value of 'uplink_rate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUplinkRate(java.lang.Integer value) {
      validate(fields()[1], value);
      this.uplink_rate = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'uplink_rate' field has been set.
      * @return True if the 'uplink_rate' field has been set, false otherwise.
      */
    public boolean hasUplinkRate() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'uplink_rate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUplinkRate() {
      uplink_rate = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'downlink_rate_max' field.
      * @return The value.
      */
    public java.lang.Integer getDownlinkRateMax() {
      return downlink_rate_max;
    }


    /**
      * Sets the value of the 'downlink_rate_max' field.
      * @param value The value of 'downlink_rate_max'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownlinkRateMax(java.lang.Integer value) {
      validate(fields()[2], value);
      this.downlink_rate_max = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'downlink_rate_max' field has been set.
      * @return True if the 'downlink_rate_max' field has been set, false otherwise.
      */
    public boolean hasDownlinkRateMax() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'downlink_rate_max' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownlinkRateMax() {
      downlink_rate_max = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'uplink_rate_max' field.
      * @return The value.
      */
    public java.lang.Integer getUplinkRateMax() {
      return uplink_rate_max;
    }


    /**
      * Sets the value of the 'uplink_rate_max' field.
      * @param value The value of 'uplink_rate_max'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUplinkRateMax(java.lang.Integer value) {
      validate(fields()[3], value);
      this.uplink_rate_max = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'uplink_rate_max' field has been set.
      * @return True if the 'uplink_rate_max' field has been set, false otherwise.
      */
    public boolean hasUplinkRateMax() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'uplink_rate_max' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUplinkRateMax() {
      uplink_rate_max = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'downlink_rate_avg' field.
      * @return The value.
      */
    public java.lang.Integer getDownlinkRateAvg() {
      return downlink_rate_avg;
    }


    /**
      * Sets the value of the 'downlink_rate_avg' field.
      * @param value The value of 'downlink_rate_avg'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownlinkRateAvg(java.lang.Integer value) {
      validate(fields()[4], value);
      this.downlink_rate_avg = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'downlink_rate_avg' field has been set.
      * @return True if the 'downlink_rate_avg' field has been set, false otherwise.
      */
    public boolean hasDownlinkRateAvg() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'downlink_rate_avg' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownlinkRateAvg() {
      downlink_rate_avg = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'uplink_rate_avg' field.
      * @return The value.
      */
    public java.lang.Integer getUplinkRateAvg() {
      return uplink_rate_avg;
    }


    /**
      * Sets the value of the 'uplink_rate_avg' field.
      * @param value The value of 'uplink_rate_avg'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUplinkRateAvg(java.lang.Integer value) {
      validate(fields()[5], value);
      this.uplink_rate_avg = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'uplink_rate_avg' field has been set.
      * @return True if the 'uplink_rate_avg' field has been set, false otherwise.
      */
    public boolean hasUplinkRateAvg() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'uplink_rate_avg' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUplinkRateAvg() {
      uplink_rate_avg = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'ping_jitter' field.
      * @return The value.
      */
    public java.lang.Integer getPingJitter() {
      return ping_jitter;
    }


    /**
      * Sets the value of the 'ping_jitter' field.
      * @param value The value of 'ping_jitter'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setPingJitter(java.lang.Integer value) {
      validate(fields()[6], value);
      this.ping_jitter = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_jitter' field has been set.
      * @return True if the 'ping_jitter' field has been set, false otherwise.
      */
    public boolean hasPingJitter() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'ping_jitter' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearPingJitter() {
      ping_jitter = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'ping_time' field.
      * @return The value.
      */
    public java.lang.Integer getPingTime() {
      return ping_time;
    }


    /**
      * Sets the value of the 'ping_time' field.
      * @param value The value of 'ping_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setPingTime(java.lang.Integer value) {
      validate(fields()[7], value);
      this.ping_time = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_time' field has been set.
      * @return True if the 'ping_time' field has been set, false otherwise.
      */
    public boolean hasPingTime() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'ping_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearPingTime() {
      ping_time = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_downloaded' field.
      * @return The value.
      */
    public java.lang.Integer getTotalDownloaded() {
      return total_downloaded;
    }


    /**
      * Sets the value of the 'total_downloaded' field.
      * @param value The value of 'total_downloaded'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setTotalDownloaded(java.lang.Integer value) {
      validate(fields()[8], value);
      this.total_downloaded = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'total_downloaded' field has been set.
      * @return True if the 'total_downloaded' field has been set, false otherwise.
      */
    public boolean hasTotalDownloaded() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'total_downloaded' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearTotalDownloaded() {
      total_downloaded = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_uploaded' field.
      * @return The value.
      */
    public java.lang.Integer getTotalUploaded() {
      return total_uploaded;
    }


    /**
      * Sets the value of the 'total_uploaded' field.
      * @param value The value of 'total_uploaded'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setTotalUploaded(java.lang.Integer value) {
      validate(fields()[9], value);
      this.total_uploaded = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
      * Checks whether the 'total_uploaded' field has been set.
      * @return True if the 'total_uploaded' field has been set, false otherwise.
      */
    public boolean hasTotalUploaded() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'total_uploaded' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearTotalUploaded() {
      total_uploaded = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_download_duration' field.
      * @return The value.
      */
    public java.lang.Integer getTotalDownloadDuration() {
      return total_download_duration;
    }


    /**
      * Sets the value of the 'total_download_duration' field.
      * @param value The value of 'total_download_duration'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setTotalDownloadDuration(java.lang.Integer value) {
      validate(fields()[10], value);
      this.total_download_duration = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    /**
      * Checks whether the 'total_download_duration' field has been set.
      * @return True if the 'total_download_duration' field has been set, false otherwise.
      */
    public boolean hasTotalDownloadDuration() {
      return fieldSetFlags()[10];
    }


    /**
      * Clears the value of the 'total_download_duration' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearTotalDownloadDuration() {
      total_download_duration = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_upload_duration' field.
      * @return The value.
      */
    public java.lang.Integer getTotalUploadDuration() {
      return total_upload_duration;
    }


    /**
      * Sets the value of the 'total_upload_duration' field.
      * @param value The value of 'total_upload_duration'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setTotalUploadDuration(java.lang.Integer value) {
      validate(fields()[11], value);
      this.total_upload_duration = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    /**
      * Checks whether the 'total_upload_duration' field has been set.
      * @return True if the 'total_upload_duration' field has been set, false otherwise.
      */
    public boolean hasTotalUploadDuration() {
      return fieldSetFlags()[11];
    }


    /**
      * Clears the value of the 'total_upload_duration' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearTotalUploadDuration() {
      total_upload_duration = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_url' field.
      * @return The value.
      */
    public java.lang.CharSequence getDownloadUrl() {
      return download_url;
    }


    /**
      * Sets the value of the 'download_url' field.
      * @param value The value of 'download_url'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownloadUrl(java.lang.CharSequence value) {
      // The CharSequence is stored as given, not copied, so a mutable sequence changed later also
      // changes the built record.
      validate(fields()[12], value);
      this.download_url = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    /**
      * Checks whether the 'download_url' field has been set.
      * @return True if the 'download_url' field has been set, false otherwise.
      */
    public boolean hasDownloadUrl() {
      return fieldSetFlags()[12];
    }


    /**
      * Clears the value of the 'download_url' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownloadUrl() {
      download_url = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    /**
      * Gets the value of the 'upload_url' field.
      * @return The value.
      */
    public java.lang.CharSequence getUploadUrl() {
      return upload_url;
    }


    /**
      * Sets the value of the 'upload_url' field.
      * @param value The value of 'upload_url'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUploadUrl(java.lang.CharSequence value) {
      validate(fields()[13], value);
      this.upload_url = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    /**
      * Checks whether the 'upload_url' field has been set.
      * @return True if the 'upload_url' field has been set, false otherwise.
      */
    public boolean hasUploadUrl() {
      return fieldSetFlags()[13];
    }


    /**
      * Clears the value of the 'upload_url' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUploadUrl() {
      upload_url = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    /**
      * Gets the value of the 'ping_url' field.
      * @return The value.
      */
    public java.lang.CharSequence getPingUrl() {
      return ping_url;
    }


    /**
      * Sets the value of the 'ping_url' field.
      * @param value The value of 'ping_url'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setPingUrl(java.lang.CharSequence value) {
      validate(fields()[14], value);
      this.ping_url = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_url' field has been set.
      * @return True if the 'ping_url' field has been set, false otherwise.
      */
    public boolean hasPingUrl() {
      return fieldSetFlags()[14];
    }


    /**
      * Clears the value of the 'ping_url' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearPingUrl() {
      ping_url = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_multithreaded' field.
      * @return The value.
      */
    public java.lang.Boolean getDownloadMultithreaded() {
      return download_multithreaded;
    }


    /**
      * Sets the value of the 'download_multithreaded' field.
      * @param value The value of 'download_multithreaded'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownloadMultithreaded(java.lang.Boolean value) {
      validate(fields()[15], value);
      this.download_multithreaded = value;
      fieldSetFlags()[15] = true;
      return this;
    }

    /**
      * Checks whether the 'download_multithreaded' field has been set.
      * @return True if the 'download_multithreaded' field has been set, false otherwise.
      */
    public boolean hasDownloadMultithreaded() {
      return fieldSetFlags()[15];
    }


    /**
      * Clears the value of the 'download_multithreaded' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownloadMultithreaded() {
      download_multithreaded = null;
      fieldSetFlags()[15] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_error_code' field.
      * @return The value.
      */
    public EventSpeedtestErrorCodeEnum getDownloadErrorCode() {
      return download_error_code;
    }


    /**
      * Sets the value of the 'download_error_code' field.
      * @param value The value of 'download_error_code'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownloadErrorCode(EventSpeedtestErrorCodeEnum value) {
      // Accepts any EventSpeedtestErrorCodeEnum symbol or null, and NO_ERROR and null stay
      // distinct once encoded.
      validate(fields()[16], value);
      this.download_error_code = value;
      fieldSetFlags()[16] = true;
      return this;
    }

    /**
      * Checks whether the 'download_error_code' field has been set.
      * @return True if the 'download_error_code' field has been set, false otherwise.
      */
    public boolean hasDownloadErrorCode() {
      return fieldSetFlags()[16];
    }


    /**
      * Clears the value of the 'download_error_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownloadErrorCode() {
      download_error_code = null;
      fieldSetFlags()[16] = false;
      return this;
    }

    /**
      * Gets the value of the 'upload_error_code' field.
      * @return The value.
      */
    public EventSpeedtestErrorCodeEnum getUploadErrorCode() {
      return upload_error_code;
    }


    /**
      * Sets the value of the 'upload_error_code' field.
      * @param value The value of 'upload_error_code'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUploadErrorCode(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[17], value);
      this.upload_error_code = value;
      fieldSetFlags()[17] = true;
      return this;
    }

    /**
      * Checks whether the 'upload_error_code' field has been set.
      * @return True if the 'upload_error_code' field has been set, false otherwise.
      */
    public boolean hasUploadErrorCode() {
      return fieldSetFlags()[17];
    }


    /**
      * Clears the value of the 'upload_error_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUploadErrorCode() {
      upload_error_code = null;
      fieldSetFlags()[17] = false;
      return this;
    }

    /**
      * Gets the value of the 'ping_error_code' field.
      * @return The value.
      */
    public EventSpeedtestErrorCodeEnum getPingErrorCode() {
      return ping_error_code;
    }


    /**
      * Sets the value of the 'ping_error_code' field.
      * @param value The value of 'ping_error_code'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setPingErrorCode(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[18], value);
      this.ping_error_code = value;
      fieldSetFlags()[18] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_error_code' field has been set.
      * @return True if the 'ping_error_code' field has been set, false otherwise.
      */
    public boolean hasPingErrorCode() {
      return fieldSetFlags()[18];
    }


    /**
      * Clears the value of the 'ping_error_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearPingErrorCode() {
      ping_error_code = null;
      fieldSetFlags()[18] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_dns_time' field.
      * @return The value.
      */
    public java.lang.Integer getDownloadDnsTime() {
      return download_dns_time;
    }


    /**
      * Sets the value of the 'download_dns_time' field.
      * @param value The value of 'download_dns_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownloadDnsTime(java.lang.Integer value) {
      validate(fields()[19], value);
      this.download_dns_time = value;
      fieldSetFlags()[19] = true;
      return this;
    }

    /**
      * Checks whether the 'download_dns_time' field has been set.
      * @return True if the 'download_dns_time' field has been set, false otherwise.
      */
    public boolean hasDownloadDnsTime() {
      return fieldSetFlags()[19];
    }


    /**
      * Clears the value of the 'download_dns_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownloadDnsTime() {
      download_dns_time = null;
      fieldSetFlags()[19] = false;
      return this;
    }

    /**
      * Gets the value of the 'upload_dns_time' field.
      * @return The value.
      */
    public java.lang.Integer getUploadDnsTime() {
      return upload_dns_time;
    }


    /**
      * Sets the value of the 'upload_dns_time' field.
      * @param value The value of 'upload_dns_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUploadDnsTime(java.lang.Integer value) {
      validate(fields()[20], value);
      this.upload_dns_time = value;
      fieldSetFlags()[20] = true;
      return this;
    }

    /**
      * Checks whether the 'upload_dns_time' field has been set.
      * @return True if the 'upload_dns_time' field has been set, false otherwise.
      */
    public boolean hasUploadDnsTime() {
      return fieldSetFlags()[20];
    }


    /**
      * Clears the value of the 'upload_dns_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUploadDnsTime() {
      upload_dns_time = null;
      fieldSetFlags()[20] = false;
      return this;
    }

    /**
      * Gets the value of the 'ping_dns_time' field.
      * @return The value.
      */
    public java.lang.Integer getPingDnsTime() {
      return ping_dns_time;
    }


    /**
      * Sets the value of the 'ping_dns_time' field.
      * @param value The value of 'ping_dns_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setPingDnsTime(java.lang.Integer value) {
      validate(fields()[21], value);
      this.ping_dns_time = value;
      fieldSetFlags()[21] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_dns_time' field has been set.
      * @return True if the 'ping_dns_time' field has been set, false otherwise.
      */
    public boolean hasPingDnsTime() {
      return fieldSetFlags()[21];
    }


    /**
      * Clears the value of the 'ping_dns_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearPingDnsTime() {
      ping_dns_time = null;
      fieldSetFlags()[21] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_points' field.
      * @return The value.
      */
    public java.util.List<EventSpeedtestPointRecord> getDownloadPoints() {
      return download_points;
    }


    /**
      * Sets the value of the 'download_points' field.
      * @param value The value of 'download_points'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setDownloadPoints(java.util.List<EventSpeedtestPointRecord> value) {
      // The list is stored and later handed to the built record without copying. validate does not
      // check the list's elements.
      validate(fields()[22], value);
      this.download_points = value;
      fieldSetFlags()[22] = true;
      return this;
    }

    /**
      * Checks whether the 'download_points' field has been set.
      * @return True if the 'download_points' field has been set, false otherwise.
      */
    public boolean hasDownloadPoints() {
      return fieldSetFlags()[22];
    }


    /**
      * Clears the value of the 'download_points' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearDownloadPoints() {
      // Drops only the reference. The list itself is untouched, and anyone still holding it sees
      // its contents.
      download_points = null;
      fieldSetFlags()[22] = false;
      return this;
    }

    /**
      * Gets the value of the 'upload_points' field.
      * @return The value.
      */
    public java.util.List<EventSpeedtestPointRecord> getUploadPoints() {
      return upload_points;
    }


    /**
      * Sets the value of the 'upload_points' field.
      * @param value The value of 'upload_points'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder setUploadPoints(java.util.List<EventSpeedtestPointRecord> value) {
      validate(fields()[23], value);
      this.upload_points = value;
      fieldSetFlags()[23] = true;
      return this;
    }

    /**
      * Checks whether the 'upload_points' field has been set.
      * @return True if the 'upload_points' field has been set, false otherwise.
      */
    public boolean hasUploadPoints() {
      return fieldSetFlags()[23];
    }


    /**
      * Clears the value of the 'upload_points' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSpeedtestRecord.Builder clearUploadPoints() {
      upload_points = null;
      fieldSetFlags()[23] = false;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventSpeedtestRecord build() {
      // The try covers defaultValue, whose failures are rethrown below as an unchecked
      // AvroRuntimeException.
      try {
        EventSpeedtestRecord record = new EventSpeedtestRecord();
        // Each field takes the builder's value when flagged, otherwise the schema default. Every
        // default here is null, so an untouched builder yields a record with all 24 fields null.
        record.downlink_rate = fieldSetFlags()[0] ? this.downlink_rate : (java.lang.Integer) defaultValue(fields()[0]);
        record.uplink_rate = fieldSetFlags()[1] ? this.uplink_rate : (java.lang.Integer) defaultValue(fields()[1]);
        record.downlink_rate_max = fieldSetFlags()[2] ? this.downlink_rate_max : (java.lang.Integer) defaultValue(fields()[2]);
        record.uplink_rate_max = fieldSetFlags()[3] ? this.uplink_rate_max : (java.lang.Integer) defaultValue(fields()[3]);
        record.downlink_rate_avg = fieldSetFlags()[4] ? this.downlink_rate_avg : (java.lang.Integer) defaultValue(fields()[4]);
        record.uplink_rate_avg = fieldSetFlags()[5] ? this.uplink_rate_avg : (java.lang.Integer) defaultValue(fields()[5]);
        record.ping_jitter = fieldSetFlags()[6] ? this.ping_jitter : (java.lang.Integer) defaultValue(fields()[6]);
        record.ping_time = fieldSetFlags()[7] ? this.ping_time : (java.lang.Integer) defaultValue(fields()[7]);
        record.total_downloaded = fieldSetFlags()[8] ? this.total_downloaded : (java.lang.Integer) defaultValue(fields()[8]);
        record.total_uploaded = fieldSetFlags()[9] ? this.total_uploaded : (java.lang.Integer) defaultValue(fields()[9]);
        record.total_download_duration = fieldSetFlags()[10] ? this.total_download_duration : (java.lang.Integer) defaultValue(fields()[10]);
        record.total_upload_duration = fieldSetFlags()[11] ? this.total_upload_duration : (java.lang.Integer) defaultValue(fields()[11]);
        record.download_url = fieldSetFlags()[12] ? this.download_url : (java.lang.CharSequence) defaultValue(fields()[12]);
        record.upload_url = fieldSetFlags()[13] ? this.upload_url : (java.lang.CharSequence) defaultValue(fields()[13]);
        record.ping_url = fieldSetFlags()[14] ? this.ping_url : (java.lang.CharSequence) defaultValue(fields()[14]);
        record.download_multithreaded = fieldSetFlags()[15] ? this.download_multithreaded : (java.lang.Boolean) defaultValue(fields()[15]);
        record.download_error_code = fieldSetFlags()[16] ? this.download_error_code : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[16]);
        record.upload_error_code = fieldSetFlags()[17] ? this.upload_error_code : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[17]);
        record.ping_error_code = fieldSetFlags()[18] ? this.ping_error_code : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[18]);
        record.download_dns_time = fieldSetFlags()[19] ? this.download_dns_time : (java.lang.Integer) defaultValue(fields()[19]);
        record.upload_dns_time = fieldSetFlags()[20] ? this.upload_dns_time : (java.lang.Integer) defaultValue(fields()[20]);
        record.ping_dns_time = fieldSetFlags()[21] ? this.ping_dns_time : (java.lang.Integer) defaultValue(fields()[21]);
        // The built record receives the builder's own list reference. Reusing a builder after
        // build() therefore shares lists between the records it produces.
        record.download_points = fieldSetFlags()[22] ? this.download_points : (java.util.List<EventSpeedtestPointRecord>) defaultValue(fields()[22]);
        record.upload_points = fieldSetFlags()[23] ? this.upload_points : (java.util.List<EventSpeedtestPointRecord>) defaultValue(fields()[23]);
        return record;
      } catch (java.lang.Exception e) {
        // Callers see an unchecked AvroRuntimeException wrapping the cause, never a checked
        // exception from build().
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Built once from MODEL$ and SCHEMA$ and shared by every instance.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventSpeedtestRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventSpeedtestRecord>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Java serialization hook. The object stream carries the Avro binary body of this record,
   * written with SCHEMA$ and without the fingerprint header that toByteBuffer adds.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // SpecificData.getEncoder wraps the ObjectOutput so Avro writes straight into the stream.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Resolves against SCHEMA$ only and is shared by every instance.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventSpeedtestRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventSpeedtestRecord>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Reads into this instance with SCHEMA$ as both writer and reader schema. The stream must
   * therefore hold bytes written by writeExternal with this same schema, because no schema
   * resolution happens here.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
