/*
 * Keeps one record per tested URL and turns the records into a JSON array. Callers add either a
 * success entry with its timings and byte count, or an error entry with all metrics set to zero.
 * The list is created on the first accepted add, so a result with no adds serializes to an empty
 * array. A null URL is ignored by both add methods.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrowserGroupTestResult extends TestResult {

    /**
     * Stays null until the first add with a non-null URL. Entries keep their insertion order.
     */
    private ArrayList<BrowserGroupTestEntry> entries;

    public JSONArray toJsonArray() {
        JSONArray json = new JSONArray();
        // If any entry throws while serializing, the loop stops and the array holds only the
        // entries added before it.
        try {
            if (entries != null) {
                for (BrowserGroupTestEntry entry : entries) {
                    JSONObject jsonEntry = entry.toJsonObject();
                    json.put(jsonEntry);
                }
            }
        } catch (Exception e) { }

        return json;
    }

    public void addTestResultError(String url, String label) {
        if (url == null) {
            return;
        }

        if (entries == null) {
            entries = new ArrayList<>();
        }

        BrowserGroupTestEntry entry = new BrowserGroupTestEntry();
        entry.url = url;
        // Error entries carry zero duration, setup time and bytes, and the code "NETWORK_ERROR".
        // The task uses this both for timeouts and for load errors, so the two cases cannot be
        // told apart here.
        entry.duration = 0l;
        entry.setupTime = 0l;
        entry.dataDownloaded = 0l;
        entry.label = label;
        entry.error = true;
        entry.browserErrorCode = "NETWORK_ERROR";
        entries.add(entry);
    }

    public void addTestResult(String url, String label, long durationMs, long setupTimeMs, long dataDownloaded) {
        if (url == null) {
            return;
        }

        if (entries == null) {
            entries = new ArrayList<>();
        }

        BrowserGroupTestEntry entry = new BrowserGroupTestEntry();
        entry.url = url;
        // Note the parameter order: duration comes before setup time, and the task passes the
        // total load time first.
        entry.duration = durationMs;
        entry.setupTime = setupTimeMs;
        entry.dataDownloaded = dataDownloaded;
        entry.label = label;
        entry.error = false;
        entry.browserErrorCode = "NO_ERROR";
        entries.add(entry);
    }

    class BrowserGroupTestEntry {
        public String url;     //URL of page visited
        public String label;   //Label associated with URL (can be null)
        public long duration;  //Total time in milliseconds to load page
        public long setupTime; //Time in milliseconds to first data received
        public long dataDownloaded;
        public boolean error = false;
        public String browserErrorCode = null;

        public JSONObject toJsonObject() {
            JSONObject json = new JSONObject();
            try {
                json.put("url", url);
                json.put("setup_time", setupTime);
                json.put("duration", duration);
                json.put("data_downloaded", dataDownloaded);
                json.put("error", error);
                // The "label" key is left out when the label is null. Every other key is always
                // written, with "browser_error_code" being "NO_ERROR" or "NETWORK_ERROR".
                if (label != null) {
                    json.put("label", label);
                }
                json.put("browser_error_code", browserErrorCode);
            } catch (Exception e) { }

            return json;
        }

        /**
         * Because this constructor is private, only the enclosing result class can create entries.
         */
        private BrowserGroupTestEntry() { }

    }

}
