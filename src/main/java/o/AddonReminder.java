package o;

/** A reminder that is due: the number and the add-on whose discount ends soon. */
public final class AddonReminder {
    private final String msisdn;
    private final String addonId;

    public AddonReminder(String msisdn, String addonId) {
        this.msisdn = msisdn;
        this.addonId = addonId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getAddonId() {
        return addonId;
    }
}
