package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

@AvroGenerated
public class EventVideostreamtestPointRecord extends SpecificRecordBase implements SpecificRecord {

	/**
	 * Java serialization compares this value with the one in the stream. Changing it makes
	 * previously serialized instances fail to deserialize even if the fields match.
	 */
	private static final long serialVersionUID = 5929947868318119362L;

	/**
	 * Field order in this schema fixes the indexes 0 to 11 used by get, put and every
	 * fieldSetFlags and fields() lookup below. Inserting, removing or reordering a field here
	 * without updating all of those shifts every later index.
	 */
	public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse(
			"{\"type\":\"record\",\"name\":\"EventVideostreamtestPointRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}");

	public static org.apache.avro.Schema getClassSchema() {
		return SCHEMA$;
	}

	/**
	 * The encoder, decoder, writer and reader below are all built from this instance and SCHEMA$.
	 * It must be initialised before them, which the declaration order here ensures.
	 */
	private static SpecificData specificData = new SpecificData();
	/**
	 * Produces Avro single-object encoding: a header carrying the fingerprint of SCHEMA$, followed
	 * by the binary record.
	 */
	private static final BinaryMessageEncoder<EventVideostreamtestPointRecord> messageEncoder = new BinaryMessageEncoder<EventVideostreamtestPointRecord>(specificData, SCHEMA$);
	/**
	 * Recognises only buffers whose header fingerprint matches SCHEMA$. A buffer written with any
	 * other schema fails to decode through this decoder.
	 */
	private static final BinaryMessageDecoder<EventVideostreamtestPointRecord> messageDecoder = new BinaryMessageDecoder<EventVideostreamtestPointRecord>(specificData, SCHEMA$);
	private static final DatumWriter<EventVideostreamtestPointRecord> datumWriter = specificData.createDatumWriter(SCHEMA$);
	private static final DatumReader<EventVideostreamtestPointRecord> datumReader = specificData.createDatumReader(SCHEMA$);

	public static BinaryMessageDecoder<EventVideostreamtestPointRecord> getDecoder() {
		return messageDecoder;
	}

	/**
	 * Use this instead of getDecoder when buffers may have been written with other schema
	 * versions. The store is asked for the writer schema by fingerprint, and the data is then
	 * resolved into this class.
	 */
	public static BinaryMessageDecoder<EventVideostreamtestPointRecord> createDecoder(final SchemaStore resolver) {
		return new BinaryMessageDecoder<EventVideostreamtestPointRecord>(specificData, SCHEMA$, resolver);
	}

	/**
	 * The result includes the single-object header, so it can only be read by a
	 * BinaryMessageDecoder, not by a plain DatumReader.
	 */
	public ByteBuffer toByteBuffer() throws IOException {
		return messageEncoder.encode(this);
	}

	/**
	 * Throws IOException for a buffer that is truncated or does not start with the single-object
	 * header. Decoding with an unknown fingerprint also fails.
	 */
	public static EventVideostreamtestPointRecord fromByteBuffer(final ByteBuffer buffer) throws IOException {
		return messageDecoder.decode(buffer);
	}

	/**
	 * These fields are public and can be written directly. Doing so skips the validation and
	 * set-flag tracking that the Builder applies. Any of them may be null, and null is also what
	 * the schema default gives.
	 */
	@Deprecated public Integer elapsed;
	@Deprecated public Integer rate;
	@Deprecated public ServiceStateEnum service_state;
	@Deprecated public ServingCellTechnologyEnum technology;
	@Deprecated public MobileDataStateEnum mobile_data_state;
	@Deprecated public CallStateEnum call_state;
	@Deprecated public Integer signal;
	@Deprecated public Integer size;
	@Deprecated public Integer cid;
	@Deprecated public Integer lac;
	@Deprecated public Integer mnc;
	@Deprecated public Integer mcc;

	/**
	 * Every field starts as null, which matches the schema default for every field. An instance
	 * built this way encodes as all-null unions.
	 */
	public EventVideostreamtestPointRecord() {}

