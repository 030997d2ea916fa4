package com.galbevel.connect.core.messaging.utils;

import android.text.TextUtils;

import com.galbevel.connect.core.enums.ICMessageType;
import com.galbevel.connect.core.enums.ICThreadStatus;
import com.galbevel.connect.core.internal.util.AttachmentValidator;
import com.galbevel.connect.core.messaging.ICAttachment;
import com.galbevel.connect.core.messaging.ICButton;
import com.galbevel.connect.core.messaging.ICGenericTemplateAttachment;
import com.galbevel.connect.core.messaging.ICInteractiveData;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessageData;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.galbevel.connect.core.messaging.ICThread;

import org.json.JSONObject;

/**
 * Helper functions to help reduce the cost of development.
 */
public class ICMessageHelper
{


    /**
     * Publish a typing indicator to another user(s) in the specified thread.
     *
     * @param thread     The thread to publish to.
     * @param typingOn A Boolean that specifies the messages for typing (ON/OFF).
     */
    public static void publishTypingIndicator(ICThread thread, final boolean typingOn)
    {
        if (ICMessaging.isStarted() && thread.getStatus() != ICThreadStatus.Closed)
        {
            ICMessage message = new ICMessage()
            {
                @Override
                public final ICMessageType getType()
                {
                    return typingOn ? ICMessageType.TypingStart : ICMessageType.TypingStop;
                }
            };

            message.setThread(thread);

            ICMessaging.getInstance().publishMessage(message, null);
        }
    }

    /**
     * Create message to be published as a postback of interactive data.
     *
     * @param messageData Message to create postback from.
     * @param button      Button to create postback from.
     *
     * @return The postback {@link ICMessage}.
     */
    public static ICMessage createPostbackMessage(ICMessageData messageData, final ICButton button)
    {
        ICMessage message = (ICMessage) messageData;

        ICMessage postback = new ICMessage();
        postback.setThread(message.getThread());
        postback.setMessage(button.getTitle());

        ICInteractiveData interactiveData = new ICInteractiveData()
        {
            @Override
            public final JSONObject getPayload()
            {
                return button.getPayload();
            }
        };

        interactiveData.setTitle(button.getTitle());
        interactiveData.setIdentifier(button.getIdentifier());
        interactiveData.setType(button.getType());

        String clickId = null;

        switch (button.getType())
        {
            case QuickReplyPostback:
                if (message.getQuickReplyData() != null)
                {
                    clickId = message.getQuickReplyData().getReference();
                }
                break;

            case TemplatePostback:
                if (message.getAttachments() != null && message.getAttachments().length > 0)
                {
                    ICAttachment attachment = message.getAttachments()[0];

                    if (AttachmentValidator.isValid(attachment) && attachment instanceof ICGenericTemplateAttachment)
                    {
                        clickId = ((ICGenericTemplateAttachment) attachment).getReference();
                    }
                }
                break;
        }

        if (!TextUtils.isEmpty(clickId))
        {
            interactiveData.setReference(clickId);
        }

        postback.setInteractiveData(interactiveData);
        postback.setRelatedTransactionId(message.getTransactionId());

        return postback;
    }
}
