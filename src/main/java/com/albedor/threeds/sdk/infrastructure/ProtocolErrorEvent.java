/*
 * Builds a CompletionEvent for a given Context from strings decoded out of a static character
 * table. The static initializer fills the table and key once; valueOf then makes four decode
 * calls, each with an offset, key and length derived partly from Android platform values, and
 * combines the results with a value from the inherited values method. decode shares a static index
 * in ConfigParameters and locks ConfigParameters' table while using it.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ProtocolErrorEvent extends ProgressView {
    private static int sequence;
    private static int sequenceNext = 1;
    public static char[] ThreeDS2ServiceInstance;
    public static long ThreeDS2Service;

    static {
        // Any failure while filling the table, including a checked encoding exception, is rethrown
        // unchanged through rethrow.
        try {
            char[] table = new char[2584];
            // ByteBuffer is big-endian by default, so each pair of bytes becomes one char of the
            // table.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 2584);
            ThreeDS2ServiceInstance = table;
            ThreeDS2Service = -3508811810160051840L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public getThreeDSRequestorAppURL valueOf(Context context) {
        int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char key = (char) (7236 - Drawable.resolveOpacity(0, 0));
        int length = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] result = new Object[1];
        // decode returns its string through the one-element array.
        decode(offset, key, length, result);
        Set singleton = Collections.singleton(((String) result[0]).intern());
        // The single decoded string is copied into a mutable HashSet, which becomes
        // CompletionEvent's first argument.
        HashSet hashSet = new HashSet<>(singleton);
        ViewConfiguration.getScrollDefaultDelay();
        View.resolveSizeAndState(0, 0, 0);
        AndroidCharacter.getMirror('0');
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        // decode reads table indexes offset through offset+length-1, so each offset plus its
        // length must stay within the 2584 chars.
        int offset1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2574;
        float maxVolume = AudioTrack.getMaxVolume();
        char key1 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length1 = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] result1 = new Object[1];
        decode(offset1, key1, length1, result1);
        setTextFontSize size = values(context, ((String) result1[0]).intern());
        // resolveSizeAndState(0, 0, 0) yields 0, so the offset here is 10.
        int offset2 = View.resolveSizeAndState(0, 0, 0) + 10;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key2 = (char) (15446 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int length2 = (android.os.Process.myTid() >> 22) + 2000;
        Object[] result2 = new Object[1];
        decode(offset2, key2, length2, result2);
        List list = Collections.singletonList(((String) result2[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2010;
        char key3 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int length3 = View.MeasureSpec.getMode(0) + 564;
        Object[] result3 = new Object[1];
        decode(offset3, key3, length3, result3);
        // The same size value is passed for both of its last two parameters.
        CompletionEvent event = CompletionEvent.valueOf(hashSet, list, ((String) result3[0]).intern(), size, size);
        int next = sequence + 103;
        // sequenceNext takes (sequence + 103) mod 128, so with sequence at 0 it becomes 103.
        sequenceNext = next % 128;
        int parity = next % 2;
        return event;
    }

    // Decodes a string of the given length from the obfuscated character table.
    private static void decode(int offset, char key, int length, Object[] result) {
        String decoded;
        // The loop index is the static ConfigParameters.valueOf, so this lock keeps concurrent
        // callers from sharing one index.
        synchronized (ConfigParameters.ThreeDS2ServiceInstance) {
            char[] chars = new char[length];
            ConfigParameters.valueOf = 0;
            while (ConfigParameters.valueOf < length) {
                // Each char is the table char XOR i times the long key, XOR the per-call key,
                // truncated to 16 bits.
                chars[ConfigParameters.valueOf] = (char) (int) (ThreeDS2ServiceInstance[ConfigParameters.valueOf + offset]
                        ^ ConfigParameters.valueOf * ThreeDS2Service ^ key);
                ConfigParameters.valueOf++;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes this cast, so a checked throwable escapes undeclared; the return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
