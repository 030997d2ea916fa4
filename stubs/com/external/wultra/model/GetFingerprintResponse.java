/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra.model;

import java.util.Date;

/** The fingerprints the pinning service lists: SHA-256 of each server certificate, by common name. */
public final class GetFingerprintResponse {
    public final Entry[] fingerprints;

    public GetFingerprintResponse(Entry[] fingerprints) {
        this.fingerprints = fingerprints;
    }

    public static final class Entry {
        public final String name;
        public final byte[] fingerprint;
        public final Date expires;
        public final byte[] signature;

        public Entry(String name, byte[] fingerprint, Date expires, byte[] signature) {
            this.name = name;
            this.fingerprint = fingerprint;
            this.expires = expires;
            this.signature = signature;
        }
    }
}
