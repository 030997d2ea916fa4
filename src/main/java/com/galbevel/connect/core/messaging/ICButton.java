/*
 * Holds one button of an interactive message (type, identifier, image URL, action URI plus a
 * legacy action URL, title and a JSON payload) and converts it to and from JSON and an Android
 * Parcel. fromJSON calls the private constructor, which looks up each field under a key string
 * produced by decode and stores it through the setters. toJSON computes the same key strings again
 * to write the fields back out. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. Every instance shares the static key and the tick and tock counters.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.text.codec.crypto;
import com.galbevel.connect.core.enums.ICInteractiveDataType;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.util.JsonUtils;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button of an interactive message, built from JSON.
 */

public class ICButton
{
  /**
   * Interactive data type of the button.
   */
  private ICInteractiveDataType type;

  /**
   * Identifier string associated to the button.
   */
  private String identifier;

  /**
   * The URL of the image shown on the button.
   */
  private URL imageUrl;

  /**
   * The URL of the button's action.
   * @deprecated use <code>actionUri</code> instead.
   */
  @Deprecated
  private URL actionUrl;

  /**
   * The URI of the button's action.
   */
  private Uri actionUri;

  /**
   * The title string shown on the button.
   */
  private String title;

  /**
   * App-specific payload of the button.
   */
  private JSONObject payload;

  /**
   * XOR mask used by decode and set once by initKey; because each result is cast to char, only its
   * low 16 bits affect the output.
   */
  private static long key;
  // Obfuscation counters, updated by the accessors.
  private static int tick = 1;
  /**
   * Kept in the range 0 to 127 like tick; the static initializer starts it at (1 + 81) % 128 = 82.
   */
  private static int tock;

  static
  {
    // Must run before any decode call so that the key holds its value when the first key string is
    // built.
    initKey();
    ViewConfiguration.getPressedStateDuration();
    View.resolveSizeAndState(0, 0, 0);
    KeyEvent.getMaxKeyCode();
    ViewConfiguration.getGlobalActionKeyTimeout();
    KeyEvent.getModifierMetaStateMask();
    KeyEvent.normalizeMetaState(0);
    android.os.Process.myTid();
    tock = (tick + 81) % 128;
  }

  /**
   * Reads the values back in exactly the order writeToParcel writes them; reordering either method
   * would cast values into the wrong fields. The payload travels as its JSON text and is parsed
   * again here, with a null entry staying null.
   */
  protected ICButton(Parcel parcel) {
    super();
    this.type = (ICInteractiveDataType) parcel.readValue(ICInteractiveDataType.class.getClassLoader());
    this.identifier = (String) parcel.readValue(String.class.getClassLoader());
    this.imageUrl = (URL) parcel.readValue(String.class.getClassLoader());
    this.actionUrl = (URL) parcel.readValue(String.class.getClassLoader());
    this.actionUri = (Uri) parcel.readValue(String.class.getClassLoader());
    this.title = (String) parcel.readValue(String.class.getClassLoader());
    String payloadJson = (String) parcel.readValue(String.class.getClassLoader());
    this.payload = payloadJson != null ? JsonUtils.parse(payloadJson) : null;
  }

