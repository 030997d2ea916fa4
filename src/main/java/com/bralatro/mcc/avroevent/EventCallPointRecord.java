/*
 * Defines an Avro specific record with thirteen nullable fields: a timestamp, four enum-typed
 * states, and eight numeric values. The class converts between Java objects and Avro bytes in
 * three ways. A single-object byte buffer carries a header before the data. Java Externalizable
 * streams carry the bare Avro binary. Avro's reflective readers and writers reach the fields by
 * position through get and put. A nested Builder tracks which fields were set and fills the rest
 * from schema defaults when building. Every codec in the class is built once in the static
 * initializer from the shared schema and data model.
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
 * Each field's index in get and put, in the Builder's flag array, and in the schema's field list
 * must stay the same, because Avro readers and writers address fields only by that index.
 */
@AvroGenerated
public class EventCallPointRecord extends SpecificRecordBase implements SpecificRecord {
    /**
     * Identifies the serialized form to Java serialization, which reaches this class through the
     * Externalizable methods below.
     */
    private static final long serialVersionUID = 1611236573165781853L;
    /**
     * The parsed schema declares every field as a union of null and a value type with a default of
     * null, so any field may be absent. It also declares the four enum types and their symbol
     * order, and Avro encodes each enum value by its position in that order.
     */
    public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventCallPointRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"utc_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mos_score\",\"type\":[\"null\",\"float\"],\"default\":null},{\"name\":\"ping\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"jitter\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
    /**
     * Shared data model used to create every encoder, decoder, reader and writer, so they all
     * agree on how this class maps to the schema.
     */
    private static SpecificData MODEL$ = new SpecificData();
    /**
     * These four codecs are assigned in the static block near the end of the class rather than
     * here, and all of them are bound to the schema above.
     */
    private static final BinaryMessageEncoder<EventCallPointRecord> ENCODER;
    private static final BinaryMessageDecoder<EventCallPointRecord> DECODER;
    private static final DatumWriter<EventCallPointRecord> WRITER;
    private static final DatumReader<EventCallPointRecord> READER;
    /**
     * The public fields are read and written directly by get, put, the constructors and build; the
     * getter and setter pairs below reach the same storage.
     */
    @Deprecated
    public Long utc_timestamp;
    @Deprecated
    public ServiceStateEnum service_state;
    @Deprecated
    public ServingCellTechnologyEnum technology;
    @Deprecated
    public MobileDataStateEnum mobile_data_state;
    @Deprecated
    public CallStateEnum call_state;
    @Deprecated
    public Integer signal;
    @Deprecated
    public Float mos_score;
    @Deprecated
    public Integer ping;
    @Deprecated
    public Integer jitter;
    @Deprecated
    public Integer cid;
    @Deprecated
    public Integer lac;
    @Deprecated
    public Integer mnc;
    @Deprecated
    public Integer mcc;

    public static Schema getClassSchema() {
        return SCHEMA$;
    }

    /**
     * Returns the shared decoder, which knows only this class's own schema, so it accepts only
     * buffers whose header fingerprint matches that schema.
     */
    public static BinaryMessageDecoder<EventCallPointRecord> getDecoder() {
        return DECODER;
    }

    /**
     * Builds a new decoder that can also look up other writer schemas in the given store, so
     * buffers written with a different but compatible schema can be read into this class.
     */
    public static BinaryMessageDecoder<EventCallPointRecord> createDecoder(SchemaStore resolver) {
        return new BinaryMessageDecoder<>(MODEL$, SCHEMA$, resolver);
    }

    /**
     * Produces Avro single-object encoding: a header with the schema fingerprint, followed by the
     * binary field data, in a new buffer for each call.
     */
    public ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    /**
     * Reads the header of the buffer and checks its fingerprint against the known schema before
     * decoding the fields, and fails with an exception when the fingerprint is unknown.
     */
    public static EventCallPointRecord fromByteBuffer(ByteBuffer b) throws IOException {
        return DECODER.decode(b);
    }

