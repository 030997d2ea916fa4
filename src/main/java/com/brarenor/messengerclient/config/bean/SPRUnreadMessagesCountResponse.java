/*
 * A mutable holder filled through setters; success is a boxed Boolean, so it reads null until it
 * is set.
 */
package com.brarenor.messengerclient.config.bean;

/** The unread-messages answer: the count on success, the error otherwise. */
public class SPRUnreadMessagesCountResponse {
    private Boolean success;
    /**
     * Starts at 0, so a failed response still reports 0 unless a count is set.
     */
    private Integer unreadMessagesCount = 0;
    private Exception error;

    public Boolean getSuccess() { return success; }

    public void setSuccess(Boolean success) { this.success = success; }

    public Integer getUnreadMessagesCount() { return unreadMessagesCount; }

    public void setUnreadMessagesCount(Integer unreadMessagesCount) { this.unreadMessagesCount = unreadMessagesCount; }

    public Exception getError() { return error; }

    public void setError(Exception error) { this.error = error; }
}
