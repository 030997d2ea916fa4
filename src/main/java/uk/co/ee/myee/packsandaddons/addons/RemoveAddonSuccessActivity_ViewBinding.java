/*
 * Binds the success screen's title, message and accept button from the inflated layout, and
 * forwards debounced clicks on the button to onClickAcceptButton. unbind clears the three fields
 * and the listener; a second call throws because target is already null.
 */
package uk.co.ee.myee.packsandaddons.addons;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class RemoveAddonSuccessActivity_ViewBinding implements Unbinder {
    private RemoveAddonSuccessActivity target;

    /**
     * Held only so unbind can remove the accept button's listener.
     */
    private View view7f0a0052;

    public RemoveAddonSuccessActivity_ViewBinding(final RemoveAddonSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.removeSuccessTitle, "field 'titleText'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.removeSuccessInfoImmediately, "field 'messageText'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks the type
        // and fails with the field description if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.AcceptCta, "field 'acceptCta' and method 'onClickAcceptButton'");
        target.acceptCta = Utils.castView(view, R.id.AcceptCta, "field 'acceptCta'", Button.class);
        view7f0a0052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAcceptButton();
            }
        });
    }

    @Override
    public final void unbind() {
        RemoveAddonSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.messageText = null;
        target.acceptCta = null;

        view7f0a0052.setOnClickListener(null);
        view7f0a0052 = null;
    }
}
