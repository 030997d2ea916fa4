/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra.config;

/** What an update did: nothing (the store was valid) or a fetch the caller waited for. */
public enum UpdateType { NO_UPDATE, DIRECT }
