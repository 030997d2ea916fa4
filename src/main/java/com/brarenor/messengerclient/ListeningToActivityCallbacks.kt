/*
 * Tracks the app's currently visible activity for SPRMessenger. Each started activity is handed to
 * it as a weak reference, and a stop clears that reference only if the stopping activity is still
 * the recorded one. The remaining lifecycle callbacks only log their own name under one tag.
 */
package com.brarenor.messengerclient

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.brarenor.messengerclient.config.SPRMessenger
import java.lang.ref.WeakReference

class ListeningToActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("SPRListenToActivityCbs", "onActivityCreated")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("SPRListenToActivityCbs", "onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("SPRListenToActivityCbs", "onActivityPaused")
    }

    override fun onActivityStarted(activity: Activity) {
        // Does nothing until SPRMessenger's shared instance exists, so activities started before
        // it is set up are never recorded.
        SPRMessenger.shared() ?: return
        // The weak reference lets the recorded activity be garbage-collected after it is
        // destroyed, so readers must allow get() to return null.
        SPRMessenger.shared().setActiveActivity(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("SPRListenToActivityCbs", "onActivityDestroyed")
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("SPRListenToActivityCbs", "onActivitySaveInstanceState")
    }

    override fun onActivityStopped(activity: Activity) {
        SPRMessenger.shared() ?: return
        // This clears the active activity only when the most recently started activity stops.
        if (SPRMessenger.shared().activeActivity?.get() !== activity) return
        SPRMessenger.shared().setActiveActivity(null)
    }

}
