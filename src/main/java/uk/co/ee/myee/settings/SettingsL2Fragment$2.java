/*
 * Reacts to a content lock option being chosen on the settings screen. When the two level values
 * held by contentLock differ, it stores the new level on the fragment, where the fragment's
 * Cancellable callback later reads it to pick an analytics event. It then builds a confirmation
 * dialog from the texts mapped to that level, attaches a SettingsL2Fragment$1 carrying the option
 * and level, shows the dialog and logs the modal's analytics state. The cancel path only notifies
 * the presenter.
 */
package uk.co.ee.myee.settings;

import o.PageAnalyticsData;
import o.AnalyticsStateModel;
import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.PlanTabRetryListener;
import o.PinSetupScreen;
import o.PageAnalytics;
import o.trackAddedFragmentsInPop;

import uk.co.ee.myee.R;

public final class SettingsL2Fragment$2 implements DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {
    private PinSetupScreen.getDefaultImpl option;
    private SettingsL2Fragment fragment;
    private PinSetupScreen contentLock;
    
    public SettingsL2Fragment$2(final SettingsL2Fragment fragment, final PinSetupScreen contentLock, final PinSetupScreen.getDefaultImpl option) {
        this.fragment = fragment;
        this.contentLock = contentLock;
        this.option = option;
    }
    
    @Override
    public final void cancel() {
        this.fragment.presenter.cancel();
    }
    
    @Override
    public final void getDefaultImpl() {
        // Equal values mean nothing changes: there is no presenter call, no stored level and no
        // dialog.
        if (this.contentLock.getDefaultImpl.asInterface != this.contentLock.asInterface) {
            this.fragment.presenter.Cancellable();
            this.fragment.peekAvailableContext = this.contentLock.asInterface;
            final trackAddedFragmentsInPop pop = this.fragment.onSaveInstanceState.invoke(this.fragment.peekAvailableContext);
            // Read back after the assignment, so it equals contentLock.asInterface; for example a
            // pick of 1 stores 1, which is later logged as the moderate event.
            final int contentLockLevel = this.fragment.peekAvailableContext;
            final PlanTabRetryListener dialog = PlanTabRetryListener.asInterface(pop.onTransact, pop.asInterface, pop.getDefaultImpl, pop.Cancellable);
            dialog.initViewTreeOwners = new SettingsL2Fragment$1(this.fragment, this.option.asInterface, contentLockLevel);
            dialog.show(this.fragment.getChildFragmentManager(), "notification_dialog");
            final PageAnalytics analytics = this.fragment.presenter;
            // Same analytics pattern as the fragment's onCreateView: fill channel and clickstream
            // on a fresh builder, then record the state string with the built model.
            final PageAnalyticsData.getDefaultImpl event = analytics.initViewTreeOwners.get();
            event.onTransact = analytics.getDefaultImpl(R.string.anl_familyGifting_settingsContentLockConfirmModal_channel);
            event.cancel = analytics.getDefaultImpl(R.string.anl_familyGifting_settingsContentLockConfirmModal_clickstream);
            analytics.Cancellable(R.string.anl_familyGifting_settingsContentLockConfirmModal_state,
                    (AnalyticsStateModel) event.cancel());
        }
    }
}
