/*
 * Banner variant of the in-app notification style that adds three int button images for close,
 * expand and collapse, each with a getter and setter. It is Parcelable: writeToParcel writes the
 * three ints in close, expand, collapse order, the Parcel constructor reads them back in that same
 * order, and CREATOR routes Android's unparcelling to that constructor.
 */
package com.galbevel.connect.core.inappnotification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class contains all properties of in app banner notification view. User can create instance of this class and modify to his needs i.e text color & size, title's text color, size.
 *
 */
public class ICInAppBannerNotificationViewStyle extends ICInAppNotificationViewStyle implements Parcelable {
    /**
     * Stored as plain ints and left at 0 until a setter runs; nothing in this class resolves them.
     */
    private int closeButtonSrc;
    private int expandButtonSrc;
    private int collapseButtonSrc;

    public ICInAppBannerNotificationViewStyle() {
        super();
    }

    // Only the banner's own fields are parcelled, matching writeToParcel
    protected ICInAppBannerNotificationViewStyle(Parcel in) {
        this.closeButtonSrc = in.readInt();
        this.expandButtonSrc = in.readInt();
        this.collapseButtonSrc = in.readInt();
    }

    public static final Creator<ICInAppBannerNotificationViewStyle> CREATOR = new Creator<ICInAppBannerNotificationViewStyle>() {
        @Override
        public ICInAppBannerNotificationViewStyle createFromParcel(Parcel in) {
            return new ICInAppBannerNotificationViewStyle(in);
        }

        @Override
        public ICInAppBannerNotificationViewStyle[] newArray(int size) {
            return new ICInAppBannerNotificationViewStyle[size];
        }
    };

    public int getCloseButtonSrc() {
        return closeButtonSrc;
    }

    public void setCloseButtonSrc(int closeButtonDrawable) {
        this.closeButtonSrc = closeButtonDrawable;
    }

    public int getExpandButtonSrc() {
        return expandButtonSrc;
    }

    public void setExpandButtonSrc(int expandButtonSrc) {
        this.expandButtonSrc = expandButtonSrc;
    }

    public int getCollapseButtonSrc() {
        return collapseButtonSrc;
    }

    public void setCollapseButtonSrc(int collapseButtonSrc) {
        this.collapseButtonSrc = collapseButtonSrc;
    }

    /**
     * The order here must stay close, expand, collapse to match the Parcel constructor; changing
     * one side alone shifts every value read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.closeButtonSrc);
        dest.writeInt(this.expandButtonSrc);
        dest.writeInt(this.collapseButtonSrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
