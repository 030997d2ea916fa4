/*
 * Implements ICMessageStore by handing each call to the message DAO or thread DAO of the database
 * that the StoreProvider returns, looked up again on every call. Batch saves wrap the caller's
 * array as a list first. List results from loads are turned back into arrays, and an empty result
 * becomes null. Unread thread counts and unread thread lists come from the message DAO, not the
 * thread DAO.
 */
package com.galbevel.connect.core.messaging.store;

import android.content.Context;

import com.galbevel.connect.core.internal.storage.database.StoreProvider;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICThread;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The default implementation for {@link ICMessageStore}.
 */
public class ICDefaultMessageStore implements ICMessageStore
{
    private Context context;
    /**
     * Source of the database for every method, which calls getDatabase() each time instead of
     * keeping a DAO reference.
     */
    private StoreProvider storeProvider;


    /**
     * Creates an instance of {@link ICDefaultMessageStore}.
     *
     * @param context The Context.
     *
     * @deprecated
     */
    @Deprecated
    public ICDefaultMessageStore(Context context)
    {
        this.context = context;
        // The provider is created from the context alone, with no server domain.
        this.storeProvider = StoreProvider.create(context);
    }

    /**
     * Creates an instance of {@link ICDefaultMessageStore}.
     *
     * @param context      The Context.
     * @param serverDomain The ServerDomain.
     */
    public ICDefaultMessageStore(Context context, String serverDomain)
    {
        this.context = context;
        // The provider is created for the given serverDomain, so the data read and written depends
        // on which domain was passed.
        this.storeProvider = StoreProvider.create(context, serverDomain);

    }

    @Override
    public boolean saveMessage(ICMessage message)
    {
        return storeProvider.getDatabase().getMessageDao().save(message);
    }

    @Override
    public boolean saveMessages(ICMessage[] messages)
    {
        // A null or empty array reaches saveAll as null, not as an empty list, so the DAO decides
        // what an empty batch returns.
        List<ICMessage> items = null;

        if (messages != null && messages.length > 0)
        {
            // Arrays.asList wraps the caller's array without copying it, so the DAO sees the same
            // element references.
            items = Arrays.asList(messages);
        }

        return storeProvider.getDatabase().getMessageDao().saveAll(items);
    }

    @Override
    public ICMessage loadMessage(String messageId)
    {
        return storeProvider.getDatabase().getMessageDao().load(messageId);
    }

    @Override
    public ICMessage[] loadMessages(String threadId, Date after, int count)
    {
        // A null or empty DAO result comes back as null, not as a zero-length array, so callers
        // must check for null.
        return toMessageArray(storeProvider.getDatabase().getMessageDao().load(threadId, after, count));
    }

    @Override
    public ICMessage[] loadMessages(String threadId, Date startDate, Date endDate, int count)
    {
        return toMessageArray(storeProvider.getDatabase().getMessageDao().load(threadId, startDate, endDate, count));
    }

    @Override
    public boolean deleteMessage(String messageId)
    {
        return storeProvider.getDatabase().getMessageDao().delete(messageId);
    }

    @Override
    public int getMessageCount(String threadId)
    {
        return storeProvider.getDatabase().getMessageDao().count(threadId);
    }

    @Override
    public int getUnReadMessageCount(String threadId)
    {
        return storeProvider.getDatabase().getMessageDao().countUnread(threadId);
    }

    @Override
    public int getUnReadThreadCount()
    {
        return storeProvider.getDatabase().getMessageDao().countUnreadThreads();
    }

    @Override
    public boolean saveThread(ICThread thread)
    {
        return storeProvider.getDatabase().getThreadDao().save(thread);
    }

    @Override
    public boolean saveThreads(ICThread[] threads)
    {
        List<ICThread> items = null;
        if (threads != null && threads.length > 0)
        {
            items = Arrays.asList(threads);
        }

        return storeProvider.getDatabase().getThreadDao().saveAll(items);
    }

    @Override
    public ICThread loadThread(String threadId)
    {
        return storeProvider.getDatabase().getThreadDao().load(threadId);
    }

    @Override
    public ICThread[] loadThreads(Date after, int count)
    {
        return toThreadArray(storeProvider.getDatabase().getThreadDao().load(after, count));
    }

    @Override
    public ICThread[] loadThreads(Date startDate, Date endDate, int count)
    {
        return toThreadArray(storeProvider.getDatabase().getThreadDao().load(startDate, endDate, count));
    }

    @Override
    public ICThread[] loadUnreadThreads(int count)
    {
        // Unread threads are queried through the message DAO even though the result is threads.
        return toThreadArray(storeProvider.getDatabase().getMessageDao().loadUnreadThreads(count));
    }

    @Override
    public boolean deleteThread(String threadId)
    {
        return storeProvider.getDatabase().getThreadDao().delete(threadId);
    }

    @Override
    public int getThreadCount()
    {
        return storeProvider.getDatabase().getThreadDao().count();
    }

    @Override
    public boolean deleteAll()
    {
        //noinspection RedundantIfStatement
        if (storeProvider.getDatabase().getThreadDao().deleteAll() && storeProvider.getDatabase().getMessageDao().deleteAll())
        {
            return true;
        }

        return false;
    }

    private static ICMessage[] toMessageArray(List<ICMessage> list)
    {
        // Example: a list of 3 messages gives a 3-element array. An empty list and null both give
        // null.
        if (list != null && list.size() > 0)
        {
            ICMessage[] array = new ICMessage[list.size()];
            return list.toArray(array);
        }

        return null;
    }

    private static ICThread[] toThreadArray(List<ICThread> list)
    {
        if (list != null && list.size() > 0)
        {
            ICThread[] array = new ICThread[list.size()];
            return list.toArray(array);
        }

        return null;
    }
}
