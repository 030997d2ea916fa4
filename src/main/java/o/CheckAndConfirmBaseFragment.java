package o;

/** Base of the check-and-confirm fragments: its annotated fields are filled when attached. */
public abstract class CheckAndConfirmBaseFragment extends InjectedPresenterFragment {
}
