package com.galbevel.connect.core.internal.Listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.runtime.XorDecoderState;
import com.galbevel.connect.core.internal.Listeners.prefs.PreferenceFiles;
import com.galbevel.connect.core.internal.app.ContextHolder;

/**
 * Preference store backed by SharedPreferences.
 * Only supports String and primitive values
 */
final public class PreferenceStore {
	    private Context context;
	    private SharedPreferences prefs;
	    private static PreferenceStore instance = null;
	    // Counters driving the obfuscated control flow
	    private static int counterA = 0;
	    private static int counterB = 1;
	    private static char[] encodedChars;
	    private static long xorKey;

	    static {
	    	init();
	    	TextUtils.indexOf("", "", 0, 0);
	    	ViewConfiguration.getMinimumFlingVelocity();
	    	ViewConfiguration.getMaximumDrawingCacheSize();
	    	int i = counterA + 81;
	    	counterB = i % 128;
	    	if (i % 2 == 0) {
	    		throw new NullPointerException();
	    	}
	    }
	    
	    private PreferenceStore(Context context) {
			this.context = context;
			int val = View.getDefaultSize(0, 0);
			char chx = (char) (51704 - TextUtils.lastIndexOf("", '0'));
			int gid = android.os.Process.getGidForName("");
			Object[] objArr = new Object[1];
			$decode(val + 11, chx, -1 - gid, objArr);
			String name = ((String) objArr[0]).intern();
			this.prefs = PreferenceFiles.open(context, name, true);
			PreferenceFiles.getVersion( this.prefs );
			finishSetup();
		}
	    /**
		 * Finish the setting up of the configuration.
		 */
		private void finishSetup() {
			counterB = (counterA + 85) % 128;
			if(counterB % 2 == 0) {
				PreferenceFiles.setVersion(prefs, 2L);
				throw new NullPointerException();
			}
			PreferenceFiles.setVersion(prefs, 2L);
			counterB = (counterA + 103) % 128;
		}
		
	    /**
	     * Store The instance for ICConnect
	     * 
	     * @return config store instance for ICConnect
	     * null will be returned if no application context is available
	     */
	    private static PreferenceStore getInstance() {
	    	synchronized (PreferenceStore.class) {
	    		if (instance == null) {
	    			counterB = (counterA + 57) % 128;
	    			Context context = ContextHolder.getContext();
	    			if (context != null) {
	    				instance = new PreferenceStore(context);
	    				counterA = (counterB + 89) % 128;
	    			}
	    		}
	    		return instance;
	    	}
	    }
	    
	    /**
	     * Touches the store instance for ICConnect, creating it if needed
	     */
	    public static void touchInstance() {
	    	synchronized (PreferenceStore.class) {
	    		counterA = (counterB + 117) % 128;
	    		if (counterA % 2 == 0) {
	    			getInstance();
	    			counterB = (counterA + 113) % 128;
	    			if (counterB % 2 != 0) {
	    				return;
	    			}
	    			throw new NullPointerException();
    			} else {
    				getInstance();
    				throw new ArithmeticException();
    			}
    		}
	    }
	    
