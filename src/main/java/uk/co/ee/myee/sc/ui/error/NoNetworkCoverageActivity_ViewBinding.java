/*
 * Wires NoNetworkCoverageActivity's annotated views for ButterKnife: the constructor finds the
 * icon, title, info text, details text and button by id in source, casting each to its declared
 * type, and unbind() clears them. The ids match those ErrorActivity_ViewBinding reads, since both
 * screens use the same layout.
 */
package uk.co.ee.myee.sc.ui.error;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class NoNetworkCoverageActivity_ViewBinding implements Unbinder {
    private NoNetworkCoverageActivity target;
    private View errorCtaView;

    public NoNetworkCoverageActivity_ViewBinding(NoNetworkCoverageActivity noNetworkCoverageActivity, View source) {
        this.target = noNetworkCoverageActivity;
        noNetworkCoverageActivity.imageView = Utils.findRequiredViewAsType(source, R.id.errorIcon, "field 'imageView'", ImageView.class);
        noNetworkCoverageActivity.errorTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'errorTitle'", TextView.class);
        noNetworkCoverageActivity.commonInfo = Utils.findRequiredViewAsType(source, R.id.cantDetectInfo, "field 'commonInfo'", TextView.class);
        noNetworkCoverageActivity.code = Utils.findRequiredViewAsType(source, R.id.errorDetails, "field 'code'", TextView.class);
        // findRequiredView throws when R.id.errorCta is absent; the view is kept so unbind can
        // remove the NoNetworkButtonClickListener set on it.
        View findRequiredView = Utils.findRequiredView(source, R.id.errorCta, "field 'errorCta' and method 'mainButtonClick'");
        noNetworkCoverageActivity.errorCta = Utils.castView(findRequiredView, R.id.errorCta, "field 'errorCta'", Button.class);
        this.errorCtaView = findRequiredView;
        findRequiredView.setOnClickListener(new NoNetworkButtonClickListener(noNetworkCoverageActivity));
    }

    public final void unbind() {
        NoNetworkCoverageActivity noNetworkCoverageActivity = this.target;
        // Nulling target first means a repeated unbind fails with IllegalStateException rather
        // than touching the cleared views.
        if (noNetworkCoverageActivity != null) {
            this.target = null;
            noNetworkCoverageActivity.imageView = null;
            noNetworkCoverageActivity.errorTitle = null;
            noNetworkCoverageActivity.commonInfo = null;
            noNetworkCoverageActivity.code = null;
            noNetworkCoverageActivity.errorCta = null;
            this.errorCtaView.setOnClickListener(null);
            this.errorCtaView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
