/*
 * Holds one form field (type, name, label, options, a single value or a list of values,
 * description and a mandatory flag) and moves it between three forms: an Android Parcel, a
 * JSONObject read by the private constructor through fromJSON, and a JSONObject built by toJSON.
 * The field type decides which value form is carried: MultiSelectDropdown fields carry multiValues
 * and all other types carry value, in both the parcel and the JSON paths. Every JSON key is
 * produced at run time by decode, which writes its result into a one-slot array that the caller
 * then reads. decode depends on alphabet and divisor, which the static initializer sets, and on
 * scratch fields shared through crypto under its lock.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.cipher.crypto;
import com.galbevel.connect.core.enums.ICFormFieldType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ICFormField implements Parcelable {

	/**
	 * Lets Parcel rebuild instances through the protected Parcel constructor; newArray only
	 * allocates, leaving every slot null.
	 */
	public static final Creator<ICFormField> CREATOR = new Creator<ICFormField>() {
		@Override
		public ICFormField createFromParcel(Parcel in) {
			return new ICFormField(in);
		}

		@Override
		public ICFormField[] newArray(int size) {
			return new ICFormField[size];
		}
	};
	/**
	 * Grid read by decode, together with divisor: a character c sits at row c / divisor and column
	 * c % divisor, so the grid is divisor characters wide.
	 */
	private static char[] alphabet;
	private static char divisor;
	private String name;
	private String value;
	private String description;
	private Boolean mandatory;
	private String label;
	private ICFormFieldType type;
	/**
	 * Both lists start empty rather than null, so the Parcel constructor can fill them in place
	 * with readList and the JSON constructor can append to them.
	 */
	private List<String> options = new ArrayList<>();
	private List<String> multiValues = new ArrayList<>();

	public ICFormField() { }

	/**
	 * Reads fields in exactly the order writeToParcel writes them, with type first because it
	 * decides whether value or multiValues follows. For a MultiSelectDropdown the order is type,
	 * name, label, options, description, mandatory, multiValues; for any other type it is type,
	 * name, label, options, value, description, mandatory. Changing one side without the other
	 * misaligns every later read.
	 */
	protected ICFormField(Parcel in) {
		type = (ICFormFieldType) in.readValue(ICFormFieldType.class.getClassLoader());
		name = (String) in.readValue(String.class.getClassLoader());
		label = (String) in.readValue(String.class.getClassLoader());
		in.readList(options, String.class.getClassLoader());
		if ( type != ICFormFieldType.MultiSelectDropdown ) {
			value = (String) in.readValue(String.class.getClassLoader());
		}
		description = (String) in.readValue(String.class.getClassLoader());
		mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
		if ( type == ICFormFieldType.MultiSelectDropdown ) {
			in.readList(multiValues, String.class.getClassLoader());
		}
	}

	/**
	 * Each block asks decode for one key, reads it back from objectArray[0] and looks it up in
	 * json. Missing string keys come back from optString as empty strings rather than null, and a
	 * missing mandatory key reads as false through optBoolean.
	 */
	private ICFormField(JSONObject json) {
		// From String converts to Type
		Object[] objectArray = new Object[1];
		byte typeShift = (byte) (91 - (ViewConfiguration.getLongPressTimeout() >> 16));
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		decode(typeShift, 4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "", objectArray);
		String stringTypeValue = json.optString(((String) objectArray[0]).intern());
		// The type is set before anything else is read, because the multi-select branch below
		// depends on fieldType.
		ICFormFieldType fieldType = ICFormFieldType.fromStringId(stringTypeValue);
		setType(fieldType);

		// Set Name
		decode((byte) (ExpandableListView.getPackedPositionType(0L) + 26),
				(ViewConfiguration.getTouchSlop() >> 8) + 4, "",
				objectArray);
		String stringNameValue = json.optString(((String) objectArray[0]).intern());
		setName(stringNameValue);

		// Set label
		float complexToFloat = TypedValue.complexToFloat(0);
		byte labelShift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17);
		float pointLength = PointF.length(0.0F, 0.0F);
		decode(labelShift,
				(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5, "",
				objectArray);
		String stringLabelValue = json.optString(((String) objectArray[0]).intern());
		setLabel(stringLabelValue);

		// Save options
		byte optionsShift = (byte) (113 - ExpandableListView.getPackedPositionChild(0L));
		long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		decode(optionsShift,
				6 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), "",
				objectArray);
		JSONArray optionsJsonArray = json.optJSONArray(((String) objectArray[0]).intern());
		// A missing or non-array options entry leaves the list empty, and so does an empty array.
		// optString converts each element to text, so numeric options become their string form.
		if ( optionsJsonArray != null ) {
			int optionsJsonArrayLen = optionsJsonArray.length();
			if ( optionsJsonArrayLen > 0 ) {
				for ( int i = 0; i < optionsJsonArrayLen; i++ ) {
					options.add(optionsJsonArray.optString(i));
				}
				setOptions(options);
			}
		}

		// Multi-select fields take their values from an array and leave value null; every other
		// type reads a single string and leaves multiValues empty.
		if ( fieldType == ICFormFieldType.MultiSelectDropdown ) {
			// Save multi choice values options
			decode((byte) (ExpandableListView.getPackedPositionGroup(0L) + 67),
					5 - View.MeasureSpec.getMode(0), "",
					objectArray);
			JSONArray multiChoiceJsonArray = json.optJSONArray(((String) objectArray[0]).intern());
			if ( multiChoiceJsonArray != null ) {
				int multiChoiceJsonArrayLen = multiChoiceJsonArray.length();
				if ( multiChoiceJsonArrayLen > 0 ) {
					for ( int i = 0; i < multiChoiceJsonArrayLen; i++ ) {
						multiValues.add(multiChoiceJsonArray.optString(i));
					}
					setValues(multiValues);
				}
			}
		} else {
			float scrollFriction = ViewConfiguration.getScrollFriction();
			decode((byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 66),
					Color.red(0) + 5, "",
					objectArray);
			// Set value
			String stringValueValue = json.optString(((String) objectArray[0]).intern());
			setValue(stringValueValue);
		}

		// Set description
		float maxVolume = AudioTrack.getMaxVolume();
		decode((byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 32),
				ExpandableListView.getPackedPositionGroup(0L) + 11, "",
				objectArray);
		String stringDescriptionValue = json.optString(((String) objectArray[0]).intern());
		setDescription(stringDescriptionValue);

		// Set mandatory
		byte mandatoryShift = (byte) Color.argb(0, 0, 0, 0);
		float volume = AudioTrack.getMaxVolume();
		decode(mandatoryShift,
				(volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 8, "",
				objectArray);
		Boolean boolMandatoryValue = json.optBoolean(((String) objectArray[0]).intern());
		setMandatory(boolMandatoryValue);
	}

	public ICFormFieldType getType() {
		return type;
	}

	public void setType(ICFormFieldType type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public List<String> getOptions() {
		return options;
	}

	public void setOptions(List<String> options) {
		this.options = options;
	}

	public List<String> getValues() {
		return multiValues;
	}

	public void setValues(List<String> values) {
		this.multiValues = values;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the contract the Parcel constructor reads back; type goes first so the
		// reader can choose between value and multiValues.
		dest.writeValue(type);
		dest.writeValue(name);
		dest.writeValue(label);
		dest.writeList(options);
		if ( type != ICFormFieldType.MultiSelectDropdown ) {
			dest.writeValue(value);
		}
		dest.writeValue(description);
		dest.writeValue(mandatory);
		if ( type == ICFormFieldType.MultiSelectDropdown ) {
			dest.writeList(multiValues);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Create Json representation of this instance
	 *
	 * @return JSON object which represents this instance.
	 * @throws JSONException
	 */
	public JSONObject toJSON() throws JSONException {
		// Keys here are derived separately from the constructor's decode calls, so a change to the
		// decode arguments on one side must still yield the same key on the other for
		// fromJSON(toJSON()) to give back the same field.
		JSONObject jsonObj = new JSONObject();
		Object[] objectArray = new Object[1];

		if ( type != null ) {
			decode(((byte) (91 - (ViewConfiguration.getWindowTouchSlop() >> 8))),
					4 - (ViewConfiguration.getPressedStateDuration() >> 16), "", objectArray);
			jsonObj.put(((String) objectArray[0]).intern(), type.toStringId());
		}

		// Null or empty strings are left out rather than written, so reading the object back
		// through fromJSON gives empty strings for them.
		if ( !TextUtils.isEmpty(name) ) {
			byte nameShift = (byte) (25 - TextUtils.lastIndexOf("", '0', 0, 0));
			float complexToFloat = TypedValue.complexToFloat(0);
			decode(nameShift,
					(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4, "", objectArray);
			jsonObj.put(((String) objectArray[0]).intern(), name);
		}

		if ( !TextUtils.isEmpty(label) ) {
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			byte labelShift = (byte) (17 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
			byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
			decode(labelShift, 4 - metaMask, "", objectArray);
			jsonObj.put(((String) objectArray[0]).intern(), label);
		}

		// Both a null and an empty options list are skipped, so the key appears only when there is
		// at least one option.
		if ( options != null && options.size() > 0 ) {
			JSONArray optionsJsonArray = new JSONArray(options);
			decode(((byte) (TextUtils.indexOf("", "", 0) + 114)),
					(Process.myTid() >> 22) + 7, "",
					objectArray);
			jsonObj.put(((String) objectArray[0]).intern(), optionsJsonArray);
		}

		// Mirrors the constructor: a multi-select writes only its values array, and any other type
		// writes only its single value.
		if ( type == ICFormFieldType.MultiSelectDropdown ) {
			if ( multiValues != null && multiValues.size() > 0 ) {
				JSONArray multiChoiceJsonArr = new JSONArray(multiValues);
				long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				decode(((byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 66)),
						View.combineMeasuredStates(0, 0) + 5, "",
						objectArray);
				jsonObj.put(((String) objectArray[0]).intern(), multiChoiceJsonArr);
			}
		} else {
			if ( !TextUtils.isEmpty(value) ) {
				long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				decode(((byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 66)),
						ExpandableListView.getPackedPositionChild(0L) + 6, "",
						objectArray);
				jsonObj.put(((String) objectArray[0]).intern(), value);
			}
		}

		if ( !TextUtils.isEmpty(description) ) {
			decode(((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33)),
					11 - Color.alpha(0), "",
					objectArray);
			jsonObj.put(((String) objectArray[0]).intern(), description);
		}

		byte mandatoryShift = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		decode(mandatoryShift, (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 8, "", objectArray);
		// mandatory is written whatever its value; with org.json a null value removes the key
		// instead of storing null, and fromJSON then reads it as false.
		jsonObj.put(((String) objectArray[0]).intern(), mandatory);

		return jsonObj;
	}

	public static ICFormField fromJSON(JSONObject json) {
		// A null json gives null rather than an empty field.
		return json == null ? null : new ICFormField(json);
	}

	static void initAlphabet() {
		// Must have run before any decode call, since decode reads both fields; the static block
		// calls it first.
		divisor = (char) 5;
		alphabet = new char[]{};
	}

	static {
		initAlphabet();
		ExpandableListView.getPackedPositionForGroup(0);
		ViewConfiguration.getScrollBarSize();
		SystemClock.elapsedRealtime();
		Color.argb(0, 0, 0, 0);
		ViewConfiguration.getGlobalActionKeyTimeout();
		Process.myPid();
		Process.myTid();
		TextUtils.getCapsMode("", 0, 0);
		ViewConfiguration.getScrollBarFadeDuration();
		KeyEvent.getModifierMetaStateMask();
		ViewConfiguration.getPressedStateDuration();
		View.MeasureSpec.getMode(0);
		Color.red(0);
		SystemClock.elapsedRealtimeNanos();

	}

	// Decodes an obfuscated key: pairs of characters are substituted through the alphabet grid,
	// an odd trailing character is shifted by b, and every result is XOR-ed with a fixed mask.
	private static void decode(byte b, int i, String str, Object[] objArr) {
		char[] s = str != null ? str.toCharArray() : null;
		// crypto's static index, character and row/column fields are scratch space shared by every
		// caller, so the whole transform runs under crypto.lock.
		synchronized (crypto.lock) {
			char[] charArr = alphabet;
			char cAlphabetLen = divisor;
			char[] transformed = new char[i];
			// imax is i rounded down to an even count: for i = 5, imax = 4, so pairs (0,1) and
			// (2,3) go through the grid and index 4 is only shifted by b.
			int imax = (i % 2 == 0 ? i : i - 1);

			if (imax < i) {
				transformed[i - 1] = (char) (s[i - 1] - b);
			}

			if (imax > 1) {
				for (crypto.index = 0; crypto.index < imax; crypto.index += 2) {
					crypto.firstChar = s[crypto.index];
					crypto.secondChar = s[crypto.index + 1];
					// A pair of equal characters cannot be placed apart in the grid, so both are
					// shifted by b instead.
					if (crypto.firstChar == crypto.secondChar) {
						transformed[crypto.index] = (char) (crypto.firstChar - b);
						transformed[crypto.index + 1] = (char) (crypto.secondChar - b);
					} else {
						// With divisor 5, a character with code 7 sits at row 1, column 2, and one
						// with code 12 sits at row 2, column 2.
						crypto.row = crypto.firstChar / cAlphabetLen;
						crypto.col = crypto.firstChar % cAlphabetLen;
						crypto.row2 = crypto.secondChar / cAlphabetLen;
						crypto.col2 = crypto.secondChar % cAlphabetLen;
						// Same column: each moves up one row, wrapping from row 0 to the last row,
						// so in the example rows 1 and 2 become 0 and 1.
						if (crypto.col == crypto.col2) {
							crypto.row = (crypto.row + cAlphabetLen - 1) % cAlphabetLen;
							crypto.row2 = (crypto.row2 + cAlphabetLen - 1) % cAlphabetLen;
							transformed[crypto.index] = charArr[(crypto.row * cAlphabetLen) + crypto.col];
							transformed[crypto.index + 1] = charArr[(crypto.row2 * cAlphabetLen) + crypto.col2];
						} else if (crypto.row == crypto.row2) {
							crypto.col = (crypto.col + cAlphabetLen - 1) % cAlphabetLen;
							crypto.col2 = (crypto.col2 + cAlphabetLen - 1) % cAlphabetLen;
							transformed[crypto.index] = charArr[(crypto.row * cAlphabetLen) + crypto.col];
							transformed[crypto.index + 1] = charArr[(crypto.row2 * cAlphabetLen) + crypto.col2];
						} else {
							transformed[crypto.index] = charArr[(crypto.row * cAlphabetLen) + crypto.col2];
							transformed[crypto.index + 1] = charArr[(crypto.row2 * cAlphabetLen) + crypto.col];
						}
					}
				}
			}

			// The XOR runs over all i positions after the pair step, including the positions that
			// were only shifted.
			for (int j = 0; j < i; j++) {
				transformed[j] = (char) (transformed[j] ^ 0x359a);
			}
			// The result goes back through objArr because the method returns nothing; callers read
			// objArr[0].
			objArr[0] = new String(transformed);
		}
	}

}
