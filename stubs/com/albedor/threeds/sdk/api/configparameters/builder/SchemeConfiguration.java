/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.configparameters.builder;

import android.content.res.AssetManager;
import android.util.Base64;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

/** One card scheme's directory server: its ids (RIDs), root certificate and encryption key. */
public final class SchemeConfiguration {
    public final String name;
    public final List<String> ids;
    public final PublicKey rootPublicKey;
    public final PublicKey encryptionPublicKey;

    private SchemeConfiguration(Builder b) {
        name = b.name;
        ids = b.ids;
        rootPublicKey = b.rootPublicKey;
        encryptionPublicKey = b.encryptionPublicKey;
    }

    public static Builder visaSchemeConfiguration() {
        return new Builder("visa");
    }

    public static Builder mastercardSchemeConfiguration() {
        return new Builder("mastercard");
    }

    public static final class Builder {
        private final String name;
        private final List<String> ids = new ArrayList<>();
        private PublicKey rootPublicKey;
        private PublicKey encryptionPublicKey;

        Builder(String name) {
            this.name = name;
        }

        public Builder ids(List<String> directoryServerIds) {
            ids.addAll(directoryServerIds);
            return this;
        }

        /** A Base64 DER certificate. */
        public Builder rootPublicKey(String certificate) {
            rootPublicKey = key(decode(certificate));
            return this;
        }

        public Builder rootPublicKeyFromAssetCertificate(AssetManager assets, String fileName) {
            rootPublicKey = key(asset(assets, fileName));
            return this;
        }

        public Builder encryptionPublicKey(String certificate) {
            encryptionPublicKey = key(decode(certificate));
            return this;
        }

        public Builder encryptionPublicKeyFromAssetCertificate(AssetManager assets, String fileName) {
            encryptionPublicKey = key(asset(assets, fileName));
            return this;
        }

        public SchemeConfiguration build() {
            if (ids.isEmpty() || ids.contains(null)) throw new InvalidInputException("Scheme " + name + " needs directory server ids");
            return new SchemeConfiguration(this);
        }

        private static InputStream decode(String base64) {
            try {
                return new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                throw new InvalidInputException("Certificate is not Base64");
            }
        }

        private static InputStream asset(AssetManager assets, String fileName) {
            try {
                return assets.open(fileName);
            } catch (IOException e) {
                throw new InvalidInputException("No certificate asset " + fileName);
            }
        }

        private static PublicKey key(InputStream certificate) {
            try {
                return CertificateFactory.getInstance("X.509").generateCertificate(certificate).getPublicKey();
            } catch (CertificateException e) {
                throw new InvalidInputException("Invalid certificate: " + e.getMessage());
            }
        }
    }
}
