package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

/**
 * Holds one session's 28 values, each of which may be null. Instances can be changed through
 * public fields, setters and put, and nothing here locks, so sharing one instance across threads
 * needs outside synchronization.
 */
@org.apache.avro.specific.AvroGenerated
public class EventVideoStreamSessionRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Java serialization of this class goes through writeExternal and readExternal, but
   * ObjectInputStream still compares this UID, so both sides need the same value.
   */
  private static final long serialVersionUID = -5740664225772287868L;
  /**
   * Field order in this schema fixes the indexes used by get, put, fields() and fieldSetFlags(),
   * and the order in which values appear in binary data. Moving, inserting or deleting a field
   * shifts every later index, and bytes written under the old order are then read into the wrong
   * fields.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideoStreamSessionRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"session_uid\",\"type\":[\"null\",\"string\"]},{\"name\":\"sequence_number\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"sequence_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"sequence_position\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionSequencePositionEnum\",\"symbols\":[\"START\",\"PROGRESS\",\"END\"]}],\"default\":null},{\"name\":\"media_type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionMediaTypeEnum\",\"symbols\":[\"AUDIO\",\"VIDEO\",\"AUDIO_VIDEO\"]}],\"default\":null},{\"name\":\"media_stream_type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionMediaStreamTypeEnum\",\"symbols\":[\"ON_DEMAND\",\"LIVE\"]}],\"default\":null},{\"name\":\"media_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_width\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_height\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_framerate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_bitrate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"audio_sampling_rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"audio_num_of_channels\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"audio_bitrate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"init_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"init_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"playback_buffer_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"playback_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"playback_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_buffer_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"pause_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"pause_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"close_reason\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionCloseReasonEnum\",\"symbols\":[\"QUIT\",\"END_OF_CONTENT\",\"NETWORK_ERROR\",\"OTHER\"]}],\"default\":null},{\"name\":\"playback_position\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"average_bitrate\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  /**
   * Returns the same object as getSchema(), and can be called without an instance.
   */
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * The encoder, decoder, writer and reader below all use this one SpecificData, so they map enum
   * and record names to the same classes.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Output is Avro single-object encoding: two marker bytes, an 8-byte fingerprint of SCHEMA$,
   * then the record body. An all-null record therefore takes 10 + 28 = 38 bytes.
   */
  private static final BinaryMessageEncoder<EventVideoStreamSessionRecord> ENCODER =
      new BinaryMessageEncoder<EventVideoStreamSessionRecord>(MODEL$, SCHEMA$);

  /**
   * Knows only SCHEMA$ when built. A buffer whose fingerprint matches no schema it holds makes
   * decode throw instead of returning a record.
   */
  private static final BinaryMessageDecoder<EventVideoStreamSessionRecord> DECODER =
      new BinaryMessageDecoder<EventVideoStreamSessionRecord>(MODEL$, SCHEMA$);

  public static BinaryMessageDecoder<EventVideoStreamSessionRecord> getDecoder() {
    // This is the single shared instance. A schema added to it with addSchema is accepted from
    // then on by every caller and by fromByteBuffer.
    return DECODER;
  }

  /** Creates a decoder that resolves older schemas through the given store. */
  public static BinaryMessageDecoder<EventVideoStreamSessionRecord> createDecoder(SchemaStore resolver) {
    // A reader field that is absent from the writer schema takes its default from SCHEMA$.
    // session_uid has no default, so data written with a schema lacking session_uid cannot be
    // resolved and decoding throws. The other 27 fields may be missing from older data and come
    // back null.
    return new BinaryMessageDecoder<EventVideoStreamSessionRecord>(MODEL$, SCHEMA$, resolver);
  }

  /** Serializes this EventVideoStreamSessionRecord to a ByteBuffer. */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Each call returns a new buffer. A record with only session_uid set to a 3-character ASCII
    // value takes 38 + 4 = 42 bytes: branch 0x02, length 0x06 and the 3 characters replace one
    // 0x00.
    return ENCODER.encode(this);
  }

  /** Deserializes a EventVideoStreamSessionRecord from a ByteBuffer. */
  public static EventVideoStreamSessionRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Expects the header written by toByteBuffer. Bytes holding only a raw record body, as a plain
    // DatumWriter produces, fail the header check and throw. Each call returns a new instance.
    return DECODER.decode(b);
  }

  /**
   * The cast is unchecked because createDatumWriter returns an untyped writer. It holds only while
   * SCHEMA$ describes this class.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventVideoStreamSessionRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventVideoStreamSessionRecord>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * SpecificRecordBase is Externalizable, so ObjectOutputStream calls this instead of serializing
   * the fields itself.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes plain Avro binary with no header or fingerprint, so the reading side must use this
    // exact schema. Changing SCHEMA$ makes streams written before the change unreadable by
    // readExternal. An all-null record writes 28 bytes: one 0x00 branch index per field.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Follows the same pattern as WRITER$, with the reader bound to SCHEMA$ on both sides.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventVideoStreamSessionRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventVideoStreamSessionRecord>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // READER$ uses SCHEMA$ as both writer and reader schema, so no resolution takes place. The
    // read overwrites this instance's fields in place. Java deserialization calls this on an
    // instance made with the public no-argument constructor, so that constructor must stay public
    // and take no arguments.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  /**
   * session_uid may be any CharSequence. Values read back through the decoders are normally
   * org.apache.avro.util.Utf8, not String, so equals against a String literal is false; compare
   * through toString().
   */
  @Deprecated public java.lang.CharSequence session_uid;
  /**
   * Integers travel as zigzag varints after branch byte 0x02. For example, 5 becomes 0x02 0x0A, -1
   * becomes 0x02 0x01, and 64 needs two value bytes, 0x02 0x80 0x01. Any int fits in 2 to 6 bytes
   * in total.
   */
  @Deprecated public java.lang.Integer sequence_number;
  @Deprecated public java.lang.Integer sequence_duration;
  /**
   * Stored by symbol position: START 0, PROGRESS 1, END 2. END is written 0x02 0x04, the branch
   * index followed by the zigzag of 2. Null is the single byte 0x00.
   */
  @Deprecated public com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum sequence_position;
  /**
   * AUDIO, VIDEO and AUDIO_VIDEO are positions 0 to 2, so AUDIO_VIDEO is written 0x02 0x04 and
   * AUDIO is written 0x02 0x00.
   */
  @Deprecated public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum media_type;
  /**
   * ON_DEMAND is position 0 and LIVE is position 1, so LIVE is written 0x02 0x02.
   */
  @Deprecated public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum media_stream_type;
  @Deprecated public java.lang.Integer media_duration;
  /**
   * A value of 1920 is written 0x02 0x80 0x1E, because zigzag 3840 splits into the 7-bit groups 0
   * and 30.
   */
  @Deprecated public java.lang.Integer video_width;
  /**
   * A value of 1080 is written 0x02 0xF0 0x10, because zigzag 2160 is 112 + 16 × 128.
   */
  @Deprecated public java.lang.Integer video_height;
  @Deprecated public java.lang.Integer video_framerate;
  @Deprecated public java.lang.Integer video_bitrate;
  /**
   * A value of 44100 is written 0x02 0x88 0xB1 0x05, because zigzag 88200 is 8 + 49 × 128 + 5 ×
   * 16384.
   */
  @Deprecated public java.lang.Integer audio_sampling_rate;
  @Deprecated public java.lang.Integer audio_num_of_channels;
  @Deprecated public java.lang.Integer audio_bitrate;
  @Deprecated public java.lang.Integer init_buffer_time;
  @Deprecated public java.lang.Integer init_buffer_size;
  @Deprecated public java.lang.Integer playback_buffer_count;
  @Deprecated public java.lang.Integer playback_buffer_time;
  @Deprecated public java.lang.Integer playback_buffer_size;
  @Deprecated public java.lang.Integer seek_buffer_count;
  @Deprecated public java.lang.Integer seek_buffer_time;
  @Deprecated public java.lang.Integer seek_buffer_size;
  @Deprecated public java.lang.Integer pause_count;
  @Deprecated public java.lang.Integer pause_time;
  @Deprecated public java.lang.Integer seek_count;
  /**
   * QUIT, END_OF_CONTENT, NETWORK_ERROR and OTHER are positions 0 to 3. OTHER is written 0x02 0x06
   * and NETWORK_ERROR 0x02 0x04.
   */
  @Deprecated public com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum close_reason;
  @Deprecated public java.lang.Integer playback_position;
  @Deprecated public java.lang.Integer average_bitrate;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventVideoStreamSessionRecord() {}

  /**
   * All-args constructor.
   * @param session_uid The new value for session_uid
   * @param sequence_number The new value for sequence_number
   * @param sequence_duration The new value for sequence_duration
   * @param sequence_position The new value for sequence_position
   * @param media_type The new value for media_type
   * @param media_stream_type The new value for media_stream_type
   * @param media_duration The new value for media_duration
   * @param video_width The new value for video_width
   * @param video_height The new value for video_height
   * @param video_framerate The new value for video_framerate
   * @param video_bitrate The new value for video_bitrate
   * @param audio_sampling_rate The new value for audio_sampling_rate
   * @param audio_num_of_channels The new value for audio_num_of_channels
   * @param audio_bitrate The new value for audio_bitrate
   * @param init_buffer_time The new value for init_buffer_time
   * @param init_buffer_size The new value for init_buffer_size
   * @param playback_buffer_count The new value for playback_buffer_count
   * @param playback_buffer_time The new value for playback_buffer_time
   * @param playback_buffer_size The new value for playback_buffer_size
   * @param seek_buffer_count The new value for seek_buffer_count
   * @param seek_buffer_time The new value for seek_buffer_time
   * @param seek_buffer_size The new value for seek_buffer_size
   * @param pause_count The new value for pause_count
   * @param pause_time The new value for pause_time
   * @param seek_count The new value for seek_count
   * @param close_reason The new value for close_reason
   * @param playback_position The new value for playback_position
   * @param average_bitrate The new value for average_bitrate
   */
  public EventVideoStreamSessionRecord(java.lang.CharSequence session_uid, java.lang.Integer sequence_number, java.lang.Integer sequence_duration, com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum sequence_position, com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum media_type, com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum media_stream_type, java.lang.Integer media_duration, java.lang.Integer video_width, java.lang.Integer video_height, java.lang.Integer video_framerate, java.lang.Integer video_bitrate, java.lang.Integer audio_sampling_rate, java.lang.Integer audio_num_of_channels, java.lang.Integer audio_bitrate, java.lang.Integer init_buffer_time, java.lang.Integer init_buffer_size, java.lang.Integer playback_buffer_count, java.lang.Integer playback_buffer_time, java.lang.Integer playback_buffer_size, java.lang.Integer seek_buffer_count, java.lang.Integer seek_buffer_time, java.lang.Integer seek_buffer_size, java.lang.Integer pause_count, java.lang.Integer pause_time, java.lang.Integer seek_count, com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum close_reason, java.lang.Integer playback_position, java.lang.Integer average_bitrate) {
    // Stores each argument as given, with no validate call and no copy, so a mutable Utf8 passed
    // here is shared with the caller. Unlike build(), this constructor accepts a null session_uid.
    this.session_uid = session_uid;
    this.sequence_number = sequence_number;
    this.sequence_duration = sequence_duration;
    this.sequence_position = sequence_position;
    this.media_type = media_type;
    this.media_stream_type = media_stream_type;
    this.media_duration = media_duration;
    this.video_width = video_width;
    this.video_height = video_height;
    this.video_framerate = video_framerate;
    this.video_bitrate = video_bitrate;
    this.audio_sampling_rate = audio_sampling_rate;
    this.audio_num_of_channels = audio_num_of_channels;
    this.audio_bitrate = audio_bitrate;
    this.init_buffer_time = init_buffer_time;
    this.init_buffer_size = init_buffer_size;
    this.playback_buffer_count = playback_buffer_count;
    this.playback_buffer_time = playback_buffer_time;
    this.playback_buffer_size = playback_buffer_size;
    this.seek_buffer_count = seek_buffer_count;
    this.seek_buffer_time = seek_buffer_time;
    this.seek_buffer_size = seek_buffer_size;
    this.pause_count = pause_count;
    this.pause_time = pause_time;
    this.seek_count = seek_count;
    this.close_reason = close_reason;
    this.playback_position = playback_position;
    this.average_bitrate = average_bitrate;
  }

  /**
   * Every instance returns the one static SCHEMA$.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // Case numbers follow SCHEMA$ field order and must move with it. An index below 0 or above 27
    // throws AvroRuntimeException.
    switch (field$) {
    case 0: return session_uid;
    case 1: return sequence_number;
    case 2: return sequence_duration;
    case 3: return sequence_position;
    case 4: return media_type;
    case 5: return media_stream_type;
    case 6: return media_duration;
    case 7: return video_width;
    case 8: return video_height;
    case 9: return video_framerate;
    case 10: return video_bitrate;
    case 11: return audio_sampling_rate;
    case 12: return audio_num_of_channels;
    case 13: return audio_bitrate;
    case 14: return init_buffer_time;
    case 15: return init_buffer_size;
    case 16: return playback_buffer_count;
    case 17: return playback_buffer_time;
    case 18: return playback_buffer_size;
    case 19: return seek_buffer_count;
    case 20: return seek_buffer_time;
    case 21: return seek_buffer_size;
    case 22: return pause_count;
    case 23: return pause_time;
    case 24: return seek_count;
    case 25: return close_reason;
    case 26: return playback_position;
    case 27: return average_bitrate;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Casts without checking, so a value of the wrong class throws ClassCastException. An index
    // outside 0 to 27 throws AvroRuntimeException. Null is accepted for every index.
    switch (field$) {
    // Accepts any CharSequence, String or Utf8 alike, and keeps the reference without copying.
    case 0: session_uid = (java.lang.CharSequence)value$; break;
    case 1: sequence_number = (java.lang.Integer)value$; break;
    case 2: sequence_duration = (java.lang.Integer)value$; break;
    // The value must already be this field's enum class. A generic enum symbol, or a String
    // holding the symbol name, throws ClassCastException.
    case 3: sequence_position = (com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum)value$; break;
    case 4: media_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum)value$; break;
    case 5: media_stream_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum)value$; break;
    case 6: media_duration = (java.lang.Integer)value$; break;
    case 7: video_width = (java.lang.Integer)value$; break;
    case 8: video_height = (java.lang.Integer)value$; break;
    case 9: video_framerate = (java.lang.Integer)value$; break;
    case 10: video_bitrate = (java.lang.Integer)value$; break;
    case 11: audio_sampling_rate = (java.lang.Integer)value$; break;
    case 12: audio_num_of_channels = (java.lang.Integer)value$; break;
    case 13: audio_bitrate = (java.lang.Integer)value$; break;
    case 14: init_buffer_time = (java.lang.Integer)value$; break;
    case 15: init_buffer_size = (java.lang.Integer)value$; break;
    case 16: playback_buffer_count = (java.lang.Integer)value$; break;
    case 17: playback_buffer_time = (java.lang.Integer)value$; break;
    case 18: playback_buffer_size = (java.lang.Integer)value$; break;
    case 19: seek_buffer_count = (java.lang.Integer)value$; break;
    case 20: seek_buffer_time = (java.lang.Integer)value$; break;
    case 21: seek_buffer_size = (java.lang.Integer)value$; break;
    case 22: pause_count = (java.lang.Integer)value$; break;
    case 23: pause_time = (java.lang.Integer)value$; break;
    case 24: seek_count = (java.lang.Integer)value$; break;
    case 25: close_reason = (com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum)value$; break;
    case 26: playback_position = (java.lang.Integer)value$; break;
    case 27: average_bitrate = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'session_uid' field.
   * @return The value of the 'session_uid' field.
   */
  public java.lang.CharSequence getSessionUid() {
    // Returns the stored reference, which may be null and, after decoding, is normally a Utf8.
    return session_uid;
  }

  /**
   * Sets the value of the 'session_uid' field.
   * @param value the value to set.
   */
  public void setSessionUid(java.lang.CharSequence value) {
    // No validation and no copy. Null is allowed and encodes as branch 0.
    this.session_uid = value;
  }

  /**
   * Gets the value of the 'sequence_number' field.
   * @return The value of the 'sequence_number' field.
   */
  public java.lang.Integer getSequenceNumber() {
    // May return null, and assigning the result to an int unboxes it and throws
    // NullPointerException.
    return sequence_number;
  }

  /**
   * Sets the value of the 'sequence_number' field.
   * @param value the value to set.
   */
  public void setSequenceNumber(java.lang.Integer value) {
    this.sequence_number = value;
  }

  /**
   * Gets the value of the 'sequence_duration' field.
   * @return The value of the 'sequence_duration' field.
   */
  public java.lang.Integer getSequenceDuration() {
    return sequence_duration;
  }

  /**
   * Sets the value of the 'sequence_duration' field.
   * @param value the value to set.
   */
  public void setSequenceDuration(java.lang.Integer value) {
    this.sequence_duration = value;
  }

  /**
   * Gets the value of the 'sequence_position' field.
   * @return The value of the 'sequence_position' field.
   */
  public com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum getSequencePosition() {
    // May return null, and a switch on a null result throws NullPointerException.
    return sequence_position;
  }

  /**
   * Sets the value of the 'sequence_position' field.
   * @param value the value to set.
   */
  public void setSequencePosition(com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum value) {
    this.sequence_position = value;
  }

  /**
   * Gets the value of the 'media_type' field.
   * @return The value of the 'media_type' field.
   */
  public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum getMediaType() {
    return media_type;
  }

  /**
   * Sets the value of the 'media_type' field.
   * @param value the value to set.
   */
  public void setMediaType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum value) {
    this.media_type = value;
  }

  /**
   * Gets the value of the 'media_stream_type' field.
   * @return The value of the 'media_stream_type' field.
   */
  public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum getMediaStreamType() {
    return media_stream_type;
  }

  /**
   * Sets the value of the 'media_stream_type' field.
   * @param value the value to set.
   */
  public void setMediaStreamType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum value) {
    this.media_stream_type = value;
  }

  /**
   * Gets the value of the 'media_duration' field.
   * @return The value of the 'media_duration' field.
   */
  public java.lang.Integer getMediaDuration() {
    return media_duration;
  }

  /**
   * Sets the value of the 'media_duration' field.
   * @param value the value to set.
   */
  public void setMediaDuration(java.lang.Integer value) {
    this.media_duration = value;
  }

  /**
   * Gets the value of the 'video_width' field.
   * @return The value of the 'video_width' field.
   */
  public java.lang.Integer getVideoWidth() {
    return video_width;
  }

  /**
   * Sets the value of the 'video_width' field.
   * @param value the value to set.
   */
  public void setVideoWidth(java.lang.Integer value) {
    this.video_width = value;
  }

  /**
   * Gets the value of the 'video_height' field.
   * @return The value of the 'video_height' field.
   */
  public java.lang.Integer getVideoHeight() {
    return video_height;
  }

  /**
   * Sets the value of the 'video_height' field.
   * @param value the value to set.
   */
  public void setVideoHeight(java.lang.Integer value) {
    this.video_height = value;
  }

  /**
   * Gets the value of the 'video_framerate' field.
   * @return The value of the 'video_framerate' field.
   */
  public java.lang.Integer getVideoFramerate() {
    return video_framerate;
  }

  /**
   * Sets the value of the 'video_framerate' field.
   * @param value the value to set.
   */
  public void setVideoFramerate(java.lang.Integer value) {
    this.video_framerate = value;
  }

  /**
   * Gets the value of the 'video_bitrate' field.
   * @return The value of the 'video_bitrate' field.
   */
  public java.lang.Integer getVideoBitrate() {
    return video_bitrate;
  }

  /**
   * Sets the value of the 'video_bitrate' field.
   * @param value the value to set.
   */
  public void setVideoBitrate(java.lang.Integer value) {
    this.video_bitrate = value;
  }

  /**
   * Gets the value of the 'audio_sampling_rate' field.
   * @return The value of the 'audio_sampling_rate' field.
   */
  public java.lang.Integer getAudioSamplingRate() {
    return audio_sampling_rate;
  }

  /**
   * Sets the value of the 'audio_sampling_rate' field.
   * @param value the value to set.
   */
  public void setAudioSamplingRate(java.lang.Integer value) {
    this.audio_sampling_rate = value;
  }

  /**
   * Gets the value of the 'audio_num_of_channels' field.
   * @return The value of the 'audio_num_of_channels' field.
   */
  public java.lang.Integer getAudioNumOfChannels() {
    return audio_num_of_channels;
  }

  /**
   * Sets the value of the 'audio_num_of_channels' field.
   * @param value the value to set.
   */
  public void setAudioNumOfChannels(java.lang.Integer value) {
    this.audio_num_of_channels = value;
  }

  /**
   * Gets the value of the 'audio_bitrate' field.
   * @return The value of the 'audio_bitrate' field.
   */
  public java.lang.Integer getAudioBitrate() {
    return audio_bitrate;
  }

  /**
   * Sets the value of the 'audio_bitrate' field.
   * @param value the value to set.
   */
  public void setAudioBitrate(java.lang.Integer value) {
    this.audio_bitrate = value;
  }

  /**
   * Gets the value of the 'init_buffer_time' field.
   * @return The value of the 'init_buffer_time' field.
   */
  public java.lang.Integer getInitBufferTime() {
    return init_buffer_time;
  }

  /**
   * Sets the value of the 'init_buffer_time' field.
   * @param value the value to set.
   */
  public void setInitBufferTime(java.lang.Integer value) {
    this.init_buffer_time = value;
  }

  /**
   * Gets the value of the 'init_buffer_size' field.
   * @return The value of the 'init_buffer_size' field.
   */
  public java.lang.Integer getInitBufferSize() {
    return init_buffer_size;
  }

  /**
   * Sets the value of the 'init_buffer_size' field.
   * @param value the value to set.
   */
  public void setInitBufferSize(java.lang.Integer value) {
    this.init_buffer_size = value;
  }

  /**
   * Gets the value of the 'playback_buffer_count' field.
   * @return The value of the 'playback_buffer_count' field.
   */
  public java.lang.Integer getPlaybackBufferCount() {
    return playback_buffer_count;
  }

  /**
   * Sets the value of the 'playback_buffer_count' field.
   * @param value the value to set.
   */
  public void setPlaybackBufferCount(java.lang.Integer value) {
    this.playback_buffer_count = value;
  }

  /**
   * Gets the value of the 'playback_buffer_time' field.
   * @return The value of the 'playback_buffer_time' field.
   */
  public java.lang.Integer getPlaybackBufferTime() {
    return playback_buffer_time;
  }

  /**
   * Sets the value of the 'playback_buffer_time' field.
   * @param value the value to set.
   */
  public void setPlaybackBufferTime(java.lang.Integer value) {
    this.playback_buffer_time = value;
  }

  /**
   * Gets the value of the 'playback_buffer_size' field.
   * @return The value of the 'playback_buffer_size' field.
   */
  public java.lang.Integer getPlaybackBufferSize() {
    return playback_buffer_size;
  }

  /**
   * Sets the value of the 'playback_buffer_size' field.
   * @param value the value to set.
   */
  public void setPlaybackBufferSize(java.lang.Integer value) {
    this.playback_buffer_size = value;
  }

  /**
   * Gets the value of the 'seek_buffer_count' field.
   * @return The value of the 'seek_buffer_count' field.
   */
  public java.lang.Integer getSeekBufferCount() {
    return seek_buffer_count;
  }

  /**
   * Sets the value of the 'seek_buffer_count' field.
   * @param value the value to set.
   */
  public void setSeekBufferCount(java.lang.Integer value) {
    this.seek_buffer_count = value;
  }

  /**
   * Gets the value of the 'seek_buffer_time' field.
   * @return The value of the 'seek_buffer_time' field.
   */
  public java.lang.Integer getSeekBufferTime() {
    return seek_buffer_time;
  }

  /**
   * Sets the value of the 'seek_buffer_time' field.
   * @param value the value to set.
   */
  public void setSeekBufferTime(java.lang.Integer value) {
    this.seek_buffer_time = value;
  }

  /**
   * Gets the value of the 'seek_buffer_size' field.
   * @return The value of the 'seek_buffer_size' field.
   */
  public java.lang.Integer getSeekBufferSize() {
    return seek_buffer_size;
  }

  /**
   * Sets the value of the 'seek_buffer_size' field.
   * @param value the value to set.
   */
  public void setSeekBufferSize(java.lang.Integer value) {
    this.seek_buffer_size = value;
  }

  /**
   * Gets the value of the 'pause_count' field.
   * @return The value of the 'pause_count' field.
   */
  public java.lang.Integer getPauseCount() {
    return pause_count;
  }

  /**
   * Sets the value of the 'pause_count' field.
   * @param value the value to set.
   */
  public void setPauseCount(java.lang.Integer value) {
    this.pause_count = value;
  }

  /**
   * Gets the value of the 'pause_time' field.
   * @return The value of the 'pause_time' field.
   */
  public java.lang.Integer getPauseTime() {
    return pause_time;
  }

  /**
   * Sets the value of the 'pause_time' field.
   * @param value the value to set.
   */
  public void setPauseTime(java.lang.Integer value) {
    this.pause_time = value;
  }

  /**
   * Gets the value of the 'seek_count' field.
   * @return The value of the 'seek_count' field.
   */
  public java.lang.Integer getSeekCount() {
    return seek_count;
  }

  /**
   * Sets the value of the 'seek_count' field.
   * @param value the value to set.
   */
  public void setSeekCount(java.lang.Integer value) {
    this.seek_count = value;
  }

  /**
   * Gets the value of the 'close_reason' field.
   * @return The value of the 'close_reason' field.
   */
  public com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum getCloseReason() {
    return close_reason;
  }

  /**
   * Sets the value of the 'close_reason' field.
   * @param value the value to set.
   */
  public void setCloseReason(com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum value) {
    this.close_reason = value;
  }

  /**
   * Gets the value of the 'playback_position' field.
   * @return The value of the 'playback_position' field.
   */
  public java.lang.Integer getPlaybackPosition() {
    return playback_position;
  }

  /**
   * Sets the value of the 'playback_position' field.
   * @param value the value to set.
   */
  public void setPlaybackPosition(java.lang.Integer value) {
    this.playback_position = value;
  }

  /**
   * Gets the value of the 'average_bitrate' field.
   * @return The value of the 'average_bitrate' field.
   */
  public java.lang.Integer getAverageBitrate() {
    return average_bitrate;
  }

  /**
   * Sets the value of the 'average_bitrate' field.
   * @param value the value to set.
   */
  public void setAverageBitrate(java.lang.Integer value) {
    this.average_bitrate = value;
  }

  /**
   * Creates a new EventVideoStreamSessionRecord RecordBuilder.
   * @return A new EventVideoStreamSessionRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder newBuilder() {
    // Starts with no flags set. build() succeeds only once setSessionUid has been called; the
    // other fields default to null.
    return new com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder();
  }

  /**
   * Creates a new EventVideoStreamSessionRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventVideoStreamSessionRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder other) {
    // The copy is independent of other, so later changes to either builder do not show in the
    // other.
    return new com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder(other);
  }

  /**
   * Creates a new EventVideoStreamSessionRecord RecordBuilder by copying an existing EventVideoStreamSessionRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventVideoStreamSessionRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord other) {
    // Values are deep-copied, so a mutable Utf8 held by other is not shared with the new builder.
    return new com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventVideoStreamSessionRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventVideoStreamSessionRecord>
    implements org.apache.avro.data.RecordBuilder<EventVideoStreamSessionRecord> {

    /**
     * Null is a legal set value, so these fields alone cannot tell set from unset. The flag array
     * in the base class records that, indexed by SCHEMA$ position.
     */
    private java.lang.CharSequence session_uid;
    private java.lang.Integer sequence_number;
    private java.lang.Integer sequence_duration;
    private com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum sequence_position;
    private com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum media_type;
    private com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum media_stream_type;
    private java.lang.Integer media_duration;
    private java.lang.Integer video_width;
    private java.lang.Integer video_height;
    private java.lang.Integer video_framerate;
    private java.lang.Integer video_bitrate;
    private java.lang.Integer audio_sampling_rate;
    private java.lang.Integer audio_num_of_channels;
    private java.lang.Integer audio_bitrate;
    private java.lang.Integer init_buffer_time;
    private java.lang.Integer init_buffer_size;
    private java.lang.Integer playback_buffer_count;
    private java.lang.Integer playback_buffer_time;
    private java.lang.Integer playback_buffer_size;
    private java.lang.Integer seek_buffer_count;
    private java.lang.Integer seek_buffer_time;
    private java.lang.Integer seek_buffer_size;
    private java.lang.Integer pause_count;
    private java.lang.Integer pause_time;
    private java.lang.Integer seek_count;
    private com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum close_reason;
    private java.lang.Integer playback_position;
    private java.lang.Integer average_bitrate;

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to SCHEMA$, giving 28 field slots and 28 flags, all false.
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder other) {
      // super(other) copies the schema and the set flags. The branches below then set every flag
      // true, because isValidValue accepts null for these all-nullable unions. A field left unset
      // in other therefore becomes set to null here, so build() on the copy no longer falls back
      // to defaults and no longer fails on a missing session_uid.
      super(other);
      // isValidValue is also true for null, because every union here includes null, so this branch
      // runs for every field.
      if (isValidValue(fields()[0], other.session_uid)) {
        // deepCopy gives the builder its own CharSequence, so later changes to a Utf8 held by
        // other do not reach it.
        this.session_uid = data().deepCopy(fields()[0].schema(), other.session_uid);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.sequence_number)) {
        // For an Integer, deepCopy returns the same immutable value; the copy only matters for
        // session_uid.
        this.sequence_number = data().deepCopy(fields()[1].schema(), other.sequence_number);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.sequence_duration)) {
        this.sequence_duration = data().deepCopy(fields()[2].schema(), other.sequence_duration);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.sequence_position)) {
        // deepCopy returns enum constants as they are.
        this.sequence_position = data().deepCopy(fields()[3].schema(), other.sequence_position);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.media_type)) {
        this.media_type = data().deepCopy(fields()[4].schema(), other.media_type);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.media_stream_type)) {
        this.media_stream_type = data().deepCopy(fields()[5].schema(), other.media_stream_type);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.media_duration)) {
        this.media_duration = data().deepCopy(fields()[6].schema(), other.media_duration);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.video_width)) {
        this.video_width = data().deepCopy(fields()[7].schema(), other.video_width);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.video_height)) {
        this.video_height = data().deepCopy(fields()[8].schema(), other.video_height);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.video_framerate)) {
        this.video_framerate = data().deepCopy(fields()[9].schema(), other.video_framerate);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.video_bitrate)) {
        this.video_bitrate = data().deepCopy(fields()[10].schema(), other.video_bitrate);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.audio_sampling_rate)) {
        this.audio_sampling_rate = data().deepCopy(fields()[11].schema(), other.audio_sampling_rate);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.audio_num_of_channels)) {
        this.audio_num_of_channels = data().deepCopy(fields()[12].schema(), other.audio_num_of_channels);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.audio_bitrate)) {
        this.audio_bitrate = data().deepCopy(fields()[13].schema(), other.audio_bitrate);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.init_buffer_time)) {
        this.init_buffer_time = data().deepCopy(fields()[14].schema(), other.init_buffer_time);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.init_buffer_size)) {
        this.init_buffer_size = data().deepCopy(fields()[15].schema(), other.init_buffer_size);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.playback_buffer_count)) {
        this.playback_buffer_count = data().deepCopy(fields()[16].schema(), other.playback_buffer_count);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.playback_buffer_time)) {
        this.playback_buffer_time = data().deepCopy(fields()[17].schema(), other.playback_buffer_time);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.playback_buffer_size)) {
        this.playback_buffer_size = data().deepCopy(fields()[18].schema(), other.playback_buffer_size);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.seek_buffer_count)) {
        this.seek_buffer_count = data().deepCopy(fields()[19].schema(), other.seek_buffer_count);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.seek_buffer_time)) {
        this.seek_buffer_time = data().deepCopy(fields()[20].schema(), other.seek_buffer_time);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.seek_buffer_size)) {
        this.seek_buffer_size = data().deepCopy(fields()[21].schema(), other.seek_buffer_size);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.pause_count)) {
        this.pause_count = data().deepCopy(fields()[22].schema(), other.pause_count);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.pause_time)) {
        this.pause_time = data().deepCopy(fields()[23].schema(), other.pause_time);
        fieldSetFlags()[23] = true;
      }
      if (isValidValue(fields()[24], other.seek_count)) {
        this.seek_count = data().deepCopy(fields()[24].schema(), other.seek_count);
        fieldSetFlags()[24] = true;
      }
      if (isValidValue(fields()[25], other.close_reason)) {
        this.close_reason = data().deepCopy(fields()[25].schema(), other.close_reason);
        fieldSetFlags()[25] = true;
      }
      if (isValidValue(fields()[26], other.playback_position)) {
        this.playback_position = data().deepCopy(fields()[26].schema(), other.playback_position);
        fieldSetFlags()[26] = true;
      }
      if (isValidValue(fields()[27], other.average_bitrate)) {
        this.average_bitrate = data().deepCopy(fields()[27].schema(), other.average_bitrate);
        fieldSetFlags()[27] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventVideoStreamSessionRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord other) {
            // Starts with every flag false. Each branch below still runs for all 28 fields because
            // every union allows null, so the copy ends up fully set. build() then returns the
            // record's values, nulls included, without needing setSessionUid.
            super(SCHEMA$);
      if (isValidValue(fields()[0], other.session_uid)) {
        // Follows the same copy rule as the builder copy, so the source record keeps its own
        // CharSequence.
        this.session_uid = data().deepCopy(fields()[0].schema(), other.session_uid);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.sequence_number)) {
        this.sequence_number = data().deepCopy(fields()[1].schema(), other.sequence_number);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.sequence_duration)) {
        this.sequence_duration = data().deepCopy(fields()[2].schema(), other.sequence_duration);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.sequence_position)) {
        this.sequence_position = data().deepCopy(fields()[3].schema(), other.sequence_position);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.media_type)) {
        this.media_type = data().deepCopy(fields()[4].schema(), other.media_type);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.media_stream_type)) {
        this.media_stream_type = data().deepCopy(fields()[5].schema(), other.media_stream_type);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.media_duration)) {
        this.media_duration = data().deepCopy(fields()[6].schema(), other.media_duration);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.video_width)) {
        this.video_width = data().deepCopy(fields()[7].schema(), other.video_width);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.video_height)) {
        this.video_height = data().deepCopy(fields()[8].schema(), other.video_height);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.video_framerate)) {
        this.video_framerate = data().deepCopy(fields()[9].schema(), other.video_framerate);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.video_bitrate)) {
        this.video_bitrate = data().deepCopy(fields()[10].schema(), other.video_bitrate);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.audio_sampling_rate)) {
        this.audio_sampling_rate = data().deepCopy(fields()[11].schema(), other.audio_sampling_rate);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.audio_num_of_channels)) {
        this.audio_num_of_channels = data().deepCopy(fields()[12].schema(), other.audio_num_of_channels);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.audio_bitrate)) {
        this.audio_bitrate = data().deepCopy(fields()[13].schema(), other.audio_bitrate);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.init_buffer_time)) {
        this.init_buffer_time = data().deepCopy(fields()[14].schema(), other.init_buffer_time);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.init_buffer_size)) {
        this.init_buffer_size = data().deepCopy(fields()[15].schema(), other.init_buffer_size);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.playback_buffer_count)) {
        this.playback_buffer_count = data().deepCopy(fields()[16].schema(), other.playback_buffer_count);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.playback_buffer_time)) {
        this.playback_buffer_time = data().deepCopy(fields()[17].schema(), other.playback_buffer_time);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.playback_buffer_size)) {
        this.playback_buffer_size = data().deepCopy(fields()[18].schema(), other.playback_buffer_size);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.seek_buffer_count)) {
        this.seek_buffer_count = data().deepCopy(fields()[19].schema(), other.seek_buffer_count);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.seek_buffer_time)) {
        this.seek_buffer_time = data().deepCopy(fields()[20].schema(), other.seek_buffer_time);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.seek_buffer_size)) {
        this.seek_buffer_size = data().deepCopy(fields()[21].schema(), other.seek_buffer_size);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.pause_count)) {
        this.pause_count = data().deepCopy(fields()[22].schema(), other.pause_count);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.pause_time)) {
        this.pause_time = data().deepCopy(fields()[23].schema(), other.pause_time);
        fieldSetFlags()[23] = true;
      }
      if (isValidValue(fields()[24], other.seek_count)) {
        this.seek_count = data().deepCopy(fields()[24].schema(), other.seek_count);
        fieldSetFlags()[24] = true;
      }
      if (isValidValue(fields()[25], other.close_reason)) {
        this.close_reason = data().deepCopy(fields()[25].schema(), other.close_reason);
        fieldSetFlags()[25] = true;
      }
      if (isValidValue(fields()[26], other.playback_position)) {
        this.playback_position = data().deepCopy(fields()[26].schema(), other.playback_position);
        fieldSetFlags()[26] = true;
      }
      if (isValidValue(fields()[27], other.average_bitrate)) {
        this.average_bitrate = data().deepCopy(fields()[27].schema(), other.average_bitrate);
        fieldSetFlags()[27] = true;
      }
    }

    /**
      * Gets the value of the 'session_uid' field.
      * @return The value.
      */
    public java.lang.CharSequence getSessionUid() {
      // Returns null both when the field is unset and when it was set to null; hasSessionUid tells
      // the two apart.
      return session_uid;
    }

    /**
      * Sets the value of the 'session_uid' field.
      * @param value The value of 'session_uid'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSessionUid(java.lang.CharSequence value) {
      // validate rejects null only for fields whose schema disallows it. Every field here allows
      // null, so null passes and still counts as set.
      validate(fields()[0], value);
      this.session_uid = value;
      // From here on, build() takes this value instead of the schema default, which for
      // session_uid is what lets build() succeed.
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'session_uid' field has been set.
      * @return True if the 'session_uid' field has been set, false otherwise.
      */
    public boolean hasSessionUid() {
      // True after any set, even to null, and after copying a record or builder. False on a new
      // builder and after clearSessionUid.
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'session_uid' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSessionUid() {
      // Resets the field to unset, so a later build() throws again until setSessionUid is called.
      session_uid = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'sequence_number' field.
      * @return The value.
      */
    public java.lang.Integer getSequenceNumber() {
      return sequence_number;
    }

    /**
      * Sets the value of the 'sequence_number' field.
      * @param value The value of 'sequence_number'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSequenceNumber(java.lang.Integer value) {
      // Follows the same rule as setSessionUid: validate accepts null, so setSequenceNumber(null)
      // marks the field set with a null value.
      validate(fields()[1], value);
      this.sequence_number = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'sequence_number' field has been set.
      * @return True if the 'sequence_number' field has been set, false otherwise.
      */
    public boolean hasSequenceNumber() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'sequence_number' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSequenceNumber() {
      // After this, build() gives null for sequence_number through its "default":null, the same
      // result as setting null.
      sequence_number = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'sequence_duration' field.
      * @return The value.
      */
    public java.lang.Integer getSequenceDuration() {
      return sequence_duration;
    }

    /**
      * Sets the value of the 'sequence_duration' field.
      * @param value The value of 'sequence_duration'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSequenceDuration(java.lang.Integer value) {
      validate(fields()[2], value);
      this.sequence_duration = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'sequence_duration' field has been set.
      * @return True if the 'sequence_duration' field has been set, false otherwise.
      */
    public boolean hasSequenceDuration() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'sequence_duration' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSequenceDuration() {
      sequence_duration = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'sequence_position' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum getSequencePosition() {
      return sequence_position;
    }

    /**
      * Sets the value of the 'sequence_position' field.
      * @param value The value of 'sequence_position'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSequencePosition(com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum value) {
      // Any of the three symbols, or null, passes validate; the enum type itself keeps out other
      // values.
      validate(fields()[3], value);
      this.sequence_position = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'sequence_position' field has been set.
      * @return True if the 'sequence_position' field has been set, false otherwise.
      */
    public boolean hasSequencePosition() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'sequence_position' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSequencePosition() {
      sequence_position = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'media_type' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum getMediaType() {
      return media_type;
    }

    /**
      * Sets the value of the 'media_type' field.
      * @param value The value of 'media_type'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setMediaType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum value) {
      validate(fields()[4], value);
      this.media_type = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'media_type' field has been set.
      * @return True if the 'media_type' field has been set, false otherwise.
      */
    public boolean hasMediaType() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'media_type' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearMediaType() {
      media_type = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'media_stream_type' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum getMediaStreamType() {
      return media_stream_type;
    }

    /**
      * Sets the value of the 'media_stream_type' field.
      * @param value The value of 'media_stream_type'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setMediaStreamType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum value) {
      validate(fields()[5], value);
      this.media_stream_type = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'media_stream_type' field has been set.
      * @return True if the 'media_stream_type' field has been set, false otherwise.
      */
    public boolean hasMediaStreamType() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'media_stream_type' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearMediaStreamType() {
      media_stream_type = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'media_duration' field.
      * @return The value.
      */
    public java.lang.Integer getMediaDuration() {
      return media_duration;
    }

    /**
      * Sets the value of the 'media_duration' field.
      * @param value The value of 'media_duration'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setMediaDuration(java.lang.Integer value) {
      validate(fields()[6], value);
      this.media_duration = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'media_duration' field has been set.
      * @return True if the 'media_duration' field has been set, false otherwise.
      */
    public boolean hasMediaDuration() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'media_duration' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearMediaDuration() {
      media_duration = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'video_width' field.
      * @return The value.
      */
    public java.lang.Integer getVideoWidth() {
      return video_width;
    }

    /**
      * Sets the value of the 'video_width' field.
      * @param value The value of 'video_width'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoWidth(java.lang.Integer value) {
      validate(fields()[7], value);
      this.video_width = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'video_width' field has been set.
      * @return True if the 'video_width' field has been set, false otherwise.
      */
    public boolean hasVideoWidth() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'video_width' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoWidth() {
      video_width = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'video_height' field.
      * @return The value.
      */
    public java.lang.Integer getVideoHeight() {
      return video_height;
    }

    /**
      * Sets the value of the 'video_height' field.
      * @param value The value of 'video_height'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoHeight(java.lang.Integer value) {
      validate(fields()[8], value);
      this.video_height = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'video_height' field has been set.
      * @return True if the 'video_height' field has been set, false otherwise.
      */
    public boolean hasVideoHeight() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'video_height' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoHeight() {
      video_height = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'video_framerate' field.
      * @return The value.
      */
    public java.lang.Integer getVideoFramerate() {
      return video_framerate;
    }

    /**
      * Sets the value of the 'video_framerate' field.
      * @param value The value of 'video_framerate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoFramerate(java.lang.Integer value) {
      validate(fields()[9], value);
      this.video_framerate = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
      * Checks whether the 'video_framerate' field has been set.
      * @return True if the 'video_framerate' field has been set, false otherwise.
      */
    public boolean hasVideoFramerate() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'video_framerate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoFramerate() {
      video_framerate = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
      * Gets the value of the 'video_bitrate' field.
      * @return The value.
      */
    public java.lang.Integer getVideoBitrate() {
      return video_bitrate;
    }

    /**
      * Sets the value of the 'video_bitrate' field.
      * @param value The value of 'video_bitrate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoBitrate(java.lang.Integer value) {
      validate(fields()[10], value);
      this.video_bitrate = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    /**
      * Checks whether the 'video_bitrate' field has been set.
      * @return True if the 'video_bitrate' field has been set, false otherwise.
      */
    public boolean hasVideoBitrate() {
      return fieldSetFlags()[10];
    }


    /**
      * Clears the value of the 'video_bitrate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoBitrate() {
      video_bitrate = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    /**
      * Gets the value of the 'audio_sampling_rate' field.
      * @return The value.
      */
    public java.lang.Integer getAudioSamplingRate() {
      return audio_sampling_rate;
    }

    /**
      * Sets the value of the 'audio_sampling_rate' field.
      * @param value The value of 'audio_sampling_rate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAudioSamplingRate(java.lang.Integer value) {
      validate(fields()[11], value);
      this.audio_sampling_rate = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    /**
      * Checks whether the 'audio_sampling_rate' field has been set.
      * @return True if the 'audio_sampling_rate' field has been set, false otherwise.
      */
    public boolean hasAudioSamplingRate() {
      return fieldSetFlags()[11];
    }


    /**
      * Clears the value of the 'audio_sampling_rate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAudioSamplingRate() {
      audio_sampling_rate = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    /**
      * Gets the value of the 'audio_num_of_channels' field.
      * @return The value.
      */
    public java.lang.Integer getAudioNumOfChannels() {
      return audio_num_of_channels;
    }

    /**
      * Sets the value of the 'audio_num_of_channels' field.
      * @param value The value of 'audio_num_of_channels'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAudioNumOfChannels(java.lang.Integer value) {
      validate(fields()[12], value);
      this.audio_num_of_channels = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    /**
      * Checks whether the 'audio_num_of_channels' field has been set.
      * @return True if the 'audio_num_of_channels' field has been set, false otherwise.
      */
    public boolean hasAudioNumOfChannels() {
      return fieldSetFlags()[12];
    }


    /**
      * Clears the value of the 'audio_num_of_channels' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAudioNumOfChannels() {
      audio_num_of_channels = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    /**
      * Gets the value of the 'audio_bitrate' field.
      * @return The value.
      */
    public java.lang.Integer getAudioBitrate() {
      return audio_bitrate;
    }

    /**
      * Sets the value of the 'audio_bitrate' field.
      * @param value The value of 'audio_bitrate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAudioBitrate(java.lang.Integer value) {
      validate(fields()[13], value);
      this.audio_bitrate = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    /**
      * Checks whether the 'audio_bitrate' field has been set.
      * @return True if the 'audio_bitrate' field has been set, false otherwise.
      */
    public boolean hasAudioBitrate() {
      return fieldSetFlags()[13];
    }


    /**
      * Clears the value of the 'audio_bitrate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAudioBitrate() {
      audio_bitrate = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    /**
      * Gets the value of the 'init_buffer_time' field.
      * @return The value.
      */
    public java.lang.Integer getInitBufferTime() {
      return init_buffer_time;
    }

    /**
      * Sets the value of the 'init_buffer_time' field.
      * @param value The value of 'init_buffer_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setInitBufferTime(java.lang.Integer value) {
      validate(fields()[14], value);
      this.init_buffer_time = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    /**
      * Checks whether the 'init_buffer_time' field has been set.
      * @return True if the 'init_buffer_time' field has been set, false otherwise.
      */
    public boolean hasInitBufferTime() {
      return fieldSetFlags()[14];
    }


    /**
      * Clears the value of the 'init_buffer_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearInitBufferTime() {
      init_buffer_time = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    /**
      * Gets the value of the 'init_buffer_size' field.
      * @return The value.
      */
    public java.lang.Integer getInitBufferSize() {
      return init_buffer_size;
    }

    /**
      * Sets the value of the 'init_buffer_size' field.
      * @param value The value of 'init_buffer_size'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setInitBufferSize(java.lang.Integer value) {
      validate(fields()[15], value);
      this.init_buffer_size = value;
      fieldSetFlags()[15] = true;
      return this;
    }

    /**
      * Checks whether the 'init_buffer_size' field has been set.
      * @return True if the 'init_buffer_size' field has been set, false otherwise.
      */
    public boolean hasInitBufferSize() {
      return fieldSetFlags()[15];
    }


    /**
      * Clears the value of the 'init_buffer_size' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearInitBufferSize() {
      init_buffer_size = null;
      fieldSetFlags()[15] = false;
      return this;
    }

    /**
      * Gets the value of the 'playback_buffer_count' field.
      * @return The value.
      */
    public java.lang.Integer getPlaybackBufferCount() {
      return playback_buffer_count;
    }

    /**
      * Sets the value of the 'playback_buffer_count' field.
      * @param value The value of 'playback_buffer_count'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackBufferCount(java.lang.Integer value) {
      validate(fields()[16], value);
      this.playback_buffer_count = value;
      fieldSetFlags()[16] = true;
      return this;
    }

    /**
      * Checks whether the 'playback_buffer_count' field has been set.
      * @return True if the 'playback_buffer_count' field has been set, false otherwise.
      */
    public boolean hasPlaybackBufferCount() {
      return fieldSetFlags()[16];
    }


    /**
      * Clears the value of the 'playback_buffer_count' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackBufferCount() {
      playback_buffer_count = null;
      fieldSetFlags()[16] = false;
      return this;
    }

    /**
      * Gets the value of the 'playback_buffer_time' field.
      * @return The value.
      */
    public java.lang.Integer getPlaybackBufferTime() {
      return playback_buffer_time;
    }

    /**
      * Sets the value of the 'playback_buffer_time' field.
      * @param value The value of 'playback_buffer_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackBufferTime(java.lang.Integer value) {
      validate(fields()[17], value);
      this.playback_buffer_time = value;
      fieldSetFlags()[17] = true;
      return this;
    }

    /**
      * Checks whether the 'playback_buffer_time' field has been set.
      * @return True if the 'playback_buffer_time' field has been set, false otherwise.
      */
    public boolean hasPlaybackBufferTime() {
      return fieldSetFlags()[17];
    }


    /**
      * Clears the value of the 'playback_buffer_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackBufferTime() {
      playback_buffer_time = null;
      fieldSetFlags()[17] = false;
      return this;
    }

    /**
      * Gets the value of the 'playback_buffer_size' field.
      * @return The value.
      */
    public java.lang.Integer getPlaybackBufferSize() {
      return playback_buffer_size;
    }

    /**
      * Sets the value of the 'playback_buffer_size' field.
      * @param value The value of 'playback_buffer_size'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackBufferSize(java.lang.Integer value) {
      validate(fields()[18], value);
      this.playback_buffer_size = value;
      fieldSetFlags()[18] = true;
      return this;
    }

    /**
      * Checks whether the 'playback_buffer_size' field has been set.
      * @return True if the 'playback_buffer_size' field has been set, false otherwise.
      */
    public boolean hasPlaybackBufferSize() {
      return fieldSetFlags()[18];
    }


    /**
      * Clears the value of the 'playback_buffer_size' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackBufferSize() {
      playback_buffer_size = null;
      fieldSetFlags()[18] = false;
      return this;
    }

    /**
      * Gets the value of the 'seek_buffer_count' field.
      * @return The value.
      */
    public java.lang.Integer getSeekBufferCount() {
      return seek_buffer_count;
    }

    /**
      * Sets the value of the 'seek_buffer_count' field.
      * @param value The value of 'seek_buffer_count'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekBufferCount(java.lang.Integer value) {
      validate(fields()[19], value);
      this.seek_buffer_count = value;
      fieldSetFlags()[19] = true;
      return this;
    }

    /**
      * Checks whether the 'seek_buffer_count' field has been set.
      * @return True if the 'seek_buffer_count' field has been set, false otherwise.
      */
    public boolean hasSeekBufferCount() {
      return fieldSetFlags()[19];
    }


    /**
      * Clears the value of the 'seek_buffer_count' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekBufferCount() {
      seek_buffer_count = null;
      fieldSetFlags()[19] = false;
      return this;
    }

    /**
      * Gets the value of the 'seek_buffer_time' field.
      * @return The value.
      */
    public java.lang.Integer getSeekBufferTime() {
      return seek_buffer_time;
    }

    /**
      * Sets the value of the 'seek_buffer_time' field.
      * @param value The value of 'seek_buffer_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekBufferTime(java.lang.Integer value) {
      validate(fields()[20], value);
      this.seek_buffer_time = value;
      fieldSetFlags()[20] = true;
      return this;
    }

    /**
      * Checks whether the 'seek_buffer_time' field has been set.
      * @return True if the 'seek_buffer_time' field has been set, false otherwise.
      */
    public boolean hasSeekBufferTime() {
      return fieldSetFlags()[20];
    }


    /**
      * Clears the value of the 'seek_buffer_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekBufferTime() {
      seek_buffer_time = null;
      fieldSetFlags()[20] = false;
      return this;
    }

    /**
      * Gets the value of the 'seek_buffer_size' field.
      * @return The value.
      */
    public java.lang.Integer getSeekBufferSize() {
      return seek_buffer_size;
    }

    /**
      * Sets the value of the 'seek_buffer_size' field.
      * @param value The value of 'seek_buffer_size'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekBufferSize(java.lang.Integer value) {
      validate(fields()[21], value);
      this.seek_buffer_size = value;
      fieldSetFlags()[21] = true;
      return this;
    }

    /**
      * Checks whether the 'seek_buffer_size' field has been set.
      * @return True if the 'seek_buffer_size' field has been set, false otherwise.
      */
    public boolean hasSeekBufferSize() {
      return fieldSetFlags()[21];
    }


    /**
      * Clears the value of the 'seek_buffer_size' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekBufferSize() {
      seek_buffer_size = null;
      fieldSetFlags()[21] = false;
      return this;
    }

    /**
      * Gets the value of the 'pause_count' field.
      * @return The value.
      */
    public java.lang.Integer getPauseCount() {
      return pause_count;
    }

    /**
      * Sets the value of the 'pause_count' field.
      * @param value The value of 'pause_count'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPauseCount(java.lang.Integer value) {
      validate(fields()[22], value);
      this.pause_count = value;
      fieldSetFlags()[22] = true;
      return this;
    }

    /**
      * Checks whether the 'pause_count' field has been set.
      * @return True if the 'pause_count' field has been set, false otherwise.
      */
    public boolean hasPauseCount() {
      return fieldSetFlags()[22];
    }


    /**
      * Clears the value of the 'pause_count' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPauseCount() {
      pause_count = null;
      fieldSetFlags()[22] = false;
      return this;
    }

    /**
      * Gets the value of the 'pause_time' field.
      * @return The value.
      */
    public java.lang.Integer getPauseTime() {
      return pause_time;
    }

    /**
      * Sets the value of the 'pause_time' field.
      * @param value The value of 'pause_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPauseTime(java.lang.Integer value) {
      validate(fields()[23], value);
      this.pause_time = value;
      fieldSetFlags()[23] = true;
      return this;
    }

    /**
      * Checks whether the 'pause_time' field has been set.
      * @return True if the 'pause_time' field has been set, false otherwise.
      */
    public boolean hasPauseTime() {
      return fieldSetFlags()[23];
    }


    /**
      * Clears the value of the 'pause_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPauseTime() {
      pause_time = null;
      fieldSetFlags()[23] = false;
      return this;
    }

    /**
      * Gets the value of the 'seek_count' field.
      * @return The value.
      */
    public java.lang.Integer getSeekCount() {
      return seek_count;
    }

    /**
      * Sets the value of the 'seek_count' field.
      * @param value The value of 'seek_count'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekCount(java.lang.Integer value) {
      validate(fields()[24], value);
      this.seek_count = value;
      fieldSetFlags()[24] = true;
      return this;
    }

    /**
      * Checks whether the 'seek_count' field has been set.
      * @return True if the 'seek_count' field has been set, false otherwise.
      */
    public boolean hasSeekCount() {
      return fieldSetFlags()[24];
    }


    /**
      * Clears the value of the 'seek_count' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekCount() {
      seek_count = null;
      fieldSetFlags()[24] = false;
      return this;
    }

    /**
      * Gets the value of the 'close_reason' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum getCloseReason() {
      return close_reason;
    }

    /**
      * Sets the value of the 'close_reason' field.
      * @param value The value of 'close_reason'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setCloseReason(com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum value) {
      // Also accepts null, so built records then carry a null close_reason, written as the single
      // byte 0x00.
      validate(fields()[25], value);
      this.close_reason = value;
      fieldSetFlags()[25] = true;
      return this;
    }

    /**
      * Checks whether the 'close_reason' field has been set.
      * @return True if the 'close_reason' field has been set, false otherwise.
      */
    public boolean hasCloseReason() {
      return fieldSetFlags()[25];
    }


    /**
      * Clears the value of the 'close_reason' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearCloseReason() {
      close_reason = null;
      fieldSetFlags()[25] = false;
      return this;
    }

    /**
      * Gets the value of the 'playback_position' field.
      * @return The value.
      */
    public java.lang.Integer getPlaybackPosition() {
      return playback_position;
    }

    /**
      * Sets the value of the 'playback_position' field.
      * @param value The value of 'playback_position'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackPosition(java.lang.Integer value) {
      validate(fields()[26], value);
      this.playback_position = value;
      fieldSetFlags()[26] = true;
      return this;
    }

    /**
      * Checks whether the 'playback_position' field has been set.
      * @return True if the 'playback_position' field has been set, false otherwise.
      */
    public boolean hasPlaybackPosition() {
      return fieldSetFlags()[26];
    }


    /**
      * Clears the value of the 'playback_position' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackPosition() {
      playback_position = null;
      fieldSetFlags()[26] = false;
      return this;
    }

    /**
      * Gets the value of the 'average_bitrate' field.
      * @return The value.
      */
    public java.lang.Integer getAverageBitrate() {
      return average_bitrate;
    }

    /**
      * Sets the value of the 'average_bitrate' field.
      * @param value The value of 'average_bitrate'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAverageBitrate(java.lang.Integer value) {
      validate(fields()[27], value);
      this.average_bitrate = value;
      fieldSetFlags()[27] = true;
      return this;
    }

    /**
      * Checks whether the 'average_bitrate' field has been set.
      * @return True if the 'average_bitrate' field has been set, false otherwise.
      */
    public boolean hasAverageBitrate() {
      return fieldSetFlags()[27];
    }


    /**
      * Clears the value of the 'average_bitrate' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAverageBitrate() {
      // Clearing before build() gives the same null as never setting the field, since its default
      // is null.
      average_bitrate = null;
      fieldSetFlags()[27] = false;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventVideoStreamSessionRecord build() {
      // The whole assembly is inside the try, so a failed default aborts before a partly filled
      // record is returned.
      try {
        // Built through the no-argument constructor, and every field is then assigned below, so
        // none keeps a stale value.
        EventVideoStreamSessionRecord record = new EventVideoStreamSessionRecord();
        // session_uid is the only field whose schema entry has no default, so when its flag is
        // unset defaultValue throws here instead of returning null. The catch below rewraps that,
        // so build() always fails if setSessionUid was never called or was undone by
        // clearSessionUid. Setting it, even to null, avoids the failure.
        record.session_uid = fieldSetFlags()[0] ? this.session_uid : (java.lang.CharSequence) defaultValue(fields()[0]);
        // Unset fields other than session_uid get their schema default, which is null for all of
        // them.
        record.sequence_number = fieldSetFlags()[1] ? this.sequence_number : (java.lang.Integer) defaultValue(fields()[1]);
        record.sequence_duration = fieldSetFlags()[2] ? this.sequence_duration : (java.lang.Integer) defaultValue(fields()[2]);
        record.sequence_position = fieldSetFlags()[3] ? this.sequence_position : (com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum) defaultValue(fields()[3]);
        record.media_type = fieldSetFlags()[4] ? this.media_type : (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum) defaultValue(fields()[4]);
        record.media_stream_type = fieldSetFlags()[5] ? this.media_stream_type : (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum) defaultValue(fields()[5]);
        record.media_duration = fieldSetFlags()[6] ? this.media_duration : (java.lang.Integer) defaultValue(fields()[6]);
        record.video_width = fieldSetFlags()[7] ? this.video_width : (java.lang.Integer) defaultValue(fields()[7]);
        record.video_height = fieldSetFlags()[8] ? this.video_height : (java.lang.Integer) defaultValue(fields()[8]);
        record.video_framerate = fieldSetFlags()[9] ? this.video_framerate : (java.lang.Integer) defaultValue(fields()[9]);
        record.video_bitrate = fieldSetFlags()[10] ? this.video_bitrate : (java.lang.Integer) defaultValue(fields()[10]);
        record.audio_sampling_rate = fieldSetFlags()[11] ? this.audio_sampling_rate : (java.lang.Integer) defaultValue(fields()[11]);
        record.audio_num_of_channels = fieldSetFlags()[12] ? this.audio_num_of_channels : (java.lang.Integer) defaultValue(fields()[12]);
        record.audio_bitrate = fieldSetFlags()[13] ? this.audio_bitrate : (java.lang.Integer) defaultValue(fields()[13]);
        record.init_buffer_time = fieldSetFlags()[14] ? this.init_buffer_time : (java.lang.Integer) defaultValue(fields()[14]);
        record.init_buffer_size = fieldSetFlags()[15] ? this.init_buffer_size : (java.lang.Integer) defaultValue(fields()[15]);
        record.playback_buffer_count = fieldSetFlags()[16] ? this.playback_buffer_count : (java.lang.Integer) defaultValue(fields()[16]);
        record.playback_buffer_time = fieldSetFlags()[17] ? this.playback_buffer_time : (java.lang.Integer) defaultValue(fields()[17]);
        record.playback_buffer_size = fieldSetFlags()[18] ? this.playback_buffer_size : (java.lang.Integer) defaultValue(fields()[18]);
        record.seek_buffer_count = fieldSetFlags()[19] ? this.seek_buffer_count : (java.lang.Integer) defaultValue(fields()[19]);
        record.seek_buffer_time = fieldSetFlags()[20] ? this.seek_buffer_time : (java.lang.Integer) defaultValue(fields()[20]);
        record.seek_buffer_size = fieldSetFlags()[21] ? this.seek_buffer_size : (java.lang.Integer) defaultValue(fields()[21]);
        record.pause_count = fieldSetFlags()[22] ? this.pause_count : (java.lang.Integer) defaultValue(fields()[22]);
        record.pause_time = fieldSetFlags()[23] ? this.pause_time : (java.lang.Integer) defaultValue(fields()[23]);
        record.seek_count = fieldSetFlags()[24] ? this.seek_count : (java.lang.Integer) defaultValue(fields()[24]);
        record.close_reason = fieldSetFlags()[25] ? this.close_reason : (com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum) defaultValue(fields()[25]);
        record.playback_position = fieldSetFlags()[26] ? this.playback_position : (java.lang.Integer) defaultValue(fields()[26]);
        // The last flag index is 27, matching the 28 fields of SCHEMA$.
        record.average_bitrate = fieldSetFlags()[27] ? this.average_bitrate : (java.lang.Integer) defaultValue(fields()[27]);
        // The record receives the builder's references, not copies. A CharSequence set on the
        // builder is shared by the record and by any further record built from the same builder.
        return record;
      } catch (Exception e) {
        // Every failure, including the missing session_uid default, comes out as
        // AvroRuntimeException wrapping the cause, so callers need no checked-exception handling.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

}
