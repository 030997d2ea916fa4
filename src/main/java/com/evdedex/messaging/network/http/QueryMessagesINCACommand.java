/*
 * Fetches a conversation's message history over HTTP, stores it grouped by dialog, and reports the
 * outcome to the response callback held by the base command. execute builds and sends the request
 * and marks the conversation as busy; the HTTP callback parses the body and passes the messages to
 * saveMessagesResults, which saves each dialog's group and joins their results through a
 * Synchronizer. Each completion path clears the busy mark before notifying mResponseCallBack, when
 * one is set.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.api.request.QueryMessages;
import com.evdedex.api.response.events.ContentEventNotification;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.log.FlowTags;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.utils.Synchronizer;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.BasicQueryMessagesCommand;
import com.evdedex.messaging.model.AmsAccount;
import com.evdedex.messaging.model.Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryMessagesINCACommand extends BasicQueryMessagesCommand {

    private static final String TAG = "QueryMessagesINCACommand";
    private static final String INCA_GET_MESSAGES_URL = "https://%s/messaging_history/api/account/%s/conversations/conversation/content/%s";
    private static final String SEARCH_QUERY = "search";
    private static final int REQUEST_TIMEOUT = 30000;


    public QueryMessagesINCACommand(Messaging controller, String brandID, String conversationID, String dialogID, boolean updateUI) {
        super(controller, brandID, conversationID, dialogID, updateUI);
    }

    @Override
    public void execute() {
        // Host of this brand's message-history service; when it is empty the command returns at
        // once, with no request, no busy mark and no callback.
        String cfp = controller.mAccountsController.getServiceUrl(brandID, "msgHist");
        if (TextUtils.isEmpty(cfp)) return;

        // The template's slots take the host, the brand ID and the fixed search segment, and the
        // conversation ID plus a fixed source tag are added as query parameters, which Uri.Builder
        // encodes.
        Uri uri = Uri.parse(String.format(INCA_GET_MESSAGES_URL, cfp, brandID, SEARCH_QUERY))
                .buildUpon()
                .appendQueryParameter("conversationId", conversationId)
                .appendQueryParameter("source", "SDK_Android_History")
                .build();
        LPLog.INSTANCE.d(TAG, "Getting inca messages url " + uri.toString());

        HttpGetRequest request = new HttpGetRequest(uri.toString());
        AmsAccount account = controller.mAccountsController.getAccount(brandID);
        // With no stored account the token is empty, so the request still goes out with an
        // Authorization value of only the Bearer prefix.
        String token = account == null ? "" : account.getToken();

        request.addHeader("Authorization", "Bearer " + token);
        request.setCertificatePinningKeys(controller.mAccountsController.getCertificatePinningKeys(brandID));
        request.setTimeout(REQUEST_TIMEOUT);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String data) {
                LPLog.INSTANCE.d(TAG, "onSuccess with INCA history response details " + data);
                // An empty body is reported as a failed query.
                if (TextUtils.isEmpty(data)) {
                    onHandleResponseCompletedFailed();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    // optJSONArray returns null rather than throwing when the key is absent or not
                    // an array, so a missing record list reaches the Response constructor as null
                    // instead of the catch block.
                    JSONArray array = json.optJSONArray("messageEventRecords");

                    QueryMessages.Response response = new QueryMessages.Response(array);
                    ArrayList<ContentEventNotification> messages = response.getBody();

                    saveMessagesResults(messages);

                } catch (JSONException e) {
                    // A parse failure is logged and, like an empty body, reported as a failed query.
                    LPLog.INSTANCE.e(TAG, ErrorCode.ERR_000000CB, "JSONException while parsing " + data, e);
                    onHandleResponseCompletedFailed();
                }
            }

            @Override
            public void onError(Exception e) {
                LPLog.INSTANCE.e(TAG, ErrorCode.ERR_000000CC, "Exception", e);
                onHandleResponseCompletedFailed();
            }
        });

        HttpHandler.execute(request);
        // The completion handlers remove this mark, and both sides skip an empty conversationId,
        // so adding and removing stay paired.
        onRequestSent();

    }

    private void saveMessagesResults(ArrayList<ContentEventNotification> messages) {

        Map<String, ArrayList<ContentEventNotification>> messagesMap = new HashMap<>();

        // Always make sure this ID exists in map, so it won't be skipped when saving is done
        messagesMap.put(dialogId, new ArrayList<>());

        for (ContentEventNotification message : messages) {
            // A message with no dialog ID is logged and filed under the conversation ID, so it is
            // saved in that group rather than dropped; with conversation C and dialog D it joins a
            // C group beside the seeded D group.
            if (TextUtils.isEmpty(message.dialogId)) {
                LPLog.INSTANCE.e(TAG, FlowTags.DIALOGS, ErrorCode.ERR_000000CD, "Dialog ID of message is empty after fetching from INCA");
                message.dialogId = conversationId;
            }

            ArrayList<ContentEventNotification> list = messagesMap.get(message.dialogId);
            if (list == null) {
                list = new ArrayList<>();
                messagesMap.put(message.dialogId, list);
            }

            list.add(message);
        }

        // The joined callback ANDs every non-null released value, so one false fails the whole
        // query while nulls are ignored; for example [true, null, false] gives failure and [true,
        // true] gives success.
        Synchronizer<Boolean> synchronizer = new Synchronizer<>(results -> {
            boolean success = true;
            for (Boolean bool : results) {
                if (bool != null) {
                    success &= bool;
                }
            }
            if (success) {
                onHandleResponseCompletedSuccessfully();
            } else {
                onHandleResponseCompletedFailed();
            }
        });

        for (Map.Entry<String, ArrayList<ContentEventNotification>> entry : messagesMap.entrySet()) {
            // One holder per group; the save callback releases it with true on success and false
            // on error.
            Synchronizer.Holder<Boolean> holder = synchronizer.createHolder();

            // An empty list is logged but still saved; the seeded dialog ID produces one whenever
            // no fetched message carries that ID.
            if (entry.getValue().isEmpty()) {
                LPLog.INSTANCE.e(TAG, FlowTags.DIALOGS, ErrorCode.ERR_000000CE, "Received empty messages list.");
            }

            controller.amsDialogs.saveMessagesResult(entry.getKey(), entry.getValue(), true, mUpdateUI, new ICallback<Dialog, Exception>() {
                @Override
                public void onSuccess(Dialog dialog) {
                    holder.release(true);
                }

                @Override
                public void onError(Exception e) {
                    holder.release(false);
                }
            });
        }

    }

    private void onRequestSent() {
        if (!TextUtils.isEmpty(conversationId)) {
            controller.amsConversations.addUpdateRequestInProgress(conversationId);
        }
    }

    private void onRequestCompleted() {
        if (!TextUtils.isEmpty(conversationId)) {
            controller.amsConversations.removeUpdateRequestInProgress(conversationId);
        }
    }

    /**
     * Clears the busy mark first, then reports a generic Exception tagged QUERY_MESSAGES whatever
     * the cause, so any caught exception reaches only the log.
     */
    private void onHandleResponseCompletedFailed() {
        onRequestCompleted();
        if (mResponseCallBack != null) {
            mResponseCallBack.onTaskError(SocketTaskType.QUERY_MESSAGES, new Exception("unexpected QueryMessages"));
        }
    }

    private void onHandleResponseCompletedSuccessfully() {
        onRequestCompleted();
        if (mResponseCallBack != null) {
            mResponseCallBack.onTaskSuccess();
        }
    }
}
