/*
 * Opens the SQLite database behind the download file manager. The constructor passes
 * SQLiteOpenHelper a file name that databaseName builds at run time from a static byte table, with
 * schema version 1. onCreate hands the database to DownloadTable.create through applyCrypto, while
 * onUpgrade calls DownloadTable.drop through prepareCrypto and then create again. The lifecycle
 * methods also step two static counters kept in 0..127. The static block runs initTables before
 * any name is decoded, because decode reads the tables and offsets it fills.
 */
package com.galbevel.connect.core.internal.filemanager.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.state.ByteTableState;

public final class DatabaseHelper extends SQLiteOpenHelper {
    // Decodes the database file name from the encoded byte table.
    private static String databaseName() {
        // decode returns its text through this one-slot array. In the tableIndex argument,
        // 198908969 cancels against decodeIndex's -198908969 inside decode, so only the shifted
        // pid is left.
        Object[] decodeResult = new Object[1];
        decode(View.getDefaultSize(0, 0) - 739146676,
                (short) (Color.alpha(0) + 81),
                (byte) (91 + (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1))),
                198908969 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getPressedStateDuration() >> 16) - 72, decodeResult);
        return ((String) decodeResult[0]).intern();
    }

    /**
     * decode reads encodedShorts only when this array is null.
     */
    private static byte[] encodedBytes;
    /**
     * Added to lengthOffset to give the decoded length, and added to a table entry when the length
     * comes from the table.
     */
    private static int keyOffset;
    private static short[] encodedShorts;
    /**
     * stateA and stateB are counters that each step moves by a constant modulo 128, so they stay
     * in 0..127.
     */
    private static int stateA = 1;
    private static int decodeIndex;
    private static int stateB = 0;
    /**
     * Added to charBase to form the first decoded character without reading the table.
     */
    private static int decodePrev;

    static {
        // Has to run before anything calls databaseName, or decode would read empty tables.
        initTables();
        ViewConfiguration.getFadingEdgeLength();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMaximumFlingVelocity();
        // With stateA still at 1, stateB becomes (1 + 91) % 128 = 92.
        stateB = (stateA + 91) % 128;
    }

    /**
     * Creates new instance of database. The database file name is decoded at runtime. Takes {@link Context}, which delivers Android SQLiteOpenHelper
     */
    public DatabaseHelper(Context context) {
        // onCreate runs for a new file, and onUpgrade runs when an existing file carries a lower
        // version.
        super(context, databaseName(), null, 1);
    }

    private static void applyCrypto(SQLiteDatabase database) {
        int sum = stateA + 43;
        stateB = sum % 128;
        // DownloadTable.create runs before the parity test, so the call happens even when an odd
        // sum leads to the throw. For example, stateA 0 gives sum 43, which is odd, so the branch
        // is 53 and the method throws.
        int branch = sum % 2 != 0 ? 53 : 16;
        DownloadTable.create(database);
        if (branch == 53) {
            throw new NullPointerException();
        }
        stateA = (stateB + 121) % 128;
    }

    private static void prepareCrypto(SQLiteDatabase database) {
        int sum = stateB + 45;
        stateA = sum % 128;
        int branch = sum % 2 == 0 ? 1 : 0;
        // drop runs before either parity check, so its effect is already in place if a
        // NullPointerException follows.
        DownloadTable.drop(database);
        if (branch == 1) {
            throw new NullPointerException();
        }
        int next = stateA + 29;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        stateB = (stateA + 61) % 128;
        applyCrypto(sqLiteDatabase);
        int sum = stateB + 123;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        stateA = (stateB + 41) % 128;
        // drop comes before create, so create starts from whatever drop leaves.
        prepareCrypto(sqLiteDatabase);
        applyCrypto(sqLiteDatabase);
        stateA = (stateB + 109) % 128;
    }

    /**
     * Builds a string by running over the byte table backward. The first character is charBase +
     * decodePrev, and each later one is the previous character plus the masked table entry.
     */
    private static void decode(int charBase, short addend, byte mask, int tableIndex, int lengthOffset, Object[] result) {
        String decoded;
        synchronized (ByteTableState.lock) {
            StringBuilder sb = new StringBuilder();
            int length = keyOffset + lengthOffset;
            // A computed length of -1 means the length comes from the table instead. For example,
            // keyOffset 87 with lengthOffset -88 gives -1.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    // The byte cast wraps the sum into -128..127, so a large entry can yield a
                    // non-positive length and an empty result.
                    length = (byte) (encodedBytes[tableIndex + decodeIndex] + keyOffset);
                } else {
                    length = (short) (encodedShorts[tableIndex + decodeIndex] + keyOffset);
                }
            }
            if (length > 0) {
                // Starts at the table entry for the last character and walks backward. The extra 1
                // skips the entry that held the length.
                ByteTableState.position = ((tableIndex + length) - 2) + decodeIndex + (lengthFromTable ? 1 : 0);
                ByteTableState.current = (char) (charBase + decodePrev);
                sb.append(ByteTableState.current);
                ByteTableState.previous = ByteTableState.current;
                ByteTableState.count = 1;
                while (ByteTableState.count < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[ByteTableState.position--];
                        // Each step adds a delta to the previous character. For example, if
                        // (byte)(value + addend) ^ mask is 3 and the previous character is 'a',
                        // the next character is 'd'.
                        ByteTableState.current = (char) (ByteTableState.previous + ((byte) (value + addend) ^ mask));
                    } else {
                        short value = encodedShorts[ByteTableState.position--];
                        ByteTableState.current = (char) (ByteTableState.previous + ((short) (value + addend) ^ mask));
                    }
                    sb.append(ByteTableState.current);
                    ByteTableState.previous = ByteTableState.current;
                    ByteTableState.count++;
                }
            }
            decoded = sb.toString();
        }
        // The result is published after the lock is released. The lock only guards the shared
        // ByteTableState fields.
        result[0] = decoded;
    }

    static void initTables() {
        // Sets the start character offset, the table, the index shift and the key offset that
        // decode reads.
        decodePrev = 739146778;
        encodedBytes = new byte[]{(byte) 83, (byte) 27, (byte) 63, (byte) 8, (byte) 87, (byte) 8, (byte) 83, (byte) 92, (byte) 1, (byte) 0, (byte) 84, (byte) 82, (byte) 8, (byte) 8, (byte) 0};
        decodeIndex = -198908969;
        keyOffset = 87;
    }
}
