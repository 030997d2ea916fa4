package com.bralatro.mcc.avroevent;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class CellNeighbourRecord extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Java serialization compares this value when reading. Changing it makes instances serialized
   * before the change fail to deserialize.
   */
  private static final long serialVersionUID = 71798984086583356L;
  /**
   * The position of each field in this schema is its index in get(), put(), fields() and
   * fieldSetFlags(). Example: arfcn is 0 and cid is 14. Reordering, inserting or removing a field
   * here without shifting every index below makes values land in the wrong field, because all
   * fields share the type Integer and no cast fails. Every field is a union of null and int with
   * default null, so every field is optional and an absent value reads as null.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"CellNeighbourRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"arfcn\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ecno\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ecio\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"snr\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rsrq\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"psc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rxqual\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"tac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"bsic\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"pci\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * This single model backs the encoder, decoder, writer and reader. They capture this instance
   * during class initialisation, so assigning a new value afterwards would not reach them.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Produces single-object encoding: a header that carries the schema fingerprint, followed by the
   * binary body. Bytes from toByteBuffer() are therefore not plain Avro binary, and differ from
   * what writeExternal() writes.
   */
  private static final BinaryMessageEncoder<CellNeighbourRecord> ENCODER =
      new BinaryMessageEncoder<CellNeighbourRecord>(MODEL$, SCHEMA$);

  /**
   * Accepts only messages whose header fingerprint matches SCHEMA$. Messages written with another
   * schema need a decoder from createDecoder() whose SchemaStore can supply that writer schema.
   */
  private static final BinaryMessageDecoder<CellNeighbourRecord> DECODER =
      new BinaryMessageDecoder<CellNeighbourRecord>(MODEL$, SCHEMA$);
  /**
   * Shares one decoder across all callers; it knows only SCHEMA$.
   */
  public static BinaryMessageDecoder<CellNeighbourRecord> getDecoder() {
    return DECODER;
  }
  /**
   * Builds a new decoder on each call. The resolver is consulted for headers that name a schema
   * other than SCHEMA$, and data written with such a schema is resolved to this one.
   */
  public static BinaryMessageDecoder<CellNeighbourRecord> createDecoder(SchemaStore resolver) {
    return new BinaryMessageDecoder<CellNeighbourRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Output carries the single-object header, so it must be read back with fromByteBuffer() or a
   * matching BinaryMessageDecoder. A plain binary decoder cannot read it.
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }
  /**
   * Input must start with the single-object header. A wrong or unknown header makes decoding fail
   * with an exception instead of returning a record.
   */
  public static CellNeighbourRecord fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }
   /**
    * Public fields can be written directly, and so can the record's plain setters; neither runs
    * any schema check. Only the Builder setters call validate(). With the no-arg constructor all
    * fields start null, which here equals every schema default.
    */
   @Deprecated public java.lang.Integer arfcn;
   @Deprecated public java.lang.Integer signal;
   @Deprecated public java.lang.Integer ecno;
   @Deprecated public java.lang.Integer ecio;
   @Deprecated public java.lang.Integer snr;
   @Deprecated public java.lang.Integer rsrq;
   @Deprecated public java.lang.Integer psc;
   @Deprecated public java.lang.Integer rxqual;
   @Deprecated public java.lang.Integer rac;
   @Deprecated public java.lang.Integer rnc;
   @Deprecated public java.lang.Integer tac;
   @Deprecated public java.lang.Integer bsic;
   @Deprecated public java.lang.Integer pci;
   @Deprecated public java.lang.Integer lac;
   @Deprecated public java.lang.Integer cid;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>. 
   */
  public CellNeighbourRecord() {}

  /**
   * All-args constructor.
   * @param arfcn The new value for arfcn
   * @param signal The new value for signal
   * @param ecno The new value for ecno
   * @param ecio The new value for ecio
   * @param snr The new value for snr
   * @param rsrq The new value for rsrq
   * @param psc The new value for psc
   * @param rxqual The new value for rxqual
   * @param rac The new value for rac
   * @param rnc The new value for rnc
   * @param tac The new value for tac
   * @param bsic The new value for bsic
   * @param pci The new value for pci
   * @param lac The new value for lac
   * @param cid The new value for cid
   */
  public CellNeighbourRecord(java.lang.Integer arfcn, java.lang.Integer signal, java.lang.Integer ecno, java.lang.Integer ecio, java.lang.Integer snr, java.lang.Integer rsrq, java.lang.Integer psc, java.lang.Integer rxqual, java.lang.Integer rac, java.lang.Integer rnc, java.lang.Integer tac, java.lang.Integer bsic, java.lang.Integer pci, java.lang.Integer lac, java.lang.Integer cid) {
    // Stores the arguments as given, with no validation, so null is accepted for any of them.
    // Parameters follow schema order and all share the type Integer. Swapping two arguments still
    // compiles and silently puts values in the wrong fields.
    this.arfcn = arfcn;
    this.signal = signal;
    this.ecno = ecno;
    this.ecio = ecio;
    this.snr = snr;
    this.rsrq = rsrq;
    this.psc = psc;
    this.rxqual = rxqual;
    this.rac = rac;
    this.rnc = rnc;
    this.tac = tac;
    this.bsic = bsic;
    this.pci = pci;
    this.lac = lac;
    this.cid = cid;
  }

  /**
   * Returns the same class-wide schema for every instance.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // Each case index must equal the field's position in SCHEMA$. An index outside 0 to 14 throws
    // AvroRuntimeException.
    switch (field$) {
    case 0: return arfcn;
    case 1: return signal;
    case 2: return ecno;
    case 3: return ecio;
    case 4: return snr;
    case 5: return rsrq;
    case 6: return psc;
    case 7: return rxqual;
    case 8: return rac;
    case 9: return rnc;
    case 10: return tac;
    case 11: return bsic;
    case 12: return pci;
    case 13: return lac;
    case 14: return cid;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Each value is cast to Integer, so any other type throws ClassCastException. Null is stored
    // as is.
    switch (field$) {
    case 0: arfcn = (java.lang.Integer)value$; break;
    case 1: signal = (java.lang.Integer)value$; break;
    case 2: ecno = (java.lang.Integer)value$; break;
    case 3: ecio = (java.lang.Integer)value$; break;
    case 4: snr = (java.lang.Integer)value$; break;
    case 5: rsrq = (java.lang.Integer)value$; break;
    case 6: psc = (java.lang.Integer)value$; break;
    case 7: rxqual = (java.lang.Integer)value$; break;
    case 8: rac = (java.lang.Integer)value$; break;
    case 9: rnc = (java.lang.Integer)value$; break;
    case 10: tac = (java.lang.Integer)value$; break;
    case 11: bsic = (java.lang.Integer)value$; break;
    case 12: pci = (java.lang.Integer)value$; break;
    case 13: lac = (java.lang.Integer)value$; break;
    case 14: cid = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'arfcn' field.
   * @return The value of the 'arfcn' field.
   */
  public java.lang.Integer getArfcn() {
    return arfcn;
  }

  /**
   * Sets the value of the 'arfcn' field.
   * @param value the value to set.
   */
  public void setArfcn(java.lang.Integer value) {
    // Stores the value with no validation; any Integer, including null, is accepted.
    this.arfcn = value;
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
   * Gets the value of the 'ecno' field.
   * @return The value of the 'ecno' field.
   */
  public java.lang.Integer getEcno() {
    return ecno;
  }

  /**
   * Sets the value of the 'ecno' field.
   * @param value the value to set.
   */
  public void setEcno(java.lang.Integer value) {
    this.ecno = value;
  }

  /**
   * Gets the value of the 'ecio' field.
   * @return The value of the 'ecio' field.
   */
  public java.lang.Integer getEcio() {
    return ecio;
  }

  /**
   * Sets the value of the 'ecio' field.
   * @param value the value to set.
   */
  public void setEcio(java.lang.Integer value) {
    this.ecio = value;
  }

  /**
   * Gets the value of the 'snr' field.
   * @return The value of the 'snr' field.
   */
  public java.lang.Integer getSnr() {
    return snr;
  }

  /**
   * Sets the value of the 'snr' field.
   * @param value the value to set.
   */
  public void setSnr(java.lang.Integer value) {
    this.snr = value;
  }

  /**
   * Gets the value of the 'rsrq' field.
   * @return The value of the 'rsrq' field.
   */
  public java.lang.Integer getRsrq() {
    return rsrq;
  }

  /**
   * Sets the value of the 'rsrq' field.
   * @param value the value to set.
   */
  public void setRsrq(java.lang.Integer value) {
    this.rsrq = value;
  }

  /**
   * Gets the value of the 'psc' field.
   * @return The value of the 'psc' field.
   */
  public java.lang.Integer getPsc() {
    return psc;
  }

  /**
   * Sets the value of the 'psc' field.
   * @param value the value to set.
   */
  public void setPsc(java.lang.Integer value) {
    this.psc = value;
  }

  /**
   * Gets the value of the 'rxqual' field.
   * @return The value of the 'rxqual' field.
   */
  public java.lang.Integer getRxqual() {
    return rxqual;
  }

  /**
   * Sets the value of the 'rxqual' field.
   * @param value the value to set.
   */
  public void setRxqual(java.lang.Integer value) {
    this.rxqual = value;
  }

  /**
   * Gets the value of the 'rac' field.
   * @return The value of the 'rac' field.
   */
  public java.lang.Integer getRac() {
    return rac;
  }

  /**
   * Sets the value of the 'rac' field.
   * @param value the value to set.
   */
  public void setRac(java.lang.Integer value) {
    this.rac = value;
  }

  /**
   * Gets the value of the 'rnc' field.
   * @return The value of the 'rnc' field.
   */
  public java.lang.Integer getRnc() {
    return rnc;
  }

  /**
   * Sets the value of the 'rnc' field.
   * @param value the value to set.
   */
  public void setRnc(java.lang.Integer value) {
    this.rnc = value;
  }

  /**
   * Gets the value of the 'tac' field.
   * @return The value of the 'tac' field.
   */
  public java.lang.Integer getTac() {
    return tac;
  }

  /**
   * Sets the value of the 'tac' field.
   * @param value the value to set.
   */
  public void setTac(java.lang.Integer value) {
    this.tac = value;
  }

  /**
   * Gets the value of the 'bsic' field.
   * @return The value of the 'bsic' field.
   */
  public java.lang.Integer getBsic() {
    return bsic;
  }

  /**
   * Sets the value of the 'bsic' field.
   * @param value the value to set.
   */
  public void setBsic(java.lang.Integer value) {
    this.bsic = value;
  }

  /**
   * Gets the value of the 'pci' field.
   * @return The value of the 'pci' field.
   */
  public java.lang.Integer getPci() {
    return pci;
  }

  /**
   * Sets the value of the 'pci' field.
   * @param value the value to set.
   */
  public void setPci(java.lang.Integer value) {
    this.pci = value;
  }

  /**
   * Gets the value of the 'lac' field.
   * @return The value of the 'lac' field.
   */
  public java.lang.Integer getLac() {
    return lac;
  }

  /**
   * Sets the value of the 'lac' field.
   * @param value the value to set.
   */
  public void setLac(java.lang.Integer value) {
    this.lac = value;
  }

  /**
   * Gets the value of the 'cid' field.
   * @return The value of the 'cid' field.
   */
  public java.lang.Integer getCid() {
    return cid;
  }

  /**
   * Sets the value of the 'cid' field.
   * @param value the value to set.
   */
  public void setCid(java.lang.Integer value) {
    this.cid = value;
  }

  /**
   * Creates a new CellNeighbourRecord RecordBuilder.
   * @return A new CellNeighbourRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder newBuilder() {
    // The builder starts with every field unset. Calling build() straight away yields a record
    // whose fields are all null, taken from the schema defaults.
    return new com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder();
  }

  /**
   * Creates a new CellNeighbourRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new CellNeighbourRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder newBuilder(com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder other) {
    // The copy is independent of the other builder; later changes to either one do not affect the
    // other.
    return new com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder(other);
  }

  /**
   * Creates a new CellNeighbourRecord RecordBuilder by copying an existing CellNeighbourRecord instance.
   * @param other The existing instance to copy.
   * @return A new CellNeighbourRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder newBuilder(com.bralatro.mcc.avroevent.CellNeighbourRecord other) {
    // The record is only read. Changes made through the builder never reach it.
    return new com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder(other);
  }

  /**
   * RecordBuilder for CellNeighbourRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<CellNeighbourRecord>
    implements org.apache.avro.data.RecordBuilder<CellNeighbourRecord> {

    private java.lang.Integer arfcn;
    private java.lang.Integer signal;
    private java.lang.Integer ecno;
    private java.lang.Integer ecio;
    private java.lang.Integer snr;
    private java.lang.Integer rsrq;
    private java.lang.Integer psc;
    private java.lang.Integer rxqual;
    private java.lang.Integer rac;
    private java.lang.Integer rnc;
    private java.lang.Integer tac;
    private java.lang.Integer bsic;
    private java.lang.Integer pci;
    private java.lang.Integer lac;
    private java.lang.Integer cid;

    /** Creates a new Builder */
    private Builder() {
      // The base class sets up the field list and a flag array with every flag false, so a new
      // builder starts with nothing set.
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder other) {
      // Copies every field from the other builder on top of the schema, field list and set flags
      // taken by super(other). Every field here is a union with null, so isValidValue accepts null
      // as well. As a result each field is copied and flagged as set, even one the other builder
      // never set, and hasX() on the copy reports true for all fifteen.
      super(other);
      if (isValidValue(fields()[0], other.arfcn)) {
        this.arfcn = data().deepCopy(fields()[0].schema(), other.arfcn);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.signal)) {
        this.signal = data().deepCopy(fields()[1].schema(), other.signal);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ecno)) {
        this.ecno = data().deepCopy(fields()[2].schema(), other.ecno);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.ecio)) {
        this.ecio = data().deepCopy(fields()[3].schema(), other.ecio);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.snr)) {
        this.snr = data().deepCopy(fields()[4].schema(), other.snr);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.rsrq)) {
        this.rsrq = data().deepCopy(fields()[5].schema(), other.rsrq);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.psc)) {
        this.psc = data().deepCopy(fields()[6].schema(), other.psc);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.rxqual)) {
        this.rxqual = data().deepCopy(fields()[7].schema(), other.rxqual);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.rac)) {
        this.rac = data().deepCopy(fields()[8].schema(), other.rac);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.rnc)) {
        this.rnc = data().deepCopy(fields()[9].schema(), other.rnc);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.tac)) {
        this.tac = data().deepCopy(fields()[10].schema(), other.tac);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.bsic)) {
        this.bsic = data().deepCopy(fields()[11].schema(), other.bsic);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.pci)) {
        this.pci = data().deepCopy(fields()[12].schema(), other.pci);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.lac)) {
        this.lac = data().deepCopy(fields()[13].schema(), other.lac);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.cid)) {
        this.cid = data().deepCopy(fields()[14].schema(), other.cid);
        fieldSetFlags()[14] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing CellNeighbourRecord instance
     * @param other The existing instance to copy.
     */
    private Builder(com.bralatro.mcc.avroevent.CellNeighbourRecord other) {
      // Starts from a fresh, all-unset builder, then copies each record field. Because every field
      // accepts null, all fifteen flags end up true. build() on this copy therefore returns the
      // record's own values, never schema defaults.
      super(SCHEMA$);
      if (isValidValue(fields()[0], other.arfcn)) {
        this.arfcn = data().deepCopy(fields()[0].schema(), other.arfcn);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.signal)) {
        this.signal = data().deepCopy(fields()[1].schema(), other.signal);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.ecno)) {
        this.ecno = data().deepCopy(fields()[2].schema(), other.ecno);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.ecio)) {
        this.ecio = data().deepCopy(fields()[3].schema(), other.ecio);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.snr)) {
        this.snr = data().deepCopy(fields()[4].schema(), other.snr);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.rsrq)) {
        this.rsrq = data().deepCopy(fields()[5].schema(), other.rsrq);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.psc)) {
        this.psc = data().deepCopy(fields()[6].schema(), other.psc);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.rxqual)) {
        this.rxqual = data().deepCopy(fields()[7].schema(), other.rxqual);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.rac)) {
        this.rac = data().deepCopy(fields()[8].schema(), other.rac);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.rnc)) {
        this.rnc = data().deepCopy(fields()[9].schema(), other.rnc);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.tac)) {
        this.tac = data().deepCopy(fields()[10].schema(), other.tac);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.bsic)) {
        this.bsic = data().deepCopy(fields()[11].schema(), other.bsic);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.pci)) {
        this.pci = data().deepCopy(fields()[12].schema(), other.pci);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.lac)) {
        this.lac = data().deepCopy(fields()[13].schema(), other.lac);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.cid)) {
        this.cid = data().deepCopy(fields()[14].schema(), other.cid);
        fieldSetFlags()[14] = true;
      }
    }

    /**
      * Gets the value of the 'arfcn' field.
      * @return The value.
      */
    public java.lang.Integer getArfcn() {
      return arfcn;
    }

    /**
      * Sets the value of the 'arfcn' field.
      * @param value The value of 'arfcn'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setArfcn(java.lang.Integer value) {
      // validate() rejects null only for fields whose schema does not allow it. Every field here
      // allows null, so setArfcn(null) succeeds and marks the field as set.
      validate(fields()[0], value);
      this.arfcn = value;
      fieldSetFlags()[0] = true;
      return this; 
    }

    /**
      * Checks whether the 'arfcn' field has been set.
      * @return True if the 'arfcn' field has been set, false otherwise.
      */
    public boolean hasArfcn() {
      // Reports the set flag, not whether the value is non-null. After setArfcn(null) this returns
      // true; after clearArfcn() it returns false.
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'arfcn' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearArfcn() {
      // Unlike setArfcn(null), this also resets the flag, so build() falls back to the schema
      // default.
      arfcn = null;
      fieldSetFlags()[0] = false;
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
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setSignal(java.lang.Integer value) {
      validate(fields()[1], value);
      this.signal = value;
      fieldSetFlags()[1] = true;
      return this; 
    }

    /**
      * Checks whether the 'signal' field has been set.
      * @return True if the 'signal' field has been set, false otherwise.
      */
    public boolean hasSignal() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'signal' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearSignal() {
      signal = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'ecno' field.
      * @return The value.
      */
    public java.lang.Integer getEcno() {
      return ecno;
    }

    /**
      * Sets the value of the 'ecno' field.
      * @param value The value of 'ecno'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setEcno(java.lang.Integer value) {
      validate(fields()[2], value);
      this.ecno = value;
      fieldSetFlags()[2] = true;
      return this; 
    }

    /**
      * Checks whether the 'ecno' field has been set.
      * @return True if the 'ecno' field has been set, false otherwise.
      */
    public boolean hasEcno() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'ecno' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearEcno() {
      ecno = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'ecio' field.
      * @return The value.
      */
    public java.lang.Integer getEcio() {
      return ecio;
    }

    /**
      * Sets the value of the 'ecio' field.
      * @param value The value of 'ecio'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setEcio(java.lang.Integer value) {
      validate(fields()[3], value);
      this.ecio = value;
      fieldSetFlags()[3] = true;
      return this; 
    }

    /**
      * Checks whether the 'ecio' field has been set.
      * @return True if the 'ecio' field has been set, false otherwise.
      */
    public boolean hasEcio() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'ecio' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearEcio() {
      ecio = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'snr' field.
      * @return The value.
      */
    public java.lang.Integer getSnr() {
      return snr;
    }

    /**
      * Sets the value of the 'snr' field.
      * @param value The value of 'snr'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setSnr(java.lang.Integer value) {
      validate(fields()[4], value);
      this.snr = value;
      fieldSetFlags()[4] = true;
      return this; 
    }

    /**
      * Checks whether the 'snr' field has been set.
      * @return True if the 'snr' field has been set, false otherwise.
      */
    public boolean hasSnr() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'snr' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearSnr() {
      snr = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'rsrq' field.
      * @return The value.
      */
    public java.lang.Integer getRsrq() {
      return rsrq;
    }

    /**
      * Sets the value of the 'rsrq' field.
      * @param value The value of 'rsrq'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setRsrq(java.lang.Integer value) {
      validate(fields()[5], value);
      this.rsrq = value;
      fieldSetFlags()[5] = true;
      return this; 
    }

    /**
      * Checks whether the 'rsrq' field has been set.
      * @return True if the 'rsrq' field has been set, false otherwise.
      */
    public boolean hasRsrq() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'rsrq' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearRsrq() {
      rsrq = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'psc' field.
      * @return The value.
      */
    public java.lang.Integer getPsc() {
      return psc;
    }

    /**
      * Sets the value of the 'psc' field.
      * @param value The value of 'psc'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setPsc(java.lang.Integer value) {
      validate(fields()[6], value);
      this.psc = value;
      fieldSetFlags()[6] = true;
      return this; 
    }

    /**
      * Checks whether the 'psc' field has been set.
      * @return True if the 'psc' field has been set, false otherwise.
      */
    public boolean hasPsc() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'psc' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearPsc() {
      psc = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'rxqual' field.
      * @return The value.
      */
    public java.lang.Integer getRxqual() {
      return rxqual;
    }

    /**
      * Sets the value of the 'rxqual' field.
      * @param value The value of 'rxqual'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setRxqual(java.lang.Integer value) {
      validate(fields()[7], value);
      this.rxqual = value;
      fieldSetFlags()[7] = true;
      return this; 
    }

    /**
      * Checks whether the 'rxqual' field has been set.
      * @return True if the 'rxqual' field has been set, false otherwise.
      */
    public boolean hasRxqual() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'rxqual' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearRxqual() {
      rxqual = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'rac' field.
      * @return The value.
      */
    public java.lang.Integer getRac() {
      return rac;
    }

    /**
      * Sets the value of the 'rac' field.
      * @param value The value of 'rac'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setRac(java.lang.Integer value) {
      validate(fields()[8], value);
      this.rac = value;
      fieldSetFlags()[8] = true;
      return this; 
    }

    /**
      * Checks whether the 'rac' field has been set.
      * @return True if the 'rac' field has been set, false otherwise.
      */
    public boolean hasRac() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'rac' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearRac() {
      rac = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'rnc' field.
      * @return The value.
      */
    public java.lang.Integer getRnc() {
      return rnc;
    }

    /**
      * Sets the value of the 'rnc' field.
      * @param value The value of 'rnc'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setRnc(java.lang.Integer value) {
      validate(fields()[9], value);
      this.rnc = value;
      fieldSetFlags()[9] = true;
      return this; 
    }

    /**
      * Checks whether the 'rnc' field has been set.
      * @return True if the 'rnc' field has been set, false otherwise.
      */
    public boolean hasRnc() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'rnc' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearRnc() {
      rnc = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
      * Gets the value of the 'tac' field.
      * @return The value.
      */
    public java.lang.Integer getTac() {
      return tac;
    }

    /**
      * Sets the value of the 'tac' field.
      * @param value The value of 'tac'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setTac(java.lang.Integer value) {
      validate(fields()[10], value);
      this.tac = value;
      fieldSetFlags()[10] = true;
      return this; 
    }

    /**
      * Checks whether the 'tac' field has been set.
      * @return True if the 'tac' field has been set, false otherwise.
      */
    public boolean hasTac() {
      return fieldSetFlags()[10];
    }


    /**
      * Clears the value of the 'tac' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearTac() {
      tac = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    /**
      * Gets the value of the 'bsic' field.
      * @return The value.
      */
    public java.lang.Integer getBsic() {
      return bsic;
    }

    /**
      * Sets the value of the 'bsic' field.
      * @param value The value of 'bsic'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setBsic(java.lang.Integer value) {
      validate(fields()[11], value);
      this.bsic = value;
      fieldSetFlags()[11] = true;
      return this; 
    }

    /**
      * Checks whether the 'bsic' field has been set.
      * @return True if the 'bsic' field has been set, false otherwise.
      */
    public boolean hasBsic() {
      return fieldSetFlags()[11];
    }


    /**
      * Clears the value of the 'bsic' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearBsic() {
      bsic = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    /**
      * Gets the value of the 'pci' field.
      * @return The value.
      */
    public java.lang.Integer getPci() {
      return pci;
    }

    /**
      * Sets the value of the 'pci' field.
      * @param value The value of 'pci'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setPci(java.lang.Integer value) {
      validate(fields()[12], value);
      this.pci = value;
      fieldSetFlags()[12] = true;
      return this; 
    }

    /**
      * Checks whether the 'pci' field has been set.
      * @return True if the 'pci' field has been set, false otherwise.
      */
    public boolean hasPci() {
      return fieldSetFlags()[12];
    }


    /**
      * Clears the value of the 'pci' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearPci() {
      pci = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    /**
      * Gets the value of the 'lac' field.
      * @return The value.
      */
    public java.lang.Integer getLac() {
      return lac;
    }

    /**
      * Sets the value of the 'lac' field.
      * @param value The value of 'lac'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setLac(java.lang.Integer value) {
      validate(fields()[13], value);
      this.lac = value;
      fieldSetFlags()[13] = true;
      return this; 
    }

    /**
      * Checks whether the 'lac' field has been set.
      * @return True if the 'lac' field has been set, false otherwise.
      */
    public boolean hasLac() {
      return fieldSetFlags()[13];
    }


    /**
      * Clears the value of the 'lac' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearLac() {
      lac = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    /**
      * Gets the value of the 'cid' field.
      * @return The value.
      */
    public java.lang.Integer getCid() {
      return cid;
    }

    /**
      * Sets the value of the 'cid' field.
      * @param value The value of 'cid'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder setCid(java.lang.Integer value) {
      validate(fields()[14], value);
      this.cid = value;
      fieldSetFlags()[14] = true;
      return this; 
    }

    /**
      * Checks whether the 'cid' field has been set.
      * @return True if the 'cid' field has been set, false otherwise.
      */
    public boolean hasCid() {
      return fieldSetFlags()[14];
    }


    /**
      * Clears the value of the 'cid' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.CellNeighbourRecord.Builder clearCid() {
      cid = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    @Override
    public CellNeighbourRecord build() {
      // Any exception thrown while building, including one from defaultValue() or a cast, is
      // rethrown wrapped in an unchecked AvroRuntimeException.
      try {
        CellNeighbourRecord record = new CellNeighbourRecord();
        // An unset field takes its schema default, which is null for every field here. Because of
        // that, a cleared field, a field set to null and a field never touched all build to the
        // same null value.
        record.arfcn = fieldSetFlags()[0] ? this.arfcn : (java.lang.Integer) defaultValue(fields()[0]);
        record.signal = fieldSetFlags()[1] ? this.signal : (java.lang.Integer) defaultValue(fields()[1]);
        record.ecno = fieldSetFlags()[2] ? this.ecno : (java.lang.Integer) defaultValue(fields()[2]);
        record.ecio = fieldSetFlags()[3] ? this.ecio : (java.lang.Integer) defaultValue(fields()[3]);
        record.snr = fieldSetFlags()[4] ? this.snr : (java.lang.Integer) defaultValue(fields()[4]);
        record.rsrq = fieldSetFlags()[5] ? this.rsrq : (java.lang.Integer) defaultValue(fields()[5]);
        record.psc = fieldSetFlags()[6] ? this.psc : (java.lang.Integer) defaultValue(fields()[6]);
        record.rxqual = fieldSetFlags()[7] ? this.rxqual : (java.lang.Integer) defaultValue(fields()[7]);
        record.rac = fieldSetFlags()[8] ? this.rac : (java.lang.Integer) defaultValue(fields()[8]);
        record.rnc = fieldSetFlags()[9] ? this.rnc : (java.lang.Integer) defaultValue(fields()[9]);
        record.tac = fieldSetFlags()[10] ? this.tac : (java.lang.Integer) defaultValue(fields()[10]);
        record.bsic = fieldSetFlags()[11] ? this.bsic : (java.lang.Integer) defaultValue(fields()[11]);
        record.pci = fieldSetFlags()[12] ? this.pci : (java.lang.Integer) defaultValue(fields()[12]);
        record.lac = fieldSetFlags()[13] ? this.lac : (java.lang.Integer) defaultValue(fields()[13]);
        record.cid = fieldSetFlags()[14] ? this.cid : (java.lang.Integer) defaultValue(fields()[14]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Writes plain Avro binary with SCHEMA$ and no header. This is the format used only by Java
   * serialization through writeExternal and readExternal.
   */
  private static final org.apache.avro.io.DatumWriter<CellNeighbourRecord>
    WRITER$ = MODEL$.createDatumWriter(SCHEMA$);  

  /**
   * Java serialization goes through this method, so a serialized instance holds the Avro binary of
   * its fields in schema order.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Wraps the object stream in an Avro binary encoder, so the fields are written in Avro's
    // encoding rather than Java's default field serialization.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  private static final org.apache.avro.io.DatumReader<CellNeighbourRecord>
    READER$ = MODEL$.createDatumReader(SCHEMA$);  

  /**
   * Reads into this same instance, overwriting every field. The stream must have been written by
   * writeExternal() with an identical schema, since both reader and writer use SCHEMA$ and no
   * resolution takes place.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
