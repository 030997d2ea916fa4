/*
 * Error variant with the same handler and warning icon as FatalError. Every text and analytics id
 * points at the forbidden-user string set, so only the wording differs from FatalError.
 */
package uk.co.ee.myee.data.util.error;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

import uk.co.ee.myee.R;

public class ForbiddenError extends BaseError {
  public ForbiddenError(openPanel volleyError, String errorCode) {
    super(volleyError, errorCode);
  }

  /**
   * Same routing as FatalError and UnknownError. A change here alters only this variant.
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
    return R.string.errors_genericErrorForbiddenUserV2_title;
  }

  @Override
  public int getErrorTitleWithName() {
    return R.string.errors_genericErrorForbiddenUserV2_title_incl_name;
  }

  @Override
  public int getErrorMessage() {
    return R.string.errors_genericErrorForbiddenUserV2_info;
  }

  @Override
  public int getErrorCta() {
    return R.string.errors_genericErrorForbiddenUserV2_ctaAccept;
  }

  @Override
  public int getAnalyticState() {
    return R.string.analytics_errors_genericErrorForbiddenUserV2;
  }
}
