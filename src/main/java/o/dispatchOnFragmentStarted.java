package o;

/** Page-view tracker. */
public class dispatchOnFragmentStarted {
    public void asInterface(String page, dispatchOnFragmentSaveInstanceState data) {
        AnalyticsLog.send("page " + page + (data == null ? "" : data.toString()));
    }
}
