/*
 * Holds one call event as an Avro specific record with thirteen nullable fields matching SCHEMA$,
 * one of which is a list of per-sample EventCallPointRecord entries. An instance becomes bytes in
 * one of two ways: toByteBuffer and fromByteBuffer use single-object messages through the static
 * ENCODER and DECODER, while writeExternal and readExternal stream plain Avro binary through the
 * static datumWriter and datumReader. Avro's readers and writers reach the fields by position
 * through put and get, so every index in those switches must follow the schema's field order. The
 * nested Builder keeps one set-flag per field index and, in build, fills each unflagged field from
 * its schema default, which is null for every field here.
 */
package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

@AvroGenerated
public class EventCallRecord extends SpecificRecordBase implements SpecificRecord {

    /**
     * Fixes the Java serialization class identity that ObjectInputStream checks before calling
     * readExternal; changing it makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -7964886289091383231L;


    /**
     * Parsed once at class load. The order of fields in this JSON defines indices 0 to 12 used by
     * get, put, fields() and fieldSetFlags(); for example, redial_attempts is the ninth field and
     * so has index 8. Every field, including every field of the nested point record, is a union of
     * null and a value type with default null.
     */
    public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventCallRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"linked_event_uid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventCallTypeEnum\",\"symbols\":[\"CALL_START\",\"CALL_END_SUCCESS\",\"CALL_END_DROPPED\",\"CALL_SETUP_FAIL\",\"CALL_END_PROBLEM\"]}],\"default\":null},{\"name\":\"call_setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"incoming_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"outgoing_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"modem_error_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"call_cause_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"redial_attempts\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"csfb_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lte_return_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"is_wifi_call\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventCallPointRecord\",\"fields\":[{\"name\":\"utc_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mos_score\",\"type\":[\"null\",\"float\"],\"default\":null},{\"name\":\"ping\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"jitter\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null}]}");
    /**
     * Static access to the same schema that getSchema returns, usable without an instance.
     */
    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }

    /**
     * Shared data model behind the encoder, decoder, datum writer and datum reader. Java runs
     * static initializers in textual order, so this declaration and SCHEMA$ must stay above every
     * field whose initializer reads them, or those fields would be built with null.
     */
    private static SpecificData MODEL$ = new SpecificData();

    /**
     * Writes single-object messages: a header carrying the fingerprint of SCHEMA$, followed by the
     * binary body of the fields.
     */
    private static final BinaryMessageEncoder<EventCallRecord> ENCODER =
            new BinaryMessageEncoder<EventCallRecord>(MODEL$, SCHEMA$);

    /**
     * Shared decoder that knows only SCHEMA$. A message whose header carries a different schema
     * fingerprint cannot be decoded with it; createDecoder covers that case.
     */
    private static final BinaryMessageDecoder<EventCallRecord> DECODER =
            new BinaryMessageDecoder<EventCallRecord>(MODEL$, SCHEMA$);

    /**
     * Return the BinaryMessageDecoder instance used by this class.
     * @return the message decoder used by this class
     */
    public static BinaryMessageDecoder<EventCallRecord> getDecoder() {
        // The same instance is returned on every call, so callers share one decoder rather than
        // getting a fresh one.
        return DECODER;
    }

    /**
     * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
     * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
     * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
     */
    public static BinaryMessageDecoder<EventCallRecord> createDecoder(SchemaStore resolver) {
        // Each call builds a new decoder. Besides SCHEMA$, it looks up unknown writer fingerprints
        // in resolver and resolves those messages into this record's schema.
        return new BinaryMessageDecoder<EventCallRecord>(MODEL$, SCHEMA$, resolver);
    }

    /**
     * Serializes this EventCallRecord to a ByteBuffer.
     * @return a buffer holding the serialized data for this instance
     * @throws java.io.IOException if this instance could not be serialized
     */
    public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // The buffer holds the message header plus body. If a field holds a value its schema
        // cannot represent, encoding fails with an exception.
        return ENCODER.encode(this);
    }

    /**
     * Deserializes a EventCallRecord from a ByteBuffer.
     * @param b a byte buffer holding serialized data for an instance of this class
     * @return a EventCallRecord instance decoded from the given buffer
     * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
     */
    public static EventCallRecord fromByteBuffer(
            java.nio.ByteBuffer b) throws java.io.IOException {
        // Decodes with the shared DECODER, so bytes written under a schema with another
        // fingerprint fail here; use createDecoder(resolver).decode for those.
        return DECODER.decode(b);
    }

    @Deprecated
    public java.lang.Integer duration;
    @Deprecated
    public java.lang.CharSequence linked_event_uid;
    @Deprecated
    public com.bralatro.mcc.avroevent.EventCallTypeEnum type;
    @Deprecated
    public java.lang.Integer call_setup_time;
    @Deprecated
    public java.lang.CharSequence incoming_number;
    @Deprecated
    public java.lang.CharSequence outgoing_number;
    @Deprecated
    public java.lang.Integer modem_error_code;
    @Deprecated
    public java.lang.Integer call_cause_code;
    @Deprecated
    public java.lang.Integer redial_attempts;
    @Deprecated
    public java.lang.Integer csfb_time;
    @Deprecated
    public java.lang.Integer lte_return_time;
    @Deprecated
    public java.lang.Boolean is_wifi_call;
    /**
     * The list is kept by reference. The setter, the all-fields constructor, put and Builder.build
     * all store the caller's list as given, so later edits to that list show up in this record and
     * in whatever it serializes.
     */
    @Deprecated
    public java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> points;

    /**
     * The record's own setters assign directly with no schema check, unlike the Builder setters,
     * which call validate first.
     */
    public void setRedialAttempts(java.lang.Integer value) {
        this.redial_attempts = value;
    }

    @Override
    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        // Hook for Java serialization. It writes the fields as plain Avro binary with the static
        // datumWriter, with no message header or fingerprint, so the reading side must use this
        // same schema through readExternal.
        datumWriter.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Stores one of the EventCallTypeEnum constants, or null, at schema index 2.
     */
    public void setType(com.bralatro.mcc.avroevent.EventCallTypeEnum value) {
        this.type = value;
    }

    public void setIsWifiCall(java.lang.Boolean value) {
        this.is_wifi_call = value;
    }

    /**
     * Replaces the list reference; the list itself is neither copied nor validated.
     */
    public void setPoints(java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> value) {
        this.points = value;
    }

    public void setOutgoingNumber(java.lang.CharSequence value) {
        this.outgoing_number = value;
    }

    public void setModemErrorCode(java.lang.Integer value) {
        this.modem_error_code = value;
    }

    public void setLteReturnTime(java.lang.Integer value) {
        this.lte_return_time = value;
    }

    public void setLinkedEventUid(java.lang.CharSequence value) {
        this.linked_event_uid = value;
    }

    public void setIncomingNumber(java.lang.CharSequence value) {
        this.incoming_number = value;
    }

    public void setDuration(java.lang.Integer value) {
        this.duration = value;
    }

    public void setCsfbTime(java.lang.Integer value) {
        this.csfb_time = value;
    }

    public void setCallSetupTime(java.lang.Integer value) {
        this.call_setup_time = value;
    }

    public void setCallCauseCode(java.lang.Integer value) {
        this.call_cause_code = value;
    }

    public java.lang.CharSequence getOutgoingNumber() {
        return outgoing_number;
    }

    public java.lang.Integer getModemErrorCode() {
        return modem_error_code;
    }

    public java.lang.Integer getLteReturnTime() {
        return lte_return_time;
    }

    public java.lang.CharSequence getLinkedEventUid() {
        return linked_event_uid;
    }

    public java.lang.Boolean getIsWifiCall() {
        return is_wifi_call;
    }

    public java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> getPoints() {
        return points;
    }

    public com.bralatro.mcc.avroevent.EventCallTypeEnum getType() {
        return type;
    }

    @Override
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        // Fills this existing instance in place, overwriting its fields in schema order with
        // values that the static datumReader decodes from the stream.
        datumReader.read(this, SpecificData.getDecoder(in));
    }

    public java.lang.Integer getDuration() {
        return duration;
    }

    /**
     * Arguments follow schema field order and are stored as given, with no validation or copying.
     * Null is accepted for every argument, matching the all-nullable schema.
     */
    public EventCallRecord(java.lang.Integer duration, java.lang.CharSequence linked_event_uid, com.bralatro.mcc.avroevent.EventCallTypeEnum type, java.lang.Integer call_setup_time, java.lang.CharSequence incoming_number, java.lang.CharSequence outgoing_number, java.lang.Integer modem_error_code, java.lang.Integer call_cause_code, java.lang.Integer redial_attempts, java.lang.Integer csfb_time, java.lang.Integer lte_return_time, java.lang.Boolean is_wifi_call, java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> points) {
        this.duration = duration;
        this.linked_event_uid = linked_event_uid;
        this.type = type;
        this.call_setup_time = call_setup_time;
        this.incoming_number = incoming_number;
        this.outgoing_number = outgoing_number;
        this.modem_error_code = modem_error_code;
        this.call_cause_code = call_cause_code;
        this.redial_attempts = redial_attempts;
        this.csfb_time = csfb_time;
        this.lte_return_time = lte_return_time;
        this.is_wifi_call = is_wifi_call;
        this.points = points;
    }

    public java.lang.CharSequence getIncomingNumber() {
        return incoming_number;
    }

    public java.lang.Integer getCsfbTime() {
        return csfb_time;
    }

    /**
     * Starts an empty builder with all flags false, so calling build immediately yields a record
     * whose thirteen fields are all null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public java.lang.Integer getCallSetupTime() {
        return call_setup_time;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void put(int field$, java.lang.Object value$) {
        // Avro's readers call this to fill a field by schema position; for example, put(8, 3) sets
        // redial_attempts to 3. A value of the wrong class fails with ClassCastException at the
        // cast.
        switch (field$) {
            case 0:
                duration = (java.lang.Integer) value$;
                break;
            case 1:
                linked_event_uid = (java.lang.CharSequence) value$;
                break;
            case 2:
                type = (com.bralatro.mcc.avroevent.EventCallTypeEnum) value$;
                break;
            case 3:
                call_setup_time = (java.lang.Integer) value$;
                break;
            case 4:
                incoming_number = (java.lang.CharSequence) value$;
                break;
            case 5:
                outgoing_number = (java.lang.CharSequence) value$;
                break;
            case 6:
                modem_error_code = (java.lang.Integer) value$;
                break;
            case 7:
                call_cause_code = (java.lang.Integer) value$;
                break;
            case 8:
                redial_attempts = (java.lang.Integer) value$;
                break;
            case 9:
                csfb_time = (java.lang.Integer) value$;
                break;
            case 10:
                lte_return_time = (java.lang.Integer) value$;
                break;
            case 11:
                is_wifi_call = (java.lang.Boolean) value$;
                break;
            case 12:
                // Because of erasure, only the List type is checked at runtime; elements that are
                // not EventCallPointRecord are not caught until later use.
                points = (java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord>) value$;
                break;
            default:
                // Any index below 0 or above 12 lands here.
                throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }

    /**
     * Copies another builder. Each value is deep-copied, so the two builders can then change
     * independently without sharing lists.
     */
    public static Builder newBuilder(Builder other) {
        return new Builder(other);
    }

    @Override
    public java.lang.Object get(int field$) {
        // Mirror of put, used when writing by position; for example, get(11) returns is_wifi_call.
        // It throws AvroRuntimeException for any index outside 0 to 12.
        switch (field$) {
            case 0:
                return duration;
            case 1:
                return linked_event_uid;
            case 2:
                return type;
            case 3:
                return call_setup_time;
            case 4:
                return incoming_number;
            case 5:
                return outgoing_number;
            case 6:
                return modem_error_code;
            case 7:
                return call_cause_code;
            case 8:
                return redial_attempts;
            case 9:
                return csfb_time;
            case 10:
                return lte_return_time;
            case 11:
                return is_wifi_call;
            case 12:
                return points;
            default:
                throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }

    public java.lang.Integer getRedialAttempts() {
        return redial_attempts;
    }

    /**
     * Starts a builder from an existing record. Each field value is deep-copied, so edits to the
     * builder never reach that record.
     */
    public static Builder newBuilder(EventCallRecord other) {
        return new Builder(other);
    }

    /**
     * Static writer shared by every instance for writeExternal. Its initializer reads MODEL$ and
     * SCHEMA$, which must therefore stay declared above it.
     */
    private static final org.apache.avro.io.DatumWriter<EventCallRecord> datumWriter
            = MODEL$.createDatumWriter(SCHEMA$);

    public java.lang.Integer getCallCauseCode() {
        return call_cause_code;
    }

    /**
     * Leaves every field null. Builder.build calls this constructor and then assigns all thirteen
     * fields.
     */
    public EventCallRecord() {
    }

    /**
     * Static reader shared by every instance for readExternal. Like datumWriter, it depends on
     * MODEL$ and SCHEMA$ being initialized first.
     */
    private static final org.apache.avro.io.DatumReader<EventCallRecord> datumReader
            = MODEL$.createDatumReader(SCHEMA$);

    /**
     * The instance form of getClassSchema; Avro's readers and writers call it to find this
     * record's layout.
     */
    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA$;
    }

    /**
     * Collects field values plus a flag per field index (fieldSetFlags, held by the base class).
     * The flag, not whether the value is null, decides whether build uses the stored value or the
     * schema default. Setters validate and raise the flag, clear methods null the value and drop
     * the flag, and has methods report the flag.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventCallRecord>
            implements org.apache.avro.data.RecordBuilder<EventCallRecord> {

        /**
         * Builder storage uses camelCase names and is declared out of schema order. Only the
         * numeric index passed to fields() and fieldSetFlags() ties each variable to its schema
         * field, so a maintainer adding a field must keep those indices consistent across set,
         * clear, has and build.
         */
        private java.lang.Integer duration;

        private java.lang.CharSequence linkedEventUid;

        private java.lang.Boolean isWifiCall;

        private Builder(EventCallRecord other) {
            // Sets up fields() and a flag array sized to the schema's thirteen fields, all false.
            super(SCHEMA$);
            // isValidValue accepts a non-null value, and also a null one when the field schema
            // admits null, as every union here does. So each record field is copied and flagged,
            // including null ones, which become explicitly set nulls.
            if (isValidValue(fields()[0], other.duration)) {
                this.duration = data().deepCopy(fields()[0].schema(), other.duration);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.linked_event_uid)) {
                this.linkedEventUid = data().deepCopy(fields()[1].schema(), other.linked_event_uid);
                fieldSetFlags()[1] = true;
            }
            if (isValidValue(fields()[2], other.type)) {
                this.type = data().deepCopy(fields()[2].schema(), other.type);
                fieldSetFlags()[2] = true;
            }
            if (isValidValue(fields()[3], other.call_setup_time)) {
                this.callSetupTime = data().deepCopy(fields()[3].schema(), other.call_setup_time);
                fieldSetFlags()[3] = true;
            }
            if (isValidValue(fields()[4], other.incoming_number)) {
                this.incomingNumber = data().deepCopy(fields()[4].schema(), other.incoming_number);
                fieldSetFlags()[4] = true;
            }
            if (isValidValue(fields()[5], other.outgoing_number)) {
                this.outgoingNumber = data().deepCopy(fields()[5].schema(), other.outgoing_number);
                fieldSetFlags()[5] = true;
            }
            if (isValidValue(fields()[6], other.modem_error_code)) {
                this.modemErrorCode = data().deepCopy(fields()[6].schema(), other.modem_error_code);
                fieldSetFlags()[6] = true;
            }
            if (isValidValue(fields()[7], other.call_cause_code)) {
                this.callCauseCode = data().deepCopy(fields()[7].schema(), other.call_cause_code);
                fieldSetFlags()[7] = true;
            }
            if (isValidValue(fields()[8], other.redial_attempts)) {
                this.redialAttempts = data().deepCopy(fields()[8].schema(), other.redial_attempts);
                fieldSetFlags()[8] = true;
            }
            if (isValidValue(fields()[9], other.csfb_time)) {
                this.csfbTime = data().deepCopy(fields()[9].schema(), other.csfb_time);
                fieldSetFlags()[9] = true;
            }
            if (isValidValue(fields()[10], other.lte_return_time)) {
                this.lteReturnTime = data().deepCopy(fields()[10].schema(), other.lte_return_time);
                fieldSetFlags()[10] = true;
            }
            if (isValidValue(fields()[11], other.is_wifi_call)) {
                this.isWifiCall = data().deepCopy(fields()[11].schema(), other.is_wifi_call);
                fieldSetFlags()[11] = true;
            }
            if (isValidValue(fields()[12], other.points)) {
                // The deep copy builds a new list of copied point records, so later edits to the
                // source record's list do not reach this builder.
                this.points = data().deepCopy(fields()[12].schema(), other.points);
                fieldSetFlags()[12] = true;
            }
        }

        private Builder(Builder other) {
            // The base constructor carries over the other builder's schema state; each value below
            // is then re-copied and flagged in the same index order used by the record-copy
            // constructor.
            super(other);
            if (isValidValue(fields()[0], other.duration)) {
                this.duration = data().deepCopy(fields()[0].schema(), other.duration);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.linkedEventUid)) {
                this.linkedEventUid = data().deepCopy(fields()[1].schema(), other.linkedEventUid);
                fieldSetFlags()[1] = true;
            }
            if (isValidValue(fields()[2], other.type)) {
                this.type = data().deepCopy(fields()[2].schema(), other.type);
                fieldSetFlags()[2] = true;
            }
            if (isValidValue(fields()[3], other.callSetupTime)) {
                this.callSetupTime = data().deepCopy(fields()[3].schema(), other.callSetupTime);
                fieldSetFlags()[3] = true;
            }
            if (isValidValue(fields()[4], other.incomingNumber)) {
                this.incomingNumber = data().deepCopy(fields()[4].schema(), other.incomingNumber);
                fieldSetFlags()[4] = true;
            }
            if (isValidValue(fields()[5], other.outgoingNumber)) {
                this.outgoingNumber = data().deepCopy(fields()[5].schema(), other.outgoingNumber);
                fieldSetFlags()[5] = true;
            }
            if (isValidValue(fields()[6], other.modemErrorCode)) {
                this.modemErrorCode = data().deepCopy(fields()[6].schema(), other.modemErrorCode);
                fieldSetFlags()[6] = true;
            }
            if (isValidValue(fields()[7], other.callCauseCode)) {
                this.callCauseCode = data().deepCopy(fields()[7].schema(), other.callCauseCode);
                fieldSetFlags()[7] = true;
            }
            if (isValidValue(fields()[8], other.redialAttempts)) {
                this.redialAttempts = data().deepCopy(fields()[8].schema(), other.redialAttempts);
                fieldSetFlags()[8] = true;
            }
            if (isValidValue(fields()[9], other.csfbTime)) {
                this.csfbTime = data().deepCopy(fields()[9].schema(), other.csfbTime);
                fieldSetFlags()[9] = true;
            }
            if (isValidValue(fields()[10], other.lteReturnTime)) {
                this.lteReturnTime = data().deepCopy(fields()[10].schema(), other.lteReturnTime);
                fieldSetFlags()[10] = true;
            }
            if (isValidValue(fields()[11], other.isWifiCall)) {
                this.isWifiCall = data().deepCopy(fields()[11].schema(), other.isWifiCall);
                fieldSetFlags()[11] = true;
            }
            if (isValidValue(fields()[12], other.points)) {
                this.points = data().deepCopy(fields()[12].schema(), other.points);
                fieldSetFlags()[12] = true;
            }
        }

        private java.lang.Integer csfbTime;

        public java.lang.Boolean getIsWifiCall() {
            return isWifiCall;
        }

        /**
         * Reachable only through newBuilder(), so every field starts unset.
         */
        private Builder() {
            super(SCHEMA$);
        }

        /**
         * Clearing drops the flag, so build falls back to the schema default instead of the stored
         * value. setType(null) instead keeps the flag set; both give null here, because every
         * default is null.
         */
        public Builder clearType() {
            type = null;
            fieldSetFlags()[2] = false;
            return this;
        }

        public Builder clearRedialAttempts() {
            redialAttempts = null;
            fieldSetFlags()[8] = false;
            return this;
        }

        public Builder clearPoints() {
            points = null;
            fieldSetFlags()[12] = false;
            return this;
        }

        public Builder clearOutgoingNumber() {
            outgoingNumber = null;
            fieldSetFlags()[5] = false;
            return this;
        }

        /**
         * Reports the flag, not nullness: true after setType(null), false after clearType or on a
         * fresh builder.
         */
        public boolean hasType() {
            return fieldSetFlags()[2];
        }

        private java.lang.CharSequence incomingNumber;

        public Builder clearModemErrorCode() {
            modemErrorCode = null;
            fieldSetFlags()[6] = false;
            return this;
        }

        public EventCallTypeEnum getType() {
            return type;
        }

        /**
         * validate accepts null here because the field schema is a union with null; the value is
         * then stored and index 11 is flagged as set.
         */
        public Builder setIsWifiCall(java.lang.Boolean value) {
            validate(fields()[11], value);
            this.isWifiCall = value;
            fieldSetFlags()[11] = true;
            return this;
        }

        private java.lang.CharSequence outgoingNumber;
        private java.lang.Integer callSetupTime;

        private java.lang.Integer lteReturnTime;

        public java.lang.Integer getCsfbTime() {
            return csfbTime;
        }

        /**
         * Index 2 belongs to type. The same index must be used in clearType, hasType and build, or
         * those methods would read another field's flag.
         */
        public Builder setType(com.bralatro.mcc.avroevent.EventCallTypeEnum value) {
            validate(fields()[2], value);
            this.type = value;
            fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasCallSetupTime() {
            return fieldSetFlags()[3];
        }

        /**
         * For example, after only setDuration(42) on a fresh builder, build yields duration 42 and
         * the other twelve fields null.
         */
        public Builder setDuration(java.lang.Integer value) {
            validate(fields()[0], value);
            this.duration = value;
            fieldSetFlags()[0] = true;
            return this;
        }

        public Builder clearCsfbTime() {
            csfbTime = null;
            fieldSetFlags()[9] = false;
            return this;
        }

        public Builder clearCallCauseCode() {
            callCauseCode = null;
            fieldSetFlags()[7] = false;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public EventCallRecord build() {
            // Creates a record and gives each field either the builder value, when its flag is
            // set, or defaultValue for that field, which is null for all thirteen. Values are
            // assigned by reference, not copied.
            try {
                EventCallRecord record = new EventCallRecord();
                record.duration = fieldSetFlags()[0] ? this.duration : (java.lang.Integer) defaultValue(fields()[0]);
                record.linked_event_uid = fieldSetFlags()[1] ? this.linkedEventUid : (java.lang.CharSequence) defaultValue(fields()[1]);
                record.type = fieldSetFlags()[2] ? this.type : (com.bralatro.mcc.avroevent.EventCallTypeEnum) defaultValue(fields()[2]);
                record.call_setup_time = fieldSetFlags()[3] ? this.callSetupTime : (java.lang.Integer) defaultValue(fields()[3]);
                record.incoming_number = fieldSetFlags()[4] ? this.incomingNumber : (java.lang.CharSequence) defaultValue(fields()[4]);
                record.outgoing_number = fieldSetFlags()[5] ? this.outgoingNumber : (java.lang.CharSequence) defaultValue(fields()[5]);
                record.modem_error_code = fieldSetFlags()[6] ? this.modemErrorCode : (java.lang.Integer) defaultValue(fields()[6]);
                record.call_cause_code = fieldSetFlags()[7] ? this.callCauseCode : (java.lang.Integer) defaultValue(fields()[7]);
                record.redial_attempts = fieldSetFlags()[8] ? this.redialAttempts : (java.lang.Integer) defaultValue(fields()[8]);
                record.csfb_time = fieldSetFlags()[9] ? this.csfbTime : (java.lang.Integer) defaultValue(fields()[9]);
                record.lte_return_time = fieldSetFlags()[10] ? this.lteReturnTime : (java.lang.Integer) defaultValue(fields()[10]);
                record.is_wifi_call = fieldSetFlags()[11] ? this.isWifiCall : (java.lang.Boolean) defaultValue(fields()[11]);
                // The list is shared, not copied, between this builder and the built record, and
                // with any later build from the same builder.
                record.points = fieldSetFlags()[12] ? this.points : (java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord>) defaultValue(fields()[12]);
                return record;
            } catch (Exception e) {
                // Every failure, checked or not, is rethrown wrapped in AvroRuntimeException, so
                // build declares no checked exception.
                throw new org.apache.avro.AvroRuntimeException(e);
            }
        }

        public java.lang.Integer getCallCauseCode() {
            return callCauseCode;
        }

        public boolean hasOutgoingNumber() {
            return fieldSetFlags()[5];
        }

        public boolean hasModemErrorCode() {
            return fieldSetFlags()[6];
        }

        private java.lang.Integer callCauseCode;

        public java.lang.CharSequence getOutgoingNumber() {
            return outgoingNumber;
        }

        /**
         * Setters return this builder for chaining. For example,
         * newBuilder().setRedialAttempts(2).setIsWifiCall(true).build() gives a record with those
         * two fields set and nulls elsewhere.
         */
        public Builder setRedialAttempts(java.lang.Integer value) {
            validate(fields()[8], value);
            this.redialAttempts = value;
            fieldSetFlags()[8] = true;
            return this;
        }

        public boolean hasDuration() {
            return fieldSetFlags()[0];
        }

        /**
         * Stores the caller's list without copying it, so later edits to that list change what
         * build places in the record.
         */
        public Builder setPoints(java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> value) {
            validate(fields()[12], value);
            this.points = value;
            fieldSetFlags()[12] = true;
            return this;
        }

        /**
         * Resets index 3 so build uses the default for call_setup_time.
         */
        public Builder clearCallSetupTime() {
            callSetupTime = null;
            fieldSetFlags()[3] = false;
            return this;
        }

        public boolean hasLinkedEventUid() {
            return fieldSetFlags()[1];
        }

        /**
         * Index 7 is call_cause_code; like every setter, a null value still raises the flag.
         */
        public Builder setCallCauseCode(java.lang.Integer value) {
            validate(fields()[7], value);
            this.callCauseCode = value;
            fieldSetFlags()[7] = true;
            return this;
        }

        public boolean hasCsfbTime() {
            return fieldSetFlags()[9];
        }

        public Builder setOutgoingNumber(java.lang.CharSequence value) {
            validate(fields()[5], value);
            this.outgoingNumber = value;
            fieldSetFlags()[5] = true;
            return this;
        }

        public Builder setModemErrorCode(java.lang.Integer value) {
            validate(fields()[6], value);
            this.modemErrorCode = value;
            fieldSetFlags()[6] = true;
            return this;
        }

        /**
         * Storage for indices 6, 2 and 12. The field variables are declared where they fall in the
         * class body, not in schema order.
         */
        private java.lang.Integer modemErrorCode;
        private com.bralatro.mcc.avroevent.EventCallTypeEnum type;

        private java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> points;

        public boolean hasCallCauseCode() {
            return fieldSetFlags()[7];
        }

        public java.lang.CharSequence getIncomingNumber() {
            return incomingNumber;
        }

        /**
         * Returns the stored reference, so edits to the returned list change what a later build
         * will use.
         */
        public java.util.List<com.bralatro.mcc.avroevent.EventCallPointRecord> getPoints() {
            return points;
        }

        public java.lang.Integer getCallSetupTime() {
            return callSetupTime;
        }

        public java.lang.Integer getDuration() {
            return duration;
        }

        public Builder setLteReturnTime(java.lang.Integer value) {
            validate(fields()[10], value);
            this.lteReturnTime = value;
            fieldSetFlags()[10] = true;
            return this;
        }

        public java.lang.Integer getRedialAttempts() {
            return redialAttempts;
        }

        /**
         * True after setPoints, even with null, and after copying from a record or builder; false
         * after clearPoints.
         */
        public boolean hasPoints() {
            return fieldSetFlags()[12];
        }

        public Builder setIncomingNumber(java.lang.CharSequence value) {
            validate(fields()[4], value);
            this.incomingNumber = value;
            fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasIncomingNumber() {
            return fieldSetFlags()[4];
        }

        /**
         * Index 9 is csfb_time; validate sees the field's null union, so null is accepted.
         */
        public Builder setCsfbTime(java.lang.Integer value) {
            validate(fields()[9], value);
            this.csfbTime = value;
            fieldSetFlags()[9] = true;
            return this;
        }

        public Builder setCallSetupTime(java.lang.Integer value) {
            validate(fields()[3], value);
            this.callSetupTime = value;
            fieldSetFlags()[3] = true;
            return this;
        }

        public java.lang.CharSequence getLinkedEventUid() {
            return linkedEventUid;
        }

        public java.lang.Integer getLteReturnTime() {
            return lteReturnTime;
        }

        /**
         * Reports the flag for index 10, which setLteReturnTime raises and clearLteReturnTime
         * drops.
         */
        public boolean hasLteReturnTime() {
            return fieldSetFlags()[10];
        }

        public Builder setLinkedEventUid(java.lang.CharSequence value) {
            validate(fields()[1], value);
            this.linkedEventUid = value;
            fieldSetFlags()[1] = true;
            return this;
        }

        private java.lang.Integer redialAttempts;

        public boolean hasIsWifiCall() {
            return fieldSetFlags()[11];
        }

        /**
         * Nulls the stored value and drops flag 11, so build supplies the schema default for
         * is_wifi_call.
         */
        public Builder clearIsWifiCall() {
            isWifiCall = null;
            fieldSetFlags()[11] = false;
            return this;
        }

        /**
         * Resets index 0; after this, hasDuration returns false until setDuration is called again.
         */
        public Builder clearDuration() {
            duration = null;
            fieldSetFlags()[0] = false;
            return this;
        }

        public Builder clearIncomingNumber() {
            incomingNumber = null;
            fieldSetFlags()[4] = false;
            return this;
        }

        public java.lang.Integer getModemErrorCode() {
            return modemErrorCode;
        }

        public Builder clearLteReturnTime() {
            lteReturnTime = null;
            fieldSetFlags()[10] = false;
            return this;
        }

        public boolean hasRedialAttempts() {
            return fieldSetFlags()[8];
        }

        /**
         * Like every clear method, this nulls its field and resets the flag at that field's index,
         * here 1, so build falls back to the default.
         */
        public Builder clearLinkedEventUid() {
            linkedEventUid = null;
            fieldSetFlags()[1] = false;
            return this;
        }

    }
}
