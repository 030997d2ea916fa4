package com.dalvenor.cipher;

/**
 * Helpers for the key material used in the Feistel cipher.
 */
public final class KeyTables {
    public static final Object lock = new Object();

    public static int countA;

    public static int countB;

    public static int countC;

    /**
     * Reverses the elements in an array in place.
     * This method swaps the elements in the array from the start to the end.
     */

    public static void reverseArray(int[] array) {
        // Middle element of an odd-length array stays put; an empty array is left unchanged.
        for (int left, right, i = 0; i < array.length / 2; i++) {
            left = array[i];
            right = array[array.length - i - 1];

            array[i] = right;
            array[array.length - i - 1] = left;
        }
    }

    /**
     * Performs a substitution operation on the given input using the shared substitution tables.
     * This method applies a non-linear transformation to the input value.
     */

    public static int substitute(int input) {
        SubstitutionTables instance = SubstitutionTables.instance;

        // + binds before ^, so this is ((b0 + b1) ^ b2) + b3 with int wraparound. >>> 24 already
        // yields 0-255, so each box needs at least 256 entries.
        return (instance.boxes[0][(input >>> 24)] + instance.boxes[1][((input >>> 16) & 0xFF)]
                ^ instance.boxes[2][((input >>> 8) & 0xFF)])
                + instance.boxes[3][(input & 0xFF)];
    }

}
