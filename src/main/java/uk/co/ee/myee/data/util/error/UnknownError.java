/*
 * Error variant with the generic handler and a warning icon. It reuses TryAgainError's title,
 * message and button ids but reports its own analytics state.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class UnknownError extends BaseError {
  public UnknownError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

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

  /**
   * The analytics id comes from a different key family than the other variants' analytics_errors_
   * ids. Tracking can therefore tell this error apart from TryAgainError, which shows the same
   * text.
   */
  @Override
  public int getAnalyticState() {
    return R.string.anl_error_unknownError_state;
  }
}
