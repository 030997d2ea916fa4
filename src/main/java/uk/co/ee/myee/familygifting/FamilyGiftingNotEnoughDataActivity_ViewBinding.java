/*
 * Links the activity's fields and click actions to views found under a source view. The
 * constructor fills the toolbar and root view fields and puts debounced listeners on the two
 * call-to-action buttons, which forward to tryGetMoreData and showGiftingHistory. unbind reverses
 * this for the same views, and it can run only once per binding.
 */
package uk.co.ee.myee.familygifting;

import android.view.View;

import butterknife.Unbinder;

import common.ViewLookup;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class FamilyGiftingNotEnoughDataActivity_ViewBinding implements Unbinder {
    private FamilyGiftingNotEnoughDataActivity target;

    /**
     * Both buttons are kept so unbind can remove their listeners later.
     */
    private View getMoreDataView;

    private View giftingHistoryView;

    public FamilyGiftingNotEnoughDataActivity_ViewBinding(FamilyGiftingNotEnoughDataActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so the layout must contain all four ids.
        target.toolbar = ViewLookup.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.rootView = ViewLookup.findRequiredView(source, R.id.fg_not_enough_data, "field 'rootView'");
        view = ViewLookup.findRequiredView(source, R.id.get_more_data_cta, "method 'tryGetMoreData'");
        getMoreDataView = view;
        view.setOnClickListener(new FamilyGiftingNotEnoughDataActivity_ViewBinding$1(target));
        view = ViewLookup.findRequiredView(source, R.id.gifting_history_cta, "method 'showGiftingHistory'");
        giftingHistoryView = view;
        view.setOnClickListener(new FamilyGiftingNotEnoughDataActivity_ViewBinding$5(target));
    }

    @Override
    public final void unbind() {
        FamilyGiftingNotEnoughDataActivity target = this.target;
        // A second call throws because target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rootView = null;

        // Removing the listeners drops their references to the activity.
        getMoreDataView.setOnClickListener(null);
        getMoreDataView = null;
        giftingHistoryView.setOnClickListener(null);
        giftingHistoryView = null;
    }
}
