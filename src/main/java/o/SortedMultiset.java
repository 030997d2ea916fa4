package o;

import android.app.Activity;
import kotlin.jvm.functions.Function1;

/** Hands a page over to the web browser. */
public class SortedMultiset extends BrowserHandover {
    public SortedMultiset(Activity activity) {
        super(activity);
    }

    /** Opens the page; failed, if given, hears when that fails (the free boosts page's terms). */
    public void getDefaultImpl(SortedMultisets page, Function1<? super Exception, getTargetCheckedState> failed) {
        asInterface(page, failed == null ? null : failed::invoke);
    }
}
