/*
 * Connects seven required views of the prepay takeover layout to its activity: the constructor
 * looks each one up by id, stores it and attaches a debouncing listener that calls the activity,
 * and unbind later detaches every listener. Only the register button goes to onClickRegister,
 * which receives no view; the login button and five card views share onCardViewClick. The
 * constructor needs the layout in place, and unbind may be called once.
 */
package uk.co.ee.myee.takeover.prepay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Binds seven views to the activity's handlers. The view fields exist only so that unbind can
 * remove the listeners.
 */
public class PrepayTakeOverActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null; that null is how a repeated unbind is
     * detected.
     */
    private PrepayTakeOverActivity target;

    private View registerButton;

    private View loginButton;

    private View boostCardView;

    private View dataRolloverCardView;

    private View yourPacksCardView;

    private View topUpCardView;

    private View yourUsageCardView;

    /**
     * The anonymous listeners capture the final target parameter, not this field, so the activity
     * stays reachable through every bound view until unbind removes the listeners.
     */
    public PrepayTakeOverActivity_ViewBinding(final PrepayTakeOverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted method when the id is
        // not in source, so a layout missing one of the seven ids fails while binding.
        view = Utils.findRequiredView(source, R.id.register_button, "method 'onClickRegister'");
        registerButton = view;
        // Clicks reach the handler through a debouncing listener, which drops a click that arrives
        // before an earlier debounced click is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRegister();
            }
        });
        // From here on, all six remaining views call onCardViewClick with the tapped view, which
        // the handler ignores, so any of them opens the same email login screen.
        view = Utils.findRequiredView(source, R.id.login_button, "method 'onCardViewClick'");
        loginButton = view;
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
        view = Utils.findRequiredView(source, R.id.top_up_card_view, "method 'onCardViewClick'");
        topUpCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.your_usage_card_view, "method 'onCardViewClick'");
        yourUsageCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClick(clickedView);
            }
        });
    }

    @Override
    public final void unbind() {
        // Calling unbind twice throws here instead of failing on the view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        registerButton.setOnClickListener(null);
        registerButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        boostCardView.setOnClickListener(null);
        boostCardView = null;
        dataRolloverCardView.setOnClickListener(null);
        dataRolloverCardView = null;
        yourPacksCardView.setOnClickListener(null);
        yourPacksCardView = null;
        topUpCardView.setOnClickListener(null);
        topUpCardView = null;
        yourUsageCardView.setOnClickListener(null);
        yourUsageCardView = null;
    }
}
