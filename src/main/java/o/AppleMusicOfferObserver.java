package o;

import androidx.lifecycle.Observer;

import java.util.List;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.AddonGroupsFragment;

/** The groups shown: when Apple Music is among them, that offer is reported. */
public class AppleMusicOfferObserver implements Observer<List<AddonGroupRow>> {
    private final AddonGroupsFragment fragment;

    public AppleMusicOfferObserver(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<AddonGroupRow> groups) {
        if (AddonGroupsFragment.asInterface(groups)) {
            fragment.onTransact.onTransact(R.string.anl_planAndAddons_appleMusicOffered_state, null);
        }
    }
}
