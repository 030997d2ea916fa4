package com.galbevel.connect.core;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.strings.BlockCipherState;
import com.codec.strings.XorDecoderState;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.listener.CompletionListener;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;

public class IMIconnect {

    static com.galbevel.connect.core.internal.policy.ICConfig config;
    static int registrationStep;
    private static ICDeviceProfile deviceProfile;

    static final class UpdateCallback implements ICUpdateProfileDataCallback {
        private static int flowSeed = 1;
        private static long decodeKey = -5087376125773943825L;
        private static int flowState;
        private static char[] encodedChars = {};
        private ICUpdateProfileDataCallback callback;
        private boolean isPrivate;
        private String logName;
        private String logDetail;

        UpdateCallback(final ICUpdateProfileDataCallback callback, boolean isPrivate) {
            this.callback = callback;
            this.isPrivate = isPrivate;
            Object nameResult;
            if (isPrivate) {
                int deadChar = KeyEvent.getDeadChar(0, 0);
                char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 37751);
                int mode = View.MeasureSpec.getMode(0);
                Object[] out = new Object[1];
                decodeString(deadChar, c, mode + 19, out);
                nameResult = out[0];
            } else {
                int red = Color.red(0);
                char c = (char) (1404 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                Object[] out = new Object[1];
                decodeString(red + 19, c, 19 - (jumpTapTimeout >> 16), out);
                nameResult = out[0];
            }
            logName = ((String) nameResult).intern();
            Object detailResult;
            if (this.isPrivate) {
                int mode = View.MeasureSpec.getMode(0);
                char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                Object[] out = new Object[1];
                decodeString(38 - mode, c, combineMeasuredStates + 7, out);
                detailResult = out[0];
            } else {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char c = (char) (TextUtils.indexOf("", "", 0, 0) + 53855);
                int red = Color.red(0);
                Object[] out = new Object[1];
                decodeString(44 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), c,
                        7 - red, out);
                detailResult = out[0];
            }
            logDetail = ((String) detailResult).intern();
        }