  /**
   * Fields are read with optString, which returns an empty string for a missing key, so identifier
   * and title end up empty rather than null when absent. Each decode seed is a fixed number
   * shifted by a small system value; for example, TypedValue.complexToFloat(0) is 0.0, so the type
   * key uses seed 52937.
   */
  private ICButton(JSONObject json)
  {
    float zero = TypedValue.complexToFloat(0);
    Object[] typeKeyOut = new Object[1];
    decode("", 52937 - ((zero > 0.0f) ? 1 : ((zero == 0.0f) ? 0 : -1)), typeKeyOut);
    ICInteractiveDataType type = ICInteractiveDataType.fromStringId(json.optString(((String) typeKeyOut[0]).intern()));
    setType(type);

    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
    Object[] identifierKeyOut = new Object[1];
    decode("", 59009 - (fadingEdgeLength >> 16), identifierKeyOut);
    String identifier = json.optString(((String) identifierKeyOut[0]).intern());
    setIdentifier(identifier);

    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    Object[] imageUrlKeyOut = new Object[1];
    decode("", 50411 - (longPressTimeout >> 16), imageUrlKeyOut);
    String comingImageUrlString = json.optString(((String) imageUrlKeyOut[0]).intern());

    // An empty or missing image string leaves imageUrl null. A string that URL rejects is only
    // logged, so a bad image link does not stop the button from being built.
    if (!TextUtils.isEmpty(comingImageUrlString)) {
      try {
        URL imageUrl = new URL(comingImageUrlString);
        setImageURL(imageUrl);
      }
      catch (MalformedURLException e) {
        // Checking that ERROR logging is enabled first avoids computing the tag and the message
        // text when nothing would be logged.
        if (Logger.isEnabled(ErrorLevel.ERROR)) {
          ErrorLevel errorLevel = ErrorLevel.ERROR;
          String message = e.toString();
          int offsetAfter = TextUtils.getOffsetAfter("", 0);
          Object[] tagOut = new Object[1];
          decode("", 22937 - offsetAfter, tagOut);
          Logger.log(errorLevel, ((String) tagOut[0]).intern(), message);
        }
      }
    }

    int combinedMeasuredStates = View.combineMeasuredStates(0, 0);
    Object[] actionUriKeyOut = new Object[1];
    decode("", combinedMeasuredStates + 36677, actionUriKeyOut);
    String comingActionUriString = json.optString(((String) actionUriKeyOut[0]).intern());

    if (!TextUtils.isEmpty(comingActionUriString)) {
      try {
        // setActionUri runs before the URL is constructed, so if new URL throws (for example on a
        // custom scheme that URL does not accept), actionUri stays set and only the deprecated
        // actionUrl remains null.
        Uri comingActionUri = Uri.parse(comingActionUriString);
        setActionUri(comingActionUri);
        setActionURL(new URL(comingActionUriString));
      }
      catch (Exception e) {
        if (Logger.isEnabled(ErrorLevel.ERROR)) {
          ErrorLevel errorLevel = ErrorLevel.ERROR;
          int myTid = android.os.Process.myTid();
          Object[] tagOut = new Object[1];
          decode("", 22937 + (myTid >> 22), tagOut);
          String message = e.toString();
          Logger.log(errorLevel, ((String) tagOut[0]).intern(), message);
        }
      }
    }

    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    Object[] titleKeyOut = new Object[1];
    // The zoom controls timeout is positive, so the sign term is 1 and the seed becomes 59539, the
    // value toJSON uses for the title key.
    decode("", 59540 - ((zoomControlsTimeout < 0) ? -1 : ((zoomControlsTimeout == 0) ? 0 : 1)), titleKeyOut);
    String ctaTitle = json.optString(((String) titleKeyOut[0]).intern());
    setTitle(ctaTitle);

    float scrollFriction = ViewConfiguration.getScrollFriction();
    Object[] payloadKeyOut = new Object[1];
    // A positive scroll friction makes the seed 7639. optJSONObject yields null when the key is
    // missing or its value is not an object.
    decode("", 7640 - ((scrollFriction > 0.0f) ? 1 : ((scrollFriction == 0.0f) ? 0 : -1)), payloadKeyOut);
    JSONObject payLoad = json.optJSONObject(((String) payloadKeyOut[0]).intern());
    setPayload(payLoad);
  }

  /**
   * Only the field value is returned; the counter updates around it do not change the result.
   */
  public ICInteractiveDataType getType() {
    tock = (tick + 31) % 128;
    ICInteractiveDataType type = this.type;
    tock = (tick + 69) % 128;
    return type;
  }

  public void setType(ICInteractiveDataType type) {
    int state = tock;
    tick = (state + 93) % 128;
    this.type = type;
    tick = (state + 85) % 128;
    int i = state + 85;
    if (i % 2 == 0) {
      throw new NullPointerException();
    }
  }

  public String getIdentifier() {
    tick = (tock + 75) % 128;
    String identifier = this.identifier;
    int i = tick + 115;
    tock = i % 128;
    if (i % 2 != 0) {
      throw new ArithmeticException();
    }
    return identifier;
  }

  private void setIdentifier(String identifier) {
    tick = (tock + 69) % 128;
    int i = (tock + 69) % 2;
    this.identifier = identifier;
    if (i == 0) {
      throw new NullPointerException();
    }
  }

  public URL getImageURL() {
    int i = tick + 1;
    tock = i % 128;
    if ((i % 2) != 0) {
      throw new NullPointerException();
    }
    URL imageUrl = this.imageUrl;
    int i2 = tock + 99;
    tick = i2 % 128;
    if ((i2 % 2) == 0) {
      throw new NullPointerException();
    }
    return imageUrl;
  }

