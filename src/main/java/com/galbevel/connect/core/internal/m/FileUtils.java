package com.galbevel.connect.core.internal.m;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.widget.ExpandableListView;

import com.text.cipher.BlockCipherState;
import com.text.cipher.PairCipherState;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FileUtils {

    private static char[] cipherTable;
    private static char alphabetSize;
    private static int[] keyTable;

    public static File getFile(Context context, String subFolder, String fileName) {
        final String baseDir = getBaseDir(context, false, subFolder);
        File file = null;
        String usePath = baseDir;
        
        // Fall back to the external files folder when the base dir can't be used
        if (!isExistingDirectoryPath(baseDir) && !ensureParentDir(baseDir)) {
            file = getExternalFile(context, subFolder);
            final String dirPath = file.getAbsolutePath();
            Object[] suffix = new Object[1];
            decodeString(new int[]{1205658612, 711128416}, -TextUtils.indexOf("", '0'), suffix);
            usePath = dirPath + ((String) suffix[0]).intern();
        }
        
        final String path = usePath + fileName;
        
        return toFileIfValid(path);
    }

    private static String getBaseDir(Context context, boolean forceCache, String subFolder) {
        Object[] prefix = new Object[1];
        decodeString(new int[]{}, 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16), prefix);
        final String dirPath = getExternalFile(context, ((String) prefix[0]).intern() + subFolder).getAbsolutePath();
        final float minVolume = AudioTrack.getMinVolume();
        Object[] suffix = new Object[1];
        decodeString(new int[]{1205658612, 711128416}, 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), suffix);
        return dirPath + ((String) suffix[0]).intern();
    }

    private static File getExternalFile(Context context, String file) {
        return new File(context.getExternalFilesDir(null), FileNames.from(file));
    }

    public static File getChildFile(File root, String file) {
        File childFile = null;
        
        if (isExistingDirectory(root) && Checks.isNotEmpty(file)) {
            childFile = new File(root, file);
        }
        
        return childFile;
    }

    public static File toFileIfValid(String path) {
        File file = null;
        
        if (Checks.isNotEmpty(path)) {
            file = new File(path);
        }
        
        return file;
    }

    private static String parentPath(String fullPath) {
        String dirPath = "";
        
        if (Checks.isEmpty(fullPath)) {
            dirPath = fullPath;
        } else {
            final int lastSepIndex = fullPath.lastIndexOf(File.separator);
            
            if (lastSepIndex != -1) {
                dirPath = fullPath.substring(0, lastSepIndex);
            }
        }
        
        return dirPath;
    }

    private static boolean ensureParentDir(String fullPath) {
        final String dirPath = parentPath(fullPath);
        boolean success = true;
        
        if (Checks.isEmpty(dirPath)) {
            return false;
        }
        
        File file = new File(dirPath);
        
        if (!ensureDir(file)) {
            success = false;
        }
        
        return success;
    }

    private static boolean ensureDir(File file) {
        boolean success = true;
        
        while (!Checks.isNull(file)) {
            if (file.isFile()) {
                file = file.getParentFile();
            } else {
                if (!isExistingDirectory(file) && !file.mkdirs()) {
                    success = false;
                }
                
                return success;
            }
        }
        
        return false;
    }

    public static synchronized boolean isRegularFile(File file) {
        return !Checks.isNull(file) && file.exists() && file.isFile();
    }

    private static boolean isExistingDirectoryPath(String path) {
        boolean isExisting = false;
        
        if (Checks.isEmpty(path)) {
            isExisting = false;
        } else {
            isExisting = isExistingDirectory(new File(path));
        }
        
        return isExisting;
    }

    public static boolean isExistingDirectory(File file) {
        return !Checks.isNull(file) && file.exists() && file.isDirectory();
    }

    public static boolean deletePath(String path) {
        boolean isDeleted = true;
        
        if (Checks.isEmpty(path)) {
            isDeleted = true;
        } else {
            final File file = new File(path);
            isDeleted = deleteFile(file);
        }
        
        return isDeleted;
    }

    private static boolean deleteFile(File file) {
        boolean isDeleted = true;
        
        if (Checks.isNull(file)) {
            isDeleted = true;
        } else if (!file.exists()) {
            isDeleted = true;
        } else if (file.isFile()) {
            isDeleted = file.delete();
        } else if (file.isDirectory()) {
            final File[] childrenFiles = file.listFiles();
            
            for (File childFile : childrenFiles) {
                if (childFile.isFile()) {
                    childFile.delete();
                } else if (childFile.isDirectory()) {
                    deletePath(childFile.getAbsolutePath());
                }
            }
            
            isDeleted = file.delete();
        } else {
            isDeleted = false;
        }
        
        return isDeleted;
    }

    private static Uri toUri(File file) {
        return Uri.fromFile(file);
    }

    public static String getMimeType(Context context, File input) {
        return getMimeTypeForUri(context, toUri(input));
    }

    private static String getMimeTypeForUri(Context context, Uri uri) {
        String mimeType;
        final String scheme = uri.getScheme();
        final byte offset = (byte) (15 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        final float maxVolume = AudioTrack.getMaxVolume();
        Object[] schemeResult = new Object[1];
        decodeChars(offset, 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", schemeResult);
        
        if (scheme.equals(((String) schemeResult[0]).intern())) {
            mimeType = context.getContentResolver().getType(uri);
        } else {
            mimeType = getMimeTypeFromUrl(uri.toString());
        }
        
        return mimeType;
    }

    private static String getMimeTypeFromUrl(String absolutePath) {
        String value;
        
        try {
            final String extension = MimeTypeMap.getFileExtensionFromUrl(absolutePath);
            value = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        } catch (Exception e) {
            value = null;
        }
        
        return value;
    }

    public static boolean deleteDatabase(Context context, String dbName) {
        boolean isDeleted = false;
        
        try {
            if (Checks.isNotEmpty(dbName)) {
                isDeleted = deleteFile(context.getDatabasePath(dbName));
            }
        } catch (Exception e) {
            // Failures while deleting are ignored and reported as not deleted.
        }
        
        return isDeleted;
    }

    public static boolean isAppIdValid(URL url) {
        final String query = url.getQuery();
        boolean valid = false;
        
        if (TextUtils.isEmpty(query)) {
            return valid;
        }
        
        final Map<String, String> params = parseQuery(query);
        String timeStamp = "";
        
        if (!Checks.isEmptyMap(params)) {
            Object[] key = new Object[1];
            decodeString(new int[]{-1934714364, -189867423}, ImageFormat.getBitsPerPixel(0) + 4, key);
            timeStamp = params.get(((String) key[0]).intern());
            
            if (!Checks.isEmpty(timeStamp)) {
                valid = Timestamps.isValid(Long.parseLong(timeStamp));
            }
        }
        
        return valid;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = null;
        
        if (!Checks.isEmpty(query)) {
            params = new HashMap<>();
            Object[] pairResult = new Object[1];
            decodeChars((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 83), 1 - KeyEvent.getDeadChar(0, 0), "", pairResult);
            final String[] pairs = query.split(((String) pairResult[0]).intern());
            
            for (String s : pairs) {
                Object[] keyResult = new Object[1];
                decodeChars((byte) (TextUtils.getOffsetBefore("", 0) + 40), 1 - Color.green(0), "", keyResult);
                final String key = s.split(((String) keyResult[0]).intern())[0];
                Object[] valueResult = new Object[1];
                decodeChars((byte) (40 - TextUtils.getOffsetBefore("", 0)), 1 - View.getDefaultSize(0, 0), "", valueResult);
                final String[] parts = s.split(((String) valueResult[0]).intern());
                final String value = parts.length > 1 ? parts[1] : "";
                params.put(key, value);
            }
        }
        
        return params;
    }

    /**
     Decodes a ciphered input string using the key cipherTable
     @param charSet
     Difference between actual char and ciphered char
     @param input
     Ciphered input string
     @param data
     Receives the deciphered string in data[0]
     */

    private static void decodeChars(final byte charSet, int recursion , final String input, final Object[] data){
        char[] cipherChars = null;
        if(input != null)cipherChars = input.toCharArray();
        char[] out=null;synchronized(PairCipherState.lock){
            char[] cipherTable=FileUtils.cipherTable ;
            char tableSize = (FileUtils.alphabetSize ) ;
            out = new char[recursion ] ;
            if( (out.length & 1) != 0){out[out.length-1]=(char)(cipherChars[ (out.length-1)]-charSet); recursion =out.length-1; }
            if(recursion >1){
                for( PairCipherState.index=0; PairCipherState.index < recursion ;
                    PairCipherState.index +=2){
                    PairCipherState.first= cipherChars[ PairCipherState.index];
                    PairCipherState.second= cipherChars[ PairCipherState.index +1];
                    if( PairCipherState.first== PairCipherState.second){
                        out[ PairCipherState.index]=(char)( PairCipherState.first-charSet );
                        out[ PairCipherState.index +1]=(char)( PairCipherState.second-charSet );
                    }
                    else{
                        PairCipherState.firstRow= PairCipherState.first/tableSize;
                        PairCipherState.firstColumn= PairCipherState.first%tableSize;
                        PairCipherState.secondRow= PairCipherState.second/tableSize;
                        PairCipherState.secondColumn= PairCipherState.second%tableSize;
                        if( PairCipherState.firstColumn == PairCipherState.secondColumn){
                            PairCipherState.firstRow=( PairCipherState.firstRow+tableSize-1)%tableSize;
                            PairCipherState.secondRow=( PairCipherState.secondRow+tableSize-1)%tableSize;
                            out[ PairCipherState.index]=cipherTable[ PairCipherState.firstRow*tableSize+ PairCipherState.firstColumn];
                            out[ PairCipherState.index+1]=cipherTable[ PairCipherState.secondRow*tableSize+ PairCipherState.secondColumn];
                        }
                        else if( PairCipherState.firstRow == PairCipherState.secondRow){
                            PairCipherState.firstColumn=( PairCipherState.firstColumn+tableSize-1)%tableSize;
                            PairCipherState.secondColumn=( PairCipherState.secondColumn+tableSize-1)%tableSize;
                            out[ PairCipherState.index]=cipherTable[ PairCipherState.firstRow*tableSize+ PairCipherState.firstColumn];
                            out[ PairCipherState.index+1]=cipherTable[ PairCipherState.secondRow*tableSize+ PairCipherState.secondColumn];
                        }
                        else{
                            out[ PairCipherState.index]=cipherTable[ PairCipherState.firstRow*tableSize+ PairCipherState.secondColumn] ;
                            out[ PairCipherState.index+1]=cipherTable[ PairCipherState.secondRow*tableSize+ PairCipherState.firstColumn];
                        }
                    }
                }
            }
            for(recursion =0; recursion <out.length; recursion ++)
                out[ recursion ] = (char) (out[ recursion ]^0x359a);
            data[0]= new String(out);
            return;
        }
    }
    /**
     Decodes packed int pairs with a 16-round block cipher; the first state chars go to data[0]
     */
    private static void decodeString(final int[] params , final int state  , final Object[] data) {
        char[] out =new char[params .length<<1];
        synchronized (BlockCipherState.lock) {
            char[] block=new char[4];
            int[] subkeys=FileUtils.keyTable .clone();
            BlockCipherState.index=0;
            while(BlockCipherState.index<params .length){
                block[0]=(char)(params [BlockCipherState.index]>>16);
                block[1]=(char)(params [BlockCipherState.index]);
                block[2]=(char)(params [BlockCipherState.index+1]>>16);
                block[3]=(char)(params [BlockCipherState.index+1]);
                BlockCipherState.left =(block[0]<<16)+(block[1]);
                BlockCipherState.right =(block[2]<<16)+(block[3])  ;
                BlockCipherState.reverseSubkeys(subkeys);
                for(int round=0; round<16; round++){
                    BlockCipherState.right =BlockCipherState.roundFunction(BlockCipherState.left ^=subkeys[round])^BlockCipherState.right ;
                    int swap=BlockCipherState.left ;
                    BlockCipherState.left =BlockCipherState.right ;
                    BlockCipherState.right =swap;
                }
                int swap=BlockCipherState.left ;
                BlockCipherState.left =BlockCipherState.right ;
                BlockCipherState.right =swap^subkeys[16];
                BlockCipherState.left ^=subkeys[17];

                block[0]=(char)(BlockCipherState.left >>>16);
                block[1]=(char)(BlockCipherState.left);
                block[2]=(char)(BlockCipherState.right >>>16);
                block[3]=(char)(BlockCipherState.right);
                BlockCipherState.reverseSubkeys(subkeys);
                out[ BlockCipherState.index<<1]=block[0] ;
                out[(BlockCipherState.index<<1)+1]=block[1] ;
                out[(BlockCipherState.index<<1)+2]=block[2] ;
                out[(BlockCipherState.index<<1)+3]=block[3] ;
                BlockCipherState.index+=2;
            }

            data[0]= new String(out,0,state );
            return;
        }
    }
    static {
        initTables();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getTapTimeout();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMaximumDrawingCacheSize();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.normalizeMetaState(0);
        KeyEvent.normalizeMetaState(0);
        SystemClock.elapsedRealtimeNanos();
        Object[] pattern = new Object[1];
        decodeChars((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 36), (ViewConfiguration.getEdgeSlop() >> 16) + 20, "", pattern);
        new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);
    }

    static void initTables() {
        /**
         Subkeys for the block cipher used by decodeString
         */
        keyTable = new int[]{};
        /**
         Determines the key size S; S*S cell substitution matrix cipherTable[S][S]
         */
        alphabetSize = '\u0006';
        /**
         The cipher table (substitution matrix) for the current context
         */
        cipherTable = new char []{};
    }
}
