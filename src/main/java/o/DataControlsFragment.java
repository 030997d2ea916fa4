package o;

import android.os.Bundle;

/** The family usage screen's controls page: whether the member's allowance can be managed here, and its content lock. */
public class DataControlsFragment extends common.UsageControlsFragment {
    public static DataControlsFragment newInstance(String msisdn, String accountNumber, LineUserRole userType,
                                                   boolean giftingAllowed, String giftingLimit, String contentLockUrl) {
        DataControlsFragment fragment = new DataControlsFragment();
        Bundle args = new Bundle();
        args.putString("number", msisdn);
        args.putBoolean("manageAllowance", giftingAllowed && userType == LineUserRole.LEGAL_OWNER);
        args.putString("barringInfo", contentLockUrl);
        fragment.setArguments(args);
        return fragment;
    }
}
