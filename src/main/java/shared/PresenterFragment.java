package shared;

/**
 * Base of the fragments with a presenter: attaches the fragment's view to it, and hands the answer
 * of a permission request to the callback that asked (PermissionRequester).
 */
public abstract class PresenterFragment extends BaseFragment {
    public void attachPresenter(DeviceUsageView view, DeviceUsagePresenter presenter) {
        presenter.attach(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.dispatch(this, requestCode, grantResults);
    }
}
