package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/**
 * Callback interface to get callbacks for delete message.
 */
public interface ICDeleteMessageCallback {

    /**
     * <p>
     *     Callback which will be triggered on completion of a delete.
     * </p>
     * <p>
     *     {@code error} would hold any exception occurred during deletion of the message.
     * </p>
     * @param messageId   identifier of the message the delete refers to.
     * @param error   ICException instance which contains details about exception happened.
     */
    void onDeleteMessageComplete(String messageId, ICException error);
}
