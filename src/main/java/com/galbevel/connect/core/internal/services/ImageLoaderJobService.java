package com.galbevel.connect.core.internal.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.support.PairCipherState;
import com.cipher.support.XorCipherState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.notification.BitmapLoader;
import com.galbevel.connect.core.internal.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * Job service that downloads two images named in the job extras.
 * The resulting Bitmaps are delivered back through the ResultReceiver passed in the start intent,
 * as parcelables in a bundle sent with KEY_SUCCESS.
 * </pre>
 */

public class ImageLoaderJobService extends JobService
{
    // region private  ... attributes
    // 1. global variable for resultreceiver

    private ResultReceiver resultReceiver;
    private static final String EMPTY;
    private static final int KEY_SUCCESS = 1001;

    // counters updated throughout as control-flow noise
    private static int counter = 1;
    private static int lastCounter;

    // keys for the string decoders, set by initKeys()
    private static long mask;
    private static char dimension;
    private static char[] alphabet;
    // endregion ... attributes

    static {
        initKeys();
        EMPTY = "";
        lastCounter = (counter + 55) % 128;
        if ((counter + 55) % 2 != 0) {
            throw new NullPointerException();
        }
    }

    static void dispatchResult(ImageLoaderJobService service, Bitmap bitmap, Bitmap bitmap2) {
        int next = lastCounter + 49;
        counter = next % 128;
        service.sendResult(next % 2 == 0 ? 8281 : 1001, bitmap, bitmap2);
    }

