package o;

/** The swap screen's account: the signed-in session. */
public class SwapBenefitPresenter {
    private final SignedInUserSession session;

    public SwapBenefitPresenter(SignedInUserSession session) {
        this.session = session;
    }

    /** The key of the signed-in account (its session). */
    public String getAccountId() {
        return session.onTransact();
    }
}
