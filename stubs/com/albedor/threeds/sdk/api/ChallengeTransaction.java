/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry), written from its callers.
 * The challenge is one plain-JSON round with the ACS: the acsURL comes from the payload of the ACS
 * signed content (a compact JWS), the CReq is POSTed there and the CRes's transStatus completes it.
 */
package com.albedor.threeds.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.transaction.AuthenticationRequestParameters;
import com.albedor.threeds.sdk.api.transaction.Transaction;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver;
import com.albedor.threeds.sdk.api.transaction.challenge.events.CompletionEvent;
import com.albedor.threeds.sdk.api.transaction.challenge.events.ErrorMessage;
import com.albedor.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent;
import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent;
import com.albedor.threeds.sdk.api.ui.ProgressView;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

final class ChallengeTransaction implements Transaction {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AuthenticationRequestParameters parameters;
    private volatile boolean finished;

    ChallengeTransaction(Context context, String sdkAppId, String messageVersion) {
        String transactionId = UUID.randomUUID().toString();
        try {
            JSONObject device = new JSONObject().put("platform", "Android").put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE).put("locale", Locale.getDefault().toLanguageTag())
                    .put("app", context.getPackageName());
            // Device data is plain JSON in Base64 here, whereas a 3-D Secure 2 SDK encrypts it as
            // a JWE for the directory server.
            parameters = new AuthenticationRequestParameters(transactionId, b64(device.toString().getBytes(StandardCharsets.UTF_8)),
                    ephemeralKey(), sdkAppId, "3DS_LOA_SDK_STANDIN_0001", messageVersion);
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public AuthenticationRequestParameters getAuthenticationRequestParameters() {
        return parameters;
    }

    @Override public ProgressView getProgressView(Activity activity) {
        return new ProgressView(activity);
    }

    @Override public void close() {
        finished = true;
    }

    /**
     * No challenge screen is shown and the activity goes unused; a 3-D Secure 2 SDK displays the
     * ACS challenge UI to the cardholder.
     */
    @Override public void doChallenge(Activity activity, ChallengeParameters challenge, ChallengeStatusReceiver receiver, int timeOutInMinutes) {
        if (timeOutInMinutes < 5) throw new InvalidInputException("The timeout is at least 5 minutes");
        String acsUrl;
        try {
            String[] jws = challenge.getAcsSignedContent().split("\\.");
            // The payload is read without checking the JWS signature, and no session key is
            // derived from the ACS key, unlike a 3-D Secure 2 SDK, which verifies the signature
            // against the directory server certificate.
            acsUrl = new JSONObject(new String(Base64.decode(jws[1], FLAGS), StandardCharsets.UTF_8)).getString("acsURL");
            if (challenge.getAcsTransactionID() == null || challenge.get3DSServerTransactionID() == null) throw new JSONException("missing ids");
        } catch (RuntimeException | JSONException e) {
            finish(() -> receiver.runtimeError(new RuntimeErrorEvent("InvalidChallengeParameters", "Invalid challenge parameters: " + e)));
            return;
        }
        main.postDelayed(() -> finish(receiver::timedout), timeOutInMinutes * 60_000L);
        new Thread(() -> {
            try {
                JSONObject cres = post(acsUrl, new JSONObject().put("messageType", "CReq")
                        .put("messageVersion", parameters.getMessageVersion())
                        .put("sdkTransID", parameters.getSDKTransactionID())
                        .put("threeDSServerTransID", challenge.get3DSServerTransactionID())
                        .put("acsTransID", challenge.getAcsTransactionID()));
                if ("Erro".equals(cres.optString("messageType"))) {
                    ErrorMessage error = new ErrorMessage(cres.optString("errorCode"), cres.optString("errorDescription"), cres.optString("errorDetail"));
                    finish(() -> receiver.protocolError(new ProtocolErrorEvent(parameters.getSDKTransactionID(), error)));
                } else {
                    String status = cres.getString("transStatus");
                    finish(() -> receiver.completed(new CompletionEvent(parameters.getSDKTransactionID(), status)));
                }
            } catch (Exception e) {
                finish(() -> receiver.runtimeError(new RuntimeErrorEvent("ACSUnreachable", String.valueOf(e))));
            }
        }, "3ds-challenge").start();
    }

    /** Reports the first outcome only, on the main thread. */
    private void finish(Runnable report) {
        main.post(() -> {
            if (finished) return;
            finished = true;
            main.removeCallbacksAndMessages(null);
            report.run();
        });
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /** A fresh P-256 key as a JWK. */
    private static String ephemeralKey() throws GeneralSecurityException, JSONException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        ECPublicKey key = (ECPublicKey) generator.generateKeyPair().getPublic();
        return new JSONObject().put("kty", "EC").put("crv", "P-256")
                .put("x", b64(unsigned(key.getW().getAffineX().toByteArray())))
                .put("y", b64(unsigned(key.getW().getAffineY().toByteArray()))).toString();
    }

    private static byte[] unsigned(byte[] value) {
        byte[] out = new byte[32];
        int n = Math.min(32, value.length);
        System.arraycopy(value, value.length - n, out, 32 - n, n);
        return out;
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
