package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class EventYoutubetestRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
	/**
	 * Java serialization checks this value, so changing it stops previously serialized instances
	 * from being read.
	 */
	private static final long serialVersionUID = -6898357997499977116L;
/**
 * Field order here fixes the indexes 0 to 7 that get, put, fields() and the Builder flags all use,
 * so reordering or inserting a field means changing every one of them. Each field is a union of
 * null and its type with a null default, so any field may be absent. Avro writes an enum as the
 * position of its symbol, so reordering the HttpErrorCodeEnum symbols changes what stored data
 * decodes to.
 */
public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventYoutubetestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"initial_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_buffering_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"initial_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"HttpErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\"]}],\"default\":null},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * One SpecificData model is shared by the encoder, decoder, writer and reader, so all of them
   * map the schema to this class the same way.
   */
  private static SpecificData MODEL$ = new SpecificData();

  private static final BinaryMessageEncoder<EventYoutubetestRecord> ENCODER =
      new BinaryMessageEncoder<EventYoutubetestRecord>(MODEL$, SCHEMA$);

  private static final BinaryMessageDecoder<EventYoutubetestRecord> DECODER =
      new BinaryMessageDecoder<EventYoutubetestRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<EventYoutubetestRecord> getDecoder() {
    // This shared decoder resolves only SCHEMA$. Data written with another schema needs
    // createDecoder with a SchemaStore that can supply that schema.
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<EventYoutubetestRecord> createDecoder(SchemaStore resolver) {
    // Each call builds a new decoder. The resolver is asked for fingerprints other than SCHEMA$,
    // and the decoded data is resolved into this class's field layout.
    return new BinaryMessageDecoder<EventYoutubetestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Serializes this EventYoutubetestRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces Avro single-object encoding: a header carrying the fingerprint of SCHEMA$, then the
    // binary body. fromByteBuffer, or any decoder that knows this schema, can read it back.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventYoutubetestRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a EventYoutubetestRecord instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static EventYoutubetestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Throws if the buffer lacks the single-object header, or carries a fingerprint this decoder
    // cannot resolve.
    return DECODER.decode(b);
  }

  /**
   * Writing these public fields directly, or through the record setters below, skips the
   * validation that the Builder setters perform.
   */
  @Deprecated public java.lang.Integer initial_buffer_time;
  @Deprecated public java.lang.Integer duration;
  @Deprecated public java.lang.Integer total_buffering_time;
  @Deprecated public java.lang.Integer rebuffer_count;
  @Deprecated public java.lang.Integer initial_buffer_size;
  @Deprecated public java.lang.CharSequence url;
  @Deprecated public HttpErrorCodeEnum error_code;
  @Deprecated public java.lang.Integer setup_time;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>. 
   */
  public EventYoutubetestRecord() {}

  /**
   * All-args constructor.
   * @param initial_buffer_time The new value for initial_buffer_time
   * @param duration The new value for duration
   * @param total_buffering_time The new value for total_buffering_time
   * @param rebuffer_count The new value for rebuffer_count
   * @param initial_buffer_size The new value for initial_buffer_size
   * @param url The new value for url
   * @param error_code The new value for error_code
   * @param setup_time The new value for setup_time
   */
  public EventYoutubetestRecord(java.lang.Integer initial_buffer_time, java.lang.Integer duration, java.lang.Integer total_buffering_time, java.lang.Integer rebuffer_count, java.lang.Integer initial_buffer_size, java.lang.CharSequence url, HttpErrorCodeEnum error_code, java.lang.Integer setup_time) {
    this.initial_buffer_time = initial_buffer_time;
    this.duration = duration;
    this.total_buffering_time = total_buffering_time;
    this.rebuffer_count = rebuffer_count;
    this.initial_buffer_size = initial_buffer_size;
    this.url = url;
    this.error_code = error_code;
    this.setup_time = setup_time;
  }

  /**
   * Returns the shared class schema, so every instance reports the same schema however it was
   * created or decoded.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // The index is the field's position in SCHEMA$. The DatumWriter reads fields by these numbers,
    // so the cases must follow the schema order.
    switch (field$) {
    case 0: return initial_buffer_time;
    case 1: return duration;
    case 2: return total_buffering_time;
    case 3: return rebuffer_count;
    case 4: return initial_buffer_size;
    case 5: return url;
    case 6: return error_code;
    case 7: return setup_time;
    // Any index outside 0 to 7 is rejected rather than answered with null.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // The DatumReader stores decoded values by position, and a value of the wrong Java type fails
    // the cast with a ClassCastException. The url slot may receive an Avro Utf8 rather than a
    // String, so it is typed CharSequence.
    switch (field$) {
    case 0: initial_buffer_time = (java.lang.Integer)value$; break;
    case 1: duration = (java.lang.Integer)value$; break;
    case 2: total_buffering_time = (java.lang.Integer)value$; break;
    case 3: rebuffer_count = (java.lang.Integer)value$; break;
    case 4: initial_buffer_size = (java.lang.Integer)value$; break;
    case 5: url = (java.lang.CharSequence)value$; break;
    case 6: error_code = (HttpErrorCodeEnum)value$; break;
    case 7: setup_time = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'initial_buffer_time' field.
   * @return The value of the 'initial_buffer_time' field.
   */
  public java.lang.Integer getInitialBufferTime() {
    return initial_buffer_time;
  }

  /**
   * Sets the value of the 'initial_buffer_time' field.
   * @param value the value to set.
   */
  public void setInitialBufferTime(java.lang.Integer value) {
    this.initial_buffer_time = value;
  }

  /**
   * Gets the value of the 'duration' field.
   * @return The value of the 'duration' field.
   */
  public java.lang.Integer getDuration() {
    return duration;
  }

  /**
   * Sets the value of the 'duration' field.
   * @param value the value to set.
   */
  public void setDuration(java.lang.Integer value) {
    this.duration = value;
  }

  /**
   * Gets the value of the 'total_buffering_time' field.
   * @return The value of the 'total_buffering_time' field.
   */
  public java.lang.Integer getTotalBufferingTime() {
    return total_buffering_time;
  }

  /**
   * Sets the value of the 'total_buffering_time' field.
   * @param value the value to set.
   */
  public void setTotalBufferingTime(java.lang.Integer value) {
    this.total_buffering_time = value;
  }

  /**
   * Gets the value of the 'rebuffer_count' field.
   * @return The value of the 'rebuffer_count' field.
   */
  public java.lang.Integer getRebufferCount() {
    return rebuffer_count;
  }

  /**
   * Sets the value of the 'rebuffer_count' field.
   * @param value the value to set.
   */
  public void setRebufferCount(java.lang.Integer value) {
    this.rebuffer_count = value;
  }

  /**
   * Gets the value of the 'initial_buffer_size' field.
   * @return The value of the 'initial_buffer_size' field.
   */
  public java.lang.Integer getInitialBufferSize() {
    return initial_buffer_size;
  }

  /**
   * Sets the value of the 'initial_buffer_size' field.
   * @param value the value to set.
   */
  public void setInitialBufferSize(java.lang.Integer value) {
    this.initial_buffer_size = value;
  }

  /**
   * Gets the value of the 'url' field.
   * @return The value of the 'url' field.
   */
  public java.lang.CharSequence getUrl() {
    // After decoding this may be an Avro Utf8, so compare through toString() rather than with
    // equals against a String.
    return url;
  }

  /**
   * Sets the value of the 'url' field.
   * @param value the value to set.
   */
  public void setUrl(java.lang.CharSequence value) {
    // Stores the value as given, without validation or copying, unlike the Builder setter.
    this.url = value;
  }

  /**
   * Gets the value of the 'error_code' field.
   * @return The value of the 'error_code' field.
   */
  public HttpErrorCodeEnum getErrorCode() {
    return error_code;
  }

  /**
   * Sets the value of the 'error_code' field.
   * @param value the value to set.
   */
  public void setErrorCode(HttpErrorCodeEnum value) {
    this.error_code = value;
  }

  /**
   * Gets the value of the 'setup_time' field.
   * @return The value of the 'setup_time' field.
   */
  public java.lang.Integer getSetupTime() {
    return setup_time;
  }

  /**
   * Sets the value of the 'setup_time' field.
   * @param value the value to set.
   */
  public void setSetupTime(java.lang.Integer value) {
    this.setup_time = value;
  }

  /**
   * Creates a new EventYoutubetestRecord RecordBuilder.
   * @return A new EventYoutubetestRecord RecordBuilder
   */
  public static EventYoutubetestRecord.Builder newBuilder() {
    return new EventYoutubetestRecord.Builder();
  }

  /**
   * Creates a new EventYoutubetestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventYoutubetestRecord RecordBuilder
   */
  public static EventYoutubetestRecord.Builder newBuilder(EventYoutubetestRecord.Builder other) {
    return new EventYoutubetestRecord.Builder(other);
  }

  /**
   * Creates a new EventYoutubetestRecord RecordBuilder by copying an existing EventYoutubetestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventYoutubetestRecord RecordBuilder
   */
  public static EventYoutubetestRecord.Builder newBuilder(EventYoutubetestRecord other) {
    return new EventYoutubetestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventYoutubetestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventYoutubetestRecord>
    implements org.apache.avro.data.RecordBuilder<EventYoutubetestRecord> {

    private java.lang.Integer initial_buffer_time;
    private java.lang.Integer duration;
    private java.lang.Integer total_buffering_time;
    private java.lang.Integer rebuffer_count;
    private java.lang.Integer initial_buffer_size;
    private java.lang.CharSequence url;
    private HttpErrorCodeEnum error_code;
    private java.lang.Integer setup_time;

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(EventYoutubetestRecord.Builder other) {
      // super(other) carries over the other builder's set flags; the checks below then copy each
      // value.
      super(other);
      // Every field schema here admits null, so this check passes even for a null value. The copy
      // therefore marks all eight fields as set, and build() takes them from the source rather
      // than from schema defaults.
      if (isValidValue(fields()[0], other.initial_buffer_time)) {
        // deepCopy with the field schema is used so this builder does not share a mutable value,
        // such as a url, with the source.
        this.initial_buffer_time = data().deepCopy(fields()[0].schema(), other.initial_buffer_time);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.duration)) {
        this.duration = data().deepCopy(fields()[1].schema(), other.duration);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.total_buffering_time)) {
        this.total_buffering_time = data().deepCopy(fields()[2].schema(), other.total_buffering_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.rebuffer_count)) {
        this.rebuffer_count = data().deepCopy(fields()[3].schema(), other.rebuffer_count);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.initial_buffer_size)) {
        this.initial_buffer_size = data().deepCopy(fields()[4].schema(), other.initial_buffer_size);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.url)) {
        this.url = data().deepCopy(fields()[5].schema(), other.url);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.error_code)) {
        this.error_code = data().deepCopy(fields()[6].schema(), other.error_code);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.setup_time)) {
        this.setup_time = data().deepCopy(fields()[7].schema(), other.setup_time);
        fieldSetFlags()[7] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventYoutubetestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(EventYoutubetestRecord other) {
            // Starts with no field flagged as set; the checks below set each flag as they copy.
            super(SCHEMA$);
      // As in the Builder copy, all eight fields end up flagged as set, nulls included.
      if (isValidValue(fields()[0], other.initial_buffer_time)) {
        this.initial_buffer_time = data().deepCopy(fields()[0].schema(), other.initial_buffer_time);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.duration)) {
        this.duration = data().deepCopy(fields()[1].schema(), other.duration);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.total_buffering_time)) {
        this.total_buffering_time = data().deepCopy(fields()[2].schema(), other.total_buffering_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.rebuffer_count)) {
        this.rebuffer_count = data().deepCopy(fields()[3].schema(), other.rebuffer_count);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.initial_buffer_size)) {
        this.initial_buffer_size = data().deepCopy(fields()[4].schema(), other.initial_buffer_size);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.url)) {
        this.url = data().deepCopy(fields()[5].schema(), other.url);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.error_code)) {
        this.error_code = data().deepCopy(fields()[6].schema(), other.error_code);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.setup_time)) {
        this.setup_time = data().deepCopy(fields()[7].schema(), other.setup_time);
        fieldSetFlags()[7] = true;
      }
    }

    /**
      * Gets the value of the 'initial_buffer_time' field.
      * @return The value.
      */
    public java.lang.Integer getInitialBufferTime() {
      return initial_buffer_time;
    }

    /**
      * Sets the value of the 'initial_buffer_time' field.
      * @param value The value of 'initial_buffer_time'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setInitialBufferTime(java.lang.Integer value) {
      // validate only rejects null for a field whose schema forbids it. Every field here allows
      // null, so passing null is accepted and still marks the field as set.
      validate(fields()[0], value);
      this.initial_buffer_time = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'initial_buffer_time' field has been set.
      * @return True if the 'initial_buffer_time' field has been set, false otherwise.
      */
    public boolean hasInitialBufferTime() {
      // This reports the flag, not whether the value is non-null: it is true after
      // setInitialBufferTime(null) and false after a clear.
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'initial_buffer_time' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearInitialBufferTime() {
      // Clearing drops the set flag so build() falls back to the schema default. That default is
      // null here, so the two differ only in what the has method reports.
      initial_buffer_time = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'duration' field.
      * @return The value.
      */
    public java.lang.Integer getDuration() {
      return duration;
    }

    /**
      * Sets the value of the 'duration' field.
      * @param value The value of 'duration'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setDuration(java.lang.Integer value) {
      validate(fields()[1], value);
      this.duration = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'duration' field has been set.
      * @return True if the 'duration' field has been set, false otherwise.
      */
    public boolean hasDuration() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'duration' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearDuration() {
      duration = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_buffering_time' field.
      * @return The value.
      */
    public java.lang.Integer getTotalBufferingTime() {
      return total_buffering_time;
    }

    /**
      * Sets the value of the 'total_buffering_time' field.
      * @param value The value of 'total_buffering_time'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setTotalBufferingTime(java.lang.Integer value) {
      validate(fields()[2], value);
      this.total_buffering_time = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'total_buffering_time' field has been set.
      * @return True if the 'total_buffering_time' field has been set, false otherwise.
      */
    public boolean hasTotalBufferingTime() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'total_buffering_time' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearTotalBufferingTime() {
      total_buffering_time = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'rebuffer_count' field.
      * @return The value.
      */
    public java.lang.Integer getRebufferCount() {
      return rebuffer_count;
    }

    /**
      * Sets the value of the 'rebuffer_count' field.
      * @param value The value of 'rebuffer_count'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setRebufferCount(java.lang.Integer value) {
      validate(fields()[3], value);
      this.rebuffer_count = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'rebuffer_count' field has been set.
      * @return True if the 'rebuffer_count' field has been set, false otherwise.
      */
    public boolean hasRebufferCount() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'rebuffer_count' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearRebufferCount() {
      rebuffer_count = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'initial_buffer_size' field.
      * @return The value.
      */
    public java.lang.Integer getInitialBufferSize() {
      return initial_buffer_size;
    }

    /**
      * Sets the value of the 'initial_buffer_size' field.
      * @param value The value of 'initial_buffer_size'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setInitialBufferSize(java.lang.Integer value) {
      validate(fields()[4], value);
      this.initial_buffer_size = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'initial_buffer_size' field has been set.
      * @return True if the 'initial_buffer_size' field has been set, false otherwise.
      */
    public boolean hasInitialBufferSize() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'initial_buffer_size' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearInitialBufferSize() {
      initial_buffer_size = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'url' field.
      * @return The value.
      */
    public java.lang.CharSequence getUrl() {
      return url;
    }

    /**
      * Sets the value of the 'url' field.
      * @param value The value of 'url'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setUrl(java.lang.CharSequence value) {
      validate(fields()[5], value);
      this.url = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'url' field has been set.
      * @return True if the 'url' field has been set, false otherwise.
      */
    public boolean hasUrl() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'url' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearUrl() {
      url = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'error_code' field.
      * @return The value.
      */
    public HttpErrorCodeEnum getErrorCode() {
      return error_code;
    }

    /**
      * Sets the value of the 'error_code' field.
      * @param value The value of 'error_code'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setErrorCode(HttpErrorCodeEnum value) {
      validate(fields()[6], value);
      this.error_code = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'error_code' field has been set.
      * @return True if the 'error_code' field has been set, false otherwise.
      */
    public boolean hasErrorCode() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'error_code' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearErrorCode() {
      error_code = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'setup_time' field.
      * @return The value.
      */
    public java.lang.Integer getSetupTime() {
      return setup_time;
    }

    /**
      * Sets the value of the 'setup_time' field.
      * @param value The value of 'setup_time'.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder setSetupTime(java.lang.Integer value) {
      validate(fields()[7], value);
      this.setup_time = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'setup_time' field has been set.
      * @return True if the 'setup_time' field has been set, false otherwise.
      */
    public boolean hasSetupTime() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'setup_time' field.
      * @return This builder.
      */
    public EventYoutubetestRecord.Builder clearSetupTime() {
      setup_time = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventYoutubetestRecord build() {
      // Any failure, including a failed cast of a default value, is rethrown as an unchecked
      // AvroRuntimeException.
      try {
        EventYoutubetestRecord record = new EventYoutubetestRecord();
        // An unset field takes its schema default. Every default in SCHEMA$ is null, so build() on
        // a fresh builder gives the same all-null record as the no-arg constructor.
        record.initial_buffer_time = fieldSetFlags()[0] ? this.initial_buffer_time : (java.lang.Integer) defaultValue(fields()[0]);
        record.duration = fieldSetFlags()[1] ? this.duration : (java.lang.Integer) defaultValue(fields()[1]);
        record.total_buffering_time = fieldSetFlags()[2] ? this.total_buffering_time : (java.lang.Integer) defaultValue(fields()[2]);
        record.rebuffer_count = fieldSetFlags()[3] ? this.rebuffer_count : (java.lang.Integer) defaultValue(fields()[3]);
        record.initial_buffer_size = fieldSetFlags()[4] ? this.initial_buffer_size : (java.lang.Integer) defaultValue(fields()[4]);
        record.url = fieldSetFlags()[5] ? this.url : (java.lang.CharSequence) defaultValue(fields()[5]);
        record.error_code = fieldSetFlags()[6] ? this.error_code : (HttpErrorCodeEnum) defaultValue(fields()[6]);
        record.setup_time = fieldSetFlags()[7] ? this.setup_time : (java.lang.Integer) defaultValue(fields()[7]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Built once from SCHEMA$ and reused by every writeExternal call.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventYoutubetestRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventYoutubetestRecord>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Writes only the raw binary body with WRITER$, with no single-object header or fingerprint, so
   * only readExternal with this same schema can read it back.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Built once from SCHEMA$ and reused by every readExternal call.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventYoutubetestRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventYoutubetestRecord>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Overwrites this instance's fields in place from the stream. The reader assumes the data was
    // written with SCHEMA$.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
