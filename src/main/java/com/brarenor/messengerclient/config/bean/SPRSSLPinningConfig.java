package com.brarenor.messengerclient.config.bean;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Certificate pinning of the messenger's connections: the key that signs the fingerprint list and
 * fingerprints to use until it is fetched (each a Bundle with name, fingerprint and expires).
 */
public class SPRSSLPinningConfig {
    private boolean enabled;
    private String publicKey;
    private List<Bundle> fallbackCertificates = new ArrayList<>();

    public boolean isEnabled() { return enabled; }

    public SPRSSLPinningConfig setEnabled(boolean enabled) { this.enabled = enabled; return this; }

    public String getPublicKey() { return publicKey; }

    public SPRSSLPinningConfig setPublicKey(String publicKey) { this.publicKey = publicKey; return this; }

    public List<Bundle> getFallbackCertificates() { return fallbackCertificates; }

    public SPRSSLPinningConfig setFallbackCertificates(List<Bundle> certificates) { this.fallbackCertificates = certificates; return this; }
}
