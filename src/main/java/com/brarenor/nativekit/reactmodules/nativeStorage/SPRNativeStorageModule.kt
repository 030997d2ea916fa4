/*
 * Bridges string key-value storage to JavaScript over the same preferences file as
 * SPRNativeStorage. Reads answer through a callback, while set and remove report nothing back and
 * finish writing in the background.
 */
package com.brarenor.nativekit.reactmodules.nativeStorage

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SPRNativeStorageModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

	/**
	 * Looked up once at construction and reused by every call.
	 */
	private var sharedPreferences: SharedPreferences = reactApplicationContext.getSharedPreferences(reactApplicationContext.packageName, Context.MODE_PRIVATE)

	override fun getName(): String {
		return "SPRNativeStorage"
	}

	@ReactMethod
	fun get(key: String, callback: Callback) {
		// An absent key yields the default given here, so the callback cannot tell it apart from a
		// stored empty value.
		val value = sharedPreferences.getString(key, "")
		callback.invoke(value)
	}

	@ReactMethod
	fun set(key: String, value: String) {
		val editor = sharedPreferences.edit()
		editor.putString(key, value)
		editor.apply()
	}

	@ReactMethod
	fun remove(key: String) {
		val editor = sharedPreferences.edit()
		editor.remove(key)
		editor.apply()
	}
}
