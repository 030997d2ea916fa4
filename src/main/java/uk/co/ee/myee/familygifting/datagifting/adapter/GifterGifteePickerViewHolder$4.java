/*
 * Holds the error callbacks for one picker row, built by the holder's a_ when the throwable is a
 * BaseError and handed to that error's handleError. onTryAgain shows the error's message and
 * call-to-action text through stateLayout.onTransact, with retryListener as the action, and stores
 * the returned snackbar in the holder's pendingSnackbar so the row's detach listener can dismiss
 * it. onGenericError instead builds error screen params from the same error and starts
 * ErrorActivity from the holder's contextHolder context.
 */
package uk.co.ee.myee.familygifting.datagifting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import o.CardErrorHandler;
import o.ErrorScreenParams;
import o.makeFragmentName;
import o.FragmentHostScreen;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

final class GifterGifteePickerViewHolder$4 extends CardErrorHandler {
  private final GifterGifteePickerViewHolder holder;

  private final makeFragmentName stateLayout;

  private final Resources resources;

  private final BaseError error;

  /**
   * An Equivalence wrapping the holder; the holder's a_ creates it so the snackbar action can
   * reach the row.
   */
  private final View.OnClickListener retryListener;

  GifterGifteePickerViewHolder$4(GifterGifteePickerViewHolder holder, makeFragmentName stateLayout,
      Resources resources, BaseError error, View.OnClickListener retryListener) {
    this.holder = holder;
    this.stateLayout = stateLayout;
    this.resources = resources;
    this.error = error;
    this.retryListener = retryListener;
  }

  @Override
  public final void onTryAgain() {
    GifterGifteePickerViewHolder holder1 = (GifterGifteePickerViewHolder) holder;
    // The row's context must be a FragmentHostScreen. The snackbar is attached to what
    // host.onTransact() returns.
    FragmentHostScreen host = (FragmentHostScreen) holder1.itemView.getContext();
    // Overwrites any earlier pendingSnackbar, so only the latest one is dismissed on detach.
    holder1.pendingSnackbar = stateLayout.onTransact(host.onTransact(), resources.getString(error.getErrorMessage()), resources.getString(error.getErrorCta()), retryListener);
  }

  @Override
  public final void onGenericError() {
    // Unlike the holder's non-BaseError path, these params are built from the error itself.
    ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(resources).Cancellable(error);
    ErrorScreenParams.cancel(errorBuilder.asInterface, true);
    GifterGifteePickerViewHolder holder1 = (GifterGifteePickerViewHolder) holder;
    Context context = holder1.contextHolder.onTransact_3;
    context.startActivity(ErrorActivity.Cancellable(context, errorBuilder.asInterface));
  }
}
