package o;

/** A smart benefit row of the list: its card's texts, logo, status and action. */
public class SmartBenefit extends SmartBenefitState implements isColorInt {
    public enum Status { AVAILABLE, IN_USE, PENDING, SWAPPABLE, EMPTY }

    public final String id;
    public final String title;
    public final String description;
    public final int logoResId;
    public final Status status;
    /** The help page, or null. */
    public final HelpContent actionSource;
    /** False shows the cancel button (cancelLabel) instead of the action (for a swappable or empty benefit). */
    public final boolean cancellable;
    public final String cancelLabel;
    public final String actionText;
    public final boolean actionEnabled;

    public SmartBenefit(String id, String title, String description, int logoResId, Status status, HelpContent actionSource,
                        boolean cancellable, String cancelLabel, String actionText, boolean actionEnabled) {
        super(id, SmartBenefitState.onTransact.valueOf(status.name()));
        this.id = id;
        this.title = title;
        this.description = description;
        this.logoResId = logoResId;
        this.status = status;
        this.actionSource = actionSource;
        this.cancellable = cancellable;
        this.cancelLabel = cancelLabel;
        this.actionText = actionText;
        this.actionEnabled = actionEnabled;
    }

    /** The same benefit with another action. */
    public SmartBenefit with(boolean cancellable, String actionText) {
        return new SmartBenefit(id, title, description, logoResId, status, actionSource, cancellable, cancelLabel, actionText, actionEnabled);
    }
}
