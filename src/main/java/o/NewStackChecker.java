package o;

import android.content.Context;

/** Whether the new-stack web pages serve an action. */
public class NewStackChecker {
    private final Synchronized$SynchronizedRandomAccessList session;

    public NewStackChecker(Context context) {
        session = new Synchronized$SynchronizedRandomAccessList(context);
    }

    public boolean isNewStack(String action) {
        return session.asInterface(action);
    }
}
