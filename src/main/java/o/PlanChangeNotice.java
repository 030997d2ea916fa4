package o;

/** What the in-life plan change notification shows: nothing, or a plan change (getDefaultImpl). */
public class PlanChangeNotice {
    /** A plan change: title (Cancellable), message (getDefaultImpl) and the message's link text (onTransact). */
    public static final class getDefaultImpl extends PlanChangeNotice {
        public final String Cancellable;
        public final String getDefaultImpl;
        public final String onTransact;

        public getDefaultImpl(String title, String message, String linkText) {
            this.Cancellable = title;
            this.getDefaultImpl = message;
            this.onTransact = linkText;
        }
    }
}
