/*
 * Opens the completed boosts card's onTransact link as a BrowserPage through the fragment's
 * navigator, with null as the second argument.
 */
package o;

import android.view.View;

import uk.co.ee.myee.boosts.FreeBoostsFragment;

/** The completed boosts card's button: its page on the web. */
public final class CompletedBoostsClickListener implements View.OnClickListener {
    private final FreeBoostsFragment fragment;
    private final CompletedBoostsCard completed;

    public CompletedBoostsClickListener(FreeBoostsFragment fragment, CompletedBoostsCard completed) {
        this.fragment = fragment;
        this.completed = completed;
    }

    @Override
    public void onClick(View view) {
        // The card is read at click time, so a change to the shared card object after construction
        // is still used.
        fragment.navigator.getDefaultImpl(new BrowserPage(completed.onTransact), null);
    }
}
