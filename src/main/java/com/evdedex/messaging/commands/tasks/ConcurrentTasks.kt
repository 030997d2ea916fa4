/*
 * Runs a set of account-connection tasks side by side and merges their outcomes into one callback.
 * addConcurrentTask wraps each task's callback and records the task as CREATED. execute then
 * starts every CREATED or FAILURE task, marking it STARTED first. Each wrapper moves its task to
 * SUCCESS or FAILURE, reports overall success only once every entry is SUCCESS, and filters which
 * failures reach mCallback.
 */
package com.evdedex.messaging.commands.tasks

import com.evdedex.infra.log.LPLog
import com.evdedex.infra.model.types.AuthFailureReason
import com.evdedex.infra.model.types.FailureReason
import com.evdedex.messaging.LpError
import com.evdedex.messaging.TaskExecutionState
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.model.AmsConnectionAnalytics

/**
 * Attach a list of tasks.
 * time of execution doesn't matter..
 * once ALL of the tasks finished successfully we will announce success.
 * An error is forwarded for the first failed task, and always for expired user / token,
 * certificate and SDK version failures.
 */
class ConcurrentTasks : BaseAmsAccountConnectionTask() {

    companion object {
        private const val TAG = "ConcurrentTasks"
    }

    override fun getName() = "ConcurrentTasks"

    /**
     * Calling execute again re-runs only tasks left in FAILURE or never started; STARTED and
     * SUCCESS entries are skipped, so a retry does not repeat finished work.
     */
    override fun execute() {
        AmsConnectionAnalytics.concurrentTasksStart()
        for ((key, value) in concurrentTasks) {
            synchronized(this) {
                if (value == TaskExecutionState.CREATED || value == TaskExecutionState.FAILURE) {
                    // Everything should run with the same brandId
                    key.mBrandId = mBrandId
                    LPLog.d(TAG, "Executing task: ${key.name} with state: $value")
                    // The state becomes STARTED before key.execute(), so a task that calls back
                    // synchronously does not have its SUCCESS or FAILURE overwritten afterwards.
                    concurrentTasks[key] = TaskExecutionState.STARTED
                    key.execute()
                }
            }
        }
    }

    /**
     * Adding the same task again resets its entry to CREATED, so the next execute runs it once
     * more.
     */
    override fun addConcurrentTask(task: BaseAmsAccountConnectionTask) {
        task.setCallback(getCallBack(task))
        concurrentTasks[task] = TaskExecutionState.CREATED
    }

    /**
     * Each task gets its own wrapper that holds the task, so a result updates the right map entry
     * before anything is passed on to mCallback.
     */
    private fun getCallBack(task: BaseAmsAccountConnectionTask): BaseAmsAccountConnectionCallback {
        return object : BaseAmsAccountConnectionCallback {

            override fun onTaskSuccess() {
                synchronized(this) {
                    LPLog.d(TAG, "Finished executing task: ${task.name}")
                    concurrentTasks[task] = TaskExecutionState.SUCCESS
                    // Example: with three tasks, the first two successes still see one entry
                    // STARTED and report nothing; the third makes every entry SUCCESS, so
                    // mCallback.onTaskSuccess fires once.
                    if (successfullyExecutedAllTasks()) {
                        AmsConnectionAnalytics.concurrentTasksEnd()
                        mCallback?.onTaskSuccess()
                    }
                }
            }

            override fun onTaskError(type: TaskType?, error: LpError?, exception: Exception?) {
                LPLog.w(TAG, "Failed to execute task: ${task.name}")
                // This overload carries no FailureReason, so only the two LpError checks or the
                // no-earlier-failure rule can let it through.
                if (shouldNotifyFailedTask(error, null)) {
                    mCallback?.onTaskError(type, error, exception)
                }
                // FAILURE is recorded after the check, so the check sees only failures of other
                // tasks; the first non-critical failure is forwarded and later ones are
                // suppressed.
                concurrentTasks[task] = TaskExecutionState.FAILURE
            }

            override fun onTaskError(
                type: TaskType?,
                error: LpError?,
                reason: FailureReason?,
                exception: Exception?
            ) {
                LPLog.w(TAG, "Failed to execute task: ${task.name}")
                if (shouldNotifyFailedTask(error, reason)) {
                    mCallback?.onTaskError(type, error, reason, exception)
                }
                concurrentTasks[task] = TaskExecutionState.FAILURE
            }

            override fun setSecondaryTask(secondaryTask: Boolean) {
                mCallback?.setSecondaryTask(secondaryTask)
            }

            private fun successfullyExecutedAllTasks(): Boolean =
                concurrentTasks.all { entry: Map.Entry<BaseAmsAccountConnectionTask, TaskExecutionState> ->
                    (entry.value == TaskExecutionState.SUCCESS)
                }

            // Critical failures are always reported, any other failure only if no task has failed yet.
            private fun shouldNotifyFailedTask(lpError: LpError?, reason: FailureReason?): Boolean =
                reason.let {
                    (reason == AuthFailureReason.USER_EXPIRED || reason == AuthFailureReason.TOKEN_EXPIRED || reason == AuthFailureReason.INVALID_CERTIFICATE
                            || lpError == LpError.INVALID_SDK_VERSION || lpError == LpError.INVALID_CERTIFICATE
                            || concurrentTasks.none { entry: Map.Entry<BaseAmsAccountConnectionTask, TaskExecutionState> ->
                            (entry.value == TaskExecutionState.FAILURE)
                        })
                }
        }
    }
}
