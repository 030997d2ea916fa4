/*
 * Registers SPRAppUpdateManager with React Native, creating one new instance per application
 * context and returning an empty view manager list typed to match the override.
 */
package com.brarenor.nativekit.reactmodules.updateManager

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class SPRAppUpdateManagerPackage : ReactPackage {

	override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
		val modules = mutableListOf<ViewManager<View, ReactShadowNode<*>>>()
		return modules
	}

	override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
		val modules = listOf(
			SPRAppUpdateManager(reactContext)
		)
		// Copied to a mutable list because the override declares MutableList.
		return modules.toMutableList()
	}
}