    /**
     * Writes only the raw Avro binary of the fields, with no schema header, so the reading side
     * must use this same schema through readExternal.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    /**
     * Avro readers call this with the schema position of each field. The cast fails with a
     * ClassCastException if the value does not match the field's Java type; for example, putting
     * an Integer at index 0 fails because that slot holds a Long.
     */
    @Override
    public void put(int field$, Object value$) {
        switch(field$) {
            // Index 0 is the first field of the schema, and each following case goes one position
            // further, in the same order as the schema's field list.
            case 0:
                this.utc_timestamp = (Long)value$;
                return;
            case 1:
                this.service_state = (ServiceStateEnum)value$;
                return;
            case 2:
                this.technology = (ServingCellTechnologyEnum)value$;
                return;
            case 3:
                this.mobile_data_state = (MobileDataStateEnum)value$;
                return;
            case 4:
                this.call_state = (CallStateEnum)value$;
                return;
            case 5:
                this.signal = (Integer)value$;
                return;
            case 6:
                this.mos_score = (Float)value$;
                return;
            case 7:
                this.ping = (Integer)value$;
                return;
            case 8:
                this.jitter = (Integer)value$;
                return;
            case 9:
                this.cid = (Integer)value$;
                return;
            case 10:
                this.lac = (Integer)value$;
                return;
            case 11:
                this.mnc = (Integer)value$;
                return;
            case 12:
                this.mcc = (Integer)value$;
                return;
            // Any index outside 0 to 12 is rejected, because the schema has exactly thirteen
            // fields.
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * Avro writers call this by position to read each field during encoding; a null return is
     * written as the null branch of that field's union.
     */
    @Override
    public Object get(int field$) {
        switch(field$) {
            case 0:
                return this.utc_timestamp;
            case 1:
                return this.service_state;
            case 2:
                return this.technology;
            case 3:
                return this.mobile_data_state;
            case 4:
                return this.call_state;
            case 5:
                return this.signal;
            case 6:
                return this.mos_score;
            case 7:
                return this.ping;
            case 8:
                return this.jitter;
            case 9:
                return this.cid;
            case 10:
                return this.lac;
            case 11:
                return this.mnc;
            case 12:
                return this.mcc;
            // Out-of-range indexes throw here as well, which mirrors the check in put.
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * A null return means the field is absent, which is also the schema default, not a zero value.
     */
    public Long getUtcTimestamp() {
        return this.utc_timestamp;
    }

    /**
     * Overwrites the fields of this instance in place from the raw binary written by
     * writeExternal; it needs the same field order and types, because no schema travels with the
     * data.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        READER.read(this, SpecificData.getDecoder(in));
    }

    /**
     * The setters on the record do no checks, so null is always accepted, and so is any value that
     * the schema would allow.
     */
    public void setUtcTimestamp(Long value) {
        this.utc_timestamp = value;
    }


    public ServiceStateEnum getServiceState() {
        return this.service_state;
    }

    public void setServiceState(ServiceStateEnum value) {
        this.service_state = value;
    }

    public ServingCellTechnologyEnum getTechnology() {
        return this.technology;
    }

    public void setTechnology(ServingCellTechnologyEnum value) {
        this.technology = value;
    }

    public MobileDataStateEnum getMobileDataState() {
        return this.mobile_data_state;
    }

    public void setMobileDataState(MobileDataStateEnum value) {
        this.mobile_data_state = value;
    }

    public CallStateEnum getCallState() {
        return this.call_state;
    }

    public void setCallState(CallStateEnum value) {
        this.call_state = value;
    }

    public Integer getSignal() {
        return this.signal;
    }

    public void setSignal(Integer value) {
        this.signal = value;
    }

    public Float getMosScore() {
        return this.mos_score;
    }

    public void setMosScore(Float value) {
        this.mos_score = value;
    }

    public Integer getPing() {
        return this.ping;
    }

    public void setPing(Integer value) {
        this.ping = value;
    }

    public Integer getJitter() {
        return this.jitter;
    }

    public void setJitter(Integer value) {
        this.jitter = value;
    }

    public Integer getCid() {
        return this.cid;
    }

    public void setCid(Integer value) {
        this.cid = value;
    }

    public Integer getLac() {
        return this.lac;
    }

    public void setLac(Integer value) {
        this.lac = value;
    }

    public Integer getMnc() {
        return this.mnc;
    }

    public void setMnc(Integer value) {
        this.mnc = value;
    }

    public Integer getMcc() {
        return this.mcc;
    }

    public void setMcc(Integer value) {
        this.mcc = value;
    }

    /**
     * Starts a builder with no fields flagged as set, so a build straight away yields a record
     * whose every field is null.
     */
    public static EventCallPointRecord.Builder newBuilder() {
        return new EventCallPointRecord.Builder();
    }

    /**
     * Copies another builder, including which of its fields are flagged as set.
     */
    public static EventCallPointRecord.Builder newBuilder(EventCallPointRecord.Builder other) {
        return new EventCallPointRecord.Builder(other);
    }

    /**
     * Copies every field of an existing record into a new builder and flags each one as set, even
     * when its value is null.
     */
    public static EventCallPointRecord.Builder newBuilder(EventCallPointRecord other) {
        return new EventCallPointRecord.Builder(other);
    }

    /**
     * Assigns all thirteen fields in schema order with no validation; any argument may be null.
     */
    public EventCallPointRecord(Long utc_timestamp, ServiceStateEnum service_state, ServingCellTechnologyEnum technology, MobileDataStateEnum mobile_data_state, CallStateEnum call_state, Integer signal, Float mos_score, Integer ping, Integer jitter, Integer cid, Integer lac, Integer mnc, Integer mcc) {
        this.utc_timestamp = utc_timestamp;
        this.service_state = service_state;
        this.technology = technology;
        this.mobile_data_state = mobile_data_state;
        this.call_state = call_state;
        this.signal = signal;
        this.mos_score = mos_score;
        this.ping = ping;
        this.jitter = jitter;
        this.cid = cid;
        this.lac = lac;
        this.mnc = mnc;
        this.mcc = mcc;
    }

    /**
     * Leaves every field null; build and the Avro readers both use this constructor and then fill
     * the fields.
     */
    public EventCallPointRecord() {
    }

    static {
        // This block runs after the two static initializers above it, because Java runs static
        // initializers in textual order, so MODEL$ and SCHEMA$ are already set here; moving the
        // block above them would make these calls fail.
        ENCODER = new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
        DECODER = new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
        WRITER = MODEL$.createDatumWriter(SCHEMA$);
        READER = MODEL$.createDatumReader(SCHEMA$);
    }

    /**
     * Mutable staging area with its own camelCase copies of the fields; a flag array inherited
     * from the base class, indexed by schema position, records which fields were set explicitly.
     */
    public static class Builder extends SpecificRecordBuilderBase<EventCallPointRecord> implements RecordBuilder<EventCallPointRecord> {
        /**
         * These fields hold values only while the builder is alive; build copies them into a new
         * record, so later changes to the builder do not reach records it has already built.
         */
        private Long utcTimestamp;
        private ServiceStateEnum serviceState;
        private ServingCellTechnologyEnum technology;
        private MobileDataStateEnum mobileDataState;
        private CallStateEnum callState;
        private Integer signal;
        private Float mosScore;
        private Integer ping;
        private Integer jitter;
        private Integer cid;
        private Integer lac;
        private Integer mnc;
        private Integer mcc;

        /**
         * Binds the builder to the record schema, which supplies the field list, the defaults and
         * the validation rules used by every method below.
         */
        private Builder() {
            super(EventCallPointRecord.SCHEMA$);
        }

        /**
         * The base constructor carries over the other builder's schema, data model and set flags;
         * each field is then copied again below and flagged, whether or not the source had flagged
         * it.
         */
        private Builder(EventCallPointRecord.Builder other) {
            super(other);
            // The check passes for null as well, because every union here includes null; so each
            // field is deep-copied through the data model by its schema and flagged as set.
            if (isValidValue(this.fields()[0], other.utcTimestamp)) {
                this.utcTimestamp = this.data().deepCopy(this.fields()[0].schema(), other.utcTimestamp);
                this.fieldSetFlags()[0] = true;
            }

            if (isValidValue(this.fields()[1], other.serviceState)) {
                this.serviceState = this.data().deepCopy(this.fields()[1].schema(), other.serviceState);
                this.fieldSetFlags()[1] = true;
            }

            if (isValidValue(this.fields()[2], other.technology)) {
                this.technology = this.data().deepCopy(this.fields()[2].schema(), other.technology);
                this.fieldSetFlags()[2] = true;
            }

            if (isValidValue(this.fields()[3], other.mobileDataState)) {
                this.mobileDataState = this.data().deepCopy(this.fields()[3].schema(), other.mobileDataState);
                this.fieldSetFlags()[3] = true;
            }

            if (isValidValue(this.fields()[4], other.callState)) {
                this.callState = this.data().deepCopy(this.fields()[4].schema(), other.callState);
                this.fieldSetFlags()[4] = true;
            }

            if (isValidValue(this.fields()[5], other.signal)) {
                this.signal = this.data().deepCopy(this.fields()[5].schema(), other.signal);
                this.fieldSetFlags()[5] = true;
            }

            if (isValidValue(this.fields()[6], other.mosScore)) {
                this.mosScore = this.data().deepCopy(this.fields()[6].schema(), other.mosScore);
                this.fieldSetFlags()[6] = true;
            }

            if (isValidValue(this.fields()[7], other.ping)) {
                this.ping = this.data().deepCopy(this.fields()[7].schema(), other.ping);
                this.fieldSetFlags()[7] = true;
            }

            if (isValidValue(this.fields()[8], other.jitter)) {
                this.jitter = this.data().deepCopy(this.fields()[8].schema(), other.jitter);
                this.fieldSetFlags()[8] = true;
            }

            if (isValidValue(this.fields()[9], other.cid)) {
                this.cid = this.data().deepCopy(this.fields()[9].schema(), other.cid);
                this.fieldSetFlags()[9] = true;
            }

            if (isValidValue(this.fields()[10], other.lac)) {
                this.lac = this.data().deepCopy(this.fields()[10].schema(), other.lac);
                this.fieldSetFlags()[10] = true;
            }

            if (isValidValue(this.fields()[11], other.mnc)) {
                this.mnc = this.data().deepCopy(this.fields()[11].schema(), other.mnc);
                this.fieldSetFlags()[11] = true;
            }

            if (isValidValue(this.fields()[12], other.mcc)) {
                this.mcc = this.data().deepCopy(this.fields()[12].schema(), other.mcc);
                this.fieldSetFlags()[12] = true;
            }

        }

        /**
         * Unlike the builder-copy path, this one starts from the schema alone, because a record
         * has no set flags to inherit.
         */
        private Builder(EventCallPointRecord other) {
            super(EventCallPointRecord.SCHEMA$);
            // Copying reads the record's public snake_case fields into the builder's camelCase
            // fields, keeping the same index for each.
            if (isValidValue(this.fields()[0], other.utc_timestamp)) {
                this.utcTimestamp = this.data().deepCopy(this.fields()[0].schema(), other.utc_timestamp);
                this.fieldSetFlags()[0] = true;
            }

            if (isValidValue(this.fields()[1], other.service_state)) {
                this.serviceState = this.data().deepCopy(this.fields()[1].schema(), other.service_state);
                this.fieldSetFlags()[1] = true;
            }

            if (isValidValue(this.fields()[2], other.technology)) {
                this.technology = this.data().deepCopy(this.fields()[2].schema(), other.technology);
                this.fieldSetFlags()[2] = true;
            }

            if (isValidValue(this.fields()[3], other.mobile_data_state)) {
                this.mobileDataState = this.data().deepCopy(this.fields()[3].schema(), other.mobile_data_state);
                this.fieldSetFlags()[3] = true;
            }

            if (isValidValue(this.fields()[4], other.call_state)) {
                this.callState = this.data().deepCopy(this.fields()[4].schema(), other.call_state);
                this.fieldSetFlags()[4] = true;
            }

            if (isValidValue(this.fields()[5], other.signal)) {
                this.signal = this.data().deepCopy(this.fields()[5].schema(), other.signal);
                this.fieldSetFlags()[5] = true;
            }

            if (isValidValue(this.fields()[6], other.mos_score)) {
                this.mosScore = this.data().deepCopy(this.fields()[6].schema(), other.mos_score);
                this.fieldSetFlags()[6] = true;
            }

            if (isValidValue(this.fields()[7], other.ping)) {
                this.ping = this.data().deepCopy(this.fields()[7].schema(), other.ping);
                this.fieldSetFlags()[7] = true;
            }

            if (isValidValue(this.fields()[8], other.jitter)) {
                this.jitter = this.data().deepCopy(this.fields()[8].schema(), other.jitter);
                this.fieldSetFlags()[8] = true;
            }

            if (isValidValue(this.fields()[9], other.cid)) {
                this.cid = this.data().deepCopy(this.fields()[9].schema(), other.cid);
                this.fieldSetFlags()[9] = true;
            }

            if (isValidValue(this.fields()[10], other.lac)) {
                this.lac = this.data().deepCopy(this.fields()[10].schema(), other.lac);
                this.fieldSetFlags()[10] = true;
            }

            if (isValidValue(this.fields()[11], other.mnc)) {
                this.mnc = this.data().deepCopy(this.fields()[11].schema(), other.mnc);
                this.fieldSetFlags()[11] = true;
            }

            if (isValidValue(this.fields()[12], other.mcc)) {
                this.mcc = this.data().deepCopy(this.fields()[12].schema(), other.mcc);
                this.fieldSetFlags()[12] = true;
            }

        }

        public Long getUtcTimestamp() {
            return this.utcTimestamp;
        }

        /**
         * Validation checks the value against the field's schema; null passes because the union
         * allows it, so after setUtcTimestamp(null), hasUtcTimestamp returns true and build keeps
         * the explicit null.
         */
        public EventCallPointRecord.Builder setUtcTimestamp(Long value) {
            this.validate(this.fields()[0], value);
            this.utcTimestamp = value;
            this.fieldSetFlags()[0] = true;
            return this;
        }

        /**
         * Reports whether a setter or a copy flagged the field, not whether its value is non-null.
         */
        public boolean hasUtcTimestamp() {
            return this.fieldSetFlags()[0];
        }

        /**
         * Clearing resets both the value and the flag, so build falls back to the schema default
         * for this field instead of using a stored value.
         */
        public EventCallPointRecord.Builder clearUtcTimestamp() {
            this.utcTimestamp = null;
            this.fieldSetFlags()[0] = false;
            return this;
        }

        public ServiceStateEnum getServiceState() {
            return this.serviceState;
        }

        public EventCallPointRecord.Builder setServiceState(ServiceStateEnum value) {
            this.validate(this.fields()[1], value);
            this.serviceState = value;
            this.fieldSetFlags()[1] = true;
            return this;
        }

        public boolean hasServiceState() {
            return this.fieldSetFlags()[1];
        }

        public EventCallPointRecord.Builder clearServiceState() {
            this.serviceState = null;
            this.fieldSetFlags()[1] = false;
            return this;
        }

        public ServingCellTechnologyEnum getTechnology() {
            return this.technology;
        }

        public EventCallPointRecord.Builder setTechnology(ServingCellTechnologyEnum value) {
            this.validate(this.fields()[2], value);
            this.technology = value;
            this.fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasTechnology() {
            return this.fieldSetFlags()[2];
        }

        public EventCallPointRecord.Builder clearTechnology() {
            this.technology = null;
            this.fieldSetFlags()[2] = false;
            return this;
        }

        public MobileDataStateEnum getMobileDataState() {
            return this.mobileDataState;
        }

        public EventCallPointRecord.Builder setMobileDataState(MobileDataStateEnum value) {
            this.validate(this.fields()[3], value);
            this.mobileDataState = value;
            this.fieldSetFlags()[3] = true;
            return this;
        }

        public boolean hasMobileDataState() {
            return this.fieldSetFlags()[3];
        }

        public EventCallPointRecord.Builder clearMobileDataState() {
            this.mobileDataState = null;
            this.fieldSetFlags()[3] = false;
            return this;
        }

        public CallStateEnum getCallState() {
            return this.callState;
        }

        public EventCallPointRecord.Builder setCallState(CallStateEnum value) {
            this.validate(this.fields()[4], value);
            this.callState = value;
            this.fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasCallState() {
            return this.fieldSetFlags()[4];
        }

        public EventCallPointRecord.Builder clearCallState() {
            this.callState = null;
            this.fieldSetFlags()[4] = false;
            return this;
        }

        public Integer getSignal() {
            return this.signal;
        }

        /**
         * Same pattern as the other setters: validate against schema position 5, store the value,
         * then set flag 5.
         */
        public EventCallPointRecord.Builder setSignal(Integer value) {
            this.validate(this.fields()[5], value);
            this.signal = value;
            this.fieldSetFlags()[5] = true;
            return this;
        }

        public boolean hasSignal() {
            return this.fieldSetFlags()[5];
        }

        public EventCallPointRecord.Builder clearSignal() {
            this.signal = null;
            this.fieldSetFlags()[5] = false;
            return this;
        }

        public Float getMosScore() {
            return this.mosScore;
        }

        /**
         * Accepts any Float, including NaN and the infinities, because the schema constrains only
         * the type, not the range.
         */
        public EventCallPointRecord.Builder setMosScore(Float value) {
            this.validate(this.fields()[6], value);
            this.mosScore = value;
            this.fieldSetFlags()[6] = true;
            return this;
        }

        public boolean hasMosScore() {
            return this.fieldSetFlags()[6];
        }

        public EventCallPointRecord.Builder clearMosScore() {
            this.mosScore = null;
            this.fieldSetFlags()[6] = false;
            return this;
        }

        public Integer getPing() {
            return this.ping;
        }

        public EventCallPointRecord.Builder setPing(Integer value) {
            this.validate(this.fields()[7], value);
            this.ping = value;
            this.fieldSetFlags()[7] = true;
            return this;
        }

        public boolean hasPing() {
            return this.fieldSetFlags()[7];
        }

        public EventCallPointRecord.Builder clearPing() {
            this.ping = null;
            this.fieldSetFlags()[7] = false;
            return this;
        }

        public Integer getJitter() {
            return this.jitter;
        }

        public EventCallPointRecord.Builder setJitter(Integer value) {
            this.validate(this.fields()[8], value);
            this.jitter = value;
            this.fieldSetFlags()[8] = true;
            return this;
        }

        public boolean hasJitter() {
            return this.fieldSetFlags()[8];
        }

        public EventCallPointRecord.Builder clearJitter() {
            this.jitter = null;
            this.fieldSetFlags()[8] = false;
            return this;
        }

        public Integer getCid() {
            return this.cid;
        }

        public EventCallPointRecord.Builder setCid(Integer value) {
            this.validate(this.fields()[9], value);
            this.cid = value;
            this.fieldSetFlags()[9] = true;
            return this;
        }

        public boolean hasCid() {
            return this.fieldSetFlags()[9];
        }

        public EventCallPointRecord.Builder clearCid() {
            this.cid = null;
            this.fieldSetFlags()[9] = false;
            return this;
        }

        public Integer getLac() {
            return this.lac;
        }

        public EventCallPointRecord.Builder setLac(Integer value) {
            this.validate(this.fields()[10], value);
            this.lac = value;
            this.fieldSetFlags()[10] = true;
            return this;
        }

        public boolean hasLac() {
            return this.fieldSetFlags()[10];
        }

        public EventCallPointRecord.Builder clearLac() {
            this.lac = null;
            this.fieldSetFlags()[10] = false;
            return this;
        }

        public Integer getMnc() {
            return this.mnc;
        }

        public EventCallPointRecord.Builder setMnc(Integer value) {
            this.validate(this.fields()[11], value);
            this.mnc = value;
            this.fieldSetFlags()[11] = true;
            return this;
        }

        public boolean hasMnc() {
            return this.fieldSetFlags()[11];
        }

        public EventCallPointRecord.Builder clearMnc() {
            this.mnc = null;
            this.fieldSetFlags()[11] = false;
            return this;
        }

        public Integer getMcc() {
            return this.mcc;
        }

        public EventCallPointRecord.Builder setMcc(Integer value) {
            this.validate(this.fields()[12], value);
            this.mcc = value;
            this.fieldSetFlags()[12] = true;
            return this;
        }

        public boolean hasMcc() {
            return this.fieldSetFlags()[12];
        }

        public EventCallPointRecord.Builder clearMcc() {
            this.mcc = null;
            this.fieldSetFlags()[12] = false;
            return this;
        }

        /**
         * Creates a fresh record on each call, so one builder can build many independent records.
         */
        @Override
        public EventCallPointRecord build() {
            try {
                EventCallPointRecord record = new EventCallPointRecord();
                // For each field, the set flag picks between the builder's value and the schema
                // default; for example, with only setPing(20) called, flag 7 is true and
                // record.ping becomes 20, while the other twelve fields take their default of
                // null.
                record.utc_timestamp = this.fieldSetFlags()[0] ? this.utcTimestamp : (Long)this.defaultValue(this.fields()[0]);
                record.service_state = this.fieldSetFlags()[1] ? this.serviceState : (ServiceStateEnum)this.defaultValue(this.fields()[1]);
                record.technology = this.fieldSetFlags()[2] ? this.technology : (ServingCellTechnologyEnum)this.defaultValue(this.fields()[2]);
                record.mobile_data_state = this.fieldSetFlags()[3] ? this.mobileDataState : (MobileDataStateEnum)this.defaultValue(this.fields()[3]);
                record.call_state = this.fieldSetFlags()[4] ? this.callState : (CallStateEnum)this.defaultValue(this.fields()[4]);
                record.signal = this.fieldSetFlags()[5] ? this.signal : (Integer)this.defaultValue(this.fields()[5]);
                record.mos_score = this.fieldSetFlags()[6] ? this.mosScore : (Float)this.defaultValue(this.fields()[6]);
                record.ping = this.fieldSetFlags()[7] ? this.ping : (Integer)this.defaultValue(this.fields()[7]);
                record.jitter = this.fieldSetFlags()[8] ? this.jitter : (Integer)this.defaultValue(this.fields()[8]);
                record.cid = this.fieldSetFlags()[9] ? this.cid : (Integer)this.defaultValue(this.fields()[9]);
                record.lac = this.fieldSetFlags()[10] ? this.lac : (Integer)this.defaultValue(this.fields()[10]);
                record.mnc = this.fieldSetFlags()[11] ? this.mnc : (Integer)this.defaultValue(this.fields()[11]);
                record.mcc = this.fieldSetFlags()[12] ? this.mcc : (Integer)this.defaultValue(this.fields()[12]);
                return record;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }
}
