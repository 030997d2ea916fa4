package o;

/** What the help hub presenter tells the help screen: the hub, or the contacts without a hub. */
public interface HelpHubView extends PresenterView {
    void getDefaultImpl(HelpHubContacts hub);

    void asInterface(FallbackHelpContacts contacts);
}
