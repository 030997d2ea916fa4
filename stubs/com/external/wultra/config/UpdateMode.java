/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra.config;

/** DEFAULT fetches only when the store has no valid fingerprint; FORCED always fetches. */
public enum UpdateMode { DEFAULT, FORCED }
