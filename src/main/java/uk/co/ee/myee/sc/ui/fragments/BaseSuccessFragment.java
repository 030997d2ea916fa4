package uk.co.ee.myee.sc.ui.fragments;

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

import o.HtmlTextFormatter;
import o.InjectedFragment;
import javax.inject.Inject;
import o.ScreenToolbarHost;
import o.ScreenToolbarState;

import uk.co.ee.myee.R;

/** Abstract class for standard success screen, to be extended as the need arises. */
public abstract class BaseSuccessFragment extends InjectedFragment {

	/**
	 * Subclasses provide only the three string resources and the CTA action. Layout, binding, text
	 * resolution and dispatch are shared.
	 */
	@BindView
	TextView titleTextView;
	@BindView
	TextView messageTextView;
	@BindView
	Button okCta;

	private Unbinder unbinder;

	@Inject
	public HtmlTextFormatter textResolver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_base_success, container, false);

		return rootView;
	}

	@Inject
	public ScreenToolbarHost dispatcher;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding has to come before the text calls below, which write to the bound fields.
		unbinder = ButterKnife.getDefaultImpl(this, view);

		// Every string goes through textResolver.Cancellable before display. A resource ID that
		// doesn't exist makes getString throw Resources.NotFoundException.
		titleTextView.setText(textResolver.Cancellable(getString(titleRes())));
		messageTextView.setText(textResolver.Cancellable(getString(messageRes())));
		okCta.setText(textResolver.Cancellable(getString(ctaRes())));

		// Every success screen dispatches with ComponentActivity true and sets no other builder
		// field.
		ScreenToolbarState.asInterface builder = new ScreenToolbarState.asInterface();
		builder.ComponentActivity = true;
		dispatcher.asInterface(new ScreenToolbarState(builder, (byte) 0));

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This releases the views bound in onViewCreated. A second call throws.
		unbinder.onTransact();
	}

	@OnClick
	void onCtaButtonClick(Button button) {
		// The subclass hook receives no arguments.
		onCtaClicked();
	}

	/**
	 * Override this method to perform specific action when Ok CTA is clicked on the success
	 * confirmation screen.
	 */
	protected abstract void onCtaClicked();

	/**
	 * The string resource to be used for the main title text of the success confirmation screen.
	 *
	 * @return int - string resource ID
	 */
	protected abstract int titleRes();

	/**
	 * The string resource to be used for the message text of the success confirmation screen.
	 *
	 * @return int - string resource ID
	 */
	protected abstract int messageRes();

	/**
	 * The string resource to be used for the CTA text of the success confirmation screen.
	 *
	 * @return int - string resource ID
	 */
	protected abstract int ctaRes();
}
