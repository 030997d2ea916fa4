/*
 * Wires the header fragment's userChargesHeader field. ˎ looks up the required view with id
 * chargesHeader in the source, casts it to ChargesHeaderView and stores it on the target, and ˏ
 * clears the field again. The view id and the field name differ.
 */
package uk.co.ee.myee.ui.fragments.billingitemization;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.ChargesHeaderView;

public class MultiCtnHeaderFragment$$ViewBinder<T extends MultiCtnHeaderFragment> implements u632.u2cb {

    @Override
    public final void ˎ(final u632.u2ca finder, final Object target, final KeyEvent.Callback source) {
        final View view = (View) finder.findRequiredView(source, R.id.chargesHeader, "field 'userChargesHeader'");
        ((MultiCtnHeaderFragment) target).userChargesHeader = (ChargesHeaderView) finder.castView(view, R.id.chargesHeader, "field 'userChargesHeader'");
    }

    @Override
    public final void ˏ(final BaseFragment target) {
        ((MultiCtnHeaderFragment) target).userChargesHeader = null;
    }
}
