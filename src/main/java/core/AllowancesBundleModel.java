package core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The allowances page's arguments: the line, its account, and the links its rows load from
 * (subscriptionId: allowances, planId: plan and shared allowances, tariffId: plan state,
 * extraAllowanceId: an extra allowance, alertId: an alert), and the line's gifting role.
 */
public class AllowancesBundleModel implements Parcelable, Serializable {
    public String extraAllowanceId;
    public String msisdn;
    public String accountId;
    public String subscriptionId;
    public String planId;
    public String tariffId;
    public String journeyId;
    public String alertId;
    public boolean skipSharedAllowances;
    public boolean isManaged;
    public boolean isPrimary;
    public boolean isRestricted;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AllowancesBundleModel> CREATOR = new Creator<AllowancesBundleModel>() {
        @Override
        public AllowancesBundleModel createFromParcel(Parcel in) {
            return (AllowancesBundleModel) in.readSerializable();
        }

        @Override
        public AllowancesBundleModel[] newArray(int size) {
            return new AllowancesBundleModel[size];
        }
    };
}
