/*
 * Shows one in-app notification at a time as a separate window attached over an activity, and
 * removes it again. show builds layout params from the config and the activity's visible frame,
 * adds the binder's root view to the window manager, optionally wires a swipe-dismiss listener,
 * and only then records the binder; dismiss removes the view and clears it. The stored binder is
 * the only state that tells whether a notification is up, so show, dismiss and isShowing all
 * depend on it, and a failed add leaves nothing recorded. Callers reach the presenter through one
 * lazily created shared instance.
 */
package com.galbevel.connect.core.internal.j;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.cipher.state.crypto;
import com.galbevel.connect.core.inappnotification.views.ICInAppNotificationViewBinder;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;

public final class InAppNotificationPresenter {

    // Keys of the string cipher used by decodeString.
    private static char key3;
    private static char key1;
    // Counters that drive the branch checks spread through this class.
    private static int branchIndex;
    /**
     * Created on first use in getInstance under the class lock and never reset afterwards.
     */
    private static InAppNotificationPresenter instance;
    private static char key0;
    private static char key2;
    private static int branchCounter;
    /**
     * Non-null only while a notification window is attached: show sets it after addView succeeds,
     * and dismiss clears it.
     */
    private ICInAppNotificationViewBinder binder = null;

    static {
        branchCounter = 1;
        // Runs before any method can call decodeString, so the keys are always set by the time a
        // string is decoded.
        initKeys();
        android.os.Process.getElapsedCpuTime();
        branchCounter = (branchIndex + 3) % 128;
    }

    public static InAppNotificationPresenter getInstance() {
        // Locking on the class means concurrent first calls still create a single instance.
        synchronized (InAppNotificationPresenter.class) {
            branchCounter = (branchIndex + 5) % 128;
            if (instance == null) {
                instance = new InAppNotificationPresenter();
            }
            branchCounter = (branchIndex + 97) % 128;
            return instance;
        }
    }

