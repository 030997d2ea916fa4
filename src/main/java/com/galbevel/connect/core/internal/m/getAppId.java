/*
 * Keeps string records in a database through handles from the generic base class. setServerDomain
 * writes three values under the key anObject, and valueOf(String) and ICConfig(String) run
 * statements where anObject is the only argument. Every table name, column name and clause is
 * built at run time by the four-argument static ICConfig helper, which returns its string in slot
 * 0 of a one-element array; the caller then interns that string. The write paths bracket their
 * work with the handle's no-argument ICConfig(), getServerDomain() and valueOf() calls. Failures
 * are caught and reported through the g.setServerDomain logger, but only when its check on
 * g.d.valueOf.getServerDomain passes.
 */
package com.galbevel.connect.core.internal.m;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.HashMap;
import java.util.Map;

/**
 * The base class, parameterised with setRetentionDuration, supplies the this.valueOf() and
 * this.values() handle accessors and the rethrow$ method that the methods below rely on.
 */
public final class getAppId extends com.galbevel.connect.core.internal.b.setServerDomain<setRetentionDuration>
{
    /**
     * ICConfig and counter are static, so every instance and thread shares them. Methods rewrite
     * them modulo 128 on entry and exit, and in two places the parity of a sum picks which branch
     * runs.
     */
    private static int ICConfig;
    private static int counter;
    private static char[] getServerDomain;
    private static long values;

