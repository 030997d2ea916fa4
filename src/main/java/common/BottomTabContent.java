package common;

/** A home screen tab page that loads what it shows each time its tab is selected (the tabs view tells it). */
public interface BottomTabContent extends o.saveState.cancel {
    void onTabSelected();

    @Override
    default void Cancellable() {
        onTabSelected();
    }

    @Override
    default void getLastCustomNonConfigurationInstance() {
    }
}
