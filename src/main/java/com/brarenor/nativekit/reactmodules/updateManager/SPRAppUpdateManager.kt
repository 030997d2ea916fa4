/*
 * Shows store update dialogs requested from JavaScript and opens the store when the user accepts.
 * Both dialogs need a current activity and do nothing if there is none or it is finishing. The
 * forced dialog cannot be cancelled by back or an outside tap and offers only the update button.
 * Accepting tries the given URL, then a market URI for this package, then the web store page.
 */
package com.brarenor.nativekit.reactmodules.updateManager

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.brarenor.nativekit.R

class SPRAppUpdateManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

	override fun getName() : String {
		return "SPRAppUpdateManager"
	}

	@ReactMethod
	fun showForceUpdateAlert(title: String, description: String, marketPlaceURL: String) {
		// AlertDialog needs an activity context; the application context cannot host its window.
		val activity: Activity = currentActivity ?: return

		if(activity.isFinishing) {
			return
		}

		val builder = AlertDialog.Builder(activity)
		builder.setTitle(title)
			.setMessage(description)
			.setCancelable(false)
			.setPositiveButton(R.string.update_action) { _, _ -> updateApp(marketPlaceURL) }
		builder.show()
	}

	@ReactMethod
	fun showUpdateAlert(title: String, description: String, marketPlaceURL: String) {
		val activity: Activity = currentActivity ?: return

		if(activity.isFinishing) {
			return
		}

		val builder = AlertDialog.Builder(activity)
		builder.setTitle(title)
			.setMessage(description)
			.setCancelable(true)
			.setPositiveButton(R.string.update_action) { _, _ -> updateApp(marketPlaceURL) }
			.setNegativeButton(R.string.skip_action) { _, _ -> }
		builder.show()
	}

	private fun updateApp(marketPlaceURL: String) {
		// A URL that util.isValidURI rejects, or one no app can open, falls through to the
		// package-based fallback; the exception is swallowed for that reason.
		if(util.isValidURI(marketPlaceURL)) {
			try {
				ContextCompat.startActivity(reactApplicationContext, getIntent(marketPlaceURL), null)
			  return
			} catch (e: ActivityNotFoundException) {}
		}

		updateAppFallback()
	}

	private fun updateAppFallback() {
		val appPackageName = reactApplicationContext.packageName
		try {
			ContextCompat.startActivity(reactApplicationContext, getIntent("market://details?id=$appPackageName"), null)
		} catch (e: ActivityNotFoundException) {
			// Reached when no app handles market URIs, so a browser can open the store page
			// instead.
			ContextCompat.startActivity(reactApplicationContext, getIntent("https://play.google.com/store/apps/details?id=$appPackageName"), null)
		}
	}

	private fun getIntent(uri: String): Intent {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
		// Required because the activity is started from the application context, not from an
		// activity.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		return intent
	}
}
