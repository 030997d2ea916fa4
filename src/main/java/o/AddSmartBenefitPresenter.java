package o;

/** Adds a smart benefit to the plan through the API; the view shows progress, then closes or reports the error. */
public class AddSmartBenefitPresenter extends ActivityPresenter {
    public AddBenefitView Cancellable;
    public final AddRequest asInterface;

    public AddSmartBenefitPresenter(ApiClient api, SignedInUserSession session) {
        asInterface = new AddRequest(api, session);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        Cancellable = (AddBenefitView) view;
    }

    @Override
    public void detach() {
        super.detach();
        Cancellable = null;
    }

    /** The add request: the benefit (getDefaultImpl) is sent when Cancellable(result) is called. */
    public static final class AddRequest {
        private final ApiClient api;
        private final SignedInUserSession session;
        public String getDefaultImpl;

        AddRequest(ApiClient api, SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        public void Cancellable(ApiClient.Result result) {
            api.post("/smartbenefits/" + getDefaultImpl + "/add", session.onTransact(), "{}", result);
        }
    }

    /** The add's outcome, told to the view still attached. */
    public final class Cancellable implements ApiClient.Result {
        private final AddSmartBenefitPresenter presenter;

        public Cancellable(AddSmartBenefitPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            if (presenter.Cancellable != null) {
                presenter.Cancellable.k_();
                presenter.Cancellable.Cancellable();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.Cancellable != null) {
                presenter.Cancellable.k_();
                presenter.Cancellable.a_(error);
            }
        }
    }
}
