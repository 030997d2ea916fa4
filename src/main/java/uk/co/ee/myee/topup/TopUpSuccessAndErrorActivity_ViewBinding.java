/*
 * Connects a TopUpSuccessAndErrorActivity to its inflated layout. The constructor looks up each
 * view by id, stores it in the activity's fields and attaches one of the debounced listener
 * classes to five clickable views. Each listener holds the activity, so clicks end up in its
 * handler methods. unbind reverses this by nulling the activity's view fields and removing every
 * listener. The constructor must run before unbind, and unbind may run only once per binding.
 */
package uk.co.ee.myee.topup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.CallToActionView;

import uk.co.ee.myee.R;

public class TopUpSuccessAndErrorActivity_ViewBinding implements Unbinder {
    private TopUpSuccessAndErrorActivity target;

    /**
     * Clickable views are kept here only so unbind can clear their listeners; the activity's own
     * fields are nulled separately.
     */
    private View manageRecurringCardsCtaView;
    private View okButtonView;
    private View continueToBuyPackButtonView;
    private View manageCardsCtaView;
    private View recurringTopUpCtaView;

    public TopUpSuccessAndErrorActivity_ViewBinding(TopUpSuccessAndErrorActivity target, View source) {
        this.target = target;

        // Each lookup in this constructor is a required one: ButterKnife throws if the id is
        // absent from source or, where a type is given, the view has a different class; the quoted
        // text names the field or method in that error.
        target.successInfoTextView = Utils.findRequiredViewAsType(source, R.id.successInfoTextView, "field 'successInfoTextView'", TextView.class);
        target.topupInfoTextView = Utils.findRequiredViewAsType(source, R.id.topupInfoTextView, "field 'topupInfoTextView'", TextView.class);
        target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", ImageView.class);
        target.cardDigitsTextView = Utils.findRequiredViewAsType(source, R.id.cardDigitsTextView, "field 'cardDigitsTextView'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ViewGroup.class);
        target.nonRecurringTopUpLayout = Utils.findRequiredViewAsType(source, R.id.nonRecurringTopUpLayout, "field 'nonRecurringTopUpLayout'", ViewGroup.class);

        // Found once as a plain View, then cast for the field, so the same object gets both the
        // field value and the click listener.
        View view = Utils.findRequiredView(source, R.id.manageRecurringCardsCta, "field 'manageRecurringCardsCta' and method 'onManageCardsClick'");
        target.manageRecurringCardsCta = Utils.castView(view, R.id.manageRecurringCardsCta, "field 'manageRecurringCardsCta'", CallToActionView.class);
        manageRecurringCardsCtaView = view;
        view.setOnClickListener(new ManageRecurringCardsClickListener(target));

        view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onOkButtonClick'");
        target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
        okButtonView = view;
        view.setOnClickListener(new OkButtonClickListener(target));

        view = Utils.findRequiredView(source, R.id.continueToBuyPackButton, "field 'continueToBuyPackButton' and method 'onContinueToBuyPackButtonClick'");
        target.continueToBuyPackButton = Utils.castView(view, R.id.continueToBuyPackButton, "field 'continueToBuyPackButton'", Button.class);
        continueToBuyPackButtonView = view;
        view.setOnClickListener(new ContinueToBuyPackClickListener(target));

        // These two views have no activity field; only their listeners are bound, and the local
        // references exist for later unbinding.
        manageCardsCtaView = Utils.findRequiredView(source, R.id.manageCardsCta, "method 'onManageCardsClick'");
        manageCardsCtaView.setOnClickListener(new ManageCardsClickListener(target));

        recurringTopUpCtaView = Utils.findRequiredView(source, R.id.recurringTopUpCta, "method 'onSetUpRecurringTopUpClick'");
        recurringTopUpCtaView.setOnClickListener(new RecurringTopUpClickListener(target));
    }

    @Override
    public final void unbind() {
        TopUpSuccessAndErrorActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successInfoTextView = null;
        target.topupInfoTextView = null;
        target.cardImageView = null;
        target.cardDigitsTextView = null;
        target.errorLayout = null;
        target.nonRecurringTopUpLayout = null;
        target.manageRecurringCardsCta = null;
        target.okButton = null;
        target.continueToBuyPackButton = null;

        // Removing listeners drops the view-to-listener-to-activity references, so the views no
        // longer point back at the activity.
        manageRecurringCardsCtaView.setOnClickListener(null);
        manageRecurringCardsCtaView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        continueToBuyPackButtonView.setOnClickListener(null);
        continueToBuyPackButtonView = null;
        manageCardsCtaView.setOnClickListener(null);
        manageCardsCtaView = null;
        recurringTopUpCtaView.setOnClickListener(null);
        recurringTopUpCtaView = null;
    }
}
