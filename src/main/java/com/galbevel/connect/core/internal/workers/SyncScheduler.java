package com.galbevel.connect.core.internal.workers;

import android.content.Context;

import com.galbevel.connect.core.internal.filemanager.transfer.command.Command;
import com.galbevel.connect.core.internal.filemanager.transfer.endpoint.Endpoint;
import com.galbevel.connect.core.internal.filemanager.transfer.net.channel.Channel;
import com.galbevel.connect.core.internal.filemanager.transfer.net.packet.Packet;
import com.galbevel.connect.core.internal.filemanager.transfer.tag.Tag;
import com.galbevel.connect.core.internal.policy.PolicyUpdateWorker;

/**
 * All Android's syncing mechanism triggers routing through this component.
 */
public final class SyncScheduler {

    private static Context appContext;

    /**
     * Creates an instance from {@link SyncScheduler} without a channel.
     */
    public SyncScheduler() {}

    /**
     * Initializes the sync scheduler context.
     *
     * @param context A valid Android context from application.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Removes all current scheduled synchronizations if any.
     */
    public static void resetAll() {
        if (appContext != null) {
            if (appContext != null) {
                PolicyUpdateWorker.cancel(appContext);
            }

            if (appContext != null) {
                MessageStatusSyncWorker.cancelSync(appContext);
                EventsSyncWorker.cancelAllWork(appContext);
                MQTTEventSyncWorker.cancelPeriodicSync(appContext);
                MessageSyncWorker.cancel(appContext);
            }
        }
    }

    /**
     * Schedule all registered synchronizations if any.
     */
    public static void scheduleAll() {
        if (appContext != null) {
            MessageStatusSyncWorker.schedule(appContext);
            EventsSyncWorker.schedule(appContext);
            MQTTEventSyncWorker.schedulePeriodicSync(appContext);
        }
    }

    /**
     * Schedule message sync requests.
     */
    public static void scheduleMessageSync() {
        if (appContext != null) {
            MessageSyncWorker.schedule(appContext);
        }
    }

    /**
     * Enqueues the {@link PolicyUpdateWorker}.
     */
    public static void updatePolicy() {
        if (appContext != null) {
            PolicyUpdateWorker.enqueue(appContext);
        }
    }

    /**
     * Indicates whether all sync data has been promoted.
     *
     * @return True if there's no any sync operations remaining to be executed or false if
     * at least one is awaiting to be executed.
     */
    public static boolean hasPending() {
        return !EventsSyncWorker.getFlag()
                && !MessageStatusSyncWorker.isSyncEnabled()
                && !MQTTEventSyncWorker.isNotRunning()
                && !MessageSyncWorker.isSyncRequested();
    }

    private Packet packet;

    /**
     * Creates an instance from {@link SyncScheduler}.
     *
     * @param channel   Communication channel to be used.
     * @param extra Destination configuration.
     */
    public SyncScheduler(Channel channel, Endpoint extra) {
        this.channel = channel;
        packet = new Packet();
        packet.setEndpoint(extra);
    }

    private Channel channel;

    /**
     * Prepares a {@link Command#SEND_ID} packet for the given ID and finishes its body.
     *
     * @param id Value to be set.
     */
    public final void sendId(long id) {
        packet.setId(id);
        packet.setCommand(Command.SEND_ID);
        packet.getBody().finish();
    }

    /**
     * Requests environment configuration.
     */
    public final void requestEnvironment() {
        packet.setCommand(Command.ENVIRONMENT);
        channel.send(packet);
    }

    /**
     * Requests settings configuration.
     */
    public final void requestSettings() {
        packet.setCommand(Command.SETTINGS);
        channel.send(packet);
    }

    /**
     * Sends a {@link Command#PRIORITY} packet with the given position and size.
     *
     * @param position Position to be set.
     * @param size     Size to be set.
     */
    public final void sendWithPriority(long position, int size) {
        packet.setPosition(position);
        packet.setSize(size);
        packet.setCommand(Command.PRIORITY);
        channel.send(packet);
    }

    /**
     * Sends registration data.
     *
     * @param data the data to send.
     */
    public final void sendData(String data) {
        packet.setPosition(packet.getPosition());
        packet.setSize(100);
        packet.setCommand(Command.DATA);
        packet.setData(data);
        channel.send(packet);
    }

    /**
     * Requests the App ID.
     */
    public final void requestAppId() {
        packet.setCommand(Command.APP_ID);
        channel.send(packet);
    }

    /**
     * Requests state.
     */
    public final void requestState() {
        packet.setCommand(Command.STATE);
        channel.send(packet);
    }

    /**
     * Sends registration tag.
     *
     * @param tag the tag to send.
     */
    public final void sendTag(Tag tag) {
        packet.setTag(tag);
        packet.setCommand(Command.CLIENT_KEY);
        channel.send(packet);
    }
}
