/*
 * Shows a success screen whose text and button action come from subclasses. Subclasses return
 * three string resource ids (title, message, button) and a click action. When the view is created,
 * the fragment inflates a shared layout and binds its views through ButterKnife. It then passes
 * each string through the injected AppTextFormatter and hands a ToolbarContent to the injected
 * PageToolbarPresenter. The bindings exist only from onViewCreated until onDestroyView, which
 * releases them through the stored Unbinder.
 */
package uk.co.ee.myee.settings.loggingin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import o.InjectedScreenFragment;
import javax.inject.Inject;
import o.AppTextFormatter;
import o.PageToolbarPresenter;
import o.ToolbarContent;

import uk.co.ee.myee.R;

public abstract class BaseSuccessFragment extends InjectedScreenFragment {

    /**
     * Filled by the binding in onViewCreated and set to null again on unbind, so these views may
     * only be used between onViewCreated and onDestroyView.
     */
    @BindView
    TextView titleTextView;

    @BindView
    TextView messageTextView;

    @BindView
    Button okCta;

    @Inject
    public AppTextFormatter Cancellable;

    @Inject
    public PageToolbarPresenter asInterface;

    /**
     * Set in onViewCreated and used in onDestroyView, so onDestroyView relies on onViewCreated
     * having run first.
     */
    private Unbinder unbinder;

    /** String resource for the call-to-action button. */
    protected abstract int cancel();

    /** String resource for the message text. */
    protected abstract int Cancellable();

    /** Called when the call-to-action button is clicked. */
    protected abstract void getDefaultImpl();

    /** String resource for the title text. */
    protected abstract int onTransact();

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_base_success, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding must happen before the three setText calls below, because they dereference the
        // bound view fields.
        this.unbinder = ButterKnife.getDefaultImpl(this, view);
        // Each subclass id is resolved with getString and then passed through the formatter's
        // onTransact, so subclasses supply resource ids, not ready text.
        this.titleTextView.setText(this.Cancellable.onTransact(getString(onTransact())));
        this.messageTextView.setText(this.Cancellable.onTransact(getString(Cancellable())));
        this.okCta.setText(this.Cancellable.onTransact(getString(cancel())));
        PageToolbarPresenter navigator = this.asInterface;
        // The navigator is given a ToolbarContent built with addContentView set to true each time
        // the view is created.
        ToolbarContent.Cancellable cancellable = new ToolbarContent.Cancellable();
        cancellable.addContentView = true;
        navigator.asInterface(new ToolbarContent(cancellable, (byte) 0));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated; the bound fields must not be touched after
        // this point.
        this.unbinder.Cancellable();
    }

    @OnClick
    void onCtaButtonClick(Button button) {
        getDefaultImpl();
    }
}
