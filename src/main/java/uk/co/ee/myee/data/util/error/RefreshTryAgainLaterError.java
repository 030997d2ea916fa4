/*
 * Like RefreshTryAgainError, but routes to onTryAgainLater. Its title ids are the generic
 * try-again ones, while its message, button and analytics ids come from the refresh-bar
 * try-again-later set.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class RefreshTryAgainLaterError extends BaseError {
  public RefreshTryAgainLaterError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

  @Override
  public void handleError(AppErrorScreen viewBinding) {
    // This is the only variant that calls onTryAgainLater; TryAgainLaterError itself goes through
    // onGenericError.
    viewBinding.onTryAgainLater();
  }

  @Override
  public ErrorScreenIcon getErrorIcon() {
    return ErrorScreenIcon.RECYCLE;
  }

  /**
   * The title is the try-again one, not the try-again-later title that TryAgainLaterError returns.
   */
  @Override
  public int getErrorTitle() {
    return R.string.errors_genericErrorTryAgainV2_title;
  }

  @Override
  public int getErrorTitleWithName() {
    return R.string.errors_genericErrorTryAgainV2_title_incl_name;
  }

  @Override
  public int getErrorMessage() {
    return R.string.errors_refreshBarTryAgainLaterV2_info;
  }

  @Override
  public int getErrorCta() {
    return R.string.errors_refreshBarTryAgainLaterV2_ctaTryAgain;
  }

  @Override
  public int getAnalyticState() {
    return R.string.analytics_errors_refreshBarTryAgainLaterV2;
  }
}
