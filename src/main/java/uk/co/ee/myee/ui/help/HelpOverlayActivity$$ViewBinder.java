/*
 * Binds HelpOverlayActivity's header image, title and content views. It also wires a required
 * close view to a click listener built from this binder and the target, and unbind clears the
 * three view fields.
 */
package uk.co.ee.myee.ui.help;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ViewBinding;

import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.CtaTextView;

public class HelpOverlayActivity$$ViewBinder<T extends HelpOverlayActivity> implements ViewBinding.Binder {

    @Override
    public final void bind(ViewBinding.ViewFinder finder, Object object, KeyEvent.Callback callback) {
        T t = (T) object;
        t.headerImageView = (ImageView) finder.castView((View) finder.findRequiredView(callback, 2131624117, "field 'headerImageView'"), 2131624117, "field 'headerImageView'");
        t.title = (TextView) finder.castView((View) finder.findRequiredView(callback, 2131624083, "field 'title'"), 2131624083, "field 'title'");
        t.content = (CtaTextView) finder.castView((View) finder.findRequiredView(callback, 2131624128, "field 'content'"), 2131624128, "field 'content'");
        // Only a listener is set on this view and no field keeps it. The lookup message names
        // onCloseClick, the target's close handler.
        View closeView = (View) finder.findRequiredView(callback, 2131624127, "method 'onCloseClick'");
        closeView.setOnClickListener(new CloseClickListener(this, t));
    }

    @Override
    public final void unbind(BaseFragment baseFragment) {
        T t = (T) (Object) baseFragment;
        t.headerImageView = null;
        t.title = null;
        t.content = null;
    }
}
