package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

/**
 * An Avro record with nine optional fields. It can be built through Builder, serialized as a
 * single-object message, or written with Java serialization via writeExternal and readExternal.
 */
@org.apache.avro.specific.AvroGenerated
public class EventEmailTestRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  private static final long serialVersionUID = 471829949569303730L;
  /**
   * Field order in this schema fixes the indices 0 to 8 used by get, put, fields() and
   * fieldSetFlags(). Reordering, inserting or removing a field here without changing every index
   * below makes values land in the wrong fields or fail their casts. Every field is a union of
   * null and one type with a null default, so any field may be null after decoding or building.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventEmailTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"port\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"secure\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"hostname\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"email_to\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"email_from\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * One model instance backs the encoder, decoder, reader and writer, so all of them resolve these
   * fields the same way.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Encoder and decoder share one model and schema and are created once per class. toByteBuffer
   * and fromByteBuffer rely on these shared instances.
   */
  private static final BinaryMessageEncoder<EventEmailTestRecord> ENCODER =
      new BinaryMessageEncoder<EventEmailTestRecord>(MODEL$, SCHEMA$);

  private static final BinaryMessageDecoder<EventEmailTestRecord> DECODER =
      new BinaryMessageDecoder<EventEmailTestRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<EventEmailTestRecord> getDecoder() {
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<EventEmailTestRecord> createDecoder(SchemaStore resolver) {
    // The resolver is consulted for fingerprints other than this class's schema. Data written with
    // a known older or newer schema is resolved into this class's fields. Each call builds a new
    // decoder rather than returning the shared one.
    return new BinaryMessageDecoder<EventEmailTestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /** Serializes this EventEmailTestRecord to a ByteBuffer. */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The buffer holds a single-object message: a header with the schema fingerprint comes before
    // the binary body. It is not bare Avro binary, and only a matching message decoder can read it
    // back.
    return ENCODER.encode(this);
  }

  /** Deserializes a EventEmailTestRecord from a ByteBuffer. */
  public static EventEmailTestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Decoding fails if the buffer's fingerprint is not this class's schema, because the shared
    // decoder has no SchemaStore. Use createDecoder to read messages written with other schemas.
    return DECODER.decode(b);
  }

  /**
   * These fields are public and can be assigned directly. Unlike the builder setters, direct
   * assignment and the record setters perform no schema validation.
   */
  @Deprecated public java.lang.Integer port;
  @Deprecated public java.lang.Integer total_time;
  @Deprecated public java.lang.Integer ping_time;
  @Deprecated public java.lang.Boolean secure;
  /**
   * Strings read by the Avro readers may arrive as Utf8 rather than String. Compare these fields
   * through toString(), not equals() against a String.
   */
  @Deprecated public java.lang.CharSequence hostname;
  @Deprecated public java.lang.CharSequence email_to;
  @Deprecated public java.lang.CharSequence email_from;
  @Deprecated public java.lang.Integer size;
  @Deprecated public java.lang.Integer error_code;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventEmailTestRecord() {}

  /**
   * All-args constructor.
   * @param port The new value for port
   * @param total_time The new value for total_time
   * @param ping_time The new value for ping_time
   * @param secure The new value for secure
   * @param hostname The new value for hostname
   * @param email_to The new value for email_to
   * @param email_from The new value for email_from
   * @param size The new value for size
   * @param error_code The new value for error_code
   */
  public EventEmailTestRecord(java.lang.Integer port, java.lang.Integer total_time, java.lang.Integer ping_time, java.lang.Boolean secure, java.lang.CharSequence hostname, java.lang.CharSequence email_to, java.lang.CharSequence email_from, java.lang.Integer size, java.lang.Integer error_code) {
    // Values are stored as given, with no validation and no copy. A passed-in mutable CharSequence
    // stays shared with the caller.
    this.port = port;
    this.total_time = total_time;
    this.ping_time = ping_time;
    this.secure = secure;
    this.hostname = hostname;
    this.email_to = email_to;
    this.email_from = email_from;
    this.size = size;
    this.error_code = error_code;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // Same index order as put. The writer walks the schema fields and asks for each by position,
    // so a mismatch here silently writes one field's value under another's name.
    switch (field$) {
    case 0: return port;
    case 1: return total_time;
    case 2: return ping_time;
    case 3: return secure;
    case 4: return hostname;
    case 5: return email_to;
    case 6: return email_from;
    case 7: return size;
    case 8: return error_code;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Indices must match the schema order: 0 port, 1 total_time, 2 ping_time, 3 secure, 4
    // hostname, 5 email_to, 6 email_from, 7 size, 8 error_code. A value of the wrong Java type
    // fails the cast with ClassCastException, and an index outside 0 to 8 throws
    // AvroRuntimeException.
    switch (field$) {
    case 0: port = (java.lang.Integer)value$; break;
    case 1: total_time = (java.lang.Integer)value$; break;
    case 2: ping_time = (java.lang.Integer)value$; break;
    case 3: secure = (java.lang.Boolean)value$; break;
    case 4: hostname = (java.lang.CharSequence)value$; break;
    case 5: email_to = (java.lang.CharSequence)value$; break;
    case 6: email_from = (java.lang.CharSequence)value$; break;
    case 7: size = (java.lang.Integer)value$; break;
    case 8: error_code = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'port' field.
   * @return The value of the 'port' field.
   */
  public java.lang.Integer getPort() {
    return port;
  }


  /**
   * Sets the value of the 'port' field.
   * @param value the value to set.
   */
  public void setPort(java.lang.Integer value) {
    // Record setters assign directly, with no validation and no set flag. Only the Builder tracks
    // which fields were explicitly set.
    this.port = value;
  }

  /**
   * Gets the value of the 'total_time' field.
   * @return The value of the 'total_time' field.
   */
  public java.lang.Integer getTotalTime() {
    return total_time;
  }


  /**
   * Sets the value of the 'total_time' field.
   * @param value the value to set.
   */
  public void setTotalTime(java.lang.Integer value) {
    this.total_time = value;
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
   * Gets the value of the 'secure' field.
   * @return The value of the 'secure' field.
   */
  public java.lang.Boolean getSecure() {
    return secure;
  }


  /**
   * Sets the value of the 'secure' field.
   * @param value the value to set.
   */
  public void setSecure(java.lang.Boolean value) {
    this.secure = value;
  }

  /**
   * Gets the value of the 'hostname' field.
   * @return The value of the 'hostname' field.
   */
  public java.lang.CharSequence getHostname() {
    return hostname;
  }


  /**
   * Sets the value of the 'hostname' field.
   * @param value the value to set.
   */
  public void setHostname(java.lang.CharSequence value) {
    this.hostname = value;
  }

  /**
   * Gets the value of the 'email_to' field.
   * @return The value of the 'email_to' field.
   */
  public java.lang.CharSequence getEmailTo() {
    return email_to;
  }


  /**
   * Sets the value of the 'email_to' field.
   * @param value the value to set.
   */
  public void setEmailTo(java.lang.CharSequence value) {
    this.email_to = value;
  }

  /**
   * Gets the value of the 'email_from' field.
   * @return The value of the 'email_from' field.
   */
  public java.lang.CharSequence getEmailFrom() {
    return email_from;
  }


  /**
   * Sets the value of the 'email_from' field.
   * @param value the value to set.
   */
  public void setEmailFrom(java.lang.CharSequence value) {
    this.email_from = value;
  }

  /**
   * Gets the value of the 'size' field.
   * @return The value of the 'size' field.
   */
  public java.lang.Integer getSize() {
    return size;
  }


  /**
   * Sets the value of the 'size' field.
   * @param value the value to set.
   */
  public void setSize(java.lang.Integer value) {
    this.size = value;
  }

  /**
   * Gets the value of the 'error_code' field.
   * @return The value of the 'error_code' field.
   */
  public java.lang.Integer getErrorCode() {
    return error_code;
  }


  /**
   * Sets the value of the 'error_code' field.
   * @param value the value to set.
   */
  public void setErrorCode(java.lang.Integer value) {
    this.error_code = value;
  }

  /**
   * Creates a new EventEmailTestRecord RecordBuilder.
   * @return A new EventEmailTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder newBuilder() {
    return new com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder();
  }

  /**
   * Creates a new EventEmailTestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventEmailTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder other) {
    return new com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder(other);
  }

  /**
   * Creates a new EventEmailTestRecord RecordBuilder by copying an existing EventEmailTestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventEmailTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventEmailTestRecord other) {
    return new com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventEmailTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventEmailTestRecord>
    implements org.apache.avro.data.RecordBuilder<EventEmailTestRecord> {

    /**
     * These shadow the record's fields but are private, and each is only meaningful together with
     * its flag in fieldSetFlags().
     */
    private java.lang.Integer port;
    private java.lang.Integer total_time;
    private java.lang.Integer ping_time;
    private java.lang.Boolean secure;
    private java.lang.CharSequence hostname;
    private java.lang.CharSequence email_to;
    private java.lang.CharSequence email_from;
    private java.lang.Integer size;
    private java.lang.Integer error_code;

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder other) {
      // The base copy constructor runs first, so fields() and data() are ready before the
      // per-field copies below.
      super(other);
      // Only values that pass isValidValue for the field are copied and flagged as set. Anything
      // else leaves the builder's field null and unflagged, so build() falls back to the schema
      // default.
      if (isValidValue(fields()[0], other.port)) {
        this.port = data().deepCopy(fields()[0].schema(), other.port);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.total_time)) {
        this.total_time = data().deepCopy(fields()[1].schema(), other.total_time);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ping_time)) {
        this.ping_time = data().deepCopy(fields()[2].schema(), other.ping_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.secure)) {
        this.secure = data().deepCopy(fields()[3].schema(), other.secure);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.hostname)) {
        this.hostname = data().deepCopy(fields()[4].schema(), other.hostname);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.email_to)) {
        this.email_to = data().deepCopy(fields()[5].schema(), other.email_to);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.email_from)) {
        this.email_from = data().deepCopy(fields()[6].schema(), other.email_from);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.size)) {
        this.size = data().deepCopy(fields()[7].schema(), other.size);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.error_code)) {
        this.error_code = data().deepCopy(fields()[8].schema(), other.error_code);
        fieldSetFlags()[8] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventEmailTestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventEmailTestRecord other) {
      // Unlike the Builder copy, this starts from a fresh schema-based builder. Set flags are
      // derived only from the record's current values, not from how that record was built.
      super(SCHEMA$);
      if (isValidValue(fields()[0], other.port)) {
        // deepCopy uses the field's own schema, so string values are copied according to the
        // string type rather than shared by reference.
        this.port = data().deepCopy(fields()[0].schema(), other.port);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.total_time)) {
        this.total_time = data().deepCopy(fields()[1].schema(), other.total_time);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ping_time)) {
        this.ping_time = data().deepCopy(fields()[2].schema(), other.ping_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.secure)) {
        this.secure = data().deepCopy(fields()[3].schema(), other.secure);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.hostname)) {
        this.hostname = data().deepCopy(fields()[4].schema(), other.hostname);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.email_to)) {
        this.email_to = data().deepCopy(fields()[5].schema(), other.email_to);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.email_from)) {
        this.email_from = data().deepCopy(fields()[6].schema(), other.email_from);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.size)) {
        this.size = data().deepCopy(fields()[7].schema(), other.size);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.error_code)) {
        this.error_code = data().deepCopy(fields()[8].schema(), other.error_code);
        fieldSetFlags()[8] = true;
      }
    }

    /**
      * Gets the value of the 'port' field.
      * @return The value.
      */
    public java.lang.Integer getPort() {
      return port;
    }


    /**
      * Sets the value of the 'port' field.
      * @param value The value of 'port'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setPort(java.lang.Integer value) {
      // validate runs before the assignment. If the value does not fit the field schema it throws,
      // and neither the field nor its flag changes. Since every field here allows null, setting
      // null passes and marks the field as set.
      validate(fields()[0], value);
      this.port = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'port' field has been set.
      * @return True if the 'port' field has been set, false otherwise.
      */
    public boolean hasPort() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'port' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearPort() {
      // Clearing resets the flag as well as the value, so build() uses the schema default rather
      // than treating null as an explicit choice.
      port = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_time' field.
      * @return The value.
      */
    public java.lang.Integer getTotalTime() {
      return total_time;
    }


    /**
      * Sets the value of the 'total_time' field.
      * @param value The value of 'total_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setTotalTime(java.lang.Integer value) {
      validate(fields()[1], value);
      this.total_time = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'total_time' field has been set.
      * @return True if the 'total_time' field has been set, false otherwise.
      */
    public boolean hasTotalTime() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'total_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearTotalTime() {
      total_time = null;
      fieldSetFlags()[1] = false;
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
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setPingTime(java.lang.Integer value) {
      validate(fields()[2], value);
      this.ping_time = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_time' field has been set.
      * @return True if the 'ping_time' field has been set, false otherwise.
      */
    public boolean hasPingTime() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'ping_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearPingTime() {
      ping_time = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'secure' field.
      * @return The value.
      */
    public java.lang.Boolean getSecure() {
      return secure;
    }


    /**
      * Sets the value of the 'secure' field.
      * @param value The value of 'secure'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setSecure(java.lang.Boolean value) {
      validate(fields()[3], value);
      this.secure = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'secure' field has been set.
      * @return True if the 'secure' field has been set, false otherwise.
      */
    public boolean hasSecure() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'secure' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearSecure() {
      secure = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'hostname' field.
      * @return The value.
      */
    public java.lang.CharSequence getHostname() {
      return hostname;
    }


    /**
      * Sets the value of the 'hostname' field.
      * @param value The value of 'hostname'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setHostname(java.lang.CharSequence value) {
      validate(fields()[4], value);
      this.hostname = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'hostname' field has been set.
      * @return True if the 'hostname' field has been set, false otherwise.
      */
    public boolean hasHostname() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'hostname' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearHostname() {
      hostname = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'email_to' field.
      * @return The value.
      */
    public java.lang.CharSequence getEmailTo() {
      return email_to;
    }


    /**
      * Sets the value of the 'email_to' field.
      * @param value The value of 'email_to'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setEmailTo(java.lang.CharSequence value) {
      validate(fields()[5], value);
      this.email_to = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'email_to' field has been set.
      * @return True if the 'email_to' field has been set, false otherwise.
      */
    public boolean hasEmailTo() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'email_to' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearEmailTo() {
      email_to = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'email_from' field.
      * @return The value.
      */
    public java.lang.CharSequence getEmailFrom() {
      return email_from;
    }


    /**
      * Sets the value of the 'email_from' field.
      * @param value The value of 'email_from'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setEmailFrom(java.lang.CharSequence value) {
      validate(fields()[6], value);
      this.email_from = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'email_from' field has been set.
      * @return True if the 'email_from' field has been set, false otherwise.
      */
    public boolean hasEmailFrom() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'email_from' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearEmailFrom() {
      email_from = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'size' field.
      * @return The value.
      */
    public java.lang.Integer getSize() {
      return size;
    }


    /**
      * Sets the value of the 'size' field.
      * @param value The value of 'size'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setSize(java.lang.Integer value) {
      validate(fields()[7], value);
      this.size = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'size' field has been set.
      * @return True if the 'size' field has been set, false otherwise.
      */
    public boolean hasSize() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'size' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearSize() {
      size = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'error_code' field.
      * @return The value.
      */
    public java.lang.Integer getErrorCode() {
      return error_code;
    }


    /**
      * Sets the value of the 'error_code' field.
      * @param value The value of 'error_code'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder setErrorCode(java.lang.Integer value) {
      validate(fields()[8], value);
      this.error_code = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'error_code' field has been set.
      * @return True if the 'error_code' field has been set, false otherwise.
      */
    public boolean hasErrorCode() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'error_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventEmailTestRecord.Builder clearErrorCode() {
      error_code = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventEmailTestRecord build() {
      try {
        EventEmailTestRecord record = new EventEmailTestRecord();
        // A field whose flag is set keeps the builder's value, even when that value is null. An
        // unset field takes the schema default, which is null for every field here.
        record.port = fieldSetFlags()[0] ? this.port : (java.lang.Integer) defaultValue(fields()[0]);
        record.total_time = fieldSetFlags()[1] ? this.total_time : (java.lang.Integer) defaultValue(fields()[1]);
        record.ping_time = fieldSetFlags()[2] ? this.ping_time : (java.lang.Integer) defaultValue(fields()[2]);
        record.secure = fieldSetFlags()[3] ? this.secure : (java.lang.Boolean) defaultValue(fields()[3]);
        record.hostname = fieldSetFlags()[4] ? this.hostname : (java.lang.CharSequence) defaultValue(fields()[4]);
        record.email_to = fieldSetFlags()[5] ? this.email_to : (java.lang.CharSequence) defaultValue(fields()[5]);
        record.email_from = fieldSetFlags()[6] ? this.email_from : (java.lang.CharSequence) defaultValue(fields()[6]);
        record.size = fieldSetFlags()[7] ? this.size : (java.lang.Integer) defaultValue(fields()[7]);
        record.error_code = fieldSetFlags()[8] ? this.error_code : (java.lang.Integer) defaultValue(fields()[8]);
        return record;
      } catch (java.lang.Exception e) {
        // Exceptions from default lookup are rethrown unchecked, so build() declares none.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventEmailTestRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventEmailTestRecord>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Java serialization of this record writes plain Avro binary through WRITER$, with no schema or
   * fingerprint. readExternal can only read it back correctly if the field layout is unchanged.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventEmailTestRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventEmailTestRecord>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads into this existing instance, overwriting every field in schema order. It uses the same
    // field layout that writeExternal wrote.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