	/**
	 * Arguments are positional and follow schema order. Eight of them are Integer, so swapping,
	 * say, mnc and mcc compiles without complaint and silently stores the wrong values. Nothing is
	 * validated here.
	 */
	public EventVideostreamtestPointRecord(
			Integer elapsed, 
			Integer rate, 
			ServiceStateEnum service_state,
			ServingCellTechnologyEnum technology,
			MobileDataStateEnum mobile_data_state,
			CallStateEnum call_state, 
			Integer signal, 
			Integer size, 
			Integer cid, 
			Integer lac, 
			Integer mnc, 
			Integer mcc) {
		this.elapsed = elapsed;
		this.rate = rate;
		this.service_state = service_state;
		this.technology = technology;
		this.mobile_data_state = mobile_data_state;
		this.call_state = call_state;
		this.signal = signal;
		this.size = size;
		this.cid = cid;
		this.lac = lac;
		this.mnc = mnc;
		this.mcc = mcc;
	}

	@Override
	public Schema getSchema() {
		return SCHEMA$;
	}

	// Used by DatumWriter. Applications should not call. 
	@Override
	public Object get(int field$) {
		// Cases must stay in schema field order, because the DatumWriter asks for fields by schema
		// position.
		switch (field$) {
		case 0: return elapsed;
		case 1: return rate;
		case 2: return service_state;
		case 3: return technology;
		case 4: return mobile_data_state;
		case 5: return call_state;
		case 6: return signal;
		case 7: return size;
		case 8: return cid;
		case 9: return lac;
		case 10: return mnc;
		case 11: return mcc;
		// Any index outside 0 to 11 is rejected. This also happens if a field is added to the
		// schema without adding a case here.
		default: throw new AvroRuntimeException("Bad index");
		}
	}

	// Used by DatumReader. Applications should not call. 
	@Override
	public void put(int field$, Object value$) {
		// The casts assume the reader supplies the Java type matching each field's schema. A value
		// of another type throws ClassCastException, and null is accepted for every field.
		switch (field$) {
		case 0: elapsed = (Integer) value$; break;
		case 1: rate = (Integer) value$; break;
		case 2: service_state = (ServiceStateEnum) value$; break;
		case 3: technology = (ServingCellTechnologyEnum) value$; break;
		case 4: mobile_data_state = (MobileDataStateEnum) value$; break;
		case 5: call_state = (CallStateEnum) value$; break;
		case 6: signal = (Integer) value$; break;
		case 7: size = (Integer) value$; break;
		case 8: cid = (Integer) value$; break;
		case 9: lac = (Integer) value$; break;
		case 10: mnc = (Integer) value$; break;
		case 11: mcc = (Integer) value$; break;
		default: throw new AvroRuntimeException("Bad index");
		}
	}

	/**
	 * Gets the value of the 'elapsed' field.
	 * @return The value of the 'elapsed' field.
	 */
	public Integer getElapsed() {
		return elapsed;
	}


	/**
	 * Sets the value of the 'elapsed' field.
	 * @param value the value to set.
	 */
	public void setElapsed(Integer value) {
		this.elapsed = value;
	}

	/**
	 * Gets the value of the 'rate' field.
	 * @return The value of the 'rate' field.
	 */
	public Integer getRate() {
		return rate;
	}


	/**
	 * Sets the value of the 'rate' field.
	 * @param value the value to set.
	 */
	public void setRate(Integer value) {
		this.rate = value;
	}

	/**
	 * Gets the value of the 'service_state' field.
	 * @return The value of the 'service_state' field.
	 */
	public ServiceStateEnum getServiceState() {
		return service_state;
	}


	/**
	 * Sets the value of the 'service_state' field.
	 * @param value the value to set.
	 */
	public void setServiceState(ServiceStateEnum value) {
		this.service_state = value;
	}

	/**
	 * Gets the value of the 'technology' field.
	 * @return The value of the 'technology' field.
	 */
	public ServingCellTechnologyEnum getTechnology() {
		return technology;
	}


	/**
	 * Sets the value of the 'technology' field.
	 * @param value the value to set.
	 */
	public void setTechnology(ServingCellTechnologyEnum value) {
		this.technology = value;
	}

	/**
	 * Gets the value of the 'mobile_data_state' field.
	 * @return The value of the 'mobile_data_state' field.
	 */
	public MobileDataStateEnum getMobileDataState() {
		return mobile_data_state;
	}


	/**
	 * Sets the value of the 'mobile_data_state' field.
	 * @param value the value to set.
	 */
	public void setMobileDataState(MobileDataStateEnum value) {
		this.mobile_data_state = value;
	}


