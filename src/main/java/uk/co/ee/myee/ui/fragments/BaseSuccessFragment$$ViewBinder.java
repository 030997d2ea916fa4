/*
 * Binds the success screen's title, message and CTA button to a BaseSuccessFragment and clears
 * them on unbind. All three views are required. The CTA view is looked up once and serves both as
 * the okCta field and as the view that gets a ButtonClickListener, which receives the binder, the
 * fragment and the finder.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import o.ViewBinder;

public class BaseSuccessFragment$$ViewBinder<T extends BaseSuccessFragment> implements ViewBinder.Binder {
    @Override
	public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        BaseSuccessFragment fragment = (BaseSuccessFragment) target;
        fragment.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624083, "field 'titleTextView'"),
                2131624083, "field 'titleTextView'");
        fragment.messageTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624234, "field 'messageTextView'"),
                2131624234, "field 'messageTextView'");

        // The description names both the field and onCtaButtonClick because this one lookup serves
        // both.
        View ctaView = (View) finder.findRequiredView(source, 2131624216, "field 'okCta' and method 'onCtaButtonClick'");

        fragment.okCta = (Button) finder.castView(ctaView, 2131624216, "field 'okCta'");
        // The listener is set on the looked-up view, which is the same object stored in okCta.
        ctaView.setOnClickListener(new ButtonClickListener(this, fragment, finder));
    }

    @Override
	public final void unbind(BaseFragment baseFragment) {
        ((BaseSuccessFragment) baseFragment).titleTextView = null;
        ((BaseSuccessFragment) baseFragment).messageTextView = null;
        ((BaseSuccessFragment) baseFragment).okCta = null;
    }
}
