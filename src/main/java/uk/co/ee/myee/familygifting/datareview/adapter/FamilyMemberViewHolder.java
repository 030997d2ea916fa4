/*
 * Shows one family member's data allowance in a list row and acts as the view that a
 * FamilyMemberPresenter drives. The constructor binds the row's views, sets this holder as the
 * presenter's view and hands the presenter the hosting activity. syncState starts a load for the
 * current member, and the FamilyMemberView callbacks (showLoading, hideLoading, showError,
 * showData) update the row. showData copies the received values into a MemberState kept on the
 * holder. showError either raises a retry snackbar, which is dismissed when the row leaves the
 * window, or opens a dismissible error screen.
 */
package uk.co.ee.myee.familygifting.datareview.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import common.AllowancesStateLayout;
import common.ErrorHandler;
import common.ErrorScreenConfig;
import common.ErrorValidator;
import common.FamilyMemberData;
import common.FamilyMemberHost;
import common.FamilyMemberPresenter;
import common.FamilyMemberView;
import common.FamilyMembers;
import common.HostActivity;
import common.Maybe;
import common.MemberState;
import common.RetryClickListener;
import common.SnackbarContainer;
import common.ThrottleInfoBinder;
import common.ThrottleInfoClearer;
import common.ValueConsumer;
import common.ViewVisibility;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class FamilyMemberViewHolder extends RecyclerView.ViewHolder implements FamilyMemberView {

    public final View itemRoot;
    @BindView(R.id.data_left_text)
    TextView txtDataLeft;
    @BindView(R.id.data_left_progress)
    ProgressBar pbDataLeft;
    @BindView(R.id.allowances_state_layout)
    AllowancesStateLayout allowancesStateLayout;
    @BindView(R.id.throttledMessage)
    public TextView throttledMessage;
    @BindView(R.id.avatar_image)
    public ImageView imgAvatar;
    @BindView(R.id.first_name_text)
    public TextView txtFirstName;
    final FamilyMemberHost host;
    /**
     * Last error snackbar shown for this row, kept so the detach listener can dismiss it; it stays
     * null until the retry path of showError runs.
     */
    Snackbar snackbar = null;
    /**
     * Set to true once showData or showError has run; nothing in this class sets it back to false.
     */
    public boolean active = false;
    private FamilyMemberPresenter presenter;
    /**
     * Snapshot of the last data shown, filled field by field in showData.
     */
    public final MemberState state;
    /**
     * Member this row stands for; syncState does nothing while it is null.
     */
    public FamilyMembers.Member item;

    public FamilyMemberViewHolder(final View itemRoot, final FamilyMemberPresenter presenter, final FamilyMemberHost familyMember) {
        super(itemRoot);
        this.itemRoot = itemRoot;
        this.presenter = presenter;
        host = familyMember;
        state = new MemberState();
        FamilyMemberViewHolder self = this;
        // When the row leaves the window, any snackbar that is still shown or queued is dismissed,
        // so it does not outlive the row.
        itemRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (self.snackbar != null && self.snackbar.isShownOrQueued()) {
                    self.snackbar.dismiss();
                }
            }
        });
        ButterKnife.bind(this, itemRoot);
        // Views are bound first, then the presenter is pointed at this holder. If one presenter
        // were shared by several holders, it would report only to the last one constructed.
        this.presenter.view = this;
        // The row's context must be a HostActivity, or this cast throws ClassCastException during
        // construction.
        this.presenter.activity = Maybe.from((HostActivity) itemRoot.getContext());
    }

    @Override
    public final void showLoading() {
        // Repeated calls while the loading view is already visible change nothing.
        if (this.allowancesStateLayout.loadingView.getVisibility() != View.VISIBLE) {
            allowancesStateLayout.setContentVisibility(View.GONE);
            this.allowancesStateLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        allowancesStateLayout.loadingView.setVisibility(View.GONE);
        this.allowancesStateLayout.loadingView.setVisibility(View.GONE);
        allowancesStateLayout.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(Throwable t) {
        final AllowancesStateLayout allowances = this.allowancesStateLayout;
        RetryClickListener time = new RetryClickListener(this);
        Resources resources = itemView.getResources();
        // Only errors accepted by ErrorValidator are cast to BaseError, and handleError then
        // decides whether a retry snackbar or a full error screen is used.
        if (ErrorValidator.isValidError(t)) {
            BaseError baseError = (BaseError) t;
            baseError.handleError(new ErrorHandler() {
                @Override
                public void onTryAgain() {
                    // The snackbar goes into the container view of the row's context, which must
                    // be a SnackbarContainer. Its message and action text come from the error's
                    // resource ids, and its action is a RetryClickListener built on this holder.
                    FamilyMemberViewHolder.this.snackbar = allowances.showErrorSnackbar(((SnackbarContainer) itemView.getContext()).getContainerView(), resources.getString(baseError.getErrorMessage()),
                            resources.getString(baseError.getErrorCta()), time);
                }

                @Override
                public void onGenericError() {
                    ErrorScreenConfig.Builder instance = new ErrorScreenConfig.Builder(resources).fromError(baseError);
                    ErrorScreenConfig.setDismissible(instance.config, true);
                    Context context = host.context;
                    context.startActivity(ErrorActivity.newIntent(context, instance.config));
                }
            });
        } else {
            // Errors that fail validation always go to a generic, dismissible error screen,
            // started from the host's context.
            ErrorScreenConfig.Builder instance = new ErrorScreenConfig.Builder(resources).genericError();
            ErrorScreenConfig.setDismissible(instance.config, true);
            Context context = host.context;
            context.startActivity(ErrorActivity.newIntent(context, instance.config));
        }
        // After any error the row counts as active, the progress is reset to 0, and the allowance
        // area is made invisible while still holding its space in the layout.
        active = true;
        pbDataLeft.setProgress(0);
        allowancesStateLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showData(FamilyMemberData data) {
        this.active = true;
        allowancesStateLayout.setVisibility(View.VISIBLE);
        // The progress bar is only shown when a percentage is known and there is no throttle info
        boolean hasAllowances = (Maybe.from(data.dataLeftPercentage).isPresent() && !Maybe.from(data.throttleInfo).isPresent());
        // For example, a percentage of 40 with no throttle info draws the bar at 40 using
        // progressDrawableRes; the same 40 with throttle info present hides the bar.
        if (hasAllowances) {
            int percentage = Maybe.from(data.dataLeftPercentage).get();
            pbDataLeft.setProgress(percentage);
            pbDataLeft.setProgressDrawable(ResourcesCompat.getDrawable(itemView.getResources(), data.progressDrawableRes, null));
            ViewVisibility.setVisible(true, pbDataLeft);
        } else {
            ViewVisibility.setVisible(false, pbDataLeft);
        }
        txtDataLeft.setText(data.dataLeftText);

        // dataLeftText must be non-null here, since toString is called on it. A missing percentage
        // is stored as 0, so state cannot tell 0% apart from unknown.
        state.amountText = data.dataLeftText.toString();
        state.dataLeftPercentage = ((Integer) Maybe.from(data.dataLeftPercentage).or(0)).intValue();
        state.progressDrawableRes = data.progressDrawableRes;
        state.allowanceName = data.allowanceName;
        state.throttled = data.throttled;
        state.msisdn = data.msisdn;
        state.memberId = data.memberId;
        state.firstName = data.firstName;
        state.lastName = data.lastName;
        state.avatarUri = data.avatarUri;
        state.planName = data.planName;
        state.accountNumber = data.accountNumber;
        // Throttle info that is present goes to a ThrottleInfoBinder built on this holder, and its
        // absence runs a ThrottleInfoClearer, so exactly one of the two runs on each showData.
        Maybe tag = Maybe.from(data.throttleInfo);
        ValueConsumer dispatcher = new ThrottleInfoBinder(this);
        Runnable runnable = new ThrottleInfoClearer(this);
        if (tag.isPresent()) {
            dispatcher.accept(tag.get());
        } else {
            runnable.run();
        }
    }

    /**
     * Starts a fresh allowance load for the current item. The account number and msisdn are copied
     * onto the presenter first, so they are in place when loadAllowances runs with the
     * subscription id.
     */
    public final void syncState() {
        FamilyMembers.Member item1 = this.item;
        if (item1 != null) {
            this.presenter.accountNumber = item1.accountNumber;
            presenter.msisdn = item.msisdn;
            presenter.loadAllowances(item.subscriptionId);
        }
    }
}
