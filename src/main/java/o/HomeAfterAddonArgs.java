package o;

/** Where the home screen goes after the add-on page: the top-up tab's mode (getLastCustomNonConfigurationInstance). */
public class HomeAfterAddonArgs extends HomeScreenArgs {
    public Object getLastCustomNonConfigurationInstance;
}
