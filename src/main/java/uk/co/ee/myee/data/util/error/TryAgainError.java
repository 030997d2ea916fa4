/*
 * Error variant that uses the generic handler with the recycle icon and the generic try-again
 * strings for every text and analytics id. UnknownError returns the same text ids and differs only
 * in icon and analytics state.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class TryAgainError extends BaseError {
  public TryAgainError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

  /**
   * Although the icon is the recycle one, this goes through onGenericError rather than onTryAgain.
   */
  @Override
  public void handleError(AppErrorScreen viewBinding) {
    viewBinding.onGenericError();
  }

  @Override
  public ErrorScreenIcon getErrorIcon() {
    return ErrorScreenIcon.RECYCLE;
  }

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
    return R.string.errors_genericErrorTryAgainV2_info;
  }

  @Override
  public int getErrorCta() {
    return R.string.errors_genericErrorTryAgainV2_ctaAccept;
  }

  @Override
  public int getAnalyticState() {
    return R.string.analytics_errors_genericErrorTryAgainV2;
  }
}
