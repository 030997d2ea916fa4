/*
 * Turns a script's time window and periodicity, read from a ScriptProcessorXmlParser, into
 * WorkManager schedules for ScriptWorker. isScheduledWithRandomizerToRunNow builds today's start
 * and finish instants in local time or UTC and handles windows that cross midnight. It either
 * schedules right away or delays until the next start plus a random part of one period.
 * scheduleScriptWork applies the delay and interval floors and picks the replace or keep policy,
 * while enqueueOneTimeWorkRequest queues a single delayed run. Both enqueue under the same unique
 * work name.
 */
package com.bralatro.mcc.api.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.timesyncapi.BralatroTime
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ScriptProcessorScheduler(private val appContext: Context) {

    /**
     * Returns true only when a randomizer is set up and the current time falls inside the window;
     * without a randomizer nothing is scheduled and false is returned.
     */
    fun isScheduledWithRandomizerToRunNow(parser: ScriptProcessorXmlParser, reschedule: Boolean): Boolean {

        // If the scheduled periodic processor is present and has a start and stop time setup and we are out of the acceptableTimeFrame set the next scheduled processor alarm to start at the next set startTime
        if (parser.isRandomizerSetUp()) {
            // Local times are used only when both are present; otherwise the UTC start and end
            // times are read.
            val randomiseUsingLocalTime = parser.getStartTimeLocal() != null && parser.getEndTimeLocal() != null
            if (randomiseUsingLocalTime) {
                BralatroTools.log(ScriptProcessorScheduler::class.java.name,"Scheduling the test script using local time")
            } else {
                BralatroTools.log(ScriptProcessorScheduler::class.java.name,"Scheduling the test script using UTC time")
            }
            // Treated as milliseconds, matching the units scheduleScriptWork uses.
            val repeatInterval = parser.getPeriodicity().toLong()
            val calendar = if (randomiseUsingLocalTime) GregorianCalendar() else GregorianCalendar(TimeZone.getTimeZone("UTC"))
            val startTime = if (randomiseUsingLocalTime) parser.getStartTimeLocal() else parser.getStartTime()
            // Hour comes from characters 0–1 and minute from 3–4, so "08:30" gives 8 and 30; a
            // null time throws at !!.
            val startHour = startTime!!.substring(0, 2).toInt()
            val startMinute = startTime.substring(3, 5).toInt()
            val calendarOfStart = if (randomiseUsingLocalTime) GregorianCalendar() else GregorianCalendar(
                TimeZone.getTimeZone("UTC")
            )
            // Only hour, minute and date are set, so the start keeps the current seconds and
            // milliseconds.
            calendarOfStart[Calendar.HOUR_OF_DAY] = startHour
            calendarOfStart[Calendar.MINUTE] = startMinute
            calendarOfStart[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
            calendarOfStart[Calendar.MONTH] = calendar[Calendar.MONTH]
            calendarOfStart[Calendar.YEAR] = calendar[Calendar.YEAR]
            var calendarOfStartMillis = calendarOfStart.timeInMillis
            val endTime = if (randomiseUsingLocalTime) parser.getEndTimeLocal() else parser.getEndTime()
            val finishHour = endTime!!.substring(0, 2).toInt()
            val finishMinute = endTime.substring(3, 5).toInt()
            val calendarOfFinish = if (randomiseUsingLocalTime) GregorianCalendar() else GregorianCalendar(
                TimeZone.getTimeZone("UTC")
            )
            calendarOfFinish[Calendar.HOUR_OF_DAY] = finishHour
            calendarOfFinish[Calendar.MINUTE] = finishMinute
            calendarOfFinish[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
            calendarOfFinish[Calendar.MONTH] = calendar[Calendar.MONTH]
            calendarOfFinish[Calendar.YEAR] = calendar[Calendar.YEAR]
            // finish time on the same day as the start time
            val calendarOfFinishSameDayMillis = calendarOfFinish.timeInMillis
            var calendarOfFinishMillis = calendarOfFinishSameDayMillis
            var finishesTheNextDay = false
            // Example: start 22:00, end 02:00; today's 02:00 is before 22:00, so the finish moves
            // to tomorrow's 02:00. Adding one to DAY_OF_MONTH relies on the lenient calendar
            // rolling into the next month.
            if (calendarOfStartMillis > calendarOfFinishMillis) {
                // finish time is on the next day
                calendarOfFinish[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1
                calendarOfFinishMillis = calendarOfFinish.timeInMillis
                finishesTheNextDay = true
            }
            // Each field is assigned its own value, so this is simply the current time in the
            // chosen zone.
            val anotherCalendar = if (randomiseUsingLocalTime) GregorianCalendar() else GregorianCalendar(
                TimeZone.getTimeZone("UTC")
            )
            anotherCalendar[Calendar.HOUR_OF_DAY] = anotherCalendar[Calendar.HOUR_OF_DAY]
            anotherCalendar[Calendar.MINUTE] = anotherCalendar[Calendar.MINUTE]
            anotherCalendar[Calendar.DAY_OF_MONTH] = anotherCalendar[Calendar.DAY_OF_MONTH]
            anotherCalendar[Calendar.MONTH] = anotherCalendar[Calendar.MONTH]
            anotherCalendar[Calendar.YEAR] = anotherCalendar[Calendar.YEAR]
            val anotherCalendarMillis = anotherCalendar.timeInMillis
            // Inside the window means either between start and finish, or, for a window crossing
            // midnight, in its early-morning part before today's finish. With 22:00–02:00, 23:00
            // passes the first test and 01:00 the second.
            if (anotherCalendarMillis > calendarOfStartMillis && anotherCalendarMillis < calendarOfFinishMillis || finishesTheNextDay && anotherCalendarMillis < calendarOfStartMillis && anotherCalendarMillis < calendarOfFinishSameDayMillis) {
                // Within time frame - set the next alarm 'runNow'
                BralatroTools.log(ScriptProcessorScheduler::class.java.name,"Within time frame - starting test script")
                // Zero marks an immediate run; with reschedule false, the existing periodic work
                // is kept.
                scheduleScriptWork(0, repeatInterval, true, reschedule)
                return true
            } else {
                // Out of time frame
                BralatroTools.log(ScriptProcessorScheduler::class.java.name,"Outside of acceptable time frame - scheduling test script")
                // Before today's start, the start stays today; after the finish, it moves to
                // tomorrow.
                if (anotherCalendarMillis > calendarOfFinishMillis) {
                    // out of time frame and it is past the endTime - schedule the next alarm
                    // to be at the next day startTime
                    calendarOfStart[Calendar.DAY_OF_MONTH] = calendarOfStart[Calendar.DAY_OF_MONTH] + 1
                    calendarOfStartMillis = calendarOfStart.timeInMillis
                }

                // Time until the start plus a random offset in (0, repeatInterval]. Example: start
                // 7200000 ms away, interval 3600000 and random 0.25 give 7200000 + 2700000 =
                // 9900000.
                val startOfinitialDelay = calendarOfStartMillis - anotherCalendarMillis + (repeatInterval - repeatInterval*Math.random()).toLong()

                scheduleScriptWork(startOfinitialDelay, repeatInterval, false, reschedule)
                return false
            }
        }
        return false
    }

    fun enqueueOneTimeWorkRequest(delay: Long) {
        // Runs ScriptWorker once after delay milliseconds, replacing any pending work under the
        // ScriptWorker unique name.
        val workRequest =  OneTimeWorkRequest.Builder(ScriptWorker::class.java)
            .setInitialDelay(delay,TimeUnit.MILLISECONDS).build()

        BralatroTools.log(ScriptProcessorScheduler::class.java.name,"ScriptWork - enqueueOneTimeWorkRequest() workPolicy:ExistingWorkPolicy.REPLACE setInitialDelay:$delay")

        WorkManager.getInstance(appContext).enqueueUniqueWork("com.bralatro.mcc.api.workers.ScriptWorker", ExistingWorkPolicy.REPLACE, workRequest)
    }

    // Enqueues the periodic script work. A zero initial delay is replaced by 4 minutes
    // and the repeat interval is at least 15 minutes.
    private fun scheduleScriptWork(startOfinitialDelay: Long, repeatInterval: Long, runNow: Boolean, cancelFirst: Boolean) {
        var startOfinitialDelay = startOfinitialDelay
        var repeatInterval = repeatInterval
        var workPolicy = ExistingPeriodicWorkPolicy.REPLACE

        if (startOfinitialDelay != 0L) {
            // A nonzero delay is kept as given and only logged as the wall-clock time it points
            // to.
            val notBeforeTime = Date(BralatroTime.currentTimeMillis() + startOfinitialDelay)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = notBeforeTime.time
            BralatroTools.log(ScriptProcessorScheduler::class.java.name,"Scheduled script processor manager to start again on - " + calendar.time)
        } else {
            startOfinitialDelay = 240000//set initial delay 4 mins
        }

        //min time interval is 15 minutes
        if (repeatInterval <= 15 * 60 * 1000) {
            // 15 × 60 × 1000 = 900000 ms, WorkManager's minimum period; an exactly 15-minute value
            // is reassigned to the same amount.
            repeatInterval = 15 * 60 * 1000.toLong()
        }
        BralatroTools.log(ScriptProcessorScheduler::class.java.name,"Scheduled script processor manager periodicity set to: " + repeatInterval / (60 * 1000) + " minutes")

        // A linear 15-minute backoff applies when ScriptWorker asks to be retried.
        val enqueuePeriodicWorkRequest = PeriodicWorkRequest.Builder(ScriptWorker::class.java,repeatInterval,TimeUnit.MILLISECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR,15, TimeUnit.MINUTES)
            .setInitialDelay(startOfinitialDelay,TimeUnit.MILLISECONDS).build()

        // KEEP leaves an existing schedule untouched only for an immediate run without reschedule;
        // out-of-window or rescheduled runs replace it.
        if (runNow && !cancelFirst) {
            workPolicy = ExistingPeriodicWorkPolicy.KEEP
        }

        BralatroTools.log(ScriptProcessorScheduler::class.java.name,"ScriptWork - enqueueUniquePeriodicWork() workPolicy:$workPolicy repeatInterval:$repeatInterval  setInitialDelay:$startOfinitialDelay")

        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork("com.bralatro.mcc.api.workers.ScriptWorker",workPolicy, enqueuePeriodicWorkRequest)
    }
}
