/*
 * Shows one boost as a title, an info text, an optional allowance list and a get-pack button. Each
 * constructor inflates the same layout into itself and binds its children to the annotated fields,
 * which every setter below dereferences.
 */
package uk.co.ee.myee.ui.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.BoostDetails;
import shared.BindView;
import shared.PackUtils;
import shared.ViewBinder;

import uk.co.ee.myee.ui.adapters.BoostAllowancesAdapter;

public class BoostView extends LinearLayout {

    @BindView
    TextView label;

    @BindView
    TextView info;

    @BindView
    Button getPack;

    @BindView
    LinearLayout allowanceList;

    public BoostView(final Context context) {
        super(context);
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this one, and it is what gets handed to bind.
        final View view = inflate(getContext(), 0x7f04003d, this);
        ViewBinder.bind(this, view);

    }

    public BoostView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(getContext(), 0x7f04003d, this);
        ViewBinder.bind(this, view);
    }

    public BoostView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final View view = inflate(getContext(), 0x7f04003d, this);
        ViewBinder.bind(this, view);
    }

    public void setProperties(BoostDetails boostDetails) {
        label.setText(boostDetails.getTitle());
        info.setText(boostDetails.getInfo());
        // When there are no allowances the list is neither filled nor hidden here, so it keeps
        // whatever content and visibility it already had.
        if (boostDetails.hasAllowances()) {
            BoostAllowancesAdapter.populateAllowances(allowanceList, boostDetails.getAllowances());
            allowanceList.setVisibility(View.VISIBLE);
        }
    }

    public void setGetPackOnClickListener(OnClickListener listener) {
        getPack.setOnClickListener(listener);
    }

    public void setPackAvailable(boolean available){
        PackUtils.applyVisibility(available, getPack);
    }

}
