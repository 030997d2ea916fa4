package com.galbevel.connect.core.internal.filemanager.transfer.api;

/**
 * A file task that can be started, cancelled and checked for activity.
 */
public interface FileTask {

    /**
     * Checks if the task is in one of its active states.
     *
     * @return Whether the task is still active
     */
    boolean isActive();

    /**
     * Starts the task.
     */
    void start();

    /**
     * Cancels the task.
     */
    void cancel();
}
