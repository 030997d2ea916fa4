package com.galbevel.connect.core.messaging.store;

import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICThread;

import java.util.Date;

/**
 * Persist messages and threads.
 */
public interface ICMessageStore
{
    /**
     * Saves a single message, insert or update existing.
     *
     * @param message Message to be saved.
     *
     * @return True is successful otherwise false.
     */
    boolean saveMessage(ICMessage message);

    /**
     * Saves a list of messages, insert or update existing.
     *
     * @param messages List of messages to be saved.
     *
     * @return True is successful otherwise false.
     */
    boolean saveMessages(ICMessage[] messages);

    /**
     * Retrieves the specified message.
     *
     * @param messageId The Id of the message to retrieve.
     *
     * @return The retrieved {@link ICMessage}.
     */
    ICMessage loadMessage(String messageId);

    /**
     * Retrieves list of messages type of {@link ICMessage} associated with the given threadId and sent after the specified date.
     *
     * @param threadId The threadId for which messages are to be retrieved.
     * @param after    The date to retrieve messages after.
     * @param limit    The number of messages to retrieve.
     *
     * @return The retrieved {@link ICMessage}.
     */
    ICMessage[] loadMessages(String threadId, Date after, int limit);

    /**
     * Retrieves list of messages type of {@link ICMessage} associated with the given threadId and sent between start and end dates.
     *
     * @param threadId  The threadId for which messages are to be retrieved.
     * @param startDate The start date for queries.
     * @param endDate   The end date for queries.
     * @param limit     The number of messages to retrieve.
     *
     * @return The retrieved {@link ICMessage}.
     */
    ICMessage[] loadMessages(String threadId, Date startDate, Date endDate, int limit);

    /**
     * Deletes a specified message.
     *
     * @param messageId The messageId of the message to delete.
     *
     * @return True is successful otherwise false.
     */
    boolean deleteMessage(String messageId);

    /**
     * Get number of messages hosted by thread.
     *
     * @param threadId The threadId for which messages are to be counted.
     *
     * @return Number of messages.
     */
    int getMessageCount(String threadId);

    /**
     * Get number of unread messages hosted by thread.
     *
     * @param threadId The threadId for which messages are to be counted.
     *
     * @return Number of unread messages.
     */
    int getUnReadMessageCount(String threadId);

    /**
     * Get number of unread threads.
     *
     * @return Number of unread threads.
     */
    int getUnReadThreadCount();

    /**
     * Saves a single thread, insert or update existing.
     *
     * @param thread Thread to be saved.
     *
     * @return True is successful otherwise false.
     */
    boolean saveThread(ICThread thread);

    /**
     * Saves a list of threads, insert or update existing.
     *
     * @param threads List of threads to be saved.
     *
     * @return True is successful otherwise false.
     */
    boolean saveThreads(ICThread[] threads);

    /**
     * Retrieves the specified thread.
     *
     * @param threadId The Id of the thread to retrieve.
     *
     * @return The retrieved {@link ICThread}.
     */
    ICThread loadThread(String threadId);

    /**
     * Retrieves list of threads type of {@link ICThread}  sent before the specified date.
     *
     * @param before The date to retrieve threads before.
     * @param limit  The number of threads to retrieve.
     *
     * @return The retrieved {@link ICThread}.
     */
    ICThread[] loadThreads(Date before, int limit);

    /**
     * Retrieves list of threads type of {@link ICThread}  sent between start and end dates.
     *
     * @param startDate The start date for queries.
     * @param endDate   The end date for queries.
     * @param limit     The number of threads to retrieve.
     *
     * @return The retrieved {@link ICThread}.
     */
    ICThread[] loadThreads(Date startDate, Date endDate, int limit);

    /**
     * Retrieves list of unread threads type of {@link ICThread}.
     *
     * @param limit The number of threads to retrieve.
     *
     * @return The retrieved {@link ICThread}.
     */
    ICThread[] loadUnreadThreads(int limit);

    /**
     * Deletes a specified thread.
     *
     * @param threadId The Id of the thread to delete.
     *
     * @return True is successful otherwise false.
     */
    boolean deleteThread(String threadId);

    /**
     * Get number of threads.
     *
     * @return Number of threads.
     */
    int getThreadCount();

    /**
     * Delete all messages and threads
     *
     * @return True is successful otherwise false.
     */
    boolean deleteAll();
}
