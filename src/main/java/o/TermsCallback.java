package o;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.fragment.app.Fragment;

/** Hears that the free boosts' terms page could not be opened: the tab stays as it is. */
public final class TermsCallback implements BrowserHandover.Listener {
    private static final Logger LOG = LoggerFactory.getLogger("TermsCallback");
    private final Fragment fragment;

    public TermsCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(Exception error) {
        LOG.warn("No browser for the boosts' terms from " + fragment.getClass().getSimpleName(), error);
    }
}
