package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the help link. */
public final class MapMakerInternalMap$ExpirationQueue$2 implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public MapMakerInternalMap$ExpirationQueue$2(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.helpCtaTextView);
    }
}
