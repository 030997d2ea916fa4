/*
 * Packages SPRNativeStorageModule for React Native registration, with no view managers.
 */
package com.brarenor.nativekit.reactmodules.nativeStorage

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class SPRNativeStoragePackage : ReactPackage {
	override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
		val modules = mutableListOf<NativeModule>()
		// Each call creates its own module, which opens its preferences in its constructor.
		modules.add(SPRNativeStorageModule(reactContext))
		return modules
	}

	override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
		return emptyList()
	}
}
