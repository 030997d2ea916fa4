package com.brarenor.nativekit.reactmodules.audioDeviceManager

/** Told the available audio outputs whenever they change. */
abstract class DeviceChangeObserver {
    abstract fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>)
}
