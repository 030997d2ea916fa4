/*
 * Works out a file name from a source string and a second string. resolveFileName first tries the
 * second string against FILE_NAME_PATTERN and otherwise falls back to the last path segment of the
 * first, trimmed at two decoded delimiters. If the result has no extension, it builds a base name
 * from the source plus a decoded suffix. Every fixed string, the pattern included, comes from
 * decodeString reading keyChars, so initKeys must run before the pattern is compiled in the static
 * block.
 */
package com.galbevel.connect.core.internal.filemanager.e;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.CharTableDecoderState;
import com.galbevel.connect.core.internal.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileNameExtractor {
    private static int branchSeed = 1;
    private static final Pattern FILE_NAME_PATTERN;
    // Branch state kept by the obfuscated control flow
    private static int branchCounter;

    /**
     * Mixed into every decoded char, scaled by the char's position.
     */
    private static long decodeKey;
    /**
     * Table read by decodeString; each call uses a slice starting at its own offset.
     */
    private static char[] keyChars;

    static {
        // Must come before the decodeString call below, which reads decodeKey and keyChars;
        // without it the table would still be null.
        initKeys();
        ExpandableListView.getPackedPositionType(0);
        TextUtils.lastIndexOf("", '0', 0);
        SystemClock.elapsedRealtimeNanos();
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        char c = (char) (1566 - (ViewConfiguration.getTapTimeout() >> 16));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] objArr = new Object[1];
        decodeString(resolveOpacity + 38, c, 8 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), objArr);
        // Compiled once per class load; Pattern instances are immutable and each lookup creates
        // its own Matcher.
        FILE_NAME_PATTERN = Pattern.compile(((String) objArr[0]).intern());
        branchCounter = (branchSeed + 23) % 128;
    }

    /**
     * Fallback name: StringUtils.toFileBaseName of the source followed by a decoded fixed suffix.
     */
    private static String buildDefaultName(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.toFileBaseName(str));
        byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (47207 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] objArr = new Object[1];
        decodeString(3 - modifierMetaStateMask, c, windowTouchSlop >> 8, objArr);
        sb.append(((String) objArr[0]).intern());
        String obj = sb.toString();
        branchCounter = (branchSeed + 5) % 128;
        return obj;
    }

    /**
     * Preference order: the pattern match on str2, then the last segment of str, then
     * buildDefaultName(str) whenever the chosen name lacks an extension. For example, with no
     * match and str "/files/report.pdf", extractName gives "report.pdf" if the delimiters do not
     * occur; its extension is "pdf", so it is kept.
     */
    public static String resolveFileName(String str, String str2) {
        int i = branchSeed + 61;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            StringUtils.isEmpty(matchFileName(str2));
            throw new NullPointerException();
        }
        String substring = matchFileName(str2);
        if (StringUtils.isEmpty(substring)) {
            int i1 = branchSeed + 15;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                extractName(str);
                throw new ArithmeticException();
            }
            substring = extractName(str);
        }
        // A name with no dot after its last separator yields an empty extension and is replaced,
        // so a bare "report" becomes the built default.
        if (StringUtils.isEmpty(getExtension(substring))) {
            substring = buildDefaultName(str);
        }
        int i2 = branchSeed + 69;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw new ArithmeticException();
        }
        return substring;
    }

    /**
     * Returns a capture group of the first match, or null for null input, no match, or a matcher
     * in the wrong state.
     */
    private static String matchFileName(String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher;
        try {
            matcher = FILE_NAME_PATTERN.matcher(str);
            if (!matcher.find()) {
                branchCounter = (branchSeed + 61) % 128;
                return null;
            }
        } catch (IllegalStateException e) {
            return null;
        }
        int i = branchCounter + 95;
        branchSeed = i % 128;
        try {
            if (i % 2 == 0) {
                return matcher.group(0);
            }
            return matcher.group(1);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Null maps to null; otherwise keeps the text after the last '/' or '\', then cuts it at the
     * first occurrence of each of two decoded delimiters in turn, keeping the part before;
     * String.split treats each delimiter as a regular expression.
     */
    private static String extractName(String str) {
        if (str == null) {
            int i = branchSeed + 15;
            int i1 = i % 128;
            branchCounter = i1;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            i1 += 99;
            branchSeed = i1 % 128;
            return null;
        }
        // With no separator, lastSeparatorIndex is -1, so substring(0) keeps the whole string.
        String substring = str.substring(lastSeparatorIndex(str) + 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char indexOf = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        Object[] objArr = new Object[1];
        decodeString((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 1, indexOf, 4 - resolveSizeAndState, objArr);
        String name = substring.split(((String) objArr[0]).intern())[0];
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        char lastIndexOf = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 47656);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] objArr2 = new Object[1];
        decodeString(offsetBefore + 1, lastIndexOf, deadChar + 6, objArr2);
        return name.split(((String) objArr2[0]).intern())[0];
    }

    /**
     * Null maps to null and a name without an extension maps to ""; otherwise the text after the
     * last dot is returned, e.g. "a.tar.gz" gives "gz".
     */
    private static String getExtension(String str) {
        int i = branchCounter + 105;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (str == null) {
            return null;
        }
        int extensionDotIndex = extensionDotIndex(str);
        if (extensionDotIndex == -1) {
            branchCounter = (branchSeed + 1) % 128;
            return "";
        }
        extensionDotIndex++;
        return str.substring(extensionDotIndex);
    }

    /**
     * Index of whichever of the last '/' and the last '\' comes later, so both separator styles
     * count; -1 when neither occurs or str is null.
     */
    private static int lastSeparatorIndex(String str) {
        if (str == null) {
            branchSeed = ((branchCounter = (branchSeed + 69) % 128) + 103) % 128;
            return -1;
        }
        return Math.max(str.lastIndexOf(47), str.lastIndexOf(92));
    }

    /**
     * Last '.' index, or -1 when there is none or it lies in a directory name: for "v1.2/readme"
     * the dot is at 2 and the separator at 4, so -1 is returned.
     */
    private static int extensionDotIndex(String str) {
        if (str == null) {
            int i = (branchSeed = (branchCounter + 101) % 128) + 67;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            return -1;
        }
        int lastIndexOf = str.lastIndexOf(46);
        if (lastSeparatorIndex(str) > lastIndexOf) {
            int i = branchCounter + 81;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            return -1;
        }
        return lastIndexOf;
    }

    // Decodes a string from the key table starting at the given offset and stores it in objArr[0]
    private static void decodeString(int i, char c, int i2, Object[] objArr) {
        String valueOf;
        // Builds i chars; char k is c XOR k times decodeKey XOR keyChars[i2 + k], narrowed to 16
        // bits, so the table must hold at least i2 + i entries; index lives in the shared
        // CharTableDecoderState, hence the lock.
        synchronized (CharTableDecoderState.lock) {
            char[] cArr = new char[i];
            CharTableDecoderState.index = 0;
            while (CharTableDecoderState.index < i) {
                cArr[CharTableDecoderState.index] = (char) (c ^ (CharTableDecoderState.index * decodeKey) ^ keyChars[i2 + CharTableDecoderState.index]);
                CharTableDecoderState.index++;
            }
            valueOf = String.valueOf(cArr);
        }
        objArr[0] = valueOf;
    }

    /**
     * Sets the key and table read by decodeString; the static initializer calls this before any
     * decoding.
     */
    static void initKeys() {
        decodeKey = -3837810256173091542L;
        keyChars = new char[]{};
    }
}
