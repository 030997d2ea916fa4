package common;

/** The notifications card: title, info, and a call to action (its text) with the page it opens. */
public class NotificationsCardItem {
    public String title;
    public String info;
    public String callToAction;
    public String url;
}
