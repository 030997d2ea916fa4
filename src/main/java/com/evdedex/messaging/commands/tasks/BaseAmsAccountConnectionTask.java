package com.evdedex.messaging.commands.tasks;

import com.evdedex.messaging.TaskExecutionState;
import java.util.LinkedHashMap;

/** One step of connecting a brand's account; reports to its callback when it ends. */
public abstract class BaseAmsAccountConnectionTask {
    public String mBrandId;
    protected BaseAmsAccountConnectionCallback mCallback;
    /** The tasks a composite task runs, with the state of each. */
    protected final LinkedHashMap<BaseAmsAccountConnectionTask, TaskExecutionState> concurrentTasks = new LinkedHashMap<>();

    public abstract String getName();

    public abstract void execute();

    public void setCallback(BaseAmsAccountConnectionCallback callback) {
        mCallback = callback;
    }

    public void addConcurrentTask(BaseAmsAccountConnectionTask task) {
        throw new UnsupportedOperationException(getName() + " runs no other tasks");
    }
}
