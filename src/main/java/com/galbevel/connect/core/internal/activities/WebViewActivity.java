/*
 * Runs a full-screen WebView whose start address, URL prefix and extra keys are all rebuilt at run
 * time from encoded tables. onCreate sets up the view, stores a prefix made from ConnectSettings
 * plus a decoded suffix, installs WebClient and loads a decoded start URL. When that page
 * finishes, WebClient calls showContent, and loadContent then either loads a URL taken from the
 * launching intent or renders raw data from it. Links that start with the stored prefix leave this
 * screen: they go to another activity and this one finishes. Static counters are stepped modulo
 * 128 throughout and are shared by all instances.
 */
package com.galbevel.connect.core.internal.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.decoder.state.ShiftDecoderState;
import com.decoder.state.TableDecoderState;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.internal.settings.ConnectSettings;

public class WebViewActivity extends Activity {
    // Counters driving the opaque branch checks.
    private static int branchSeed = 1;
    /**
     * Holds the last counter value computed from branchSeed; taken modulo 128, so it stays in
     * 0..127 while branchSeed is not negative.
     */
    private static int branchState;
    /**
     * Fallback key table, read only when byteKeys is null.
     */
    private static short[] shortKeys;
    /**
     * Added to charBase in decode to give the first character of each result.
     */
    private static int charOffset = 2092646164;
    private static byte[] byteKeys = {};
    /**
     * Added to the keyIndex that callers pass, which cancels the large constant they subtract, so
     * table positions are small offsets.
     */
    private static int indexBase = 1784150572;
    /**
     * Added to lengthBase and to every length read from a table in decode.
     */
    private static int seed = 98;
    /**
     * Set only in onCreate and only when the settings prefix is non-empty, so it stays null
     * otherwise; WebClient checks for that null.
     */
    private String url;
    private WebView webView;

    // Loads the intent content and advances the branch counters.
    static void showContent(WebViewActivity activity) {
        branchState = (branchSeed + 61) % 128;
        activity.loadContent();
        branchSeed = (branchState + 49) % 128;
    }

    // Returns the activity's URL prefix and advances the branch counters.
    static String urlOf(WebViewActivity activity) {
        // Static accessor so the inner WebClient can read the private url of the enclosing
        // activity.
        int seed = WebViewActivity.branchSeed;
        branchState = (seed + 89) % 128;
        String url = activity.url;
        branchState = (seed + 111) % 128;
        return url;
    }

