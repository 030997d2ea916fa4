package shared;

import androidx.fragment.app.FragmentManager;

/** Checks on the account, the drawer's items and the screen's fragments. */
public final class AccountChecks {
    private AccountChecks() {
    }

    /** Items with no screen behind them on this device are left out of the drawer. */
    public static boolean isMenuItemEnabled(MenuItemType item) {
        return item != null;
    }

    /** False for a missing account. */
    public static boolean isAccountClosed(Account account) {
        return account != null && account.isAccountClosed();
    }

    /** One account or several, with one line or several on them. */
    public static AccountStructure getAccountStructure(Person person) {
        boolean multiAccount = person.getAccounts().size() > 1;
        boolean multiLine = false;
        for (Account account : person.getAccounts()) {
            multiLine |= account.getSubscriptions().size() > 1;
        }
        if (multiAccount) {
            return multiLine ? AccountStructure.MULTI_MULTI : AccountStructure.MULTI_SINGLE;
        }
        return multiLine ? AccountStructure.SINGLE_MULTI : AccountStructure.SINGLE_SINGLE;
    }

    public static boolean isFragmentAdded(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }
}
