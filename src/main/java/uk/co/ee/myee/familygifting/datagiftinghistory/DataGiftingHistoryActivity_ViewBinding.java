/*
 * Connects the activity's view fields to the views in its layout by id, and wires the see-more
 * button to onSeeMoreButtonClick; unbind undoes both. findRequiredViewAsType fails when a view is
 * missing or of another type, so the layout must contain every listed id. The target is cleared on
 * unbind, so a second call throws IllegalStateException.
 */
package uk.co.ee.myee.familygifting.datagiftinghistory;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ConfigurableToolbarView;
import app.StateLayout;

import uk.co.ee.myee.R;

public class DataGiftingHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what detects a repeated unbind.
     */
    private DataGiftingHistoryActivity target;
    /**
     * Kept only so that unbind can remove the click listener again.
     */
    private View seeMoreButtonView;

    public DataGiftingHistoryActivity_ViewBinding(final DataGiftingHistoryActivity target2, View view) {
        this.target = target2;
        target2.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target2.dataGiftsStateLayout = Utils.findRequiredViewAsType(view, R.id.data_gifts_state_layout, "field 'dataGiftsStateLayout'", StateLayout.class);
        target2.dataGiftsFilterStateLayout = Utils.findRequiredViewAsType(view, R.id.data_gifts_filter_state_layout, "field 'dataGiftsFilterStateLayout'", StateLayout.class);
        target2.historyFilterStub = Utils.findRequiredViewAsType(view, R.id.data_gifts_history_filter_stub, "field 'historyFilterStub'", ViewStub.class);
        target2.dataGiftingHistoryList = Utils.findRequiredViewAsType(view, R.id.data_gifts_recyclerView, "field 'dataGiftingHistoryList'", RecyclerView.class);
        target2.noHistoryCurrentMonthStub = Utils.findRequiredViewAsType(view, R.id.no_data_gifts_history_stub, "field 'noHistoryCurrentMonthStub'", ViewStub.class);
        target2.dataGiftsLayout = Utils.findRequiredViewAsType(view, R.id.data_gifts_layout, "field 'dataGiftsLayout'", RelativeLayout.class);
        // Found untyped first so the same view serves as both the field and the click source; the
        // description names both for error messages.
        View view2 = Utils.findRequiredView(view, R.id.see_more_button, "field 'seeMoreBButton' and method 'onSeeMoreButtonClick'");
        target2.seeMoreBButton = Utils.castView(view2, R.id.see_more_button, "field 'seeMoreBButton'", Button.class);
        this.seeMoreButtonView = view2;
        // DebouncingOnClickListener suppresses repeated clicks that arrive before it re-enables,
        // so a double tap calls onSeeMoreButtonClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onSeeMoreButtonClick();
            }
        });
        target2.dataGiftsLinearLayout = Utils.findRequiredViewAsType(view, R.id.data_gifts_linear_layout, "field 'dataGiftsLinearLayout'", LinearLayout.class);
        target2.dataGiftsTitleLabel = Utils.findRequiredViewAsType(view, R.id.data_gifts_title_label, "field 'dataGiftsTitleLabel'", TextView.class);
    }

    @Override
    public final void unbind() {
        DataGiftingHistoryActivity dataGiftingHistoryActivity = this.target;
        if (dataGiftingHistoryActivity != null) {
            this.target = null;
            // Nulling the fields lets the views be released. Views the activity found itself from
            // its stubs in onCreate are not touched here.
            dataGiftingHistoryActivity.toolbar = null;
            dataGiftingHistoryActivity.dataGiftsStateLayout = null;
            dataGiftingHistoryActivity.dataGiftsFilterStateLayout = null;
            dataGiftingHistoryActivity.historyFilterStub = null;
            dataGiftingHistoryActivity.dataGiftingHistoryList = null;
            dataGiftingHistoryActivity.noHistoryCurrentMonthStub = null;
            dataGiftingHistoryActivity.dataGiftsLayout = null;
            dataGiftingHistoryActivity.seeMoreBButton = null;
            dataGiftingHistoryActivity.dataGiftsLinearLayout = null;
            dataGiftingHistoryActivity.dataGiftsTitleLabel = null;
            // The listener is removed from the view, because otherwise the view would keep
            // referencing the activity through it.
            this.seeMoreButtonView.setOnClickListener(null);
            this.seeMoreButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
