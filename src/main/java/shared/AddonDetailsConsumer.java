package shared;

/** Opens the add-on a deep link names: the add-ons section of plans and add-ons, where the add-ons in use are listed. */
public class AddonDetailsConsumer implements ValueConsumer<String> {
    private final ScreenNavigator<?> activity;

    public AddonDetailsConsumer(ScreenNavigator<?> activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String addonId) {
        activity.openPlansAndAddons(Screen.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, false);
    }
}
