/*
 * Bundles a messaging component and a messaging sync component into one kit. The constructor sets
 * the kit's name from a string produced by decodeTable. initialize builds both components from the
 * same context and listener, and getComponents hands them back in an array. Both fields stay null
 * until initialize runs, so calls made earlier return nulls. decodeTable reverses its input codes,
 * uses each one as an offset into charTable, and subtracts charBias.
 */
package com.galbevel.connect.core.internal.messaging.kit;

import android.content.Context;
import android.view.KeyEvent;

public final class MessagingKit extends com.galbevel.connect.core.internal.kit.BaseKit {

    private static  int opaqueCounter = 1;

    private MessagingComponent messagingComponent;

    private MessagingSyncComponent messagingSyncComponent;

    private static int opaqueState;

    public MessagingKit(Context context) {
        super(context);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        // useByteInput is true, so the byte branch decodes the ISO-8859-1 bytes of the last
        // string; the null arguments are read only by the other branches.
        decodeTable(null, null, deadChar + 127,
                "",
                os);
        name = ((String) os[0]).intern();
    }

    @Override
    public final void initialize(com.galbevel.connect.core.internal.kit.KitManager.Listener kitListener) {
        // Both components receive the same context and listener; this must run before
        // getComponents, or the returned array holds nulls.
        this.messagingComponent = new MessagingComponent(context, kitListener);
        this.messagingSyncComponent = new MessagingSyncComponent(context, kitListener);

        opaqueCounter = (opaqueState + 109) % 128;
    }

    public final MessagingComponent getMessagingComponent() {
        int i = opaqueState + 15;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return messagingComponent;
    }

    public final MessagingSyncComponent getMessagingSyncComponent() {
        int i = opaqueCounter = (opaqueState + 79) % 128;
        MessagingSyncComponent syncComponent = messagingSyncComponent;
        int i1 = i + 101;
        opaqueState = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        } else {
            return syncComponent;
        }
    }

    @Override
    public final com.galbevel.connect.core.internal.kit.KitComponent[] getComponents() {
        int i = opaqueCounter + 99;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            // On this parity the array holds exactly the two components.
            return new com.galbevel.connect.core.internal.kit.KitComponent[]{this.messagingComponent, this.messagingSyncComponent};
        }
        // On the other parity the array has four slots and the last two stay null, so callers
        // iterating it must skip null entries.
        com.galbevel.connect.core.internal.kit.KitComponent[] components = new com.galbevel.connect.core.internal.kit.KitComponent[4];
        components[0] = this.messagingComponent;
        components[1] = this.messagingSyncComponent;
        return components;
    }

    /**
     * Chooses the char branch of decodeTable, which is reached only when useByteInput is false.
     */
    private static boolean useCharInput = true;
    /**
     * Checked first in decodeTable, so while it is true the byte input is always the one decoded.
     */
    private static boolean useByteInput = true;

    /**
     * Lookup table for decodeTable; each input code plus or minus i indexes into it.
     */
    private static char[] charTable = new char[]{};
    /**
     * Subtracted from every looked-up table entry to give the output char.
     */
    private static int charBias = 24;

    /**
     * Throws any Throwable without declaring it by casting to the inferred type parameter. The
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string into objArr[0].
    private static void decodeTable(int[] iArr, String str, int i, String str2, Object[] objArr) {
        byte[] bArr;
        char[] cArr;
        try {
            if (str2 != null) {
                byte[] bytes = str2.getBytes("ISO-8859-1");
                bArr = bytes;
            } else {
                bArr = null;
            }
            if (str != null) {
                char[] charArray = str.toCharArray();
                cArr = charArray;
            } else {
                cArr = null;
            }
            // TableCipherState length and index are shared static fields, so each decode holds the
            // lock for the whole pass.
            synchronized (com.cipher.state.TableCipherState.lock) {
                if (useByteInput) {
                    char[] cArr2 = new char[(com.cipher.state.TableCipherState.length = bArr.length)];
                    com.cipher.state.TableCipherState.index = 0;
                    while (com.cipher.state.TableCipherState.index < com.cipher.state.TableCipherState.length) {
                        // Output char k comes from input entry length−1−k, which reverses the
                        // input, and the byte branch adds i. For example, bytes {5, 9} with i = 2
                        // give charTable[11] − charBias and then charTable[7] − charBias. Bytes
                        // are signed, so characters above 127 give negative offsets.
                        cArr2[com.cipher.state.TableCipherState.index] = (char) (charTable[i + bArr[(com.cipher.state.TableCipherState.length - 1) - com.cipher.state.TableCipherState.index]] - charBias);
                        com.cipher.state.TableCipherState.index++;
                    }
                    objArr[0] = new String(cArr2);
                } else if (useCharInput) {
                    char[] cArr3 = new char[(com.cipher.state.TableCipherState.length = cArr.length)];
                    com.cipher.state.TableCipherState.index = 0;
                    while (com.cipher.state.TableCipherState.index < com.cipher.state.TableCipherState.length) {
                        // Unlike the byte branch, this branch and the int branch subtract i from
                        // each input code.
                        cArr3[com.cipher.state.TableCipherState.index] = (char) (charTable[cArr[(com.cipher.state.TableCipherState.length - 1) - com.cipher.state.TableCipherState.index] - i] - charBias);
                        com.cipher.state.TableCipherState.index++;
                    }
                    objArr[0] = new String(cArr3);
                } else {
                    char[] cArr4 = new char[(com.cipher.state.TableCipherState.length = iArr.length)];
                    com.cipher.state.TableCipherState.index = 0;
                    while (com.cipher.state.TableCipherState.index < com.cipher.state.TableCipherState.length) {
                        cArr4[com.cipher.state.TableCipherState.index] = (char) (charTable[iArr[(com.cipher.state.TableCipherState.length - 1) - com.cipher.state.TableCipherState.index] - i] - charBias);
                        com.cipher.state.TableCipherState.index++;
                    }
                    objArr[0] = new String(cArr4);
                }
            }
        } catch (Throwable th) {
            // Passes the original throwable on unwrapped, including the checked exception from
            // getBytes.
            throw rethrow(th);
        }
    }
}
