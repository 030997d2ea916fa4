/*
 * Handles co-browse dialogs inside a messaging conversation. It stores each dialog's metadata in
 * preferences, creates chat messages for invitations and for automatic system messages, and
 * informs the app by local broadcast. cobrowseMessageReceived drives the flow: it finds the open
 * main dialog, merges and saves metadata, creates an invitation message only when none exists for
 * the co-browse dialog, then optionally schedules a localized message naming the assigned agent,
 * and finally broadcasts. cancelCobrowse separately posts a cancel action over HTTP with the
 * brand's bearer token.
 */
package com.evdedex.messaging.background;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.DialogData;
import com.evdedex.api.response.model.Result;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.Infra;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.managers.PreferenceManager;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.LPJSONObjectBody;
import com.evdedex.infra.network.http.request.HttpPostRequest;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.infra.utils.UniqueID;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.CoBrowseMetadata;
import com.evdedex.messaging.model.FullMessageRow;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingUserProfile;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class CoBrowseManager {

    private static final String TAG = "CoBrowseManager";
    public static String STATUS_INVITED = "INVITED";
    public static String STATUS_ACCEPTED = "ACCEPTED";
    public static String STATUS_CLOSED = "CLOSED";
    public static String MODE_VOICE_CALL = "VOICE_CALL";
    public static String MODE_VIDEO_CALL = "VIDEO_CALL";
    public static String NOTIFICATION_KEY_ACCEPTED = "accepted";
    public static String NOTIFICATION_KEY_JOINED = "joined";
    public static String NOTIFICATION_KEY_CONSUMER_LEFT = "consumer_left";
    /**
     * The dialog id is appended directly to this prefix, so dialog "d1" is stored under
     * "cobrowse_metadatad1".
     */
    public static String KEY_COBROWSE_METADATA = "cobrowse_metadata";

    /**
     * Shared instance; cobrowseMessageReceived calls the other methods through it.
     */
    public static final CoBrowseManager instance = new CoBrowseManager();

    /**
     * Creates a CoBrowse message based on the dialog properties and CoBrowse metadata properties
     * */
    public void createMessage(Messaging messaging, String dialogId, long timeStamp, String agentId, String message) {

        // The message is a received COBROWSE message with a fresh unique event id and no
        // encryption, and it is added and executed at once.
        MessagingChatMessage chatMessage = new MessagingChatMessage(message,
                dialogId, timeStamp, agentId, UniqueID.createUniqueMessageEventId(), MessagingChatMessage.MessageType.COBROWSE, MessagingChatMessage.MessageState.RECEIVED, EncryptionVersion.NONE);

        messaging.amsMessages.addMessage(chatMessage, true).execute();
    }

    /**
     * Creates a transcendent system message from the agent, unless one already exists for the dialog and timestamp
     */
    public void createTranscendentMessage(Messaging messaging, String dialogId, long timeStamp, String agentId, String message) {

        // The message is built only inside the callback of the existence query, so a call adds
        // nothing when a message already stored for that dialog and timestamp is found.
        messaging.amsMessages
                .transcendentMessagesExists(dialogId, timeStamp)
                .setPostQueryOnBackground(doesTranscendentMessagesExist -> {
                    if (!doesTranscendentMessagesExist) {
                        // Argument order differs from createMessage: the agent id comes first and
                        // the text second, the type is CONTROLLER_SYSTEM, and the content type is
                        // plain text.
                        MessagingChatMessage messagingChatMessage = new MessagingChatMessage(
                                agentId, message, timeStamp, dialogId, UniqueID.createUniqueMessageEventId(),
                                MessagingChatMessage.MessageType.CONTROLLER_SYSTEM, MessagingChatMessage.MessageState.RECEIVED, -7,
                                ContentType.text_plain.getText(), EncryptionVersion.NONE);
                        messaging.amsMessages.addMessage(messagingChatMessage, true).execute();
                    }
                }).execute();
    }

    /**
     * Returns the messages of the main dialog whose text equals cobrowseDialogId.
     * If cobrowseDialogId is null, returns those matching timeStamp and automaticMessage;
     * if these are missing too, returns all messages of the main dialog.
     * */
    public ArrayList<FullMessageRow> getMessages(Messaging messaging, String mainDialogId, String cobrowseDialogId, Long timeStamp, String automaticMessage) {

        // Loads every message of the main dialog and returns the rows directly, so getMessages
        // waits for the load before filtering.
        ArrayList<FullMessageRow> messages = messaging.amsMessages.loadMessagesOnDbThread(
                AmsMessages.MessagesSortedBy.DialogId, mainDialogId, -1, -1L, -1L);

        ArrayList<FullMessageRow> filteredMessages = new ArrayList<>();
        // A null load result gives an empty list, never null.
        if (messages != null) {
            LPLog.INSTANCE.d(TAG,"CoBrowse messages retrieved: " + messages.size() + "   for mainDialogId: " + mainDialogId);

            if (cobrowseDialogId != null) {
                for (FullMessageRow messageRow : messages) {
                    // Exact match of each row's message text against the co-browse dialog id.
                    if (messageRow.getMessagingChatMessage().getMessage().equals(cobrowseDialogId)) {
                        filteredMessages.add(messageRow);
                    }
                }
            } else if(timeStamp != null && automaticMessage != null){
                for (FullMessageRow messageRow : messages) {
                    // Both timestamp and text must match; passing only one of the two falls
                    // through to returning every message.
                    if (messageRow.getMessagingChatMessage().getTimeStamp() == timeStamp &&
                            messageRow.getMessagingChatMessage().getMessage().equals(automaticMessage)) {
                        filteredMessages.add(messageRow);
                    }
                }
            } else{
                filteredMessages.addAll(messages);
            }
        }

        return filteredMessages;
    }

    /**
     * Saves CoBrowse metadata associated with the current dialog Id
     * */
    public CoBrowseMetadata saveMetadata(String brandId, String dialogId, CoBrowseMetadata metadata) {

        // Stores the JSON form scoped by brand id, replacing any earlier value for the same
        // dialog.
        PreferenceManager.getInstance().setStringValue(KEY_COBROWSE_METADATA + dialogId, brandId, metadata.getJsonObject().toString());

        return metadata;
    }

    /**
     * Returns CoBrowse metadata associated with the current dialog Id
     * */
    public CoBrowseMetadata getMetadata(String brandId, String dialogId) {
        try {
            // A null default means nothing was stored; malformed JSON is caught below and also
            // gives null.
            String metadataJson = PreferenceManager.getInstance().getStringValue(KEY_COBROWSE_METADATA + dialogId, brandId, null);
            if(metadataJson != null) {
                LPLog.INSTANCE.d(TAG, "CoBrowse manager metadataJson " + metadataJson);
                JSONObject jsonObject = new JSONObject(metadataJson);
                return new CoBrowseMetadata(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Do all the expected CoBrowse logic (transcendent messages, invitation and so on) upon receiving CoBrowse dialog message
     * */
    public void cobrowseMessageReceived(String brandId, Messaging messaging, DialogData dialog, Result coBrowseConversationInfo, String remoteMessage){

        DialogData mainDialog = null;
        // If several MAIN dialogs are listed, the last one wins.
        for(DialogData dialogData : coBrowseConversationInfo.conversationDetails.dialogs){
            if(dialogData.dialogType == DialogType.MAIN){
                mainDialog = dialogData;
            }
        }

        // Without an open main dialog nothing is saved, created or broadcast.
        if(mainDialog == null || !mainDialog.isOpen) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000159,"main dialog missing or closed");
            return;
        }

        // check existing metadata to support updates for empty callLink url
        CoBrowseMetadata existingMetadata = CoBrowseManager.instance.getMetadata(coBrowseConversationInfo.conversationDetails.brandId, dialog.dialogId);
        // An update without a callLink keeps the saved one. For example, an invite with link L
        // followed by a state update with no link is saved again with L.
        if(existingMetadata != null && dialog.metaData != null && dialog.metaData.callLink == null) {
            dialog.metaData.callLink = existingMetadata.callLink;
        }

        // parse metadata from dialog
        CoBrowseMetadata metadata = dialog.metaData;

        // metaData may still be null here, because the merge above skips a null metaData.
        if(metadata == null) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000159,"metadata is missing");
            return;
        }

        // save metadata for the current dialog
        saveMetadata(coBrowseConversationInfo.conversationDetails.brandId, dialog.dialogId, metadata);

        AtomicBoolean coBrowseCreatedAMessage = new AtomicBoolean(false);
        // Only invitations create the co-browse chat message; other states only update metadata
        // and may still get the automatic message below.
        if(dialog.metaData.isInvite()) {
            // check if CoBrowse session has already a message
            ArrayList<FullMessageRow> coBrowseMessages = CoBrowseManager.instance.getMessages(messaging, mainDialog.dialogId, metadata.dialogId, null, null);
            boolean hasMessageForCoBrowse = false;

            LPLog.INSTANCE.d(TAG,"CoBrowse INVITATION intercepted!! callLink: " +  metadata.callLink);
            LPLog.INSTANCE.d(TAG,"CoBrowse found " + coBrowseMessages.size() + " messages on mainDialogId " + mainDialog.dialogId + " with coBrowseDialog " + metadata.dialogId);
            if(coBrowseMessages.size() == 0){
                //no message was created for this CoBrowse session, create it
                LPLog.INSTANCE.d(TAG,"CoBrowse INVITATION intercepted!! creating a message for dialogId: " +  dialog.dialogId);
                hasMessageForCoBrowse = true;
                // The co-browse dialog id goes in the dialogId slot, the metadata update timestamp
                // in the timeStamp slot, the main dialog id in the agentId slot, and the remote
                // message is the text.
                CoBrowseManager.instance.createMessage(messaging, dialog.dialogId, dialog.metaDataLastUpdateTs, mainDialog.dialogId, remoteMessage);
                coBrowseCreatedAMessage.set(hasMessageForCoBrowse);

                // Marks the dialog as active only when a new invitation message was just created.
                messaging.amsDialogs.setActiveCoBrowseDialogId(dialog.dialogId);
            }else{
                LPLog.INSTANCE.d(TAG, "CoBrowse has already a message. Updated only the CoBrowse metadata");
            }
        }

        //////////////////// START AUTOMATIC MESSAGES MANAGEMENT //////////////////////////////////

        boolean transcendentMessagesEnabled = PreferenceManager.getInstance().getBooleanValue("enable_transcendent_messages_preference_key",
                "appLevelPreferences", true);
        //The automatic transcendent messages are displayed only if the notification key is set and the feature is enabled
        if(metadata.notificationKey != null &&
                (MessagingFactory.getInstance().getController().mAccountsController.isAutoMessagesEnabled(brandId) ||
                        transcendentMessagesEnabled)){
            // The resource name is "cobrowse_" plus the automatic message key, so a key "k" needs
            // a string named "cobrowse_k". getIdentifier returns 0 when none exists, and then no
            // automatic message is created.
            String packageName = Infra.instance.getApplicationContext().getPackageName();
            int resId = Infra.instance.getApplicationContext().getResources().getIdentifier("cobrowse_"+metadata.getAutomaticMessageKey(), "string", packageName);
            if (resId != 0) {
                String message = Infra.instance.getApplicationContext().getString(resId);

                // Uses only the first assigned agent; an empty ASSIGNED_AGENT array throws
                // ArrayIndexOutOfBoundsException.
                String agentId = coBrowseConversationInfo.conversationDetails.participants.ASSIGNED_AGENT[0];
                DialogData mainDialogForCallback = mainDialog;
                // The callback runs on the UI thread once the query finishes, and execute returns
                // before that, so the flag set inside is written after this method moves on.
                MessagingFactory.getInstance().getController().amsUsers.getUserById(agentId).setPostQueryOnUI((DataBaseCommand.QueryCallback<MessagingUserProfile>) agent -> {
                    if (agent != null) {
                        // The string resource acts as a format pattern with the nickname as its
                        // only argument, e.g. "%s joined" with nickname "agent1" gives "agent1
                        // joined".
                        String displayName = String.format(message, agent.getNickname());
                        // Passes the main dialog id with the co-browse metadata timestamp, so
                        // createTranscendentMessage's existence check keys on that pair.
                        CoBrowseManager.instance.createTranscendentMessage(MessagingFactory.getInstance().getController(), mainDialogForCallback.dialogId, dialog.metaDataLastUpdateTs, agentId, displayName);

                        coBrowseCreatedAMessage.set(true);
                    } else {
                        LPLog.INSTANCE.d(TAG, "CoBrowseLogic Agent NOT available, showing system message");
                    }
                }).execute();
            } else {
                LPLog.INSTANCE.d(TAG, "CoBrowse no string resource for automatic message key: " + metadata.getAutomaticMessageKey());
            }
        }
        //////////////////// END AUTOMATIC MESSAGES MANAGEMENT //////////////////////////////////

        LPLog.INSTANCE.d(TAG,"CoBrowse intercepted!! " + dialog.metaData.sessionState + "  dialog.metaDataLastUpdateTs: " + dialog.metaDataLastUpdateTs + "   dialogId: " + metadata.dialogId + "  getAutomaticMessageKey: " + metadata.getAutomaticMessageKey());

        // broadcast to receive data in the SDK app
        Bundle extras = new Bundle();
        extras.putString("dialogId", metadata.dialogId);
        extras.putString("brandId", brandId);
        extras.putString("agentId", coBrowseConversationInfo.conversationDetails.participants.ASSIGNED_AGENT[0]);
        extras.putString("sessionState", metadata.sessionState);
        extras.putString("automaticMessageKey", metadata.getAutomaticMessageKey());
        // Holds whatever the flag holds at this moment: true after a new invitation message, or
        // after the agent callback if it has already run.
        extras.putBoolean("newMessages", coBrowseCreatedAMessage.get());
        extras.putString("mainDialogId", mainDialog.dialogId);

        // Receivers get the dialog id from the metadata plus the main dialog id, session state and
        // automatic message key.
        LocalBroadcast.sendBroadcast("BROADCAST_COBROWSE_RECEIVED", extras);
    }

    /**
     * Sends a request to cancel the CoBrowse session with the given action
     * */
    public void cancelCobrowse(String brandId, String cobrowseCancelPath, String action){
        try {
            // The token is fetched for each call and sent below as a bearer authorization header.
            String token = MessagingFactory.getInstance().getController().mAccountsController.getToken(brandId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            HttpRequest request = new HttpPostRequest(cobrowseCancelPath);
            request.setBody(new LPJSONObjectBody(jsonObject));
            request.addHeader("authorization", "bearer " + token);
            request.setCallback(new ICallback<String, Exception>() {
                @Override
                public void onSuccess(String response) {
                    // An empty success body is only logged; there is no retry.
                    if (TextUtils.isEmpty(response)) {
                        LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000158, "Received empty response from server for cancel cobrowse");
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A null exception is ignored without logging.
                    if (e != null) {
                        LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000158, "Failed to send cancel CoBrowse request.", e);
                    }
                }
            });

            // The callback above reports the outcome; this method returns nothing about it.
            HttpHandler.execute(request);
        } catch (JSONException e) {
            // Only put above can throw JSONException; in that case the request is never sent.
            e.printStackTrace();
        }
    }
}
