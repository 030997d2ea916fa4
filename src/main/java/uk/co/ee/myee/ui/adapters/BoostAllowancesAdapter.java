/*
 * Fills a container with one inflated row for each allowance, sorted by type. Each row gets an
 * icon chosen from the allowance kind, its volume and status text, and a top divider that only the
 * first row shows. createTarget separately picks an image target type for a requested resource
 * class. Each row wrapper inflates the row layout and has its views bound by the generated binder.
 */
package uk.co.ee.myee.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import common.Allowance;
import common.AllowanceComparators;
import common.AnimatedResource;
import common.BitmapTarget;
import common.DrawableTarget;
import common.GifTarget;
import common.ImageTarget;

import uk.co.ee.myee.R;

/**
 * Add Allowance views to a container layout.
 */
public final class BoostAllowancesAdapter {

    /**
     * The allowances list is sorted in place, so the caller's list is reordered. An empty list
     * adds no rows.
     */
    public static void populateAllowances(final LinearLayout container, List<Allowance> allowances) {
        boolean first = true;

        if (allowances.size() > 1) {
            Collections.sort(allowances, AllowanceComparators.BY_TYPE);
        }

        for (Allowance a : allowances) {
            AllowanceViewWrapper rowWrapper = new AllowanceViewWrapper(container);
            // An allowance that is neither data, call nor messages gets resource 0, which leaves
            // the icon with no image.
            rowWrapper.icon.setImageResource(a.isData()
                                          ? R.drawable.data_l_grey
                                          : a.isCall()
                                            ? R.drawable.ic_dark_call
                                            : a.isMessages()
                                              ? R.drawable.messages_l
                                              : 0);
            rowWrapper.volume.setText(a.getVolume());
            rowWrapper.status.setText(a.getStatus());

            // Only the first row forces its divider visible; later rows keep whatever the row
            // layout sets.
            if (first) {
                rowWrapper.topDivider.setVisibility(View.VISIBLE);
                first = false;
            }

            // The container is not cleared first, so new rows come after any existing children.
            container.addView(rowWrapper.rowView);
        }
    }

    public static ImageTarget createTarget(final ImageView imageView, final Class<?> target) {
        ImageTarget result = null;
        // The order of the checks matters: AnimatedResource is tested first, Bitmap by exact
        // class, and Drawable by assignability. For example, BitmapDrawable.class gets a
        // DrawableTarget.
        if (AnimatedResource.class.isAssignableFrom(target)) {
            result = new GifTarget(imageView);
        } else if (Bitmap.class.equals(target)) {
            result = new BitmapTarget(imageView);
        } else if (Drawable.class.isAssignableFrom(target)) {
            result = new DrawableTarget(imageView);
        } else {
            // Any other class throws at once rather than returning null.
            throw new IllegalArgumentException("Unhandled class: " + target
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        return result;
    }

    /** Wrap Allowance views */
    static class AllowanceViewWrapper {
        @Bind(R.id.boost_bar_allowance_icon) ImageView icon;
        @Bind(R.id.boost_bar_allowance_volume) TextView  volume;
        @Bind(R.id.boost_bar_allowance_status) TextView  status;
        @Bind(R.id.boosts_allowances_top_divider) View topDivider;
        View rowView;

        public AllowanceViewWrapper(LinearLayout container) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // attachToRoot is false so the row takes its layout params from the container but is
            // added explicitly by populateAllowances.
            rowView = inflater.inflate(R.layout.boost_bar_allowance_view, container, false);
            ButterKnife.bind(this, rowView);
        }
    }
}
