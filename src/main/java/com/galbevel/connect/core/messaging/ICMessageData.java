package com.galbevel.connect.core.messaging;

import android.os.Bundle;

import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.enums.ICMessageType;

import java.util.Date;

/**
 * ICMessageData describes an instant message intended for a user.
 */
public interface ICMessageData {


    /**
     * ICThread this message belongs to.
     */
    ICThread getThread();

    /**
     * Whether the message is outgoing.
     */
    boolean isOutgoing();

    /**
     * The channel of the message.
     */
    ICMessageChannel getChannel();

    /**
     * The type of the message.
     */
    ICMessageType getType();

    /**
     * The transaction identifier of the message.
     */
    String getTransactionId();

    /**
     * The identifier of user associated with the message.
     */
    String getUserId();

    /**
     * The time of creation for this message.
     */
    Date getCreatedAt();

    /**
     * The time of submission for this message.
     */
    Date getSubmittedAt();

    /**
     * The time of delivery for this message.
     */
    Date getDeliveredAt();

    /**
     * The time of read for this message.
     */
    Date getReadAt();

    /**
     * The status of the message.
     */
    ICMessageStatus getStatus();

    /**
     * The category of the message.
     */
    String getCategory();

    /**
     * The message string of message.
     */
    String getMessage();

    /**
     * Priority of the message.
     */
    int getPriority();

    /**
     * The reference identifier of the message.
     */
    String getReference();

    /**
     * The transaction identifier of the related message.
     */
    String getRelatedTransactionId();

    /**
     * The in-app notification display settings of the message.
     */
    ICInAppNotificationDisplay getInAppNotificationDisplay();

    /**
     * The interactive data of the message.
     */
    ICInteractiveData getInteractiveData();

    /**
     * The quick reply data of the message.
     */
    ICQuickReplyData getQuickReplyData();

    /**
     * Custom business data represented as a set of key, value pairs.
     */
    Bundle getCustomTags();

    /**
     * Extras attached to the message.
     */
    Bundle getExtras();

    /**
     * Attachments of the message.
     */
    ICAttachment[] getAttachments();

}