    @Override
    public void onCreate()
    {
        counter = (lastCounter + 83) % 128;
        super.onCreate();
        if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            counter = (lastCounter + 31) % 128;
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] out = new Object[1];
            decode("", 48463 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), out);
            Logger.log(ErrorLevel.DEBUG, EMPTY, ((String) out[0]).intern());
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            int next = counter + 1;
            lastCounter = next % 128;
            Object message;
            if (next % 2 != 0) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] out = new Object[1];
                decode("", 41758 % (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1), out);
                message = out[0];
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] out = new Object[1];
                decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41758, out);
                message = out[0];
            }
            Logger.log(ErrorLevel.DEBUG, EMPTY, ((String) message).intern());
        }
        int next = lastCounter + 91;
        counter = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        lastCounter = (counter + 123) % 128;
        int indexOf = TextUtils.indexOf("", '0', 0, 0);
        Object[] out = new Object[1];
        decode("", 13062 - indexOf, out);
        resultReceiver = (ResultReceiver) intent.getParcelableExtra(((String) out[0]).intern());
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] out1 = new Object[1];
        decode("", (longPressTimeout >> 16) + 21059, out1);
        intent.getIntExtra(((String) out1[0]).intern(), -1);
        lastCounter = (counter + 9) % 128;
        return JobService.START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params)
    {
        if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decode("", keyCodeFromString + 5347, out);
            Logger.log(ErrorLevel.DEBUG, EMPTY, ((String) out[0]).intern());
        }
        PersistableBundle extras = params.getExtras();
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        Object[] out = new Object[1];
        decode("", 17747 - (keyRepeatTimeout >> 16), out);
        final String firstExtra = extras.getString(((String) out[0]).intern());
        PersistableBundle extras1 = params.getExtras();
        int argb = Color.argb(0, 0, 0, 0);
        Object[] out1 = new Object[1];
        decode("", argb + 41077, out1);
        final String secondExtra = extras1.getString(((String) out1[0]).intern());

        Map<String, String> strings = new HashMap<>();
        if (StringUtils.isNotEmpty(secondExtra)) {
            counter = (lastCounter + 69) % 128;
            byte b = (byte) (Color.green(0) + 92);
            int indexOf = TextUtils.indexOf("", '0');
            Object[] out2 = new Object[1];
            decodeBytes(b, 6 - indexOf, "", out2);
            strings.put(((String) out2[0]).intern(), secondExtra);
            lastCounter = (counter + 27) % 128;
        }
        if (StringUtils.isNotEmpty(firstExtra)) {
            byte b = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 35);
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Object[] out2 = new Object[1];
            decodeBytes(b, 8 - (maximumFlingVelocity >> 16), "", out2);
            strings.put(((String) out2[0]).intern(), firstExtra);
        }

        final BitmapLoader task = new BitmapLoader(getApplicationContext());
        task.setListener(new BitmapLoader.Listener() {
            @Override
            public final void onTaskCompleted(Context context, Bitmap bitmap, Bitmap bitmap2) {
                params.getJobId();
                ImageLoaderJobService.dispatchResult(ImageLoaderJobService.this, bitmap, bitmap2);
                ImageLoaderJobService.this.jobFinished(params, false);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            counter = (lastCounter + 75) % 128;
            if ((lastCounter + 75) % 128 % 2 != 0) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Map[]{strings});
            } else {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Map[]{strings});
            }
        } else {
            task.execute(new Map[]{strings});
            lastCounter = (counter + 125) % 128;
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        counter = (lastCounter + 119) % 128;
        return false;
    }

    private void sendResult(int resultCode, Bitmap bitmap, Bitmap bitmap2) {
        if (resultReceiver == null) {
            int next = counter + 87;
            lastCounter = next % 128;
            if (next % 2 != 0) {
                Logger.isLoggable(ErrorLevel.ERROR);
                throw new NullPointerException();
            }
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                int step = counter + 115;
                lastCounter = step % 128;
                Object message;
                if (step % 2 != 0) {
                    byte b = (byte) (44 << (android.os.Process.myPid() >>> 77));
                    int length = 34 / Drawable.resolveOpacity(0, 1);
                    Object[] out = new Object[1];
                    decodeBytes(b, length, "", out);
                    message = out[0];
                } else {
                    byte b = (byte) (60 - (android.os.Process.myPid() >> 22));
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    decodeBytes(b, resolveOpacity + 72, "", out);
                    message = out[0];
                }
                Logger.log(ErrorLevel.ERROR, EMPTY, ((String) message).intern());
            }
            int step = lastCounter + 29;
            counter = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }
        Bundle bundle = new Bundle();
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        Object[] out = new Object[1];
        decode("", 21059 - (pressedStateDuration >> 16), out);
        bundle.putInt(((String) out[0]).intern(), KEY_SUCCESS);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte b = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5);
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] out1 = new Object[1];
        decodeBytes(b, offsetAfter + 38, "", out1);
        bundle.putParcelable(((String) out1[0]).intern(), bitmap);
        int mode = View.MeasureSpec.getMode(0);
        Object[] out2 = new Object[1];
        decode("", mode + 41077, out2);
        bundle.putParcelable(((String) out2[0]).intern(), bitmap2);
        resultReceiver.send(KEY_SUCCESS, bundle);
        int next = lastCounter + 77;
        counter = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    // region private string decoders

    // XORs each char with its index times the key and the mask
    private static void decode(String str, int key, Object[] objArr) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[charArray.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < charArray.length) {
                decoded[XorCipherState.index] = (char) (charArray[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ mask);
                XorCipherState.index++;
            }
            str = new String(decoded);
        }
        objArr[0] = str;
    }

    // substitutes char pairs through the alphabet table, then XORs every char
    private static void decodeBytes(byte b, int length, String str, Object[] objArr) {
        if (str == null || str.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            objArr[0] = "";
            return;
        }
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PairCipherState.lock) {
            int pairLength;
            char[] table = alphabet;
            char size = dimension;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (charArray[pairLength] - b);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairLength) {
                    PairCipherState.first = charArray[PairCipherState.index];
                    PairCipherState.second = charArray[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - b);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - b);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = ((PairCipherState.firstRow + size) - 1) % size;
                            PairCipherState.secondRow = ((PairCipherState.secondRow + size) - 1) % size;
                            int firstRow = PairCipherState.firstRow;
                            int firstColumn = PairCipherState.firstColumn;
                            int secondRow = PairCipherState.secondRow;
                            int secondColumn = PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[(firstRow * size) + firstColumn];
                            decoded[PairCipherState.index + 1] = table[(secondRow * size) + secondColumn];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = ((PairCipherState.firstColumn + size) - 1) % size;
                            PairCipherState.secondColumn = ((PairCipherState.secondColumn + size) - 1) % size;
                            int firstRow = PairCipherState.firstRow;
                            int firstColumn = PairCipherState.firstColumn;
                            int secondRow = PairCipherState.secondRow;
                            int secondColumn = PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[(firstRow * size) + firstColumn];
                            decoded[PairCipherState.index + 1] = table[(secondRow * size) + secondColumn];
                        } else {
                            int firstRow = PairCipherState.firstRow;
                            int secondColumn = PairCipherState.secondColumn;
                            int secondRow = PairCipherState.secondRow;
                            int firstColumn = PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[(firstRow * size) + secondColumn];
                            decoded[PairCipherState.index + 1] = table[(secondRow * size) + firstColumn];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            int position = 0;
            while (position < length) {
                decoded[position] = (char) (decoded[position] ^ 13722);
                position++;
            }
            str = new String(decoded);
        }
        objArr[0] = str;
    }

    static void initKeys() {
        mask = -6918104974177057947L;
        dimension = '\u0005';
        alphabet = new char[]{};
    }
    // endregion
}
