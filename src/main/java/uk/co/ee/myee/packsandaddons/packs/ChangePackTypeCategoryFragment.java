/*
 * Shows a titled list of pack categories, each row giving its data, text and call allowances, and
 * reports errors through a snackbar or an error screen. onCreate copies the newInstance arguments
 * into the injected state, calls attachPresenter with the fragment and that state, and sends one
 * analytics event. onCreateView binds the title and container views, which showCategories later
 * fills. showCategories and showError come from ChangePackView, and rows can be rebuilt by calling
 * showCategories again.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import o.AnalyticsDetails;
import o.AnalyticsTracker;
import common.BaseFragment;
import o.ChangePackCallback;
import o.ChangePackView;
import o.ContextProvider;
import o.ErrorCallback;
import o.ErrorDialog;
import o.ErrorHost;
import common.ErrorUtils;
import o.PackCategory;
import o.PackCategoryClickListener;
import o.PackCategoryItem;
import o.PackCategoriesState;
import o.PackFormatter;
import javax.inject.Provider;
import o.RetryCallback;
import o.ServiceUrlParser;
import o.SnackbarHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * Fragment to display pack categories
 */
public class ChangePackTypeCategoryFragment extends BaseFragment implements ChangePackView{

    @SuppressWarnings({"unused", "WeakerAccess"})
    static final Logger logger = LoggerFactory.getLogger("ChangePackTypeCategoryFragment");

    // Title of the pack group
    @BindView(R.id.pack_title_text_view)
    TextView packTitleTextView;

    // Container for pack type items
    @BindView(R.id.packCategoriesContainer)
    LinearLayout packCategoriesContainer;
    /**
     * Kept as a field so onPause can dismiss it and so SnackbarHelper.showError receives the
     * previous snackbar on each retry prompt.
     */
    private Snackbar snackbar;

    /**
     * Read from the arguments in onCreate; it becomes the state title and the analytics category.
     */
    public String packGroupTitle;
    /**
     * Set in onAttach from the host activity, which must implement ChangePackCallback.
     */
    public ChangePackCallback callback;

