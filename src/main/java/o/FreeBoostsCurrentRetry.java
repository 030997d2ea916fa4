/*
 * Holds only the fragment and reads its stateHolder field when run, so the holder in place at that
 * moment is the one called.
 */
package o;

import uk.co.ee.myee.boosts.FreeBoostsFragment;

/** The current boosts' retry: loads them again. */
public final class FreeBoostsCurrentRetry implements Runnable {
    private final FreeBoostsFragment fragment;

    public FreeBoostsCurrentRetry(FreeBoostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.stateHolder.onTransact();
    }
}
