/*
 * The interface through which a connection step reports success or failure, naming the step that
 * failed and the kind of error.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.infra.model.types.FailureReason;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;

/** How a connection task reports its end. */
public interface BaseAmsAccountConnectionCallback {
    void onTaskSuccess();

    void onTaskError(TaskType type, LpError error, Exception exception);

    /**
     * Adds a failure reason, as IdpTask does for an expired token.
     */
    void onTaskError(TaskType type, LpError error, FailureReason reason, Exception exception);

    void setSecondaryTask(boolean secondaryTask);
}