  private void setImageURL(URL imageUrl) {
    tick = (tock + 43) % 128;
    int i3 = ((tock + 43) % 2 == 0) ? 52 : 1;
    this.imageUrl = imageUrl;
    if (i3 != 1) {
      throw new NullPointerException();
    }
  }

  public String getTitle() {
    int i = tick + 77;
    tock = i % 128;
    if (i % 2 != 0) {
      throw new ArithmeticException();
    }
    String title = this.title;
    tick = (tock + 103) % 128;
    return title;
  }

  private void setTitle(String title) {
    int state = tick;
    tock = (state + 39) % 128;
    this.title = title;
    int i = state + 13;
    tock = i % 128;
    if (i % 2 != 0) {
      throw new NullPointerException();
    }
  }

  public JSONObject getPayload() {
    int state = tock;
    tick = (state + 9) % 128;
    JSONObject payload = this.payload;
    tick = (state + 79) % 128;
    return payload;
  }

  private void setPayload(JSONObject payload) {
    int state = tock;
    tick = (state + 77) % 128;
    int i3 = ((state + 77) % 2 == 0) ? 0 : 1;
    this.payload = payload;
    if (i3 == 1) {
      tick = (state + 9) % 128;
      return;
    }
    throw new ArithmeticException();
  }

  @Deprecated
  public URL getActionURL() {
    int state = tock;
    tick = (state + 55) % 128;
    URL actionUrl = this.actionUrl;
    int i = state + 61;
    tick = i % 128;
    if (i % 2 == 0) {
      throw new ArithmeticException();
    }
    return actionUrl;
  }

  @Deprecated
  private void setActionURL(URL actionUrl) {
    tock = (tick + 33) % 128;
    this.actionUrl = actionUrl;
    int i = tock + 93;
    tick = i % 128;
    if (i % 2 == 0) {
      throw new NullPointerException();
    }
  }

  public Uri getActionUri() {
    tock = (tick + 99) % 128;
    Uri actionUri = this.actionUri;
    tick = (tock + 3) % 128;
    return actionUri;
  }

  private void setActionUri(Uri actionUri) {
    tick = (tock + 75) % 128;
    int i = ((tock + 75) % 2 == 0) ? 0 : 1;
    this.actionUri = actionUri;
    if (i == 0) {
      throw new ArithmeticException();
    }
  }

  /**
   * Writes seven values in a fixed order that the Parcel constructor mirrors. The payload is
   * stored as its JSON text, or null when there is none.
   */
  public void writeToParcel(Parcel out, int flags) {
    tock = (tick + 69) % 128;
    out.writeValue(type);
    out.writeValue(identifier);
    out.writeValue(imageUrl);
    out.writeValue(actionUrl);
    out.writeValue(actionUri);
    out.writeValue(title);
    out.writeValue(payload != null ? payload.toString() : null);
    int i = tock + 17;
    tick = i % 128;
    if (i % 2 == 0) {
      throw new NullPointerException();
    }
  }

  /**
   * Zero signals that the parcelled data holds no special objects such as file descriptors.
   */
  public int describeContents()
  {
    tock = (tick + 89) % 128;
    tick = (tock + 15) % 128;
    return 0;
  }

