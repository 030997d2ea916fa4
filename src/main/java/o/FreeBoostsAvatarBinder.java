package o;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.FreeBoostsFragment;

/** With the contacts permission granted, the free boosts page's toolbar shows the line's picture. */
public final class FreeBoostsAvatarBinder implements Runnable {
    private final FreeBoostsFragment fragment;

    public FreeBoostsAvatarBinder(FreeBoostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.viewState.access$001 = fragment.avatarProvider.cancel(fragment.msisdn, R.drawable.avatar_m).cancel;
        fragment.eventDispatcher.asInterface(new ToolbarContent(fragment.viewState, (byte) 0));
    }
}
