package o;

/** The help screen as the help hub's host: feedback survey, help topics, feedback and social media menus. */
public interface HelpHubHost {
    void onTransact();

    void asInterface();

    void Cancellable();

    void getDefaultImpl();
}
