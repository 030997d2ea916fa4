/*
 * Binds BaseSuccessFragment's title, message and button fields from an inflated view by id.
 * ButterKnife's Utils fails with a message naming the field if a view is missing or has the wrong
 * type. The button also gets a debounced click listener that forwards to onCtaButtonClick.
 * Cancellable undoes all of this once, and a second call throws.
 */
package uk.co.ee.myee.settings.loggingin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class BaseSuccessFragment_ViewBinding implements Unbinder {
    private BaseSuccessFragment target;
    /**
     * Kept so Cancellable can remove the click listener after the fragment's own okCta field has
     * been cleared.
     */
    private View okCtaView;

    public BaseSuccessFragment_ViewBinding(final BaseSuccessFragment baseSuccessFragment, View view) {
        this.target = baseSuccessFragment;
        baseSuccessFragment.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        baseSuccessFragment.messageTextView = Utils.findRequiredViewAsType(view, R.id.messageTextView, "field 'messageTextView'", TextView.class);
        // The button is looked up once and used for both the field and the listener, so the error
        // text names both the field and the method.
        View ctaView = Utils.findRequiredView(view, R.id.ok_cta, "field 'okCta' and method 'onCtaButtonClick'");
        baseSuccessFragment.okCta = Utils.castView(ctaView, R.id.ok_cta, "field 'okCta'", Button.class);
        this.okCtaView = ctaView;
        ctaView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                baseSuccessFragment.onCtaButtonClick(Utils.castParam(view, "doClick", "onCtaButtonClick", Button.class));
            }
        });
    }

    public final void Cancellable() {
        BaseSuccessFragment baseSuccessFragment = this.target;
        if (baseSuccessFragment != null) {
            // target is cleared first, so any later call finds null and takes the throw path
            // below.
            this.target = null;
            baseSuccessFragment.titleTextView = null;
            baseSuccessFragment.messageTextView = null;
            baseSuccessFragment.okCta = null;
            this.okCtaView.setOnClickListener(null);
            this.okCtaView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
