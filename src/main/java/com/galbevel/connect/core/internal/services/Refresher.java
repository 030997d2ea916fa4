/*
 * Single-method callback for triggering a refresh.
 */
package com.galbevel.connect.core.internal.services;

public interface Refresher {
    void refresh();
}
