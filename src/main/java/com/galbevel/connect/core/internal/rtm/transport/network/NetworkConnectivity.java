package com.galbevel.connect.core.internal.rtm.transport.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.strings.cipher.crypto;

public final class NetworkConnectivity {
    private static int opaqueState;
    private static int opaqueSeed = 1;
    private static long KEY = -970006878430274680L;

    public static boolean isConnected(Context context) {
        opaqueState = (opaqueSeed + 77) % 128;
        NetworkInfo activeNetwork = getActiveNetwork(context);
        if (activeNetwork != null) {
            int i = opaqueSeed + 107;
            opaqueState = i % 128;
            boolean odd = i % 2 != 0;
            boolean isConnected = activeNetwork.isConnected();
            if (odd) {
                throw new NullPointerException();
            }
            if (isConnected) {
                opaqueSeed = (opaqueState + 115) % 128;
                return true;
            }
        }
        return false;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        Object value;
        int i = opaqueSeed + 5;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            int lastIndexOf = TextUtils.lastIndexOf("", '\u000b');
            Object[] result = new Object[1];
            decode("", -1 << lastIndexOf, result);
            value = result[0];
        } else {
            int lastIndexOf2 = TextUtils.lastIndexOf("", '0');
            Object[] result2 = new Object[1];
            decode("", -1 - lastIndexOf2, result2);
            value = result2[0];
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) value).intern())).getActiveNetworkInfo();
        opaqueState = (opaqueSeed + 115) % 128;
        return activeNetworkInfo;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(String str, int variant, Object[] result) {
        if (str == null || str.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            result[0] = "";
            return;
        }
        char[] charArray = str == null ? null : str.toCharArray();
        synchronized (crypto.LOCK) {
            char[] transform = crypto.transform(KEY, charArray, variant);
            crypto.position = 4;
            while (crypto.position < transform.length) {
                crypto.previous = crypto.position - 4;
                transform[crypto.position] = (char) (transform[crypto.position] ^ (transform[crypto.position % 4] ^ (crypto.previous * KEY)));
                crypto.position++;
            }
            result[0] = new String(transform, 4, transform.length - 4);
        }
    }
}
