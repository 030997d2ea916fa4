package o;

/** The line whose add-ons in use were loaded last (AddonsInUseListPresenter sets it): the one the add-ons screen shows. */
public final class AddonsLine {
    static volatile String msisdn;

    /** The line's number, or null before its add-ons load. */
    public String onTransact() {
        return msisdn;
    }
}
