package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

/** Avro event VideoStreamTest.*/
@AvroGenerated
public class EventVideostreamtestRecord extends SpecificRecordBase implements SpecificRecord {
  /**
   * Java serialization compares this value with the one stored in the stream. Changing it stops
   * previously serialized instances from being read back.
   */
  private static final long serialVersionUID = -3037348408060102261L;


  /**
   * Field order here fixes the indexes 0 to 9 used by get, put, fields() and fieldSetFlags()
   * throughout this file. Adding, removing or reordering a field means renumbering every one of
   * those places together. Each field is a union with null listed first and a default of null, so
   * any field left unset in the Builder comes out as null. Enum symbols are encoded by position,
   * so their order must stay as it is for data already written. The nested record and enum names
   * resolve to Java classes in this same namespace.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideostreamtestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"total_downloaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_download_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_rate_min\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_rate_max\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_rate_avg\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"HttpErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\"]}],\"default\":null},{\"name\":\"tests\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventVideostreamtestTestRecord\",\"fields\":[{\"name\":\"buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"play_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"resolution\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_count\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null},{\"name\":\"download_points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventVideostreamtestPointRecord\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * These public fields are read and written directly by the constructor, the Builder and get/put.
   * The accessors below work on the same fields.
   */
  @Deprecated public java.lang.Integer total_downloaded;
  @Deprecated public java.lang.Integer total_download_duration;
  @Deprecated public java.lang.Integer setup_time;
  @Deprecated public java.lang.Integer download_rate_min;
  @Deprecated public java.lang.Integer download_rate_max;
  @Deprecated public java.lang.Integer download_rate_avg;
  @Deprecated public java.lang.CharSequence url;
  @Deprecated public com.bralatro.mcc.avroevent.HttpErrorCodeEnum error_code;
  /**
   * Lists are held by reference. Only the Builder copy constructors make copies of them.
   */
  @Deprecated public java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord> tests;
  @Deprecated public java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord> download_points;

  /**
   * This is initialized before ENCODER, DECODER, WRITER$ and READER$ because static fields are set
   * in textual order. Moving those declarations above this one would pass them a null model.
   */
  private static SpecificData MODEL$ = new SpecificData();

  public EventVideostreamtestRecord() {
  }

  /**
   * Each argument is stored as given, with no validation and no copying, so the lists stay shared
   * with the caller. Null is accepted for every field.
   */
  public EventVideostreamtestRecord(Integer total_downloaded, Integer total_download_duration, Integer setup_time,
      Integer download_rate_min, Integer download_rate_max, Integer download_rate_avg, CharSequence url,
      HttpErrorCodeEnum error_code, List<EventVideostreamtestTestRecord> tests,
      List<EventVideostreamtestPointRecord> download_points) {
    this.total_downloaded = total_downloaded;
    this.total_download_duration = total_download_duration;
    this.setup_time = setup_time;
    this.download_rate_min = download_rate_min;
    this.download_rate_max = download_rate_max;
    this.download_rate_avg = download_rate_avg;
    this.url = url;
    this.error_code = error_code;
    this.tests = tests;
    this.download_points = download_points;
  }

  public Integer getTotalDownloaded() {
    return this.total_downloaded;
  }

  /**
   * Unlike the Builder setter, this does no schema validation. The same holds for every setter on
   * the record itself.
   */
  public void setTotalDownloaded(Integer value) {
    this.total_downloaded = value;
  }

  public Integer getTotalDownloadDuration() {
    return this.total_download_duration;
  }

  public void setTotalDownloadDuration(Integer value) {
    this.total_download_duration = value;
  }

  public Integer getSetupTime() {
    return this.setup_time;
  }

  public void setSetupTime(Integer value) {
    this.setup_time = value;
  }

  public Integer getDownloadRateMin() {
    return this.download_rate_min;
  }

  public void setDownloadRateMin(Integer value) {
    this.download_rate_min = value;
  }

  public Integer getDownloadRateMax() {
    return this.download_rate_max;
  }

  public void setDownloadRateMax(Integer value) {
    this.download_rate_max = value;
  }

