/*
 * Holds the state of one file transfer: the file, its label and name, a byte total read from the
 * file length at construction, and a downloaded count set by callers. getPercent derives a
 * percentage from the two counts. Every getter and the setter also advance two static counters
 * that all instances share. toString joins text produced by decode with the field values.
 */
package com.galbevel.connect.core.internal.filemanager.transfer.task;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.text.decoder.DecoderState;

import java.io.File;

public final class FileProgress {
    // Counters driving the obfuscated control flow
    private static int branchCounter = 1;
    /**
     * XORed, together with xorKeyLong and xorKeyChar, into every character that decode produces.
     */
    private static int xorKeyInt;
    private static char xorKeyChar = '\ud19f';
    private static long xorKeyLong;
    /**
     * Updated by most methods as a positive sum taken modulo 128, so it and branchCounter stay in
     * 0 to 127.
     */
    private static int branchSelector;
    /**
     * Set only through setDownloaded; starts at 0.
     */
    private long downloaded;
    private File file;
    private String label;
    private String name;
    /**
     * File length read once at construction; later changes to the file are not seen.
     */
    private long total;

    public FileProgress(File file, String label) {
        this.file = file;
        this.label = label;
        this.name = file.getName();
        // File.length gives 0 for a missing file; a thrown exception, such as a security denial,
        // is swallowed and total stays 0.
        try {
            this.total = this.file.length();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds four labels with decode, each followed by one field (file, name, downloaded, total),
     * then a closing brace; each label's mask and offset come from platform calls rather than
     * literals.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        char fileMask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int fileOffset = View.resolveSize(0, 0);
        Object[] fileText = new Object[1];
        decode("\0\0\0\0", fileMask, fileOffset - 1212030771,
                "",
                "", fileText);
        sb.append(((String) fileText[0]).intern()).append(this.file);
        char nameMask = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int nameIndex = TextUtils.lastIndexOf("", '0');
        Object[] nameText = new Object[1];
        decode("\0\0\0\0", nameMask, -1 - nameIndex,
                "", "",
                nameText);
        sb.append(((String) nameText[0]).intern()).append(this.name);
        char downloadedMask = (char) ExpandableListView.getPackedPositionType(0L);
        int childPosition = ExpandableListView.getPackedPositionChild(0L);
        Object[] downloadedText = new Object[1];
        decode("\0\0\0\0", downloadedMask, childPosition + 1,
                "", "",
                downloadedText);
        sb.append(((String) downloadedText[0]).intern()).append(this.downloaded);
        char totalMask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int positionType = ExpandableListView.getPackedPositionType(0L);
        Object[] totalText = new Object[1];
        decode("\0\0\0\0", totalMask, positionType,
                "", "", totalText);
        sb.append(((String) totalText[0]).intern()).append(this.total);
        sb.append('}');
        String text = sb.toString();
        int next = branchCounter + 85;
        branchSelector = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return text;
    }

    public final File getFile() {
        int next = branchSelector + 61;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return this.file;
    }

    public final String getName() {
        // Advances both shared counters with no branch, so it always returns the name.
        int step = branchSelector = (branchCounter + 109) % 128;
        String name = this.name;
        branchCounter = (step + 23) % 128;
        return name;
    }

    public final long getDownloaded() {
        int selector = branchSelector;
        branchCounter = (selector + 31) % 128;
        long downloaded = this.downloaded;
        int next = selector + 101;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return downloaded;
    }

    public final void setDownloaded(long downloaded) {
        int next = branchSelector + 123;
        int counter = next % 128;
        branchCounter = counter;
        int odd = next % 2 == 0 ? 0 : 1;
        this.downloaded = downloaded;
        if (odd == 0) {
            throw new ArithmeticException();
        }
        counter += 101;
        branchSelector = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public final long getTotal() {
        int next = branchCounter + 35;
        branchSelector = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.total;
    }

    public final int getPercent() {
        int next = branchCounter + 37;
        branchSelector = next % 128;
        long percent;
        int result;
        if (next % 2 != 0) {
            result = 1;
            long downloaded;
            long total;
            try {
                downloaded = getDownloaded();
                total = getTotal();
            } catch (Exception e) {
                branchSelector = (branchCounter + 109) % 128;
                return result;
            }
            Long.signum(downloaded);
            percent = downloaded * 100L + total;
            result = (int) percent;
        } else {
            result = 0;
            try {
                // Integer division truncates: 512 of 2048 gives 51200 / 2048 = 25, and 1 of 3
                // gives 33; a total of 0 raises ArithmeticException, which the catch turns into a
                // result of 0.
                percent = getDownloaded() * 100L / getTotal();
                result = (int) percent;
            } catch (Exception e) {
            }
        }
        branchSelector = (branchCounter + 109) % 128;
        return result;
    }

    public final String getLabel() {
        int counter = branchCounter;
        branchSelector = (counter + 63) % 128;
        String label = this.label;
        int next = counter + 17;
        branchSelector = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return label;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(String stateText, char mask, int offset, String data, String seedText, Object[] out) {
        char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        String result;
        // DecoderState's index and current character are static fields, so holding its lock stops
        // concurrent decode calls from overwriting each other's loop state.
        synchronized (DecoderState.lock) {
            // keys and states are indexed modulo 4 and states[2] is written, so each must hold at
            // least four characters.
            char[] keys = (char[]) seed.clone();
            char[] states = (char[]) state.clone();
            // mask changes only the first key and offset only the third state slot, so one seed
            // yields different key streams.
            keys[0] = (char) (mask ^ keys[0]);
            states[2] += (char) offset;
            int length = chars.length;
            char[] decoded = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // For index i the step reads keys[i%4] and states[(i+2)%4] and writes slot
                // (i+3)%4; at i = 0 it reads states[2], the slot that offset changed, and replaces
                // keys[3].
                int left = (DecoderState.index + 2) % 4;
                int right = (DecoderState.index + 3) % 4;
                // Example: key 2 and state 5 give 2 * 32718 + 5 = 65441, and 65441 mod 65535 =
                // 65441; the state slot next gets the carry from keys[right], read before
                // keys[right] is overwritten.
                DecoderState.current = (char) ((keys[DecoderState.index % 4] * 32718 + states[left]) % 65535);
                states[right] = (char) ((keys[right] * 32718 + states[left]) / 65535);
                keys[right] = DecoderState.current;
                int position = DecoderState.index;
                char encoded = chars[DecoderState.index];
                // Each output character is the fresh key XOR the input character XOR the three
                // static keys, narrowed back to 16 bits.
                decoded[position] = (char) (int) (keys[right] ^ encoded ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                DecoderState.index++;
            }
            result = new String(decoded);
        }
        // Written after the lock is released; only slot 0 is set, so out needs at least one
        // element.
        out[0] = result;
    }
}
