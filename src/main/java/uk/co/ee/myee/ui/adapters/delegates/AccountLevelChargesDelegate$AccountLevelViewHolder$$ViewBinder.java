/*
 * Finds the five views of one account-level charge row and stores them on its view holder, and
 * unbind clears them.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.view.View;

import butterknife.ButterKnife;

import uk.co.ee.myee.R;

public class AccountLevelChargesDelegate$AccountLevelViewHolder$$ViewBinder<T extends AccountLevelChargesDelegate.AccountLevelViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public final void unbind(T target) {
      target.helpImage = null;
      target.userImage = null;
      target.title = null;
      target.chargePrice = null;
      target.goImage = null;
    }

    @Override
    public final void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The llHelpImage id is cast to the field's ImageView type, and castView fails with a
      // message naming the field if the view is a different type.
      view = finder.findRequiredView(source, R.id.llHelpImage, "field 'helpImage'");
      target.helpImage = finder.castView(view, R.id.llHelpImage, "field 'helpImage'");
      view = finder.findRequiredView(source, R.id.llUserImage, "field 'userImage'");
      target.userImage = finder.castView(view, R.id.llUserImage, "field 'userImage'");
      view = finder.findRequiredView(source, R.id.tvTitle, "field 'title'");
      target.title = finder.castView(view, R.id.tvTitle, "field 'title'");
      // The chargePrice field is bound to the tvDescription view, so the price is shown in the
      // description slot of the row layout.
      view = finder.findRequiredView(source, R.id.tvDescription, "field 'chargePrice'");
      target.chargePrice = finder.castView(view, R.id.tvDescription, "field 'chargePrice'");
      view = finder.findRequiredView(source, R.id.ivGoImage, "field 'goImage'");
      target.goImage = finder.castView(view, R.id.ivGoImage, "field 'goImage'");
    }
}
