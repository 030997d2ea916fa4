/*
 * Assigns the seven view fields of AddonInUseDetailActivity from a root object. It also wires the
 * remove button's click to a RemoveClickListener built with this binder and the target. bind finds
 * each id through the Finder, naming the field or method for its messages, and casts the view to
 * the field's type. unbind nulls the seven fields.
 */
package uk.co.ee.myee.ui.addons;

import android.view.View;

import common.ButterKnife;

import uk.co.ee.myee.R;

public class AddonInUseDetailActivity$$ViewBinder<T extends AddonInUseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public final void bind(ButterKnife.Finder finder, T t, Object o) {
        t.toolbar = finder.castView((View) finder.findRequiredView(o, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        t.contactTextView = finder.castView((View) finder.findRequiredView(o, 2131624062, "field 'contactTextView'"), 2131624062, "field 'contactTextView'");
        t.iconView = finder.castView((View) finder.findRequiredView(o, 2131624063, "field 'iconView'"), 2131624063, "field 'iconView'");
        t.titleView = finder.castView((View) finder.findRequiredView(o, 2131624064, "field 'titleView'"), 2131624064, "field 'titleView'");
        t.inlineHelpView = finder.castView((View) finder.findRequiredView(o, 2131624065, "field 'inlineHelpView'"), 2131624065, "field 'inlineHelpView'");
        t.itemContainer = finder.castView((View) finder.findRequiredView(o, 2131624066, "field 'itemContainer'"), 2131624066, "field 'itemContainer'");
        // removeCtaContainer is declared as a plain View, so the found view is stored without a
        // cast.
        t.removeCtaContainer = (View) finder.findRequiredView(o, 2131624067, "field 'removeCtaContainer'");
        ((View) finder.findRequiredView(o, 2131624068, "method 'onRemoveClick'")).setOnClickListener(new RemoveClickListener(this, t));
    }

    @Override
    public final void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on its view.
        target.toolbar = null;
        target.contactTextView = null;
        target.iconView = null;
        target.titleView = null;
        target.inlineHelpView = null;
        target.itemContainer = null;
        target.removeCtaContainer = null;
    }
}
