/*
 * Shows a prepay packs-and-addons screen in one of two layouts, chosen by the LoadResult that
 * onLoad receives. One layout is a single addons fragment in a frame; the other is a two-tab pager
 * with packs at position 0 and addons at position 1. newInstance packs a PrepayArguments into the
 * bundle, and onCreate reads it back. onResume starts a load through the injected
 * PresenterWrapper, and the mapped result goes to that wrapper's ResultObserver. onLoad builds the
 * views, passes the one-shot Selection on, and dispatches a ViewState with titles and page. When
 * the selected id is not signed in, it also loads header data and may request permissions; a
 * result with request code 1 reloads that header.
 */
package uk.co.ee.myee.packsandaddons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import o.AnalyticsTracker;
import o.BaseFragment;
import o.ToolbarStateDispatcher;
import common.LoadCallback;
import common.LoadResult;
import o.OnboardingState;
import o.PacksArguments;
import o.PermissionOptions;
import o.PermissionRequester;
import o.PrepayArguments;
import o.PrepayInteractor;
import o.PrepayPage;
import o.PrepayPresenter;
import o.PresenterWrapper;
import o.ScreenNames;
import o.Selection;
import o.SessionUtils;
import o.TitleFormatter;
import common.ViewState;
import javax.inject.Inject;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.functions.Function;
import o.setHoverListener;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.addons.PrepayAddonsL2Fragment;
import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

public class PrepayPacksAndAddonsL2Fragment extends BaseFragment implements LoadCallback {

  @Inject
  public ToolbarStateDispatcher dispatcher;

  @Inject
  public PermissionRequester permissionRequester;

  @Inject
  public PrepayInteractor interactor;

  @Inject
  public PrepayPresenter presenter;

  @Inject
  public PresenterWrapper presenterWrapper;

  @Inject
  public AnalyticsTracker analytics;

  @Inject
  public OnboardingState onboardingState;

  @Inject
  public TitleFormatter titleFormatter;

  @BindView(R.id.tabPager)
  ViewPager pager;

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;

  @BindView(R.id.dataOnlyFrameLayout)
  FrameLayout dataOnlyFrameLayout;

  /**
   * Read in onCreate; onResume, onLoad and the pager adapter all dereference it, so the fragment
   * must be created through newInstance.
   */
  private PrepayArguments arguments;

  /**
   * Shared state that onLoad and loadData both fill in; each dispatch passes a new ViewState built
   * from it.
   */
  private ViewState.Holder viewState = new ViewState.Holder();

  /**
   * Null until the first onLoad; loadData reached through a permission result before that passes
   * null to the interactor.
   */
  private String selectedId;

  /**
   * True only when onCreate got no saved state, so the initial jump to the addons tab happens on a
   * fresh start and not after recreation.
   */
  private boolean isFirstCreate;

  private boolean showPacksOnly;

  /**
   * Handed to the first addons fragment that is created, then nulled so that it is applied once.
   */
  private Selection selection;

  private Unbinder unbinder;

