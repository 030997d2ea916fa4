package o;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Fills a fragment's annotated fields from the application's objects, for its activity. */
public final class Injector {
    private Injector() {
    }

    public static void inject(Fragment fragment) {
        ((OkHttpApplication) fragment.requireActivity().getApplication()).inject(fragment, fragment.requireActivity());
    }
}
