/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra;

/** TRUSTED: a stored fingerprint matches; UNTRUSTED: the name is pinned to others; EMPTY: nothing valid is stored. */
public enum ValidationResult { TRUSTED, UNTRUSTED, EMPTY }
