/*
 * Shows a pack header, a boosts panel and a list of pack categories, and lets the user pick a
 * category through the host activity. newInstance puts the URLs and LinePacks into arguments.
 * onCreate reads them, hands each anonymous callback object to the inherited asInterface together
 * with its presenter, fills the presenters' fields and records an analytics state. onCreateView
 * binds the views, and onResume pushes header values and starts both loads. The callbacks switch
 * each state layout between its Cancellable_3 view and its content, fill the header, boosts and
 * category rows, and send failures to handleError, which shows a retry snackbar or opens
 * ErrorActivity.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import o.CardErrorHandler;
import o.ErrorScreenParams;
import o.HtmlTextFormatter;
import o.RecreatedFlag;
import o.PackTypesPresenter;
import o.PackTypesHeaderPresenter;
import o.PackType;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.ErrorCodeChecks;
import o.KeyboardAndSnackbarHelper;
import o.LineBoosts;
import o.LinePacks;
import o.LinkAndHelpNavigator;
import o.PackTypesHost;
import o.PageViewTracker;
import o.SignedInDataSource;
import o.makeFragmentName;
import javax.inject.Provider;
import o.InjectedPresenterFragment;
import o.removeValuesForKey;
import o.setTag;
import o.FragmentHostScreen;
import o.PackTypesHeaderView;
import o.PackTypesListView;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.PacksBoostsView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * Displays a list of pack categories that the user can change their pack to.
 */
public class ChangePackTypeIndexFragment extends InjectedPresenterFragment {

	static {
		LoggerFactory.getLogger("ChangePackTypeIndexFragment");
	}

