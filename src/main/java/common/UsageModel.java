package common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import shared.PrepayAllowancesParams;

/**
 * What the pay as you go usage page opens with: the line's number (packCode, which its picture is
 * looked up by) and its allowances (header), packs (footer), own (summary), packs available and credit links.
 */
public class UsageModel implements Parcelable, Serializable {
    public String packCode;
    public String header;
    public String footer;
    public String summary;
    public String packsAvailable;
    public String credit;

    /** The model of the home screen's parameters. */
    public static UsageModel from(PrepayAllowancesParams params) {
        UsageModel model = new UsageModel();
        model.packCode = params.msisdn;
        model.header = params.allowancesPrepayUrl;
        model.footer = params.packsUrl;
        model.summary = params.selfUrl;
        model.packsAvailable = params.packsAvailableUrl;
        model.credit = params.prepayCreditUrl;
        return model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsageModel> CREATOR = new Creator<UsageModel>() {
        @Override
        public UsageModel createFromParcel(Parcel in) {
            return (UsageModel) in.readSerializable();
        }

        @Override
        public UsageModel[] newArray(int size) {
            return new UsageModel[size];
        }
    };
}