	/**
	 * Returns null when call_state was never set or was decoded as the null branch.
	 */
	public CallStateEnum getCallState() {
		return call_state;
	}
	

	/**
	 * Unlike the Builder setters, this assigns without validation.
	 */
	public void setCallState(CallStateEnum value) { 
		this.call_state = value; 
	}

	/**
	 * Gets the value of the 'signal' field.
	 * @return The value of the 'signal' field.
	 */
	public Integer getSignal() {
		return signal;
	}


	/**
	 * Sets the value of the 'signal' field.
	 * @param value the value to set.
	 */
	public void setSignal(Integer value) {
		this.signal = value;
	}

	/**
	 * Gets the value of the 'size' field.
	 * @return The value of the 'size' field.
	 */
	public Integer getSize() {
		return size;
	}


	/**
	 * Sets the value of the 'size' field.
	 * @param value the value to set.
	 */
	public void setSize(Integer value) {
		this.size = value;
	}

	/**
	 * Gets the value of the 'cid' field.
	 * @return The value of the 'cid' field.
	 */
	public Integer getCid() {
		return cid;
	}


	/**
	 * Sets the value of the 'cid' field.
	 * @param value the value to set.
	 */
	public void setCid(Integer value) {
		this.cid = value;
	}

	/**
	 * Gets the value of the 'lac' field.
	 * @return The value of the 'lac' field.
	 */
	public Integer getLac() {
		return lac;
	}


	/**
	 * Sets the value of the 'lac' field.
	 * @param value the value to set.
	 */
	public void setLac(Integer value) {
		this.lac = value;
	}

	/**
	 * Gets the value of the 'mnc' field.
	 * @return The value of the 'mnc' field.
	 */
	public Integer getMnc() {
		return mnc;
	}


	/**
	 * Sets the value of the 'mnc' field.
	 * @param value the value to set.
	 */
	public void setMnc(Integer value) {
		this.mnc = value;
	}

	/**
	 * Gets the value of the 'mcc' field.
	 * @return The value of the 'mcc' field.
	 */
	public Integer getMcc() {
		return mcc;
	}


	/**
	 * Sets the value of the 'mcc' field.
	 * @param value the value to set.
	 */
	public void setMcc(Integer value) {
		this.mcc = value;
	}


	/**
	 * Creates a new EventVideostreamtestPointRecord RecordBuilder.
	 * @return A new EventVideostreamtestPointRecord RecordBuilder
	 */
	public static com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder newBuilder() {
		return new com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder();
	}

	/**
	 * Creates a new EventVideostreamtestPointRecord RecordBuilder by copying an existing Builder.
	 * @param other The existing builder to copy.
	 * @return A new EventVideostreamtestPointRecord RecordBuilder
	 */
	public static com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder newBuilder(
			com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder other) {
		return new com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder(other);
	}

	/**
	 * Creates a new EventVideostreamtestPointRecord RecordBuilder by copying an existing EventVideostreamtestPointRecord instance.
	 * @param other The existing instance to copy.
	 * @return A new EventVideostreamtestPointRecord RecordBuilder
	 */
	public static com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder newBuilder(
			com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord other) {
		return new com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder(other);
	}

