package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class WifiHotspotRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  private static final long serialVersionUID = 827614522493009931L;
  /**
   * Field order here fixes the indices 0 to 5 used by get, put, fields() and fieldSetFlags().
   * Reordering fields means changing every switch and builder index to match. Each union lists
   * "null" first, which lets the null defaults stand. is_connected and wifi_security declare no
   * default, so a builder must have them set before build(). The enum symbols are written by
   * position, so reordering OPEN, WEP and WPA changes how existing data decodes.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"WifiHotspotRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"is_connected\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"bssid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"ssid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"wifi_security\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"WifiSecurityEnum\",\"symbols\":[\"OPEN\",\"WEP\",\"WPA\"]}]},{\"name\":\"frequency_band\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * One SpecificData instance backs the encoder, decoder, writer and reader, so all four resolve
   * classes the same way.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * This encoder writes Avro single-object messages, which carry a fingerprint of SCHEMA$ ahead of
   * the binary body.
   */
  private static final BinaryMessageEncoder<WifiHotspotRecord> ENCODER =
      new BinaryMessageEncoder<WifiHotspotRecord>(MODEL$, SCHEMA$);

  /**
   * This decoder knows only SCHEMA$ by fingerprint. Messages written with another schema need a
   * decoder from createDecoder with a SchemaStore that holds that schema.
   */
  private static final BinaryMessageDecoder<WifiHotspotRecord> DECODER =
      new BinaryMessageDecoder<WifiHotspotRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<WifiHotspotRecord> getDecoder() {
    // The same static instance is returned on every call.
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<WifiHotspotRecord> createDecoder(SchemaStore resolver) {
    // A new decoder is built on each call. The resolver supplies writer schemas by fingerprint so
    // they can be resolved against SCHEMA$.
    return new BinaryMessageDecoder<WifiHotspotRecord>(MODEL$, SCHEMA$, resolver);
  }

  /** Serializes this WifiHotspotRecord to a ByteBuffer. */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Output carries the single-object header, so it must be read with fromByteBuffer or a
    // compatible BinaryMessageDecoder, not a plain binary reader.
    return ENCODER.encode(this);
  }

  /** Deserializes a WifiHotspotRecord from a ByteBuffer. */
  public static WifiHotspotRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Input without the single-object header, or with an unknown fingerprint, fails here.
    return DECODER.decode(b);
  }

  /**
   * These fields are public, so direct writes skip the builder's validate() calls and its
   * set-flags. A record made with the no-arg constructor leaves them all null.
   */
  @Deprecated public java.lang.Boolean is_connected;
  @Deprecated public java.lang.CharSequence bssid;
  @Deprecated public java.lang.CharSequence ssid;
  @Deprecated public java.lang.Integer signal;
  @Deprecated public com.bralatro.mcc.avroevent.WifiSecurityEnum wifi_security;
  @Deprecated public java.lang.Integer frequency_band;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public WifiHotspotRecord() {}

  /**
   * All-args constructor.
   * @param is_connected The new value for is_connected
   * @param bssid The new value for bssid
   * @param ssid The new value for ssid
   * @param signal The new value for signal
   * @param wifi_security The new value for wifi_security
   * @param frequency_band The new value for frequency_band
   */
  public WifiHotspotRecord(java.lang.Boolean is_connected, java.lang.CharSequence bssid, java.lang.CharSequence ssid, java.lang.Integer signal, com.bralatro.mcc.avroevent.WifiSecurityEnum wifi_security, java.lang.Integer frequency_band) {
    // Values are stored as given, with no validation or copying.
    this.is_connected = is_connected;
    this.bssid = bssid;
    this.ssid = ssid;
    this.signal = signal;
    this.wifi_security = wifi_security;
    this.frequency_band = frequency_band;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // Cases must follow the schema field order. DatumWriter reads fields by these indices.
    switch (field$) {
    case 0: return is_connected;
    case 1: return bssid;
    case 2: return ssid;
    case 3: return signal;
    case 4: return wifi_security;
    case 5: return frequency_band;
    // Any index outside 0 to 5 is rejected rather than returning null.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Casts follow the schema types. A value of the wrong type throws ClassCastException instead
    // of being converted.
    switch (field$) {
    case 0: is_connected = (java.lang.Boolean)value$; break;
    case 1: bssid = (java.lang.CharSequence)value$; break;
    case 2: ssid = (java.lang.CharSequence)value$; break;
    case 3: signal = (java.lang.Integer)value$; break;
    case 4: wifi_security = (com.bralatro.mcc.avroevent.WifiSecurityEnum)value$; break;
    case 5: frequency_band = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'is_connected' field.
   * @return The value of the 'is_connected' field.
   */
  public java.lang.Boolean getIsConnected() {
    return is_connected;
  }

  /**
   * Sets the value of the 'is_connected' field.
   * @param value the value to set.
   */
  public void setIsConnected(java.lang.Boolean value) {
    this.is_connected = value;
  }

  /**
   * Gets the value of the 'bssid' field.
   * @return The value of the 'bssid' field.
   */
  public java.lang.CharSequence getBssid() {
    return bssid;
  }

  /**
   * Sets the value of the 'bssid' field.
   * @param value the value to set.
   */
  public void setBssid(java.lang.CharSequence value) {
    this.bssid = value;
  }

  /**
   * Gets the value of the 'ssid' field.
   * @return The value of the 'ssid' field.
   */
  public java.lang.CharSequence getSsid() {
    return ssid;
  }

  /**
   * Sets the value of the 'ssid' field.
   * @param value the value to set.
   */
  public void setSsid(java.lang.CharSequence value) {
    this.ssid = value;
  }

  /**
   * Gets the value of the 'signal' field.
   * @return The value of the 'signal' field.
   */
  public java.lang.Integer getSignal() {
    return signal;
  }

  /**
   * Sets the value of the 'signal' field.
   * @param value the value to set.
   */
  public void setSignal(java.lang.Integer value) {
    this.signal = value;
  }

  /**
   * Gets the value of the 'wifi_security' field.
   * @return The value of the 'wifi_security' field.
   */
  public com.bralatro.mcc.avroevent.WifiSecurityEnum getWifiSecurity() {
    return wifi_security;
  }

  /**
   * Sets the value of the 'wifi_security' field.
   * @param value the value to set.
   */
  public void setWifiSecurity(com.bralatro.mcc.avroevent.WifiSecurityEnum value) {
    this.wifi_security = value;
  }

  /**
   * Gets the value of the 'frequency_band' field.
   * @return The value of the 'frequency_band' field.
   */
  public java.lang.Integer getFrequencyBand() {
    return frequency_band;
  }

  /**
   * Sets the value of the 'frequency_band' field.
   * @param value the value to set.
   */
  public void setFrequencyBand(java.lang.Integer value) {
    this.frequency_band = value;
  }

  /**
   * Creates a new WifiHotspotRecord RecordBuilder.
   * @return A new WifiHotspotRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder newBuilder() {
    return new com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder();
  }

  /**
   * Creates a new WifiHotspotRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new WifiHotspotRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder newBuilder(com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder other) {
    return new com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder(other);
  }

  /**
   * Creates a new WifiHotspotRecord RecordBuilder by copying an existing WifiHotspotRecord instance.
   * @param other The existing instance to copy.
   * @return A new WifiHotspotRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder newBuilder(com.bralatro.mcc.avroevent.WifiHotspotRecord other) {
    return new com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder(other);
  }

  /**
   * RecordBuilder for WifiHotspotRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<WifiHotspotRecord>
    implements org.apache.avro.data.RecordBuilder<WifiHotspotRecord> {

    private java.lang.Boolean is_connected;
    private java.lang.CharSequence bssid;
    private java.lang.CharSequence ssid;
    private java.lang.Integer signal;
    private com.bralatro.mcc.avroevent.WifiSecurityEnum wifi_security;
    private java.lang.Integer frequency_band;

    /** Creates a new Builder */
    private Builder() {
      // A fresh builder starts with every set-flag false, so build() falls back to schema
      // defaults.
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder other) {
      // super(other) copies the source builder's state. The checks below then copy each value the
      // schema accepts.
      super(other);
      // isValidValue accepts null for these nullable unions. So every field is copied and flagged
      // as set, even one left unset in the source, and build() then keeps null instead of looking
      // for a default.
      if (isValidValue(fields()[0], other.is_connected)) {
        // deepCopy follows the field schema, so the copy does not share mutable values such as
        // strings with the source.
        this.is_connected = data().deepCopy(fields()[0].schema(), other.is_connected);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.bssid)) {
        this.bssid = data().deepCopy(fields()[1].schema(), other.bssid);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ssid)) {
        this.ssid = data().deepCopy(fields()[2].schema(), other.ssid);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.signal)) {
        this.signal = data().deepCopy(fields()[3].schema(), other.signal);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.wifi_security)) {
        this.wifi_security = data().deepCopy(fields()[4].schema(), other.wifi_security);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.frequency_band)) {
        this.frequency_band = data().deepCopy(fields()[5].schema(), other.frequency_band);
        fieldSetFlags()[5] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing WifiHotspotRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.WifiHotspotRecord other) {
            // Flags start cleared here. Unlike the builder copy, set-state is taken only from the
            // record's values.
            super(SCHEMA$);
      // The same null-acceptance rule applies: a null field in the record still counts as set in
      // the new builder.
      if (isValidValue(fields()[0], other.is_connected)) {
        this.is_connected = data().deepCopy(fields()[0].schema(), other.is_connected);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.bssid)) {
        this.bssid = data().deepCopy(fields()[1].schema(), other.bssid);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ssid)) {
        this.ssid = data().deepCopy(fields()[2].schema(), other.ssid);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.signal)) {
        this.signal = data().deepCopy(fields()[3].schema(), other.signal);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.wifi_security)) {
        this.wifi_security = data().deepCopy(fields()[4].schema(), other.wifi_security);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.frequency_band)) {
        this.frequency_band = data().deepCopy(fields()[5].schema(), other.frequency_band);
        fieldSetFlags()[5] = true;
      }
    }

    /**
      * Gets the value of the 'is_connected' field.
      * @return The value.
      */
    public java.lang.Boolean getIsConnected() {
      return is_connected;
    }

    /**
      * Sets the value of the 'is_connected' field.
      * @param value The value of 'is_connected'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder setIsConnected(java.lang.Boolean value) {
      // validate rejects a value the field schema cannot hold. For these nullable unions, null
      // passes.
      validate(fields()[0], value);
      this.is_connected = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'is_connected' field has been set.
      * @return True if the 'is_connected' field has been set, false otherwise.
      */
    public boolean hasIsConnected() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'is_connected' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder clearIsConnected() {
      // Clearing drops the set-flag as well as the value, so build() uses the schema default
      // rather than null. For is_connected there is no default, so build() will then fail.
      is_connected = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'bssid' field.
      * @return The value.
      */
    public java.lang.CharSequence getBssid() {
      return bssid;
    }

    /**
      * Sets the value of the 'bssid' field.
      * @param value The value of 'bssid'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder setBssid(java.lang.CharSequence value) {
      validate(fields()[1], value);
      this.bssid = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'bssid' field has been set.
      * @return True if the 'bssid' field has been set, false otherwise.
      */
    public boolean hasBssid() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'bssid' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder clearBssid() {
      bssid = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'ssid' field.
      * @return The value.
      */
    public java.lang.CharSequence getSsid() {
      return ssid;
    }

    /**
      * Sets the value of the 'ssid' field.
      * @param value The value of 'ssid'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder setSsid(java.lang.CharSequence value) {
      validate(fields()[2], value);
      this.ssid = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'ssid' field has been set.
      * @return True if the 'ssid' field has been set, false otherwise.
      */
    public boolean hasSsid() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'ssid' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder clearSsid() {
      ssid = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'signal' field.
      * @return The value.
      */
    public java.lang.Integer getSignal() {
      return signal;
    }

    /**
      * Sets the value of the 'signal' field.
      * @param value The value of 'signal'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder setSignal(java.lang.Integer value) {
      validate(fields()[3], value);
      this.signal = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'signal' field has been set.
      * @return True if the 'signal' field has been set, false otherwise.
      */
    public boolean hasSignal() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'signal' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder clearSignal() {
      signal = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'wifi_security' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.WifiSecurityEnum getWifiSecurity() {
      return wifi_security;
    }

    /**
      * Sets the value of the 'wifi_security' field.
      * @param value The value of 'wifi_security'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder setWifiSecurity(com.bralatro.mcc.avroevent.WifiSecurityEnum value) {
      validate(fields()[4], value);
      this.wifi_security = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'wifi_security' field has been set.
      * @return True if the 'wifi_security' field has been set, false otherwise.
      */
    public boolean hasWifiSecurity() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'wifi_security' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder clearWifiSecurity() {
      wifi_security = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'frequency_band' field.
      * @return The value.
      */
    public java.lang.Integer getFrequencyBand() {
      return frequency_band;
    }

    /**
      * Sets the value of the 'frequency_band' field.
      * @param value The value of 'frequency_band'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder setFrequencyBand(java.lang.Integer value) {
      validate(fields()[5], value);
      this.frequency_band = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'frequency_band' field has been set.
      * @return True if the 'frequency_band' field has been set, false otherwise.
      */
    public boolean hasFrequencyBand() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'frequency_band' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.WifiHotspotRecord.Builder clearFrequencyBand() {
      frequency_band = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public WifiHotspotRecord build() {
      try {
        WifiHotspotRecord record = new WifiHotspotRecord();
        // Each field takes the builder's value only when its flag is set, and otherwise the schema
        // default. For example, after only setSsid, ssid is the given value while bssid, signal
        // and frequency_band resolve to their null defaults.
        record.is_connected = fieldSetFlags()[0] ? this.is_connected : (java.lang.Boolean) defaultValue(fields()[0]);
        record.bssid = fieldSetFlags()[1] ? this.bssid : (java.lang.CharSequence) defaultValue(fields()[1]);
        record.ssid = fieldSetFlags()[2] ? this.ssid : (java.lang.CharSequence) defaultValue(fields()[2]);
        record.signal = fieldSetFlags()[3] ? this.signal : (java.lang.Integer) defaultValue(fields()[3]);
        record.wifi_security = fieldSetFlags()[4] ? this.wifi_security : (com.bralatro.mcc.avroevent.WifiSecurityEnum) defaultValue(fields()[4]);
        record.frequency_band = fieldSetFlags()[5] ? this.frequency_band : (java.lang.Integer) defaultValue(fields()[5]);
        return record;
      } catch (Exception e) {
        // Any failure, such as a missing default for is_connected or wifi_security, surfaces as an
        // unchecked AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * The writer and reader are created once from MODEL$ and SCHEMA$ and shared by all instances for
   * Java serialization.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<WifiHotspotRecord>
    WRITER$ = (org.apache.avro.io.DatumWriter<WifiHotspotRecord>)MODEL$.createDatumWriter(SCHEMA$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java serialization writes plain Avro binary with no fingerprint header. The stream must be
    // read back with readExternal against the same schema.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<WifiHotspotRecord>
    READER$ = (org.apache.avro.io.DatumReader<WifiHotspotRecord>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fields are decoded in SCHEMA$ order straight into this instance, replacing its current
    // values.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
