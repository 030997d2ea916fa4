/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/** The spinner shown while the SDK talks to the servers. */
public final class ProgressView {
    private final ProgressDialog dialog;

    public ProgressView(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
    }

    public void showProgress() {
        dialog.show();
    }

    public void hideProgress() {
        dialog.dismiss();
    }
}
