/*
 * Modal variant of the in-app notification style that adds no fields of its own. Its Parcel
 * constructor reads nothing, so an unparcelled instance holds only default values.
 */
package com.galbevel.connect.core.inappnotification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Modal Notification style options object holds all properties for Modal Notification view.
 */
public class ICInAppModalNotificationViewStyle extends ICInAppNotificationViewStyle implements Parcelable {

    public ICInAppModalNotificationViewStyle() {

    }

    // Nothing is parcelled for the modal style
    protected ICInAppModalNotificationViewStyle(Parcel in) {
    }

    public static final Creator<ICInAppModalNotificationViewStyle> CREATOR = new Creator<ICInAppModalNotificationViewStyle>() {
        @Override
        public ICInAppModalNotificationViewStyle createFromParcel(Parcel in) {
            return new ICInAppModalNotificationViewStyle(in);
        }

        @Override
        public ICInAppModalNotificationViewStyle[] newArray(int size) {
            return new ICInAppModalNotificationViewStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves the parcel untouched; any field added to this class must be written here and read in
     * the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