	/**
	 * RecordBuilder for EventVideostreamtestPointRecord instances.
	 */
	public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventVideostreamtestPointRecord>
	implements org.apache.avro.data.RecordBuilder<EventVideostreamtestPointRecord> {

		private Integer elapsed;
		private Integer rate;
		private ServiceStateEnum serviceState;
		private ServingCellTechnologyEnum technology;
		private MobileDataStateEnum mobileDataState;
		private CallStateEnum callState;
		private Integer signal;
		private Integer size;
		private Integer cid;
		private Integer lac;
		private Integer mnc;
		private Integer mcc;

		/** Creates a new Builder */
		private Builder() {
			// The flags in fieldSetFlags start as false. A fresh builder therefore yields the
			// schema default, null, for every field that is never set.
			super(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.SCHEMA$);
		}

		/**
		 * Creates a Builder by copying an existing Builder.
		 * @param other The existing Builder to copy.
		 */
		private Builder(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder other) {
			// The superclass copies the other builder's set flags. The checks below then copy each
			// value and mark it set.
			super(other);
			// Because every field's union admits null, a null value still passes isValidValue. The
			// copy therefore marks the field as set even when the source builder had left it
			// unset.
			if (isValidValue(fields()[0], other.elapsed)) {
				this.elapsed = data().deepCopy(fields()[0].schema(), other.elapsed);
				fieldSetFlags()[0] = true;
			}
			if (isValidValue(fields()[1], other.rate)) {
				this.rate = data().deepCopy(fields()[1].schema(), other.rate);
				fieldSetFlags()[1] = true;
			}
			if (isValidValue(fields()[2], other.serviceState)) {
				this.serviceState = data().deepCopy(fields()[2].schema(), other.serviceState);
				fieldSetFlags()[2] = true;
			}
			if (isValidValue(fields()[3], other.technology)) {
				this.technology = data().deepCopy(fields()[3].schema(), other.technology);
				fieldSetFlags()[3] = true;
			}
			if (isValidValue(fields()[4], other.mobileDataState)) {
				this.mobileDataState = data().deepCopy(fields()[4].schema(), other.mobileDataState);
				fieldSetFlags()[4] = true;
			}
			if (isValidValue(fields()[5], other.callState)) {
				this.callState = data().deepCopy(fields()[5].schema(), other.callState);
				fieldSetFlags()[5] = true;
			}
			if (isValidValue(fields()[6], other.signal)) {
				this.signal = data().deepCopy(fields()[6].schema(), other.signal);
				fieldSetFlags()[6] = true;
			}
			if (isValidValue(fields()[7], other.size)) {
				this.size = data().deepCopy(fields()[7].schema(), other.size);
				fieldSetFlags()[7] = true;
			}
			if (isValidValue(fields()[8], other.cid)) {
				this.cid = data().deepCopy(fields()[8].schema(), other.cid);
				fieldSetFlags()[8] = true;
			}
			if (isValidValue(fields()[9], other.lac)) {
				this.lac = data().deepCopy(fields()[9].schema(), other.lac);
				fieldSetFlags()[9] = true;
			}
			if (isValidValue(fields()[10], other.mnc)) {
				this.mnc = data().deepCopy(fields()[10].schema(), other.mnc);
				fieldSetFlags()[10] = true;
			}
			if (isValidValue(fields()[11], other.mcc)) {
				this.mcc = data().deepCopy(fields()[11].schema(), other.mcc);
				fieldSetFlags()[11] = true;
			}
		}

		/**
		 * Creates a Builder by copying an existing EventVideostreamtestPointRecord instance
		 * @param other The existing instance to copy.
		 */
		private Builder(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord other) {
			// Copies from a record, which has no set flags. Each field that passes isValidValue is
			// marked set, and since null passes for every field here, all twelve end up set.
			super(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.SCHEMA$);
			if (isValidValue(fields()[0], other.elapsed)) {
				this.elapsed = data().deepCopy(fields()[0].schema(), other.elapsed);
				fieldSetFlags()[0] = true;
			}
			if (isValidValue(fields()[1], other.rate)) {
				this.rate = data().deepCopy(fields()[1].schema(), other.rate);
				fieldSetFlags()[1] = true;
			}
			// The record uses snake_case field names and the builder uses camelCase. Index 2 links
			// service_state to serviceState, so the index must stay in step with both names.
			if (isValidValue(fields()[2], other.service_state)) {
				this.serviceState = data().deepCopy(fields()[2].schema(), other.service_state);
				fieldSetFlags()[2] = true;
			}
			if (isValidValue(fields()[3], other.technology)) {
				this.technology = data().deepCopy(fields()[3].schema(), other.technology);
				fieldSetFlags()[3] = true;
			}
			if (isValidValue(fields()[4], other.mobile_data_state)) {
				this.mobileDataState = data().deepCopy(fields()[4].schema(), other.mobile_data_state);
				fieldSetFlags()[4] = true;
			}
			if (isValidValue(fields()[5], other.call_state)) {
				this.callState = data().deepCopy(fields()[5].schema(), other.call_state);
				fieldSetFlags()[5] = true;
			}
			if (isValidValue(fields()[6], other.signal)) {
				this.signal = data().deepCopy(fields()[6].schema(), other.signal);
				fieldSetFlags()[6] = true;
			}
			if (isValidValue(fields()[7], other.size)) {
				this.size = data().deepCopy(fields()[7].schema(), other.size);
				fieldSetFlags()[7] = true;
			}
			if (isValidValue(fields()[8], other.cid)) {
				this.cid = data().deepCopy(fields()[8].schema(), other.cid);
				fieldSetFlags()[8] = true;
			}
			if (isValidValue(fields()[9], other.lac)) {
				this.lac = data().deepCopy(fields()[9].schema(), other.lac);
				fieldSetFlags()[9] = true;
			}
			if (isValidValue(fields()[10], other.mnc)) {
				this.mnc = data().deepCopy(fields()[10].schema(), other.mnc);
				fieldSetFlags()[10] = true;
			}
			if (isValidValue(fields()[11], other.mcc)) {
				this.mcc = data().deepCopy(fields()[11].schema(), other.mcc);
				fieldSetFlags()[11] = true;
			}
		}

		/**
		 * Gets the value of the 'elapsed' field.
		 * @return The value.
		 */
		public Integer getElapsed() {
			return elapsed;
		}


		/**
		 * Sets the value of the 'elapsed' field.
		 * @param value The value of 'elapsed'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setElapsed(Integer value) {
			// The value is checked against the field's schema before it is stored. If the check
			// throws, neither the field nor its flag changes.
			validate(fields()[0], value);
			this.elapsed = value;
			fieldSetFlags()[0] = true;
			return this; 
		}

		/**
		 * Checks whether the 'elapsed' field has been set.
		 * @return True if the 'elapsed' field has been set, false otherwise.
		 */
		public boolean hasElapsed() {
			// Reports whether a setter was called, not whether the value is non-null. After
			// setElapsed(null) this returns true.
			return fieldSetFlags()[0];
		}


		/**
		 * Clears the value of the 'elapsed' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearElapsed() {
			// Resets to the unset state, so build() falls back to the schema default for this
			// field rather than keeping the cleared value.
			elapsed = null;
			fieldSetFlags()[0] = false;
			return this;
		}

		/**
		 * Gets the value of the 'rate' field.
		 * @return The value.
		 */
		public Integer getRate() {
			return rate;
		}


		/**
		 * Sets the value of the 'rate' field.
		 * @param value The value of 'rate'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setRate(Integer value) {
			validate(fields()[1], value);
			this.rate = value;
			fieldSetFlags()[1] = true;
			return this; 
		}

		/**
		 * Checks whether the 'rate' field has been set.
		 * @return True if the 'rate' field has been set, false otherwise.
		 */
		public boolean hasRate() {
			return fieldSetFlags()[1];
		}


		/**
		 * Clears the value of the 'rate' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearRate() {
			rate = null;
			fieldSetFlags()[1] = false;
			return this;
		}

		/**
		 * Gets the value of the 'service_state' field.
		 * @return The value.
		 */
		public ServiceStateEnum getServiceState() {
			return serviceState;
		}


		/**
		 * Sets the value of the 'service_state' field.
		 * @param value The value of 'service_state'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setServiceState(ServiceStateEnum value) {
			validate(fields()[2], value);
			this.serviceState = value;
			fieldSetFlags()[2] = true;
			return this; 
		}

		/**
		 * Checks whether the 'service_state' field has been set.
		 * @return True if the 'service_state' field has been set, false otherwise.
		 */
		public boolean hasServiceState() {
			return fieldSetFlags()[2];
		}


		/**
		 * Clears the value of the 'service_state' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearServiceState() {
			serviceState = null;
			fieldSetFlags()[2] = false;
			return this;
		}
		
		/**
		 * Gets the value of the 'technology' field.
		 * @return The value.
		 */
		public ServingCellTechnologyEnum getTechnology() {
			return technology;
		}


		/**
		 * Sets the value of the 'technology' field.
		 * @param value The value of 'technology'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setTechnology(ServingCellTechnologyEnum value) {
			validate(fields()[3], value);
			this.technology = value;
			fieldSetFlags()[3] = true;
			return this; 
		}

		/**
		 * Checks whether the 'technology' field has been set.
		 * @return True if the 'technology' field has been set, false otherwise.
		 */
		public boolean hasTechnology() {
			return fieldSetFlags()[3];
		}


		/**
		 * Clears the value of the 'technology' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearTechnology() {
			technology = null;
			fieldSetFlags()[3] = false;
			return this;
		}

		/**
		 * Gets the value of the 'mobile_data_state' field.
		 * @return The value.
		 */
		public MobileDataStateEnum getMobileDataState() {
			return mobileDataState;
		}


		/**
		 * Sets the value of the 'mobile_data_state' field.
		 * @param value The value of 'mobile_data_state'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setMobileDataState(MobileDataStateEnum value) {
			validate(fields()[4], value);
			this.mobileDataState = value;
			fieldSetFlags()[4] = true;
			return this; 
		}

		/**
		 * Checks whether the 'mobile_data_state' field has been set.
		 * @return True if the 'mobile_data_state' field has been set, false otherwise.
		 */
		public boolean hasMobileDataState() {
			return fieldSetFlags()[4];
		}


		/**
		 * Clears the value of the 'mobile_data_state' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearMobileDataState() {
			mobileDataState = null;
			fieldSetFlags()[4] = false;
			return this;
		}


		public CallStateEnum getCallState() {
			return callState;
		}

		/**
		 * Follows the same rule as the other setters: validate against fields()[5], store, then
		 * mark as set.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setCallState(CallStateEnum value) { 
			validate(fields()[5], value);
			this.callState = value;
			fieldSetFlags()[5] = true;
			return this; 
		}

		/**
		 * Reports the set flag for index 5. A null set explicitly still counts as set.
		 */
		public boolean hasCallState() {
			return fieldSetFlags()[5];
		}

		/**
		 * Clears the value of the 'call_state' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearCallState() {
			callState = null;
			fieldSetFlags()[5] = false;
			return this;
		}

		/**
		 * Gets the value of the 'signal' field.
		 * @return The value.
		 */
		public Integer getSignal() {
			return signal;
		}


		/**
		 * Sets the value of the 'signal' field.
		 * @param value The value of 'signal'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setSignal(Integer value) {
			validate(fields()[6], value);
			this.signal = value;
			fieldSetFlags()[6] = true;
			return this; 
		}

		/**
		 * Checks whether the 'signal' field has been set.
		 * @return True if the 'signal' field has been set, false otherwise.
		 */
		public boolean hasSignal() {
			return fieldSetFlags()[6];
		}


		/**
		 * Clears the value of the 'signal' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearSignal() {
			signal = null;
			fieldSetFlags()[6] = false;
			return this;
		}

		/**
		 * Gets the value of the 'size' field.
		 * @return The value.
		 */
		public Integer getSize() {
			return size;
		}


		/**
		 * Sets the value of the 'size' field.
		 * @param value The value of 'size'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setSize(Integer value) {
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
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearSize() {
			size = null;
			fieldSetFlags()[7] = false;
			return this;
		}

		/**
		 * Gets the value of the 'cid' field.
		 * @return The value.
		 */
		public Integer getCid() {
			return cid;
		}


		/**
		 * Sets the value of the 'cid' field.
		 * @param value The value of 'cid'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setCid(Integer value) {
			validate(fields()[8], value);
			this.cid = value;
			fieldSetFlags()[8] = true;
			return this; 
		}

		/**
		 * Checks whether the 'cid' field has been set.
		 * @return True if the 'cid' field has been set, false otherwise.
		 */
		public boolean hasCid() {
			return fieldSetFlags()[8];
		}


		/**
		 * Clears the value of the 'cid' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearCid() {
			cid = null;
			fieldSetFlags()[8] = false;
			return this;
		}

		/**
		 * Gets the value of the 'lac' field.
		 * @return The value.
		 */
		public Integer getLac() {
			return lac;
		}


		/**
		 * Sets the value of the 'lac' field.
		 * @param value The value of 'lac'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setLac(Integer value) {
			validate(fields()[9], value);
			this.lac = value;
			fieldSetFlags()[9] = true;
			return this; 
		}

		/**
		 * Checks whether the 'lac' field has been set.
		 * @return True if the 'lac' field has been set, false otherwise.
		 */
		public boolean hasLac() {
			return fieldSetFlags()[9];
		}


		/**
		 * Clears the value of the 'lac' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearLac() {
			lac = null;
			fieldSetFlags()[9] = false;
			return this;
		}

		/**
		 * Gets the value of the 'mnc' field.
		 * @return The value.
		 */
		public Integer getMnc() {
			return mnc;
		}


		/**
		 * Sets the value of the 'mnc' field.
		 * @param value The value of 'mnc'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setMnc(Integer value) {
			validate(fields()[10], value);
			this.mnc = value;
			fieldSetFlags()[10] = true;
			return this; 
		}

		/**
		 * Checks whether the 'mnc' field has been set.
		 * @return True if the 'mnc' field has been set, false otherwise.
		 */
		public boolean hasMnc() {
			return fieldSetFlags()[10];
		}


		/**
		 * Clears the value of the 'mnc' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearMnc() {
			mnc = null;
			fieldSetFlags()[10] = false;
			return this;
		}

		/**
		 * Gets the value of the 'mcc' field.
		 * @return The value.
		 */
		public Integer getMcc() {
			return mcc;
		}


		/**
		 * Sets the value of the 'mcc' field.
		 * @param value The value of 'mcc'.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder setMcc(Integer value) {
			validate(fields()[11], value);
			this.mcc = value;
			fieldSetFlags()[11] = true;
			return this; 
		}

		/**
		 * Checks whether the 'mcc' field has been set.
		 * @return True if the 'mcc' field has been set, false otherwise.
		 */
		public boolean hasMcc() {
			return fieldSetFlags()[11];
		}


		/**
		 * Clears the value of the 'mcc' field.
		 * @return This builder.
		 */
		public com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder clearMcc() {
			mcc = null;
			fieldSetFlags()[11] = false;
			return this;
		}

		/**
		 * For each field, an explicitly set value, including an explicit null, takes precedence.
		 * Only unset fields take the schema default, which is null for every field here.
		 */
		@Override
		public EventVideostreamtestPointRecord build() {
			try {
				EventVideostreamtestPointRecord record = new EventVideostreamtestPointRecord();
				// The cast has to match the field's Java type. The default for a union whose first
				// branch is "null" is null, and the cast passes it through.
				record.elapsed = fieldSetFlags()[0] ? this.elapsed : (Integer) defaultValue(fields()[0]);
				record.rate = fieldSetFlags()[1] ? this.rate : (Integer) defaultValue(fields()[1]);
				record.service_state = fieldSetFlags()[2] ? this.serviceState : (ServiceStateEnum) defaultValue(fields()[2]);
				record.technology = fieldSetFlags()[3] ? this.technology : (ServingCellTechnologyEnum) defaultValue(fields()[3]);
				record.mobile_data_state = fieldSetFlags()[4] ? this.mobileDataState : (MobileDataStateEnum) defaultValue(fields()[4]);
				record.call_state = fieldSetFlags()[5] ? this.callState : (CallStateEnum) defaultValue(fields()[5]);
				record.signal = fieldSetFlags()[6] ? this.signal : (Integer) defaultValue(fields()[6]);
				record.size = fieldSetFlags()[7] ? this.size : (Integer) defaultValue(fields()[7]);
				record.cid = fieldSetFlags()[8] ? this.cid : (Integer) defaultValue(fields()[8]);
				record.lac = fieldSetFlags()[9] ? this.lac : (Integer) defaultValue(fields()[9]);
				record.mnc = fieldSetFlags()[10] ? this.mnc : (Integer) defaultValue(fields()[10]);
				record.mcc = fieldSetFlags()[11] ? this.mcc : (Integer) defaultValue(fields()[11]);
				return record;
			} catch (Exception e) {
				// Any failure, such as a default that cannot be produced, is rethrown unchecked.
				// Callers of build() therefore see AvroRuntimeException rather than a checked
				// exception.
				throw new AvroRuntimeException(e);
			}
		}
	}

	/**
	 * Writes plain binary Avro using SCHEMA$ with no header or fingerprint. The stream can only be
	 * read back by a reader using exactly the same schema.
	 */
	@Override
	public void writeExternal(ObjectOutput out)
			throws IOException {
		// Fields go out in schema order through get(int), so the index mapping in get must match
		// SCHEMA$.
		datumWriter.write(this, SpecificData.getEncoder(out));
	}

	@Override
	public void readExternal(ObjectInput in)
			throws IOException {
		// Overwrites this instance's fields in place through put(int, Object). The incoming bytes
		// are assumed to have been written with SCHEMA$, because no writer schema is available
		// here to resolve differences.
		datumReader.read(this, SpecificData.getDecoder(in));
	}

}
