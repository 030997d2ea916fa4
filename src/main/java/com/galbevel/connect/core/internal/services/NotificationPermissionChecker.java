package com.galbevel.connect.core.internal.services;

import android.content.Context;
import android.graphics.Color;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.callbacks.ICNotificationPermissionCallBack;
import com.galbevel.connect.core.internal.app.ContextProvider;
import com.galbevel.connect.core.internal.permission.PermissionRequester;
import com.galbevel.connect.core.internal.permission.PermissionResult;
import com.galbevel.connect.core.internal.permission.PermissionResultListener;
import com.strings.codec.PairCodecState;

public final class NotificationPermissionChecker {
    private static char[] alphabet;
    private static char modulus;
    public static final NotificationPermissionChecker INSTANCE;

    static {
        initStatics();
        INSTANCE = new NotificationPermissionChecker();
    }

    private NotificationPermissionChecker() {
    }

    public final void checkPermission(boolean allowPreO, final ICNotificationPermissionCallBack callback) {
        if (!PermissionPrecheck.isSatisfied()) {
            Context context = ContextProvider.getContext();
            byte b = (byte) (68 - Color.red(0));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 36 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            String string = "";
            Object[] decoded = new Object[1];
            decode(b, length, string, decoded);
            String[] permissions = new String[1];
            permissions[0] = ((String) decoded[0]).intern();

            PermissionRequester.request(
                    context,
                    permissions,
                    allowPreO,
                    new PermissionResultListener() {
                        @Override
                        public final void onComplete(PermissionResult result) {
                            notifyCallback(result.isGranted(), callback);
                        }
                    }
            );
        } else {
            notifyCallback(true, callback);
        }
    }

    static void notifyCallback(boolean result, ICNotificationPermissionCallBack callback) {
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    // Decodes a string constant through a pair substitution table.
    private static void decode(byte b, int length, String str, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (PairCodecState.LOCK) {
            char[] table = alphabet;
            char size = modulus;
            char[] result = new char[length];
            int pairsEnd;
            if (length % 2 != 0) {
                pairsEnd = length - 1;
                result[pairsEnd] = (char) (chars[pairsEnd] - b);
            } else {
                pairsEnd = length;
            }
            if (pairsEnd > 1) {
                PairCodecState.index = 0;
                while (PairCodecState.index < pairsEnd) {
                    PairCodecState.first = chars[PairCodecState.index];
                    PairCodecState.second = chars[PairCodecState.index + 1];
                    if (PairCodecState.first == PairCodecState.second) {
                        result[PairCodecState.index] = (char) (PairCodecState.first - b);
                        result[PairCodecState.index + 1] = (char) (PairCodecState.second - b);
                    } else {
                        PairCodecState.firstRow = PairCodecState.first / size;
                        PairCodecState.firstColumn = PairCodecState.first % size;
                        PairCodecState.secondRow = PairCodecState.second / size;
                        PairCodecState.secondColumn = PairCodecState.second % size;
                        if (PairCodecState.firstColumn == PairCodecState.secondColumn) {
                            PairCodecState.firstRow = ((PairCodecState.firstRow + size) - 1) % size;
                            PairCodecState.secondRow = ((PairCodecState.secondRow + size) - 1) % size;
                            result[PairCodecState.index] = table[(PairCodecState.firstRow * size) + PairCodecState.firstColumn];
                            result[PairCodecState.index + 1] = table[(PairCodecState.secondRow * size) + PairCodecState.secondColumn];
                        } else if (PairCodecState.firstRow == PairCodecState.secondRow) {
                            PairCodecState.firstColumn = ((PairCodecState.firstColumn + size) - 1) % size;
                            PairCodecState.secondColumn = ((PairCodecState.secondColumn + size) - 1) % size;
                            result[PairCodecState.index] = table[(PairCodecState.firstRow * size) + PairCodecState.firstColumn];
                            result[PairCodecState.index + 1] = table[(PairCodecState.secondRow * size) + PairCodecState.secondColumn];
                        } else {
                            result[PairCodecState.index] = table[(PairCodecState.firstRow * size) + PairCodecState.secondColumn];
                            result[PairCodecState.index + 1] = table[(PairCodecState.secondRow * size) + PairCodecState.firstColumn];
                        }
                    }
                    PairCodecState.index += 2;
                }
            }
            int i = 0;
            while (i < length) {
                result[i] = (char) (result[i] ^ 13722);
                i++;
            }
            out[0] = new String(result);
        }
    }

    static void initStatics() {
        modulus = '\u0005';
        alphabet = new char[]{};
    }
}
