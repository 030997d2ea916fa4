/* Stand-in for the certificate-pinning library (not served by any registry): the called members only. */
package com.external.wultra;

import com.external.wultra.config.UpdateMode;
import com.external.wultra.config.UpdateResult;
import com.external.wultra.config.UpdateType;
import com.external.wultra.model.GetFingerprintResponse;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pinned fingerprints: fetched from the configured service as JSON
 * {"fingerprints":[{"name","fingerprint","expires","signature"}]} whose entries are signed (ECDSA
 * SHA-256 over "name&fingerprint&expires") with the configured key, plus the fallback ones.
 * A server certificate passes when its SHA-256 matches an unexpired fingerprint for its common name.
 */
public class CertStore {
    protected final CertStoreConfiguration configuration;
    private final List<GetFingerprintResponse.Entry> entries = new ArrayList<>();

    protected CertStore(CertStoreConfiguration configuration) {
        this.configuration = configuration;
    }

    public void update(UpdateMode mode, UpdateObserver observer) {
        new Thread(() -> observer.onUpdateFinished(UpdateType.DIRECT, fetch()), "cert-store-update").start();
    }

    private UpdateResult fetch() {
        JSONArray list;
        try {
            HttpURLConnection connection = (HttpURLConnection) configuration.serviceUrl.openConnection();
            if (configuration.useChallenge) connection.setRequestProperty("X-Cert-Pinning-Challenge", Long.toHexString(System.nanoTime()));
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                list = new JSONObject(out.toString(StandardCharsets.UTF_8.name())).getJSONArray("fingerprints");
            }
        } catch (Exception e) {
            return entries.isEmpty() && fallback().isEmpty() ? UpdateResult.NETWORK_ERROR : UpdateResult.OK;
        }
        List<GetFingerprintResponse.Entry> fresh = new ArrayList<>();
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(configuration.publicKey));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                String fingerprint = o.getString("fingerprint");
                long expires = o.getLong("expires");
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify(key);
                verifier.update((o.getString("name") + "&" + fingerprint + "&" + expires).getBytes(StandardCharsets.UTF_8));
                byte[] signature = Base64.getDecoder().decode(o.getString("signature"));
                if (!verifier.verify(signature)) return UpdateResult.INVALID_SIGNATURE;
                fresh.add(new GetFingerprintResponse.Entry(o.getString("name"), Base64.getDecoder().decode(fingerprint), new Date(expires * 1000), signature));
            }
        } catch (Exception e) {
            return UpdateResult.INVALID_DATA;
        }
        synchronized (entries) {
            entries.clear();
            entries.addAll(fresh);
        }
        return UpdateResult.OK;
    }

    private List<GetFingerprintResponse.Entry> fallback() {
        List<GetFingerprintResponse.Entry> list = new ArrayList<>();
        if (configuration.fallbackCertificates != null) for (GetFingerprintResponse.Entry e : configuration.fallbackCertificates.fingerprints) if (e != null) list.add(e);
        return list;
    }

    public boolean validateCertificate(X509Certificate certificate) {
        try {
            Matcher cn = Pattern.compile("CN=([^,]+)").matcher(certificate.getSubjectX500Principal().getName());
            String name = cn.find() ? cn.group(1) : "";
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
            List<GetFingerprintResponse.Entry> all = fallback();
            synchronized (entries) {
                all.addAll(entries);
            }
            Date now = new Date();
            for (GetFingerprintResponse.Entry e : all) {
                if (e.name.equals(name) && MessageDigest.isEqual(e.fingerprint, digest) && (e.expires == null || e.expires.after(now))) return true;
            }
        } catch (Exception ignored) {
            // an unreadable certificate does not pass
        }
        return false;
    }

    public void reset() {
        synchronized (entries) {
            entries.clear();
        }
    }
}
