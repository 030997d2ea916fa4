/*
 * Wraps AudioManager for calls. listAudioDevices maps output devices to labelled MediaDevice
 * values, and setupAudioDevice switches to communication mode and routes audio by type. Observers
 * get the refreshed list through AudioDeviceCallbacks run on the main looper.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * The call's audio outputs (speaker, earpiece, wired headset, Bluetooth): lists them, routes the
 * call to one, and tells observers when outputs come and go.
 */
class AudioDeviceManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Keeps each observer's callback so that removeDeviceChangeObserver can unregister the same
     * object that was registered.
     */
    private val observers = LinkedHashMap<DeviceChangeObserver, AudioDeviceCallback>()

    var activeAudioDevice: MediaDevice? = null
        private set

    /**
     * Outputs whose type has no label are dropped; a USB headset, for example, is not listed.
     */
    fun listAudioDevices(): List<MediaDevice> =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).mapNotNull { info -> LABELS[info.type]?.let { MediaDevice(it, info.type) } }

    fun setupAudioDevice(type: Int) {
        // Communication mode is set first so that the speakerphone and SCO switches apply to call
        // audio.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        @Suppress("DEPRECATION")
        when (type) {
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> { audioManager.stopBluetoothSco(); audioManager.isSpeakerphoneOn = true }
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> { audioManager.isSpeakerphoneOn = false; audioManager.startBluetoothSco() }
            else -> { audioManager.stopBluetoothSco(); audioManager.isSpeakerphoneOn = false }
        }
        // Null when the chosen type is not among the listed outputs, for example Bluetooth with no
        // headset connected.
        activeAudioDevice = listAudioDevices().firstOrNull { it.type == type }
    }

    fun addDeviceChangeObserver(observer: DeviceChangeObserver) {
        val callback = object : AudioDeviceCallback() {
            // Observers get the full current list, not just the change. Registration itself
            // triggers onAudioDevicesAdded, so a new observer hears the list at once.
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = observer.onAudioDeviceChanged(listAudioDevices())
            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = observer.onAudioDeviceChanged(listAudioDevices())
        }
        observers[observer] = callback
        audioManager.registerAudioDeviceCallback(callback, Handler(Looper.getMainLooper()))
    }

    fun removeDeviceChangeObserver(observer: DeviceChangeObserver) {
        // An observer that was never added is ignored.
        observers.remove(observer)?.let { audioManager.unregisterAudioDeviceCallback(it) }
    }

    companion object {
        private val LABELS = mapOf(
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER to "Speaker",
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE to "Phone",
            AudioDeviceInfo.TYPE_WIRED_HEADSET to "Headset",
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES to "Headphones",
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO to "Bluetooth"
        )
    }
}
