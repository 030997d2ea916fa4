/*
 * Connects BuyAddonDetailsFragment's view fields to views of its inflated layout and registers the
 * buy button's click listener, and unbind drops those references again. The fragment calls bind
 * through ViewBinder.bind in onViewCreated and unbind through ViewBinder.unbind in onDestroyView,
 * so the fields can only be used between those two calls. Each lookup goes through the finder with
 * a resource id and a text naming the field or method it serves.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.AppToolbar;
import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.InlineHelpView;

public class BuyAddonDetailsFragment$$ViewBinder<T extends BuyAddonDetailsFragment> implements ViewBinder.Binder {
  @Override
  public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    BuyAddonDetailsFragment fragment = (BuyAddonDetailsFragment) target;
    fragment.toolbar = (AppToolbar) finder.castView((View) finder.findRequiredView(source, 2131624060, "field 'toolbar'"),
        2131624060, "field 'toolbar'");
    fragment.navBarTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624061,
        "field 'navBarTitleView'"), 2131624061, "field 'navBarTitleView'");
    fragment.contactTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624062,
        "field 'contactTextView'"), 2131624062, "field 'contactTextView'");
    fragment.iconView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624063,
        "field 'iconView'"), 2131624063, "field 'iconView'");
    fragment.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624064,
        "field 'titleView'"), 2131624064, "field 'titleView'");
    fragment.inlineHelpView = (InlineHelpView) finder.castView((View) finder.findRequiredView(source, 2131624065,
        "field 'inlineHelpView'"), 2131624065, "field 'inlineHelpView'");
    fragment.itemContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, 2131624066,
        "field 'itemContainer'"), 2131624066, "field 'itemContainer'");
    ((View) finder.findRequiredView(source, 2131624267, "method 'onBuyClick'"))
        .setOnClickListener(new BuyClickListener(this, fragment));
  }

  @Override
  public final void unbind(BaseFragment target) {
    BuyAddonDetailsFragment fragment = (BuyAddonDetailsFragment) target;
    fragment.toolbar = null;
    fragment.navBarTitleView = null;
    fragment.contactTextView = null;
    fragment.iconView = null;
    fragment.titleView = null;
    fragment.inlineHelpView = null;
    fragment.itemContainer = null;
  }
}
