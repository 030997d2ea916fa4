/*
 * Connects the fragment's view fields to the views in its inflated layout and attaches the
 * get-pack button's click handler. bind looks up each view by resource id in source, casts it to
 * the field's declared type and stores it on target. unbind clears those same fields again. Each
 * lookup also passes a description naming the field or method it serves.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.StateLayout;
import common.ViewBinder;

import uk.co.ee.myee.R;

public class PrepayPacksL2Fragment$$ViewBinder<T extends PrepayPacksL2Fragment> implements ViewBinder.Binder<T> {

    @Override
    public final void bind(ViewBinder.Finder finder, T target, android.view.KeyEvent.Callback source) {
        // The id lookup and the cast both receive the same id and description, so either step can
        // report which field it was resolving.
        target.packLayout = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.layout_pack_current, "field 'packLayout'"), R.id.layout_pack_current, "field 'packLayout'");
        target.packTitleTextView = (TextView)finder.castView(finder.findRequiredView(source, R.id.textview_pack_title, "field 'packTitleTextView'"), R.id.textview_pack_title, "field 'packTitleTextView'");
        target.packExpiresTextView = (TextView)finder.castView(finder.findRequiredView(source, R.id.textview_pack_expires, "field 'packExpiresTextView'"), R.id.textview_pack_expires, "field 'packExpiresTextView'");
        target.boostsStateLayout = (StateLayout)finder.castView(finder.findRequiredView(source, R.id.state_layout_boosts, "field 'boostsStateLayout'"), R.id.state_layout_boosts, "field 'boostsStateLayout'");
        target.boostsHeaderStub = (ViewStub)finder.castView(finder.findRequiredView(source, R.id.viewstub_boosts, "field 'boostsHeaderStub'"), R.id.viewstub_boosts, "field 'boostsHeaderStub'");
        target.noPackLayout = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.layout_pack_default, "field 'noPackLayout'"), R.id.layout_pack_default, "field 'noPackLayout'");
        target.noPackTitleTextView = (TextView)finder.castView(finder.findRequiredView(source, R.id.textview_nopack_title, "field 'noPackTitleTextView'"), R.id.textview_nopack_title, "field 'noPackTitleTextView'");
        target.noPackInfoTextView = (TextView)finder.castView(finder.findRequiredView(source, R.id.textview_nopack_info, "field 'noPackInfoTextView'"), R.id.textview_nopack_info, "field 'noPackInfoTextView'");
        target.btnNoNextPack = (Button)finder.castView(finder.findRequiredView(source, R.id.button_no_next_pack, "field 'btnNoNextPack'"), R.id.button_no_next_pack, "field 'btnNoNextPack'");
        target.nextPackViewStub = (ViewStub)finder.castView(finder.findRequiredView(source, R.id.viewstub_next_pack, "field 'nextPackViewStub'"), R.id.viewstub_next_pack, "field 'nextPackViewStub'");
        target.changePackButton = (Button)finder.castView(finder.findRequiredView(source, R.id.button_change_pack, "field 'changePackButton'"), R.id.button_change_pack, "field 'changePackButton'");

        // The get-pack button is not stored in a field; it is looked up only to receive a
        // listener, and its description names getPackButtonClicked as the handler.
        View view;
        view = finder.findRequiredView(source, R.id.button_get_pack, "method 'getPackButtonClicked'");
        // The listener holds both this binder and target, so it keeps the fragment reachable for
        // as long as the button holds the listener.
        view.setOnClickListener(new GetPackClickListener(this, target));
    }

    /**
     * Nulls every field that bind assigned, so the fragment no longer references views from that
     * layout; the click listener on the get-pack button is left in place.
     */
    @Override
    public final void unbind(T target) {
        target.packLayout = null;
        target.packTitleTextView = null;
        target.packExpiresTextView = null;
        target.boostsStateLayout = null;
        target.boostsHeaderStub = null;
        target.noPackLayout = null;
        target.noPackTitleTextView = null;
        target.noPackInfoTextView = null;
        target.btnNoNextPack = null;
        target.nextPackViewStub = null;
        target.changePackButton = null;
    }
}
