package o;

import android.app.Activity;
import kotlin.jvm.functions.Function1;

/** Hands a page over to the web browser. */
public class BrowserNavigator extends BrowserHandover {
    public BrowserNavigator(Activity activity) {
        super(activity);
    }

    /** Opens the page; failed, if given, hears when that fails (the free boosts page's terms). */
    public void getDefaultImpl(BrowserPage page, Function1<? super Exception, getTargetCheckedState> failed) {
        asInterface(page, failed == null ? null : failed::invoke);
    }
}
