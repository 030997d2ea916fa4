/*
 * Registers the audio device module with React Native, supplying no view managers.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

@Suppress("unused")
class SPRAudioDeviceManagerPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // A new module is built on each call, so its manager and observer state are not shared
        // across contexts.
        val modules = listOf( SPRAudioDeviceManagerModule(reactContext))

        return modules.toMutableList()
    }
}
