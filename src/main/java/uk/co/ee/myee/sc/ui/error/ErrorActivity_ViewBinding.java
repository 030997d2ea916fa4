/*
 * Wires ErrorActivity's annotated views for ButterKnife: the constructor looks up the title,
 * message, details, icon and button by id in source and writes them into the activity's
 * package-private fields, and unbind() clears them again.
 */
package uk.co.ee.myee.sc.ui.error;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class ErrorActivity_ViewBinding implements Unbinder {
    private ErrorActivity target;
    private View errorCtaView;

    public ErrorActivity_ViewBinding(ErrorActivity errorActivity, View source) {
        this.target = errorActivity;
        errorActivity.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        errorActivity.messageText = Utils.findRequiredViewAsType(source, R.id.cantDetectInfo, "field 'messageText'", TextView.class);
        errorActivity.errorDetails = Utils.findRequiredViewAsType(source, R.id.errorDetails, "field 'errorDetails'", TextView.class);
        errorActivity.errorIcon = Utils.findRequiredViewAsType(source, R.id.errorIcon, "field 'errorIcon'", ImageView.class);
        // The button view is kept in errorCtaView so unbind can detach the
        // ErrorButtonClickListener attached here; findRequiredView throws when the id is missing,
        // naming the field and method in the message.
        View findRequiredView = Utils.findRequiredView(source, R.id.errorCta, "field 'genericErrorCta' and method 'onClickErrorButton'");
        errorActivity.genericErrorCta = Utils.castView(findRequiredView, R.id.errorCta, "field 'genericErrorCta'", Button.class);
        this.errorCtaView = findRequiredView;
        findRequiredView.setOnClickListener(new ErrorButtonClickListener(errorActivity));
    }

    public final void unbind() {
        ErrorActivity errorActivity = this.target;
        // target is nulled first, so a second unbind call reaches the IllegalStateException below.
        if (errorActivity != null) {
            this.target = null;
            errorActivity.titleText = null;
            errorActivity.messageText = null;
            errorActivity.errorDetails = null;
            errorActivity.errorIcon = null;
            errorActivity.genericErrorCta = null;
            this.errorCtaView.setOnClickListener(null);
            this.errorCtaView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
