/*
 * Link click action that reads a URI and an optional name, taking both from an "android"
 * sub-object when one exists. On click it opens the URI in a viewing activity, unless the boolean
 * resource structured_content_link_as_callback is true, in which case the listener does nothing
 * here.
 */
package com.evdedex.lp_structured_content.data.model.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.lp_structured_content.R;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkAction extends BaseAction {

    private static final String TAG = LinkAction.class.getSimpleName();

    private String mUri;
    private String mName;

    public LinkAction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // When an "android" object is present, uri and name come only from it and the top-level
        // fields are ignored. getString throws JSONException if uri is missing, while optString
        // gives an empty string for a missing name.
        JSONObject android = jsonObject.optJSONObject("android");
        if (android != null) {
            this.mUri = android.getString("uri");
            this.mName = android.optString("name");
        } else {
            this.mUri = jsonObject.getString("uri");
            this.mName = jsonObject.optString("name");
        }
    }

    @Override
    public void accept(ElementVisitor visitor) {

    }
    @Override
    public SCActionClickListener getOnClickListener(Context context, String publishTextUrl) {
        // The listener captures the context, and the resource flag is read at click time, not when
        // the action is built.
        return () -> {
            if (!TextUtils.isEmpty(mUri)) {
                boolean isLinkAsCallback = context.getResources().getBoolean(R.bool.structured_content_link_as_callback);
                if (!isLinkAsCallback) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri));
                    // resolveActivity returns null when no installed app can handle the intent, so
                    // the click is dropped instead of throwing ActivityNotFoundException.
                    if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(browserIntent);
                    }
                }
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("(\n");
        return builder.toString();
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public String getAccessibilityDescription() {
        // Falls back to the URI when the name is empty or absent, since optString stored "" in
        // that case.
        if (TextUtils.isEmpty(mName)) {
            return mUri;
        }
        return mName;
    }
}
