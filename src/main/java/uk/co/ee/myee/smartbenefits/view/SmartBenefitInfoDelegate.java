/*
 * Renders an info row made of a title, an optional description and up to three optional bullet
 * points. The delegate claims positions holding a SmartBenefitInfo and inflates the info layout.
 * On bind it always sets the title, while each other line is shown only when it has non-blank text
 * and is collapsed otherwise. The text check is a static helper on the holder.
 */
package uk.co.ee.myee.smartbenefits.view;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.ItemDelegate;
import o.SmartBenefitInfo;
import o.StringUtils;

import uk.co.ee.myee.R;

public final class SmartBenefitInfoDelegate extends ItemDelegate<List<Object>> {

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof SmartBenefitInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_benefit_info, parent, false);
        return new SmartBenefitInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SmartBenefitInfoViewHolder viewHolder = (SmartBenefitInfoViewHolder) holder;
        SmartBenefitInfo benefitInfo = (SmartBenefitInfo) items.get(position);
        viewHolder.title.setText(benefitInfo.title);
        // Visibility is set on every bind, not only when hiding, because a recycled holder may
        // still have this line collapsed from an earlier item. For example, an item with a null
        // description sets it to GONE here, and a later item with a description, bound into the
        // same holder, sets it back to VISIBLE.
        viewHolder.description.setVisibility(SmartBenefitInfoViewHolder.hasText(benefitInfo.description) ? View.VISIBLE : View.GONE);
        // Text is written only when the line is shown; a collapsed line keeps its old, unseen
        // text.
        if (SmartBenefitInfoViewHolder.hasText(benefitInfo.description)) {
            viewHolder.description.setText(benefitInfo.description);
        }
        viewHolder.bulletPoint1.setVisibility(SmartBenefitInfoViewHolder.hasText(benefitInfo.bulletPoint1) ? View.VISIBLE : View.GONE);
        if (SmartBenefitInfoViewHolder.hasText(benefitInfo.bulletPoint1)) {
            viewHolder.bulletPoint1.setText(benefitInfo.bulletPoint1);
        }
        viewHolder.bulletPoint2.setVisibility(SmartBenefitInfoViewHolder.hasText(benefitInfo.bulletPoint2) ? View.VISIBLE : View.GONE);
        if (SmartBenefitInfoViewHolder.hasText(benefitInfo.bulletPoint2)) {
            viewHolder.bulletPoint2.setText(benefitInfo.bulletPoint2);
        }
        viewHolder.bulletPoint3.setVisibility(SmartBenefitInfoViewHolder.hasText(benefitInfo.bulletPoint3) ? View.VISIBLE : View.GONE);
        if (SmartBenefitInfoViewHolder.hasText(benefitInfo.bulletPoint3)) {
            viewHolder.bulletPoint3.setText(benefitInfo.bulletPoint3);
        }
    }

    static class SmartBenefitInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.bullet_point_1)
        TextView bulletPoint1;

        @BindView(R.id.bullet_point_2)
        TextView bulletPoint2;

        @BindView(R.id.bullet_point_3)
        TextView bulletPoint3;

        SmartBenefitInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Null counts as no text; otherwise the spanned value is reduced to a plain string for
         * StringUtils.isBlank, so its styling plays no part in the check.
         */
        static boolean hasText(Spanned string) {
            return string != null && !StringUtils.isBlank(string.toString());
        }
    }
}
