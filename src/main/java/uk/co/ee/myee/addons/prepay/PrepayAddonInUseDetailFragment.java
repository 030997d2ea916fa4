/*
 * Shows the details of one add-on taken from its arguments. onCreate reads addonId and the
 * optional details, onCreateView inflates and binds the layout, and onViewCreated does the
 * rendering. There it draws the avatar, asks for the avatar permission if it is missing, and maps
 * the details to a UI model whose text fills the labels. Groups are made visible only for values
 * that are present, and the expiry date and product id go to consumer objects. A shared
 * viewStateBuilder keeps the avatar and icon between renders, so each render sends both to the
 * injected renderer.
 */
package uk.co.ee.myee.addons.prepay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.AddonDetailMapper;
import o.AddonDetailUiModel;
import o.AddonInUseDetails;
import o.AddonInUseModel;
import o.AnalyticsTrackerImpl;
import o.BaseFragment;
import o.ExpandableView;
import o.ExpiryDateConsumer;
import o.ImageLoader;
import com.google.common.base.Optional;
import o.Permissions;
import o.PermissionChecker;
import o.PermissionRequester;
import o.ProductIdConsumer;
import o.StringUtils;
import o.ValueConsumer;
import o.ViewState;
import o.ViewStateRenderer;

import uk.co.ee.myee.R;

public class PrepayAddonInUseDetailFragment extends BaseFragment {

    private static final String EXTRA_BUNDLE_MODEL = "EXTRA_BUNDLE_MODEL";
    /**
     * The request code passed when asking for the avatar permission; onRequestPermissionsResult
     * matches on it.
     */
    private static final int AVATAR_PERMISSION_REQUEST = 1;
    @BindView(R.id.addon_title_text_view) TextView addonTitleTextView;
    @BindView(R.id.addon_expandable_view) ExpandableView addonExpandableView;
    @BindView(R.id.card_type) public ImageView cardType;
    @BindView(R.id.payment_info) public TextView paymentInfo;

    @BindView(R.id.cost_group) Group costGroup;
    @BindView(R.id.addon_duration_group) Group durationGroup;
    @BindView(R.id.addon_expiry_info_group) Group expiryInfoGroup;
    @BindView(R.id.addon_cost_text_view) TextView addonCostTextView;
    @BindView(R.id.addon_duration_text_view) TextView addonDurationTextView;
    @BindView(R.id.addon_expiry_info_text_view) TextView addonExpiryInfoTextView;
    @BindView(R.id.vat_label_text_view) TextView vatLabelTextView;
    @BindView(R.id.cost_label_text_view) TextView costLabelTextView;

    @Inject public AddonDetailMapper mapper;

    @Inject public ImageLoader imageLoader;
    @Inject public ViewStateRenderer renderer;
    @Inject public PermissionRequester permissionRequester;
    @Inject public PermissionChecker permissionChecker;
    /**
     * Kept across renders so that the avatar from renderAvatar and the icon from onViewCreated
     * both appear in every state built afterwards.
     */
    private ViewState.Builder viewStateBuilder = new ViewState.Builder();
    @Inject public AnalyticsTrackerImpl analytics;

    /**
     * Assigned only in onCreate, and only when the arguments hold a model. Otherwise it stays
     * empty, and onViewCreated skips the details.
     */
    private Optional<AddonInUseDetails> detailsOptional = Optional.fromNullable(null);
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Stays null when the arguments hold no model; it is the key for loading the avatar and it
     * decides whether analytics are tracked.
     */
    private String addonId;

