/*
 * Holds the current usage screen's start options and page links as public mutable fields, which
 * from fills from the home screen's parameters. It is parcelled by writing itself as one
 * Serializable object, and CREATOR reads it back the same way, so every field must stay
 * serializable.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import shared.CtnType;
import shared.CurrentUsageParams;

/**
 * What the current usage screen opens with: the line (accountNumber is the line's number in this
 * build), how it opens, and the links its pages load from (the *Info fields).
 */
public class CurrentUsageModel implements Parcelable, Serializable {
    public boolean openChargesTab;
    public String ctnIdentifier;
    public String customerId;
    public String accountNumber;
    public JourneyType journeyType;
    public CtnMode ctnMode;
    public boolean backArrow;
    public boolean familyUsage;
    public boolean manageAllowance;
    public boolean pendingChange;
    public boolean accountSuspended;
    public String toolbarTitle;
    public String planInfo;
    public String billingInfo;
    public String allowanceInfo;
    public String bundleInfo;
    public String sharingInfo;
    public String accountInfo;
    public String contractInfo;
    public String upgradeInfo;
    public String connections;
    public String deviceInfo;
    public String controlsInfo;
    public String barringInfo;

    /** The model of the home screen's parameters. */
    public static CurrentUsageModel from(CurrentUsageParams params) {
        CurrentUsageModel model = new CurrentUsageModel();
        model.openChargesTab = params.extraCharges;
        // The msisdn fills both accountNumber and ctnIdentifier, while the params' account number
        // becomes customerId.
        model.accountNumber = params.msisdn;
        model.ctnIdentifier = params.msisdn;
        model.customerId = params.accountNumber;
        model.journeyType = JourneyType.CURRENT_USAGE;
        // Any ctnType other than MULTI_CTN, null included, gives SINGLE_CTN.
        model.ctnMode = params.ctnType == CtnType.MULTI_CTN ? CtnMode.MULTI_CTN : CtnMode.SINGLE_CTN;
        // Both flags must hold: an eligible line whose user is not the legal owner gives false.
        model.manageAllowance = params.giftingEligible && params.legalOwner;
        model.allowanceInfo = params.allowancesPostpayUrl;
        model.billingInfo = params.unbilledUsageUrl;
        model.accountInfo = params.accountSelfUrl;
        // connections and deviceInfo both take the same device-used url.
        model.connections = params.deviceUsedUrl;
        model.deviceInfo = params.deviceUsedUrl;
        model.controlsInfo = params.subscriptionControlUrl;
        model.barringInfo = params.contentLockUrl;
        // Fields not set above keep Java defaults: planInfo, bundleInfo and toolbarTitle stay
        // null, and backArrow and familyUsage stay false.
        return model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<CurrentUsageModel> CREATOR = new Creator<CurrentUsageModel>() {
        @Override
        public CurrentUsageModel createFromParcel(Parcel in) {
            return (CurrentUsageModel) in.readSerializable();
        }

        @Override
        public CurrentUsageModel[] newArray(int size) {
            return new CurrentUsageModel[size];
        }
    };
}
