/*
 * Handles a failed request for the extra-charges fragment that holds it, using string resources
 * named by the error. onTryAgain shows an error snackbar in the owner's layout with the error's
 * message and call-to-action, and stores it in the owner's snackbar field so that the owner's
 * pause or hide path can dismiss it. onGenericError instead opens ErrorActivity with a closeable
 * error model built from the same error.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.content.Context;
import android.content.res.Resources;

import shared.ErrorCallback;
import shared.ErrorModel;
import shared.RetryClickListener;
import o.FragmentHostScreen;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public final class ExtraChargesFragment$4 extends ErrorCallback {

	private BaseError error;
	public final ExtraChargesFragment owner;
	private Resources resources;

	@Override
	public final void onTryAgain() {
		this.owner.snackbar = this.owner.allowancesLayout.showErrorSnackbar(((FragmentHostScreen) this.owner.getActivity()).onTransact(),
				this.resources.getString(this.error.getErrorMessage()),
				this.resources.getString(this.error.getErrorCta()),
				new RetryClickListener(this));
	}

	@Override
	public final void onGenericError() {
		ErrorModel.Builder builder = new ErrorModel.Builder(this.resources).fromError(this.error);
		// Closeable is set on the builder's model before that model is read out, so the intent
		// carries the flag.
		ErrorModel.setCloseable(builder.model, true);
		ErrorModel errorModel = builder.model;
		Context context = this.owner.contextHolder.context;
		context.startActivity(ErrorActivity.newIntent(context, errorModel));
	}

	public ExtraChargesFragment$4(ExtraChargesFragment owner, Resources resources, BaseError error) {

		super();
		this.owner = owner;
		this.resources = resources;
		this.error = error;
	}
}
