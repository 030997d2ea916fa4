package core;

import o.SessionState;

/**
 * What follows when the user goes to add a card on the web from a top-up screen (the screen is
 * the one that asked): the top-up is left in progress, so the top-up screen starts over on return.
 */
public class AddCardCallback implements Runnable {
    public final Object screen;

    public AddCardCallback(Object screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        new SessionState(null).setTopUpInProgress(true);
    }
}
