/*
 * Supplies a customization value and a decoded string through the setDarkTextColor interface. get
 * builds its value from the device build identifier through Customization.ThreeDS2Service.
 * ThreeDS2Service rebuilds a string by passing a fixed coded string through decode. Both methods
 * advance the shared counters index and state, each reduced modulo 128, and the parity of those
 * counters picks the branch get takes. decode holds the lock in initialize.get and uses fields of
 * initialize as its loop length and position.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.graphics.Color;
import android.os.Build;

import java.nio.charset.StandardCharsets;

public class UiCustomization$ButtonType implements setDarkTextColor {
        public static boolean useBytes = true;
        public static char[] charTable = {'\u00b0', '\u009f', '\u00a3', '\u00a8'};
        public static boolean useChars = true;
        public static int offset = 111;
        
        private static int index = 1;
        private static int state = 0;

        /**
         * @return the customization type.
         */
        @Override
        public Customization get() {
            // index becomes state + 37 modulo 128; from the starting state 0 that is 37, which is
            // odd, so branch is 6 and the first branch runs.
            int counter = ((state + 37) - 1) + 1;
            index = counter % 128;
            int branch = counter % 2 == 0 ? 15 : 6;
            if (branch != 15) {
                Customization customization = Customization.ThreeDS2Service(Build.ID);
                // state becomes index + 35 modulo 128; from index 37 that is 72, which is even, so
                // check is 20 and the customization is returned.
                int next = index + 35;
                state = next % 128;
                int check = next % 2 != 0 ? 24 : 20;
                if (check == 20) {
                    return customization;
                }
                throw null;
            }else
            {
                Customization.ThreeDS2Service(Build.ID);
                throw null;
            }
        }

        /**
         * @return the decoded string.
         */
        @Override
        public String ThreeDS2Service() {
            String str;
            int counter = ((state + 85) - 1) + 1;
            index = counter % 128;
            // Color.green(0) is 0, so the shift passed to decode is 127.
            int green = Color.green(0);
            Object[] objArr = new Object[1];
            decode(null, green + 127, null, "\u0084\u0083\u0082\u0081", objArr);
            str = ((String) objArr[0]).intern();
            // Steps index once more, from state, before returning.
            int next = ((state + 13) - 1) + 1;
            index = next % 128;
            return str;
        }

        // codes are read back to front and mapped through the character table
        private static void decode(int[] codes, int shift, String chars, String bytes, Object[] out) {
            String result;
            // ISO-8859-1 turns each char below 256 into one signed byte; adding the shift of 127
            // moves those negative bytes onto charTable positions.
            byte[] byteCodes = bytes != null ? bytes.getBytes(StandardCharsets.ISO_8859_1) : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            // The loop length and position live in shared initialize fields, so they are only used
            // while this lock is held.
            Object lock = initialize.get;
            synchronized (lock) {
                char[] table = charTable;
                int base = offset;
                char[] decoded;
                // useBytes starts true, so the byte path runs unless the flags are changed; the
                // shift is added in this path but subtracted in the two others.
                if (useBytes) {
                    decoded = new char[initialize.ThreeDS2Service = byteCodes.length];
                    initialize.ThreeDS2ServiceInstance = 0;
                    while (initialize.ThreeDS2ServiceInstance < initialize.ThreeDS2Service) {
                        // Output position i reads the code at length - 1 - i, so the codes come
                        // out reversed, and base is subtracted from the looked-up table character.
                        decoded[initialize.ThreeDS2ServiceInstance] = (char) (table[byteCodes[initialize.ThreeDS2Service - 1
                                - initialize.ThreeDS2ServiceInstance] + shift] - base);
                        initialize.ThreeDS2ServiceInstance++;
                    }
                } else if (useChars) {
                    decoded = new char[initialize.ThreeDS2Service = charCodes.length];
                    initialize.ThreeDS2ServiceInstance = 0;
                    while (initialize.ThreeDS2ServiceInstance < initialize.ThreeDS2Service) {
                        decoded[initialize.ThreeDS2ServiceInstance] = (char) (table[charCodes[initialize.ThreeDS2Service - 1
                                - initialize.ThreeDS2ServiceInstance] - shift] - base);
                        initialize.ThreeDS2ServiceInstance++;
                    }
                } else {
                    decoded = new char[initialize.ThreeDS2Service = codes.length];
                    initialize.ThreeDS2ServiceInstance = 0;
                    while (initialize.ThreeDS2ServiceInstance < initialize.ThreeDS2Service) {
                        decoded[initialize.ThreeDS2ServiceInstance] = (char) (table[codes[initialize.ThreeDS2Service - 1
                                - initialize.ThreeDS2ServiceInstance] - shift] - base);
                        initialize.ThreeDS2ServiceInstance++;
                    }
                }
                result = new String(decoded);
            }
            // The decoded string is handed back through the single-slot array.
            out[0] = result;
        }
        
    }
