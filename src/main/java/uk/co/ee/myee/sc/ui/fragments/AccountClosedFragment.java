/*
 * Shows a fixed account-closed message and sends an analytics event each time its view is created.
 * newInstance stores showNav in the arguments and onCreate reads it back. onViewCreated then
 * chooses the background, toolbar state and text colour from showNav and from whether the fragment
 * sits inside a parent fragment. The options menu is enabled only so that onCreateOptionsMenu can
 * clear it. The Unbinder from onViewCreated is released in onDestroyView.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.InjectedFragment;
import o.Multimaps$TransformedEntriesMultimap$3;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.ScreenToolbarHost;
import o.ScreenToolbarState;

import uk.co.ee.myee.R;

/**
 * The AccountClosedFragment is shown when the user's account has been terminated.
 */

public class AccountClosedFragment extends InjectedFragment {

	private static final String SHOW_NAV_KEY = "SHOW_NAV_KEY";

	@BindView(R.id.accountClosedFragmentContainer)
	ViewGroup containerLayout;

	private Unbinder unbinder;

	@Inject
	public Provider<AnalyticsContextData.onTransact> transactionProvider;

	/**
	 * Stays false when the fragment has no arguments.
	 */
	private boolean showNav;

	public static AccountClosedFragment newInstance(boolean showNav) {
		AccountClosedFragment fragment = new AccountClosedFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(SHOW_NAV_KEY, showNav);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			showNav = getArguments().getBoolean(SHOW_NAV_KEY);
		}

		// Needed for onCreateOptionsMenu to be called; the same call is repeated in onCreateView.
		setHasOptionsMenu(true);
	}

	@Inject
	public PageViewTracker analytics;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setHasOptionsMenu(true);

		// Context Data
		AnalyticsContextData.onTransact transaction = transactionProvider.get();

		// Only getDefaultImpl is set before asInterface() builds the context data.
		transaction.getDefaultImpl = this.getString(R.string.analytics_currentUsage);
		AnalyticsContextData state = transaction.asInterface();

		analytics.asInterface(
				this.getString(R.string.analytics_currentUsage_accountClosed),
				state);

		View view = inflater.inflate(R.layout.fragment_account_closed, container, false);

		return view;
	}

	@Inject
	public ScreenToolbarHost dispatcher;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		unbinder = ButterKnife.bind(this, view);

		// Three cases. showNav gives an aqua background and a toolbar built with ComponentActivity
		// false. A top-level fragment without showNav gets a transparent background and
		// ComponentActivity true. A nested fragment without showNav changes neither and dispatches
		// no toolbar state.
		if (showNav) {
			// Without an activity the colour lookup is skipped, but the toolbar state is still
			// dispatched.
			if (getActivity() != null)
				containerLayout.setBackgroundColor(
						ContextCompat.getColor(getActivity(), R.color.ee_aqua));

			ScreenToolbarState.asInterface builder = new ScreenToolbarState.asInterface();
			builder.Cancellable_3 = Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX;
			builder.ComponentActivity = false;
			dispatcher.asInterface(new ScreenToolbarState(builder, (byte) 0));
		} else if (getParentFragment() == null) {
			containerLayout.setBackgroundColor(Color.TRANSPARENT);
			ScreenToolbarState.asInterface builder = new ScreenToolbarState.asInterface();
			builder.ComponentActivity = true;
			dispatcher.asInterface(new ScreenToolbarState(builder, (byte) 0));

		}
		// On aqua (showNav) or inside home's dark aqua, the texts are white.
		for (int i = 0; (showNav || getParentFragment() != null) && i < containerLayout.getChildCount(); i++)
			((TextView) containerLayout.getChildAt(i)).setTextColor(Color.WHITE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Removing all items leaves this screen with an empty options menu.
		menu.clear();
	}

}