  public static PrepayPacksAndAddonsL2Fragment newInstance(PrepayArguments arguments) {

    PrepayPacksAndAddonsL2Fragment fragment = new PrepayPacksAndAddonsL2Fragment();

    Bundle bundle = new Bundle();
    // This key must match the one onCreate reads, or arguments stays null.
    bundle.putSerializable("prepay_packs_and_addons_fragment_bundle", arguments);

    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    isFirstCreate = savedInstanceState == null;

    // The presenter is attached before the arguments are read; the arguments are not used until
    // onResume.
    attachPresenter(this, presenterWrapper);

    // Without arguments, showPacksOnly stays false and selection stays null.
    if (getArguments() != null) {
      arguments = (PrepayArguments) getArguments()
          .getSerializable("prepay_packs_and_addons_fragment_bundle");
      showPacksOnly = arguments.showPacksOnly;
      selection = arguments.selection;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.fragment_prepay_packs_and_addons_l2, container, false);

    // The unbinder is kept so that onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {

    super.onDestroyView();

    // Nulls pager, tabLayout and dataOnlyFrameLayout; any onLoad arriving afterwards must not
    // touch them.
    unbinder.unbind();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {

    // Code 1 is the request code passed to requestPermissions in onLoad; other codes are ignored.
    if (requestCode == 1) {
      loadData();
    }
  }

  @Override
  public void onResume() {

    super.onResume();

    // The session key is copied into both the wrapper and its loader before load(), so the loader
    // runs with this screen's session.
    this.presenterWrapper.sessionKey = arguments.sessionKey;
    PresenterWrapper presenterWrapper = this.presenterWrapper;
    presenterWrapper.loader.sessionKey = presenterWrapper.sessionKey;
    presenterWrapper.view.onLoadStarted();

    // Map the loaded data and deliver it to the presenter's observer
    setHoverListener source = presenterWrapper.loader.load();
    Function mapper = presenterWrapper.mapper;
    // Throws NullPointerException with "mapper is null" before subscribing if the wrapper has no
    // mapper.
    ObjectHelper.requireNonNull(mapper, "mapper is null");
    new SingleMap<>(source, mapper).subscribe(presenterWrapper.new ResultObserver(presenterWrapper));

    // Runs on every resume, so returning to the screen records the screen again.
    analytics.trackScreen(ScreenNames.PAYG_PACKS_ADDONS);
  }

  /**
   * Sets only the title on the shared viewState and then dispatches; the nav bar title and page
   * keep whatever onLoad last set.
   */
  private void loadData() {

    // Get header info
    viewState.title = interactor.loadHeader(selectedId, R.drawable.avatar_m).title;

    dispatcher.dispatch(new ViewState(viewState));
  }

  @Override
  public final void onLoad(LoadResult loadResult) {

    // The line may come back after the page was left (its views are gone then).
    if (!isAdded()) {
      return;
    }

    // Stored before branching because both the addons fragment and the pager adapter read it.
    selectedId = loadResult.selectedId;

    // This branch follows the LoadResult flag, not the argument of the same name, and shows only
    // the addons fragment inside the frame.
    if (loadResult.showPacksOnly) {
      boolean packsOnly = loadResult.showPacksOnly;

      pager.setVisibility(View.GONE);
      tabLayout.setVisibility(View.GONE);
      dataOnlyFrameLayout.setVisibility(View.VISIBLE);

      viewState.navBarTitle =
          titleFormatter.format(getString(R.string.packAddons_cumulative_navBarTitleMBB));

      // replace swaps out any earlier child on a repeated onLoad; commitAllowingStateLoss lets the
      // swap run even after state has been saved.
      getChildFragmentManager().beginTransaction()
          .replace(R.id.dataOnlyFrameLayout,
                   PrepayAddonsL2Fragment.newInstance(arguments.accountId,
                                                      arguments.planId,
                                                      arguments.contractId,
                                                      selectedId,
                                                      packsOnly,
                                                      selection))
          .commitAllowingStateLoss();
    } else {
      // A new adapter is built on each onLoad; the showPacksOnly it receives is always false in
      // this branch.
      PrepayPagerAdapter mPagerAdapter = new PrepayPagerAdapter(getChildFragmentManager(),
                                                                loadResult.hasPacks,
                                                                loadResult.showPacksOnly,
                                                                this.selection);

      pager.setAdapter(mPagerAdapter);

      // Tabs are built from the adapter's getPageTitle, giving one tab per page.
      tabLayout.setupWithViewPager(pager);

      dataOnlyFrameLayout.setVisibility(View.GONE);

      viewState.navBarTitle =
          titleFormatter.format(getString(R.string.packAddons_cumulative_navBarTitle));

      // Example: on a fresh start with arguments.showPacksOnly true, the pager opens on item 1
      // (addons); after recreation it is left where it is.
      if (this.isFirstCreate) {
        if (this.showPacksOnly) {
          pager.setCurrentItem(1);
        }
      }
    }

    // Clear the selection once it has been passed on.
    this.selection = null;

    // The page is set after both branches, so it goes out with the nav bar title in the dispatch
    // below.
    viewState.page = PrepayPage.PREPAY_L2__PACKS_AND_ADDONS;

    // Header loading and the permission request happen only when SessionUtils.isSignedIn reports
    // false for selectedId.
    if (!SessionUtils.isSignedIn(selectedId)) {
      loadData();

      if (!onboardingState.isComplete()) {
        // Request code 1 ties this to onRequestPermissionsResult; this::loadData is also passed to
        // the requester.
        permissionRequester.requestPermissions(this, 1, this::loadData, PermissionOptions.DEFAULT);
      }
    }

    // Dispatched after all fields are set, so title, nav bar title and page arrive together.
    dispatcher.dispatch(new ViewState(viewState));
    dispatcher.dispatch(new ViewState(viewState));
  }

  @Override
  public final void onError(Throwable throwable) {

  }

  @Override
  public final void onLoadStarted() {

  }

  @Override
  public final void onComplete() {

  }

  /**
   * Creates pages lazily; getItem reads the outer selectedId and arguments when a page is built,
   * not when the adapter is constructed.
   */
  final class PrepayPagerAdapter extends FragmentStatePagerAdapter {

    private boolean hasPacks;
    private boolean showPacksOnly;
    private Selection selection;

    PrepayPagerAdapter(FragmentManager fm,
                       boolean hasPacks,
                       boolean showPacksOnly,
                       Selection selection) {
      super(fm);
      this.hasPacks = hasPacks;
      this.showPacksOnly = showPacksOnly;
      this.selection = selection;
    }

    @Override
    public final Fragment getItem(int position) {

      // The packs page takes ids, tariff, session key and promo code from the fragment arguments;
      // hasPacks comes from the LoadResult.
      if (position == 0) {
        PacksArguments.Builder builder = new PacksArguments.Builder();
        builder.selectedId = selectedId;
        builder.hasPacks = hasPacks;
        builder.offerId = arguments.offerId;
        builder.tariff = arguments.tariff;
        builder.bundleId = arguments.bundleId;
        builder.contractId = arguments.contractId;
        builder.sessionKey = arguments.sessionKey;
        builder.promoCode = arguments.promoCode;
        return PrepayPacksL2Fragment.newInstance(new PacksArguments(builder));
      } else if (position == 1) {
        // If the pager calls getItem(1) again, the addons fragment it builds receives a null
        // selection.
        Selection selection = this.selection;
        // The selection is only handed to the first addons fragment.
        this.selection = null;
        return PrepayAddonsL2Fragment.newInstance(arguments.accountId,
                                                  arguments.planId,
                                                  arguments.contractId,
                                                  selectedId,
                                                  showPacksOnly,
                                                  selection);
      } else {
        // getCount is 2, so the pager does not request other positions.
        return null;
      }
    }

    @Override
    public final int getCount() {

      // Both tabs always exist; when hasPacks is false, the packs page is still shown and gets
      // that flag.
      return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {

      // Titles are formatted from string resources and turned into a plain String for the tab.
      if (position == 0) {
        return titleFormatter.format(
            PrepayPacksAndAddonsL2Fragment.this.getString(R.string.paygAddons_cumulative_tabPack))
            .toString();
      } else if (position == 1) {
        return titleFormatter.format(
            PrepayPacksAndAddonsL2Fragment.this.getString(R.string.paygAddons_cumulative_tabAddons))
            .toString();
      } else {
        // Out-of-range positions get an empty title.
        return "";
      }
    }
  }
}
