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

    /** True when the account is closed (false for no account). */
    public static boolean onTransact(shared.Account account) {
        return shared.AccountChecks.isAccountClosed(account);
    }
}
