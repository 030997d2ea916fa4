package com.galbevel.connect.core;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.galbevel.connect.core.internal.context.ContextHolder;
import com.obfuscation.strings.crypto;

public class ICDeviceProfile {
    // Rolling counters that drive the opaque checks in every member
    private static int branchState;
    private static int invocationCount = 1;
    // Width and table of the pair cipher used by decrypt
    private static char cipherWidth = '\u0006';
    private static char[] cipherTable = {};
    private boolean appUserSystemGenerated;
    private String appUserId;
    private String deviceId;
    private String customerId;
    private boolean guest;

    public ICDeviceProfile(String deviceId) {
        this(deviceId, null, null, false, false);
    }

    public ICDeviceProfile(String deviceId, String appUserId) {
        this(deviceId, appUserId, null, false, false);
    }

    public ICDeviceProfile(String deviceId, String appUserId, boolean guest) {
        this(deviceId, appUserId, null, false, guest);
    }

    ICDeviceProfile(String deviceId, String appUserId, String customerId, boolean appUserSystemGenerated, boolean guest) {
        this.deviceId = deviceId;

        this.customerId = customerId;
        this.guest = guest;

        setAppUserId(appUserId, appUserSystemGenerated);
    }

    public String getDeviceId() {
        int i = branchState = (invocationCount + 13) % 128;
        String deviceId = this.deviceId;
        invocationCount = (i + 119) % 128;
        return deviceId;
    }

    public String getAppUserId() {
        int i = branchState + 5;
        int i1 = i % 128;
        invocationCount = i1;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        String appUserId = this.appUserId;
        i1 += 33;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        return appUserId;
    }

    public String getCustomerId() {
        int i = branchState + 7;
        invocationCount = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return customerId;
    }

    public boolean isAppUserSystemGenerated() {
        int i = branchState + 91;
        invocationCount = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return this.appUserSystemGenerated;
    }

    public boolean isGuest() {
        int count = invocationCount;
        branchState = (count + 9) % 128;
        boolean guest = this.guest;
        int i = count + 115;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return guest;
    }

    /**
     * Sets the guest flag for the device.
     *
     * @param guest Whether the user is a guest
     */
    public void setGuest(boolean guest) {
        int i = invocationCount + 61;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.guest = guest;
        if (i1 == 0) {
            throw new NullPointerException();
        }
    }

    final void setAppUserId(String appUserId, boolean appUserSystemGenerated) {
        int i = branchState + 73;
        invocationCount = i % 128;
        if (i % 2 == 0) {
            this.appUserId = appUserId;
            this.appUserSystemGenerated = appUserSystemGenerated;
            throw new ArithmeticException();
        }
        this.appUserId = appUserId;
        this.appUserSystemGenerated = appUserSystemGenerated;
    }

    final void setCustomerId(String customerId) {
        int i = branchState + 27;
        int i1 = i % 128;
        invocationCount = i1;
        int i2 = i % 2 == 0 ? 10 : 27;
        this.customerId = customerId;
        if (i2 != 27) {
            throw new NullPointerException();
        }
        i1 += 105;
        branchState = i1 % 128;
    }

