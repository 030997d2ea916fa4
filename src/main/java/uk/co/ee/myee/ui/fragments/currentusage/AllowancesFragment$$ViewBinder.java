/*
 * Binds the three views AllowancesFragment uses to its fields from a source view, and clears them
 * again. ˎ looks up each required view by id, casts it to the field's type and, for the button,
 * also attaches an AllowancesCtaClickHandler built from this binder and the fragment. ˏ sets the
 * same three fields back to null.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import o.u14f2;
import o.u632;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AllowancesFragment$$ViewBinder<T extends AllowancesFragment>
    implements u632.u2cb {

    @Override
    public final void ˎ(final u632.u2ca finder, final Object target, final KeyEvent.Callback source) {
        AllowancesFragment allowancesfragment = (AllowancesFragment)target;
        allowancesfragment.txtRestartDate = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624231, "field 'txtRestartDate'"), 2131624231, "field 'txtRestartDate'");
        allowancesfragment.recAllowances = (u14f2)finder.castView((View)finder.findRequiredView(source, 2131624232, "field 'recAllowances'"), 2131624232, "field 'recAllowances'");
        // The button's view is kept in a local so one lookup serves both the field cast and the
        // click listener.
        View view = (View)finder.findRequiredView(source, 2131624233, "field 'allowancesCta' and method 'onAllowancesCtaClick'");
        allowancesfragment.allowancesCta = (Button)finder.castView(view, 2131624233, "field 'allowancesCta'");
        view.setOnClickListener(new AllowancesCtaClickHandler(this, allowancesfragment));
    }

    @Override
    public final void ˏ(final BaseFragment baseFragment) {
        AllowancesFragment allowancesfragment = (AllowancesFragment)baseFragment;
        allowancesfragment.txtRestartDate = null;
        allowancesfragment.recAllowances = null;
        allowancesfragment.allowancesCta = null;
    }
}
