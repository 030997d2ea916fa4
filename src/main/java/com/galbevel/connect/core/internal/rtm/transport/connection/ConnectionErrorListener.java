/*
 * Callback contract through which connection failures are delivered as ICException.
 */
package com.galbevel.connect.core.internal.rtm.transport.connection;

import com.galbevel.connect.core.exception.ICException;

public interface ConnectionErrorListener {
    void onError(ICException exception);
}
