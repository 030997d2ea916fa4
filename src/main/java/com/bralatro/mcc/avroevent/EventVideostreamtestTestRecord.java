package com.bralatro.mcc.avroevent;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class EventVideostreamtestTestRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Changing this breaks Java deserialization of instances written under the old value.
   */
  private static final long serialVersionUID = -5030939804949032739L;
  /**
   * Field order in this schema fixes the indices 0 to 5 used by get, put, fields() and
   * fieldSetFlags(), so reordering fields here means changing every switch and array index below.
   * Each field is a union of null and int, with null first and a default of null. On the wire a
   * set value writes branch index 1 and then the zigzag int: buffer_time = 3 becomes the bytes
   * 0x02 0x06, and null becomes the single byte 0x00.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideostreamtestTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"play_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"resolution\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_count\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * Shared by the encoder, decoder, writer and reader, so all of them interpret this class through
   * the same data model.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * MODEL$, ENCODER, DECODER, WRITER$ and READER$ are built once per class and shared by all
   * instances. The message encoder writes the single-object form, which puts a header carrying the
   * schema fingerprint ahead of the record bytes.
   */
  private static final BinaryMessageEncoder<EventVideostreamtestTestRecord> ENCODER =
      new BinaryMessageEncoder<EventVideostreamtestTestRecord>(MODEL$, SCHEMA$);

  private static final BinaryMessageDecoder<EventVideostreamtestTestRecord> DECODER =
      new BinaryMessageDecoder<EventVideostreamtestTestRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<EventVideostreamtestTestRecord> getDecoder() {
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<EventVideostreamtestTestRecord> createDecoder(SchemaStore resolver) {
    // Unlike getDecoder, this decoder can also read messages written with other schemas, as long
    // as the given store can resolve their fingerprint. Those messages are then resolved against
    // SCHEMA$.
    return new BinaryMessageDecoder<EventVideostreamtestTestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Serializes this EventVideostreamtestTestRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventVideostreamtestTestRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a EventVideostreamtestTestRecord instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static EventVideostreamtestTestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must start with the single-object header. If its fingerprint is neither SCHEMA$
    // nor known to this decoder, decoding fails.
    return DECODER.decode(b);
  }

  /**
   * The fields are public and read directly by Builder, get, put and the datum reader and writer.
   * A null value means the field is absent. Values are Avro ints, so each one fits a 32-bit signed
   * Integer.
   */
  @Deprecated public Integer buffer_time;
  @Deprecated public Integer play_time;
  @Deprecated public Integer buffer_size;
  @Deprecated public Integer resolution;
  @Deprecated public Integer rebuffer_time;
  @Deprecated public Integer rebuffer_count;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventVideostreamtestTestRecord() {}

  /**
   * All-args constructor.
   * @param buffer_time The new value for buffer_time
   * @param play_time The new value for play_time
   * @param buffer_size The new value for buffer_size
   * @param resolution The new value for resolution
   * @param rebuffer_time The new value for rebuffer_time
   * @param rebuffer_count The new value for rebuffer_count
   */
  public EventVideostreamtestTestRecord(Integer buffer_time, Integer play_time, Integer buffer_size, Integer resolution, Integer rebuffer_time, Integer rebuffer_count) {
    this.buffer_time = buffer_time;
    this.play_time = play_time;
    this.buffer_size = buffer_size;
    this.resolution = resolution;
    this.rebuffer_time = rebuffer_time;
    this.rebuffer_count = rebuffer_count;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }

  /**
   * Indices follow the schema field order. Any index outside 0 to 5 throws AvroRuntimeException
   * rather than returning null.
   */
  public Object get(int field$) {
    switch (field$) {
    case 0: return buffer_time;
    case 1: return play_time;
    case 2: return buffer_size;
    case 3: return resolution;
    case 4: return rebuffer_time;
    case 5: return rebuffer_count;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * The cast accepts null, since every field is nullable, but any non-Integer value throws
   * ClassCastException. Index rules match get.
   */
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0: buffer_time = (Integer)value$; break;
    case 1: play_time = (Integer)value$; break;
    case 2: buffer_size = (Integer)value$; break;
    case 3: resolution = (Integer)value$; break;
    case 4: rebuffer_time = (Integer)value$; break;
    case 5: rebuffer_count = (Integer)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'buffer_time' field.
   * @return The value of the 'buffer_time' field.
   */
  public Integer getBufferTime() {
    return buffer_time;
  }

  /**
   * Sets the value of the 'buffer_time' field.
   * @param value the value to set.
   */
  public void setBufferTime(Integer value) {
    this.buffer_time = value;
  }

  /**
   * Gets the value of the 'play_time' field.
   * @return The value of the 'play_time' field.
   */
  public Integer getPlayTime() {
    return play_time;
  }

  /**
   * Sets the value of the 'play_time' field.
   * @param value the value to set.
   */
  public void setPlayTime(Integer value) {
    this.play_time = value;
  }

  /**
   * Gets the value of the 'buffer_size' field.
   * @return The value of the 'buffer_size' field.
   */
  public Integer getBufferSize() {
    return buffer_size;
  }

  /**
   * Sets the value of the 'buffer_size' field.
   * @param value the value to set.
   */
  public void setBufferSize(Integer value) {
    this.buffer_size = value;
  }

  /**
   * Gets the value of the 'resolution' field.
   * @return The value of the 'resolution' field.
   */
  public Integer getResolution() {
    return resolution;
  }

  /**
   * Sets the value of the 'resolution' field.
   * @param value the value to set.
   */
  public void setResolution(Integer value) {
    this.resolution = value;
  }

  /**
   * Gets the value of the 'rebuffer_time' field.
   * @return The value of the 'rebuffer_time' field.
   */
  public Integer getRebufferTime() {
    return rebuffer_time;
  }

  /**
   * Sets the value of the 'rebuffer_time' field.
   * @param value the value to set.
   */
  public void setRebufferTime(Integer value) {
    this.rebuffer_time = value;
  }

  /**
   * Gets the value of the 'rebuffer_count' field.
   * @return The value of the 'rebuffer_count' field.
   */
  public Integer getRebufferCount() {
    return rebuffer_count;
  }

  /**
   * Sets the value of the 'rebuffer_count' field.
   * @param value the value to set.
   */
  public void setRebufferCount(Integer value) {
    this.rebuffer_count = value;
  }

  /**
   * Creates a new EventVideostreamtestTestRecord RecordBuilder.
   * @return A new EventVideostreamtestTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder newBuilder() {
    return new com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder();
  }

  /**
   * Creates a new EventVideostreamtestTestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventVideostreamtestTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder other) {
    // The new builder copies both the values and the set flags of the other builder, so later
    // changes to either one do not affect the other.
    return new com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder(other);
  }

  /**
   * Creates a new EventVideostreamtestTestRecord RecordBuilder by copying an existing EventVideostreamtestTestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventVideostreamtestTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord other) {
    return new com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventVideostreamtestTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventVideostreamtestTestRecord>
    implements org.apache.avro.data.RecordBuilder<EventVideostreamtestTestRecord> {

    /**
     * These shadow the record's fields. A value here only reaches the record in build() when its
     * flag in fieldSetFlags() is set.
     */
    private Integer buffer_time;
    private Integer play_time;
    private Integer buffer_size;
    private Integer resolution;
    private Integer rebuffer_time;
    private Integer rebuffer_count;

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder other) {
      // super(other) carries over the other builder's set flags. Because every field allows null,
      // each branch below runs for every field, so the copy holds the same values whether or not
      // they were set.
      super(other);
      if (isValidValue(fields()[0], other.buffer_time)) {
        // Integer values are immutable, so deepCopy yields an equal value with no shared mutable
        // state.
        this.buffer_time = data().deepCopy(fields()[0].schema(), other.buffer_time);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.play_time)) {
        this.play_time = data().deepCopy(fields()[1].schema(), other.play_time);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.buffer_size)) {
        this.buffer_size = data().deepCopy(fields()[2].schema(), other.buffer_size);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.resolution)) {
        this.resolution = data().deepCopy(fields()[3].schema(), other.resolution);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.rebuffer_time)) {
        this.rebuffer_time = data().deepCopy(fields()[4].schema(), other.rebuffer_time);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.rebuffer_count)) {
        this.rebuffer_count = data().deepCopy(fields()[5].schema(), other.rebuffer_count);
        fieldSetFlags()[5] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventVideostreamtestTestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord other) {
            // Every field here allows null, so isValidValue accepts even null values. A builder
            // made from a record therefore has all six flags set, and build() then copies the
            // record's values as they are, nulls included.
            super(SCHEMA$);
      if (isValidValue(fields()[0], other.buffer_time)) {
        this.buffer_time = data().deepCopy(fields()[0].schema(), other.buffer_time);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.play_time)) {
        this.play_time = data().deepCopy(fields()[1].schema(), other.play_time);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.buffer_size)) {
        this.buffer_size = data().deepCopy(fields()[2].schema(), other.buffer_size);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.resolution)) {
        this.resolution = data().deepCopy(fields()[3].schema(), other.resolution);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.rebuffer_time)) {
        this.rebuffer_time = data().deepCopy(fields()[4].schema(), other.rebuffer_time);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.rebuffer_count)) {
        this.rebuffer_count = data().deepCopy(fields()[5].schema(), other.rebuffer_count);
        fieldSetFlags()[5] = true;
      }
    }

    /**
      * Gets the value of the 'buffer_time' field.
      * @return The value.
      */
    public Integer getBufferTime() {
      return buffer_time;
    }

    /**
      * Sets the value of the 'buffer_time' field.
      * @param value The value of 'buffer_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder setBufferTime(Integer value) {
      // validate only rejects a null for a field that does not allow null, and all fields here do.
      // Null therefore passes and counts as set, unlike clearBufferTime, which unsets the flag.
      validate(fields()[0], value);
      this.buffer_time = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'buffer_time' field has been set.
      * @return True if the 'buffer_time' field has been set, false otherwise.
      */
    public boolean hasBufferTime() {
      // True after a setter call even when null was set. Only clearBufferTime or a fresh builder
      // makes it false.
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'buffer_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder clearBufferTime() {
      // Clearing resets the flag as well as the value, so hasBufferTime reports false and build()
      // falls back to the schema default.
      buffer_time = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'play_time' field.
      * @return The value.
      */
    public Integer getPlayTime() {
      return play_time;
    }

    /**
      * Sets the value of the 'play_time' field.
      * @param value The value of 'play_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder setPlayTime(Integer value) {
      validate(fields()[1], value);
      this.play_time = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'play_time' field has been set.
      * @return True if the 'play_time' field has been set, false otherwise.
      */
    public boolean hasPlayTime() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'play_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder clearPlayTime() {
      play_time = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'buffer_size' field.
      * @return The value.
      */
    public Integer getBufferSize() {
      return buffer_size;
    }

    /**
      * Sets the value of the 'buffer_size' field.
      * @param value The value of 'buffer_size'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder setBufferSize(Integer value) {
      validate(fields()[2], value);
      this.buffer_size = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'buffer_size' field has been set.
      * @return True if the 'buffer_size' field has been set, false otherwise.
      */
    public boolean hasBufferSize() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'buffer_size' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder clearBufferSize() {
      buffer_size = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'resolution' field.
      * @return The value.
      */
    public Integer getResolution() {
      return resolution;
    }

    /**
      * Sets the value of the 'resolution' field.
      * @param value The value of 'resolution'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder setResolution(Integer value) {
      validate(fields()[3], value);
      this.resolution = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'resolution' field has been set.
      * @return True if the 'resolution' field has been set, false otherwise.
      */
    public boolean hasResolution() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'resolution' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder clearResolution() {
      resolution = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'rebuffer_time' field.
      * @return The value.
      */
    public Integer getRebufferTime() {
      return rebuffer_time;
    }

    /**
      * Sets the value of the 'rebuffer_time' field.
      * @param value The value of 'rebuffer_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder setRebufferTime(Integer value) {
      validate(fields()[4], value);
      this.rebuffer_time = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'rebuffer_time' field has been set.
      * @return True if the 'rebuffer_time' field has been set, false otherwise.
      */
    public boolean hasRebufferTime() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'rebuffer_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder clearRebufferTime() {
      rebuffer_time = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'rebuffer_count' field.
      * @return The value.
      */
    public Integer getRebufferCount() {
      return rebuffer_count;
    }

    /**
      * Sets the value of the 'rebuffer_count' field.
      * @param value The value of 'rebuffer_count'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder setRebufferCount(Integer value) {
      validate(fields()[5], value);
      this.rebuffer_count = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'rebuffer_count' field has been set.
      * @return True if the 'rebuffer_count' field has been set, false otherwise.
      */
    public boolean hasRebufferCount() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'rebuffer_count' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord.Builder clearRebufferCount() {
      rebuffer_count = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
     * A field whose flag is unset takes its schema default, which is null for all six fields. A
     * builder with nothing set therefore builds a record of six nulls, the same as the no-argument
     * constructor.
     */
    @Override
    @SuppressWarnings("unchecked")
    public EventVideostreamtestTestRecord build() {
      try {
        EventVideostreamtestTestRecord record = new EventVideostreamtestTestRecord();
        record.buffer_time = fieldSetFlags()[0] ? this.buffer_time : (Integer) defaultValue(fields()[0]);
        record.play_time = fieldSetFlags()[1] ? this.play_time : (Integer) defaultValue(fields()[1]);
        record.buffer_size = fieldSetFlags()[2] ? this.buffer_size : (Integer) defaultValue(fields()[2]);
        record.resolution = fieldSetFlags()[3] ? this.resolution : (Integer) defaultValue(fields()[3]);
        record.rebuffer_time = fieldSetFlags()[4] ? this.rebuffer_time : (Integer) defaultValue(fields()[4]);
        record.rebuffer_count = fieldSetFlags()[5] ? this.rebuffer_count : (Integer) defaultValue(fields()[5]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * The writer is created once and reused by every writeExternal call.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventVideostreamtestTestRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventVideostreamtestTestRecord>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Java serialization writes only the raw Avro binary, with no schema or header. readExternal
   * must therefore read with this same SCHEMA$, or the stream will be misread.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventVideostreamtestTestRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventVideostreamtestTestRecord>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * The fields of this existing instance are filled in place from the stream.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
