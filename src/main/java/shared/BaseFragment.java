package shared;

/** Base of the app's fragments (this build's name for it). */
public abstract class BaseFragment extends o.InjectedPresenterFragment {
}
