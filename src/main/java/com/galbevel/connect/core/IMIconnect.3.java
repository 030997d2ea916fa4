package com.galbevel.connect.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.strings.StringDecoder;
import com.galbevel.connect.core.callbacks.ICPublishEventCallback;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.enums.ICDeviceProfileParam;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.engine.api.ConnectCore;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.policy.PolicyManager;
import com.galbevel.connect.core.internal.policy.PolicySettings;
import com.galbevel.connect.core.internal.storage.DeviceStore;

public class IMIconnect {

    // Opaque counters that steer the control flow.
    static int sFlowSeed = 1;
    static com.galbevel.connect.core.internal.policy.PolicyConfig sPendingConfig;
    static int sFlowState;

    /**
     * This method allows a user to remove an attribute from the profile
     * @param attribute the {@link ICDeviceProfileParam attribute} to remove
     * @param callback the {@link ICUpdateProfileDataCallback callback} to notify the caller when the update profile operation has finished.
     */
    public static void removeProfileData(final ICDeviceProfileParam attribute, final ICUpdateProfileDataCallback callback) {
        synchronized (IMIconnect.class) {
            sFlowState = (sFlowSeed + 67) % 128;
            try {
                // the checks below may throw ICException without declaring it
                if (false) {
                    throw (ICException) null;
                }
                ensureReady();
                com.galbevel.connect.core.internal.init.SdkState.verifyInit();
            } catch (ICException e) {
                if (Logger.isEnabled(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    char tagKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54100);
                    Object[] tagOut = new Object[1];
                    decodeString((windowTouchSlop >> 8) + 10, lastIndexOf + 1, tagKey, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                    int green = Color.green(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char messageKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 12751);
                    Object[] messageOut = new Object[1];
                    decodeString(19 - (maximumFlingVelocity >> 16), green + 255, messageKey, messageOut);
                    Logger.log(level, tag, ((String) messageOut[0]).intern(), e);
                }
                notifyCallback(callback, null, e);
                return;
            }
            int i = sFlowState + 79;
            int seed = sFlowSeed = i % 128;
            sFlowState = (seed + 9) % 128;

            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                char tagKey = (char) (54100 - (ViewConfiguration.getTapTimeout() >> 16));
                Object[] tagOut = new Object[1];
                decodeString((keyRepeatTimeout >> 16) + 10, keyCodeFromString, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                char messageKey = (char) (31527 - KeyEvent.keyCodeFromString(""));
                Object[] messageOut = new Object[1];
                decodeString(29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        274 - (minimumFlingVelocity >> 16), messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(attribute).toString());
            }

            if (attribute == ICDeviceProfileParam.UserId) {
                ConnectCore.removeProfile(new ProfileCallback(callback, true));
            } else if (attribute == ICDeviceProfileParam.CustomerId) {
                ConnectCore.updateProfile(new ICUpdateProfileDataCallback() {
                    private static int flowState = 1;
                    private static int flowSeed;
                    private static long cipherKey = 8552182072395755430L;
                    private static char[] encodedChars = {};

                    @Override
                    public final void onUpdateComplete(Bundle resultBundle, ICException exception) {

                        if (exception == null) {
                            if (deviceProfile != null) {
                                int flow = flowState + 117;
                                flowSeed = flow % 128;
                                if (flow % 2 != 0) {
                                    deviceProfile.updateCustomerId(null);
                                    throw new ArithmeticException();
                                }
                                deviceProfile.updateCustomerId(null);
                            }
                            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                                ErrorLevel level = ErrorLevel.DEBUG;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char tagKey = (char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                Object[] tagOut = new Object[1];
                                decode(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1, tagKey, 9 - indexOf, tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                int emptyIndex = TextUtils.indexOf("", '0', 0);
                                char messageKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 61682);
                                int alpha = Color.alpha(0);
                                Object[] messageOut = new Object[1];
                                decode(9 - emptyIndex, messageKey, alpha + 42, messageOut);
                                Logger.log(level, tag, ((String) messageOut[0]).intern());
                            }
                            startup(null);
                            flowState = (flowSeed + 59) % 128;
                        } else if (Logger.isEnabled(ErrorLevel.ERROR)) {
                            ErrorLevel level = ErrorLevel.ERROR;
                            int argb = Color.argb(0, 0, 0, 0);
                            char tagKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            Object[] tagOut = new Object[1];
                            decode(argb, tagKey, 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float otherLength = PointF.length(0.0F, 0.0F);
                            char messageKey = (char) (otherLength > 0.0F ? 1 : otherLength == 0.0F ? 0 : -1);
                            char mirror = AndroidCharacter.getMirror('0');
                            Object[] messageOut = new Object[1];
                            decode(53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    messageKey, mirror - 29, messageOut);
                            Logger.log(level, tag, ((String) messageOut[0]).intern(), exception);
                        }

                        notifyCallback(callback, resultBundle, exception);
                    }

                    private void startup(String value) {
                        DeviceStore.storeCustomerId(value);
                    }

                    // XOR-decodes a slice of the encoded table into out[0]
                    private static void decode(int offset, char key, int length, Object[] out) {
                        String result;
                        synchronized (StringDecoder.lock) {
                            char[] chars = new char[length];
                            StringDecoder.position = 0;
                            while (StringDecoder.position < length) {
                                chars[StringDecoder.position] = (char) (int) (encodedChars[StringDecoder.position
                                        + offset] ^ StringDecoder.position * cipherKey ^ key);
                                StringDecoder.position++;
                            }
                            result = new String(chars);
                        }
                        out[0] = result;
                    }
                });
            }
        }
    }

    /**
     * Publishes the event held in the {@link Bundle bundle}
     * @param parameters {@link Bundle bundle} object with the event to publish
     * @param callback {@link com.galbevel.connect.core.callbacks.ICPublishEventCallback callback} to notify the caller when the operation has finished.
     */
    public static synchronized void publishEvent(Bundle parameters, com.galbevel.connect.core.callbacks.ICPublishEventCallback callback) {
        if (com.galbevel.connect.core.internal.FeatureFlags.isEnabled(com.galbevel.connect.core.internal.Feature.POLICY)) {
            sFlowState = (sFlowSeed + 99) % 128;
            ConnectCore.publish(parameters, callback);
            int i = sFlowSeed + 77;
            sFlowState = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowSeed = (sFlowState + 23) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                float complexToFloat = TypedValue.complexToFloat(0);
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                char tagKey = (char) (ExpandableListView.getPackedPositionType(0L) + 54100);
                Object[] tagOut = new Object[1];
                decodeString(10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        scrollBarSize >> 8, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                char messageKey = (char) View.MeasureSpec.getSize(0);
                Object[] messageOut = new Object[1];
                decodeString(45 - lastIndexOf, normalizeMetaState + 303, messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
                sFlowState = (sFlowSeed + 111) % 128;
            }
        }
    }

    /**
     * Sets polling interval for the app's policy.
     * @param interval polling interval
     */
    public static synchronized void setPolicyPollingInterval(int interval) {
        if (com.galbevel.connect.core.internal.FeatureFlags.isEnabled(com.galbevel.connect.core.internal.Feature.POLICY)) {
            sFlowState = (sFlowSeed + 119) % 128;
            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int edgeSlop = ViewConfiguration.getEdgeSlop();
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                char tagKey = (char) (54100 - (ViewConfiguration.getLongPressTimeout() >> 16));
                Object[] tagOut = new Object[1];
                decodeString(10 - (edgeSlop >> 16), makeMeasureSpec, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char messageKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53054);
                Object[] messageOut = new Object[1];
                decodeString(45 - lastIndexOf, 349 - combineMeasuredStates, messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(interval).toString());
            }
            PolicyManager.getInstance().setPollingInterval(interval);
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowState = (sFlowSeed + 9) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                int alpha = Color.alpha(0);
                char tagKey = (char) (54100 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] tagOut = new Object[1];
                decodeString((windowTouchSlop >> 8) + 10, alpha, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int blue = Color.blue(0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                char messageKey = (char) (40889 - TextUtils.getOffsetBefore("", 0));
                Object[] messageOut = new Object[1];
                decodeString(58 - blue, 394 - lastIndexOf, messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
                sFlowSeed = (sFlowState + 111) % 128;
            }
        }
    }

    /**
     * Retrieves polling interval for the app's policy.
     * @return polling interval
     */
    public static synchronized long getPolicyPollingInterval() {

        // Validate that policy feature is enabled and if not, notify the developer in logs
        long interval = 0L;
        if (com.galbevel.connect.core.internal.FeatureFlags.isEnabled(com.galbevel.connect.core.internal.Feature.POLICY)) {
            sFlowState = (sFlowSeed + 71) % 128;
            PolicyManager.getInstance();
            interval = PolicySettings.getPollingInterval();
            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int mode = View.MeasureSpec.getMode(0);
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                char tagKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54100);
                Object[] tagOut = new Object[1];
                decodeString(mode + 10, maximumDrawingCacheSize >> 24, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int trimmedLength = TextUtils.getTrimmedLength("");
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                char messageKey = (char) (MotionEvent.axisFromString("") + 20590);
                Object[] messageOut = new Object[1];
                decodeString(46 - trimmedLength, 453 - resolveOpacity, messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(interval).toString());
                sFlowState = (sFlowSeed + 113) % 128;
            }
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowState = (sFlowSeed + 57) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                char tagKey = (char) (54100 - View.combineMeasuredStates(0, 0));
                Object[] tagOut = new Object[1];
                decodeString(indexOf + 10, windowTouchSlop >> 8, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int myPid = android.os.Process.myPid();
                float maxVolume = AudioTrack.getMaxVolume();
                char messageKey = (char) (57435 - TextUtils.indexOf("", '0', 0, 0));
                Object[] messageOut = new Object[1];
                decodeString((myPid >> 22) + 58, 500 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
        }
        return interval;
    }

    /**
     * Retrieves the device id
     * @return the device id
     */
    public static synchronized String getDeviceId() {
        String deviceId = null;
        if(isRegistered()) {
            sFlowState = (sFlowSeed + 59) % 128;
            deviceId = DeviceStore.readDeviceId();
            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                char tagKey = (char) (TextUtils.indexOf("", "") + 54100);
                Object[] tagOut = new Object[1];
                decodeString((jumpTapTimeout >> 16) + 10, resolveOpacity, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                int secondJumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                char messageKey = (char) ((android.os.Process.myPid() >> 22) + 24966);
                Object[] messageOut = new Object[1];
                decodeString(26 - offsetBefore, (secondJumpTapTimeout >> 16) + 557, messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(deviceId).toString());
                sFlowState = (sFlowSeed + 37) % 128;
            }
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowState = (sFlowSeed + 5) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                int indexOf = TextUtils.indexOf("", '0', 0);
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                char tagKey = (char) (View.combineMeasuredStates(0, 0) + 54100);
                Object[] tagOut = new Object[1];
                decodeString(9 - indexOf, scrollBarSize >> 8, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int blue = Color.blue(0);
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                char messageKey = (char) ExpandableListView.getPackedPositionType(0L);
                Object[] messageOut = new Object[1];
                decodeString(36 - blue, packedPositionGroup + 583, messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
        }
        return deviceId;
    }
}
