package uk.co.ee.myee.data.util.config;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.ConfigEntry;
import o.expandActionView;
import o.getActionProvider;
import o.getActionView;
import o.isColorInt;
import o.onPointerCaptureChanged;
import o.onWindowFocusChanged;
import o.ConfigEntries;

/**
 * Turns a parsed config tree into one flat list of path/value entries, with nested keys joined by
 * dots, and wraps the list in a ConfigEntries.
 */
public class ConfigDeserializer implements onPointerCaptureChanged {

    // Collects every element of an array node into one set stored under the given path.
    private static void flattenArray(getActionView mapping, String path, List<ConfigEntry> list) {
        // Duplicate elements collapse, and the source array's order is lost.
        Set set = new HashSet();
        for (getActionView element : mapping.ComponentActivity()) {
            // getActionProvider elements add their Cancellable() value. All other elements add
            // their getLastCustomNonConfigurationInstance() text.
            if (element instanceof getActionProvider) {
                set.add(element.Cancellable());
                continue;
            }
            set.add(element.getLastCustomNonConfigurationInstance().toString());
        }

        list.add(new ConfigEntry(path, set));
    }

    // Descends into each child of an object node, joining nested keys with dots.
    private void flattenObject(expandActionView mapping, String path, List<ConfigEntry> list) {
        for (Map.Entry<String, getActionView> entry : mapping.Cancellable.entrySet()) {
            String childPath;
            // At the root the key is used as is. Deeper keys are joined with a dot, e.g. "a" then
            // "a.b" then "a.b.c".
            if (path.isEmpty())
                childPath = entry.getKey();
            else
                childPath = (new StringBuilder()).append(path).append(".").append(entry.getKey()).toString();
            list.addAll(flatten(entry.getValue(), childPath));
        }
    }

    @Override
    public final Object onTransact(getActionView mapping, Type type, isColorInt context) {
        List<ConfigEntry> list = flatten(mapping, null);
        return new ConfigEntries(list);
    }

    private List<ConfigEntry> flatten(getActionView mapping, String path) {
        List<ConfigEntry> list = new ArrayList<>();

        // A null path marks the root. Normalising it to "" lets flattenObject give top-level keys
        // no leading dot.
        if (path == null) {
            path = "";
        }

        if (mapping instanceof expandActionView) {
            // The object under the top-level "plannedMaintenance" key is not split into dotted
            // keys. It is stored whole as its toString text in a one-element set.
            if ("plannedMaintenance".equals(path)) {
                expandActionView objectNode = (expandActionView) mapping;
                Set set = new HashSet();
                set.add(objectNode.toString());
                list.add(new ConfigEntry(path, set));
            } else {
                flattenObject((expandActionView) mapping, path, list);
            }
        } else if (mapping instanceof onWindowFocusChanged) {
            flattenArray(mapping, path, list);
        } else {
            // Any node that is neither an object nor an array becomes a single entry under its own
            // path.
            list.add(new ConfigEntry(path, mapping.Cancellable()));
        }

        return list;
    }
}