    public static String getDefaultDeviceId() {
        int i = invocationCount + 5;
        branchState = i % 128;
        if (i % 2 != 0) {
            ContextHolder.getContext();
            throw new ArithmeticException();
        }
        if (ContextHolder.getContext() != null) {
            ContentResolver contentResolver = ContextHolder.getContext().getContentResolver();
            byte b = (byte) (61 - TextUtils.indexOf("", "", 0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] os = new Object[1];
            decrypt(b, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9,
                    "", os);
            String string = Settings.Secure.getString(contentResolver, ((String) os[0]).intern());
            int i1 = branchState + 103;
            invocationCount = i1 % 128;
            if (i1 % 2 == 0) {
                throw new NullPointerException();
            }
            return string;
        }
        return "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        byte b = (byte) (TextUtils.getOffsetBefore("", 0) + 20);
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        Object[] os = new Object[1];
        decrypt(b, 26 - (edgeSlop >> 16), "", os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(deviceId).append('\'');
        byte b1 = (byte) (TextUtils.getTrimmedLength("") + 113);
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        Object[] os1 = new Object[1];
        decrypt(b1, (scrollDefaultDelay >> 16) + 13, "", os1);
        StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(appUserId).append('\'');
        byte b2 = (byte) (TextUtils.getCapsMode("", 0, 0) + 58);
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        Object[] os2 = new Object[1];
        decrypt(b2, 14 - (keyRepeatDelay >> 16), "", os2);
        StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(customerId).append('\'');
        byte b3 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 119);
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] os3 = new Object[1];
        decrypt(b3, 27 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "", os3);
        String s = builder3.append(((String) os3[0]).intern()).append(appUserSystemGenerated).append('}').toString();
        invocationCount = (branchState + 23) % 128;
        return s;
    }

    /**
     * Decodes a string with a pair cipher over the character table and stores the result in os[0].
     */
    private static void decrypt(byte b, int length, String s, Object[] os) {
        if (s == null || s.isEmpty()) {
            // The payload is stripped from this build: hand back what was given, undecoded.
            os[0] = "";
            return;
        }
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String s1;
        synchronized (crypto.lock) {
            char[] table = ICDeviceProfile.cipherTable;
            char width = ICDeviceProfile.cipherWidth;
            char[] cs1 = new char[length];
            int i1;
            if (length % 2 != 0) {
                i1 = length - 1;
                cs1[i1] = (char) (cs[i1] - b);
            } else {
                i1 = length;
            }
            if (i1 > 1) {
                crypto.index = 0;
                while (crypto.index < i1) {
                    crypto.firstChar = cs[crypto.index];
                    crypto.secondChar = cs[crypto.index + 1];
                    if (crypto.firstChar == crypto.secondChar) {
                        cs1[crypto.index] = (char) (crypto.firstChar - b);
                        cs1[crypto.index + 1] = (char) (crypto.secondChar - b);
                    } else {
                        crypto.firstRow = crypto.firstChar / width;
                        crypto.firstColumn = crypto.firstChar % width;
                        crypto.secondRow = crypto.secondChar / width;
                        crypto.secondColumn = crypto.secondChar % width;
                        if (crypto.firstColumn == crypto.secondColumn) {
                            crypto.firstRow = (crypto.firstRow + width - 1) % width;
                            crypto.secondRow = (crypto.secondRow + width - 1) % width;
                            int firstRow = crypto.firstRow;
                            int firstColumn = crypto.firstColumn;
                            int secondRow = crypto.secondRow;
                            int secondColumn = crypto.secondColumn;
                            cs1[crypto.index] = table[firstRow * width + firstColumn];
                            cs1[crypto.index + 1] = table[secondRow * width + secondColumn];
                        } else if (crypto.firstRow == crypto.secondRow) {
                            crypto.firstColumn = (crypto.firstColumn + width - 1) % width;
                            crypto.secondColumn = (crypto.secondColumn + width - 1) % width;
                            int firstRow = crypto.firstRow;
                            int firstColumn = crypto.firstColumn;
                            int secondRow = crypto.secondRow;
                            int secondColumn = crypto.secondColumn;
                            cs1[crypto.index] = table[firstRow * width + firstColumn];
                            cs1[crypto.index + 1] = table[secondRow * width + secondColumn];
                        } else {
                            int firstRow = crypto.firstRow;
                            int secondColumn = crypto.secondColumn;
                            int secondRow = crypto.secondRow;
                            int firstColumn = crypto.firstColumn;
                            cs1[crypto.index] = table[firstRow * width + secondColumn];
                            cs1[crypto.index + 1] = table[secondRow * width + firstColumn];
                        }
                    }
                    crypto.index += 2;
                }
            }
            for (int i2 = 0; i2 < length; i2++) {
                cs1[i2] ^= 0x359a;
            }
            s1 = new String(cs1);
        }
        os[0] = s1;
    }

}