  public Integer getDownloadRateAvg() {
    return this.download_rate_avg;
  }

  public void setDownloadRateAvg(Integer value) {
    this.download_rate_avg = value;
  }

  public CharSequence getUrl() {
    return this.url;
  }

  public void setUrl(CharSequence value) {
    this.url = value;
  }

  public HttpErrorCodeEnum getErrorCode() {
    return this.error_code;
  }

  public void setErrorCode(HttpErrorCodeEnum value) {
    this.error_code = value;
  }

  public List<EventVideostreamtestTestRecord> getTests() {
    return this.tests;
  }

  public void setTests(List<EventVideostreamtestTestRecord> value) {
    this.tests = value;
  }

  public List<EventVideostreamtestPointRecord> getDownloadPoints() {
    return this.download_points;
  }

  public void setDownloadPoints(List<EventVideostreamtestPointRecord> value) {
    this.download_points = value;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }

  /**
   * Indexes follow the field order in SCHEMA$. Any index outside 0 to 9 throws
   * AvroRuntimeException.
   */
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return total_downloaded;
    case 1: return total_download_duration;
    case 2: return setup_time;
    case 3: return download_rate_min;
    case 4: return download_rate_max;
    case 5: return download_rate_avg;
    case 6: return url;
    case 7: return error_code;
    case 8: return tests;
    case 9: return download_points;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * A value of the wrong type fails with ClassCastException rather than an Avro error. Case 6
   * accepts any CharSequence, so a decoded url may be an Avro Utf8 rather than a String.
   */
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: total_downloaded = (java.lang.Integer)value$; break;
    case 1: total_download_duration = (java.lang.Integer)value$; break;
    case 2: setup_time = (java.lang.Integer)value$; break;
    case 3: download_rate_min = (java.lang.Integer)value$; break;
    case 4: download_rate_max = (java.lang.Integer)value$; break;
    case 5: download_rate_avg = (java.lang.Integer)value$; break;
    case 6: url = (java.lang.CharSequence)value$; break;
    case 7: error_code = (com.bralatro.mcc.avroevent.HttpErrorCodeEnum)value$; break;
    case 8: tests = (java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord>)value$; break;
    case 9: download_points = (java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord>)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Creates a new EventVideostreamtestRecord RecordBuilder.
   * @return A new EventVideostreamtestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder newBuilder() {
    // Every field of a new Builder starts unset, so building immediately gives a record with all
    // fields null.
    return new com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder();
  }

