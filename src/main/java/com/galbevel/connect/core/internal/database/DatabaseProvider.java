/*
 * Builds and guards one Connector for a named database and hands out connections from it. The
 * constructor wires a listener that forwards refresh and change events first to the config and
 * then to the subclass hooks, registers the config, and makes up to three connection attempts with
 * PrimaryConnector. It falls back to FallbackConnector when allowed or when no path is given.
 * Afterwards getConnection, getConnectionOrNull, isOpen and close delegate to the connector under
 * the provider's lock, returning null or false when none exists.
 */
package com.galbevel.connect.core.internal.database;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.state.BlockCipherState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class DatabaseProvider<T extends DatabaseConfig> {
    // round keys for the string decoder
    private static int[] cipherKeys = {};

    /**
     * Always this provider; handed to the config through OwnerSupplier.
     */
    private DatabaseProvider owner;
    private Connector.Listener listener;

    /**
     * Null when every connection attempt failed and no fallback was allowed; each public accessor
     * checks for this.
     */
    private Connector connector;
    private T config;

    /**
     * Gives the config access to the provider that owns it.
     */
    public interface OwnerSupplier {
        DatabaseProvider getOwner();
    }

    public DatabaseProvider(Context context, String name, int version, String path, T config,
                          boolean useInMemoryIfFilePermissionsNotAllowed) {
        owner = this;
        // Config callbacks run before the subclass hooks, and the change callback passes on
        // oldVersion but not newVersion.
        listener = new Connector.Listener() {
            @Override
            public final void onRefresh(DatabaseConnection db, String databaseId) {
                // Reads the constructor's config argument directly, not the field.
                if (config != null) {
                    config.onRefresh(db);
                }
                onDatabaseRefreshed(db);
            }

            @Override
            public final void onChanged(DatabaseConnection db, String databaseId, int oldVersion, int newVersion) {
                if (config != null) {
                    config.onChanged(db, databaseId, oldVersion);
                }
                onDatabaseChanged(db, databaseId, oldVersion);
            }
        };

        this.setConfig(config);

        try {

            // An empty path or a database file whose first bytes match the expected header leaves
            // connector null here; with path "", for example, the fallback block below then builds
            // a FallbackConnector.
            if (TextUtils.isEmpty(path) || hasHeader(context, name)) {
                // skip connection attempt
            } else {
                boolean connected;
                // First attempt passes false as the last argument; tryConnect asks the new
                // connector for a connection and treats null or an exception as failure.
                connector = new PrimaryConnector(context, name, version, listener, path, false);
                connected = tryConnect();

                // retry with the connector's flag set
                if (!connected) {
                    connector = new PrimaryConnector(context, name, version, listener, path, true);
                    connected = tryConnect();
                }
                // the state check between attempts does not use its result
                if (!connected) {
                    // The third attempt reuses the second connector.
                    isOpen();
                    connected = tryConnect();
                }

                if (!connected) {
                    isOpen();
                    // Clearing the connector lets the fallback block decide whether a
                    // FallbackConnector replaces it.
                    connector = null;
                    if (Logger.isLoggable(ErrorLevel.WARN)) {
                        int[] tagData = {};
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] tagOut = new Object[1];
                        decode(tagData, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] messageData = {};
                        int defaultSize = View.getDefaultSize(0, 0);
                        Object[] messageOut = new Object[1];
                        decode(messageData, defaultSize + 18, messageOut);
                        Logger.log(ErrorLevel.WARN, tag, ((String) messageOut[0]).intern());
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable during setup, Errors included, is logged and clears the connector, so
            // the fallback check still runs.
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                int[] tagData = {};
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                Object[] tagOut = new Object[1];
                decode(tagData, bitsPerPixel + 9, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int[] messageData = {};
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] messageOut = new Object[1];
                decode(messageData, 18 - normalizeMetaState, messageOut);
                Logger.logException(ErrorLevel.ERROR, tag, ((String) messageOut[0]).intern(), e);
            }
            connector = null;
        }

        // fall back to a connector without the path when no connector could be opened
        if (connector == null) {
            // With a non-empty path, only the useInMemoryIfFilePermissionsNotAllowed flag allows
            // the fallback; otherwise connector stays null and getConnection returns null.
            if (useInMemoryIfFilePermissionsNotAllowed || TextUtils.isEmpty(path)) {
                connector = new FallbackConnector(context, name, version, listener);
            }
        }
    }

    /**
     * Reads up to six bytes of the app's database file and compares them, ignoring case, with a
     * decoded expected header in a decoded charset; a missing file or a read error yields false.
     */
    private static boolean hasHeader(Context context, String name) {
        File databaseFile = context.getDatabasePath(name);
        if (!databaseFile.exists()) {
            return false;
        }

        // compare the first bytes of the file with the expected header
        byte[] headerTest = new byte[6];
        try {
            InputStream fileInputStream = new FileInputStream(databaseFile);
            // One read may fill fewer than six bytes; unfilled bytes stay zero and still take part
            // in the comparison.
            fileInputStream.read(headerTest);
            fileInputStream.close();
        } catch (Exception e) {
            return false;
        }

        int[] headerData = {};
        int red = Color.red(0);
        Object[] headerOut = new Object[1];
        decode(headerData, 6 - red, headerOut);
        String expectedHeader = ((String) headerOut[0]).intern();
        int[] charsetData = {};
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        Object[] charsetOut = new Object[1];
        decode(charsetData, 5 - (minimumFlingVelocity >> 16), charsetOut);
        boolean databaseHasAHeaderSection = expectedHeader.equalsIgnoreCase(new String(headerTest, Charset.forName(((String) charsetOut[0]).intern())));
        return databaseHasAHeaderSection;
    }

    /**
     * Succeeds only when getConnection returns a non-null connection; exceptions are logged at
     * ERROR and count as failure.
     */
    private boolean tryConnect() {
        try {
            DatabaseConnection db = getConnection();
            if (db == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                int[] tagData = {};
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                Object[] tagOut = new Object[1];
                decode(tagData, 8 - (keyRepeatTimeout >> 16), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int[] messageData = {};
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                Object[] messageOut = new Object[1];
                decode(messageData, absoluteGravity + 18, messageOut);
                Logger.logException(ErrorLevel.ERROR, tag, ((String) messageOut[0]).intern(), e);
            }
            return false;
        }
    }

    /**
     * Asks the connector to open a connection, whereas getConnectionOrNull calls the connector's
     * getConnection instead; both return null when there is no connector.
     */
    public final DatabaseConnection getConnection() {
        synchronized (this) {
            if (connector != null) {
                return connector.openConnection();
            } else {
                return null;
            }
        }
    }

    public final DatabaseConnection getConnectionOrNull() {
        synchronized (this) {
            if (connector != null) {
                return connector.getConnection();
            } else {
                return null;
            }
        }
    }

    /**
     * Gives the config a supplier that returns this provider, so the config can reach its owner
     * later.
     */
    private void setConfig(T config) {
        this.config = config;
        this.config.setOwnerSupplier(new OwnerSupplier() {
            @Override
            public final DatabaseProvider getOwner() {
                return owner;
            }
        });
    }

    public final T getConfig() {
        synchronized (this) {
            return this.config;
        }
    }

    /**
     * Closes the connector but keeps the reference, so isOpen afterwards reports the connector's
     * own state.
     */
    public void close() {
        synchronized (this) {
            if (connector != null) {
                connector.close();
            }
        }
    }

    /**
     * Only checks that the database path exists, unlike hasHeader, which reads the file; any
     * exception means false.
     */
    public static boolean databaseExists(Context context, String name) {
        try {
            File databaseFile = context.getDatabasePath(name);
            return databaseFile.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isOpen() {
        synchronized (this) {
            if (!(connector == null)) {
                return connector.isOpen();
            } else {
                return false;
            }
        }
    }

    /**
     * Treats each pair of ints as one 64-bit block, runs a 16-round Feistel network over a copy of
     * cipherKeys and keeps the first length chars; data needs an even count, and length must be at
     * most twice that count.
     */
    private static void decode(int[] data, int length, Object[] out) {
        String result;
        synchronized (BlockCipherState.LOCK) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            int[] keys = (int[]) cipherKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                // Splitting into four chars and joining them again leaves left holding the first
                // int of the pair and right the second.
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // swapKeys runs before and after each block on the cloned array, so cipherKeys
                // itself is left unchanged.
                BlockCipherState.swapKeys(keys);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs left with its round key, passes it through round, mixes the
                    // result into right, then swaps the halves.
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[i])
                            ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs right with keys[16] and left with
                // keys[17].
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.swapKeys(keys);
                // Each pair fills four chars: index 0 writes chars 0 to 3, and index 2 writes
                // chars 4 to 7.
                chars[BlockCipherState.index << 1] = block[0];
                chars[(BlockCipherState.index << 1) + 1] = block[1];
                chars[(BlockCipherState.index << 1) + 2] = block[2];
                chars[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    /**
     * Hooks called after the config's callbacks; empty by default.
     */
    protected void onDatabaseRefreshed(DatabaseConnection db) {
    }

    protected void onDatabaseChanged(DatabaseConnection db, String databaseId, int oldVersion) {
    }

}
