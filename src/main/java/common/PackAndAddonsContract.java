/*
 * Groups the view contract that the pay as you go packs and add-ons presenter drives. Its private
 * constructor means it only namespaces the interface.
 */
package common;

/** The pay as you go tab's packs and add-ons sections. */
public final class PackAndAddonsContract {
    private PackAndAddonsContract() {
    }

    public interface PackAndAddonsView {
        void showPacksLoading();

        void hidePacksLoading();

        void showPacks(Gl2UiResponse response);

        void showPacksError(Throwable error);

        void hidePacks();

        /**
         * Called when neither packs nor add-ons have anything to show.
         */
        void onNothingToShow();

        void showAddOnsLoading();

        void showAddOns(AddOnsData addOnsData);

        void showAddOnsError(Throwable error);

        void dismissSnackbar();
    }
}
