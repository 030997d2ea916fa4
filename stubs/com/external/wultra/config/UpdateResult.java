/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra.config;

public enum UpdateResult { OK, STORE_IS_EMPTY, NETWORK_ERROR, INVALID_DATA, INVALID_SIGNATURE }
