/*
 * On tap, copies the pack's fields into a new SelectedPackData and hands it, with the fragment's
 * packGroupTitle, to the fragment's callback.
 */
package o;

import android.view.View;

import core.SelectedPackData;
import uk.co.ee.myee.packsandaddons.packs.ChangePackTypeCategoryFragment;

/** A pack of the type was tapped: the host opens it. */
public class PackCategoryClickListener implements View.OnClickListener {
    private final ChangePackTypeCategoryFragment fragment;
    private final PackCategory pack;

    public PackCategoryClickListener(ChangePackTypeCategoryFragment fragment, PackCategory pack) {
        this.fragment = fragment;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        // The unlimited flags are not copied; the selection carries only the raw calls and texts
        // counts, where a negative count stands for unlimited.
        SelectedPackData selected = new SelectedPackData();
        selected.packId = pack.id;
        selected.packName = pack.name;
        selected.packPrice = pack.price;
        selected.days = pack.days;
        selected.calls = pack.calls;
        selected.data = pack.data;
        selected.dataUnit = pack.dataUnit;
        selected.texts = pack.texts;
        fragment.callback.onCategorySelected(fragment.packGroupTitle, selected);
    }
}
