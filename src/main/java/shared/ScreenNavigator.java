package shared;

/** The home screen's routes that its fragments open; I is how the top-up screen takes the amount. */
public interface ScreenNavigator<I> {
    void openScreen(Screen screen, boolean suppressAutoNav);

    void openCurrentUsage(boolean suppressAutoNav);

    void showPrepayCurrentUsage();

    void openFamilyUsage(boolean suppressAutoNav);

    void showTopUp(I inputType, Option<TopUpPackViewModel> pack, TopUpLocation location);

    void openPacksAndAddons(boolean roaming);

    void openPlansAndAddons(Screen screen, boolean suppressAutoNav);

    void openAppScreen();

    void refreshSubscriptionData();
}