    public final void show(ICInAppNotificationViewBinder binder, ICConfig config, Activity activity) {
        branchCounter = (branchIndex + 71) % 128;
        // A second show while one is already up is ignored, not queued, so a caller must dismiss
        // first to replace a notification.
        if (isShowing()) {
            branchIndex = (branchCounter + 107) % 128;
            // The log tag and message are decoded only when the level is enabled.
            if (Logger.isEnabled(LogLevel.WARNING)) {
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                Object[] tag = new Object[1];
                decodeString("", (pressedStateDuration >> 16) + 30, tag);
                String tagText = ((String) tag[0]).intern();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] message = new Object[1];
                decodeString("", (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54, message);
                Logger.log(LogLevel.WARNING, tagText, ((String) message[0]).intern());
            }
            return;
        }
        // The params need the activity's visible frame and display size, so the activity must
        // already have a live window.
        WindowManager.LayoutParams params = createLayoutParams(activity, config);
        WindowManager manager = getWindowManager(activity);
        View rootView = binder.getRootView();
        // If addView throws, the error is logged and the method returns before binder is stored,
        // so isShowing stays false and a later show can try again.
        try {
            manager.addView(rootView, params);
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                char mirror = AndroidCharacter.getMirror('0');
                Object[] tag = new Object[1];
                decodeString("", mirror - 18, tag);
                String tagText = ((String) tag[0]).intern();
                int indexOf = TextUtils.indexOf("", '0', 0);
                Object[] message = new Object[1];
                decodeString("", indexOf + 37, message);
                Logger.logException(LogLevel.ERROR, tagText, ((String) message[0]).intern(), e);
            }
            return;
        }
        // Swipe handling is optional per binder, and the listener is set on the content view
        // rather than on the root view that was added to the window.
        if (binder.canSwipeToDismiss()) {
            SwipeDismissTouchListener swipeListener = createSwipeListener(manager, config, binder, params);
            binder.getContentView().setOnTouchListener(swipeListener);
        }
        // Stored last, so the presenter counts as showing only after the window is attached.
        this.binder = binder;
    }

    /**
     * Removes the current notification window at once; does nothing when nothing is showing.
     */
    public final void dismiss(Activity activity) {
        int step = branchCounter + 29;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            isShowing();
            throw new NullPointerException();
        }
        if (isShowing()) {
            try {
                // removeViewImmediate detaches the view synchronously, so the binder can be
                // cleared right after.
                getWindowManager(activity).removeViewImmediate(binder.getRootView());
            } catch (Exception e) {
                if (Logger.isLoggable(LogLevel.ERROR, true)) {
                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                    Object[] tag = new Object[1];
                    decodeString("", indexOf + 30, tag);
                    String tagText = ((String) tag[0]).intern();
                    int myPid = android.os.Process.myPid();
                    Object[] message = new Object[1];
                    decodeString("", 47 - (myPid >> 22), message);
                    Logger.logException(LogLevel.ERROR, tagText, ((String) message[0]).intern(), e);
                }
            }
            // Cleared even when removal threw, so a failed removal does not block later show
            // calls.
            binder = null;
            branchCounter = (branchIndex + 5) % 128;
        }
    }

    /**
     * Width, height, flags and gravity come straight from the config; the attached-dialog type
     * makes the window a sub-window of the activity's window, and the translucent format allows
     * transparent areas.
     */
    private WindowManager.LayoutParams createLayoutParams(Activity activity, ICConfig config) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                config.getWidth(),
                config.getHeight(),
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                config.getFlags(),
                PixelFormat.TRANSLUCENT
        );
        Rect rect = computeMargins(activity);
        // Only top gravity offsets y by the visible frame's top. For example, a frame starting at
        // 72 px gives y = 72, so the window sits below that edge; other gravities keep y at 0.
        if ((config.getGravity() & Gravity.TOP) == Gravity.TOP) {
            branchCounter = (branchIndex + 3) % 128;
            params.y = rect.top;
            branchIndex = (branchCounter + 25) % 128;
        }
        // The dim amount only takes effect if the config's flags include FLAG_DIM_BEHIND.
        params.dimAmount = 0.3F;
        params.gravity = config.getGravity();
        // Zero means no custom window animation resource is used.
        params.windowAnimations = 0;
        int step = branchIndex + 87;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return params;
    }

    /**
     * Fetches a system service from the activity by a decoded name and casts it to WindowManager.
     */
    private static WindowManager getWindowManager(Activity activity) {
        int step = branchIndex + 91;
        branchCounter = step % 128;
        Object serviceName;
        if (step % 2 == 0) {
            int indexOf = TextUtils.indexOf("", '-', 0, 1);
            Object[] decoded = new Object[1];
            decodeString("", 119 >> indexOf, decoded);
            serviceName = decoded[0];
        } else {
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            Object[] decoded = new Object[1];
            decodeString("", indexOf + 7, decoded);
            serviceName = decoded[0];
        }
        return (WindowManager) activity.getSystemService(((String) serviceName).intern());
    }

    /**
     * True while a binder is recorded.
     */
    public final boolean isShowing() {
        if (binder != null) {
            int step = (branchCounter = (branchIndex + 105) % 128) + 55;
            branchIndex = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return true;
        }
        return false;
    }

    /**
     * Picks the listener by width. A full-width window (MATCH_PARENT, -1) gets the base listener,
     * while any other width, for example 300 px, gets the window variant, which moves the whole
     * window through params.x and updateViewLayout.
     */
    private SwipeDismissTouchListener createSwipeListener(WindowManager manager, ICConfig config, ICInAppNotificationViewBinder binder, WindowManager.LayoutParams params) {
        // The adapter passes a completed swipe on to the binder's callback.
        DismissCallbackAdapter adapter = new DismissCallbackAdapter(binder);
        SwipeDismissTouchListener listener;
        if (config.getWidth() != -1) {
            listener = new WindowSwipeDismissListener(binder.getContentView(), null, adapter, params, manager, binder);
            int step = branchCounter + 81;
            branchIndex = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
        } else {
            listener = new SwipeDismissTouchListener(binder.getContentView(), null, adapter);
        }
        return listener;
    }

    /**
     * Derives the insets between the visible frame and the whole display. Top and left are the
     * frame's own edges, and right and bottom are the gaps to the display size. For example, a
     * 1080x2340 display with a visible frame of (0,72)-(1080,2214) gives top 72, left 0, right 0
     * and bottom 126.
     */
    private Rect computeMargins(Activity activity) {
        Rect rect = new Rect();
        Rect visibleFrame = getVisibleFrame(activity);
        Point displaySize = getDisplaySize(activity);
        rect.top = visibleFrame.top;
        rect.left = visibleFrame.left;
        rect.right = displaySize.x - visibleFrame.right;
        rect.bottom = displaySize.y - visibleFrame.bottom;
        int step = branchIndex + 111;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return rect;
    }

    /**
     * The visible display frame is in screen coordinates and leaves out the areas covered by
     * system windows such as the status bar or soft keyboard.
     */
    private static Rect getVisibleFrame(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        branchCounter = (branchIndex + 77) % 128;
        return rect;
    }

    /**
     * API 17 and later use getRealSize, which counts system decoration areas such as the
     * navigation bar. Older versions use getSize, which can leave them out, so the right and
     * bottom margins can differ by platform.
     */
    private static Point getDisplaySize(Activity activity) {
        Point point = new Point();
        Display defaultDisplay = getWindowManager(activity).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            branchCounter = (branchIndex + 93) % 128;
            defaultDisplay.getRealSize(point);
            branchIndex = (branchCounter + 117) % 128;
        } else {
            defaultDisplay.getSize(point);
        }
        return point;
    }

    // Decodes an obfuscated string with a 16-round block cipher, two chars per block.
    private static void decodeString(String encoded, int length, Object[] result) {
        // Each pair of chars is one block, run through 16 rounds that mix key0 to key3 into the
        // two halves with shifts, adds and XORs, while a round sum moves by a fixed step each
        // round.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The shared lock guards crypto.index, a static cursor, so concurrent decodes cannot move
        // each other's read position.
        synchronized (crypto.lock) {
            char[] output = new char[chars.length];
            crypto.index = 0;
            char[] block = new char[2];
            // Two chars are consumed per step, so the input must have an even length.
            while (crypto.index < chars.length) {
                block[0] = chars[crypto.index];
                block[1] = chars[crypto.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right
                            - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key1));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key2;
                    block[0] = (char) (left - ((newRight >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                output[crypto.index] = block[0];
                output[crypto.index + 1] = block[1];
                crypto.index += 2;
            }
            // Only the first length chars of the decoded buffer are kept.
            decoded = new String(output, 0, length);
        }
        // The result is handed back through the one-element array instead of a return value.
        result[0] = decoded;
    }

    /**
     * Sets the four 16-bit keys that decodeString reads; the static initializer calls it once.
     */
    static void initKeys() {
        key2 = '\u230b';
        key1 = '\ua84b';
        key3 = '\ub761';
        key0 = '\u7077';
    }
}
