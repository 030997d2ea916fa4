/* Stand-in for the certificate-pinning library (not served by any registry): the called members only. */
package com.external.wultra.model;

import java.util.Date;

/** A list of fingerprints: for each server name, the SHA-256 of its certificate, until when, signed. */
public class GetFingerprintResponse {
    public static class Entry {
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

    public final Entry[] fingerprints;

    public GetFingerprintResponse(Entry[] fingerprints) {
        this.fingerprints = fingerprints;
    }
}
