package common;

/** The usage list's pack header. */
public class HeaderModel extends o.PrepayUsagePackHeader implements Item {
    public HeaderModel(String title, String details, boolean clickable) {
        super(title, details, clickable);
    }
}
