/*
 * Carries one side of a data gift between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read the fields in exactly the same order and with the same types,
 * because a parcel holds no field names, so a new field has to go into the same place in both.
 * Booleans travel as ints, and the plan and both lists go through Java serialization, which is why
 * AccountPlan and DataBundleOption are Serializable.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One side of a data gift: the member (number, names, plan), their data allowance, whether they
 * give (isGifter) or can receive, and the amounts they can give. Also carries the account owner.
 */
public class DataGiftingBundleModel implements Parcelable {
    public String userId;
    public String ownerId;
    public AccountPlan ownerPlan;
    public String ownerMsisdn;
    public boolean isGifter;
    public boolean canReceive;
    public boolean isShared;
    public String msisdn;
    public String displayName;
    public String userName;
    public String planName;
    /**
     * Both lists start empty for a model built with the no-argument constructor; a list written as
     * null comes back null from the parcel.
     */
    public ArrayList<String> quotas = new ArrayList<>();
    public String allowanceRemaining;
    public String allowanceTotal;
    public String allowanceUnit;
    public String allowanceType;
    public ArrayList<DataBundleOption> dataOptions = new ArrayList<>();

    public DataGiftingBundleModel() {
    }

    @SuppressWarnings("unchecked")
    protected DataGiftingBundleModel(Parcel in) {
        userId = in.readString();
        ownerId = in.readString();
        // readSerializable returns Object; the casts hold only because writeToParcel writes these
        // exact types in these slots.
        ownerPlan = (AccountPlan) in.readSerializable();
        ownerMsisdn = in.readString();
        isGifter = in.readInt() != 0;
        canReceive = in.readInt() != 0;
        isShared = in.readInt() != 0;
        msisdn = in.readString();
        displayName = in.readString();
        userName = in.readString();
        planName = in.readString();
        quotas = (ArrayList<String>) in.readSerializable();
        allowanceRemaining = in.readString();
        allowanceTotal = in.readString();
        allowanceUnit = in.readString();
        allowanceType = in.readString();
        dataOptions = (ArrayList<DataBundleOption>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeString(ownerId);
        out.writeSerializable(ownerPlan);
        out.writeString(ownerMsisdn);
        // Written as 1 or 0; the reader takes any nonzero value as true.
        out.writeInt(isGifter ? 1 : 0);
        out.writeInt(canReceive ? 1 : 0);
        out.writeInt(isShared ? 1 : 0);
        out.writeString(msisdn);
        out.writeString(displayName);
        out.writeString(userName);
        out.writeString(planName);
        out.writeSerializable(quotas);
        out.writeString(allowanceRemaining);
        out.writeString(allowanceTotal);
        out.writeString(allowanceUnit);
        out.writeString(allowanceType);
        out.writeSerializable(dataOptions);
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild models from a parcel; newArray gives it typed
     * arrays.
     */
    public static final Creator<DataGiftingBundleModel> CREATOR = new Creator<DataGiftingBundleModel>() {
        @Override
        public DataGiftingBundleModel createFromParcel(Parcel in) {
            return new DataGiftingBundleModel(in);
        }

        @Override
        public DataGiftingBundleModel[] newArray(int size) {
            return new DataGiftingBundleModel[size];
        }
    };
}
