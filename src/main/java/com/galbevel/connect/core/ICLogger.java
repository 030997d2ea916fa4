package com.galbevel.connect.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.enums.ICLogTarget;
import com.galbevel.connect.core.enums.ICLogType;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.g.ErrorLevel.LogDestination;
import com.galbevel.connect.core.internal.g.ErrorLevel.LogLevel;
import com.galbevel.connect.core.internal.Logger;
import com.obfuscation.strings.decryptState;

import java.io.File;

/**
 * Wrapper class used to control the SDKs logging
 */
public class ICLogger {
    // Rolling counters that drive the opaque checks in every member
    private static int branchState;
    private static long cipherKey;
    private static int invocationCount;

    static {
        invocationCount = 1;
        initKey();
        Color.argb(0, 0, 0, 0);
        int i = branchState + 79;
        invocationCount = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static void startup(Context context) {
        invocationCount = (branchState + 7) % 128;
        try {
            Logger.init(context.getApplicationContext());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] os = new Object[1];
            decrypt("",
                    46132 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), os);
            Logger.setOutputDirectory(context.getDir(((String) os[0]).intern(), 0));
        } catch (ICException exc) {
            // Suppress
            return;
        }
        invocationCount = (branchState + 117) % 128;
    }

    public static void setLogOptions(ICLogType type, ICLogTarget target) {
        int i = invocationCount + 37;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (type != null && target != null && type != ICLogType.None) {
            int i1 = branchState + 73;
            invocationCount = i1 % 128;
            int i2 = i1 % 2 == 0 ? 11 : 42;
            Logger.configure(toDestination(target), toLevel(type));
            if (i2 == 11) {
                throw new ArithmeticException();
            }
            return;
        }
        Logger.disable();
    }

    public static void setRetentionDuration(int i) {
        branchState = (invocationCount + 35) % 128;
        Logger.setRetentionDuration(i);
        invocationCount = (branchState + 71) % 128;
    }

    public static File getOutputLocation() {
        int i = branchState + 23;
        invocationCount = i % 128;
        if (i % 2 == 0) {
            Logger.getOutputDirectory();
            throw new NullPointerException();
        }
        return Logger.getOutputDirectory();
    }

    private static LogDestination toDestination(ICLogTarget target) {
        invocationCount = (branchState + 107) % 128;
        switch (target) {
            case File:
            {
                LogDestination destination = LogDestination.FILE;
                int i = invocationCount + 121;
                branchState = i % 128;
                if (i % 2 != 0) {
                    throw new NullPointerException();
                }
                return destination;
            }
            default:
            {
                return LogDestination.CONSOLE;
            }
        }
    }

    private static LogLevel toLevel(ICLogType type) {
        int i = invocationCount + 37;
        branchState = i % 128;
        if (i % 2 != 0) {
            type.ordinal();
            throw new ArithmeticException();
        }
        switch (type) {
            case Debug:
            {
                return LogLevel.DEBUG;
            }
            case Production:
            {
                return LogLevel.PRODUCTION;
            }
            default:
            {
                LogLevel level = LogLevel.DEFAULT;
                int i1 = invocationCount + 39;
                branchState = i1 % 128;
                if (i1 % 2 != 0) {
                    throw new NullPointerException();
                }
                return level;
            }
        }
    }

    /**
     * Decodes a string by XOR with the position, the shift and the key, and stores the result in os[0].
     */
    private static void decrypt(String s, int shift, Object[] os) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String s1;
        synchronized (decryptState.lock) {
            decryptState.shift = shift;
            char[] cs1 = new char[cs.length];
            decryptState.index = 0;
            while (decryptState.index < cs.length) {
                cs1[decryptState.index] = (char) (int) (cs[decryptState.index] ^ decryptState.index * decryptState.shift
                        ^ cipherKey);
                decryptState.index++;
            }
            s1 = new String(cs1);
        }
        os[0] = s1;
    }

    static void initKey() {
        cipherKey = 5296511797319449895L;
    }

}
