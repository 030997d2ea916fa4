package com.galbevel.connect.core.internal.policy;

import android.content.Context;

import org.json.JSONObject;

/** The server's policy for this app: a JSON object of feature switches and settings. */
public class Policy {
    private JSONObject json = new JSONObject();

    public Policy(Context context) {
    }

    /** True when the given policy JSON differs from this one. */
    public boolean differsFrom(JSONObject other) {
        return other != null && !json.toString().equals(other.toString());
    }

    public boolean parse(JSONObject source) {
        if (source == null) {
            return false;
        }
        json = source;
        return true;
    }

    public PolicySettings getSettings() {
        return new PolicySettings();
    }

    public boolean isEnabled(String feature, boolean fallback) {
        return json.optBoolean(feature, fallback);
    }
}
