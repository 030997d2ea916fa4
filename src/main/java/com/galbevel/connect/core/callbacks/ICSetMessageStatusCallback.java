package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/**
 * Callback interface to get callbacks for set messages status.
 */
public interface ICSetMessageStatusCallback {

    /**
     * <p>
     *     Callback to get triggered on set(s) message status completion.
     * </p>
     * <p>
     *     If any of the message's status could not be changed due to some reason, for e.g. message
     *     status already same, then {@code failedMessageIds} parameter would hold reference to
     *     those messages identifier.
     * </p>
     * <p>
     *     {@code error} would hold any exception occurred
     *     during status change of any message(s).
     * </p>
     * @param failedMessageIds   List of messages whose status could not be changed.
     * @param error   ICException instance which contains details about exception happened.
     */
    void onSetMessageStatusComplete(String[] failedMessageIds, ICException error);
}
