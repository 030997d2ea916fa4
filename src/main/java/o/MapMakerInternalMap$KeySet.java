package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonsInUseFragment;

/** The add-ons in use list's retry: loads the list again. */
public final class MapMakerInternalMap$KeySet implements View.OnClickListener {
    private final AddonsInUseFragment fragment;

    public MapMakerInternalMap$KeySet(AddonsInUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AddonsInUseFragment.refresh(fragment);
    }
}
