/*
 * Reports on a background thread whether this app's own process is currently in the foreground.
 */
package com.brarenor.messengerclient.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;
import java.util.Objects;

public class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
  @Override
  protected Boolean doInBackground(Context... params) {
    // Only the first Context is read, so execute needs at least one argument.
    final Context context = params[0].getApplicationContext();
    return isAppOnForeground(context);
  }

  private boolean isAppOnForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    Objects.requireNonNull(activityManager);
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    // A missing process list is treated as not in the foreground.
    if (appProcesses == null) {
      return false;
    }
    final String packageName = context.getPackageName();
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      // A match needs both IMPORTANCE_FOREGROUND and a process name equal to the package name, so
      // a separately named process of the app never counts.
      if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
        return true;
      }
    }
    return false;
  }
}
