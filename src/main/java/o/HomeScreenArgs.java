package o;

/** Arguments of the home screen: the tab it opens on. */
public class HomeScreenArgs {
    public String tab;
}
