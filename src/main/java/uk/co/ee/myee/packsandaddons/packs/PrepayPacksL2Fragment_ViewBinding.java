/*
 * Copies the required views of the prepay pack screen's inflated layout into the fragment's
 * fields, casting each one to the field's declared type. It also attaches a debounced click
 * handler that calls getPackButtonClicked on the fragment. unbind later nulls the same fields in
 * the same order and detaches that listener. The quoted description strings name the field or
 * method in the exception ButterKnife raises when an id is absent from the layout or the view has
 * the wrong type.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.PacksBoostsView;

/**
 * Binds the PrepayPacksL2Fragment layout into the fragment's fields and wires the get-pack click.
 * unbind undoes all of it and may run only once.
 */
public class PrepayPacksL2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is the marker unbind uses to reject
     * a second call.
     */
    private PrepayPacksL2Fragment target;
    /**
     * Kept only so unbind can detach the click listener, because the fragment has no field for
     * this view.
     */
    private View getPackButtonView;

    /**
     * The view must be a root that contains every id below, because each lookup is required and
     * throws rather than leaving a field null.
     */
    public PrepayPacksL2Fragment_ViewBinding(PrepayPacksL2Fragment target, View view) {
        this.target = target;
        target.packLayout = Utils.findRequiredViewAsType(view, R.id.packLayout, "field 'packLayout'", ViewGroup.class);
        target.packTitleTextView = Utils.findRequiredViewAsType(view, R.id.pack_title_text_view, "field 'packTitleTextView'", TextView.class);
        target.packExpiresTextView = Utils.findRequiredViewAsType(view, R.id.packExpiresTextView, "field 'packExpiresTextView'", TextView.class);
        target.packExpiryInfoTextView = Utils.findRequiredViewAsType(view, R.id.packExpiryInfoTextView, "field 'packExpiryInfoTextView'", TextView.class);
        target.packPreloadedTextView = Utils.findRequiredViewAsType(view, R.id.packPreloadedTextView, "field 'packPreloadedTextView'", TextView.class);
        target.boostsStateLayout = Utils.findRequiredViewAsType(view, R.id.boostsStateLayout, "field 'boostsStateLayout'", makeFragmentName.class);
        target.packsBoostsView = Utils.findRequiredViewAsType(view, R.id.boostsView, "field 'packsBoostsView'", PacksBoostsView.class);
        target.packsProgressBar = Utils.findRequiredViewAsType(view, R.id.packsProgressBar, "field 'packsProgressBar'", ProgressBar.class);
        // These two lookups take no type argument, so the fields receive the view as a plain View
        // with no cast.
        target.footerBackground = Utils.findRequiredView(view, R.id.footerBackground, "field 'footerBackground'");
        target.packsBackground = Utils.findRequiredView(view, R.id.packsBackground, "field 'packsBackground'");
        target.noPackLayout = Utils.findRequiredViewAsType(view, R.id.noPackLayout, "field 'noPackLayout'", ViewGroup.class);
        target.rolloverTitleTextView = Utils.findRequiredViewAsType(view, R.id.rollover_title, "field 'rolloverTitleTextView'", TextView.class);
        target.rolloverInfoTextView = Utils.findRequiredViewAsType(view, R.id.rollover_info, "field 'rolloverInfoTextView'", TextView.class);
        target.rolloverContainer = Utils.findRequiredViewAsType(view, R.id.rollover_group, "field 'rolloverContainer'", Group.class);
        target.btnNoNextPack = Utils.findRequiredViewAsType(view, R.id.btn_no_next_pack, "field 'btnNoNextPack'", Button.class);
        target.nextPackViewStub = Utils.findRequiredViewAsType(view, R.id.nextPackViewStub, "field 'nextPackViewStub'", ViewStub.class);
        target.changePackButton = Utils.findRequiredViewAsType(view, R.id.changePackButton, "field 'changePackButton'", Button.class);
        target.topupRenewButton = Utils.findRequiredViewAsType(view, R.id.topupRenewButton, "field 'topupRenewButton'", Button.class);
        target.getPackButton = Utils.findRequiredViewAsType(view, R.id.getPackButton, "field 'getPackButton'", Button.class);
        target.packExpiryLayout = Utils.findRequiredViewAsType(view, R.id.packExpiryLayout, "field 'packExpiryLayout'", ViewGroup.class);
        target.footerButtonLayout = Utils.findRequiredViewAsType(view, R.id.footerButtonLayout, "field 'footerButtonLayout'", ViewGroup.class);
        target.packScrollContent = Utils.findRequiredViewAsType(view, R.id.packScrollContent, "field 'packScrollContent'", ViewGroup.class);
        // The description names a method rather than a field because this view is used only to
        // carry the click listener.
        View getPackView = Utils.findRequiredView(view, R.id.get_pack_button, "method 'getPackButtonClicked'");
        this.getPackButtonView = getPackView;
        // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
        // run the reset posted by an earlier click, so a quick double tap calls the handler once.
        getPackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Uses the constructor argument, not this.target, so the call does not depend on
                // the field that unbind nulls.
                target.getPackButtonClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        // The field is copied to a local because it is nulled before the fragment's fields are
        // cleared.
        PrepayPacksL2Fragment prepayPacksL2Fragment = this.target;
        if (prepayPacksL2Fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before any field is touched, so any
        // later unbind throws.
        this.target = null;
        prepayPacksL2Fragment.packLayout = null;
        prepayPacksL2Fragment.packTitleTextView = null;
        prepayPacksL2Fragment.packExpiresTextView = null;
        prepayPacksL2Fragment.packExpiryInfoTextView = null;
        prepayPacksL2Fragment.packPreloadedTextView = null;
        prepayPacksL2Fragment.boostsStateLayout = null;
        prepayPacksL2Fragment.packsBoostsView = null;
        prepayPacksL2Fragment.packsProgressBar = null;
        prepayPacksL2Fragment.footerBackground = null;
        prepayPacksL2Fragment.packsBackground = null;
        prepayPacksL2Fragment.noPackLayout = null;
        prepayPacksL2Fragment.rolloverTitleTextView = null;
        prepayPacksL2Fragment.rolloverInfoTextView = null;
        prepayPacksL2Fragment.rolloverContainer = null;
        prepayPacksL2Fragment.btnNoNextPack = null;
        prepayPacksL2Fragment.nextPackViewStub = null;
        prepayPacksL2Fragment.changePackButton = null;
        prepayPacksL2Fragment.topupRenewButton = null;
        prepayPacksL2Fragment.getPackButton = null;
        prepayPacksL2Fragment.packExpiryLayout = null;
        prepayPacksL2Fragment.footerButtonLayout = null;
        prepayPacksL2Fragment.packScrollContent = null;
        // The anonymous listener holds the fragment passed to the constructor, so detaching it
        // removes the view's path back to the fragment before the view reference itself is
        // dropped.
        this.getPackButtonView.setOnClickListener(null);
        this.getPackButtonView = null;
    }
}
