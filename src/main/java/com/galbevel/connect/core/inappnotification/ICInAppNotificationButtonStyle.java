/*
 * Holds the button appearance for in-app notifications: background resource and colour, plus text
 * colour, size and typeface, each with a getter and setter that store values unchecked. It is
 * Parcelable, and writeToParcel and the Parcel constructor share one fixed order of five values:
 * backgroundResource, backgroundColor, textColor, textSize, then the typeface style int. CREATOR
 * hands parcels to that constructor.
 */
package com.galbevel.connect.core.inappnotification;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class contains all properties of in app notification button view. User can create instance of this class and modify to his needs i.e text color, size.
 *
 */
public class ICInAppNotificationButtonStyle implements Parcelable {
    private int backgroundResource, backgroundColor, textColor;
    private float textSize;
    private Typeface textTypeface;

    public ICInAppNotificationButtonStyle() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch on either side
     * shifts every later value.
     */
    protected ICInAppNotificationButtonStyle(Parcel in) {
        this.backgroundResource = in.readInt();
        this.backgroundColor = in.readInt();
        this.textColor = in.readInt();
        this.textSize = in.readFloat();
        int style = in.readInt();
        this.textTypeface = Typeface.defaultFromStyle(style);
    }

    public static final Creator<ICInAppNotificationButtonStyle> CREATOR = new Creator<ICInAppNotificationButtonStyle>() {
        @Override
        public ICInAppNotificationButtonStyle createFromParcel(Parcel in) {
            return new ICInAppNotificationButtonStyle(in);
        }

        @Override
        public ICInAppNotificationButtonStyle[] newArray(int size) {
            return new ICInAppNotificationButtonStyle[size];
        }
    };

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public void setTextTypeface(Typeface textTypeface) {
        this.textTypeface = textTypeface;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.backgroundResource);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.textColor);
        dest.writeFloat(this.textSize);
        // Stores only the typeface style int, or 0 when no typeface is set. The reader rebuilds it
        // with Typeface.defaultFromStyle, so a custom font comes back as a default typeface in
        // that style, and a null typeface comes back as the normal default typeface rather than
        // null.
        dest.writeInt((textTypeface != null) ? textTypeface.getStyle() : 0);
    }
}