    /**
     * The first test decides between two ways of writing anObject, anObject2 and anObject3. If the
     * base-class check finds a match for anObject, the values go through a call that takes a where
     * clause, and the method returns. Otherwise they go through the insert block, which is
     * bracketed by the handle's setup and release calls. Any Exception ends at the shared report
     * after the attempt block, so callers never see an Exception from this method.
     */
    public final void setServerDomain(final String anObject, final String anObject2, final String anObject3) {
        ICConfig = (counter + 25) % 128;
        attempt: {
            // Declared outside the try so that the insert block below can reuse the same handle
            // after the first check returns false.
            com.galbevel.connect.core.internal.b.values valueOf;
            try {
                // Fetched inside the try, so a failing accessor breaks to the report at the end
                // instead of propagating to the caller.
                valueOf = this.valueOf();
                // ICConfig(int, char, int, Object[]) stores the built string in the one-element array
                int indexOf = TextUtils.indexOf("", "");
                char tableSeed = (char) (63553 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int touchSlop = ViewConfiguration.getTouchSlop();
                Object[] tableOut = new Object[1];
                // Every name follows this pattern: a first int, a char seed and a second int go to
                // the helper, the built String comes back in slot 0, and intern() returns the
                // canonical instance of it.
                ICConfig(15 - indexOf, tableSeed, (touchSlop >> 8) + 41, tableOut);
                String table = ((String) tableOut[0]).intern();
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                char keyColumnSeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 32691);
                int tapTimeout = ViewConfiguration.getTapTimeout();
                Object[] keyColumnOut = new Object[1];
                ICConfig(3 - (minimumFlingVelocity >> 16), keyColumnSeed, 949 - (tapTimeout >> 16), keyColumnOut);
                // The base-class check receives the table name, the key anObject and a column
                // name. Its boolean is the only thing that chooses between the update-style branch
                // and the insert block.
                if (this.valueOf(table, anObject, ((String) keyColumnOut[0]).intern())) {
                    // Three columns are filled. The first receives anObject itself, so the written
                    // row carries its own key, and the next two receive anObject2 and anObject3.
                    ContentValues set = new ContentValues();
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    char keySeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 32691);
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] keyOut = new Object[1];
                    ICConfig(3 - resolveOpacity, keySeed, lastIndexOf + 950, keyOut);
                    set.put(((String) keyOut[0]).intern(), anObject);
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char valueSeed = (char) (29637 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int emptyIndex = TextUtils.indexOf("", "", 0);
                    Object[] valueOut = new Object[1];
                    ICConfig(11 - (pressedStateDuration >> 16), valueSeed, emptyIndex + 952, valueOut);
                    set.put(((String) valueOut[0]).intern(), anObject2);
                    int red = Color.red(0);
                    char extraSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int edgeSlop = ViewConfiguration.getEdgeSlop();
                    Object[] extraOut = new Object[1];
                    ICConfig(6 - red, extraSeed, 775 - (edgeSlop >> 16), extraOut);
                    set.put(((String) extraOut[0]).intern(), anObject3);
                    char mirror = AndroidCharacter.getMirror('0');
                    char updateTableSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 63553);
                    int pressedDuration = ViewConfiguration.getPressedStateDuration();
                    Object[] updateTableOut = new Object[1];
                    ICConfig(mirror - 33, updateTableSeed, 41 - (pressedDuration >> 16), updateTableOut);
                    String updateTable = ((String) updateTableOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    int lastEmptyIndex = TextUtils.lastIndexOf("", '0');
                    char wherePrefixSeed = (char) (970 - TextUtils.indexOf("", ""));
                    int myPid = android.os.Process.myPid();
                    Object[] wherePrefixOut = new Object[1];
                    ICConfig(lastEmptyIndex + 8, wherePrefixSeed, (myPid >> 22) + 963, wherePrefixOut);
                    // Single quotes in anObject are doubled before the key is concatenated into
                    // the clause text. For example, a key o'k is appended as o''k, which is how
                    // SQL escapes a quote inside a quoted literal. Here the key is part of the
                    // clause text rather than a bound argument.
                    StringBuilder whereBuilder = builder.append(((String) wherePrefixOut[0]).intern()).append(anObject.replace("'", "''"));
                    int blue = Color.blue(0);
                    float length = PointF.length(0.0F, 0.0F);
                    char whereSuffixSeed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int opacity = Drawable.resolveOpacity(0, 0);
                    Object[] whereSuffixOut = new Object[1];
                    ICConfig(blue + 1, whereSuffixSeed, opacity + 793, whereSuffixOut);
                    // The last argument is null, so all matching depends on the clause text built
                    // above. This branch returns straight after the call.
                    valueOf.valueOf(updateTable, set, whereBuilder.append(((String) whereSuffixOut[0]).intern()).toString(), null);
                    return;
                }
            } catch (Exception ex) {
                break attempt;
            }
            insert: {
                finish: {
                    release: {
                        try {
                            try {
                                // The insert path opens with the handle's no-argument ICConfig().
                                // After the write it calls getServerDomain(). From this point,
                                // every exit from the block calls the handle's no-argument
                                // valueOf(), whether the write succeeded or failed.
                                valueOf.ICConfig();
                                ContentValues set = new ContentValues();
                                int axisFromString = MotionEvent.axisFromString("");
                                char keySeed = (char) (32690 - KeyEvent.normalizeMetaState(0));
                                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                                Object[] keyOut = new Object[1];
                                ICConfig(2 - axisFromString, keySeed, 949 - (jumpTapTimeout >> 16), keyOut);
                                set.put(((String) keyOut[0]).intern(), anObject);
                                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                                char valueSeed = (char) (AndroidCharacter.getMirror('0') + 29588);
                                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                Object[] valueOut = new Object[1];
                                ICConfig(10 - packedPositionChild, valueSeed, 952 - combineMeasuredStates, valueOut);
                                set.put(((String) valueOut[0]).intern(), anObject2);
                                int green = Color.green(0);
                                char extraSeed = (char) TextUtils.getTrimmedLength("");
                                int threadPriority = android.os.Process.getThreadPriority(0);
                                Object[] extraOut = new Object[1];
                                ICConfig(6 - green, extraSeed, (threadPriority + 20 >> 6) + 775, extraOut);
                                set.put(((String) extraOut[0]).intern(), anObject3);
                                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                char tableSeed = (char) (63553 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                int tapTimeout = ViewConfiguration.getTapTimeout();
                                Object[] tableOut = new Object[1];
                                ICConfig(15 - makeMeasureSpec, tableSeed, (tapTimeout >> 16) + 41, tableOut);
                                // Here the values go through the three-argument call, with the
                                // table first and null in the middle, instead of through a where
                                // clause as in the branch above.
                                valueOf.valueOf(((String) tableOut[0]).intern(), null, set);
                                valueOf.getServerDomain();
                                if (valueOf == null) {
                                    break finish;
                                }
                            } catch (Exception ex) {
                                if (com.galbevel.connect.core.internal.g.setServerDomain.getServerDomain(com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain,
                                        true)) {
                                    com.galbevel.connect.core.internal.g.d.valueOf getServerDomain = com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain;
                                    int resolveSize = View.resolveSize(0, 0);
                                    char tagSeed = (char) (-1 - TextUtils.indexOf("", '0'));
                                    int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                    Object[] tagOut = new Object[1];
                                    ICConfig(resolveSize + 14, tagSeed, -1 - indexOf, tagOut);
                                    String tag = ((String) tagOut[0]).intern();
                                    int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                                    char messageSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Object[] messageOut = new Object[1];
                                    ICConfig(53 - (doubleTapTimeout >> 16), messageSeed,
                                            970 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), messageOut);
                                    com.galbevel.connect.core.internal.g.setServerDomain.values(getServerDomain, tag,
                                            ((String) messageOut[0]).intern());
                                }
                                if (valueOf != null) {
                                    break release;
                                }
                                break finish;
                            }
                        } catch (Throwable thrown) {
                            skipCounter: {
                                try {
                                    if (valueOf == null) {
                                        break skipCounter;
                                    }
                                    valueOf.valueOf();
                                } catch (Exception ex) {
                                    break insert;
                                }
                                counter = (ICConfig + 27) % 128;
                            }
                            // Rethrowing inside a try means an Exception is caught again and
                            // turned into the shared report, while an Error or another
                            // non-Exception throwable propagates to the caller.
                            try {
                                throw thrown;
                            } catch (Exception ex) {
                                break insert;
                            }
                        }
                        int i = ICConfig + 9;
                        counter = i % 128;
                        if (i % 2 != 0) {
                            try {
                                valueOf.valueOf();
                                return;
                            } catch (Exception ex) {
                                break insert;
                            }
                        }
                        // An Exception from this release call breaks to the shared report rather
                        // than reaching the caller.
                        try {
                            valueOf.valueOf();
                        } catch (Exception ex) {
                            break insert;
                        }
                        try {
                            throw new NullPointerException();
                        } catch (Exception ex) {
                            break insert;
                        }
                    }
                    // Reached after a logged insert failure. The handle is released here before
                    // the return that follows.
                    try {
                        valueOf.valueOf();
                    } catch (Exception ex) {
                        break insert;
                    }
                }
                return;
            }
        }
        // Shared failure report, reached by breaking out of attempt or insert. The tag and message
        // are built only after the logger check returns true, so the helper does no work when the
        // check fails.
        if (com.galbevel.connect.core.internal.g.setServerDomain.getServerDomain(com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain,
                true)) {
            com.galbevel.connect.core.internal.g.d.valueOf getServerDomain = com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain;
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            char tagSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] tagOut = new Object[1];
            ICConfig((longPressTimeout >> 16) + 14, tagSeed, maximumDrawingCacheSize >> 24, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int touchSlop = ViewConfiguration.getTouchSlop();
            char messageSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            Object[] messageOut = new Object[1];
            ICConfig((touchSlop >> 8) + 53, messageSeed, (scrollDefaultDelay >> 16) + 970, messageOut);
            // This three-argument values form carries no exception object, unlike the
            // four-argument getServerDomain form used in the row loop of ICConfig(String).
            com.galbevel.connect.core.internal.g.setServerDomain.values(getServerDomain, tag,
                    ((String) messageOut[0]).intern());
        }
    }

    /**
     * The handle is opened with ICConfig(). The method then passes the table, a clause and a
     * one-element array holding anObject, calls getServerDomain(), and releases the handle with
     * the no-argument valueOf(). anObject travels in the argument array rather than in the clause
     * text, so no quote escaping is done here. Exceptions are reported and swallowed, and other
     * throwables are rethrown after the release.
     */
    public final void valueOf(final String anObject) {
        counter = (ICConfig + 73) % 128;
        // Starts as null so that the cleanup paths can tell whether this.valueOf() ever returned a
        // handle.
        com.galbevel.connect.core.internal.b.values valueOf = null;
        finish: {
            failed: {
                try {
                    try {
                        valueOf = this.valueOf();
                        valueOf.ICConfig();
                        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                        char tableSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 63553);
                        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                        Object[] tableOut = new Object[1];
                        ICConfig(15 - (maximumDrawingCacheSize >> 24), tableSeed, (longPressTimeout >> 16) + 41, tableOut);
                        String table = ((String) tableOut[0]).intern();
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                        char whereSeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] whereOut = new Object[1];
                        ICConfig(4 - lastIndexOf, whereSeed,
                                1023 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), whereOut);
                        // The key is passed as new String[] { anObject }. A null anObject is
                        // therefore placed in the array as null, not converted to text.
                        valueOf.valueOf(table, ((String) whereOut[0]).intern(), new String[] { anObject });
                        valueOf.getServerDomain();
                        if (valueOf == null) {
                            break finish;
                        }
                    } catch (Exception ex) {
                        if (com.galbevel.connect.core.internal.g.setServerDomain.getServerDomain(com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain,
                                true)) {
                            com.galbevel.connect.core.internal.g.d.valueOf getServerDomain = com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain;
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            char tagSeed = (char) TextUtils.indexOf("", "");
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Object[] tagOut = new Object[1];
                            ICConfig(combineMeasuredStates + 14, tagSeed,
                                    -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            float length = PointF.length(0.0F, 0.0F);
                            char messageSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                            Object[] messageOut = new Object[1];
                            ICConfig(34 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), messageSeed, 914 - bitsPerPixel, messageOut);
                            com.galbevel.connect.core.internal.g.setServerDomain.values(getServerDomain, tag,
                                    ((String) messageOut[0]).intern());
                        }
                        break failed;
                    }
                } catch (Throwable thrown) {
                    if (valueOf != null) {
                        valueOf.valueOf();
                    }
                    throw thrown;
                }
                // Success path: the handle is released once here, and the method returns without
                // touching the failure branch.
                valueOf.valueOf();
                counter = (ICConfig + 67) % 128;
                return;
            }
            // A null handle here means this.valueOf() itself failed, so there is nothing to
            // release.
            if (valueOf != null) {
                counter = (ICConfig + 95) % 128;
                valueOf.valueOf();
                return;
            }
        }
        counter = (ICConfig + 25) % 128;
    }

    /**
     * Collects query results into a new HashMap, using one column of each row as the key and
     * another as the value. anObject is the single selection argument. An empty result gives an
     * empty map. An Exception gives whatever rows were gathered before it, after a report. Other
     * throwables close the cursor and leave through rethrow$.
     */
    public final Map<String, String> ICConfig(final String anObject) {
        try {
            Map<String, String> hashMap = new HashMap<>();
            Cursor cursor = null;
            Throwable thrown;
            failed: {
                logged: {
                    done: {
                        try {
                            // Uses the this.values() accessor, not the this.valueOf() one used by
                            // the write paths. None of the handle's no-argument ICConfig,
                            // getServerDomain or valueOf calls are made here; only the Cursor is
                            // closed.
                            com.galbevel.connect.core.internal.b.values values = this.values();
                            int resolveSize = View.resolveSize(0, 0);
                            char tableSeed = (char) (TextUtils.indexOf("", '0') + 63554);
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            Object[] tableOut = new Object[1];
                            ICConfig(resolveSize + 15, tableSeed, normalizeMetaState + 41, tableOut);
                            String table = ((String) tableOut[0]).intern();
                            int trimmedLength = TextUtils.getTrimmedLength("");
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char selectionSeed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                            Object[] selectionOut = new Object[1];
                            ICConfig(trimmedLength + 8, selectionSeed, 839 - (fadingEdgeLength >> 16), selectionOut);
                            // The eight-argument call takes the table, null, the clause, the
                            // argument array and four nulls, and returns the Cursor walked below.
                            // String.valueOf turns a null anObject into the text null, so the
                            // query still runs with that string as its argument.
                            cursor = values.ICConfig(table, null, ((String) selectionOut[0]).intern(),
                                    new String[] { String.valueOf(anObject) }, null, null, null, null);
                            // An empty result leaves through done, which closes the cursor and
                            // returns the empty map.
                            if (!cursor.moveToFirst()) {
                                break done;
                            }
                        } catch (Exception ex) {
                            break logged;
                        } catch (Throwable ex) {
                            thrown = ex;
                            break failed;
                        }
                        // moveToFirst has already positioned the cursor, so each pass reads the
                        // current row before calling moveToNext. The loop ends when moveToNext
                        // returns false.
                        while (true) {
                            skipCounter: {
                                try {
                                    try {
                                        int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                        char keyColumnSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 32690);
                                        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                                        Object[] keyColumnOut = new Object[1];
                                        ICConfig(indexOf + 4, keyColumnSeed, 949 - (pressedStateDuration >> 16), keyColumnOut);
                                        // getColumnIndexOrThrow throws IllegalArgumentException
                                        // when the column is absent. That lands in the per-row
                                        // catch, so a missing column is reported once for every
                                        // row and the walk goes on.
                                        String key = cursor.getString(cursor.getColumnIndexOrThrow(((String) keyColumnOut[0])
                                                .intern()));
                                        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char valueColumnSeed = (char) (29637
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Object[] valueColumnOut = new Object[1];
                                        ICConfig((longPressTimeout >> 16) + 11, valueColumnSeed,
                                                953 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), valueColumnOut);
                                        // HashMap.put replaces an earlier entry with the same key.
                                        // For rows (a,1) then (a,2), the map ends as {a=2}. A NULL
                                        // column read through getString is stored as a null key or
                                        // value.
                                        hashMap.put(key,
                                                cursor.getString(cursor.getColumnIndexOrThrow(((String) valueColumnOut[0]).intern())));
                                    } catch (Exception ex) {
                                        if (com.galbevel.connect.core.internal.g.setServerDomain.getServerDomain(com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain,
                                                true)) {
                                            com.galbevel.connect.core.internal.g.d.valueOf getServerDomain = com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain;
                                            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                                            char tagSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                            Object[] tagOut = new Object[1];
                                            ICConfig(14 - (windowTouchSlop >> 8), tagSeed, offsetAfter, tagOut);
                                            String tag = ((String) tagOut[0]).intern();
                                            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                                            char messageSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            Object[] messageOut = new Object[1];
                                            ICConfig(46 - (keyRepeatTimeout >> 16), messageSeed,
                                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 846,
                                                    messageOut);
                                            com.galbevel.connect.core.internal.g.setServerDomain.getServerDomain(getServerDomain,
                                                    tag, ((String) messageOut[0]).intern(), ex);
                                        }
                                        break skipCounter;
                                    }
                                } catch (Exception ex) {
                                    break logged;
                                } catch (Throwable ex) {
                                    thrown = ex;
                                    break failed;
                                }
                                counter = (ICConfig + 113) % 128;
                            }
                            try {
                                // An Exception from moveToNext also ends the walk as a logged
                                // failure, and the method returns whatever rows were collected.
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            } catch (Exception ex) {
                                break logged;
                            } catch (Throwable ex) {
                                thrown = ex;
                                break failed;
                            }
                        }
                    }
                    // Normal end: the cursor is closed only when it exists and is still open, and
                    // then the collected map is returned.
                    if (cursor == null) {
                        return hashMap;
                    }
                    counter = (ICConfig + 73) % 128;
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                    return hashMap;
                }
                // Logged failure: the report is made when the check passes, and then the cursor is
                // closed and the partial map returned. A throwable raised by the reporting code
                // becomes the rethrown failure instead.
                try {
                    if (com.galbevel.connect.core.internal.g.setServerDomain.getServerDomain(com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain,
                            true)) {
                        com.galbevel.connect.core.internal.g.d.valueOf getServerDomain = com.galbevel.connect.core.internal.g.d.valueOf.getServerDomain;
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        char tagSeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                        Object[] tagOut = new Object[1];
                        ICConfig(makeMeasureSpec + 14, tagSeed, longPressTimeout >> 16, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char messageSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int blue = Color.blue(0);
                        Object[] messageOut = new Object[1];
                        ICConfig((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 45, messageSeed, blue + 847, messageOut);
                        com.galbevel.connect.core.internal.g.setServerDomain.values(getServerDomain, tag,
                                ((String) messageOut[0]).intern());
                    }
                } catch (Throwable ex) {
                    thrown = ex;
                    break failed;
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return hashMap;
            }
            // Before the throwable is rethrown, an open cursor is closed, so a failure inside
            // Cursor code does not leave it open.
            if (cursor != null && !cursor.isClosed()) {
                int i = counter + 37;
                ICConfig = i % 128;
                if (i % 2 != 0) {
                    cursor.close();
                    throw new ArithmeticException();
                }
                cursor.close();
            }
            throw thrown;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }
}
