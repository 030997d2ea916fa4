/*
 * Listener that SettingsL2Fragment$2 attaches to the content lock confirmation dialog, carrying
 * the option and level picked there. The cancel path hands both values back to the fragment's
 * presenter. The getDefaultImpl path first passes the level, with a URL looked up under the
 * "content-lock" key, to the fragment's injected handler, and then reports both values to the
 * presenter.
 */
package uk.co.ee.myee.settings;

import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.LineLinkKeys;
import o.instantiate;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

final class SettingsL2Fragment$1 implements DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {
    private SettingsL2Fragment fragment;
    private int optionLevel;
    private int contentLockLevel;

    SettingsL2Fragment$1(SettingsL2Fragment fragment, int optionLevel, int contentLockLevel) {
        this.fragment = fragment;
        this.optionLevel = optionLevel;
        this.contentLockLevel = contentLockLevel;
    }

    @Override
    public final void cancel() {
        this.fragment.presenter.onTransact(this.optionLevel, this.contentLockLevel);
    }

    @Override
    public final void getDefaultImpl() {
        instantiate contentLock = this.fragment.onRetainCustomNonConfigurationInstance;
        int level = this.contentLockLevel;
        String url;
        try {
            // A missing URL does not stop the flow: url falls back to null and asInterface still
            // runs with the level.
            url = contentLock.Cancellable.onTransact(LineLinkKeys.Cancellable(contentLock.onTransact.getDefaultImpl(), "content-lock"));
        } catch (AppUrlMissingException ex) {
            url = null;
        }
        contentLock.asInterface(url, level);
        this.fragment.presenter.Cancellable(this.optionLevel, this.contentLockLevel);
    }
}
