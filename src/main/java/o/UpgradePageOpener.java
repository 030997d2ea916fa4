package o;

import android.net.Uri;

import androidx.lifecycle.Observer;

/** Opens each page the upgrades view model asks for. */
public final class UpgradePageOpener implements Observer<Uri> {
    private final LinkAndHelpNavigator navigator;

    public UpgradePageOpener(LinkAndHelpNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onChanged(Uri page) {
        if (page != null) {
            navigator.cancel(page);
        }
    }
}
