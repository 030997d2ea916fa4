package o;

/**
 * The upgrade card: title, two items, date, image, the side help (shown with cancel, its dialog
 * getDefaultImpl), and what goes around it: when the line can upgrade (trigger), the fee, the days
 * left, the churn title and the footer.
 */
public final class UpgradeCardContent {
    public CharSequence getDefaultViewModelProviderFactory;
    public CharSequence ComponentActivity;
    public CharSequence access$001;
    public CharSequence asInterface;
    public Integer onTransact;
    public boolean cancel;
    public TwoButtonDialogTexts getDefaultImpl;
    public UpgradeTrigger trigger = UpgradeTrigger.NONE;
    public String fee;
    public Integer daysLeft;
    public String churnTitle;
    public String footer;
}
