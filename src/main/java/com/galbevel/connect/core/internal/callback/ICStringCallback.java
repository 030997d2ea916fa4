/*
 * Reports a string result, together with an ICException error argument, when an operation
 * completes.
 */
package com.galbevel.connect.core.internal.callback;

import com.galbevel.connect.core.exception.ICException;

public interface ICStringCallback {

    void onStringComplete(String result, ICException error);
}
