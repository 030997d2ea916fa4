package o;

import androidx.fragment.app.FragmentManager;

/** Dialog checks. */
public final class getDrawerToggleDelegate {
    private getDrawerToggleDelegate() {
    }

    /** True when a fragment with this tag is already added. */
    public static boolean cancel(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }

    /** True when the line shares its account's data: the account's legal owner on a line that may gift. */
    public static boolean getDefaultImpl(setPrefetchVector account, RoomSQLiteQuery subscription) {
        return account.isLegalOwner() && subscription.isGiftingEligible();
    }

    /** True when the account is closed (false for no account). */
    public static boolean onTransact(shared.Account account) {
        return shared.AccountChecks.isAccountClosed(account);
    }
}
