package o;

/** Base of the bill charges fragments (this build's name): its annotated fields are filled when attached. */
public class InjectedScreenFragment extends InjectedPresenterFragment {
}
