package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.FragmentManager$4;
import o.HtmlTextFormatter;
import o.LineBoosts;
import o.BoostAmountOrder;
import o.BoostsCountClickListener;
import o.readColumns;
import o.CollapseBoostsClickListener;
import o.BoostDetail;

import uk.co.ee.myee.R;

/**
 * A view to display list of Boosts (cumulatives)
 */
public class PacksBoostsView extends LinearLayout {
    @BindView(R.id.boostsNumberLayout) LinearLayout boostsNumberLayout;
    @BindView(R.id.boostsTextView) TextView boostsTextView;
    @BindView(R.id.boostsArrow) public ImageView boostsArrow;
    @BindView(R.id.closeCtaTextView) FragmentManager$4 collapseBoostsCtaTextView;

    @BindView(R.id.expandedLayout)
    public LinearLayout expandedBoostsLayout;

    @BindView(R.id.boostsLayout) LinearLayout boostsLayout;
    /**
     * Never changed by the code in this class.
     */
    public boolean expanded = false;

    public OnViewExpandedListener viewExpandedListener;

    public PacksBoostsView(Context context) {
        this(context, null);
    }

    public PacksBoostsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PacksBoostsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = inflate(getContext(), R.layout.view_packs_boosts, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Sets OnViewExpandedListener to be called when expand/close is requested.
     * @param listener Listener.
     */
    public void setOnViewExpandedListener(OnViewExpandedListener listener) {
        viewExpandedListener = listener;
    }

    /**
     * Fills in the view for the list of boosts (or cumulative balances), or hides it when there are none.
     * @param boostsSummary list of boosts
     * @param packAddon formatter for the boost texts
     */
    /** The packs page's name for showBoosts. */
    public final void Cancellable(LineBoosts boostsSummary, HtmlTextFormatter packAddon) {
        showBoosts(boostsSummary, packAddon);
    }

    public final void showBoosts(LineBoosts boostsSummary, HtmlTextFormatter packAddon) {
        // Stays empty only on the hidden path, where it is never used.
        String boostsQualifier = "";

        // hide the view when there are no boosts
        if (boostsSummary != null && boostsSummary.cancel > 0) {
            setVisibility(VISIBLE);
            boostsQualifier = getResources().getString(R.string.global_common_qualifierBoosts);
            // A count of exactly 1 uses qualifierBoost; 3 (or any other positive count) uses
            // qualifierBoosts.
            if (boostsSummary.cancel == 1) {
                boostsQualifier = getResources().getString(R.string.global_common_qualifierBoost);
            }
            boostsTextView.setText(packAddon.Cancellable(getResources().getString(R.string.packAddons_cumulative_boostsCount),
                String.valueOf(boostsSummary.cancel), boostsQualifier));
            boostsNumberLayout.setOnClickListener(new BoostsCountClickListener(this));
            collapseBoostsCtaTextView.setText("[CTA]" + getResources().getString(R.string.global_common_ctaClose) + "[/CTA]");
            collapseBoostsCtaTextView.setOnClickListener(new CollapseBoostsClickListener(this));

            // create the boosts view by populating boostsLayout
            addBoostViews(boostsSummary.asInterface, boostsLayout, packAddon);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Creates and add the necessary boost views to boostsLayout.
     * @param boostDetails the boost details list
     * @param boostsLayout the boosts layout
     * @param packAddon formatter for the boost texts
     */
    private void addBoostViews(List<BoostDetail> boostDetails, LinearLayout boostsLayout,
                               HtmlTextFormatter packAddon) {
        // Returns before clearing, so the rows already in the layout stay as they were.
        if (boostDetails == null || boostsLayout == null) {
            return;
        }

        // Cleared first so that repeated calls replace the rows instead of appending duplicates.
        boostsLayout.removeAllViews();

        List<BoostDetail> boosts = new ArrayList<>();
        List<BoostDetail> msgBoosts = new ArrayList<>();
        List<BoostDetail> dataBoosts = new ArrayList<>();
        List<BoostDetail> txtBoosts = new ArrayList<>();

        // Consume boostDetails and populate the boost objects into their respective object types.
        if (boostDetails != null) {
            // Only entries with getDefaultImpl set are kept. The flags are tested in order, so an
            // entry lands in at most one list, and an entry with none of the three flags is
            // dropped.
            for (BoostDetail boostDetail : boostDetails) {
                if (boostDetail.getDefaultImpl) {
                    if (boostDetail.asInterface) { // Data type boost
                        dataBoosts.add(boostDetail);
                    } else if (boostDetail.onTransact) { // Message type boost
                        msgBoosts.add(boostDetail);
                    } else if (boostDetail.cancel) { // Text type boost
                        txtBoosts.add(boostDetail);
                    }
                }
            }
        }

        // Sort each boost type list
        sortLists(dataBoosts, msgBoosts, txtBoosts);

        // Add the boostDetails sorted by type in the boost array
        boosts.addAll(dataBoosts);
        // Final order is data boosts first, then message boosts, then text boosts.
        boosts.addAll(msgBoosts);
        boosts.addAll(txtBoosts);

        for (BoostDetail boost : boosts) {
            // Inflated without a parent and cast directly, so the root of item_boost must be a
            // TextView.
            TextView boostTextView = (TextView)inflate(getContext(), R.layout.item_boost, null);
            String boostType = "";
            String message = "";

            // Each entry here has one of the three flags, so one branch always sets the type.
            if (boost.asInterface) {
                boostType = getResources().getString(R.string.packAddons_cumulative_boostsData);
                message = boost.getDefaultViewModelProviderFactory;
            } else if (boost.onTransact) {
                boostType = getResources().getString(R.string.packAddons_cumulative_boostsCalls);
                message = getResources().getString(R.string.global_common_qualifierMins);
                // The singular qualifier is used only when this returns 1; any other result uses
                // the plural.
                if (readColumns.getLastCustomNonConfigurationInstance(boost.Cancellable) == 1) {
                    message = getResources().getString(R.string.global_common_qualifierMin);
                }
            } else if (boost.cancel) {
                boostType = getResources().getString(R.string.packAddons_cumulative_boostsTexts);
                message = getResources().getString(R.string.global_common_qualifierTexts);
                if (readColumns.getLastCustomNonConfigurationInstance(boost.Cancellable) == 1) {
                    message = getResources().getString(R.string.global_common_qualifierText);
                }
            }

            // Fills the row as type, then the boost's Cancellable value, then the qualifier.
            boostTextView.setText(packAddon.Cancellable(boostType, boost.Cancellable, message));
            boostsLayout.addView(boostTextView);
        }
    }

    /**
     * Sorts each of the first three lists of boosts.
     * @param boostLists the lists of boosts
     */
    private static void sortLists(List<BoostDetail>... boostLists) {
        // Needs at least three lists, otherwise indexing fails with
        // ArrayIndexOutOfBoundsException; lists after the third are left unsorted.
        for (int i = 0; i < 3; i++) {
            Collections.sort(boostLists[i], BoostAmountOrder.access$001);
        }
    }

    public interface OnViewExpandedListener {
        /**
         * Called when view has expanded/collapsed.
         * @param expanded Flag to indicate if view is has expanded.
         */
        void onExpandedChanged(boolean expanded);
    }
}
