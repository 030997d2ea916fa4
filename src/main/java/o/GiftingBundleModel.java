package o;

import android.os.Parcel;
import android.os.Parcelable;

/** The family usage screen's line: who it is, its plan and data, its gifting controls and how to load its usage. */
public class GiftingBundleModel implements Parcelable {
    public String name;
    public String displayName;
    public String msisdn;
    public String accountNumber;
    public String planName;
    public String dataAllowance;
    public String dataUsed;
    public LineUserRole userType = LineUserRole.LEGAL_OWNER;
    /** The line's allowances link. */
    public String tariff;
    public String billingDate;
    public String members;
    public boolean giftingAllowed;
    public String giftingLimit;
    /** The line's content lock link. */
    public String giftingOptions;
    public boolean showChargesTab;
    public CtnType ctnType = CtnType.SINGLE_CTN;
    /** The line's device link (the no-charges page of several numbers shows the device). */
    public String ctns;
    public UsagePresenter.Request refreshRequest;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftingBundleModel> CREATOR = new Creator<GiftingBundleModel>() {
        @Override
        public GiftingBundleModel createFromParcel(Parcel in) {
            try {
                Class<?> type = Class.forName(in.readString());
                return (GiftingBundleModel) new com.google.gson.Gson().fromJson(in.readString(), type);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public GiftingBundleModel[] newArray(int size) {
            return new GiftingBundleModel[size];
        }
    };
}
