/*
 * Holds one speed-test result as an Avro record of 28 nullable fields: three URLs, three error
 * codes from an enum defined inline in the schema, and twenty-two integers. Values enter through
 * the all-args constructor, the per-field setters, the index-based put that Avro readers call, or
 * the nested Builder, whose build() fills any unset field from the schema default of null. Bytes
 * move through two paths. toByteBuffer/fromByteBuffer use the shared single-object
 * ENCODER/DECODER, and writeExternal/readExternal use the bare datum WRITER$/READER$. Field
 * positions 0 to 27 in the schema string, in get and put, and in the builder's flag indices must
 * stay in step.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.data.RecordBuilder;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * SpecificRecordBase derives equals, hashCode and toString from getSchema(), get and put, so those
 * three methods decide how records compare and print as well as how they encode.
 */
@AvroGenerated
public class EventDataExperienceTestRecord extends SpecificRecordBase
    implements SpecificRecord {

  /**
   * Fixed stream identifier for Java serialization; changing it makes instances serialized earlier
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -1761649578090224607L;
  /**
   * Parsed once when the class loads, so a malformed edit here fails class initialization and
   * breaks every use of the class, not just encoding. Every field is a union with null listed
   * first, which is what lets the default be null, because Avro requires a union default to match
   * the first branch. The enum is declared in full inside download_error and only referenced by
   * name in upload_error and ping_error, so the declaring field must stay ahead of the two
   * references or parsing fails.
   */
  public static final Schema SCHEMA$ =
      new Schema.Parser().parse(
          "{\"type\":\"record\",\"name\":\"EventDataExperienceTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\","
      + "\"fields\":[{\"name\":\"download_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"upload_url\","
      + "\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"ping_url\",\"type\":[\"null\",\"string\"],\"default\":null},"
      + "{\"name\":\"download_error\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSpeedtestErrorCodeEnum\","
      + "\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\",\"NOT_EXECUTED\","
      + "\"NO_CONNECTION\",\"UNKNOWN_URL\",\"DNS_IP_ERROR\",\"DNS_TIMEOUT\",\"DNS_QUERY_ERROR\",\"DNS_ERROR\"]}],\"default\":null},"
      + "{\"name\":\"upload_error\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},"
      + "{\"name\":\"ping_error\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},"
      + "{\"name\":\"connection_setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"ping_latency_time\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"ping_jitter_time\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"ping_packet_loss\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_50_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_100_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_250_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_500_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_1_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_2_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_4_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_8_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_time_16_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_time_50_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_time_250_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_time_500_kb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_time_1_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_time_2_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_time_4_mb\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"download_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"upload_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"ping_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null}]}");

  /**
   * Static access to the same object getSchema() returns, for callers that need the schema without
   * holding a record, such as when setting up readers or decoders.
   */
  public static Schema getClassSchema() {
    return SCHEMA$;
  }

  /**
   * Data model shared by ENCODER, DECODER, WRITER$ and READER$. It must stay declared ahead of
   * them because static initializers run in textual order, and each of those is built from it at
   * class load.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Shared encoder for the single-object format: it writes a marker and this schema's fingerprint
   * ahead of the binary datum, so a reader can tell which schema produced the bytes.
   */
  private static final BinaryMessageEncoder<EventDataExperienceTestRecord> ENCODER =
      new BinaryMessageEncoder<EventDataExperienceTestRecord>(MODEL$, SCHEMA$);

  /**
   * Shared decoder built with SCHEMA$ as both its read schema and its known writer schema;
   * getDecoder() hands out this same instance, so a schema a caller adds to it also affects
   * fromByteBuffer.
   */
  private static final BinaryMessageDecoder<EventDataExperienceTestRecord> DECODER =
      new BinaryMessageDecoder<EventDataExperienceTestRecord>(MODEL$, SCHEMA$);

  /**
   * Returns the shared instance, not a new decoder on each call.
   */
  public static BinaryMessageDecoder<EventDataExperienceTestRecord> getDecoder() {
    return DECODER;
  }

  /**
   * Builds a separate decoder that, besides SCHEMA$, asks the given SchemaStore for the writer
   * schema matching a message's fingerprint and then resolves that data into this record's layout.
   * Example: bytes written with a schema lacking ping_dns_time decode with that field left at its
   * null default, as long as the store returns that schema.
   */
  public static BinaryMessageDecoder<EventDataExperienceTestRecord> createDecoder(SchemaStore resolver) {
    return new BinaryMessageDecoder<EventDataExperienceTestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Encodes this record through the shared ENCODER into a new buffer in single-object form.
   * fromByteBuffer is its reader; writeExternal produces a headerless layout that neither method
   * accepts.
   */
  public ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  /**
   * Decodes one single-object message into a new record through the shared DECODER; an
   * unrecognized fingerprint or a malformed header raises an exception rather than returning null.
   */
  public static EventDataExperienceTestRecord fromByteBuffer(
      ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  /**
   * Field 0, reached by readers and writers through get(0) and put(0, …) rather than by name.
   * Strings decoded by Avro may arrive as Utf8 rather than String, so comparing against a String
   * needs toString() first.
   */
  @Deprecated public CharSequence download_url;
  @Deprecated public CharSequence upload_url;
  @Deprecated public CharSequence ping_url;
  /**
   * Null here is the schema's null branch, which is distinct from every enum symbol, NO_ERROR
   * included.
   */
  @Deprecated public EventSpeedtestErrorCodeEnum download_error;
  @Deprecated public EventSpeedtestErrorCodeEnum upload_error;
  @Deprecated public EventSpeedtestErrorCodeEnum ping_error;
  /**
   * Fields 6 to 27 are boxed Integers so that null can carry the schema's null branch; unboxing an
   * unset one into an int throws NullPointerException.
   */
  @Deprecated public Integer connection_setup_time;
  @Deprecated public Integer ping_latency_time;
  @Deprecated public Integer ping_jitter_time;
  @Deprecated public Integer ping_packet_loss;
  /**
   * Download timings fill indices 10 to 18, one per size in the name.
   */
  @Deprecated public Integer download_time_50_kb;
  @Deprecated public Integer download_time_100_kb;
  @Deprecated public Integer download_time_250_kb;
  @Deprecated public Integer download_time_500_kb;
  @Deprecated public Integer download_time_1_mb;
  @Deprecated public Integer download_time_2_mb;
  @Deprecated public Integer download_time_4_mb;
  @Deprecated public Integer download_time_8_mb;
  @Deprecated public Integer download_time_16_mb;
  /**
   * Upload timings fill indices 19 to 24. The upload series has no 100 KB, 8 MB or 16 MB entry, so
   * an upload index never matches the download index for the same size.
   */
  @Deprecated public Integer upload_time_50_kb;
  @Deprecated public Integer upload_time_250_kb;
  @Deprecated public Integer upload_time_500_kb;
  @Deprecated public Integer upload_time_1_mb;
  @Deprecated public Integer upload_time_2_mb;
  @Deprecated public Integer upload_time_4_mb;
  /**
   * DNS timings for the three targets take indices 25 to 27, the last positions in the schema.
   */
  @Deprecated public Integer download_dns_time;
  @Deprecated public Integer upload_dns_time;
  @Deprecated public Integer ping_dns_time;

  /**
   * Leaves every field null. Avro readers create records this way and then fill them through put,
   * and Builder.build() starts from it too.
   */
  public EventDataExperienceTestRecord() {}

  /**
   * Assigns all 28 values in schema order without validating or copying, so the record shares any
   * mutable CharSequence the caller passes. Swapping two Integer arguments compiles without
   * complaint, so argument order has to be checked against the schema by eye.
   */
  public EventDataExperienceTestRecord(CharSequence download_url, CharSequence upload_url, CharSequence ping_url,
                                       EventSpeedtestErrorCodeEnum download_error, EventSpeedtestErrorCodeEnum upload_error, EventSpeedtestErrorCodeEnum ping_error,
                                       Integer connection_setup_time, Integer ping_latency_time, Integer ping_jitter_time, Integer ping_packet_loss,
                                       Integer download_time_50_kb, Integer download_time_100_kb, Integer download_time_250_kb, Integer download_time_500_kb,
                                       Integer download_time_1_mb, Integer download_time_2_mb, Integer download_time_4_mb, Integer download_time_8_mb, Integer download_time_16_mb,
                                       Integer upload_time_50_kb, Integer upload_time_250_kb, Integer upload_time_500_kb, Integer upload_time_1_mb, Integer upload_time_2_mb,
                                       Integer upload_time_4_mb, Integer download_dns_time, Integer upload_dns_time, Integer ping_dns_time) {
    // Each assignment keeps the caller's reference; nothing here checks values against SCHEMA$.
    this.download_url = download_url;
    this.upload_url = upload_url;
    this.ping_url = ping_url;
    this.download_error = download_error;
    this.upload_error = upload_error;
    this.ping_error = ping_error;
    this.connection_setup_time = connection_setup_time;
    this.ping_latency_time = ping_latency_time;
    this.ping_jitter_time = ping_jitter_time;
    this.ping_packet_loss = ping_packet_loss;
    this.download_time_50_kb = download_time_50_kb;
    this.download_time_100_kb = download_time_100_kb;
    this.download_time_250_kb = download_time_250_kb;
    this.download_time_500_kb = download_time_500_kb;
    this.download_time_1_mb = download_time_1_mb;
    this.download_time_2_mb = download_time_2_mb;
    this.download_time_4_mb = download_time_4_mb;
    this.download_time_8_mb = download_time_8_mb;
    this.download_time_16_mb = download_time_16_mb;
    this.upload_time_50_kb = upload_time_50_kb;
    this.upload_time_250_kb = upload_time_250_kb;
    this.upload_time_500_kb = upload_time_500_kb;
    this.upload_time_1_mb = upload_time_1_mb;
    this.upload_time_2_mb = upload_time_2_mb;
    this.upload_time_4_mb = upload_time_4_mb;
    this.download_dns_time = download_dns_time;
    this.upload_dns_time = upload_dns_time;
    this.ping_dns_time = ping_dns_time;
  }

  /**
   * Returns the fixed SCHEMA$. Writers walk its field list in order and call get with each
   * position.
   */
  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }

  /**
   * Maps a schema field position to its value. Writers call it for positions 0 to 27 in schema
   * order, so each case number must equal that field's position in SCHEMA$. Example: get(14)
   * returns download_time_1_mb, while get(28) or any negative index throws AvroRuntimeException.
   */
  @Override
  public Object get(int field$) {
    switch (field$) {
      // Positions 0 to 2 are the URLs and 3 to 5 the matching error codes, in the same download,
      // upload, ping order.
      case 0: return download_url;
      case 1: return upload_url;
      case 2: return ping_url;
      case 3: return download_error;
      case 4: return upload_error;
      case 5: return ping_error;
      case 6: return connection_setup_time;
      case 7: return ping_latency_time;
      case 8: return ping_jitter_time;
      case 9: return ping_packet_loss;
      case 10: return download_time_50_kb;
      case 11: return download_time_100_kb;
      case 12: return download_time_250_kb;
      case 13: return download_time_500_kb;
      case 14: return download_time_1_mb;
      case 15: return download_time_2_mb;
      case 16: return download_time_4_mb;
      case 17: return download_time_8_mb;
      case 18: return download_time_16_mb;
      // Position 19 directly follows the 16 MB download entry, so inserting a field anywhere above
      // shifts every later case by one.
      case 19: return upload_time_50_kb;
      case 20: return upload_time_250_kb;
      case 21: return upload_time_500_kb;
      case 22: return upload_time_1_mb;
      case 23: return upload_time_2_mb;
      case 24: return upload_time_4_mb;
      case 25: return download_dns_time;
      case 26: return upload_dns_time;
      case 27: return ping_dns_time;
      // Only indices outside 0 to 27 reach this branch.
      default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Stores a value by field position; readers call it while decoding and pass the type the schema
   * implies. A value of the wrong type fails its cast with ClassCastException, while null passes
   * every cast and empties the field. Example: put(3, EventSpeedtestErrorCodeEnum.NO_ERROR) sets
   * download_error, but put(6, "5") throws because a String is not an Integer.
   */
  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
      // CharSequence accepts both String and Utf8, the two forms strings commonly take here.
      case 0: download_url = (CharSequence)value$; break;
      case 1: upload_url = (CharSequence)value$; break;
      case 2: ping_url = (CharSequence)value$; break;
      // Any object that is not this enum type fails the cast.
      case 3: download_error = (EventSpeedtestErrorCodeEnum)value$; break;
      case 4: upload_error = (EventSpeedtestErrorCodeEnum)value$; break;
      case 5: ping_error = (EventSpeedtestErrorCodeEnum)value$; break;
      case 6: connection_setup_time = (Integer)value$; break;
      case 7: ping_latency_time = (Integer)value$; break;
      case 8: ping_jitter_time = (Integer)value$; break;
      case 9: ping_packet_loss = (Integer)value$; break;
      case 10: download_time_50_kb = (Integer)value$; break;
      case 11: download_time_100_kb = (Integer)value$; break;
      case 12: download_time_250_kb = (Integer)value$; break;
      case 13: download_time_500_kb = (Integer)value$; break;
      case 14: download_time_1_mb = (Integer)value$; break;
      case 15: download_time_2_mb = (Integer)value$; break;
      case 16: download_time_4_mb = (Integer)value$; break;
      case 17: download_time_8_mb = (Integer)value$; break;
      case 18: download_time_16_mb = (Integer)value$; break;
      case 19: upload_time_50_kb = (Integer)value$; break;
      case 20: upload_time_250_kb = (Integer)value$; break;
      case 21: upload_time_500_kb = (Integer)value$; break;
      case 22: upload_time_1_mb = (Integer)value$; break;
      case 23: upload_time_2_mb = (Integer)value$; break;
      case 24: upload_time_4_mb = (Integer)value$; break;
      case 25: download_dns_time = (Integer)value$; break;
      case 26: upload_dns_time = (Integer)value$; break;
      case 27: ping_dns_time = (Integer)value$; break;
      // Mirrors the default branch of get, so both methods reject the same indices.
      default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Returns the stored reference itself. Null means either that the field was absent or that it
   * was set to null, and a finished record cannot tell these apart.
   */
  public CharSequence getDownloadUrl() {
    return download_url;
  }

  /**
   * Assigns directly, without the validate() step the Builder's setters run; both accept null
   * because the field is nullable.
   */
  public void setDownloadUrl(CharSequence value) {
    this.download_url = value;
  }

  public CharSequence getUploadUrl() {
    return upload_url;
  }

  public void setUploadUrl(CharSequence value) {
    this.upload_url = value;
  }

  public CharSequence getPingUrl() {
    return ping_url;
  }

  public void setPingUrl(CharSequence value) {
    this.ping_url = value;
  }

  public EventSpeedtestErrorCodeEnum getDownloadError() {
    return download_error;
  }

  public void setDownloadError(EventSpeedtestErrorCodeEnum value) {
    this.download_error = value;
  }

  public EventSpeedtestErrorCodeEnum getUploadError() {
    return upload_error;
  }

  public void setUploadError(EventSpeedtestErrorCodeEnum value) {
    this.upload_error = value;
  }

  public EventSpeedtestErrorCodeEnum getPingError() {
    return ping_error;
  }

  public void setPingError(EventSpeedtestErrorCodeEnum value) {
    this.ping_error = value;
  }

  public Integer getConnectionSetupTime() {
    return connection_setup_time;
  }

  /**
   * Writes the public field directly, so a record produced by Builder.build() can still be changed
   * afterwards through setters like this one.
   */
  public void setConnectionSetupTime(Integer value) {
    this.connection_setup_time = value;
  }

  public Integer getPingLatencyTime() {
    return ping_latency_time;
  }

  public void setPingLatencyTime(Integer value) {
    this.ping_latency_time = value;
  }

  public Integer getPingJitterTime() {
    return ping_jitter_time;
  }

  public void setPingJitterTime(Integer value) {
    this.ping_jitter_time = value;
  }

  public Integer getPingPacketLoss() {
    return ping_packet_loss;
  }

  public void setPingPacketLoss(Integer value) {
    this.ping_packet_loss = value;
  }

  /**
   * Reads index 10, the same slot get(10) and put(10, …) use.
   */
  public Integer getDownloadTime50Kb() {
    return download_time_50_kb;
  }

  public void setDownloadTime50Kb(Integer value) {
    this.download_time_50_kb = value;
  }

  public Integer getDownloadTime100Kb() {
    return download_time_100_kb;
  }

  public void setDownloadTime100Kb(Integer value) {
    this.download_time_100_kb = value;
  }

  public Integer getDownloadTime250Kb() {
    return download_time_250_kb;
  }

  public void setDownloadTime250Kb(Integer value) {
    this.download_time_250_kb = value;
  }

  public Integer getDownloadTime500Kb() {
    return download_time_500_kb;
  }

  public void setDownloadTime500Kb(Integer value) {
    this.download_time_500_kb = value;
  }

  public Integer getDownloadTime1Mb() {
    return download_time_1_mb;
  }

  public void setDownloadTime1Mb(Integer value) {
    this.download_time_1_mb = value;
  }

  public Integer getDownloadTime2Mb() {
    return download_time_2_mb;
  }

  public void setDownloadTime2Mb(Integer value) {
    this.download_time_2_mb = value;
  }

  public Integer getDownloadTime4Mb() {
    return download_time_4_mb;
  }

  public void setDownloadTime4Mb(Integer value) {
    this.download_time_4_mb = value;
  }

  public Integer getDownloadTime8Mb() {
    return download_time_8_mb;
  }

  public void setDownloadTime8Mb(Integer value) {
    this.download_time_8_mb = value;
  }

  public Integer getDownloadTime16Mb() {
    return download_time_16_mb;
  }

  public void setDownloadTime16Mb(Integer value) {
    this.download_time_16_mb = value;
  }

  public Integer getUploadTime50Kb() {
    return upload_time_50_kb;
  }

  public void setUploadTime50Kb(Integer value) {
    this.upload_time_50_kb = value;
  }

  public Integer getUploadTime250Kb() {
    return upload_time_250_kb;
  }

  public void setUploadTime250Kb(Integer value) {
    this.upload_time_250_kb = value;
  }

  public Integer getUploadTime500Kb() {
    return upload_time_500_kb;
  }

  public void setUploadTime500Kb(Integer value) {
    this.upload_time_500_kb = value;
  }

  public Integer getUploadTime1Mb() {
    return upload_time_1_mb;
  }

  public void setUploadTime1Mb(Integer value) {
    this.upload_time_1_mb = value;
  }

  public Integer getUploadTime2Mb() {
    return upload_time_2_mb;
  }

  public void setUploadTime2Mb(Integer value) {
    this.upload_time_2_mb = value;
  }

  public Integer getUploadTime4Mb() {
    return upload_time_4_mb;
  }

  public void setUploadTime4Mb(Integer value) {
    this.upload_time_4_mb = value;
  }

  public Integer getDownloadDnsTime() {
    return download_dns_time;
  }

  public void setDownloadDnsTime(Integer value) {
    this.download_dns_time = value;
  }

  public Integer getUploadDnsTime() {
    return upload_dns_time;
  }

  public void setUploadDnsTime(Integer value) {
    this.upload_dns_time = value;
  }

  public Integer getPingDnsTime() {
    return ping_dns_time;
  }

  /**
   * Index 27, the final field. Like the other top-level setters it accepts null and does no
   * validation.
   */
  public void setPingDnsTime(Integer value) {
    this.ping_dns_time = value;
  }

  /**
   * Returns a builder in which no field is marked set, so build() would give all 28 fields the
   * schema default of null.
   */
  public static EventDataExperienceTestRecord.Builder newBuilder() {
    return new EventDataExperienceTestRecord.Builder();
  }

  /**
   * Copies another builder's values and flags; see the matching Builder constructor for why every
   * flag ends up true.
   */
  public static EventDataExperienceTestRecord.Builder newBuilder(EventDataExperienceTestRecord.Builder other) {
    return new EventDataExperienceTestRecord.Builder(other);
  }

  /**
   * Starts a builder from an existing record. Every field is nullable, so every field of the new
   * builder is marked set, even those holding null.
   */
  public static EventDataExperienceTestRecord.Builder newBuilder(EventDataExperienceTestRecord other) {
    return new EventDataExperienceTestRecord.Builder(other);
  }

  /**
   * Mutable staging area for one record. Each field has a private slot plus a flag in
   * fieldSetFlags() at the same index as the schema field, and build() copies either the slot or
   * the schema default into a fresh record. The flags separate "never set" from "set to null", but
   * because every default here is null that difference only shows through the hasX() methods.
   */
  public static class Builder extends SpecificRecordBuilderBase<EventDataExperienceTestRecord>
      implements RecordBuilder<EventDataExperienceTestRecord> {

    /**
     * Builder-private slots for the record's values; they reach a record only through build().
     */
    private CharSequence download_url;
    private CharSequence upload_url;
    private CharSequence ping_url;
    private EventSpeedtestErrorCodeEnum download_error;
    private EventSpeedtestErrorCodeEnum upload_error;
    private EventSpeedtestErrorCodeEnum ping_error;
    private Integer connection_setup_time;
    private Integer ping_latency_time;
    private Integer ping_jitter_time;
    private Integer ping_packet_loss;
    private Integer download_time_50_kb;
    private Integer download_time_100_kb;
    private Integer download_time_250_kb;
    private Integer download_time_500_kb;
    private Integer download_time_1_mb;
    private Integer download_time_2_mb;
    private Integer download_time_4_mb;
    private Integer download_time_8_mb;
    private Integer download_time_16_mb;
    private Integer upload_time_50_kb;
    private Integer upload_time_250_kb;
    private Integer upload_time_500_kb;
    private Integer upload_time_1_mb;
    private Integer upload_time_2_mb;
    private Integer upload_time_4_mb;
    private Integer download_dns_time;
    private Integer upload_dns_time;
    private Integer ping_dns_time;

    /**
     * super(SCHEMA$) sizes the field list and the flag array from the schema and leaves every flag
     * false.
     */
    private Builder() {
      super(SCHEMA$);
    }

    /**
     * super(other) brings over the schema and the set flags; each block then deep-copies one value
     * through its field schema and marks it set. isValidValue returns true for any non-null value,
     * and also for null when the field schema is a union containing null, which holds for every
     * field here. So every block runs and every flag ends true. Example: copying a builder on
     * which only setPingUrl("x") was called gives a copy whose hasDownloadUrl() is also true.
     */
    private Builder(EventDataExperienceTestRecord.Builder other) {
      super(other);
      // Index 0 pairs fields()[0] with download_url. Each later block must keep the same index for
      // the schema field, the source value and the flag.
      if (isValidValue(fields()[0], other.download_url)) {
        // deepCopy follows the field's union schema, so a mutable source value such as a Utf8 is
        // not shared with the copy.
        this.download_url = data().deepCopy(fields()[0].schema(), other.download_url);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.upload_url)) {
        this.upload_url = data().deepCopy(fields()[1].schema(), other.upload_url);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ping_url)) {
        this.ping_url = data().deepCopy(fields()[2].schema(), other.ping_url);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.download_error)) {
        this.download_error = data().deepCopy(fields()[3].schema(), other.download_error);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.upload_error)) {
        this.upload_error = data().deepCopy(fields()[4].schema(), other.upload_error);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.ping_error)) {
        this.ping_error = data().deepCopy(fields()[5].schema(), other.ping_error);
        fieldSetFlags()[5] = true;
      }
      // The Integer fields take the same path; the copy carries the same numeric value or null.
      if (isValidValue(fields()[6], other.connection_setup_time)) {
        this.connection_setup_time = data().deepCopy(fields()[6].schema(), other.connection_setup_time);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.ping_latency_time)) {
        this.ping_latency_time = data().deepCopy(fields()[7].schema(), other.ping_latency_time);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.ping_jitter_time)) {
        this.ping_jitter_time = data().deepCopy(fields()[8].schema(), other.ping_jitter_time);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.ping_packet_loss)) {
        this.ping_packet_loss = data().deepCopy(fields()[9].schema(), other.ping_packet_loss);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.download_time_50_kb)) {
        this.download_time_50_kb = data().deepCopy(fields()[10].schema(), other.download_time_50_kb);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.download_time_100_kb)) {
        this.download_time_100_kb = data().deepCopy(fields()[11].schema(), other.download_time_100_kb);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.download_time_250_kb)) {
        this.download_time_250_kb = data().deepCopy(fields()[12].schema(), other.download_time_250_kb);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.download_time_500_kb)) {
        this.download_time_500_kb = data().deepCopy(fields()[13].schema(), other.download_time_500_kb);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.download_time_1_mb)) {
        this.download_time_1_mb = data().deepCopy(fields()[14].schema(), other.download_time_1_mb);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.download_time_2_mb)) {
        this.download_time_2_mb = data().deepCopy(fields()[15].schema(), other.download_time_2_mb);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.download_time_4_mb)) {
        this.download_time_4_mb = data().deepCopy(fields()[16].schema(), other.download_time_4_mb);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.download_time_8_mb)) {
        this.download_time_8_mb = data().deepCopy(fields()[17].schema(), other.download_time_8_mb);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.download_time_16_mb)) {
        this.download_time_16_mb = data().deepCopy(fields()[18].schema(), other.download_time_16_mb);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.upload_time_50_kb)) {
        this.upload_time_50_kb = data().deepCopy(fields()[19].schema(), other.upload_time_50_kb);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.upload_time_250_kb)) {
        this.upload_time_250_kb = data().deepCopy(fields()[20].schema(), other.upload_time_250_kb);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.upload_time_500_kb)) {
        this.upload_time_500_kb = data().deepCopy(fields()[21].schema(), other.upload_time_500_kb);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.upload_time_1_mb)) {
        this.upload_time_1_mb = data().deepCopy(fields()[22].schema(), other.upload_time_1_mb);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.upload_time_2_mb)) {
        this.upload_time_2_mb = data().deepCopy(fields()[23].schema(), other.upload_time_2_mb);
        fieldSetFlags()[23] = true;
      }
      if (isValidValue(fields()[24], other.upload_time_4_mb)) {
        this.upload_time_4_mb = data().deepCopy(fields()[24].schema(), other.upload_time_4_mb);
        fieldSetFlags()[24] = true;
      }
      if (isValidValue(fields()[25], other.download_dns_time)) {
        this.download_dns_time = data().deepCopy(fields()[25].schema(), other.download_dns_time);
        fieldSetFlags()[25] = true;
      }
      if (isValidValue(fields()[26], other.upload_dns_time)) {
        this.upload_dns_time = data().deepCopy(fields()[26].schema(), other.upload_dns_time);
        fieldSetFlags()[26] = true;
      }
      // Last block, index 27. A new schema field would need its own block here with the next
      // index, plus matching entries in the record constructor, get, put and build().
      if (isValidValue(fields()[27], other.ping_dns_time)) {
        this.ping_dns_time = data().deepCopy(fields()[27].schema(), other.ping_dns_time);
        fieldSetFlags()[27] = true;
      }
    }

    /**
     * Seeds a builder from a finished record. It starts from SCHEMA$ with no flags to inherit;
     * each block reads the record's public field, copies it and sets the flag. Because
     * isValidValue accepts null for these nullable fields, all 28 flags end true.
     */
    private Builder(EventDataExperienceTestRecord other) {
      super(SCHEMA$);
      // A null field still passes isValidValue here, and deepCopy of null yields null, so the slot
      // stays null while the flag turns on.
      if (isValidValue(fields()[0], other.download_url)) {
        this.download_url = data().deepCopy(fields()[0].schema(), other.download_url);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.upload_url)) {
        this.upload_url = data().deepCopy(fields()[1].schema(), other.upload_url);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ping_url)) {
        this.ping_url = data().deepCopy(fields()[2].schema(), other.ping_url);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.download_error)) {
        this.download_error = data().deepCopy(fields()[3].schema(), other.download_error);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.upload_error)) {
        this.upload_error = data().deepCopy(fields()[4].schema(), other.upload_error);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.ping_error)) {
        this.ping_error = data().deepCopy(fields()[5].schema(), other.ping_error);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.connection_setup_time)) {
        this.connection_setup_time = data().deepCopy(fields()[6].schema(), other.connection_setup_time);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.ping_latency_time)) {
        this.ping_latency_time = data().deepCopy(fields()[7].schema(), other.ping_latency_time);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.ping_jitter_time)) {
        this.ping_jitter_time = data().deepCopy(fields()[8].schema(), other.ping_jitter_time);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.ping_packet_loss)) {
        this.ping_packet_loss = data().deepCopy(fields()[9].schema(), other.ping_packet_loss);
        fieldSetFlags()[9] = true;
      }
      // Index 10 begins the download timings; the block pattern is unchanged, and only the index
      // and the field differ.
      if (isValidValue(fields()[10], other.download_time_50_kb)) {
        this.download_time_50_kb = data().deepCopy(fields()[10].schema(), other.download_time_50_kb);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.download_time_100_kb)) {
        this.download_time_100_kb = data().deepCopy(fields()[11].schema(), other.download_time_100_kb);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.download_time_250_kb)) {
        this.download_time_250_kb = data().deepCopy(fields()[12].schema(), other.download_time_250_kb);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.download_time_500_kb)) {
        this.download_time_500_kb = data().deepCopy(fields()[13].schema(), other.download_time_500_kb);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.download_time_1_mb)) {
        this.download_time_1_mb = data().deepCopy(fields()[14].schema(), other.download_time_1_mb);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.download_time_2_mb)) {
        this.download_time_2_mb = data().deepCopy(fields()[15].schema(), other.download_time_2_mb);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.download_time_4_mb)) {
        this.download_time_4_mb = data().deepCopy(fields()[16].schema(), other.download_time_4_mb);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.download_time_8_mb)) {
        this.download_time_8_mb = data().deepCopy(fields()[17].schema(), other.download_time_8_mb);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.download_time_16_mb)) {
        this.download_time_16_mb = data().deepCopy(fields()[18].schema(), other.download_time_16_mb);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.upload_time_50_kb)) {
        this.upload_time_50_kb = data().deepCopy(fields()[19].schema(), other.upload_time_50_kb);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.upload_time_250_kb)) {
        this.upload_time_250_kb = data().deepCopy(fields()[20].schema(), other.upload_time_250_kb);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.upload_time_500_kb)) {
        this.upload_time_500_kb = data().deepCopy(fields()[21].schema(), other.upload_time_500_kb);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.upload_time_1_mb)) {
        this.upload_time_1_mb = data().deepCopy(fields()[22].schema(), other.upload_time_1_mb);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.upload_time_2_mb)) {
        this.upload_time_2_mb = data().deepCopy(fields()[23].schema(), other.upload_time_2_mb);
        fieldSetFlags()[23] = true;
      }
      // Index 24 is the last upload timing; the three DNS fields follow at 25 to 27.
      if (isValidValue(fields()[24], other.upload_time_4_mb)) {
        this.upload_time_4_mb = data().deepCopy(fields()[24].schema(), other.upload_time_4_mb);
        fieldSetFlags()[24] = true;
      }
      if (isValidValue(fields()[25], other.download_dns_time)) {
        this.download_dns_time = data().deepCopy(fields()[25].schema(), other.download_dns_time);
        fieldSetFlags()[25] = true;
      }
      if (isValidValue(fields()[26], other.upload_dns_time)) {
        this.upload_dns_time = data().deepCopy(fields()[26].schema(), other.upload_dns_time);
        fieldSetFlags()[26] = true;
      }
      if (isValidValue(fields()[27], other.ping_dns_time)) {
        this.ping_dns_time = data().deepCopy(fields()[27].schema(), other.ping_dns_time);
        fieldSetFlags()[27] = true;
      }
    }

    /**
     * Returns the staged value, which is null both before any set and after clearDownloadUrl();
     * hasDownloadUrl() tells the two apart.
     */
    public CharSequence getDownloadUrl() {
      return download_url;
    }

    /**
     * validate throws AvroRuntimeException only when the value is null and the field schema
     * doesn't admit null. The union here admits null, so setDownloadUrl(null) succeeds and marks
     * the field set. Returning this lets calls chain.
     */
    public EventDataExperienceTestRecord.Builder setDownloadUrl(CharSequence value) {
      validate(fields()[0], value);
      this.download_url = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
     * Reports the flag, not the value: it is true after setDownloadUrl(null) and false after
     * clearDownloadUrl(), though build() stores null in both cases.
     */
    public boolean hasDownloadUrl() {
      return fieldSetFlags()[0];
    }

    /**
     * Resets both the slot and the flag, so build() falls back to the schema default of null.
     */
    public EventDataExperienceTestRecord.Builder clearDownloadUrl() {
      download_url = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    public CharSequence getUploadUrl() {
      return upload_url;
    }

    public EventDataExperienceTestRecord.Builder setUploadUrl(CharSequence value) {
      validate(fields()[1], value);
      this.upload_url = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    public boolean hasUploadUrl() {
      return fieldSetFlags()[1];
    }

    public EventDataExperienceTestRecord.Builder clearUploadUrl() {
      upload_url = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    public CharSequence getPingUrl() {
      return ping_url;
    }

    public EventDataExperienceTestRecord.Builder setPingUrl(CharSequence value) {
      validate(fields()[2], value);
      this.ping_url = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    public boolean hasPingUrl() {
      return fieldSetFlags()[2];
    }

    public EventDataExperienceTestRecord.Builder clearPingUrl() {
      ping_url = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    public EventSpeedtestErrorCodeEnum getDownloadError() {
      return download_error;
    }

    /**
     * Null passes validation here as it does for the URL fields, and any symbol, NO_ERROR
     * included, marks the field set.
     */
    public EventDataExperienceTestRecord.Builder setDownloadError(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[3], value);
      this.download_error = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    public boolean hasDownloadError() {
      return fieldSetFlags()[3];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadError() {
      download_error = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    public EventSpeedtestErrorCodeEnum getUploadError() {
      return upload_error;
    }

    public EventDataExperienceTestRecord.Builder setUploadError(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[4], value);
      this.upload_error = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    public boolean hasUploadError() {
      return fieldSetFlags()[4];
    }

    public EventDataExperienceTestRecord.Builder clearUploadError() {
      upload_error = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    public EventSpeedtestErrorCodeEnum getPingError() {
      return ping_error;
    }

    public EventDataExperienceTestRecord.Builder setPingError(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[5], value);
      this.ping_error = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    public boolean hasPingError() {
      return fieldSetFlags()[5];
    }

    public EventDataExperienceTestRecord.Builder clearPingError() {
      ping_error = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    public Integer getConnectionSetupTime() {
      return connection_setup_time;
    }

    /**
     * Takes a boxed Integer, so an int argument is autoboxed; null is accepted and still marks the
     * field set.
     */
    public EventDataExperienceTestRecord.Builder setConnectionSetupTime(Integer value) {
      validate(fields()[6], value);
      this.connection_setup_time = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    public boolean hasConnectionSetupTime() {
      return fieldSetFlags()[6];
    }

    public EventDataExperienceTestRecord.Builder clearConnectionSetupTime() {
      connection_setup_time = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    public Integer getPingLatencyTime() {
      return ping_latency_time;
    }

    public EventDataExperienceTestRecord.Builder setPingLatencyTime(Integer value) {
      validate(fields()[7], value);
      this.ping_latency_time = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    public boolean hasPingLatencyTime() {
      return fieldSetFlags()[7];
    }

    public EventDataExperienceTestRecord.Builder clearPingLatencyTime() {
      ping_latency_time = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    public Integer getPingJitterTime() {
      return ping_jitter_time;
    }

    public EventDataExperienceTestRecord.Builder setPingJitterTime(Integer value) {
      validate(fields()[8], value);
      this.ping_jitter_time = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    public boolean hasPingJitterTime() {
      return fieldSetFlags()[8];
    }

    public EventDataExperienceTestRecord.Builder clearPingJitterTime() {
      ping_jitter_time = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    public Integer getPingPacketLoss() {
      return ping_packet_loss;
    }

    public EventDataExperienceTestRecord.Builder setPingPacketLoss(Integer value) {
      validate(fields()[9], value);
      this.ping_packet_loss = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    public boolean hasPingPacketLoss() {
      return fieldSetFlags()[9];
    }

    public EventDataExperienceTestRecord.Builder clearPingPacketLoss() {
      ping_packet_loss = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    public Integer getDownloadTime50Kb() {
      return download_time_50_kb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime50Kb(Integer value) {
      validate(fields()[10], value);
      this.download_time_50_kb = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    public boolean hasDownloadTime50Kb() {
      return fieldSetFlags()[10];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime50Kb() {
      download_time_50_kb = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    public Integer getDownloadTime100Kb() {
      return download_time_100_kb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime100Kb(Integer value) {
      validate(fields()[11], value);
      this.download_time_100_kb = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    public boolean hasDownloadTime100Kb() {
      return fieldSetFlags()[11];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime100Kb() {
      download_time_100_kb = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    public Integer getDownloadTime250Kb() {
      return download_time_250_kb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime250Kb(Integer value) {
      validate(fields()[12], value);
      this.download_time_250_kb = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    public boolean hasDownloadTime250Kb() {
      return fieldSetFlags()[12];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime250Kb() {
      download_time_250_kb = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    public Integer getDownloadTime500Kb() {
      return download_time_500_kb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime500Kb(Integer value) {
      validate(fields()[13], value);
      this.download_time_500_kb = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    public boolean hasDownloadTime500Kb() {
      return fieldSetFlags()[13];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime500Kb() {
      download_time_500_kb = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    public Integer getDownloadTime1Mb() {
      return download_time_1_mb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime1Mb(Integer value) {
      validate(fields()[14], value);
      this.download_time_1_mb = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    public boolean hasDownloadTime1Mb() {
      return fieldSetFlags()[14];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime1Mb() {
      download_time_1_mb = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    public Integer getDownloadTime2Mb() {
      return download_time_2_mb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime2Mb(Integer value) {
      validate(fields()[15], value);
      this.download_time_2_mb = value;
      fieldSetFlags()[15] = true;
      return this;
    }

    public boolean hasDownloadTime2Mb() {
      return fieldSetFlags()[15];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime2Mb() {
      download_time_2_mb = null;
      fieldSetFlags()[15] = false;
      return this;
    }

    public Integer getDownloadTime4Mb() {
      return download_time_4_mb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime4Mb(Integer value) {
      validate(fields()[16], value);
      this.download_time_4_mb = value;
      fieldSetFlags()[16] = true;
      return this;
    }

    public boolean hasDownloadTime4Mb() {
      return fieldSetFlags()[16];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime4Mb() {
      download_time_4_mb = null;
      fieldSetFlags()[16] = false;
      return this;
    }

    public Integer getDownloadTime8Mb() {
      return download_time_8_mb;
    }

    public EventDataExperienceTestRecord.Builder setDownloadTime8Mb(Integer value) {
      validate(fields()[17], value);
      this.download_time_8_mb = value;
      fieldSetFlags()[17] = true;
      return this;
    }

    public boolean hasDownloadTime8Mb() {
      return fieldSetFlags()[17];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime8Mb() {
      download_time_8_mb = null;
      fieldSetFlags()[17] = false;
      return this;
    }

    public Integer getDownloadTime16Mb() {
      return download_time_16_mb;
    }

    /**
     * Index 18 closes the download series; index 19 that follows is the first upload timing, not
     * another download size.
     */
    public EventDataExperienceTestRecord.Builder setDownloadTime16Mb(Integer value) {
      validate(fields()[18], value);
      this.download_time_16_mb = value;
      fieldSetFlags()[18] = true;
      return this;
    }

    public boolean hasDownloadTime16Mb() {
      return fieldSetFlags()[18];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadTime16Mb() {
      download_time_16_mb = null;
      fieldSetFlags()[18] = false;
      return this;
    }

    public Integer getUploadTime50Kb() {
      return upload_time_50_kb;
    }

    public EventDataExperienceTestRecord.Builder setUploadTime50Kb(Integer value) {
      validate(fields()[19], value);
      this.upload_time_50_kb = value;
      fieldSetFlags()[19] = true;
      return this;
    }

    public boolean hasUploadTime50Kb() {
      return fieldSetFlags()[19];
    }

    public EventDataExperienceTestRecord.Builder clearUploadTime50Kb() {
      upload_time_50_kb = null;
      fieldSetFlags()[19] = false;
      return this;
    }

    public Integer getUploadTime250Kb() {
      return upload_time_250_kb;
    }

    public EventDataExperienceTestRecord.Builder setUploadTime250Kb(Integer value) {
      validate(fields()[20], value);
      this.upload_time_250_kb = value;
      fieldSetFlags()[20] = true;
      return this;
    }

    public boolean hasUploadTime250Kb() {
      return fieldSetFlags()[20];
    }

    public EventDataExperienceTestRecord.Builder clearUploadTime250Kb() {
      upload_time_250_kb = null;
      fieldSetFlags()[20] = false;
      return this;
    }

    public Integer getUploadTime500Kb() {
      return upload_time_500_kb;
    }

    public EventDataExperienceTestRecord.Builder setUploadTime500Kb(Integer value) {
      validate(fields()[21], value);
      this.upload_time_500_kb = value;
      fieldSetFlags()[21] = true;
      return this;
    }

    public boolean hasUploadTime500Kb() {
      return fieldSetFlags()[21];
    }

    public EventDataExperienceTestRecord.Builder clearUploadTime500Kb() {
      upload_time_500_kb = null;
      fieldSetFlags()[21] = false;
      return this;
    }

    public Integer getUploadTime1Mb() {
      return upload_time_1_mb;
    }

    public EventDataExperienceTestRecord.Builder setUploadTime1Mb(Integer value) {
      validate(fields()[22], value);
      this.upload_time_1_mb = value;
      fieldSetFlags()[22] = true;
      return this;
    }

    public boolean hasUploadTime1Mb() {
      return fieldSetFlags()[22];
    }

    public EventDataExperienceTestRecord.Builder clearUploadTime1Mb() {
      upload_time_1_mb = null;
      fieldSetFlags()[22] = false;
      return this;
    }

    public Integer getUploadTime2Mb() {
      return upload_time_2_mb;
    }

    public EventDataExperienceTestRecord.Builder setUploadTime2Mb(Integer value) {
      validate(fields()[23], value);
      this.upload_time_2_mb = value;
      fieldSetFlags()[23] = true;
      return this;
    }

    public boolean hasUploadTime2Mb() {
      return fieldSetFlags()[23];
    }

    public EventDataExperienceTestRecord.Builder clearUploadTime2Mb() {
      upload_time_2_mb = null;
      fieldSetFlags()[23] = false;
      return this;
    }

    public Integer getUploadTime4Mb() {
      return upload_time_4_mb;
    }

    public EventDataExperienceTestRecord.Builder setUploadTime4Mb(Integer value) {
      validate(fields()[24], value);
      this.upload_time_4_mb = value;
      fieldSetFlags()[24] = true;
      return this;
    }

    public boolean hasUploadTime4Mb() {
      return fieldSetFlags()[24];
    }

    public EventDataExperienceTestRecord.Builder clearUploadTime4Mb() {
      upload_time_4_mb = null;
      fieldSetFlags()[24] = false;
      return this;
    }

    public Integer getDownloadDnsTime() {
      return download_dns_time;
    }

    public EventDataExperienceTestRecord.Builder setDownloadDnsTime(Integer value) {
      validate(fields()[25], value);
      this.download_dns_time = value;
      fieldSetFlags()[25] = true;
      return this;
    }

    public boolean hasDownloadDnsTime() {
      return fieldSetFlags()[25];
    }

    public EventDataExperienceTestRecord.Builder clearDownloadDnsTime() {
      download_dns_time = null;
      fieldSetFlags()[25] = false;
      return this;
    }

    public Integer getUploadDnsTime() {
      return upload_dns_time;
    }

    public EventDataExperienceTestRecord.Builder setUploadDnsTime(Integer value) {
      validate(fields()[26], value);
      this.upload_dns_time = value;
      fieldSetFlags()[26] = true;
      return this;
    }

    public boolean hasUploadDnsTime() {
      return fieldSetFlags()[26];
    }

    public EventDataExperienceTestRecord.Builder clearUploadDnsTime() {
      upload_dns_time = null;
      fieldSetFlags()[26] = false;
      return this;
    }

    public Integer getPingDnsTime() {
      return ping_dns_time;
    }

    /**
     * Same validate, assign and flag sequence as every setter above. The flag index must match
     * ping_dns_time's position in SCHEMA$, or build() would consult the wrong flag.
     */
    public EventDataExperienceTestRecord.Builder setPingDnsTime(Integer value) {
      validate(fields()[27], value);
      this.ping_dns_time = value;
      fieldSetFlags()[27] = true;
      return this;
    }

    public boolean hasPingDnsTime() {
      return fieldSetFlags()[27];
    }

    public EventDataExperienceTestRecord.Builder clearPingDnsTime() {
      ping_dns_time = null;
      fieldSetFlags()[27] = false;
      return this;
    }

    /**
     * Builds a new record field by field. A set flag copies the staged value; otherwise
     * defaultValue(fields()[i]) supplies the schema default, which is null for every field here.
     * Staged values are assigned by reference, so two builds from one builder share CharSequence
     * instances. Example: a builder with only setPingLatencyTime(12) yields ping_latency_time 12
     * and null in the other 27 fields.
     */
    @Override
    public EventDataExperienceTestRecord build() {
      try {
        // Starts from the no-argument constructor, so each field stays null until its line below
        // assigns it.
        EventDataExperienceTestRecord record = new EventDataExperienceTestRecord();
        // defaultValue returns Object, hence the cast back to the field type; a null default
        // passes any cast.
        record.download_url = fieldSetFlags()[0] ? this.download_url : (CharSequence) defaultValue(fields()[0]);
        record.upload_url = fieldSetFlags()[1] ? this.upload_url : (CharSequence) defaultValue(fields()[1]);
        record.ping_url = fieldSetFlags()[2] ? this.ping_url : (CharSequence) defaultValue(fields()[2]);
        record.download_error = fieldSetFlags()[3] ? this.download_error : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[3]);
        record.upload_error = fieldSetFlags()[4] ? this.upload_error : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[4]);
        record.ping_error = fieldSetFlags()[5] ? this.ping_error : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[5]);
        record.connection_setup_time = fieldSetFlags()[6] ? this.connection_setup_time : (Integer) defaultValue(fields()[6]);
        record.ping_latency_time = fieldSetFlags()[7] ? this.ping_latency_time : (Integer) defaultValue(fields()[7]);
        record.ping_jitter_time = fieldSetFlags()[8] ? this.ping_jitter_time : (Integer) defaultValue(fields()[8]);
        record.ping_packet_loss = fieldSetFlags()[9] ? this.ping_packet_loss : (Integer) defaultValue(fields()[9]);
        record.download_time_50_kb = fieldSetFlags()[10] ? this.download_time_50_kb : (Integer) defaultValue(fields()[10]);
        record.download_time_100_kb = fieldSetFlags()[11] ? this.download_time_100_kb : (Integer) defaultValue(fields()[11]);
        record.download_time_250_kb = fieldSetFlags()[12] ? this.download_time_250_kb : (Integer) defaultValue(fields()[12]);
        record.download_time_500_kb = fieldSetFlags()[13] ? this.download_time_500_kb : (Integer) defaultValue(fields()[13]);
        record.download_time_1_mb = fieldSetFlags()[14] ? this.download_time_1_mb : (Integer) defaultValue(fields()[14]);
        record.download_time_2_mb = fieldSetFlags()[15] ? this.download_time_2_mb : (Integer) defaultValue(fields()[15]);
        record.download_time_4_mb = fieldSetFlags()[16] ? this.download_time_4_mb : (Integer) defaultValue(fields()[16]);
        record.download_time_8_mb = fieldSetFlags()[17] ? this.download_time_8_mb : (Integer) defaultValue(fields()[17]);
        record.download_time_16_mb = fieldSetFlags()[18] ? this.download_time_16_mb : (Integer) defaultValue(fields()[18]);
        record.upload_time_50_kb = fieldSetFlags()[19] ? this.upload_time_50_kb : (Integer) defaultValue(fields()[19]);
        record.upload_time_250_kb = fieldSetFlags()[20] ? this.upload_time_250_kb : (Integer) defaultValue(fields()[20]);
        record.upload_time_500_kb = fieldSetFlags()[21] ? this.upload_time_500_kb : (Integer) defaultValue(fields()[21]);
        record.upload_time_1_mb = fieldSetFlags()[22] ? this.upload_time_1_mb : (Integer) defaultValue(fields()[22]);
        record.upload_time_2_mb = fieldSetFlags()[23] ? this.upload_time_2_mb : (Integer) defaultValue(fields()[23]);
        record.upload_time_4_mb = fieldSetFlags()[24] ? this.upload_time_4_mb : (Integer) defaultValue(fields()[24]);
        record.download_dns_time = fieldSetFlags()[25] ? this.download_dns_time : (Integer) defaultValue(fields()[25]);
        record.upload_dns_time = fieldSetFlags()[26] ? this.upload_dns_time : (Integer) defaultValue(fields()[26]);
        record.ping_dns_time = fieldSetFlags()[27] ? this.ping_dns_time : (Integer) defaultValue(fields()[27]);
        return record;
      } catch (Exception e) {
        // Any failure while reading defaults surfaces as an unchecked AvroRuntimeException
        // wrapping the cause, so build() declares no checked exception.
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * Datum writer for externalization. Unlike ENCODER it writes no marker or fingerprint, so the
   * bytes carry no hint of which schema wrote them.
   */
  private static final DatumWriter<EventDataExperienceTestRecord>
      WRITER$ = MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Java Externalizable hook: writes the record as a bare Avro binary datum through an encoder
   * wrapped around the ObjectOutput, visiting positions 0 to 27 through get().
   */
  @Override
  public void writeExternal(ObjectOutput out)
      throws IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Matching datum reader. It uses SCHEMA$ as both writer and reader schema, so it decodes
   * correctly only bytes written with this same field layout.
   */
  private static final DatumReader<EventDataExperienceTestRecord>
      READER$ = MODEL$.createDatumReader(SCHEMA$);

  /**
   * Fills this existing instance in place through put(), as the counterpart of writeExternal. Java
   * deserialization creates the instance first through the public no-argument constructor, which
   * Externalizable requires.
   */
  @Override public void readExternal(ObjectInput in)
      throws IOException {
    // Reads fields in schema order; a stream from writeExternal under a different layout would
    // place values at the wrong positions or fail mid-read.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
