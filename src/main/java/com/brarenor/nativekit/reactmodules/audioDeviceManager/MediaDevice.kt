package com.brarenor.nativekit.reactmodules.audioDeviceManager

/** An audio output: its name for the JS side and its android.media.AudioDeviceInfo type. */
data class MediaDevice(val label: String, val type: Int)
