/*
 * A value holding one reminder row's four fields, set once in the constructor and read back
 * through getters.
 */
package o;

/** A row of the AddonReminder table: the reminder for one add-on of one number. */
public final class AddonReminderDataModel {
    private final String msisdn;
    private final String addonId;
    /**
     * The end of the add-on's discount, held as an ExpiryDate object rather than as text.
     */
    private final ExpiryDate discountExpiryDate;
    /**
     * Whether this reminder was already shown for this number and add-on.
     */
    private final boolean reminderShown;

    public AddonReminderDataModel(String msisdn, String addonId, ExpiryDate discountExpiryDate, boolean reminderShown) {
        this.msisdn = msisdn;
        this.addonId = addonId;
        this.discountExpiryDate = discountExpiryDate;
        this.reminderShown = reminderShown;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getAddonId() {
        return addonId;
    }

    public ExpiryDate getDiscountExpiryDate() {
        return discountExpiryDate;
    }

    public boolean getReminderShown() {
        return reminderShown;
    }
}
