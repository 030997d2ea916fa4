/*
 * Exposes an audio device manager to JavaScript. setup creates the manager and registers an
 * observer that emits onAudioDeviceChanged with the device labels and the active device's label.
 * The query and choose calls reject until setup has run. cleanup unregisters the observer and
 * drops the manager. Devices cross the bridge only as label strings.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.modules.core.DeviceEventManagerModule

class SPRAudioDeviceManagerModule(context: ReactApplicationContext): ReactContextBaseJavaModule(context) {

    /**
     * Null until setup and again after cleanup; each query method checks it before unwrapping.
     */
    private var audioDeviceManager: AudioDeviceManager? = null
    private var deviceChangeObserver: DeviceChangeObserver? = null
    private val reactContext: ReactContext = context

    override fun getName(): String {
        return "SPRAudioDeviceManager"
    }

    @ReactMethod
    fun setup(promise: Promise) {
        audioDeviceManager = AudioDeviceManager(reactApplicationContext)
        // The observer reads the manager field when the event fires, so the selected label
        // reflects the state at that moment.
        deviceChangeObserver = object: DeviceChangeObserver() {
            override fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>) {
                val body = Arguments.createMap()

                body.putArray("availableAudioDevices", getAudioDevicesArray(freshAudioDeviceList))
                body.putString("selectedAudioDevice", audioDeviceManager!!.activeAudioDevice?.label)

                this@SPRAudioDeviceManagerModule.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("onAudioDeviceChanged", body)
            }
        }
        // Runs after both fields are assigned, because registerAudioDeviceListener unwraps the
        // observer with !!.
        registerAudioDeviceListener()
        promise.resolve("Success")
    }

    private fun registerAudioDeviceListener() {
        audioDeviceManager?.addDeviceChangeObserver(deviceChangeObserver!!)
    }

    @ReactMethod
    fun getAvailableAudioDevices(promise: Promise) {
        if(audioDeviceManager == null) {
            promise.reject("audio device manager not available")
            return
        }
        promise.resolve(getAudioDevicesArray(audioDeviceManager!!.listAudioDevices()))
    }

    @ReactMethod
    fun getSelectedAudioDevice(promise: Promise) {
        if(audioDeviceManager == null) {
            promise.reject("audio device manager not available")
            return
        }
        // Resolves null when no device is active.
        promise.resolve(audioDeviceManager!!.activeAudioDevice?.label)
    }

    @ReactMethod
    fun chooseAudioDevice(device: String, promise: Promise) {
        if(audioDeviceManager == null) {
            promise.reject("audio device manager not available")
            return
        }
        // Matching is by label, the same string given to JavaScript; the first match wins, so with
        // two entries labelled Speaker the earlier one is chosen.
        val list = audioDeviceManager!!.listAudioDevices()
        for (item in list) {
            if (item.label == device) {
                audioDeviceManager!!.setupAudioDevice(item.type)
                promise.resolve("Success")
                return
            }
        }
        promise.reject(Throwable(message = "No device found"))
    }

    @ReactMethod
    fun cleanup() {
        // The observer field is kept, and a later setup replaces it with a new instance.
        audioDeviceManager?.removeDeviceChangeObserver(deviceChangeObserver!!)
        audioDeviceManager = null
    }

    private fun getAudioDevicesArray(audioDevicesList: List<MediaDevice>): WritableArray {
        val array = Arguments.createArray()
        // distinct compares MediaDevice equality, not labels, so unequal devices can still push
        // repeated labels.
        for (item in audioDevicesList.distinct()) {
            array.pushString(item.label)
        }
        return array
    }
}
