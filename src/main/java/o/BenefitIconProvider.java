package o;

/** The account's avatar as the smart benefit screens ask for it (icon: its tint, as the toolbar takes it). */
public class BenefitIconProvider extends NumberAvatarProvider {

    public Icon getIcon(String accountId, int defaultImageRes) {
        return new Icon(getDefaultImpl(accountId, defaultImageRes).Cancellable);
    }

    public static final class Icon {
        public final Integer icon;

        Icon(Integer icon) {
            this.icon = icon;
        }
    }
}
