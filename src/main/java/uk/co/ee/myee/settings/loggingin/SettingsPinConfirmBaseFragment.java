/*
 * Base screen for confirming an entered PIN. Subclasses supply only the title resource through the
 * abstract cancel(). onViewCreated binds the views, sets the title and registers the inner cancel
 * callback with the injected tailMap. When a PIN is entered, PinEnteredHandler passes it to that
 * tailMap. The tailMap reports the outcome through the callback, whose handlers post a runnable to
 * the injected Handler after 500 ms and may show a dialog. All host notifications first check that
 * the activity is an AddonSuccessHideDuration.
 */
package uk.co.ee.myee.settings.loggingin;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.AbstractMultimap$WrappedCollection;
import o.AddonSuccessHidePartnerAppButton;
import o.MapMakerInternalMap$EvictionQueue;
import o.AddonSuccessHideDuration;
import o.MapMakerInternalMap$EvictionQueue$2;
import o.ScreenViewSetup;
import o.AddonSuccessShowPartnerAppButton;
import o.AddonSuccessShowPartnerAppText;
import javax.inject.Inject;
import o.getAttribute;
import o.DialogAcceptListener;
import o.tailMap;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public abstract class SettingsPinConfirmBaseFragment extends AddonSuccessShowPartnerAppText {

    @BindView
    public getAttribute pinView;

    @BindView
    TextView changePinTitleView;

    @BindView
    ScrollView scrollView;

    /**
     * Injected Handler that the callback uses for its 500 ms delayed posts.
     */
    @Inject
    public Handler onTransact;

    @Inject
    public tailMap Cancellable;

    private Unbinder unbinder;

    static {
        LoggerFactory.getLogger("SettingsPinConfirmFragment");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_settings_confirm_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.getDefaultImpl(this, view);
        ScreenViewSetup.asInterface(getContext(), pinView);
        ScreenViewSetup.getDefaultImpl(scrollView, pinView);
        pinView.setPinEnteredListener(new PinEnteredHandler());
        // The subclass's title string is passed through getDefaultImpl.onTransact before it is
        // shown.
        changePinTitleView.setText(getDefaultImpl.onTransact(getString(cancel())));
        // This is the inherited two-argument cancel, not the abstract one. It registers the
        // callback together with the tailMap that PinEnteredHandler later calls.
        cancel(new cancel(), Cancellable);
    }

    /** Returns the string resource of the title shown above the PIN input. */
    protected abstract int cancel();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.Cancellable();
    }

    /**
     * Callback for the tailMap's results. Three of its methods act, and three have empty bodies.
     */
    public final class cancel implements AbstractMultimap$WrappedCollection {

        @Override
        public
        final void asInterface() {
            // The dialog appears at once in the child fragment manager, tagged with its class
            // name. The runnable, built around this callback, runs 500 ms later.
            SettingsPinConfirmBaseFragment.this.onTransact.postDelayed(new AddonSuccessHidePartnerAppButton(this), 500L);
            MapMakerInternalMap$EvictionQueue$2.onTransact().show(SettingsPinConfirmBaseFragment.this.getChildFragmentManager(),
                    MapMakerInternalMap$EvictionQueue$2.class.getName());
        }

        @Override
        public
        final void Cancellable() {
            // This outcome only schedules a runnable and shows no dialog.
            SettingsPinConfirmBaseFragment.this.onTransact.postDelayed(new MapMakerInternalMap$EvictionQueue(this), 500L);
        }

        @Override
        public
        final void getDefaultImpl() {
            SettingsPinConfirmBaseFragment.this.onTransact.postDelayed(new AddonSuccessHidePartnerAppButton(this), 500L);
            AddonSuccessShowPartnerAppButton dialog = AddonSuccessShowPartnerAppButton.getDefaultImpl();
            // Accepting the dialog notifies the host through onTransact(). Nothing else is set on
            // the dialog, so dismissing it does nothing here.
            dialog.initViewTreeOwners = new DialogAcceptListener() {
                @Override
                public void getDefaultImpl() {
                    if (SettingsPinConfirmBaseFragment.this.getActivity() instanceof AddonSuccessHideDuration) {
                        ((AddonSuccessHideDuration) SettingsPinConfirmBaseFragment.this.getActivity()).onTransact();
                    }
                }
            };
            dialog.show(SettingsPinConfirmBaseFragment.this.getChildFragmentManager(),
                    AddonSuccessShowPartnerAppButton.class.getName());
        }

        @Override
        public
        final void e_() {

        }

        @Override
        public
        final void f_() {

        }

        @Override
        public
        final void asInterface(Throwable e) {

        }
    }

    /**
     * Bridges pinView's entry event to the tailMap. It keeps its own reference to the outer
     * fragment, set in the constructor.
     */
    final class PinEnteredHandler implements getAttribute.Cancellable {

        private SettingsPinConfirmBaseFragment fragment;

        @Override
        public final void asInterface() {
            // The value read from pinView.Cancellable() goes to the tailMap's cancel together with
            // the flag true.
            fragment.Cancellable.cancel(fragment.pinView.Cancellable(), true);
        }

        private PinEnteredHandler() {
            super();
            fragment = SettingsPinConfirmBaseFragment.this;
        }
    }

    /**
     * Static helper for the host notification. It does nothing when the host is not an
     * AddonSuccessHideDuration or the fragment is detached.
     */
    public static void asInterface(SettingsPinConfirmBaseFragment fragment) {
        if (fragment.getActivity() instanceof AddonSuccessHideDuration) {
            ((AddonSuccessHideDuration) fragment.getActivity()).addContentView();
        }
    }

}
