/*
 * Wires the add-on fragment's addonLayout field to its view: ˎ looks up the required view with id
 * addonLayout in the source and stores it on the target cast to StateLayout, and ˏ sets that field
 * back to null.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import core.StateLayout;
import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class PostpayAddonsFragment$$ViewBinder<T extends PostpayAddonsFragment> implements u632.u2cb {

    @Override
    public final void ˎ(final u632.u2ca finder, final Object target, final KeyEvent.Callback source) {
        final View view = (View) finder.findRequiredView(source, R.id.addonLayout, "field 'addonLayout'");
        ((PostpayAddonsFragment) target).addonLayout = (StateLayout) finder.castView(view, R.id.addonLayout, "field 'addonLayout'");
    }

    @Override
    public final void ˏ(final BaseFragment target) {
        ((PostpayAddonsFragment) target).addonLayout = null;
    }
}