	/**
	 * Method to get an instance of this fragment.
	 *
	 * @param allowancesPrepayServiceUrl Allowances prepay service url string.
	 * @param packsAvailableUrl          Packs available url string.
	 * @param packs                      Assigned packs.
	 * @param msisdn                     Current msisdn.
	 * @return An instance of this fragment.
	 */
	public static ChangePackTypeIndexFragment newInstance(final String allowancesPrepayServiceUrl, final String packsAvailableUrl, final LinePacks packs, final String msisdn) {

		final ChangePackTypeIndexFragment fragment = new ChangePackTypeIndexFragment();

		// Keys must match the ones onCreate reads back; a key missing from the bundle leaves the
		// matching field null there, not at its empty-string default.
		final Bundle args = new Bundle();
		args.putString("allowancesPrepayServiceUrl", allowancesPrepayServiceUrl);
		args.putString("packsAvailableUrl", packsAvailableUrl);
		args.putParcelable("packs", packs);
		args.putString("msisdn", msisdn);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * presenter serves the header and boosts area through boostsCallback, and categoriesPresenter
	 * serves the category list through packCategoriesCallback; both are wired in onCreate.
	 */
	@Inject
	public PackTypesHeaderPresenter presenter;
	@Inject
	public PackTypesPresenter categoriesPresenter;
	@Inject
	public SignedInDataSource dataSource;
	/**
	 * The empty strings last only when the fragment has no arguments; with arguments, onCreate
	 * overwrites them, even with null.
	 */
	private String allowancesPrepayServiceUrl = "";
	private String packsAvailableUrl = "";
	private LinePacks packs;
	/**
	 * The bound views exist only between ButterKnife.bind in onCreateView and unbind in
	 * onDestroyView, which sets them to null, so callbacks arriving outside that window must check
	 * them for null first.
	 */
	@BindView(R.id.headerLayout)
	LinearLayout headerLayout;
	@BindView(R.id.pack_title_text_view)
	TextView packTitleTextView;
	@BindView(R.id.packExpiresTextView)
	TextView packExpiresTextView;
	@BindView(R.id.boostsView)
	PacksBoostsView packsBoostsView;
	@BindView(R.id.packCategoriesContainer)
	LinearLayout packCategoriesContainer;
	/**
	 * While waiting, the callbacks show Cancellable_3 together with cancel(View.GONE); once
	 * results arrive they hide Cancellable_3, and cancel(View.VISIBLE) brings the content back.
	 */
	@BindView(R.id.boostsStateLayout)
	makeFragmentName boostsStateLayout;
	@BindView(R.id.packCategoriesStateLayout)
	makeFragmentName packCategoriesStateLayout;
	@Inject
	public PageViewTracker stateStore;
	@Inject
	public Provider<AnalyticsContextData.onTransact> builderProvider;
	/**
	 * Replaced in onCreate and again in every trackExpandBoosts call, so it holds the last state
	 * sent.
	 */
	private AnalyticsContextData trackingState;
	/**
	 * Package-private so the static handleError can store the snackbar it shows; onPause dismisses
	 * it.
	 */
	Snackbar snackbar;
	@Inject
	public LinkAndHelpNavigator contextProvider;
	@Inject
	public HtmlTextFormatter stringFormatter;
	@Inject
	public RecreatedFlag autoRecreated;
	/**
	 * Set in onAttach from the host activity and used by the click listener of each category row.
	 */
	private PackTypesHost callback;
	private Unbinder unbinder;
	/**
	 * Receives presenter's results for the header and boosts; it is handed to the presenter in
	 * onCreate.
	 */
	private PackTypesHeaderView boostsCallback = new PackTypesHeaderView() {

		@Override
		public final void Cancellable(final LineBoosts boosts) {
			// Boosts that come after the view went (a pack type tapped first) have nothing to show in.
			if (boostsStateLayout == null) {
				return;
			}
			// Hides Cancellable_3 and shows the content before filling the boosts view, the
			// reverse of _access$001.
			boostsStateLayout.Cancellable_3.setVisibility(View.GONE);
			boostsStateLayout.cancel(View.VISIBLE);
			packsBoostsView.showBoosts(boosts, stringFormatter);
			// Each expand of the boosts view sends an analytics event through trackExpandBoosts.
			packsBoostsView.setOnViewExpandedListener(e -> trackExpandBoosts(ChangePackTypeIndexFragment.this));
		}

		@Override
		public final void onTransact() {
			// Removes every category row from packCategoriesContainer, the container that
			// packCategoriesCallback.Cancellable appends to.
			packCategoriesContainer.removeAllViews();
		}

		@Override
		public final void asInterface(final String packTitle, final int daysTillRenewal, final boolean isPPU) {
			// Only a PPU pack fills in the title and days text; with isPPU false the whole header
			// is hidden. The day word comes from KeyboardAndSnackbarHelper.cancel, given the count
			// and the singular and plural qualifier strings; for example, daysTillRenewal 3
			// formats the ends-title with "3" and that word.
			if (isPPU) {
				packTitleTextView.setText(stringFormatter.Cancellable(getString(R.string.packAddons_cumulative_packTitle), packTitle));
				packExpiresTextView.setText(stringFormatter.Cancellable(getString(R.string.packAddons_cumulative_packEndsTitle), String.valueOf(daysTillRenewal), KeyboardAndSnackbarHelper.cancel(daysTillRenewal, R.string.global_common_qualifierDay, R.string.global_common_qualifierDays, getResources())));
			} else {
				headerLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public final void k_() {
			// Each answer ends the loading state, a failed one too; after the view went there is none.
			if (boostsStateLayout != null) {
				boostsStateLayout.Cancellable_3.setVisibility(View.GONE);
			}
		}

		@Override
		public final void _access$001() {
			// The visibility check makes a repeated call a no-op once Cancellable_3 is already
			// showing.
			if (boostsStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
				boostsStateLayout.cancel(View.GONE);
				boostsStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public final void a_(final Throwable e) {
			// Retry reloads through presenter.load(), and the error is reported into the boosts
			// state layout.
			final View.OnClickListener retry = v ->
					presenter.load();

			ChangePackTypeIndexFragment.handleError(ChangePackTypeIndexFragment.this, e, boostsStateLayout, retry);
		}
	};
	/**
	 * Receives categoriesPresenter's results and builds one row per PackType in
	 * packCategoriesContainer.
	 */
	private PackTypesListView packCategoriesCallback = new PackTypesListView() {
		@Override
		public final void k_() {
			if (packCategoriesStateLayout == null) {
				return;
			}
			// Ends the waiting state by hiding Cancellable_3 and showing the list content.
			packCategoriesStateLayout.Cancellable_3.setVisibility(View.GONE);
			packCategoriesStateLayout.Cancellable_3.setVisibility(View.GONE);
			packCategoriesStateLayout.cancel(View.VISIBLE);
		}

		@Override
		public final void _access$001() {
			// Same guard as in the boosts callback: only the first call while Cancellable_3 is
			// hidden switches the layout.
			if (packCategoriesStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
				packCategoriesStateLayout.cancel(View.GONE);
				packCategoriesStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public final void Cancellable(final PackType packType) {
			// Categories that come after the view went or the fragment detached have nowhere to go.
			if (getActivity() == null || packCategoriesContainer == null) {
				return;
			}
			// With a null parent the row's root layout_ attributes are ignored, and addView later
			// gives it the default layout params of packCategoriesContainer.
			final View item = getActivity().getLayoutInflater().inflate(R.layout.item_change_pack_index, null, false);
			((TextView) item.findViewById(R.id.txt_title)).setText(stringFormatter.Cancellable(packType.getDefaultImpl));
			((TextView) item.findViewById(R.id.txt_info)).setText(stringFormatter.Cancellable(packType.asInterface));

			// A tap hands the pack type's onTransact and Cancellable values to the host set in
			// onAttach.
			item.setOnClickListener(view ->
					callback.Cancellable(packType.onTransact, packType.Cancellable));

			// Rows are appended in arrival order; within this class only boostsCallback.onTransact
			// removes them.
			packCategoriesContainer.addView(item);
		}

		@Override
		public final void a_(final Throwable e) {
			// Retry repeats the same categoriesPresenter.Cancellable() call that onResume makes.
			final View.OnClickListener retry = v ->
					categoriesPresenter.Cancellable();

			ChangePackTypeIndexFragment.handleError(ChangePackTypeIndexFragment.this, e, packCategoriesStateLayout, retry);
		}
	};

	/**
	 * Android recreates fragments through this constructor and restores only their arguments, so
	 * all data has to go through newInstance.
	 */
	public ChangePackTypeIndexFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment built without newInstance skips this block and keeps empty URLs and a null
		// packs.
		if (getArguments() != null) {
			allowancesPrepayServiceUrl = getArguments().getString("allowancesPrepayServiceUrl");
			packsAvailableUrl = getArguments().getString("packsAvailableUrl");
			packs = getArguments().getParcelable("packs");
			getArguments().getString("msisdn");
		}

		asInterface(boostsCallback, presenter);
		presenter.onTransact = setTag.getDefaultImpl(packs);
		presenter.Cancellable = setTag.getDefaultImpl(allowancesPrepayServiceUrl);
		// Reads presenter.onTransact, so it must stay after the assignment two lines up.
		presenter.asInterface.onTransact = presenter.onTransact.getDefaultImpl();

		// The categories presenter gets the available-packs URL and the injected
		// SignedInDataSource.
		asInterface(packCategoriesCallback, categoriesPresenter);
		categoriesPresenter.cancel = packsAvailableUrl;
		categoriesPresenter.onTransact = dataSource;

		// A fresh builder from the provider gets the channel, sub-channel and clickstream strings;
		// its asInterface result becomes trackingState and is recorded under the state name.
		final AnalyticsContextData.onTransact builder = builderProvider.get();
		builder.getDefaultImpl = getString(R.string.anl_packAddons_changePackCategories_channel);
		builder.getLastCustomNonConfigurationInstance = getString(R.string.anl_packAddons_changePackCategories_sub_channel);
		builder.cancel = getString(R.string.anl_packAddons_changePackCategories_clickstream);
		trackingState = builder.asInterface();
		stateStore.asInterface(getString(R.string.anl_packAddons_changePackCategories_state), trackingState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.fragment_change_pack_type_index, container, false);
		// The Unbinder is kept for onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume re-sends the header values and restarts both loads, so coming back to the
		// screen refreshes it. Without a pack, the header gets a null title, 0 days and false.
		final removeValuesForKey pack = presenter.asInterface.onTransact();
		if (pack != null) {
			presenter.getDefaultImpl.asInterface(pack.getViewModelStore, pack.getDefaultImpl, !PackTypesHeaderPresenter.getDefaultImpl(pack));
		} else {
			presenter.getDefaultImpl.asInterface(null, 0, false);
		}
		presenter.getDefaultImpl.onTransact();
		this.categoriesPresenter.Cancellable();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		try {
			// The host activity must implement PackTypesHost; any other activity fails here with a
			// clearer message.
			callback = (PackTypesHost) getActivity();
		} catch (final ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement ChangePackCallback.");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only a snackbar still on screen is dismissed, so a retry prompt does not stay up after
		// the fragment pauses.
		if (snackbar != null && snackbar.isShown()) {
			snackbar.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbind nulls every bound field; calling it a second time throws IllegalStateException.
		unbinder.unbind();
	}

	/**
	 * Returns null until onAttach has run.
	 */
	public static PackTypesHost getCallback(final ChangePackTypeIndexFragment fragment) {
		return fragment.callback;
	}

	/**
	 * Shows a retry snackbar for handled errors, otherwise opens the generic error screen.
	 */
	static void handleError(final ChangePackTypeIndexFragment fragment, final Throwable e, final makeFragmentName stateLayout, final View.OnClickListener retry) {
		// The cast below relies on isValidError passing only for BaseError instances; any other
		// type would throw ClassCastException.
		if (ErrorCodeChecks.isValidError(e)) {
			final BaseError baseError = (BaseError) e;
			final Resources resources = fragment.getResources();
			// BaseError decides which of the two handler methods runs.
			baseError.handleError(new CardErrorHandler() {
				@Override
				public final void onTryAgain() {
					// Stored so onPause can dismiss it; the activity must be a FragmentHostScreen or
					// this cast throws.
					fragment.snackbar = stateLayout.onTransact(
							((FragmentHostScreen) fragment.getActivity()).onTransact(),
							resources.getString(baseError.getErrorMessage()),
							resources.getString(baseError.getErrorCta()),
							retry);
				}

				@Override
				public final void onGenericError() {
					// Built from baseError, unlike the fallback path below, which builds a plain
					// error screen.
					final ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(resources)
							.Cancellable(baseError);
					ErrorScreenParams.cancel(errorBuilder.asInterface, true);
					final ErrorScreenParams genericError = errorBuilder.asInterface;
					// ErrorActivity is started with contextProvider's onTransact_3 context rather
					// than the fragment's own.
					final Context context = fragment.contextProvider.onTransact_3;
					context.startActivity(ErrorActivity.Cancellable(context, genericError));
				}
			});
			// Returning here keeps the fallback below for errors that fail isValidError.
			return;
		}
		final ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(fragment.getResources())
				.asInterface();
		ErrorScreenParams.cancel(errorBuilder.asInterface, true);
		final ErrorScreenParams genericError = errorBuilder.asInterface;
		final Context context = fragment.contextProvider.onTransact_3;
		context.startActivity(ErrorActivity.Cancellable(context, genericError));
	}

	/**
	 * Event callback for when boosts are expanded on screen
	 */
	public static void trackExpandBoosts(final ChangePackTypeIndexFragment fragment) {
		// Uses a fresh builder with only the clickstream set, unlike onCreate, and sends it with
		// the action string through stateStore.onTransact; trackingState is overwritten on each
		// expand.
		final String action = fragment.getString(R.string.anl_packAddons_changePackExpandBoosts_action);
		final String clickstream = fragment.getString(R.string.anl_packAddons_changePackExpandBoosts_clickstream);
		final AnalyticsContextData.onTransact builder = fragment.builderProvider.get();
		builder.cancel = clickstream;
		fragment.trackingState = builder.asInterface();
		fragment.stateStore.onTransact(action, fragment.trackingState);
	}


}
