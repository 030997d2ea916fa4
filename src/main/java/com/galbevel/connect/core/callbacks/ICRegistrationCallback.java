package com.galbevel.connect.core.callbacks;

import android.os.Bundle;

import com.galbevel.connect.core.exception.ICException;

/** Receives the result of register and unregister. */
public interface ICRegistrationCallback {
    void onRegistrationComplete(Bundle bundle, ICException error);
}
