/*
 * Reacts to the two buttons of the confirmation dialog that NotificationsActivity shows for chat
 * pushes, and acts only on that activity's view model. getDefaultImpl hands off to the view model,
 * and cancel writes four of its observable values.
 */
package uk.co.ee.myee.settings.notifications;

import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.ExploreByTouchHelper$MyNodeProvider;
import o.MapMakerInternalMap$Strength$2;

final class ChatConfirmationCallback implements DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {

    private NotificationsActivity activity;

    ChatConfirmationCallback(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getDefaultImpl() {
        activity.viewModel.Cancellable();
    }

    @Override
    public final void cancel() {
        final MapMakerInternalMap$Strength$2 viewModel = activity.viewModel;
        // The four values are written in this order, and each write notifies its own observers,
        // such as those registered in NotificationsActivity.onCreate.
        viewModel.addOnContextAvailableListener.setValue(ExploreByTouchHelper$MyNodeProvider.getDefaultImpl.Cancellable);
        viewModel.asInterface_3.setValue(false);
        viewModel.onTransact.setValue(true);
        viewModel.cancel.setValue(null);
    }
}
