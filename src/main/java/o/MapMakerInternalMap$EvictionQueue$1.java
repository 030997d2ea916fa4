package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the duration when the add-on has none. */
public final class MapMakerInternalMap$EvictionQueue$1 implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public MapMakerInternalMap$EvictionQueue$1(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.addonDurationGroup.setVisibility(android.view.View.GONE);
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.addonDuration);
    }
}
