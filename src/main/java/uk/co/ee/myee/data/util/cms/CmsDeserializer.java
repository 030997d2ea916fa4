/*
 * Turns a tree of getActionView elements into FlattenedCmsContent. onTransact starts flatten with
 * no prefix. flatten recurses through expandActionView maps, joining keys into underscore paths,
 * and adds one FlattenedCmsEntry per leaf. onWindowFocusChanged elements become string arrays.
 */
package uk.co.ee.myee.data.util.cms;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o.FlattenedCmsContent;
import o.FlattenedCmsEntry;
import o.expandActionView;
import o.getActionView;
import o.isColorInt;
import o.onPointerCaptureChanged;
import o.onWindowFocusChanged;

public class CmsDeserializer implements onPointerCaptureChanged {
    /**
     * Example: a map {"a": {"b-c-android": x}} first gives path "a", then "a_b-c-android".
     * Dropping "-android" leaves "a_b-c", and replacing hyphens gives the entry path "a_b_c".
     */
    private List<FlattenedCmsEntry> flatten(getActionView element, String prefix) {
        List<FlattenedCmsEntry> entries = new ArrayList<>();
        String path = prefix;
        if (prefix == null) {
            path = "";
        }

        String key;
        if (element instanceof expandActionView) {
            Iterator<Map.Entry<String, getActionView>> iterator = ((expandActionView)element).Cancellable.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, getActionView> entry = iterator.next();
                // Top-level keys take no leading underscore.
                if (path.isEmpty()) {
                    key = entry.getKey();
                } else {
                    StringBuilder builder = (new StringBuilder()).append(path).append("_");
                    key = entry.getKey();
                    key = builder.append(key).toString();
                }

                // iOS-only keys are skipped; the Android suffix is dropped from Android-only keys
                if (!key.endsWith("-ios")) {
                    String childPath;
                    if (key.endsWith("-android")) {
                        // replaceAll removes every occurrence of "-android", not only the suffix.
                        key = key.replaceAll("-android", "");
                    }

                    childPath = key.replaceAll("-", "_");
                    entries.addAll(this.flatten(entry.getValue(), childPath));
                }
            }
        } else if (element instanceof onWindowFocusChanged) {
            onWindowFocusChanged array = element.ComponentActivity();
            // Each array item is converted to a string through Cancellable().
            String[] values = new String[array.onTransact.size()];

            for(int i = 0; i < array.onTransact.size(); ++i) {
                values[i] = array.onTransact.get(i).Cancellable();
            }

            entries.add(new FlattenedCmsEntry(path, values));
        } else {
            // Any other element becomes a single entry at the current path; a leaf at the root
            // gets the empty path.
            entries.add(new FlattenedCmsEntry(path, element.Cancellable()));
        }

        return entries;
    }

    @Override
    public final Object onTransact(getActionView element, Type type, isColorInt context) {
        // The type and context arguments are not used.
        return new FlattenedCmsContent(this.flatten(element, null));
    }
}