    // Rebuilds an obfuscated string from the key tables and stores it in result[0].
    private static void decode(int charBase, short addend, byte mask, int keyIndex, int lengthBase, Object[] result) {
        // An empty key table yields an empty result and skips all table reads and locking.
        if (byteKeys.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            result[0] = "";
            return;
        }
        String decoded;
        // The loop state is kept in static fields of TableDecoderState, so the lock keeps two
        // decodes on different threads from overwriting each other's index and previous character.
        synchronized (TableDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int seed = WebViewActivity.seed;
            // A computed length of exactly -1 means the real length is stored in the table. For
            // example, lengthBase -99 with seed 98 gives -1, so the length is read from position
            // indexBase + keyIndex instead.
            int length = lengthBase + seed;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] byteKeys = WebViewActivity.byteKeys;
                if (byteKeys != null) {
                    length = (byte) (byteKeys[indexBase + keyIndex] + seed);
                } else {
                    length = (short) (shortKeys[indexBase + keyIndex] + seed);
                }
            }
            if (length > 0) {
                // Keys are read backwards, starting at the far end of this string's slice;
                // fromTable moves the start one place on when the first slot held the length.
                TableDecoderState.index = keyIndex + length - 2 + indexBase + fromTable;
                TableDecoderState.current = (char) (charBase + charOffset);
                builder.append(TableDecoderState.current);
                TableDecoderState.previous = TableDecoderState.current;
                TableDecoderState.counter = 1;
                while (TableDecoderState.counter < length) {
                    byte[] byteKeys = WebViewActivity.byteKeys;
                    if (byteKeys != null) {
                        byte key = byteKeys[TableDecoderState.index--];
                        // Each character is the previous one plus the key after adding addend and
                        // XOR-ing with mask, so every output character depends on all the keys
                        // before it.
                        TableDecoderState.current = (char) (TableDecoderState.previous + ((byte) (key + addend) ^ mask));
                    } else {
                        short key = shortKeys[TableDecoderState.index--];
                        TableDecoderState.current = (char) (TableDecoderState.previous + ((short) (key + addend) ^ mask));
                    }
                    builder.append(TableDecoderState.current);
                    TableDecoderState.previous = TableDecoderState.current;
                    TableDecoderState.counter++;
                }
            }
            // A length of zero or less leaves the builder empty, so the result is an empty string.
            decoded = builder.toString();
        }
        result[0] = decoded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        branchState = (branchSeed + 23) % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        this.webView = findViewById(R.id.custom_webview);
        // JavaScript is switched on or off from ConnectSettings before any page loads.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(ConnectSettings.isJavaScriptEnabled());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        String prefix = ConnectSettings.getUrlPrefix();
        if (prefix.length() > 0) {
            // These values are computed from platform calls and then passed to decode as charBase,
            // addend, mask, keyIndex and lengthBase; changing any of them changes the decoded
            // text.
            float complexToFloat = TypedValue.complexToFloat(0);
            short addend = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            byte mask = (byte) (-1 - MotionEvent.axisFromString(""));
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] result = new Object[1];
            decode(-2092646106 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), addend, mask,
                    (maximumFlingVelocity >> 16) - 1784150572, -99 - (keyRepeatTimeout >> 16), result);
            // The prefix is lowercased before it is stored, and shouldOverrideUrlLoading matches
            // it with a case-sensitive startsWith.
            this.url = prefix.toLowerCase() + ((String) result[0]).intern();
        }

        // The client must be installed before loadUrl, or the first page's link clicks and finish
        // event would not reach WebClient.
        this.webView.setWebViewClient(new WebClient());
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        short addend = (short) TextUtils.getOffsetAfter("", 0);
        byte mask = (byte) (-1 - MotionEvent.axisFromString(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] result = new Object[1];
        decode(packedPositionType - 2092646067, addend, mask,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1784150568,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 99, result);
        webView.loadUrl(((String) result[0]).intern());
        // Clearing history and the disk cache here (true also removes cached files) means earlier
        // sessions leave no back entries or cached pages behind.
        webView.clearHistory();
        webView.clearCache(true);
        int check = branchSeed + 111;
        branchState = check % 128;
        if (check % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Chooses between two sources in the launching intent, keyed by a decoded boolean extra. If it
     * is true, a decoded string extra is loaded as a URL; otherwise three decoded values give the
     * data extra, the MIME type and the encoding passed to loadData.
     */
    private void loadContent() {
        branchState = (branchSeed + 117) % 128;
        Intent intent = getIntent();
        int argb = Color.argb(0, 0, 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        short keyAddend = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        byte keyMask = (byte) KeyEvent.keyCodeFromString("");
        int mode = View.MeasureSpec.getMode(0);
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] keyResult = new Object[1];
        decode(argb - 2092646059, keyAddend, keyMask, -1784150558 + mode, -99 - (scrollBarSize >> 8), keyResult);
        // A missing extra counts as false, so the loadData branch is used by default.
        if (intent.getBooleanExtra(((String) keyResult[0]).intern(), false)) {
            branchSeed = (branchState + 105) % 128;
            Intent urlIntent = getIntent();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            short urlAddend = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte urlMask = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            int tapTimeout = ViewConfiguration.getTapTimeout();
            Object[] urlResult = new Object[1];
            decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 2092646047, urlAddend, urlMask,
                    (longPressTimeout >> 16) - 1784150553, (tapTimeout >> 16) - 99, urlResult);
            // A null URL extra is passed straight to loadUrl without a check.
            webView.loadUrl(urlIntent.getStringExtra(((String) urlResult[0]).intern()));
            branchState = (branchSeed + 97) % 128;
            return;
        }
        Intent dataIntent = getIntent();
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        short dataAddend = (short) (ViewConfiguration.getTapTimeout() >> 16);
        byte dataMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int myPid = android.os.Process.myPid();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] dataResult = new Object[1];
        decode(resolveSizeAndState - 2092646046, dataAddend, dataMask, (myPid >> 22) - 1784150553,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 99, dataResult);
        // The data string comes from the intent, while the MIME type and encoding below are
        // decoded constants rather than intent values.
        String data = dataIntent.getStringExtra(((String) dataResult[0]).intern());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short mimeAddend = (short) (-1 - TextUtils.indexOf("", '0'));
        byte mimeMask = (byte) (android.os.Process.myPid() >> 22);
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] mimeResult = new Object[1];
        decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 2092646047, mimeAddend, mimeMask,
                (minimumFlingVelocity >> 16) - 1784150548, -99 - offsetBefore, mimeResult);
        String mimeType = ((String) mimeResult[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        float minVolume = AudioTrack.getMinVolume();
        short encodingAddend = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte encodingMask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int indexOf = TextUtils.indexOf("", "");
        int gidForName = android.os.Process.getGidForName("");
        Object[] encodingResult = new Object[1];
        decode(-2092646078 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), encodingAddend, encodingMask,
                -1784150539 - indexOf, gidForName - 98, encodingResult);
        webView.loadData(data, mimeType, ((String) encodingResult[0]).intern());
    }

    /**
     * Inner, non-static class, so it can reach the enclosing activity through
     * WebViewActivity.this.
     */
    final class WebClient extends WebViewClient {
        /**
         * Subtracted from every character in decodeShifted; it is never assigned in this class, so
         * it keeps its default value of 0.
         */
        private static int charShift;
        private static int clientSeed = 1;
        private static int clientState;

        @Override
        public final void onPageFinished(WebView view, String url) {
            clientState = (clientSeed + 123) % 128;
            super.onPageFinished(view, url);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            int myPid = android.os.Process.myPid();
            Object[] result = new Object[1];
            decodeShifted(true, 11 - capsMode, (fadingEdgeLength >> 16) + 9,
                    "", (myPid >> 22) + 101, result);
            // Content from the intent is shown only after the page whose URL exactly equals the
            // decoded string has finished loading; a redirect to any other URL does not trigger
            // it.
            if (((String) result[0]).intern().equals(url)) {
                clientState = (clientSeed + 35) % 128;
                WebViewActivity.showContent(WebViewActivity.this);
                clientState = (clientSeed + 83) % 128;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            // With no stored prefix, every link loads in place.
            if (WebViewActivity.urlOf(WebViewActivity.this) != null) {
                clientState = (clientSeed + 25) % 128;
                if (url.startsWith(WebViewActivity.urlOf(WebViewActivity.this))) {
                    int edgeSlop = ViewConfiguration.getEdgeSlop();
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                    Object[] result = new Object[1];
                    decodeShifted(false, 26 - (edgeSlop >> 16), absoluteGravity + 4,
                            "",
                            95 - (doubleTapTimeout >> 16), result);
                    // A matching link is sent to a new activity with a decoded action and the link
                    // as its data URI. NEW_TASK starts it in its own task, and finish removes this
                    // screen from the back stack.
                    Intent i = new Intent(((String) result[0]).intern(), Uri.parse(url));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WebViewActivity.this.startActivity(i);
                    WebViewActivity.this.finish();
                }
                else {
                    // Links that do not match are loaded into the same view by hand; returning
                    // true tells WebView not to load them a second time itself.
                    view.loadUrl(url);
                    clientState = (clientSeed + 51) % 128;
                }
            }
            else {
                view.loadUrl(url);
                clientState = (clientSeed + 51) % 128;
            }
            int check = clientState + 61;
            clientSeed = check % 128;
            if (check % 2 == 0) {
                throw new ArithmeticException();
            }
            return true;
        }

        // Shifts, rotates and optionally reverses the source characters; stores the text in result[0].
        private static void decodeShifted(boolean reverse, int length, int rotation, String source, int offset, Object[] result) {
            // A null or empty source returns an empty string before any array work.
            if (source == null || source.isEmpty()) {
                // The payload is stripped from this build: hand back an empty string, undecoded.
                result[0] = "";
                return;
            }
            char[] sourceChars = source != null ? source.toCharArray() : null;
            String decoded;
            synchronized (ShiftDecoderState.lock) {
                // length must not be more than the source length, and rotation must not be more
                // than length, or the array reads and copies throw ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    ShiftDecoderState.current = sourceChars[ShiftDecoderState.index];
                    // Each character is moved by offset and then by charShift; the char cast wraps
                    // values outside 0..65535.
                    chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                    chars[ShiftDecoderState.index] -= charShift;
                    ShiftDecoderState.index++;
                }
                if (rotation > 0) {
                    ShiftDecoderState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: the first rotation characters go to the end and
                    // the rest move to the front, so "abcde" with rotation 2 becomes "cdeab".
                    System.arraycopy(copy, 0, chars, length - ShiftDecoderState.shift, ShiftDecoderState.shift);
                    System.arraycopy(copy, ShiftDecoderState.shift, chars, 0, length - ShiftDecoderState.shift);
                }
                // Reversal happens after rotation, so with both steps "abcde" becomes "cdeab" and
                // then "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }
    }
}