    /**
     * Stores the model as a parcelable argument so that onCreate can read it back after the
     * fragment is recreated.
     */
    public static PrepayAddonInUseDetailFragment newInstance(AddonInUseModel addonInUseModel) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BUNDLE_MODEL, addonInUseModel);
        PrepayAddonInUseDetailFragment fragment = new PrepayAddonInUseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            AddonInUseModel addonInUseModel = getArguments().getParcelable(EXTRA_BUNDLE_MODEL);
            if (addonInUseModel != null) {
                addonId = addonInUseModel.addonId;
                // fromNullable means a model whose details are null also leaves the optional
                // empty.
                detailsOptional = Optional.fromNullable(addonInUseModel.details);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_prepay_addon_in_use_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The avatar is drawn straight away and again when the permission flow calls back, so it
        // may be rendered twice.
        renderAvatar();
        if (!permissionChecker.hasPermission()) {
            permissionRequester.requestPermission(this, AVATAR_PERMISSION_REQUEST, this::renderAvatar, Permissions.AVATAR);
        }
        if (detailsOptional.isPresent()) {
            AddonDetailUiModel addonDetailUiModel = mapper.mapToAddonInUse(detailsOptional.get());
            addonTitleTextView.setText(addonDetailUiModel.titleText);
            addonExpandableView.setDetails(addonDetailUiModel.expandableText);
            // Setting the icon and rendering sends it together with the avatar already held in the
            // builder.
            viewStateBuilder.setIcon(addonDetailUiModel.iconRes);
            renderer.render(viewStateBuilder.build());

            // if we have any info for the duration time group show the group & set the labels
            if (addonDetailUiModel.duration != null) {
                // The groups are only ever made visible here, never hidden, so their default
                // visibility comes from the layout.
                durationGroup.setVisibility(View.VISIBLE);
                addonDurationTextView.setText(addonDetailUiModel.duration);
            }

            // if we have any info for the expiry info group show the group & set the label
            if (addonDetailUiModel.expiryInfo != null) {
                expiryInfoGroup.setVisibility(View.VISIBLE);
                addonExpiryInfoTextView.setText(addonDetailUiModel.expiryInfo);
            }

            // if we have any info for the cost group show the group & set the labels
            if (addonDetailUiModel.cost != null) {
                costGroup.setVisibility(View.VISIBLE);
                costLabelTextView.setText(addonDetailUiModel.costLabel);
                addonCostTextView.setText(addonDetailUiModel.cost);
            }

            // if we have any info for the vat label show it
            if (addonDetailUiModel.vatLabel != null) {
                vatLabelTextView.setVisibility(View.VISIBLE);
                vatLabelTextView.setText(addonDetailUiModel.vatLabel);
            }

            // handle these values and set them on this fragment/activity.
            Optional expiryDate = Optional.fromNullable(addonDetailUiModel.expiryDate);
            ValueConsumer expiryDateConsumer = new ExpiryDateConsumer(this);
            if (expiryDate.isPresent()) {
                expiryDateConsumer.accept(expiryDate.get());
            }
            Optional productId = Optional.fromNullable(addonDetailUiModel.addonId);
            ValueConsumer productIdConsumer = new ProductIdConsumer(this);
            if (productId.isPresent()) {
                productIdConsumer.accept(productId.get());
            }
        }

        // Analytics state is tracked only when the arguments supplied an add-on id.
        if (!StringUtils.isEmpty(addonId)) {
            analytics.trackState(R.string.anl_paygAddons_addonDetail_state,
                    analytics.eventBuilderProvider.get()
                            .channel(analytics.getString(R.string.anl_paygAddons_addonDetail_channel))
                            .subChannel(analytics.getString(R.string.anl_paygAddons_addonDetail_sub_channel))
                            .clickstream(analytics.getString(R.string.anl_paygAddons_addonDetail_clickstream))
                            .build());
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for the avatar request, granted or not, draws the avatar again.
        if (requestCode == AVATAR_PERMISSION_REQUEST) {
            renderAvatar();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; this needs onCreateView to have run first, since that is where
        // unbinder is set.
        unbinder.unbind();
    }

    private void renderAvatar() {
        // Loads the avatar for addonId, with a drawable resource as the second argument, then
        // renders the whole accumulated state.
        viewStateBuilder.setAvatar(imageLoader.load(addonId, R.drawable.avatar_m).drawable);
        renderer.render(viewStateBuilder.build());
    }
}
