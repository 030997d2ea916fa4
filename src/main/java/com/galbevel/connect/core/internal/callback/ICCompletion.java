/*
 * Declares a no-argument callback that is invoked to signal that some operation has finished.
 */
package com.galbevel.connect.core.internal.callback;

public interface ICCompletion {

    void onComplete();
}
