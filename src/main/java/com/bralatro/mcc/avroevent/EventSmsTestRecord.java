package com.bralatro.mcc.avroevent;

import org.apache.avro.message.SchemaStore;

@org.apache.avro.specific.AvroGenerated
public class EventSmsTestRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Java serialization goes through writeExternal and readExternal, so this value must stay fixed
   * for streams to remain readable across builds.
   */
  private static final long serialVersionUID = -1151929873137206697L;
  /**
   * Field order here fixes indices 0 to 6, which get, put, fields() and fieldSetFlags() all rely
   * on, so reordering the fields means updating every switch and index below. Each field is a
   * union with null listed first, so null is always a legal value and the default is null. The
   * enum's symbols are written in binary as their position, so reordering or removing one changes
   * what old data decodes to.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSmsTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"message\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"status\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSmsTestTypeEnum\",\"symbols\":[\"SUCCESS_SENT\",\"FAILED_SENT\",\"FAILED_SENT_NO_SERVICE\",\"FAILED_SENT_RADIO_OFF\",\"FAILED_TEST_TIMED_OUT\"]}],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"originating_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"service_centre_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null},{\"name\":\"send_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"smsc_delivery_time\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * This one model backs the encoder, decoder, writer and reader below, so all four resolve types
   * the same way.
   */
  private static org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Produces single-object encoding, a header carrying the schema fingerprint followed by the
   * binary body. It is shared by every toByteBuffer call.
   */
  private static final org.apache.avro.message.BinaryMessageEncoder<EventSmsTestRecord> ENCODER =
      new org.apache.avro.message.BinaryMessageEncoder<EventSmsTestRecord>(MODEL$, SCHEMA$);

  /**
   * Shared decoder that by default recognises only payloads written with SCHEMA$. Payloads written
   * with another schema need a decoder from createDecoder.
   */
  private static final org.apache.avro.message.BinaryMessageDecoder<EventSmsTestRecord> DECODER =
      new org.apache.avro.message.BinaryMessageDecoder<EventSmsTestRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder<EventSmsTestRecord> getDecoder() {
    // Returns the shared instance, not a new one, so any schema registered on it is seen by every
    // caller.
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static org.apache.avro.message.BinaryMessageDecoder<EventSmsTestRecord> createDecoder(org.apache.avro.message.SchemaStore resolver) {
    // Builds a new decoder on each call. It consults the given store for fingerprints it does not
    // already know.
    return new org.apache.avro.message.BinaryMessageDecoder<EventSmsTestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /** Serializes this EventSmsTestRecord to a ByteBuffer. */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The output starts with the single-object header, so read it back with fromByteBuffer or a
    // matching BinaryMessageDecoder, not a plain DatumReader.
    return ENCODER.encode(this);
  }

  /** Deserializes a EventSmsTestRecord from a ByteBuffer. */
  public static EventSmsTestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Fails if the header is malformed or the fingerprint belongs to a schema this decoder cannot
    // resolve.
    return DECODER.decode(b);
  }

  /**
   * The fields are boxed types, so null means absent. Unboxing a null from a getter into int or
   * long throws NullPointerException.
   */
  @Deprecated public java.lang.CharSequence message;
  @Deprecated public com.bralatro.mcc.avroevent.EventSmsTestTypeEnum status;
  @Deprecated public java.lang.Integer error_code;
  @Deprecated public java.lang.CharSequence originating_number;
  @Deprecated public java.lang.Long service_centre_timestamp;
  @Deprecated public java.lang.Integer send_time;
  @Deprecated public java.lang.Integer smsc_delivery_time;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventSmsTestRecord() {}

  /**
   * All-args constructor.
   * @param message The new value for message
   * @param status The new value for status
   * @param error_code The new value for error_code
   * @param originating_number The new value for originating_number
   * @param service_centre_timestamp The new value for service_centre_timestamp
   * @param send_time The new value for send_time
   * @param smsc_delivery_time The new value for smsc_delivery_time
   */
  public EventSmsTestRecord(java.lang.CharSequence message, com.bralatro.mcc.avroevent.EventSmsTestTypeEnum status, java.lang.Integer error_code, java.lang.CharSequence originating_number, java.lang.Long service_centre_timestamp, java.lang.Integer send_time, java.lang.Integer smsc_delivery_time) {
    this.message = message;
    this.status = status;
    this.error_code = error_code;
    this.originating_number = originating_number;
    this.service_centre_timestamp = service_centre_timestamp;
    this.send_time = send_time;
    this.smsc_delivery_time = smsc_delivery_time;
  }

  /**
   * Every instance returns the one static schema, so all records share a single field layout.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // The case numbers must match the field order in SCHEMA$. Any other index throws rather than
    // returning null.
    switch (field$) {
    case 0: return message;
    case 1: return status;
    case 2: return error_code;
    case 3: return originating_number;
    case 4: return service_centre_timestamp;
    case 5: return send_time;
    case 6: return smsc_delivery_time;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Casts are unchecked, so a value of the wrong type fails here with ClassCastException.
    // Decoded strings may arrive as org.apache.avro.util.Utf8 rather than String, which is why the
    // string fields are typed CharSequence.
    switch (field$) {
    case 0: message = (java.lang.CharSequence)value$; break;
    case 1: status = (com.bralatro.mcc.avroevent.EventSmsTestTypeEnum)value$; break;
    case 2: error_code = (java.lang.Integer)value$; break;
    case 3: originating_number = (java.lang.CharSequence)value$; break;
    case 4: service_centre_timestamp = (java.lang.Long)value$; break;
    case 5: send_time = (java.lang.Integer)value$; break;
    case 6: smsc_delivery_time = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'message' field.
   * @return The value of the 'message' field.
   */
  public java.lang.CharSequence getMessage() {
    return message;
  }


  /**
   * Sets the value of the 'message' field.
   * @param value the value to set.
   */
  public void setMessage(java.lang.CharSequence value) {
    this.message = value;
  }

  /**
   * Gets the value of the 'status' field.
   * @return The value of the 'status' field.
   */
  public com.bralatro.mcc.avroevent.EventSmsTestTypeEnum getStatus() {
    return status;
  }


  /**
   * Sets the value of the 'status' field.
   * @param value the value to set.
   */
  public void setStatus(com.bralatro.mcc.avroevent.EventSmsTestTypeEnum value) {
    this.status = value;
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
   * Gets the value of the 'originating_number' field.
   * @return The value of the 'originating_number' field.
   */
  public java.lang.CharSequence getOriginatingNumber() {
    return originating_number;
  }


  /**
   * Sets the value of the 'originating_number' field.
   * @param value the value to set.
   */
  public void setOriginatingNumber(java.lang.CharSequence value) {
    this.originating_number = value;
  }

  /**
   * Gets the value of the 'service_centre_timestamp' field.
   * @return The value of the 'service_centre_timestamp' field.
   */
  public java.lang.Long getServiceCentreTimestamp() {
    return service_centre_timestamp;
  }


  /**
   * Sets the value of the 'service_centre_timestamp' field.
   * @param value the value to set.
   */
  public void setServiceCentreTimestamp(java.lang.Long value) {
    this.service_centre_timestamp = value;
  }

  /**
   * Gets the value of the 'send_time' field.
   * @return The value of the 'send_time' field.
   */
  public java.lang.Integer getSendTime() {
    return send_time;
  }


  /**
   * Sets the value of the 'send_time' field.
   * @param value the value to set.
   */
  public void setSendTime(java.lang.Integer value) {
    this.send_time = value;
  }

  /**
   * Gets the value of the 'smsc_delivery_time' field.
   * @return The value of the 'smsc_delivery_time' field.
   */
  public java.lang.Integer getSmscDeliveryTime() {
    return smsc_delivery_time;
  }


  /**
   * Sets the value of the 'smsc_delivery_time' field.
   * @param value the value to set.
   */
  public void setSmscDeliveryTime(java.lang.Integer value) {
    this.smsc_delivery_time = value;
  }

  /**
   * Creates a new EventSmsTestRecord RecordBuilder.
   * @return A new EventSmsTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder newBuilder() {
    // A new builder has no fields set, so build() on it right away yields a record with every
    // field null.
    return new com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder();
  }

  /**
   * Creates a new EventSmsTestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventSmsTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder other) {
    // The copy is independent. Later changes to either builder do not affect the other.
    return new com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder(other);
  }

  /**
   * Creates a new EventSmsTestRecord RecordBuilder by copying an existing EventSmsTestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventSmsTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventSmsTestRecord other) {
    // Values are deep-copied from the record, so changing the record afterwards does not alter
    // what this builder builds.
    return new com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventSmsTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventSmsTestRecord>
    implements org.apache.avro.data.RecordBuilder<EventSmsTestRecord> {

    private java.lang.CharSequence message;
    private com.bralatro.mcc.avroevent.EventSmsTestTypeEnum status;
    private java.lang.Integer error_code;
    private java.lang.CharSequence originating_number;
    private java.lang.Long service_centre_timestamp;
    private java.lang.Integer send_time;
    private java.lang.Integer smsc_delivery_time;

    /** Creates a new Builder */
    private Builder() {
      // The set-flags start all false, so each field reports unset until a setter runs.
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder other) {
      // super(other) copies the schema and the set-flags from the other builder. Each value is
      // then deep-copied so the two builders share no mutable value, such as a Utf8 string, and
      // editing one cannot change the other.
      super(other);
      // isValidValue accepts null here because every field's union includes null, so each field is
      // copied and flagged as set even when the source holds null.
      if (isValidValue(fields()[0], other.message)) {
        this.message = data().deepCopy(fields()[0].schema(), other.message);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.status)) {
        this.status = data().deepCopy(fields()[1].schema(), other.status);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.error_code)) {
        this.error_code = data().deepCopy(fields()[2].schema(), other.error_code);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.originating_number)) {
        this.originating_number = data().deepCopy(fields()[3].schema(), other.originating_number);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.service_centre_timestamp)) {
        this.service_centre_timestamp = data().deepCopy(fields()[4].schema(), other.service_centre_timestamp);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.send_time)) {
        this.send_time = data().deepCopy(fields()[5].schema(), other.send_time);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.smsc_delivery_time)) {
        this.smsc_delivery_time = data().deepCopy(fields()[6].schema(), other.smsc_delivery_time);
        fieldSetFlags()[6] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventSmsTestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventSmsTestRecord other) {
            // This starts from fresh set-flags, all false. Each field is then flagged as it is
            // copied, so a built copy carries the record's values, not the schema defaults.
            super(SCHEMA$);
      if (isValidValue(fields()[0], other.message)) {
        this.message = data().deepCopy(fields()[0].schema(), other.message);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.status)) {
        this.status = data().deepCopy(fields()[1].schema(), other.status);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.error_code)) {
        this.error_code = data().deepCopy(fields()[2].schema(), other.error_code);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.originating_number)) {
        this.originating_number = data().deepCopy(fields()[3].schema(), other.originating_number);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.service_centre_timestamp)) {
        this.service_centre_timestamp = data().deepCopy(fields()[4].schema(), other.service_centre_timestamp);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.send_time)) {
        this.send_time = data().deepCopy(fields()[5].schema(), other.send_time);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.smsc_delivery_time)) {
        this.smsc_delivery_time = data().deepCopy(fields()[6].schema(), other.smsc_delivery_time);
        fieldSetFlags()[6] = true;
      }
    }

    /**
      * Gets the value of the 'message' field.
      * @return The value.
      */
    public java.lang.CharSequence getMessage() {
      return message;
    }


    /**
      * Sets the value of the 'message' field.
      * @param value The value of 'message'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setMessage(java.lang.CharSequence value) {
      // validate rejects null only for fields whose schema forbids it. No field here does, so
      // passing null is allowed and still counts as set.
      validate(fields()[0], value);
      this.message = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'message' field has been set.
      * @return True if the 'message' field has been set, false otherwise.
      */
    public boolean hasMessage() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'message' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearMessage() {
      // Resetting the flag, not just the value, is what makes build() fall back to the schema
      // default.
      message = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'status' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestTypeEnum getStatus() {
      return status;
    }


    /**
      * Sets the value of the 'status' field.
      * @param value The value of 'status'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setStatus(com.bralatro.mcc.avroevent.EventSmsTestTypeEnum value) {
      validate(fields()[1], value);
      this.status = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'status' field has been set.
      * @return True if the 'status' field has been set, false otherwise.
      */
    public boolean hasStatus() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'status' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearStatus() {
      status = null;
      fieldSetFlags()[1] = false;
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
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setErrorCode(java.lang.Integer value) {
      validate(fields()[2], value);
      this.error_code = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'error_code' field has been set.
      * @return True if the 'error_code' field has been set, false otherwise.
      */
    public boolean hasErrorCode() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'error_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearErrorCode() {
      error_code = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'originating_number' field.
      * @return The value.
      */
    public java.lang.CharSequence getOriginatingNumber() {
      return originating_number;
    }


    /**
      * Sets the value of the 'originating_number' field.
      * @param value The value of 'originating_number'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setOriginatingNumber(java.lang.CharSequence value) {
      validate(fields()[3], value);
      this.originating_number = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'originating_number' field has been set.
      * @return True if the 'originating_number' field has been set, false otherwise.
      */
    public boolean hasOriginatingNumber() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'originating_number' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearOriginatingNumber() {
      originating_number = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'service_centre_timestamp' field.
      * @return The value.
      */
    public java.lang.Long getServiceCentreTimestamp() {
      return service_centre_timestamp;
    }


    /**
      * Sets the value of the 'service_centre_timestamp' field.
      * @param value The value of 'service_centre_timestamp'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setServiceCentreTimestamp(java.lang.Long value) {
      validate(fields()[4], value);
      this.service_centre_timestamp = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'service_centre_timestamp' field has been set.
      * @return True if the 'service_centre_timestamp' field has been set, false otherwise.
      */
    public boolean hasServiceCentreTimestamp() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'service_centre_timestamp' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearServiceCentreTimestamp() {
      service_centre_timestamp = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'send_time' field.
      * @return The value.
      */
    public java.lang.Integer getSendTime() {
      return send_time;
    }


    /**
      * Sets the value of the 'send_time' field.
      * @param value The value of 'send_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setSendTime(java.lang.Integer value) {
      validate(fields()[5], value);
      this.send_time = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'send_time' field has been set.
      * @return True if the 'send_time' field has been set, false otherwise.
      */
    public boolean hasSendTime() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'send_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearSendTime() {
      send_time = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'smsc_delivery_time' field.
      * @return The value.
      */
    public java.lang.Integer getSmscDeliveryTime() {
      return smsc_delivery_time;
    }


    /**
      * Sets the value of the 'smsc_delivery_time' field.
      * @param value The value of 'smsc_delivery_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder setSmscDeliveryTime(java.lang.Integer value) {
      validate(fields()[6], value);
      this.smsc_delivery_time = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'smsc_delivery_time' field has been set.
      * @return True if the 'smsc_delivery_time' field has been set, false otherwise.
      */
    public boolean hasSmscDeliveryTime() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'smsc_delivery_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventSmsTestRecord.Builder clearSmscDeliveryTime() {
      smsc_delivery_time = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    @Override
    public EventSmsTestRecord build() {
      try {
        // The no-argument constructor leaves fields null. Every field is assigned explicitly
        // below.
        EventSmsTestRecord record = new EventSmsTestRecord();
        // A field never set, or cleared, takes the schema default instead of the builder's value.
        // For every field here that default is null.
        record.message = fieldSetFlags()[0] ? this.message : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.status = fieldSetFlags()[1] ? this.status : (com.bralatro.mcc.avroevent.EventSmsTestTypeEnum) defaultValue(fields()[1]);
        record.error_code = fieldSetFlags()[2] ? this.error_code : (java.lang.Integer) defaultValue(fields()[2]);
        record.originating_number = fieldSetFlags()[3] ? this.originating_number : (java.lang.CharSequence) defaultValue(fields()[3]);
        record.service_centre_timestamp = fieldSetFlags()[4] ? this.service_centre_timestamp : (java.lang.Long) defaultValue(fields()[4]);
        record.send_time = fieldSetFlags()[5] ? this.send_time : (java.lang.Integer) defaultValue(fields()[5]);
        record.smsc_delivery_time = fieldSetFlags()[6] ? this.smsc_delivery_time : (java.lang.Integer) defaultValue(fields()[6]);
        return record;
      } catch (java.lang.Exception e) {
        // Failures while resolving defaults are wrapped unchecked, so callers of build() need no
        // checked-exception handling.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Used only by writeExternal for Java serialization. It writes the plain binary body with no
   * header or schema.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventSmsTestRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventSmsTestRecord>)MODEL$.createDatumWriter(SCHEMA$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // No schema goes into the stream, so the reading side must use the same field layout.
    // Otherwise readExternal misreads the bytes.
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventSmsTestRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventSmsTestRecord>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes into this existing instance, overwriting its fields, rather than creating a new
    // record.
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

}
