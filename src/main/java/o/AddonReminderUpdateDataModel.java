package o;

/** Sets whether the reminder for one add-on of one number was shown. */
public final class AddonReminderUpdateDataModel {
    private final String msisdn;
    private final String addonId;
    private final boolean reminderShown;

    public AddonReminderUpdateDataModel(String msisdn, String addonId, boolean reminderShown) {
        this.msisdn = msisdn;
        this.addonId = addonId;
        this.reminderShown = reminderShown;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getAddonId() {
        return addonId;
    }

    public boolean getReminderShown() {
        return reminderShown;
    }
}