	    /**
	     * Checks whether the store isInitialized for ICConnect
	     * 
	     * @return whether the store is initialized or not
	     */
	    public static boolean isInitialized() {
			synchronized (PreferenceStore.class) {
				counterB = (counterA + 115) % 128;
				if (counterB % 2 == 0) {
					throw new ArithmeticException();
				} else if (instance == null) {
					counterB = (counterA + 57) % 128;
					return false;
				}
				return true;
			}
		}
	    /**
	     * Get string from Support preference store
	     * @param key	key for the value
	     * @return	String from the Support preference store,
	     * 			Empty String if value not found or the store is not available
	     */
	    public static String getString(String key) {
	    	counterA = (counterB + 55) % 128;
	    	if (counterA % 2 != 0) {
	    		getInstance();
	    		throw new NullPointerException();
	    	}
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		return store.prefs.getString(key, "");
	    	}
	    	counterB = (counterA + 43) % 128;
	    	if (counterB % 2 == 0) {
	    		throw new ArithmeticException();
	    	}
	    	return "";
		}	    
	    
	    /**
	     * Stores the string into the Support preference store with the given key
	     * @param key	key for the value to be stored
	     * @param value	value to be stored
	     * @return	true if the string is stored successfully, false otherwise
	     */
	    public static boolean putString(String key, String value) {
	    	counterB = (counterA + 45) % 128;
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		counterB = (counterA + 15) % 128;
	    		store.prefs.edit().putString(key, ValueFormatter.format(value)).apply();
	    		return true;
	    	}
	    	counterA = (counterB + 53) % 128;
	    	return false;
		}	    
	    
	    /**
	     * Gets the long from the Support preference store for the given key
	     * @param key	key for the value 
	     * @return	long value from the Support, default value is 30, 
	     * 			if it is not found
	     */
	    public static long getLong(String key) {
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		counterB = (counterA + 111) % 128;
	    		return store.prefs.getLong(key, 30L);
	    	}
	    	counterB = (counterA + 103) % 128;
	    	if (counterB % 2 == 0) {
	    		throw new ArithmeticException();
	    	}
	    	return 30L;
		}	    
	    
	    /**
	     * Stores the long into the Support preference store with the given key
	     * @param key	key for the value
	     * @param value	value to be stored
	     * @return	true if the long is stored successfully, false otherwise
	     */
	    public static boolean putLong(String key, long value) {
	    	counterA = (counterB + 103) % 128;
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		store.prefs.edit().putLong(key, value).apply();
	    		return true;
	    	}
	    	counterB = (counterA + 77) % 128;
	    	return false;
		}	    
	    
	    /**
	     * Gets the integer from the Support preference store for the given key
	     * @param key	key for the value
	     * @param defaultValue	value returned if it is not found
	     * @return	integer value from the Support, defaultValue
	     * 			if it is not found
	     */
	    public static int getInt(String key, int defaultValue) {
	    	counterB = (counterA + 111) % 128;
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		counterB = (counterA + 121) % 128;
	    		return store.prefs.getInt(key, defaultValue);
	    	}
	    	counterA = (counterB + 119) % 128;
	    	return defaultValue;
		}	    
	    
	    /**
	     * Stores the given integer into the Support preference store with the key
	     * @param key	key for the value to be stored
	     * @param value	value to be stored
	     * @return	true if the integer is stored successfully, false otherwise
	     */
	    public static boolean putInt(String key, int value) {
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		counterB = (counterA + 89) % 128;
	    		store.prefs.edit().putInt(key, value).apply();
	    		return true;
	    	}
	    	counterA = (counterB + 101) % 128;
	    	return false;
		}	    
	    
	    /**
	     * Get boolean from Support preference store with default value are false
	     * @param key	key for the value 
	     * @return boolean value from the Support preference store
	     */
	    public static boolean getBoolean(String key) {
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		counterB = (counterA + 79) % 128;
	    		boolean value = store.prefs.getBoolean(key, false);
	    		counterA = (counterB + 85) % 128;
	    		if (counterA % 2 != 0) {
	    			throw new NullPointerException();
	    		}
	    		return value;
	    	}
	    	return false;
		}	    
	    
	    /**
	     * Stores the boolean into the Support preference store with the given key
	     * @param key	key for the value to be stored
	     * @param value	value to be stored
	     * @return	true if the boolean is stored successfully, false otherwise
	     */
	    public static boolean putBoolean(String key, boolean value) {
	    	counterA = (counterB + 51) % 128;
	    	if (counterA % 2 != 0) {
	    		getInstance();
	    		throw new NullPointerException();
	    	}
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		store.prefs.edit().putBoolean(key, value).apply();
	    		counterB = (counterA + 69) % 128;
	    		return true;
	    	}
	    	return false;
	    }

	    /**
	     * Removes the value from the Support preference store for the 
	     * given key
	     * @param key	key for the value to be removed
	     * @return	true if the store is available and the removal was applied,
	     * 			false otherwise
	     */
	    public static boolean remove(String key) {
	    	counterB = (counterA + 123) % 128;
	    	PreferenceStore store = getInstance();
	    	if (store != null) {
	    		store.prefs.edit().remove(key).apply();
	    		return true;
	    	}
	    	counterA = (counterB + 115) % 128;
	    	if (counterA % 2 != 0) {
	    		throw new NullPointerException();
	    	}
	    	return false;
		}
	    
	    /**
		 * Resets the store while keeping its stored version.
		 * @return	false if the store is not available, true otherwise.
		 */
		public static boolean isUnlocked() {
			counterA = (counterB + 45) % 128;
			if(counterA % 2 != 0) {
				getInstance();
				throw new NullPointerException();
			}
			PreferenceStore store = getInstance();
			if (store != null){
				counterB = (counterA + 115) % 128;
				return store.unlock();
			}
				
			counterA = (counterB + 125) % 128;
			if(counterA % 2 != 0) {
				throw new ArithmeticException();
			}
			return false;
		}

	    
		/**
		 * Resets the preferences, then writes the previous version back.
		 * @return	always true.
		 */
		private boolean unlock() {
			counterB = (counterA + 75) % 128;
			long access = PreferenceFiles.getVersion( prefs );
			PreferenceFiles.reset( prefs );
			PreferenceFiles.setVersion(prefs, access);
			return true;
		}
	    
	    // Decodes an XOR-obfuscated string into v[0]
	    private static void $decode(final int len, final char mask, final int offset, final Object[] v) {
			synchronized (XorDecoderState.lock) {
				final char[] buf = new char[len];
				int i = 0;
				XorDecoderState.index = i;
				while (XorDecoderState.index < len) {
					buf[XorDecoderState.index] = (char) (encodedChars[XorDecoderState.index + offset] ^ ((XorDecoderState.index * xorKey) ^ mask));
					XorDecoderState.index++;
				}
				v[0] = new String(buf);
			}
		}
		
		static void init() {
			xorKey = 510333917725925145L;
			encodedChars = new char[]{};
		}

	}
