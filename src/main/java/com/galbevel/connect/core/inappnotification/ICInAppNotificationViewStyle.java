/*
 * Holds the shared appearance for in-app notification views: body and title text colour, size and
 * typeface, a background resource and colour, and a nested ICInAppNotificationButtonStyle. Setters
 * store values unchecked, so unset ints and floats read as 0 and unset objects read as null. It is
 * Parcelable: writeToParcel writes nine values in a fixed order, the Parcel constructor reads them
 * back in that same order, and CREATOR routes parcels to that constructor.
 * ICInAppBannerNotificationViewStyle and ICInAppModalNotificationViewStyle extend it.
 */
package com.galbevel.connect.core.inappnotification;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class contains all properties of in app notification view i.e Title & Message text color, size.
 * User can create instance of this class and modify to his needs i.e text color & size, title's text color, size. He can also modify button style by creating instance of
 * {@link ICInAppNotificationButtonStyle}
 */
public class ICInAppNotificationViewStyle implements Parcelable {

    private ICInAppNotificationButtonStyle buttonStyle;
    /**
     * These fields are declared in a different order from the parcel layout; writeToParcel alone
     * sets that layout.
     */
    private int textColor, titleTextColor, backgroundResource, backgroundColor;
    private float textSize, titleTextSize;
    private Typeface textTypeface, titleTextTypeface;

    public ICInAppNotificationViewStyle() {

    }

    /**
     * The read order mirrors writeToParcel: body colour, size and style, then title colour, size
     * and style, then background resource and colour, then the button style.
     */
    protected ICInAppNotificationViewStyle(Parcel in) {
        this.textColor = in.readInt();
        this.textSize = in.readFloat();
        int style = in.readInt();
        // Only the style int was stored, so the typeface is rebuilt as a default typeface in that
        // style. A null typeface, which was written as 0, reads back as the normal default
        // typeface.
        this.textTypeface = Typeface.defaultFromStyle(style);
        this.titleTextColor = in.readInt();
        this.titleTextSize = in.readFloat();
        int titleTextStyle = in.readInt();
        this.titleTextTypeface = Typeface.defaultFromStyle(titleTextStyle);
        this.backgroundResource = in.readInt();
        this.backgroundColor = in.readInt();
        // The button style class's loader resolves the nested Parcelable written by
        // writeParcelable, and a null button style reads back as null.
        this.buttonStyle = in.readParcelable(ICInAppNotificationButtonStyle.class.getClassLoader());
    }

    public static final Creator<ICInAppNotificationViewStyle> CREATOR = new Creator<ICInAppNotificationViewStyle>() {
        @Override
        public ICInAppNotificationViewStyle createFromParcel(Parcel in) {
            return new ICInAppNotificationViewStyle(in);
        }

        @Override
        public ICInAppNotificationViewStyle[] newArray(int size) {
            return new ICInAppNotificationViewStyle[size];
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

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public Typeface getTitleTextTypeface() {
        return titleTextTypeface;
    }

    public void setTitleTextTypeface(Typeface titleTextTypeface) {
        this.titleTextTypeface = titleTextTypeface;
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

    public ICInAppNotificationButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public void setButtonStyle(ICInAppNotificationButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.textColor);
        dest.writeFloat(this.textSize);
        dest.writeInt((textTypeface != null) ? textTypeface.getStyle() : 0);
        dest.writeInt(this.titleTextColor);
        dest.writeFloat(this.titleTextSize);
        dest.writeInt((titleTextTypeface != null) ? titleTextTypeface.getStyle() : 0);
        dest.writeInt(this.backgroundResource);
        dest.writeInt(this.backgroundColor);
        // This must stay the last value written, because the constructor reads it after the two
        // background ints.
        dest.writeParcelable(this.buttonStyle, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
