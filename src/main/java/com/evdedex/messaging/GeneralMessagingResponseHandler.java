/*
 * Maps socket message type strings to response handlers for messaging notifications.
 * createInstance recognises two types: the conversation change notification and the type reported
 * by MessagingEventNotification. It hands each of them the Messaging controller given at
 * construction. Any other type is logged as an error and yields null, so callers must expect a
 * null handler.
 */
package com.evdedex.messaging;

import com.evdedex.api.response.events.ExConversationChangeNotification;
import com.evdedex.api.response.events.MessagingEventNotification;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.infra.network.socket.GeneralResponseHandler;

public class GeneralMessagingResponseHandler extends GeneralResponseHandler {

    private final static String TAG = "GeneralMessagingResponseHandler";

    private final Messaging mController;

    GeneralMessagingResponseHandler(Messaging controller){
        mController = controller;
    }

    @Override
    public BaseResponseHandler createInstance(String messageType) {
        // The literal sits on the left, so a null type passes this test, but the next branch calls
        // equals on messageType itself and throws for null.
        if ("cqm.ExConversationChangeNotification".equals(messageType)) {
            LPLog.INSTANCE.d("FLOW_RESPONSES_GeneralMessagingResponseHandler","Creating general response - ExConversationChangeNotification - for message type :" + messageType);

            return ExConversationChangeNotification.getResponseHandler(mController);
        }else if(messageType.equals(MessagingEventNotification.Companion.getType())){
            LPLog.INSTANCE.d("FLOW_RESPONSES_GeneralMessagingResponseHandler","Creating general response - MessagingEventNotification - for message type :" + messageType);

            return MessagingEventNotification.Companion.getResponseHandler(mController);
        }

        // Reached for every type that matches neither branch.
        LPLog.INSTANCE.e("FLOW_RESPONSES_GeneralMessagingResponseHandler",ErrorCode.ERR_000000BC,"Couldn't find general response for message type :" + messageType);

        return null;
    }
}