        @Override
        public final void onUpdateComplete(final Bundle bundle, ICException exception) {
            int i = flowState + 3;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            if (exception != null) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    LogLevel errorLevel = LogLevel.ERROR;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char c = (char) (Drawable.resolveOpacity(0, 0) + 3940);
                    int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                    Object[] out = new Object[1];
                    decodeString(53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), c,
                            (maximumFlingVelocity >> 16) + 10, out);
                    Logger.logException(errorLevel, ((String) out[0]).intern(), logName, exception);
                }
            } else if (IMIconnect.fetchDeviceProfile() != null) {
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char c = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                Object[] out = new Object[1];
                decodeString(packedPositionChild + 63, c, 14 - (keyRepeatTimeout >> 16), out);
                final String newAppUserId = bundle.getString(((String) out[0]).intern());
                final String appUserId = IMIconnect.fetchDeviceProfile().getAppUserId();
                if (appUserId != null && appUserId.equals(newAppUserId)) {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        LogLevel infoLevel = LogLevel.INFO;
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char c1 = (char) (3940 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        int touchSlop = ViewConfiguration.getTouchSlop();
                        Object[] out1 = new Object[1];
                        decodeString(51 - lastIndexOf, c1, (touchSlop >> 8) + 10, out1);
                        String tag = ((String) out1[0]).intern();
                        StringBuilder builder = new StringBuilder().append(logName);
                        int axisFromString = MotionEvent.axisFromString("");
                        char c2 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Object[] out2 = new Object[1];
                        decodeString(axisFromString + 77, c2,
                                72 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), out2);
                        Logger.log(infoLevel, tag, builder.append(((String) out2[0]).intern()).toString());
                        flowState = (flowSeed + 117) % 128;
                    }
                    IMIconnect.notifyUpdateComplete(callback, bundle, null);
                    return;
                }
                // The app user id has changed: the profile is switched to the new id before reporting completion.
                IMIconnect.handleAppUserChange(appUserId, new CompletionListener() {
                    private static int listenerFlowSeed = 1;
                    private static int listenerFlowState;
                    private static int[] subkeys = {};

                    @Override
                    public final void onComplete() {
                        listenerFlowState = (listenerFlowSeed + 39) % 128;
                        IMIconnect.fetchDeviceProfile().updateAppUserId(newAppUserId,
                                UpdateCallback.readIsPrivate(UpdateCallback.this));
                        IMIconnect.onDeviceProfileUpdated();
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            LogLevel infoLevel = LogLevel.INFO;
                            int[] tagData = {};
                            float maxVolume = AudioTrack.getMaxVolume();
                            Object[] out3 = new Object[1];
                            decryptString(tagData, 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out3);
                            String tag = ((String) out3[0]).intern();
                            StringBuilder builder1 = new StringBuilder()
                                    .append(UpdateCallback.readLogName(UpdateCallback.this));
                            int[] separatorData = {492058893, -540079445};
                            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                            Object[] out4 = new Object[1];
                            decryptString(separatorData, 3 - (scrollBarFadeDuration >> 16), out4);
                            StringBuilder builder2 = builder1.append(((String) out4[0]).intern())
                                    .append(UpdateCallback.readLogDetail(UpdateCallback.this));
                            int[] suffixData = {};
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Object[] out5 = new Object[1];
                            decryptString(suffixData,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14,
                                    out5);
                            Logger.log(infoLevel, tag, builder2.append(((String) out5[0]).intern()).toString());
                            listenerFlowSeed = (listenerFlowState + 69) % 128;
                        }
                        IMIconnect.notifyUpdateComplete(UpdateCallback.readCallback(UpdateCallback.this), bundle, null);
                    }

                    // Decrypts an obfuscated string with a 16-round Feistel block cipher.
                    private static void decryptString(int[] data, int length, Object[] out) {
                        String result;
                        synchronized (BlockCipherState.lock) {
                            char[] block = new char[4];
                            char[] chars = new char[data.length << 1];
                            int[] keys = (int[]) subkeys.clone();
                            BlockCipherState.index = 0;
                            while (BlockCipherState.index < data.length) {
                                block[0] = (char) (data[BlockCipherState.index] >> 16);
                                block[1] = (char) data[BlockCipherState.index];
                                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                                block[3] = (char) data[BlockCipherState.index + 1];
                                BlockCipherState.left = (block[0] << 16) + block[1];
                                BlockCipherState.right = (block[2] << 16) + block[3];
                                BlockCipherState.prepareSubkeys(keys);
                                for (int round = 0; round < 16; round++) {
                                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round])
                                            ^ BlockCipherState.right;
                                    int swap = BlockCipherState.left;
                                    BlockCipherState.left = BlockCipherState.right;
                                    BlockCipherState.right = swap;
                                }
                                int lastLeft = BlockCipherState.left;
                                BlockCipherState.left = BlockCipherState.right;
                                BlockCipherState.right = lastLeft;
                                BlockCipherState.right = lastLeft ^ keys[16];
                                BlockCipherState.left ^= keys[17];
                                int leftOut = BlockCipherState.left;
                                int rightOut = BlockCipherState.right;
                                block[0] = (char) (BlockCipherState.left >>> 16);
                                block[1] = (char) BlockCipherState.left;
                                block[2] = (char) (BlockCipherState.right >>> 16);
                                block[3] = (char) BlockCipherState.right;
                                BlockCipherState.prepareSubkeys(keys);
                                chars[BlockCipherState.index << 1] = block[0];
                                chars[(BlockCipherState.index << 1) + 1] = block[1];
                                chars[(BlockCipherState.index << 1) + 2] = block[2];
                                chars[(BlockCipherState.index << 1) + 3] = block[3];
                                BlockCipherState.index += 2;
                            }
                            result = new String(chars, 0, length);
                        }
                        out[0] = result;
                    }
                });
                return;
            }
            IMIconnect.notifyUpdateComplete(callback, bundle, exception);
            flowState = (flowSeed + 23) % 128;
        }

        static ICUpdateProfileDataCallback readCallback(UpdateCallback updateCallback) {
            int state = flowState;
            int i = state + 59;
            flowSeed = i % 128;
            int branch = i % 2 == 0 ? 3 : 88;
            ICUpdateProfileDataCallback iCUpdateProfileDataCallback = updateCallback.callback;
            if (branch == 3) {
                throw new NullPointerException();
            }
            state += 45;
            flowSeed = state % 128;
            return iCUpdateProfileDataCallback;
        }

        static boolean readIsPrivate(UpdateCallback updateCallback) {
            int state = flowState;
            flowSeed = (state + 111) % 128;
            boolean value = updateCallback.isPrivate;
            int i = state + 105;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return value;
        }

        static String readLogDetail(UpdateCallback updateCallback) {
            int i = flowState + 3;
            int i1 = i % 128;
            flowSeed = i1;
            int branch = i % 2 == 0 ? 0 : 1;
            String str = updateCallback.logDetail;
            if (branch == 0) {
                throw new NullPointerException();
            }
            i1 += 101;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                throw new NullPointerException();
            }
            return str;
        }

        static String readLogName(UpdateCallback updateCallback) {
            int seed = flowSeed;
            flowState = (seed + 117) % 128;
            String str = updateCallback.logName;
            int i = seed + 97;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            return str;
        }

        // Decodes an obfuscated string from the XOR-encoded character table.
        private static void decodeString(int offset, char key, int length, Object[] out) {
            String result;
            synchronized (XorDecoderState.lock) {
                char[] chars = new char[length];
                XorDecoderState.index = 0;
                while (XorDecoderState.index < length) {
                    chars[XorDecoderState.index] = (char) (int) (encodedChars[XorDecoderState.index
                            + offset] ^ XorDecoderState.index * decodeKey ^ key);
                    XorDecoderState.index++;
                }
                result = new String(chars);
            }
            out[0] = result;
        }
    }
}
