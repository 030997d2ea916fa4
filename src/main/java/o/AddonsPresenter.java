package o;

/** The postpay add-ons tab's presenter: loads the add-ons in use as AddonsInUseListPresenter does and tells the view how many there are. */
public class AddonsPresenter extends AddonsInUseListPresenter {
    public AddonsPresenter(ApiClient api, SignedInUserSession session) {
        super(api, session);
    }

    public void getDefaultImpl(String addonsUrl, String ordersUrl, String addonsTitle, String accountUrl) {
        cancel(addonsUrl, ordersUrl, accountUrl, addonsTitle);
    }

    @Override
    protected void deliver(AddonsInUse addons) {
        int count = 0;
        for (AddonsInUseRow row : addons.onTransact) {
            count += row instanceof AddonsInUse.Addon ? 1 : 0;
        }
        ((AddonsView) view).cancel(new OnCancelData(count, addons.cancel));
    }
}
