/*
 * Receives named actions from JavaScript and forwards them to the delegate registered on the
 * SPRMessenger singleton. The delegate is looked up again on every call, so a delegate set or
 * replaced later applies to the next action. Each of the three recognised action names reads its
 * own keys from the data map and calls one matching delegate method.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerDelegate;
import com.brarenor.messengerclient.config.bean.SPRUnreadMessagesCountResponse;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.util.HashMap;

public class SPRMessengerActionsHandler extends ReactContextBaseJavaModule {
    public SPRMessengerActionsHandler(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Available actions
     */
    private static final String ON_UPDATE_UNREAD_MESSAGES_COUNT = "ON_UPDATE_UNREAD_MESSAGES_COUNT";
    private static final String ON_UPDATE_NO_OF_OPEN_CONVERSATIONS = "ON_UPDATE_NO_OF_OPEN_CONVERSATIONS";
    private static final String EXTERNAL = "EXTERNAL";

    @ReactMethod
    public void handleAction(String action, ReadableMap data) {
        SPRMessengerDelegate messengerDelegate = SPRMessenger.shared().getMessengerDelegate();
        // Without a delegate the action is dropped before the data map is read.
        if (messengerDelegate == null) return;
        switch (action) {
            case ON_UPDATE_UNREAD_MESSAGES_COUNT:
                // The success flag decides which key is read next. For example, {success: true,
                // unreadMessagesCount: 3} yields a response with count 3 and no error. {success:
                // false, error: "x"} yields a response holding an Exception with message "x" and
                // no count.
                Boolean success = data.getBoolean("success");
                SPRUnreadMessagesCountResponse response = new SPRUnreadMessagesCountResponse();
                response.setSuccess(success);
                if (success) {
                    int unreadMessagesCount = data.getInt("unreadMessagesCount");
                    response.setUnreadMessagesCount(unreadMessagesCount);
                } else {
                    String errorMessage = data.getString("error");
                    Exception ex = new Exception(errorMessage);
                    response.setError(ex);
                }
                messengerDelegate.onUpdateUnreadMessagesCount(response);
                break;
            case ON_UPDATE_NO_OF_OPEN_CONVERSATIONS:
                int count = data.getInt("count");
                messengerDelegate.onUpdateNumberOfOpenConversations(count);
                break;
            case EXTERNAL:
                // The whole data map is converted to a Java map and handed over unchanged, so the
                // delegate decides what the keys mean.
                HashMap hashMap = SPRUtils.toHashMap(data);
                messengerDelegate.handleExternalAction(hashMap);
                break;
            // Unrecognised action names are ignored without notifying the delegate.
            default:
                return;
        }
    }

    @Override
    public String getName() {
        return "SPRMessengerActionsHandler";
    }
}
