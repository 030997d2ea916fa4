/*
 * Static helpers read, write and delete strings in the private preferences file named after the
 * app package, the same file SPRNativeStorageModule uses, so native code sees what JavaScript
 * stored.
 */
package com.brarenor.nativekit.reactmodules.nativeStorage

import android.content.Context
import android.content.SharedPreferences

object SPRNativeStorage {
	fun set(context: Context, key: String, value: String) {
		val sharedPreference = getSharedPreference(context)
		val editor = sharedPreference.edit()
		editor.putString(key, value)
		// apply writes to disk asynchronously, but the new value is visible to get at once in this
		// process.
		editor.apply()
	}

	fun get(context: Context, key: String) : String? {
		val sharedPreference = getSharedPreference(context)
		return sharedPreference.getString(key, "")
	}

	fun remove(context: Context, key: String) {
		val sharedPreference = getSharedPreference(context)
		val editor = sharedPreference.edit()
		editor.remove(key)
		editor.apply()
	}

	private fun getSharedPreference(context: Context) : SharedPreferences {
		return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
	}
}
