package com.dalvenor.cipher;

/**
 * Implements a Feistel network over two 32-bit halves using four substitution tables.
 */
public final class Feistel {
    /**
     * Processes a block of data through the Feistel network.
     * Each round mixes one half with a round key and the substitution tables.
     *
     * @param leftBlock first half of the block
     * @param rightBlock second half of the block
     * @param shouldReverse if false, the key array is reversed during processing and restored afterwards
     * @param rounds Number of rounds to process
     * @param keys Array of keys to use for each round
     * @param tables Array of substitution tables
     * @param output Array to store the processed block
     * @throws NullPointerException if keys, tables or output are null.
     * @throws ArrayIndexOutOfBoundsException if accessing an invalid index in any array.
     */
    public static void decryptBlock(
            int leftBlock,
            int rightBlock,
            boolean shouldReverse,
            int rounds,
            int[] keys,
            int[][] tables,
            int[] output) {

        int tempLeft, tempRight;
        // Reverses the caller's keys in place; they are reversed back at the end, so keys must not
        // be shared with concurrent callers.
        if (!shouldReverse) {
            reverseArray(keys);
        }

        // rounds must not exceed keys.length, since round i reads keys[i].
        for (int leftContent, rightContent, i = 0; i < rounds; i++) {
            leftContent = leftBlock ^ keys[i];

            // >>> 24 gives 0-255 without a mask; every table needs at least 256 entries.
            tempLeft = tables[0][(leftContent >>> 24)];
            tempRight = tables[1][((leftContent >>> 16) & 0xFF)];
            // + binds before ^, so this is t2 ^ (t0 + t1), the same mixing as
            // KeyTables.substitute.
            rightContent = tables[2][((leftContent >>> 8) & 0xFF)] ^ tempLeft + tempRight;
            rightContent = rightContent + tables[3][(leftContent & 0xFF)];
            leftBlock = rightBlock ^ rightContent;
            // The right half takes the keyed value, not the raw left input.
            rightBlock = leftContent;
        }

        // Read before the keys are restored. Example: with 18 reversed keys, keys[16] and keys[17]
        // are the original keys[1] and keys[0]. keys needs at least two entries.
        tempLeft = keys[keys.length - 2];
        tempRight = keys[keys.length - 1];

        if (!shouldReverse) {
            reverseArray(keys);
        }

        // Halves are swapped back here, which undoes the swap made in the last round.
        output[0] = rightBlock ^ tempRight;
        output[1] = leftBlock ^ tempLeft;
    }

    /**
     * Reverses the elements in an integer array in place.
     * This method swaps the elements from the start to the end of the array.
     *
     * @param array The array to reverse
     * @throws NullPointerException if array is null.
     */
    private static void reverseArray(int[] array) {
        for (int left, right, i = 0; i < array.length / 2; i++) {
            left = array[i];
            right = array[array.length - i - 1];

            array[i] = right;
            array[array.length - i - 1] = left;
        }
    }

}
