package com.galbevel.connect.core.internal.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.stringcodec.state.GridDecoderState;
import com.stringcodec.state.ShiftDecoderState;
import com.stringcodec.state.XorDecoderState;

import java.io.File;
import java.io.UnsupportedEncodingException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class EncryptedDatabase extends BaseDatabase {
    // Branch counters updated throughout the class; they never affect the results.
    private static int branchState = 0;
    private static int branchSeed = 1;
    private static char[] encodedChars = {};
    private DatabaseHelper helper;
    private SqlDatabaseAdapter adapter;
    private boolean allowUnencryptedFallback;

    public EncryptedDatabase(Context context, String databaseName, int databaseVersion, BaseDatabase.Callback databaseChangeHandler, String encryptionKey, boolean allowUnencryptedFallback) throws UnsupportedEncodingException {
        super(context, databaseName, databaseChangeHandler);
        int[] params = {};
        Object[] result = new Object[1];
        decode(true, "", params, result);
        tag = ((String) result[0]).intern();
        this.allowUnencryptedFallback = allowUnencryptedFallback;
        SQLiteDatabase.loadLibs(context);
        this.adapter = new SqlDatabaseAdapter();
        this.helper = new DatabaseHelper(context, databaseName, null, databaseVersion, encryptionKey);
    }

    @Override // com.galbevel.connect.core.internal.database.BaseDatabase
    public final void onCreate(DatabaseAdapter sqlDatabaseAdapter) {
        branchState = (branchSeed + 73) % 128;
        super.onCreate(sqlDatabaseAdapter);
        branchState = (branchSeed + 29) % 128;
    }

    @Override // com.galbevel.connect.core.internal.database.BaseDatabase
    public final void onUpgrade(DatabaseAdapter sqlDatabaseAdapter, int oldVersion, int newVersion) {
        branchSeed = (branchState + 117) % 128;
        super.onUpgrade(sqlDatabaseAdapter, oldVersion, newVersion);
        int i = branchSeed + 15;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override // com.galbevel.connect.core.internal.database.BaseDatabase
    public final DatabaseAdapter getWritableAdapter() {
        branchState = (branchSeed + 9) % 128;
        DatabaseAdapter writable = this.helper.openWritable();
        int i = branchSeed + 91;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return writable;
    }

    @Override // com.galbevel.connect.core.internal.database.BaseDatabase
    public final DatabaseAdapter getReadableAdapter() {
        branchSeed = (branchState + 113) % 128;
        DatabaseAdapter readable = this.helper.openReadable();
        branchSeed = (branchState + 99) % 128;
        return readable;
    }

    @Override // com.galbevel.connect.core.internal.database.BaseDatabase
    public final void close() {
        branchSeed = (branchState + 57) % 128;
        this.helper.close();
        int i = branchSeed + 121;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    @Override // com.galbevel.connect.core.internal.database.BaseDatabase
    public final boolean deleteDatabase() {
        branchState = (branchSeed + 73) % 128;
        try {
            File databasePath = context.getDatabasePath(databaseName);
            if (databasePath.exists()) {
                this.helper.closeDatabase();
                return databasePath.delete();
            }
        } catch (Exception e) {
            return false;
        }
        branchState = (branchSeed + 109) % 128;
        return false;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(boolean reverse, String mask, int[] params, Object[] result) throws UnsupportedEncodingException {
        byte[] bytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
        String decoded;
        synchronized (ShiftDecoderState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] encodedChars = EncryptedDatabase.encodedChars;
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (bytes != null) {
                char[] chars2 = new char[length];
                ShiftDecoderState.index = 0;
                char c = 0;
                while (ShiftDecoderState.index < length) {
                    if (bytes[ShiftDecoderState.index] == 1) {
                        chars2[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - c);
                    } else {
                        chars2[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - c);
                    }
                    c = chars2[ShiftDecoderState.index];
                    ShiftDecoderState.index++;
                }
                chars = chars2;
            }
            if (rotation > 0) {
                char[] chars3 = new char[length];
                System.arraycopy(chars, 0, chars3, 0, length);
                int i2 = length - rotation;
                System.arraycopy(chars3, 0, chars, i2, rotation);
                System.arraycopy(chars3, rotation, chars, 0, i2);
            }
            if (reverse) {
                char[] chars4 = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    chars4[ShiftDecoderState.index] = chars[(length - ShiftDecoderState.index) - 1];
                    ShiftDecoderState.index++;
                }
                chars = chars4;
            }
            if (shift > 0) {
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                    ShiftDecoderState.index++;
                }
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    final class DatabaseHelper extends SQLiteOpenHelper {
        private static int helperState = 0;
        private static int helperSeed = 1;
        private static long xorKey = 2876331320986283094L;
        private static char[] xorChars = {};
        private SQLiteDatabase database;
        private int openCount = 0;
        private String encryptionKey;

        public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, String encryptionKey) {
            super(context, databaseName, factory, databaseVersion, new KeyHook((byte) 0));
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] result = new Object[1];
            decodeXor(10 - packedPositionType, key, offsetBefore, result);
            ((String) result[0]).intern();
            this.encryptionKey = encryptionKey;
            if (Logger.isLoggable(LogLevel.DEBUG, true)) {
                LogLevel level = LogLevel.DEBUG;
                String tag = EncryptedDatabase.this.tag;
                StringBuilder builder = new StringBuilder();
                float complexToFloat = TypedValue.complexToFloat(0);
                char prefixKey = (char) (8189 - (ViewConfiguration.getPressedStateDuration() >> 16));
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                Object[] prefix = new Object[1];
                decodeXor((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7, prefixKey, absoluteGravity + 10, prefix);
                StringBuilder message = builder.append(((String) prefix[0]).intern()).append(EncryptedDatabase.this.databaseName);
                int red = Color.red(0);
                float length = PointF.length(0.0F, 0.0F);
                char suffixKey = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32892);
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                Object[] suffix = new Object[1];
                decodeXor(11 - red, suffixKey, 17 - resolveOpacity, suffix);
                // The encryption key is deliberately left out of the log message.
                Logger.log(level, tag, message.append(((String) suffix[0]).intern()).toString());
            }
        }

        public final void closeDatabase() {
            synchronized (this) {
                helperState = (helperSeed + 69) % 128;
                SQLiteDatabase database = this.database;
                if (database != null) {
                    database.close();
                    this.database = null;
                    int i = helperSeed + 57;
                    helperState = i % 128;
                    int i2 = i % 2;
                }
            }
        }

        public final DatabaseAdapter openWritable() {
            DatabaseAdapter writable;
            synchronized (this) {
                helperSeed = (helperState + 25) % 128;
                if (this.database == null) {
                    this.database = super.getWritableDatabase(this.encryptionKey);
                    helperState = (helperSeed + 11) % 128;
                }
                writable = EncryptedDatabase.getAdapter(EncryptedDatabase.this).attach(this.database);
            }
            return writable;
        }

        public final DatabaseAdapter openReadable() {
            DatabaseAdapter readable;
            synchronized (this) {
                int i = helperSeed + 111;
                helperState = i % 128;
                SqlDatabaseAdapter sqlDatabaseAdapter;
                String encryptionKey;
                if (i % 2 != 0) {
                    this.openCount++;
                    sqlDatabaseAdapter = EncryptedDatabase.getAdapter(EncryptedDatabase.this);
                    encryptionKey = this.encryptionKey;
                } else {
                    this.openCount++;
                    sqlDatabaseAdapter = EncryptedDatabase.getAdapter(EncryptedDatabase.this);
                    encryptionKey = this.encryptionKey;
                }
                readable = sqlDatabaseAdapter.attach(super.getReadableDatabase(encryptionKey));
            }
            return readable;
        }

        @Override // net.sqlcipher.database.SQLiteOpenHelper
        public final void close() {
            synchronized (this) {
                if (this.openCount > 0) {
                    this.openCount--;
                }
                if (this.openCount == 0) {
                    this.database = null;
                    int i = helperState + 75;
                    helperSeed = i % 128;
                    if (i % 2 == 0) {
                        super.close();
                        throw new ArithmeticException();
                    }
                    super.close();
                    int i2 = helperState + 19;
                    helperSeed = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
        }

        @Override // net.sqlcipher.database.SQLiteOpenHelper
        public final void onCreate(SQLiteDatabase database) {
            int i = helperSeed + 63;
            helperState = i % 128;
            if (i % 2 != 0) {
                EncryptedDatabase.this.onCreate(EncryptedDatabase.getAdapter(EncryptedDatabase.this).attach(database));
                throw new NullPointerException();
            }
            EncryptedDatabase.this.onCreate(EncryptedDatabase.getAdapter(EncryptedDatabase.this).attach(database));
            helperSeed = (helperState + 115) % 128;
        }

        @Override // net.sqlcipher.database.SQLiteOpenHelper
        public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
            int i3 = helperSeed + 1;
            helperState = i3 % 128;
            if (i3 % 2 != 0) {
                EncryptedDatabase.this.onUpgrade(EncryptedDatabase.getAdapter(EncryptedDatabase.this).attach(database), i, i2);
                throw new ArithmeticException();
            }
            EncryptedDatabase.this.onUpgrade(EncryptedDatabase.getAdapter(EncryptedDatabase.this).attach(database), i, i2);
            int i4 = helperSeed + 33;
            helperState = i4 % 128;
            if (i4 % 2 != 0) {
                throw new NullPointerException();
            }
        }

        // Decodes an obfuscated string into result[0].
        private static void decodeXor(int length, char key, int offset, Object[] result) {
            String decoded;
            synchronized (XorDecoderState.lock) {
                char[] chars = new char[length];
                XorDecoderState.index = 0;
                while (XorDecoderState.index < length) {
                    chars[XorDecoderState.index] = (char) (int) (xorChars[XorDecoderState.index + offset] ^ XorDecoderState.index * xorKey ^ key);
                    XorDecoderState.index++;
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }
    }

    final class SqlDatabaseAdapter implements DatabaseAdapter<SQLiteDatabase> {
        private SQLiteDatabase database;

        private SqlDatabaseAdapter() {
        }

        public final DatabaseAdapter attach(SQLiteDatabase database) {
            this.database = database;
            return this;
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final void execSQL(String sql) {
            this.database.execSQL(sql);
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final Cursor queryDistinct(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
            return this.database.query(true, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
            return this.database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final long insert(String table, String nullColumnHack, ContentValues contentValues) {
            return this.database.insertOrThrow(table, nullColumnHack, contentValues);
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final int delete(String table, String whereClause, String[] whereArgs) {
            return this.database.delete(table, whereClause, whereArgs);
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
            return this.database.update(table, contentValues, whereClause, whereArgs);
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final void beginTransaction() {
            this.database.beginTransaction();
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final void setTransactionSuccessful() {
            this.database.setTransactionSuccessful();
        }

        @Override // com.galbevel.connect.core.internal.database.DatabaseAdapter
        public final void endTransaction() {
            this.database.endTransaction();
        }
    }

    final class KeyHook implements SQLiteDatabaseHook {
        private static int hookSeed = 1;
        private static char gridSize = '\u0006';
        private static int hookState = 0;
        private static char[] gridChars = {};

        private KeyHook() {
        }

        KeyHook(byte b) {
            this();
        }

        @Override // net.sqlcipher.database.SQLiteDatabaseHook
        public final void postKey(SQLiteDatabase database) {
            hookState = (hookSeed + 23) % 128;
            if (EncryptedDatabase.allowsUnencryptedFallback(EncryptedDatabase.this)) {
                Cursor cursor = null;
                try {
                    byte subtrahend = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 30);
                    int indexOf = TextUtils.indexOf("", '0', 0);
                    Object[] result = new Object[1];
                    decodeGrid(subtrahend, indexOf + 22, "", result);
                    cursor = database.rawQuery(((String) result[0]).intern(), new String[0]);
                    if (cursor != null) {
                        hookSeed = (hookState + 41) % 128;
                        cursor.moveToFirst();
                        try {
                            String string = cursor.getString(0);
                            if (Logger.isLoggable(LogLevel.INFO, true)) {
                                LogLevel level = LogLevel.INFO;
                                String tag = EncryptedDatabase.this.tag;
                                StringBuilder builder = new StringBuilder();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte infoSubtrahend = (byte) (53 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] result2 = new Object[1];
                                decodeGrid(infoSubtrahend, 38 - modifierMetaStateMask, "", result2);
                                Logger.log(level, tag, builder.append(((String) result2[0]).intern()).append(string).toString());
                            }
                        } catch (Exception e) {
                            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                                LogLevel level = LogLevel.ERROR;
                                String tag = EncryptedDatabase.this.tag;
                                byte errorSubtrahend = (byte) (54 - View.combineMeasuredStates(0, 0));
                                int green = Color.green(0);
                                Object[] result3 = new Object[1];
                                decodeGrid(errorSubtrahend, 49 - green, "", result3);
                                Logger.logException(level, tag, ((String) result3[0]).intern(), e);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (Logger.isLoggable(LogLevel.ERROR, true)) {
                        LogLevel level = LogLevel.ERROR;
                        String tag = EncryptedDatabase.this.tag;
                        byte errorSubtrahend = (byte) (15 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] result4 = new Object[1];
                        decodeGrid(errorSubtrahend, 45 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", result4);
                        Logger.logException(level, tag, ((String) result4[0]).intern(), e);
                    }
                    if (cursor != null && !cursor.isClosed()) {
                        int i = hookSeed + 43;
                        hookState = i % 128;
                        if (i % 2 != 0) {
                            cursor.close();
                            throw new NullPointerException();
                        }
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }

        @Override // net.sqlcipher.database.SQLiteDatabaseHook
        public final void preKey(SQLiteDatabase database) {
            hookSeed = (hookState + 125) % 128;
        }

        // Decodes an obfuscated string into result[0].
        private static void decodeGrid(byte subtrahend, int length, String text, Object[] result) {
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String decoded;
            synchronized (GridDecoderState.lock) {
                char[] table = KeyHook.gridChars;
                char size = KeyHook.gridSize;
                char[] out = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    out[pairLength] = (char) (chars[pairLength] - subtrahend);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    GridDecoderState.index = 0;
                    while (GridDecoderState.index < pairLength) {
                        GridDecoderState.first = chars[GridDecoderState.index];
                        GridDecoderState.second = chars[GridDecoderState.index + 1];
                        if (GridDecoderState.first == GridDecoderState.second) {
                            out[GridDecoderState.index] = (char) (GridDecoderState.first - subtrahend);
                            out[GridDecoderState.index + 1] = (char) (GridDecoderState.second - subtrahend);
                        } else {
                            GridDecoderState.firstRow = GridDecoderState.first / size;
                            GridDecoderState.firstCol = GridDecoderState.first % size;
                            GridDecoderState.secondRow = GridDecoderState.second / size;
                            GridDecoderState.secondCol = GridDecoderState.second % size;
                            if (GridDecoderState.firstCol == GridDecoderState.secondCol) {
                                GridDecoderState.firstRow = ((GridDecoderState.firstRow + size) - 1) % size;
                                GridDecoderState.secondRow = ((GridDecoderState.secondRow + size) - 1) % size;
                                out[GridDecoderState.index] = table[(GridDecoderState.firstRow * size) + GridDecoderState.firstCol];
                                out[GridDecoderState.index + 1] = table[(GridDecoderState.secondRow * size) + GridDecoderState.secondCol];
                            } else if (GridDecoderState.firstRow == GridDecoderState.secondRow) {
                                GridDecoderState.firstCol = ((GridDecoderState.firstCol + size) - 1) % size;
                                GridDecoderState.secondCol = ((GridDecoderState.secondCol + size) - 1) % size;
                                out[GridDecoderState.index] = table[(GridDecoderState.firstRow * size) + GridDecoderState.firstCol];
                                out[GridDecoderState.index + 1] = table[(GridDecoderState.secondRow * size) + GridDecoderState.secondCol];
                            } else {
                                out[GridDecoderState.index] = table[(GridDecoderState.firstRow * size) + GridDecoderState.secondCol];
                                out[GridDecoderState.index + 1] = table[(GridDecoderState.secondRow * size) + GridDecoderState.firstCol];
                            }
                        }
                        GridDecoderState.index += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    out[i] ^= 0x359a;
                }
                decoded = new String(out);
            }
            result[0] = decoded;
        }
    }

    static boolean allowsUnencryptedFallback(EncryptedDatabase encryptedDatabase) {
        int i = branchState = (branchSeed + 81) % 128;
        boolean allowed = encryptedDatabase.allowUnencryptedFallback;
        branchSeed = (i + 115) % 128;
        return allowed;
    }

    static SqlDatabaseAdapter getAdapter(EncryptedDatabase encryptedDatabase) {
        int i = branchState = (branchSeed + 97) % 128;
        SqlDatabaseAdapter sqlDatabaseAdapter = encryptedDatabase.adapter;
        branchSeed = (i + 83) % 128;
        return sqlDatabaseAdapter;
    }
}