  /**
   * Fields are written under the same key strings the JSON constructor reads, so the output can be
   * passed back to fromJSON. Type is written only when set, and identifier and title only when
   * non-empty.
   */
  public JSONObject toJSON() throws JSONException {
    JSONObject result = new JSONObject();
    String empty = "";

    // Field type
    String fieldName = null;

    ICInteractiveDataType type = this.type;
    // Both branches make the same decode call with seed 52937 minus the trimmed length of the
    // local empty string, so the key does not depend on the counter.
    if (type != null) {
      int i = tock + 113;
      tick = i % 128;
      if ((i % 2) == 0) {
        int trimmedLen = TextUtils.getTrimmedLength(empty);
        Object[] typeKeyOut = new Object[1];
        decode("", 52937 - trimmedLen, typeKeyOut);
        fieldName = (String) typeKeyOut[0];
      }
      else {
        int trimmedLen2 = TextUtils.getTrimmedLength(empty);
        Object[] typeKeyOut = new Object[1];
        decode("", 52937 - trimmedLen2, typeKeyOut);
        fieldName = (String) typeKeyOut[0];
      }

      result.put(fieldName.intern(), this.type.toStringId());
    }

    // Field identifier
    if (!TextUtils.isEmpty(this.identifier)) {
      int scrollBarSize = ViewConfiguration.getScrollBarSize();
      Object[] identifierKeyOut = new Object[1];
      // ViewConfiguration.getScrollBarSize is far below 256, so the shift adds 0 and the seed
      // matches the constructor's 59009.
      decode("", 59009 + (scrollBarSize >> 8), identifierKeyOut);
      fieldName = (String) identifierKeyOut[0];
      result.put(fieldName.intern(), this.identifier);
    }

    // Field imageUrl
    int myPid = android.os.Process.myPid();
    Object[] imageUrlKeyOut = new Object[1];
    // For any process id below 2^22 the shift adds 0, which gives the constructor's seed 50411.
    decode("", 50411 + (myPid >> 22), imageUrlKeyOut);
    String imageUrlFieldName = (String) imageUrlKeyOut[0];
    // Unlike type and title, the image URL is always written, with an empty string standing for
    // null.
    result.put(imageUrlFieldName.intern(),
            this.imageUrl != null ? this.imageUrl.toString() : empty);

    // Field actionUri
    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
    Object[] actionUriKeyOut = new Object[1];
    decode("", 36677 + (keyRepeatTimeout >> 16), actionUriKeyOut);
    String actionUriFieldName = (String) actionUriKeyOut[0];
    // The action URI is likewise always present, written as an empty string when it is null; the
    // deprecated actionUrl is never written to JSON.
    result.put(actionUriFieldName.intern(),
            this.actionUri != null ? this.actionUri.toString() : empty);

    // Field title
    if (!TextUtils.isEmpty(this.title)) {
      int myPid2 = android.os.Process.myPid();
      Object[] titleKeyOut = new Object[1];
      decode("", 59539 + (myPid2 >> 22), titleKeyOut);
      String titleFieldName = (String) titleKeyOut[0];
      result.put(titleFieldName.intern(), this.title);
    }

    // Field payload
    if (this.payload != null) {
      int i5 = tick + 67;
      tock = i5 % 128;
      String payloadFieldName;
      if ((i5 % 2) != 0) {
        int argb = Color.argb(0, 1, 0, 0);
        Object[] payloadKeyOut = new Object[1];
        decode("", 7068 << argb, payloadKeyOut);
        payloadFieldName = (String) payloadKeyOut[0];
      }
      else {
        int argb = Color.argb(0, 0, 0, 0);
        Object[] payloadKeyOut = new Object[1];
        // Color.argb(0, 0, 0, 0) is 0, so this branch uses seed 7639, the same seed the
        // constructor uses for the payload key.
        decode("", argb + 7639, payloadKeyOut);
        payloadFieldName = (String) payloadKeyOut[0];
      }
      // The payload is nested as a JSON object rather than as text, matching how the constructor
      // reads it back with optJSONObject.
      result.put(payloadFieldName.intern(), this.payload);
    }

    return result;
  }

  /**
   * A null argument never reaches the constructor; any other object is read field by field with
   * missing keys tolerated.
   */
  public static ICButton fromJSON(JSONObject json) {
    if (json == null) {
      tock = (tick + 5) % 128;
      int i = ((tick + 5) % 2 != 0) ? 67 : 75;
      if (i != 67) {
        return null;
      }

      throw new NullPointerException();
    }

    ICButton button = new ICButton(json);
    int i2 = tock + 85;
    tick = i2 % 128;
    if (i2 % 2 == 0) {
      throw new ArithmeticException();
    }
    return button;
  }

  // Decodes an obfuscated string with the given seed; the result is stored in out[0].
  private static void decode(String encoded, int seed, Object[] out) {
    // Each output char is the input char XOR (index times seed) XOR the key, so the decoded string
    // has the same length as the encoded one.
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String decoded;
    // crypto.seed and crypto.index are shared static state, so the whole loop holds crypto.lock to
    // keep concurrent calls from mixing their seeds and positions.
    synchronized (crypto.lock) {
      crypto.seed = seed;
      char[] target = new char[source.length];
      crypto.index = 0;
      while (crypto.index < source.length) {
        target[crypto.index] = (char) (int) (source[crypto.index] ^ crypto.index * crypto.seed ^ key);
        crypto.index++;
      }
      decoded = new String(target);
    }
    // The result goes back through the one-element array rather than a return value, and callers
    // cast out[0] to String.
    out[0] = decoded;
  }

  /**
   * Sets the XOR mask that decode reads; the static initializer calls it once when the class
   * loads.
   */
  static void initKey()
  {
    key = -2433826979283445163L;
  }
}
