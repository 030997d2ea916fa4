package com.galbevel.connect.core.callbacks;

import android.os.Bundle;

import com.galbevel.connect.core.exception.ICException;

/** Receives the result of a device profile update. */
public interface ICUpdateProfileDataCallback {
    void onUpdateComplete(Bundle bundle, ICException error);
}
