/* Stand-in for the certificate-pinning library (not served by any registry): the called members only. */
package com.external.wultra;

import com.external.wultra.model.GetFingerprintResponse;
import java.net.URL;

/** Where the fingerprint list is fetched, the key it is signed with, and fingerprints to use meanwhile. */
public class CertStoreConfiguration {
    public final URL serviceUrl;
    public final byte[] publicKey;
    public final boolean useChallenge;
    public final GetFingerprintResponse fallbackCertificates;

    private CertStoreConfiguration(Builder b) {
        serviceUrl = b.serviceUrl;
        publicKey = b.publicKey;
        useChallenge = b.useChallenge;
        fallbackCertificates = b.fallback;
    }

    public static class Builder {
        private final URL serviceUrl;
        private final byte[] publicKey;
        private boolean useChallenge;
        private GetFingerprintResponse fallback;

        public Builder(URL serviceUrl, byte[] publicKey) {
            this.serviceUrl = serviceUrl;
            this.publicKey = publicKey;
        }

        public Builder useChallenge(boolean useChallenge) {
            this.useChallenge = useChallenge;
            return this;
        }

        public Builder fallbackCertificates(GetFingerprintResponse fallback) {
            this.fallback = fallback;
            return this;
        }

        public CertStoreConfiguration build() {
            return new CertStoreConfiguration(this);
        }
    }
}