  /**
   * Creates a new EventVideostreamtestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventVideostreamtestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder other) {
    return new com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder(other);
  }

  /**
   * Creates a new EventVideostreamtestRecord RecordBuilder by copying an existing EventVideostreamtestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventVideostreamtestRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideostreamtestRecord other) {
    return new com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder(other);
  }

  /**
   * RecordBuilder for EventVideostreamtestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventVideostreamtestRecord>
    implements org.apache.avro.data.RecordBuilder<EventVideostreamtestRecord> {

    private java.lang.Integer total_downloaded;
    private java.lang.Integer total_download_duration;
    private java.lang.Integer setup_time;
    private java.lang.Integer download_rate_min;
    private java.lang.Integer download_rate_max;
    private java.lang.Integer download_rate_avg;
    private java.lang.CharSequence url;
    private com.bralatro.mcc.avroevent.HttpErrorCodeEnum error_code;
    private java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord> tests;
    private java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord> download_points;

    /** Creates a new Builder */
    private Builder() {
      super(com.bralatro.mcc.avroevent.EventVideostreamtestRecord.SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder other) {
      // The field values are deep-copied below rather than shared, so changing a list in one
      // builder does not affect the other.
      super(other);
      // Every field's schema admits null, so this check passes even when the source value is null.
      // Each field therefore ends up marked as set in the copy, whether or not it was set in the
      // source builder. The deep copy keeps the two builders from sharing lists or nested records.
      if (isValidValue(fields()[0], other.total_downloaded)) {
        this.total_downloaded = data().deepCopy(fields()[0].schema(), other.total_downloaded);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.total_download_duration)) {
        this.total_download_duration = data().deepCopy(fields()[1].schema(), other.total_download_duration);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.setup_time)) {
        this.setup_time = data().deepCopy(fields()[2].schema(), other.setup_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.download_rate_min)) {
        this.download_rate_min = data().deepCopy(fields()[3].schema(), other.download_rate_min);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.download_rate_max)) {
        this.download_rate_max = data().deepCopy(fields()[4].schema(), other.download_rate_max);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.download_rate_avg)) {
        this.download_rate_avg = data().deepCopy(fields()[5].schema(), other.download_rate_avg);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.url)) {
        this.url = data().deepCopy(fields()[6].schema(), other.url);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.error_code)) {
        this.error_code = data().deepCopy(fields()[7].schema(), other.error_code);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.tests)) {
        this.tests = data().deepCopy(fields()[8].schema(), other.tests);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.download_points)) {
        this.download_points = data().deepCopy(fields()[9].schema(), other.download_points);
        fieldSetFlags()[9] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing EventVideostreamtestRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.EventVideostreamtestRecord other) {
            // The builder starts with no field marked as set. Each block below deep-copies one
            // field, so the builder shares no list or nested record with the source instance.
            super(com.bralatro.mcc.avroevent.EventVideostreamtestRecord.SCHEMA$);
      if (isValidValue(fields()[0], other.total_downloaded)) {
        this.total_downloaded = data().deepCopy(fields()[0].schema(), other.total_downloaded);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.total_download_duration)) {
        this.total_download_duration = data().deepCopy(fields()[1].schema(), other.total_download_duration);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.setup_time)) {
        this.setup_time = data().deepCopy(fields()[2].schema(), other.setup_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.download_rate_min)) {
        this.download_rate_min = data().deepCopy(fields()[3].schema(), other.download_rate_min);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.download_rate_max)) {
        this.download_rate_max = data().deepCopy(fields()[4].schema(), other.download_rate_max);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.download_rate_avg)) {
        this.download_rate_avg = data().deepCopy(fields()[5].schema(), other.download_rate_avg);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.url)) {
        this.url = data().deepCopy(fields()[6].schema(), other.url);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.error_code)) {
        this.error_code = data().deepCopy(fields()[7].schema(), other.error_code);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.tests)) {
        this.tests = data().deepCopy(fields()[8].schema(), other.tests);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.download_points)) {
        this.download_points = data().deepCopy(fields()[9].schema(), other.download_points);
        fieldSetFlags()[9] = true;
      }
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
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setTotalDownloaded(java.lang.Integer value) {
      // Null passes validation because the field is a nullable union, and the flag is still set.
      // Setting null and clearing differ only in what hasTotalDownloaded reports, since build
      // yields null either way.
      validate(fields()[0], value);
      this.total_downloaded = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'total_downloaded' field has been set.
      * @return True if the 'total_downloaded' field has been set, false otherwise.
      */
    public boolean hasTotalDownloaded() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'total_downloaded' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearTotalDownloaded() {
      // After clearing, build falls back to the schema default, which is null.
      total_downloaded = null;
      fieldSetFlags()[0] = false;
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
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setTotalDownloadDuration(java.lang.Integer value) {
      validate(fields()[1], value);
      this.total_download_duration = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'total_download_duration' field has been set.
      * @return True if the 'total_download_duration' field has been set, false otherwise.
      */
    public boolean hasTotalDownloadDuration() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'total_download_duration' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearTotalDownloadDuration() {
      total_download_duration = null;
      fieldSetFlags()[1] = false;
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
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setSetupTime(java.lang.Integer value) {
      validate(fields()[2], value);
      this.setup_time = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'setup_time' field has been set.
      * @return True if the 'setup_time' field has been set, false otherwise.
      */
    public boolean hasSetupTime() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'setup_time' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearSetupTime() {
      setup_time = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_rate_min' field.
      * @return The value.
      */
    public java.lang.Integer getDownloadRateMin() {
      return download_rate_min;
    }

    /**
      * Sets the value of the 'download_rate_min' field.
      * @param value The value of 'download_rate_min'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setDownloadRateMin(java.lang.Integer value) {
      validate(fields()[3], value);
      this.download_rate_min = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'download_rate_min' field has been set.
      * @return True if the 'download_rate_min' field has been set, false otherwise.
      */
    public boolean hasDownloadRateMin() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'download_rate_min' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearDownloadRateMin() {
      download_rate_min = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_rate_max' field.
      * @return The value.
      */
    public java.lang.Integer getDownloadRateMax() {
      return download_rate_max;
    }

    /**
      * Sets the value of the 'download_rate_max' field.
      * @param value The value of 'download_rate_max'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setDownloadRateMax(java.lang.Integer value) {
      validate(fields()[4], value);
      this.download_rate_max = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'download_rate_max' field has been set.
      * @return True if the 'download_rate_max' field has been set, false otherwise.
      */
    public boolean hasDownloadRateMax() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'download_rate_max' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearDownloadRateMax() {
      download_rate_max = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_rate_avg' field.
      * @return The value.
      */
    public java.lang.Integer getDownloadRateAvg() {
      return download_rate_avg;
    }

    /**
      * Sets the value of the 'download_rate_avg' field.
      * @param value The value of 'download_rate_avg'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setDownloadRateAvg(java.lang.Integer value) {
      validate(fields()[5], value);
      this.download_rate_avg = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'download_rate_avg' field has been set.
      * @return True if the 'download_rate_avg' field has been set, false otherwise.
      */
    public boolean hasDownloadRateAvg() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'download_rate_avg' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearDownloadRateAvg() {
      download_rate_avg = null;
      fieldSetFlags()[5] = false;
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
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setUrl(java.lang.CharSequence value) {
      validate(fields()[6], value);
      this.url = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'url' field has been set.
      * @return True if the 'url' field has been set, false otherwise.
      */
    public boolean hasUrl() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'url' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearUrl() {
      url = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'error_code' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.HttpErrorCodeEnum getErrorCode() {
      return error_code;
    }

    /**
      * Sets the value of the 'error_code' field.
      * @param value The value of 'error_code'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setErrorCode(com.bralatro.mcc.avroevent.HttpErrorCodeEnum value) {
      validate(fields()[7], value);
      this.error_code = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'error_code' field has been set.
      * @return True if the 'error_code' field has been set, false otherwise.
      */
    public boolean hasErrorCode() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'error_code' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearErrorCode() {
      error_code = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'tests' field.
      * @return The value.
      */
    public java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord> getTests() {
      return tests;
    }

    /**
      * Sets the value of the 'tests' field.
      * @param value The value of 'tests'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setTests(java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord> value) {
      validate(fields()[8], value);
      this.tests = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'tests' field has been set.
      * @return True if the 'tests' field has been set, false otherwise.
      */
    public boolean hasTests() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'tests' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearTests() {
      tests = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_points' field.
      * @return The value.
      */
    public java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord> getDownloadPoints() {
      return download_points;
    }

    /**
      * Sets the value of the 'download_points' field.
      * @param value The value of 'download_points'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder setDownloadPoints(java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord> value) {
      validate(fields()[9], value);
      this.download_points = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
      * Checks whether the 'download_points' field has been set.
      * @return True if the 'download_points' field has been set, false otherwise.
      */
    public boolean hasDownloadPoints() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'download_points' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventVideostreamtestRecord.Builder clearDownloadPoints() {
      download_points = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
     * A field that was never set, or was cleared, takes its schema default, which is null for
     * every field here. Values that were set pass to the record by reference, so a list given to
     * setTests is the same list the built record holds. Any failure while producing a default is
     * rethrown as AvroRuntimeException.
     */
    @Override
    public EventVideostreamtestRecord build() {
      // Only the default lookups can throw inside this block. The set values are plain
      // assignments.
      try {
        EventVideostreamtestRecord record = new EventVideostreamtestRecord();
        record.total_downloaded = fieldSetFlags()[0] ? this.total_downloaded : (java.lang.Integer) defaultValue(fields()[0]);
        record.total_download_duration = fieldSetFlags()[1] ? this.total_download_duration : (java.lang.Integer) defaultValue(fields()[1]);
        record.setup_time = fieldSetFlags()[2] ? this.setup_time : (java.lang.Integer) defaultValue(fields()[2]);
        record.download_rate_min = fieldSetFlags()[3] ? this.download_rate_min : (java.lang.Integer) defaultValue(fields()[3]);
        record.download_rate_max = fieldSetFlags()[4] ? this.download_rate_max : (java.lang.Integer) defaultValue(fields()[4]);
        record.download_rate_avg = fieldSetFlags()[5] ? this.download_rate_avg : (java.lang.Integer) defaultValue(fields()[5]);
        record.url = fieldSetFlags()[6] ? this.url : (java.lang.CharSequence) defaultValue(fields()[6]);
        record.error_code = fieldSetFlags()[7] ? this.error_code : (com.bralatro.mcc.avroevent.HttpErrorCodeEnum) defaultValue(fields()[7]);
        record.tests = fieldSetFlags()[8] ? this.tests : (java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord>) defaultValue(fields()[8]);
        record.download_points = fieldSetFlags()[9] ? this.download_points : (java.util.List<com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord>) defaultValue(fields()[9]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Single-object encoding: each message carries a header and the fingerprint of SCHEMA$, so any
   * schema change alters the fingerprint a decoder has to recognize.
   */
  private static final org.apache.avro.message.BinaryMessageEncoder<EventVideostreamtestRecord> ENCODER =
      new org.apache.avro.message.BinaryMessageEncoder<EventVideostreamtestRecord>(MODEL$, SCHEMA$);

  /**
   * Without a SchemaStore, this decoder recognizes only messages written with SCHEMA$. Use
   * createDecoder to read messages produced under other writer schemas.
   */
  private static final org.apache.avro.message.BinaryMessageDecoder<EventVideostreamtestRecord> DECODER =
      new org.apache.avro.message.BinaryMessageDecoder<EventVideostreamtestRecord>(MODEL$, SCHEMA$);

  /**
   * With no schema header in the output, any reader of these bytes has to be given this exact
   * schema.
   */
  private static final DatumWriter<EventVideostreamtestRecord> WRITER$ = MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Reads with SCHEMA$ as both the writer and the reader schema, so input written under another
   * schema cannot be resolved here.
   */
  private static final DatumReader<EventVideostreamtestRecord> READER$ = MODEL$.createDatumReader(SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder<EventVideostreamtestRecord> getDecoder() {
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static org.apache.avro.message.BinaryMessageDecoder<EventVideostreamtestRecord> createDecoder(org.apache.avro.message.SchemaStore resolver) {
    // Each call builds a new decoder. Schemas found through the resolver by fingerprint are
    // resolved against SCHEMA$ as the reader schema.
    return new org.apache.avro.message.BinaryMessageDecoder<EventVideostreamtestRecord>(MODEL$, SCHEMA$, resolver);
  }

  /** Serializes this EventVideostreamtestRecord to a ByteBuffer. */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The bytes start with the single-object header, so they can only be read by a
    // BinaryMessageDecoder and not by a plain binary reader.
    return ENCODER.encode(this);
  }

  /** Deserializes a EventVideostreamtestRecord from a ByteBuffer. */
  public static com.bralatro.mcc.avroevent.EventVideostreamtestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // A buffer whose fingerprint does not match SCHEMA$ fails here with an exception, because
    // DECODER has no SchemaStore to look other schemas up.
    return DECODER.decode(b);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // This writes plain Avro binary with no header or fingerprint, so readExternal must decode
    // with the same SCHEMA$. Changing the field order or types breaks reading anything written
    // earlier.
    WRITER$.write(this, SpecificData.getEncoder(output));
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException {
    // Fills this existing instance in place, with SCHEMA$ as both the writer and the reader
    // schema.
    READER$.read(this, SpecificData.getDecoder(input));
  }
}
