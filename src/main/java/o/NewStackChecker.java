package o;

import android.content.Context;

/** Whether the new-stack web pages serve an action. */
public class NewStackChecker {
    private final RemoteConfigLists session;

    public NewStackChecker(Context context) {
        session = new RemoteConfigLists(context);
    }

    public boolean isNewStack(String action) {
        return session.asInterface(action);
    }
}
