/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra;

import com.external.wultra.model.GetFingerprintResponse;
import java.net.URL;

public final class CertStoreConfiguration {
    public final URL serviceUrl;
    public final byte[] publicKey;
    public final boolean useChallenge;
    public final GetFingerprintResponse fallbackCertificates;

    private CertStoreConfiguration(Builder b) {
        serviceUrl = b.serviceUrl;
        publicKey = b.publicKey;
        useChallenge = b.useChallenge;
        fallbackCertificates = b.fallbackCertificates;
    }

    public static final class Builder {
        private final URL serviceUrl;
        private final byte[] publicKey;
        private boolean useChallenge;
        private GetFingerprintResponse fallbackCertificates;

        /** publicKey: the service's EC signing key, X.509 SubjectPublicKeyInfo DER. */
        public Builder(URL serviceUrl, byte[] publicKey) {
            this.serviceUrl = serviceUrl;
            this.publicKey = publicKey;
        }

        public Builder useChallenge(boolean use) {
            useChallenge = use;
            return this;
        }

        public Builder fallbackCertificates(GetFingerprintResponse fallback) {
            fallbackCertificates = fallback;
            return this;
        }

        public CertStoreConfiguration build() {
            return new CertStoreConfiguration(this);
        }
    }
}