    @Inject
    public PackCategoriesState state;
    @Inject
    public PackFormatter formatter;
    @Inject
    public Provider<AnalyticsDetails.Builder> builderProvider;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public ContextProvider contextProvider;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null
     * before the first view is created.
     */
    private Unbinder unbinder;
    /**
     * Built once per onCreate, then passed to the tracker.
     */
    private AnalyticsDetails analyticsDetails;

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static ChangePackTypeCategoryFragment newInstance(String packsAvailableServiceUrl, String packGroupTitle, String msisdn) {
        ChangePackTypeCategoryFragment fragment = new ChangePackTypeCategoryFragment();
        Bundle args = new Bundle();
        args.putString("packsAvailableServiceUrl", packsAvailableServiceUrl);
        args.putString("packGroupTitle", packGroupTitle);
        args.putString("msisdn", msisdn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These stay null when no arguments were set, and packGroupTitle then keeps its previous
        // value.
        String packsAvailableServiceUrl = null;
        String msisdn = null;
        if (getArguments() != null) {
            packsAvailableServiceUrl = getArguments().getString("packsAvailableServiceUrl");
            packGroupTitle = getArguments().getString("packGroupTitle");
            msisdn = getArguments().getString("msisdn");
        }
        Resources resources = getResources();
        // The URL, title and resources are stored on the state before attachPresenter, so the
        // state is already filled when it is attached.
        state.serviceUrl = ServiceUrlParser.parse(packsAvailableServiceUrl);
        state.title = packGroupTitle;
        state.resources = resources;
        attachPresenter(this, state);

        Map<String, Object> analyticsProps = new HashMap<>();
        // The category value is derived from the title, for example "Data & Calls" becomes "data &
        // calls", then "data_&_calls", then "data_and_calls". A null title stores null, and
        // lowercasing uses the default locale.
        analyticsProps.put("category", packGroupTitle != null ? packGroupTitle.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);

        AnalyticsDetails.Builder builder = builderProvider.get();
        builder.channel(getString(R.string.anl_packAddons_changePackCategoryDetails_channel))
                .subChannel(getString(R.string.anl_packAddons_changePackCategoryDetails_sub_channel))
                .clickstream(getString(R.string.anl_packAddons_changePackCategoryDetails_clickstream))
                .additionalContextData(analyticsProps);

        analyticsDetails = builder.build();
        // This event fires on every onCreate, including when the system recreates the fragment.
        analyticsTracker.track(getString(R.string.anl_packAddons_changePackCategoryDetails_state), analyticsDetails);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_change_pack_type_category, container, false);
        // The returned unbinder must be kept, because onDestroyView needs it to clear the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // onAttach runs before onCreate, so a host activity that does not implement
            // ChangePackCallback fails here with a ClassCastException naming that activity.
            callback = (ChangePackCallback) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement ChangePackCallback.");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here stops the error snackbar from staying on screen after the fragment is no
        // longer in front.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public final void showCategories(List<PackCategory> packCategories) {
        packTitleTextView.setText(state.title);
        // Clearing first makes a repeated call replace the rows rather than append to them.
        packCategoriesContainer.removeAllViews();

        for (PackCategory packCategory : packCategories) {
            // This local variable shadows the field but refers to the same injected state object.
            PackCategoriesState state = this.state;
            PackCategoryItem item = new PackCategoryItem();
            item.name = packCategory.name;
            Spanned callsText;
            // Unlimited calls use the unlimited template with only the calls qualifier. Otherwise
            // the count and the minutes qualifier fill the template, so calls = 500 passes "500"
            // and the mins qualifier.
            if (packCategory.unlimitedCalls) {
                callsText = state.formatter.format(state.resources.getString(R.string.packAddons_cumulative_allowanceUnlimitedCalls),
                        state.resources.getString(R.string.global_common_qualifierCalls));
            } else {
                callsText = state.formatter.format(state.resources.getString(R.string.packAddons_cumulative_allowanceCalls),
                        String.valueOf(packCategory.calls),
                        state.resources.getString(R.string.global_common_qualifierMins));
            }
            item.callsText = callsText;
            // Data has no unlimited branch, so the value is always shown as a number followed by
            // packCategory.dataUnit.
            item.dataText = state.formatter.format(state.resources.getString(R.string.packAddons_cumulative_allowanceData),
                    String.valueOf(packCategory.data), packCategory.dataUnit);
            Spanned textText;
            // Both branches use the texts qualifier, and only the limited branch also passes the
            // count.
            if (packCategory.unlimitedTexts) {
                textText = state.formatter.format(state.resources.getString(R.string.packAddons_cumulative_allowanceUnlimitedTexts),
                        state.resources.getString(R.string.global_common_qualifierTexts));
            } else {
                textText = state.formatter.format(state.resources.getString(R.string.packAddons_cumulative_allowanceTexts),
                        String.valueOf(packCategory.texts),
                        state.resources.getString(R.string.global_common_qualifierTexts));
            }
            item.textText = textText;
            // The row is inflated without a parent, so the layout_ attributes on its root element
            // are not applied. addView then gives it the container's default layout params. Its
            // name is formatted with the fragment's formatter, while the allowances use the
            // state's formatter.
            View packView = getActivity().getLayoutInflater().inflate(R.layout.item_change_pack_category_index, null, false);
            ((TextView) packView.findViewById(R.id.txt_title)).setText(formatter.format(item.name));
            ((TextView) packView.findViewById(R.id.dataAllowanceTextView)).setText(item.dataText);
            ((TextView) packView.findViewById(R.id.textAllowanceTextView)).setText(item.textText);
            ((TextView) packView.findViewById(R.id.callsAllowanceTextView)).setText(item.callsText);
            // Each row gets its own listener holding this fragment and that row's category.
            packView.setOnClickListener(new PackCategoryClickListener(this, packCategory));
            packCategoriesContainer.addView(packView);
        }
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showError(Throwable error) {
        // Errors accepted by ErrorUtils.isValidError are cast to BaseError, which picks between
        // the retry path and the generic path. Any other error goes straight to a generic error
        // screen.
        if (ErrorUtils.isValidError(error)) {
            final BaseError theError = (BaseError) error;
            final Resources resources = getResources();
            theError.handleError(new ErrorCallback() {
                @Override
                public void onTryAgain() {
                    // The host activity must implement ErrorHost, and RetryCallback is given this
                    // anonymous ErrorCallback, not the fragment.
                    snackbar = SnackbarHelper.showError(snackbar, theError, ((ErrorHost) getActivity()).getErrorView(), new RetryCallback(this));
                }

                @Override
                public void onGenericError() {
                    // The dialog carries the specific error and is made cancelable. It is then
                    // launched as an ErrorActivity from the contextProvider's context, not from
                    // the fragment.
                    ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder(resources).setError(theError);
                    ErrorDialog.setCancelable(errorDialogBuilder.errorDialog, true);
                    ErrorDialog errorDialog = errorDialogBuilder.errorDialog;
                    Context context = contextProvider.context;
                    context.startActivity(ErrorActivity.createIntent(context, errorDialog));
                }
            });
        } else {
            // This path builds the same cancelable error screen, but with a generic error because
            // the throwable was not recognised.
            ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder(getResources()).setGenericError();
            ErrorDialog.setCancelable(errorDialogBuilder.errorDialog, true);
            ErrorDialog errorDialog = errorDialogBuilder.errorDialog;
            Context context = contextProvider.context;
            context.startActivity(ErrorActivity.createIntent(context, errorDialog));
        }
    }

}
