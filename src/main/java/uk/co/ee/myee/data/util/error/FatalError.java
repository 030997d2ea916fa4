/*
 * Error variant that sends the screen down its generic error path with a warning icon. Its title,
 * message, button and analytics ids all come from the fatal-error string set.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class FatalError extends BaseError {
  public FatalError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

  /**
   * Calls the generic handler. Only the two refresh variants call a different handler, onTryAgain
   * or onTryAgainLater.
   */
  @Override
  public void handleError(AppErrorScreen viewBinding) {
    viewBinding.onGenericError();
  }

  @Override
  public ErrorScreenIcon getErrorIcon() {
    return ErrorScreenIcon.WARNING;
  }

  @Override
  public int getErrorTitle() {
    return R.string.errors_genericErrorFatalV2_title;
  }

  @Override
  public int getErrorTitleWithName() {
    return R.string.errors_genericErrorFatalV2_title_incl_name;
  }

  @Override
  public int getErrorMessage() {
    return R.string.errors_genericErrorFatalV2_info;
  }

  @Override
  public int getErrorCta() {
    return R.string.errors_genericErrorFatalV2_ctaAccept;
  }

  @Override
  public int getAnalyticState() {
    return R.string.analytics_errors_genericErrorFatalV2;
  }
}
