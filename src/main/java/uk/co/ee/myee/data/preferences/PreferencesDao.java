/*
 * Declares a typed key-value preference store. Overloads save and read String, int, long, boolean
 * and string-set values, and each read takes a default for the caller. It also covers removing one
 * or more keys, clearing all keys, key lookup and a count.
 */
package uk.co.ee.myee.data.preferences;

import java.util.Set;

public interface PreferencesDao {

    void storePreference(String key, String value);

    void storePreference(String key, int value);

    void storePreference(String key, long value);

    void storePreference(String key, boolean value);

    void storePreference(String key, Set<String> value);

    String getPreference(String key, String defaultValue);

    int getPreference(String key, int defaultValue);

    long getPreference(String key, long defaultValue);

    boolean getPreference(String key, boolean defaultValue);

    Set<String> getPreference(String key, Set<String> defaultValue);

    void removePreference(String... key);

    void removeAllPreferences();

    boolean containsKey(String key);

    int getPreferenceCount();

}
