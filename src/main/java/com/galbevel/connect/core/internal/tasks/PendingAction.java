package com.galbevel.connect.core.internal.tasks;

/** Work deferred until an earlier step has finished. */
public interface PendingAction {
    void execute();
}
