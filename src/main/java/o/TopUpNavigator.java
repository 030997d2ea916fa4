package o;

/**
 * The top-up and balance host: switches its first tab between the amount choice and the recurring
 * details. Its tabs ask it under their own names: the top-up tab as common.TopUpTabListener, the
 * history and recurring tabs as TopUpTabsHost (both go back to the amount choice).
 */
public interface TopUpNavigator extends common.TopUpTabListener, TopUpTabsHost {
    @Override
    default void asInterface() {
        returnToAmountScreen();
    }

    @Override
    default void getDefaultImpl() {
        returnToAmountScreen();
    }
}
