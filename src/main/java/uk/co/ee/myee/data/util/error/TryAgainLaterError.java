/*
 * Error variant that uses the generic handler and the recycle icon. Every text and analytics id
 * comes from the generic try-again-later string set.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class TryAgainLaterError extends BaseError {
  public TryAgainLaterError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

  /**
   * Unlike RefreshTryAgainLaterError, this does not call onTryAgainLater; the screen receives the
   * same call as for FatalError.
   */
  @Override
  public void handleError(AppErrorScreen viewBinding) {
    viewBinding.onGenericError();
  }

  @Override
  public ErrorScreenIcon getErrorIcon() {
    return ErrorScreenIcon.RECYCLE;
  }

  /**
   * This try-again-later title belongs to this variant alone; RefreshTryAgainLaterError shows the
   * plain try-again title instead.
   */
  @Override
  public int getErrorTitle() {
    return R.string.errors_genericErrorTryAgainLaterV2_title;
  }

  @Override
  public int getErrorTitleWithName() {
    return R.string.errors_genericErrorTryAgainLaterV2_title_incl_name;
  }

  @Override
  public int getErrorMessage() {
    return R.string.errors_genericErrorTryAgainLaterV2_info;
  }

  @Override
  public int getErrorCta() {
    return R.string.errors_genericErrorTryAgainLaterV2_ctaAccept;
  }

  @Override
  public int getAnalyticState() {
    return R.string.analytics_errors_genericErrorTryAgainLaterV2;
  }
}
