/*
 * Lists the add-ons of one group for a given msisdn and lets the user open one of them. The group,
 * msisdn, legal-owner flag and customer segment travel through the arguments from newInstance to
 * onCreate. onViewCreated binds the views, sets up the toolbar and contact text, builds a view
 * model from the group, and fills the title, category, optional inline help and the item list from
 * that model before tracking an analytics event. Item taps go through ItemClickListener to an
 * AddonsHost activity, and the plans menu action picks a destination screen from the legal-owner
 * flag.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AddonGroup;
import o.AddonGroupViewModel;
import o.AddonGroupViewModelFactory;
import o.AddonItem;
import o.AddonItemsAdapter;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AccountType;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.BaseActivity;
import o.BindView;
import o.CustomerType;
import o.ImageLoader;
import javax.inject.Inject;
import o.Journey;
import o.LifecycleLogger;
import o.LinearLayoutManager;
import o.ItemSpacingDecoration;
import o.PackUtils;
import o.FragmentComponent;
import o.RecyclerView;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.addons.AddonsHost;
import uk.co.ee.myee.ui.widget.HeadlineTextView;
import uk.co.ee.myee.util.cms.CmsStore;

public class AddonGroupItemsFragment extends BaseContactFragment {

  private static final String ADDON_GROUP_KEY = "ADDON_GROUP_KEY";
  private static final String MSISDN_KEY = "MSISDN_KEY";
  /**
   * The key string differs from the constant's name. Only this constant is used to write and read
   * the flag.
   */
  private static final String LEGAL_OWNER_KEY = "is_legal_owner";
  @BindView
  AppToolbar toolbar;
  @BindView
  TextView title;
  @BindView
  TextView contactTextView;
  @BindView
  TextView categoryName;


  @BindView
  HeadlineTextView inlineHelpView;

  @BindView
  RecyclerView recyclerView;

  @Inject
  ImageLoader imageLoader;
  @Inject
  AnalyticsTracker analytics;
  @Inject
  CmsStore cms;

  private AddonGroup addonGroup;
  private String msisdn;
 /**
  * Read from the arguments in onCreate and used only to choose the plans screen in
  * onOptionsItemSelected.
  */
 private boolean legalOwner;
 private CustomerType segment;


  public static AddonGroupItemsFragment newInstance(AddonGroup addonGroup, String msisdn, boolean legalOwner, CustomerType segment) {
    AddonGroupItemsFragment fragment = new AddonGroupItemsFragment();
    Bundle args = new Bundle();
    args.putSerializable(ADDON_GROUP_KEY, addonGroup);
    args.putString(MSISDN_KEY, msisdn);
    args.putSerializable(LEGAL_OWNER_KEY, legalOwner);
    // The literal "segment" key must match the one read in onCreate, since no constant ties them
    // together.
    args.putSerializable("segment",segment);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addonGroup = (AddonGroup) getArguments().getSerializable(ADDON_GROUP_KEY);
    // getBoolean gives false when the key is absent, so a missing flag falls back to the end-user
    // plans screen.
    legalOwner = (boolean)getArguments().getBoolean(LEGAL_OWNER_KEY);
    msisdn = getArguments().getString(MSISDN_KEY);
    segment = (CustomerType)getArguments().getSerializable("segment");
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called at all.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    super.onCreateView(inflater, container, state);
    return inflater.inflate(2130968657, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewBinder.bind(this, view);

    // Requires the host to be a BaseActivity, because the cast fails for any other activity.
    final BaseActivity activity = (BaseActivity) getActivity();
    activity.setToolbar(toolbar);
    PackUtils.styleActionBar(activity.getSupportActionBar());
    // Only the text of the loaded result is shown here. updateContact repeats this lookup to
    // refresh it.
    contactTextView.setText(imageLoader.load(msisdn,R.drawable.avatar_m).getText());

    AddonGroupViewModel addonGroupViewModel = new AddonGroupViewModelFactory(getResources(), cmsStrings, cms).create(addonGroup);
    title.setText(addonGroupViewModel.getTitle());
    categoryName.setText(addonGroupViewModel.getCategoryName());

    // Help is shown only when both title and body are non-null. For example, a title with a null
    // body hides the whole view.
    if (addonGroupViewModel.getInlineHelpTitle() == null || addonGroupViewModel.getInlineHelpBody() == null) {
      PackUtils.setVisible(false, inlineHelpView);
    } else {
      PackUtils.setVisible(true, inlineHelpView);
      inlineHelpView.setContent(addonGroupViewModel.getInlineHelpTitle(),addonGroupViewModel.getInlineHelpBody(),cmsStrings);
      // The expandable link is attached only for non-empty help content, so empty content leaves
      // the help view without a click action.
      if (!TextUtils.isEmpty(addonGroupViewModel.getHelpContent())) {
        inlineHelpView.setExpandedClickableContentListener(new ContentClickListener(addonGroupViewModel.getHelpContent()));
      }
    }

    AddonItemsAdapter itemsAdapter = new AddonItemsAdapter();
    itemsAdapter.setItems(addonGroupViewModel.getAddons());
    // The view model's list is handed to the adapter before the adapter is attached.
    recyclerView.setHasFixedSize(true);
    getActivity();
    recyclerView.setLayoutManager(new LinearLayoutManager());
    recyclerView.addItemDecoration(new ItemSpacingDecoration(getActivity(), 0));
    recyclerView.setAdapter(itemsAdapter);
    // Item taps reach ItemClickListener, which needs addonGroup to have been set in onCreate.
    itemsAdapter.setListener(new ItemClickListener());

    // Unlike the purchase result screens, the tracked name comes from the view model. The resource
    // string is used only as the event's name parameter.
    String analyticsEventName = addonGroupViewModel.getAnalyticsTitle();

    AnalyticsEvent event = new AnalyticsEvent.Builder()
        .brand(AnalyticsBrand.EE)
        .name(getString(R.string.analytics_paymAddons))
        .journey(Journey.L2)
        .accountType(AccountType.POSTPAY)
        .msisdn(msisdn)
        .build();
    analytics.track(analyticsEventName, event.getParams());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inflates the menu that supplies action_plans, which onOptionsItemSelected handles.
    inflater.inflate(2131689472, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returns true for home and action_plans. Any other item is passed to the superclass, and its
    // answer is returned.
    switch(item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
      case R.id.action_plans:
        // For example, legalOwner true opens the legal-owner plans screen and false opens the
        // end-user one. Both calls pass the segment read in onCreate.
        if(legalOwner)
        {
          externalLinks.navigate(AnalyticsScreen.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS,segment);
        }else
        {
          externalLinks.navigate(AnalyticsScreen.POSTPAY_L2_END_USER__PLAN_AND_ADDONS,segment);
        }
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ViewBinder.unbind(this);
  }

  /**
   * Hook from BaseContactFragment that refreshes the contact text with the same lookup used in
   * onViewCreated. It relies on contactTextView being bound at the time it is called.
   */
  @Override
  protected final void updateContact() {
    contactTextView.setText(imageLoader.load(msisdn,R.drawable.avatar_m).getText());
  }

  @Override
  protected final void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  /**
   * Opens the group's help content through externalLinks when the expanded inline help is clicked.
   * The call is wrapped in the LifecycleLogger enter and exit calls.
   */
  final class ContentClickListener implements View.OnClickListener {

    private AddonGroupItemsFragment fragment = AddonGroupItemsFragment.this;
    private String content;

    ContentClickListener(String content) {
      this.content = content;
    }

    @Override
    public void onClick(View view) {
      LifecycleLogger.logEnter(view);
      fragment.externalLinks.open(fragment.getActivity(), content);
      LifecycleLogger.logExit();
    }
  }

  /**
   * Forwards a tapped add-on, together with the current group's id, to the host when the host is
   * an AddonsHost. Taps are ignored otherwise. The private constructor means only this fragment
   * creates it.
   */
  public final class ItemClickListener implements AddonItemsAdapter.Listener {

    private AddonGroupItemsFragment fragment = AddonGroupItemsFragment.this;

    private ItemClickListener() {
    }

    @Override
    public void onItemClick(AddonItem item) {
      if(fragment.getActivity() instanceof AddonsHost) {
        ((AddonsHost) fragment.getActivity()).openAddon(item, fragment.addonGroup.getId());
      }
    }

  }
}
