/*
 * Base for errors that wrap a network error and carry a string code. Each subclass picks what the
 * screen does and which string ids to show for the title, message, button and analytics state, and
 * which icon. Callers can then render any error through the same methods.
 */
package uk.co.ee.myee.data.util.error;

import com.android.volley.VolleyError;

import o.AppErrorScreen;
import o.ErrorScreenIcon;
import o.openPanel;

public abstract class BaseError extends VolleyError {

  private static final int TRUNCATED_TRACKING_ID_LENGTH = 5;
  private String errorCode;

  public BaseError(openPanel volleyError, String errorCode) {
    super(volleyError);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }

  /**
   * Returns the last five characters of the code, or the whole code if it is five characters or
   * fewer; for example, "ABC1234567" gives "34567". The code must not be null, because its length
   * is read.
   */
  public String getTruncatedTrackingId() {
    return getErrorCode().length() > TRUNCATED_TRACKING_ID_LENGTH ? getErrorCode().substring(getErrorCode().length() - TRUNCATED_TRACKING_ID_LENGTH) : getErrorCode();
  }

  public abstract void handleError(AppErrorScreen viewBinding);
  public abstract int getErrorTitle();
  public abstract int getErrorTitleWithName();
  public abstract int getErrorMessage();
  public abstract int getErrorCta();
  public abstract ErrorScreenIcon getErrorIcon();
  public abstract int getAnalyticState();
}
