/*
 * One selectable row of a picker list. bindItem fills the label and checkbox from a GiftOffer,
 * hides rows whose amount doesn't parse as a number, and dims rows that the current mode doesn't
 * allow. The constructor passes the holder to viewModel as its cancel field and implements the
 * callbacks _access$001, k_ and a_. These callbacks swap stateLayout between its state view and
 * its content, or send an error to a retry snackbar or to ErrorActivity. pendingSnackbar is shared
 * with the $4 handler and dismissed when the row detaches, and bindItem needs member to be set
 * first.
 */
package uk.co.ee.myee.familygifting.datagifting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import o.CharMatcher$8;
import o.Equivalence;
import o.FunctionalEquivalence;
import o.Joiner;
import o.ErrorScreenParams;
import o.GiftOffer;
import o.Predicates$CompositionPredicate;
import o.HtmlTextFormatter;
import o.compose;
import o.ErrorCodeChecks;
import o.LinkAndHelpNavigator;
import o.equivalent;
import o.equivalentTo;
import o.makeFragmentName;
import o.pairwise;
import o.PlainScreenActivity;
import o.setTag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class GifterGifteePickerViewHolder extends RecyclerView.ViewHolder implements Predicates$CompositionPredicate {
    public final HtmlTextFormatter formatter;
    final LinkAndHelpNavigator contextHolder;
    @BindView
    makeFragmentName stateLayout;
    @BindView
    public TextView userLabel;
    @BindView
    public CheckBox selectionCheckBox;
    public CharMatcher$8.cancel mode;
    public View rootView;
    private static final Logger LOG = LoggerFactory.getLogger(GifterGifteePickerViewHolder.class.getSimpleName());
    public Joiner member;
    public pairwise selectionTracker;
    /**
     * An adapter position that is forced to show as checked; any negative value turns this
     * override off.
     */
    public int selectedPosition;
    private final compose viewModel;
    /**
     * Written by the $4 handler's onTryAgain, which is why it is package-visible.
     */
    Snackbar pendingSnackbar;

    public GifterGifteePickerViewHolder(View itemView, HtmlTextFormatter formatter, compose viewModel, LinkAndHelpNavigator contextHolder) {
        super(itemView);
        this.formatter = formatter;
        this.viewModel = viewModel;
        this.contextHolder = contextHolder;
        final GifterGifteePickerViewHolder holder = this;
        // On detach, a retry snackbar that is still showing is dismissed, so it doesn't stay on
        // screen for a row that has scrolled away.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                setTag snackbarMaybe = setTag.getDefaultImpl(holder.pendingSnackbar);
                if (snackbarMaybe.onTransact() && ((Snackbar) snackbarMaybe.Cancellable()).isShown()) {
                    ((Snackbar) snackbarMaybe.Cancellable()).dismiss();
                }
            }
        });
        ButterKnife.getDefaultImpl(this, itemView);
        rootView = itemView;
        // A plain field assignment, so the holder constructed last for a shared viewModel replaces
        // any earlier one.
        viewModel.cancel = this;
        // The row's context must be a PlainScreenActivity. Any other context throws
        // ClassCastException here.
        viewModel.onCreate = setTag.getDefaultImpl(((PlainScreenActivity) itemView.getContext()));
    }

    @Override
    public final void _access$001() {
        // Brings up the state view in place of the content, if it isn't already showing
        makeFragmentName stateLayout = this.stateLayout;
        if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            stateLayout.cancel(View.GONE);
            stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses _access$001 without the visibility check, passing VISIBLE to stateLayout.cancel.
     */
    @Override
    public final void k_() {
        this.stateLayout.Cancellable_3.setVisibility(View.GONE);
        makeFragmentName stateLayout = this.stateLayout;
        stateLayout.Cancellable_3.setVisibility(View.GONE);
        stateLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void a_(Throwable throwable) {
        // Known errors decide themselves between a retry snackbar and the error screen
        makeFragmentName stateLayout = this.stateLayout;
        final View.OnClickListener retryListener = new Equivalence(this);
        final Resources resources = itemView.getResources();
        if (ErrorCodeChecks.isValidError(throwable)) {
            final BaseError error = (BaseError) throwable;
            error.handleError(new GifterGifteePickerViewHolder$4(this, stateLayout, resources, error, retryListener));
        } else {
            // Any throwable that fails isValidError goes straight to a generic ErrorActivity whose
            // params carry no error details.
            ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(itemView.getResources()).asInterface();
            ErrorScreenParams.cancel(errorBuilder.asInterface, true);
            GifterGifteePickerViewHolder holder1 = (GifterGifteePickerViewHolder) this;
            Context context = holder1.contextHolder.onTransact_3;
            context.startActivity(ErrorActivity.Cancellable(context, errorBuilder.asInterface));
        }
    }

    @Override
    public final void getDefaultImpl(GiftOffer item) {
        bindItem(item);
    }

    public final void bindItem(GiftOffer item)
    {

        // The picker row string is filled with a value from member plus four fields of the item.
        userLabel.setText(formatter.Cancellable(rootView.getContext().getString(R.string.familyGifting_dataGifting_pickerRow), member.getDefaultViewModelProviderFactory, item.Cancellable, item.getDefaultImpl, item.getOnBackPressedDispatcher, item.onBackPressed));

        // Reset here because a recycled row may still be disabled from its previous item; the
        // final enabled state is decided after the mode checks.
        selectionCheckBox.setEnabled(true);
        // For example, with selectedPosition 2 the row at position 2 is checked and every other
        // row takes member.getDefaultImpl; with -1 all rows use member's flag.
        if (selectedPosition >= 0 && selectedPosition == getAdapterPosition()) {
            selectionCheckBox.setChecked(true);
        }else {
            selectionCheckBox.setChecked(member.getDefaultImpl);
        }
        selectionCheckBox.setOnClickListener(new equivalent(this,item));
        // The root view's tag must already be an equivalentTo. A new watcher is appended on every
        // bind, so binding the same view again adds another one.
        equivalentTo tag = (equivalentTo) rootView.getTag();
        FunctionalEquivalence watcher = new FunctionalEquivalence(member.getDefaultViewModelProviderFactory,item);
        tag.Cancellable.add(watcher);
        double value;
        try {
            // For example, "1.5" parses and shows the row, while "abc" logs, hides the row and
            // returns before the mode checks run.
            value = Double.parseDouble(item.Cancellable);
            rootView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LOG.error("Number cast exception " + e);
            rootView.setVisibility(View.GONE);
            return;
        }
        // In from-mode small or empty allowances can't be picked; in to-mode flagged items can't
        boolean isGb0FromItem = mode == CharMatcher$8.cancel.MODE_FROM &&
                (value <= 512 && item.getDefaultImpl.equals("MB") || value == 0  && item.getDefaultImpl.equals("GB"));
        boolean isDisabledToItem = mode == CharMatcher$8.cancel.MODE_TO && item.ComponentActivity;
        boolean disabled = isGb0FromItem || isDisabledToItem;
        if(!disabled) {
            selectionCheckBox.setEnabled(true);
            userLabel.setAlpha(1);
        } else {
            // Disabled rows stay visible at half opacity and can't be toggled, and they keep the
            // checked state set above.
            selectionCheckBox.setEnabled(false);
            userLabel.setAlpha(0.5f);
        }
    }

    /**
     * Copies two of member's fields into viewModel and triggers viewModel.getDefaultImpl(true)
     * only when the setTag wrapper reports onTransact() true; otherwise it does nothing.
     */
    public final void refreshSelection() {
        setTag memberMaybe = setTag.getDefaultImpl(member);
        if(memberMaybe.onTransact()) {
            viewModel.asInterface = ((Joiner) memberMaybe.Cancellable()).Cancellable;
            viewModel.onTransact = ((Joiner) memberMaybe.Cancellable()).getLifecycle;
            viewModel.getDefaultImpl(true);
        }
    }

}
