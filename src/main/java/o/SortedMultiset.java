package o;

import android.app.Activity;
import android.os.Bundle;

/** Hands a page over to the web browser. */
public class SortedMultiset extends typePreservingCollection {
    public SortedMultiset(Activity activity) {
        super(activity);
    }

    public void getDefaultImpl(SortedMultisets page, Bundle headers) {
        openWithHeaders(page, headers);
    }
}
