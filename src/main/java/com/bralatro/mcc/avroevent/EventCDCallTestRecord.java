package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

/**
 * Record for one call test event with eleven optional fields. The get/put positions, the builder
 * flags and the serialized layout all follow the field order of SCHEMA$.
 */
@org.apache.avro.specific.AvroGenerated
public class EventCDCallTestRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Used by Java serialization through writeExternal and readExternal. Changing it makes earlier
   * serialized streams fail to load.
   */
  private static final long serialVersionUID = 8239636922971802471L;

  /**
   * Every field is a union of null and one type with a null default. So any member may be null
   * after decoding, building or the no-arg constructor, and unboxing an Integer or Boolean getter
   * result needs a null check. Name and namespace must stay equal to this class's name and package
   * so SpecificData maps the record to this class.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventCDCallTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"msisdn\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"failure\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"connection_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"disconnection_cause_code\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"failure_type\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"csfb_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lte_return_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"is_wifi_call\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"linked_event_uid\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * Shared by the encoder, decoders, reader and writer below, so all of them interpret the schema
   * with the same data model.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Writes Avro single-object encoding: a two-byte marker, the 8-byte schema fingerprint, then the
   * binary body. The fingerprint is taken from SCHEMA$, so any schema edit changes it.
   */
  private static final BinaryMessageEncoder<EventCDCallTestRecord> ENCODER =
      new BinaryMessageEncoder<EventCDCallTestRecord>(MODEL$, SCHEMA$);

  /**
   * Accepts only buffers whose fingerprint matches SCHEMA$. Bytes written under any other schema
   * fail to decode here unless a decoder from createDecoder can find that schema.
   */
  private static final BinaryMessageDecoder<EventCDCallTestRecord> DECODER =
      new BinaryMessageDecoder<EventCDCallTestRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<EventCDCallTestRecord> getDecoder() {
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<EventCDCallTestRecord> createDecoder(SchemaStore resolver) {
    // Looks up the writer schema by the fingerprint in each message and resolves it against
    // SCHEMA$. This lets data written under an earlier form of the schema still decode into this
    // class.
    return new BinaryMessageDecoder<EventCDCallTestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Serializes this EventCDCallTestRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The result is readable only by a decoder that knows this exact schema's fingerprint.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventCDCallTestRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a EventCDCallTestRecord instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static EventCDCallTestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Throws IOException when the header is missing or the fingerprint is unknown, rather than
    // returning a partial record.
    return DECODER.decode(b);
  }

  /**
   * These public fields bypass the builder's validation. Anything assigned here is written as is
   * and must match its schema branch, or encoding fails.
   */
  @Deprecated public java.lang.CharSequence msisdn;
  @Deprecated public java.lang.Integer duration;
  @Deprecated public java.lang.Integer failure;
  @Deprecated public java.lang.Integer setup_time;
  @Deprecated public java.lang.Integer connection_time;
  @Deprecated public java.lang.CharSequence disconnection_cause_code;
  @Deprecated public java.lang.CharSequence failure_type;
  @Deprecated public java.lang.Integer csfb_time;
  @Deprecated public java.lang.Integer lte_return_time;
  @Deprecated public java.lang.Boolean is_wifi_call;
  @Deprecated public java.lang.CharSequence linked_event_uid;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventCDCallTestRecord() {}

  /**
   * All-args constructor.
   * @param msisdn The new value for msisdn
   * @param duration The new value for duration
   * @param failure The new value for failure
   * @param setup_time The new value for setup_time
   * @param connection_time The new value for connection_time
   * @param disconnection_cause_code The new value for disconnection_cause_code
   * @param failure_type The new value for failure_type
   * @param csfb_time The new value for csfb_time
   * @param lte_return_time The new value for lte_return_time
   * @param is_wifi_call The new value for is_wifi_call
   * @param linked_event_uid The new value for linked_event_uid
   */
  public EventCDCallTestRecord(java.lang.CharSequence msisdn, java.lang.Integer duration, java.lang.Integer failure, java.lang.Integer setup_time, java.lang.Integer connection_time, java.lang.CharSequence disconnection_cause_code, java.lang.CharSequence failure_type, java.lang.Integer csfb_time, java.lang.Integer lte_return_time, java.lang.Boolean is_wifi_call, java.lang.CharSequence linked_event_uid) {
    // Stores every argument by reference, with no validation or copying. Null is accepted for
    // every field.
    this.msisdn = msisdn;
    this.duration = duration;
    this.failure = failure;
    this.setup_time = setup_time;
    this.connection_time = connection_time;
    this.disconnection_cause_code = disconnection_cause_code;
    this.failure_type = failure_type;
    this.csfb_time = csfb_time;
    this.lte_return_time = lte_return_time;
    this.is_wifi_call = is_wifi_call;
    this.linked_event_uid = linked_event_uid;
  }

  /**
   * Returns the shared static schema instance, the same object for every record.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // Uses the same 0 to 10 positions as put. The writer walks SCHEMA$ fields in order and asks
    // for each by position, so both switches must change together with the schema.
    switch (field$) {
    case 0: return msisdn;
    case 1: return duration;
    case 2: return failure;
    case 3: return setup_time;
    case 4: return connection_time;
    case 5: return disconnection_cause_code;
    case 6: return failure_type;
    case 7: return csfb_time;
    case 8: return lte_return_time;
    case 9: return is_wifi_call;
    case 10: return linked_event_uid;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Indices 0 to 10 must follow the field order in SCHEMA$, because the reader fills fields by
    // schema position. Moving a case or a schema field makes decoded values land in the wrong
    // member or fail the cast. Any index outside 0 to 10 throws "Bad index".
    switch (field$) {
    // Decoded strings arrive as Avro Utf8, not String, because the schema sets no Java string
    // type. Compare this field and the other CharSequence fields through toString(), since
    // Utf8.equals never matches a String.
    case 0: msisdn = (java.lang.CharSequence)value$; break;
    case 1: duration = (java.lang.Integer)value$; break;
    case 2: failure = (java.lang.Integer)value$; break;
    case 3: setup_time = (java.lang.Integer)value$; break;
    case 4: connection_time = (java.lang.Integer)value$; break;
    case 5: disconnection_cause_code = (java.lang.CharSequence)value$; break;
    case 6: failure_type = (java.lang.CharSequence)value$; break;
    case 7: csfb_time = (java.lang.Integer)value$; break;
    case 8: lte_return_time = (java.lang.Integer)value$; break;
    case 9: is_wifi_call = (java.lang.Boolean)value$; break;
    case 10: linked_event_uid = (java.lang.CharSequence)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'msisdn' field.
   * @return The value of the 'msisdn' field.
   */
  public java.lang.CharSequence getMsisdn() {
    return msisdn;
  }


  /**
   * Sets the value of the 'msisdn' field.
   * @param value the value to set.
   */
  public void setMsisdn(java.lang.CharSequence value) {
    this.msisdn = value;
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
   * Gets the value of the 'failure' field.
   * @return The value of the 'failure' field.
   */
  public java.lang.Integer getFailure() {
    return failure;
  }


  /**
   * Sets the value of the 'failure' field.
   * @param value the value to set.
   */
  public void setFailure(java.lang.Integer value) {
    this.failure = value;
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
   * Gets the value of the 'connection_time' field.
   * @return The value of the 'connection_time' field.
   */
  public java.lang.Integer getConnectionTime() {
    return connection_time;
  }


  /**
   * Sets the value of the 'connection_time' field.
   * @param value the value to set.
   */
  public void setConnectionTime(java.lang.Integer value) {
    this.connection_time = value;
  }

  /**
   * Gets the value of the 'disconnection_cause_code' field.
   * @return The value of the 'disconnection_cause_code' field.
   */
  public java.lang.CharSequence getDisconnectionCauseCode() {
    return disconnection_cause_code;
  }


  /**
   * Sets the value of the 'disconnection_cause_code' field.
   * @param value the value to set.
   */
  public void setDisconnectionCauseCode(java.lang.CharSequence value) {
    this.disconnection_cause_code = value;
  }

  /**
   * Gets the value of the 'failure_type' field.
   * @return The value of the 'failure_type' field.
   */
  public java.lang.CharSequence getFailureType() {
    return failure_type;
  }


  /**
   * Sets the value of the 'failure_type' field.
   * @param value the value to set.
   */
  public void setFailureType(java.lang.CharSequence value) {
    this.failure_type = value;
  }

  /**
   * Gets the value of the 'csfb_time' field.
   * @return The value of the 'csfb_time' field.
   */
  public java.lang.Integer getCsfbTime() {
    return csfb_time;
  }


  /**
   * Sets the value of the 'csfb_time' field.
   * @param value the value to set.
   */
  public void setCsfbTime(java.lang.Integer value) {
    this.csfb_time = value;
  }

  /**
   * Gets the value of the 'lte_return_time' field.
   * @return The value of the 'lte_return_time' field.
   */
  public java.lang.Integer getLteReturnTime() {
    return lte_return_time;
  }


  /**
   * Sets the value of the 'lte_return_time' field.
   * @param value the value to set.
   */
  public void setLteReturnTime(java.lang.Integer value) {
    this.lte_return_time = value;
  }

  /**
   * Gets the value of the 'is_wifi_call' field.
   * @return The value of the 'is_wifi_call' field.
   */
  public java.lang.Boolean getIsWifiCall() {
    return is_wifi_call;
  }


  /**
   * Sets the value of the 'is_wifi_call' field.
   * @param value the value to set.
   */
  public void setIsWifiCall(java.lang.Boolean value) {
    this.is_wifi_call = value;
  }

  /**
   * Gets the value of the 'linked_event_uid' field.
   * @return The value of the 'linked_event_uid' field.
   */
  public java.lang.CharSequence getLinkedEventUid() {
    return linked_event_uid;
  }


  /**
   * Sets the value of the 'linked_event_uid' field.
   * @param value the value to set.
   */
  public void setLinkedEventUid(java.lang.CharSequence value) {
    this.linked_event_uid = value;
  }

  /**
   * Creates a new EventCDCallTestRecord RecordBuilder.
   * @return A new EventCDCallTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder newBuilder() {
    return new com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder();
  }

  /**
   * Creates a new EventCDCallTestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventCDCallTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder other) {
    return new com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder(other);
  }

  /**
   * Creates a new EventCDCallTestRecord RecordBuilder by copying an existing EventCDCallTestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventCDCallTestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventCDCallTestRecord other) {
    return new com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventCDCallTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventCDCallTestRecord>
    implements org.apache.avro.data.RecordBuilder<EventCDCallTestRecord> {

    private java.lang.CharSequence msisdn;
    private java.lang.Integer duration;
    private java.lang.Integer failure;
    private java.lang.Integer setup_time;
    private java.lang.Integer connection_time;
    private java.lang.CharSequence disconnection_cause_code;
    private java.lang.CharSequence failure_type;
    private java.lang.Integer csfb_time;
    private java.lang.Integer lte_return_time;
    private java.lang.Boolean is_wifi_call;
    private java.lang.CharSequence linked_event_uid;

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder other) {
      super(other);
      // A flag is set only when the value passes isValidValue. Since every field here accepts
      // null, each field is copied and flagged. deepCopy keeps the new builder from sharing
      // CharSequence instances with the source.
      if (isValidValue(fields()[0], other.msisdn)) {
        this.msisdn = data().deepCopy(fields()[0].schema(), other.msisdn);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.duration)) {
        this.duration = data().deepCopy(fields()[1].schema(), other.duration);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.failure)) {
        this.failure = data().deepCopy(fields()[2].schema(), other.failure);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.setup_time)) {
        this.setup_time = data().deepCopy(fields()[3].schema(), other.setup_time);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.connection_time)) {
        this.connection_time = data().deepCopy(fields()[4].schema(), other.connection_time);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.disconnection_cause_code)) {
        this.disconnection_cause_code = data().deepCopy(fields()[5].schema(), other.disconnection_cause_code);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.failure_type)) {
        this.failure_type = data().deepCopy(fields()[6].schema(), other.failure_type);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.csfb_time)) {
        this.csfb_time = data().deepCopy(fields()[7].schema(), other.csfb_time);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.lte_return_time)) {
        this.lte_return_time = data().deepCopy(fields()[8].schema(), other.lte_return_time);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.is_wifi_call)) {
        this.is_wifi_call = data().deepCopy(fields()[9].schema(), other.is_wifi_call);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.linked_event_uid)) {
        this.linked_event_uid = data().deepCopy(fields()[10].schema(), other.linked_event_uid);
        fieldSetFlags()[10] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventCDCallTestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventCDCallTestRecord other) {
            // Copies from a record. Null passes isValidValue for these nullable fields, so every
            // flag ends up true, even for members that were null. For example, a record with only
            // msisdn set gives a builder where hasDuration() also returns true.
            super(SCHEMA$);
      if (isValidValue(fields()[0], other.msisdn)) {
        // deepCopy gives the builder its own copy of the value, so later changes to the source
        // record's field do not reach it.
        this.msisdn = data().deepCopy(fields()[0].schema(), other.msisdn);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.duration)) {
        this.duration = data().deepCopy(fields()[1].schema(), other.duration);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.failure)) {
        this.failure = data().deepCopy(fields()[2].schema(), other.failure);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.setup_time)) {
        this.setup_time = data().deepCopy(fields()[3].schema(), other.setup_time);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.connection_time)) {
        this.connection_time = data().deepCopy(fields()[4].schema(), other.connection_time);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.disconnection_cause_code)) {
        this.disconnection_cause_code = data().deepCopy(fields()[5].schema(), other.disconnection_cause_code);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.failure_type)) {
        this.failure_type = data().deepCopy(fields()[6].schema(), other.failure_type);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.csfb_time)) {
        this.csfb_time = data().deepCopy(fields()[7].schema(), other.csfb_time);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.lte_return_time)) {
        this.lte_return_time = data().deepCopy(fields()[8].schema(), other.lte_return_time);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.is_wifi_call)) {
        this.is_wifi_call = data().deepCopy(fields()[9].schema(), other.is_wifi_call);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.linked_event_uid)) {
        this.linked_event_uid = data().deepCopy(fields()[10].schema(), other.linked_event_uid);
        fieldSetFlags()[10] = true;
      }
    }

    /**
      * Gets the value of the 'msisdn' field.
      * @return The value.
      */
    public java.lang.CharSequence getMsisdn() {
      return msisdn;
    }


    /**
      * Sets the value of the 'msisdn' field.
      * @param value The value of 'msisdn'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setMsisdn(java.lang.CharSequence value) {
      // Validation runs before the assignment. A rejected value leaves both the old value and the
      // flag unchanged. Null always passes because the field's union includes null.
      validate(fields()[0], value);
      this.msisdn = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'msisdn' field has been set.
      * @return True if the 'msisdn' field has been set, false otherwise.
      */
    public boolean hasMsisdn() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'msisdn' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearMsisdn() {
      // Clearing also drops the flag, so build() falls back to the schema default instead of this
      // null. With a null default the result is the same, but that changes if the default does.
      msisdn = null;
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
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setDuration(java.lang.Integer value) {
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
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearDuration() {
      duration = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'failure' field.
      * @return The value.
      */
    public java.lang.Integer getFailure() {
      return failure;
    }


    /**
      * Sets the value of the 'failure' field.
      * @param value The value of 'failure'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setFailure(java.lang.Integer value) {
      validate(fields()[2], value);
      this.failure = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'failure' field has been set.
      * @return True if the 'failure' field has been set, false otherwise.
      */
    public boolean hasFailure() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'failure' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearFailure() {
      failure = null;
      fieldSetFlags()[2] = false;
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
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setSetupTime(java.lang.Integer value) {
      validate(fields()[3], value);
      this.setup_time = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'setup_time' field has been set.
      * @return True if the 'setup_time' field has been set, false otherwise.
      */
    public boolean hasSetupTime() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'setup_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearSetupTime() {
      setup_time = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'connection_time' field.
      * @return The value.
      */
    public java.lang.Integer getConnectionTime() {
      return connection_time;
    }


    /**
      * Sets the value of the 'connection_time' field.
      * @param value The value of 'connection_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setConnectionTime(java.lang.Integer value) {
      validate(fields()[4], value);
      this.connection_time = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'connection_time' field has been set.
      * @return True if the 'connection_time' field has been set, false otherwise.
      */
    public boolean hasConnectionTime() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'connection_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearConnectionTime() {
      connection_time = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'disconnection_cause_code' field.
      * @return The value.
      */
    public java.lang.CharSequence getDisconnectionCauseCode() {
      return disconnection_cause_code;
    }


    /**
      * Sets the value of the 'disconnection_cause_code' field.
      * @param value The value of 'disconnection_cause_code'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setDisconnectionCauseCode(java.lang.CharSequence value) {
      validate(fields()[5], value);
      this.disconnection_cause_code = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'disconnection_cause_code' field has been set.
      * @return True if the 'disconnection_cause_code' field has been set, false otherwise.
      */
    public boolean hasDisconnectionCauseCode() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'disconnection_cause_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearDisconnectionCauseCode() {
      disconnection_cause_code = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'failure_type' field.
      * @return The value.
      */
    public java.lang.CharSequence getFailureType() {
      return failure_type;
    }


    /**
      * Sets the value of the 'failure_type' field.
      * @param value The value of 'failure_type'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setFailureType(java.lang.CharSequence value) {
      validate(fields()[6], value);
      this.failure_type = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'failure_type' field has been set.
      * @return True if the 'failure_type' field has been set, false otherwise.
      */
    public boolean hasFailureType() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'failure_type' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearFailureType() {
      failure_type = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'csfb_time' field.
      * @return The value.
      */
    public java.lang.Integer getCsfbTime() {
      return csfb_time;
    }


    /**
      * Sets the value of the 'csfb_time' field.
      * @param value The value of 'csfb_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setCsfbTime(java.lang.Integer value) {
      validate(fields()[7], value);
      this.csfb_time = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'csfb_time' field has been set.
      * @return True if the 'csfb_time' field has been set, false otherwise.
      */
    public boolean hasCsfbTime() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'csfb_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearCsfbTime() {
      csfb_time = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'lte_return_time' field.
      * @return The value.
      */
    public java.lang.Integer getLteReturnTime() {
      return lte_return_time;
    }


    /**
      * Sets the value of the 'lte_return_time' field.
      * @param value The value of 'lte_return_time'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setLteReturnTime(java.lang.Integer value) {
      validate(fields()[8], value);
      this.lte_return_time = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'lte_return_time' field has been set.
      * @return True if the 'lte_return_time' field has been set, false otherwise.
      */
    public boolean hasLteReturnTime() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'lte_return_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearLteReturnTime() {
      lte_return_time = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'is_wifi_call' field.
      * @return The value.
      */
    public java.lang.Boolean getIsWifiCall() {
      return is_wifi_call;
    }


    /**
      * Sets the value of the 'is_wifi_call' field.
      * @param value The value of 'is_wifi_call'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setIsWifiCall(java.lang.Boolean value) {
      validate(fields()[9], value);
      this.is_wifi_call = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
      * Checks whether the 'is_wifi_call' field has been set.
      * @return True if the 'is_wifi_call' field has been set, false otherwise.
      */
    public boolean hasIsWifiCall() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'is_wifi_call' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearIsWifiCall() {
      is_wifi_call = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
      * Gets the value of the 'linked_event_uid' field.
      * @return The value.
      */
    public java.lang.CharSequence getLinkedEventUid() {
      return linked_event_uid;
    }


    /**
      * Sets the value of the 'linked_event_uid' field.
      * @param value The value of 'linked_event_uid'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder setLinkedEventUid(java.lang.CharSequence value) {
      validate(fields()[10], value);
      this.linked_event_uid = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    /**
      * Checks whether the 'linked_event_uid' field has been set.
      * @return True if the 'linked_event_uid' field has been set, false otherwise.
      */
    public boolean hasLinkedEventUid() {
      return fieldSetFlags()[10];
    }


    /**
      * Clears the value of the 'linked_event_uid' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventCDCallTestRecord.Builder clearLinkedEventUid() {
      linked_event_uid = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventCDCallTestRecord build() {
      try {
        EventCDCallTestRecord record = new EventCDCallTestRecord();
        // Picks each value by its flag. A field set explicitly to null stays null here, and so
        // does an unset field, because every default is null.
        record.msisdn = fieldSetFlags()[0] ? this.msisdn : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.duration = fieldSetFlags()[1] ? this.duration : (java.lang.Integer) defaultValue(fields()[1]);
        record.failure = fieldSetFlags()[2] ? this.failure : (java.lang.Integer) defaultValue(fields()[2]);
        record.setup_time = fieldSetFlags()[3] ? this.setup_time : (java.lang.Integer) defaultValue(fields()[3]);
        record.connection_time = fieldSetFlags()[4] ? this.connection_time : (java.lang.Integer) defaultValue(fields()[4]);
        record.disconnection_cause_code = fieldSetFlags()[5] ? this.disconnection_cause_code : (java.lang.CharSequence) defaultValue(fields()[5]);
        record.failure_type = fieldSetFlags()[6] ? this.failure_type : (java.lang.CharSequence) defaultValue(fields()[6]);
        record.csfb_time = fieldSetFlags()[7] ? this.csfb_time : (java.lang.Integer) defaultValue(fields()[7]);
        record.lte_return_time = fieldSetFlags()[8] ? this.lte_return_time : (java.lang.Integer) defaultValue(fields()[8]);
        record.is_wifi_call = fieldSetFlags()[9] ? this.is_wifi_call : (java.lang.Boolean) defaultValue(fields()[9]);
        record.linked_event_uid = fieldSetFlags()[10] ? this.linked_event_uid : (java.lang.CharSequence) defaultValue(fields()[10]);
        return record;
      } catch (Exception e) {
        // Failures reading a schema default surface as an unchecked AvroRuntimeException, so
        // callers of build() see no checked exception.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Built once from SCHEMA$ and shared by every writeExternal call.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<EventCDCallTestRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<EventCDCallTestRecord>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Writes plain Avro binary with no header or fingerprint. So readExternal must use the same
   * SCHEMA$ field order to read it back.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Built once from SCHEMA$ and shared by every readExternal call. It assumes the stream was
   * written with this same schema, since no writer schema is resolved.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<EventCDCallTestRecord>
    READER$ = (org.apache.avro.io.DatumReader<EventCDCallTestRecord>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Overwrites this instance's fields in place from the stream, using the same schema and field
   * order as writeExternal.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
