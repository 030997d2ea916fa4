package com.dalvenor.cipher;

/**
 * Handles data shuffling operations.
 * This class provides functionality for rearranging data in a specific order.
 */
public final class Shuffler {
    public static final Object lock = new Object();

    public static int mode;

    public static int position;

    /**
     * Shuffles the elements of the given array based on the provided key and index.
     * Characters whose key bit equals {@code index} fill the first four slots; the others
     * are placed from slot four onwards, and once those slots are used up the rest go to the front.
     *
     * @param key The key whose bits select the target slot of each character.
     * @param bytes The array of characters to be shuffled.
     * @param index The bit value (0 or 1) that sends a character to the front slots.
     * @return A new array with the shuffled elements.
     * @throws NullPointerException if bytes is null.
     */
    public static char[] shuffle(long key, char[] bytes, int index) {
        // Java masks long shift counts to six bits, so from index 64 on, character i reuses key
        // bit i % 64.
        int size = bytes.length;
        int next = 0;
        // Slots 0-3 are the front and the back starts at 4. With fewer than four chars, step >=
        // size already holds, so all chars are copied in order.
        int step = 4;
        char[] result = new char[size];
        for (int i = 0; i < bytes.length; i++) {
            // && binds before ||, so once the back slots are full every remaining char goes to the
            // front. Example: size 6, index 1, key 0b11: chars 0,1 go to slots 0,1; chars 2,3 go
            // to slots 4,5; chars 4,5 go to slots 2,3.
            if (((key >>> i) & 1L) == index && next < 4 || step >= size) {
                result[next] = bytes[i];
                next++;
            } else {
                result[step] = bytes[i];
                step++;
            }
        }
        return result;
    }

}
