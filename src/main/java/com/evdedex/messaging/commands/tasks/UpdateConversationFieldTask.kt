/*
 * Sends a socket request that swaps a conversation's consumer participant from the step-up
 * consumer id to the current consumer id, but only while the brand's account asks for step up.
 * execute builds the field list first, because generateConversationFieldArray also stores the
 * conversationId the request needs. When data is missing, the task reports STEP_UP_FAILURE and
 * still ends in success. Both response paths clear the step-up flag. An error whose text matches
 * the open-conversation message, ignoring whitespace, is handled the same way; any other error
 * goes to onTaskError.
 */
package com.evdedex.messaging.commands.tasks

import com.evdedex.infra.ICallback
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.messaging.LpError
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.SocketTaskType
import com.evdedex.messaging.model.ConversationField
import com.evdedex.messaging.network.socket.requests.UpdateConversationFieldRequest

import java.util.ArrayList

class UpdateConversationFieldTask(val controller: Messaging) : BaseAmsSocketConnectionTask() {
    private val TAG = UpdateConversationFieldTask::class.java.simpleName
    private val OPEN_CONVERSATION_ERROR = "Failed to update conversation field, response: Consumer step up failed.  User already has open conversation"
    private val PARTICIPANTS_CHANGE_FIELD = "ParticipantsChange"
    private val TYPE_ADD = "ADD"
    private val TYPE_REMOVE = "REMOVE"
    private val CONSUMER = "CONSUMER"
    private var conversationId: String? = null

    override fun execute() {
        // A null account makes this comparison false, so the task goes on as if step up were
        // enabled.
        if (controller.mAccountsController.getAccount(mBrandId)?.isPerformStepUp == false) {
            mCallback.onTaskSuccess()
            return
        }

        LPLog.i(TAG, "Step up is enabled. Send request to update conversation participants")
        // Must run before the conversationId check below, since it is what sets conversationId.
        val conversationFieldArray = generateConversationFieldArray()
        val socketUrl = controller.mAccountsController.getConnectionUrl(mBrandId)
        if (conversationFieldArray.isEmpty() || socketUrl.isNullOrEmpty() || conversationId.isNullOrEmpty()) {
            LPLog.w(TAG, "Cannot update conversation field. conversationFieldList size: ${conversationFieldArray.size}, " +
                    "socketUrl: $socketUrl, conversationId: $conversationId")
            controller.mConnectionController?.notifySocketTaskFailure(mBrandId,
                LpError.STEP_UP_FAILURE, Exception("Failed to update conversation field. Missing data."))
            mCallback.onTaskSuccess() // Continue connecting despite the failure
            return
        }

        // The !! cannot fail here because the check above already rejected a null or empty
        // conversationId.
        val socketRequest = UpdateConversationFieldRequest(socketUrl, conversationId!!, conversationFieldArray)
        socketRequest.setResponseCallBack(object : ICallback<String, Throwable> {
            override fun onSuccess(response: String) {
                LPLog.d(TAG, "Successfully updated conversation fields: $response")
                // Clearing the flag makes a later execute on this account return success at once,
                // without sending again.
                controller.mAccountsController.getAccount(mBrandId)?.isPerformStepUp = false
                mCallback.onTaskSuccess()
            }

            override fun onError(exception: Throwable?) {
                LPLog.e(TAG, ErrorCode.ERR_00000164, "Failed to update conversation field, response: $exception")
                controller.mAccountsController.getAccount(mBrandId)?.isPerformStepUp = false
                // Whitespace is stripped from both texts, so a message with single spaces still
                // matches the double-spaced constant; case and punctuation must match exactly.
                if (!exception?.message.isNullOrEmpty() && (sanitizeText(exception?.message) == sanitizeText(OPEN_CONVERSATION_ERROR))) {
                    controller.mConnectionController?.notifySocketTaskFailure(mBrandId,
                        LpError.STEP_UP_FAILURE, exception)
                    mCallback.onTaskSuccess() // Continue connecting despite the failure
                    return
                }
                mCallback.onTaskError(SocketTaskType.UPDATE_CONVERSATION_FIELD, exception)
            }
        })

        LPLog.d(TAG, "Updating conversation participants")
        SocketManager.getInstance().send(socketRequest)
    }

    /**
     * Returns two entries in order, REMOVE of the old consumer then ADD of the new one. If any id
     * is null or empty, or a lookup throws, it returns an empty list and leaves conversationId
     * unchanged.
     */
    private fun generateConversationFieldArray(): ArrayList<ConversationField> {
        val conversationFieldList = arrayListOf<ConversationField>()
        try {
            val oldConsumerId = controller.amsUsers?.stepUpConsumerId
            val newConsumerId = controller.amsUsers?.getConsumerId(mBrandId)
            val cachedConversationId = controller.amsConversations?.getConversationIdInPreferences(mBrandId)
            if (oldConsumerId.isNullOrEmpty() || newConsumerId.isNullOrEmpty() ||
                    cachedConversationId.isNullOrEmpty()) {
                LPLog.w(TAG, "Missing data to form ConversationField. oldConsumerId: $oldConsumerId, " +
                        "newConsumerId: $newConsumerId, cachedConversationId: $cachedConversationId")
                return arrayListOf()
            }

            conversationId = cachedConversationId
            conversationFieldList.add(ConversationField(PARTICIPANTS_CHANGE_FIELD, TYPE_REMOVE, oldConsumerId, CONSUMER))
            conversationFieldList.add(ConversationField(PARTICIPANTS_CHANGE_FIELD, TYPE_ADD, newConsumerId, CONSUMER))

            return conversationFieldList
        } catch (e: Exception) {
            LPLog.w(TAG, "Failed to get data to form ConversationField. $e")
            return arrayListOf()
        }
    }

    /**
     * Removes every whitespace character, so "a b\tc" becomes "abc"; null or empty input gives "".
     */
    private fun sanitizeText(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        val regex = Regex("\\s")
        return text.replace(regex, "")
    }
}
