package com.bralatro.datacollectorlib.dataSources

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import com.bralatro.datacollectorlib.model.DeviceStatusModel
import io.reactivex.subjects.BehaviorSubject

/**
 * Publishes battery and screen state through batteryObservable. A snapshot is taken on
 * construction; live updates arrive only between monitorBatteryChanges and
 * stopMonitoringBatteryChanges.
 */
class DeviceStatusSource(private val mContext: Context) {

    val batteryObservable = BehaviorSubject.create<DeviceStatusModel>()!!

    /**
     * Seeds the BehaviorSubject so new subscribers get a value at once. It runs before
     * mBatteryStateReceiver is initialised, so the snapshot must not touch that receiver.
     */
    init {
        getDeviceStatusSnapshot()
    }

    private val mBatteryStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Screen broadcasts carry no battery extras: the snapshot reads the sticky battery
            // broadcast and the screen state, and pushes them to subscribers.
            if (intent.action != Intent.ACTION_BATTERY_CHANGED) {
                getDeviceStatusSnapshot()
                return
            }
            val deviceStatusModel = DeviceStatusModel().apply {
                //Battery
                state = getBatteryStatusString(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
                // Unlike the snapshot, the receiver leaves stateInt and pluggedInt unset.
                plugged = getBatteryACStatusString(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1))
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Integer percentage, truncated. For example, level 45 of scale 50 gives 90.
                val batteryPercent = level * 100 / scale
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
                // Health is set only when the extra is present and non-negative; otherwise the
                // model default stays.
                if (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) >= 0) {
                    health = getBatteryHealthString(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
                }

                //Screen
                val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                // isInteractive exists from API 20; earlier releases only have isScreenOn.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    isScreenOn = powerManager.isInteractive
                } else {
                    @Suppress("DEPRECATION")
                    isScreenOn = powerManager.isScreenOn
                }
                this.level = batteryPercent
            }

            batteryObservable.onNext(deviceStatusModel)
        }
    }

    fun getDeviceStatusSnapshot() : DeviceStatusModel {
        val deviceStatusModel = DeviceStatusModel()

        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky. Registering a null receiver returns the last broadcast
        // without subscribing, or null if there is none.
        val batteryStatus = mContext.registerReceiver(null, ifilter)

        deviceStatusModel.apply {
            //Battery
            val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            deviceStatusModel.stateInt = status
            deviceStatusModel.state = getBatteryStatusString(status)
            val pluggedStatus = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
            deviceStatusModel.pluggedInt = pluggedStatus
            deviceStatusModel.plugged = getBatteryACStatusString(pluggedStatus)
            deviceStatusModel.level = batteryStatus?.let { intent ->
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                level * 100 / scale
            }
            deviceStatusModel.temperature = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            if (batteryStatus != null && batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) >= 0) {
                deviceStatusModel.health = getBatteryHealthString(batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
            }


            //Screen
            val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                deviceStatusModel.isScreenOn = powerManager.isInteractive
            } else {
                @Suppress("DEPRECATION")
                deviceStatusModel.isScreenOn = powerManager.isScreenOn
            }

            // Snapshots are pushed to subscribers too, not only returned.
            batteryObservable.onNext(this)
        }

        return deviceStatusModel
    }

    fun monitorBatteryChanges() {
        // Screen on and off broadcasts also reach the receiver, so an emission follows each screen
        // change as well as each battery change.
        val iFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        mContext.registerReceiver(mBatteryStateReceiver, iFilter)
    }

    fun stopMonitoringBatteryChanges() {
        // Unregistering a receiver that was never registered throws. That is swallowed, so stop
        // may be called without a prior monitorBatteryChanges.
        try {
            mContext.unregisterReceiver(mBatteryStateReceiver)
        } catch (ignored: Exception) { }
    }

    /**
     * A null health falls through to "unknown".
     */
    private fun getBatteryHealthString(health: Int?): String {
        val healthString: String = when (health) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "overvolt"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "failure"
            BatteryManager.BATTERY_HEALTH_COLD -> "cold"
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> "unknown"
            else -> "unknown"
        }
        return healthString
    }

    private fun getBatteryStatusString(status: Int): String {
        val batteryState: String = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "discharging"
            BatteryManager.BATTERY_STATUS_FULL -> "full"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "not_charging"
            BatteryManager.BATTERY_STATUS_UNKNOWN -> "unknown"
            // 0 is not a BatteryManager status constant and is reported as "error". A missing
            // extra (-1) gives "unknown".
            0 -> "error"
            else -> "unknown"
        }
        return batteryState
    }

    private fun getBatteryACStatusString(status: Int): String {
        return when (status) {
            // 0 means running on battery. The plug types are bit flags, so a combined value falls
            // to "unknown".
            0 -> "unplugged"
            BatteryManager.BATTERY_PLUGGED_AC -> "ac_power"
            BatteryManager.BATTERY_PLUGGED_USB -> "usb"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "wireless"
            else -> "unknown"
        }
    }

}
