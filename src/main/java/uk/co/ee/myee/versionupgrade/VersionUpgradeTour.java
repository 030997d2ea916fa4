package uk.co.ee.myee.versionupgrade;

import android.app.Activity;

import o.CustomerSegment;
import o.LinePaymentType;
import o.LineUserRole;
import o.UpgradeTourPicker;
import shared.Account;
import shared.ColdLaunchData;
import shared.NpsPreferences;
import shared.Subscription;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The home step's check for the version-upgrade tour: a person who used an earlier version of the app
 * (its home screen recorded that version's code) sees the tour for their kind of line and user once,
 * before home, where the app has one for them; a suspended account, one in collections or one with no
 * line goes home. The tour leaves through the home step again.
 */
public final class VersionUpgradeTour {
    private VersionUpgradeTour() {
    }

    /** Opens the tour in place of home and says so, or leaves home to open. */
    public static boolean open(Activity activity, ColdLaunchData data) {
        Account account = data.account;
        Subscription line = data.subscription;
        NpsPreferences versions = new NpsPreferences(activity);
        int lastVersion = versions.prefs.getInt("app_version_code", 0);
        if (line == null || account.isAccountSuspended() || account.isAccountInCollections()
                || lastVersion == 0 || lastVersion >= versions.currentVersionCode) {
            return false;
        }
        LinePaymentType tariff = line.isPrepay() ? LinePaymentType.PREPAY : line.isPPP() ? LinePaymentType.PPP : LinePaymentType.POSTPAY;
        LineUserRole user = account.isLegalOwner() ? LineUserRole.LEGAL_OWNER : LineUserRole.END_USER;
        CustomerSegment segment = line.isSmallBusiness() ? CustomerSegment.BUSINESS : CustomerSegment.CONSUMER;
        if (((OkHttpApplication) activity.getApplication()).loginState.versionUpgradeSeen(tariff, user, segment)
                || UpgradeTourPicker.Cancellable(tariff, user, "", segment) == null) {
            return false;
        }
        activity.startActivity(VersionUpgradeJourneyActivity.getDefaultImpl(activity, tariff, user, segment));
        return true;
    }
}
