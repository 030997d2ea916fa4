/*
 * Error variant that routes to the screen's onTryAgain and shows the recycle icon. It borrows the
 * generic try-again title ids, but its message, button and analytics ids come from the refresh-bar
 * try-again set.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class RefreshTryAgainError extends BaseError {
  public RefreshTryAgainError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

  /**
   * RefreshTryAgainError is the only variant that calls onTryAgain; TryAgainError uses the generic
   * handler despite its similar name.
   */
  @Override
  public void handleError(AppErrorScreen viewBinding) {
    viewBinding.onTryAgain();
  }

  @Override
  public ErrorScreenIcon getErrorIcon() {
    return ErrorScreenIcon.RECYCLE;
  }

  /**
   * TryAgainError, UnknownError and RefreshTryAgainLaterError return the same id, so they all show
   * this title.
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
    return R.string.errors_refreshBarTryAgainV2_info;
  }

  @Override
  public int getErrorCta() {
    return R.string.errors_refreshBarTryAgainV2_ctaTryAgain;
  }

  @Override
  public int getAnalyticState() {
    return R.string.analytics_errors_refreshBarTryAgainV2;
  }
}
