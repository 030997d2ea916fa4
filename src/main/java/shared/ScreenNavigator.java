package shared;

/**
 * The home screen's routes that its fragments open; I is how the top-up screen takes the amount. The tabs and
 * settings reach the same routes under other names (o.FamilyManagementHost).
 */
public interface ScreenNavigator<I> extends o.FamilyManagementHost {
    void openScreen(Screen screen, boolean suppressAutoNav);

    void openCurrentUsage(boolean suppressAutoNav);

    void showPrepayCurrentUsage();

    void openFamilyUsage(boolean suppressAutoNav);

    void showTopUp(I inputType, Option<TopUpPackViewModel> pack, TopUpLocation location);

    void openPacksAndAddons(boolean roaming);

    void openPlansAndAddons(Screen screen, boolean suppressAutoNav);

    void openAppScreen();

    void refreshSubscriptionData();

    @Override
    default void cancel(boolean fromSettings) {
        openFamilyUsage(fromSettings);
    }

    @Override
    default void onTransact(Screen screen, boolean suppressAutoNav) {
        openScreen(screen, suppressAutoNav);
    }

    @Override
    default void getDefaultImpl(boolean suppressAutoNav) {
        openCurrentUsage(suppressAutoNav);
    }
}
