/*
 * Receives Firebase Cloud Messaging events and passes them to ICMessaging. Incoming push data goes
 * to processPushData and new registration tokens go to processPushToken. Both paths first require
 * PushStatus.isEnabled, and incoming messages also require Preferences.isPushAllowed. An
 * ICException from ICMessaging is caught and, when error logging is on, logged with a tag and
 * message text produced by decrypt.
 */
package com.galbevel.connect.core.push;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cipher.runtime.StringCipher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.platform.Preferences;
import com.galbevel.connect.core.internal.util.PushStatus;
import com.galbevel.connect.core.messaging.ICMessaging;

public class ICFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * state and counter are static and shared by every entry point. Each method adds a constant to
     * one of them, stores the result modulo 128 in the other, and branches on whether the sum is
     * even.
     */
    private static int state;
    /**
     * XOR key read by decrypt. It is set only through initKey.
     */
    private static long key;
    private static int counter;

    static {
        counter = 1;
        // Runs in the static initializer, so the key is set before any instance method can call
        // decrypt.
        initKey();
        AndroidCharacter.getMirror('0');
        int i = state + 5;
        counter = i % 128;
        if (i % 2 == 0)
        {
            throw new ArithmeticException();
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        int i = state + 115;
        counter = i % 128;
        if (i % 2 == 0)
        {
            PushStatus.isEnabled(getApplicationContext());
            throw new NullPointerException();
        }

        // When push is disabled, the message is dropped without forwarding or logging.
        if (!PushStatus.isEnabled(getApplicationContext()))
        {
            counter = (state + 47) % 128;
            return;
        }

        // A second gate, the stored preference. If it refuses, the message is ignored even though
        // push is enabled.
        if (!Preferences.isPushAllowed(getApplicationContext()))
        {
            return;
        }
        try
        {
            // Only the message's data map is forwarded to ICMessaging.
            ICMessaging.getInstance().processPushData(message.getData());
        }
        catch (ICException e)
        {
            // When ERROR is not loggable, no strings are decoded at all.
            if (Logger.isLoggable(ErrorLevel.ERROR))
            {
                ErrorLevel errorLevel = ErrorLevel.ERROR;
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] tagResult = new Object[1];
                decrypt("", 61909 - normalizeMetaState, tagResult);
                String tag = ((String) tagResult[0]).intern();
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                Object[] messageResult = new Object[1];
                decrypt("", (windowTouchSlop >> 8) + 3109, messageResult);

                Logger.log(errorLevel, tag, ((String) messageResult[0]).intern(), e);
            }
        }
    }

    @Override
    public void onNewToken(String token)
    {
        int i = state + 25;
        counter = i % 128;
        if (i % 2 == 0)
        {
            PushStatus.isEnabled(getApplicationContext());
            throw new NullPointerException();
        }

        // When push is disabled, the new token is never passed to ICMessaging.
        if (!PushStatus.isEnabled(getApplicationContext()))
        {
            int next = state + 119;
            counter = next % 128;
            if (next % 2 != 0)
            {
                return;
            }
            throw new NullPointerException();
        }

        try
        {
            // The application context is passed so token handling is not tied to the service's
            // lifetime.
            ICMessaging.getInstance().processPushToken(getApplicationContext(), token);
        }
        catch (ICException e)
        {
            if (Logger.isLoggable(ErrorLevel.ERROR))
            {
                ErrorLevel errorLevel = ErrorLevel.ERROR;
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                int tagKey = normalizeMetaState + 61909;
                Object[] tagResult = new Object[1];
                decrypt("", tagKey, tagResult);
                String tag = ((String) tagResult[0]).intern();
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                int keyOffset = maxKeyCode >> 16;
                Object[] messageResult = new Object[1];
                decrypt("", 12049 - keyOffset, messageResult);

                Logger.log(errorLevel, tag, ((String) messageResult[0]).intern(), e);
            }
            // Returns on failure before state is updated, so only a successful token hand-off
            // changes state.
            return;
        }
        int step = counter + 25;
        state = step % 128;
        if (!(step % 2 != 0))
        {
            return;
        }

        throw new ArithmeticException();
    }

    /* Decodes an obfuscated string with the given multiplier and stores the result in objects[0]. */
    private static void decrypt(String s, int n, Object[] objects) {
        // Each output char is the input char XORed with index × multiplier and with key, cut to 16
        // bits by the char cast. The result is returned through objects[0] because the method has
        // no return value.
        char[] arrayOfChar = s != null ? s.toCharArray() : null;
        String result;
        // StringCipher.index and StringCipher.multiplier are shared static fields. Holding
        // StringCipher.LOCK stops concurrent callers from overwriting each other's values partway
        // through the loop.
        synchronized (StringCipher.LOCK)
        {
            StringCipher.multiplier = n;
            char[] arrayOfChar2 = new char[arrayOfChar.length];
            StringCipher.index = 0;
            while (StringCipher.index < arrayOfChar.length)
            {
                arrayOfChar2[StringCipher.index] = (char) (arrayOfChar[StringCipher.index] ^ StringCipher.index * StringCipher.multiplier ^ key);
                StringCipher.index += 1;
            }
            result = new String(arrayOfChar2);
        }
        objects[0] = result;
    }

    static void initKey() {
        key = 1372052022108785653L;
    }

}
