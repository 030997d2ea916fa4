package o;

/** Base of the fragments with a device presenter (this build's name): attaches the view to it. */
public abstract class hasSharedElementTransition extends onShouldShowRequestPermissionRationale {
    public void cancel(getNextSpan view, preferLastSpan presenter) {
        presenter.attach(view);
    }
}
