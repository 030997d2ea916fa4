/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers. The pinning service's answer is plain JSON:
 *   {"fingerprints":[{"name":CN,"fingerprint":Base64 SHA-256 of the certificate DER,"expires":epoch seconds,
 *                     "signature":Base64 DER ECDSA-SHA256 of name, fingerprint and expires, one a line (Base64 as sent)}]}
 * With useChallenge the request carries a random X-Challenge header and the answer's
 * X-Signature header signs "challenge\nbody". Every signature is checked with the configured key.
 */
package com.external.wultra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.external.wultra.config.UpdateMode;
import com.external.wultra.config.UpdateResult;
import com.external.wultra.config.UpdateType;
import com.external.wultra.model.GetFingerprintResponse;
import com.external.wultra.util.CertUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertStore {
    private final CertStoreConfiguration configuration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<GetFingerprintResponse.Entry> entries = new ArrayList<>();

    public CertStore(CertStoreConfiguration configuration, Context context) {
        this.configuration = configuration;
    }

    /** Fetches the fingerprints in the background when needed; the observer hears the outcome on the main thread. */
    public void update(UpdateMode mode, UpdateObserver observer) {
        UpdateType type = mode == UpdateMode.FORCED || valid(withFallback()).isEmpty() ? UpdateType.DIRECT : UpdateType.NO_UPDATE;
        main.post(() -> observer.onUpdateStarted(type));
        if (type == UpdateType.NO_UPDATE) {
            main.post(() -> observer.onUpdateFinished(type, UpdateResult.OK));
            return;
        }
        new Thread(() -> {
            UpdateResult result = fetch();
            main.post(() -> observer.onUpdateFinished(type, result));
        }, "cert-store-update").start();
    }

    /** Forgets every fetched fingerprint. */
    public synchronized void reset() {
        entries.clear();
    }

    public ValidationResult validateCertificate(X509Certificate certificate) {
        try {
            return validateFingerprint(CertUtils.Companion.parseCommonName(certificate),
                    MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded()));
        } catch (GeneralSecurityException e) {
            return ValidationResult.UNTRUSTED;
        }
    }

    public ValidationResult validateFingerprint(String commonName, byte[] fingerprint) {
        List<GetFingerprintResponse.Entry> valid = valid(withFallback());
        if (valid.isEmpty()) return ValidationResult.EMPTY;
        for (GetFingerprintResponse.Entry e : valid) {
            if (e.name.equals(commonName) && Arrays.equals(e.fingerprint, fingerprint)) return ValidationResult.TRUSTED;
        }
        return ValidationResult.UNTRUSTED;
    }

    private synchronized List<GetFingerprintResponse.Entry> entriesCopy() {
        return new ArrayList<>(entries);
    }

    private List<GetFingerprintResponse.Entry> withFallback() {
        List<GetFingerprintResponse.Entry> all = entriesCopy();
        if (configuration.fallbackCertificates != null) all.addAll(Arrays.asList(configuration.fallbackCertificates.fingerprints));
        return all;
    }

    private static List<GetFingerprintResponse.Entry> valid(List<GetFingerprintResponse.Entry> all) {
        List<GetFingerprintResponse.Entry> valid = new ArrayList<>();
        Date now = new Date();
        for (GetFingerprintResponse.Entry e : all) if (e != null && (e.expires == null || e.expires.after(now))) valid.add(e);
        return valid;
    }

    private UpdateResult fetch() {
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) configuration.serviceUrl.openConnection();
            String challenge = null;
            if (configuration.useChallenge) {
                byte[] random = new byte[16];
                new SecureRandom().nextBytes(random);
                challenge = Base64.encodeToString(random, Base64.NO_WRAP);
                connection.setRequestProperty("X-Challenge", challenge);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                body = bytes.toString("UTF-8");
            }
            if (challenge != null && !verify(challenge + "\n" + body, connection.getHeaderField("X-Signature"))) {
                return UpdateResult.INVALID_SIGNATURE;
            }
        } catch (IOException e) {
            return UpdateResult.NETWORK_ERROR;
        }
        List<GetFingerprintResponse.Entry> fetched = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(body).getJSONArray("fingerprints");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                String name = item.getString("name");
                String fingerprint = item.getString("fingerprint");
                long expires = item.getLong("expires");
                String signature = item.getString("signature");
                if (!verify(name + "\n" + fingerprint + "\n" + expires, signature)) return UpdateResult.INVALID_SIGNATURE;
                fetched.add(new GetFingerprintResponse.Entry(name, Base64.decode(fingerprint, Base64.NO_WRAP),
                        new Date(expires * 1000), Base64.decode(signature, Base64.NO_WRAP)));
            }
        } catch (JSONException | IllegalArgumentException e) {
            return UpdateResult.INVALID_DATA;
        }
        synchronized (this) {
            entries.clear();
            entries.addAll(fetched);
        }
        return valid(fetched).isEmpty() ? UpdateResult.STORE_IS_EMPTY : UpdateResult.OK;
    }

    private boolean verify(String signed, String signatureBase64) {
        if (signatureBase64 == null) return false;
        try {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(configuration.publicKey)));
            verifier.update(signed.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signatureBase64, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
