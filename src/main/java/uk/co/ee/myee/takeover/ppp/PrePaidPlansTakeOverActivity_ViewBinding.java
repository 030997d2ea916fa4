/*
 * Connects six required views of the takeover layout to the activity: the constructor finds each
 * by id, keeps it and gives it a debouncing listener that calls the activity, and unbind removes
 * those listeners. The register button reaches onRegisterButtonClick, while the login button and
 * four card views share onCardViewClick. Construct it only after the layout is set, and call
 * unbind once.
 */
package uk.co.ee.myee.takeover.ppp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Wires six views to the activity's handlers. The views are kept only so that unbind can
 * detach their listeners again.
 */
public class PrePaidPlansTakeOverActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses the null value to detect a second call.
     */
    private PrePaidPlansTakeOverActivity target;

    private View registerButton;

    private View loginButton;

    private View allowancesCardView;

    private View dataRolloverCardView;

    private View yourPacksCardView;

    private View boostCardView;

    /**
     * Each anonymous listener captures target, so every bound view keeps the activity reachable
     * until unbind removes the listeners.
     */
    public PrePaidPlansTakeOverActivity_ViewBinding(final PrePaidPlansTakeOverActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws IllegalStateException with a message that
        // includes the quoted method text, so a layout lacking any of these ids fails at bind time
        // rather than on a tap.
        view = Utils.findRequiredView(source, R.id.register_button, "method 'onRegisterButtonClick'");
        registerButton = view;
        // The debouncing listener ignores a click that arrives before an earlier debounced click
        // has been handled, so a double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRegisterButtonClick(clickedView);
            }
        });
        // This view and the next four all map to onCardViewClick, which ignores the clicked view,
        // so each of them opens the same login screen.
        view = Utils.findRequiredView(source, R.id.login_button, "method 'onCardViewClick'");
        loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.allowances_card_view, "method 'onCardViewClick'");
        allowancesCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.data_rollover_card_view, "method 'onCardViewClick'");
        dataRolloverCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.your_packs_card_view, "method 'onCardViewClick'");
        yourPacksCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.boost_card_view, "method 'onCardViewClick'");
        boostCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this field does not release the activity from the listeners, because they
        // captured the constructor's final parameter rather than the field; only removing them
        // below does.
        target = null;

        registerButton.setOnClickListener(null);
        registerButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        allowancesCardView.setOnClickListener(null);
        allowancesCardView = null;
        dataRolloverCardView.setOnClickListener(null);
        dataRolloverCardView = null;
        yourPacksCardView.setOnClickListener(null);
        yourPacksCardView = null;
        boostCardView.setOnClickListener(null);
        boostCardView = null;
    }
}
