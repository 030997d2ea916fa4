package com.galbevel.connect.core.internal.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * A sync worker that runs its sync once a run, reports each state it passes through, and stops
 * when the work manager stops it (the sync reads {@link #getState()} to leave early).
 */
public abstract class InterruptibleSyncWorker extends Worker {

    /** The states of a run: not yet run, running, run to its end, stopped by the work manager. */
    public enum SyncState { IDLE, RUNNING, COMPLETED, STOPPED }

    /** Why a run was interrupted. */
    public enum InterruptReason { CANCELLED }

    protected final Context context;
    private final String name;
    private volatile SyncState state = SyncState.IDLE;

    protected InterruptibleSyncWorker(Context context, WorkerParameters parameters, String name) {
        super(context, parameters);
        this.context = context.getApplicationContext();
        this.name = name;
    }

    /** The sync itself; it runs on the work manager's thread. */
    protected abstract void doSync();

    protected void onStateChanged(SyncState state) {
    }

    protected void onInterrupted(InterruptReason reason) {
    }

    protected final SyncState getState() {
        return state;
    }

    private void setState(SyncState newState) {
        state = newState;
        onStateChanged(newState);
    }

    @NonNull
    @Override
    public Result doWork() {
        setState(SyncState.RUNNING);
        try {
            doSync();
        } catch (RuntimeException e) {
            setState(SyncState.COMPLETED);
            return Result.failure();
        }
        if (state != SyncState.STOPPED) {
            setState(SyncState.COMPLETED);
        }
        return Result.success();
    }

    @Override
    public void onStopped() {
        setState(SyncState.STOPPED);
        onInterrupted(InterruptReason.CANCELLED);
    }
}
