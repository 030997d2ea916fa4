package com.galbevel.connect.core.internal.push;

/**
 * Hands a newly stored push token to {@link TokenListeners} on the thread it is posted to.
 */
final class UserIdTask implements Runnable {
    private String userId;

    UserIdTask(String userId) {
        this.userId = userId;
    }

    @Override
    public final void run() {
        TokenListeners.notifyTokenChanged(userId);
    }
}
