package common;

/** The usage list's pack header. */
public class HeaderModel extends o.captureTransitioningViews implements Item {
    public HeaderModel(String title, String details, boolean clickable) {
        super(title, details, clickable);
    }
}
