/*
 * Action that, when tapped, sends a local broadcast of ACTION_PUBLISH_TEXT carrying the action's
 * "text" and the click's metadata. The text is read once in the constructor. The metadata array is
 * kept as given and turned into a JSON string only at click time.
 */
package com.evdedex.lp_structured_content.data.model.actions;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a text into the conversation as the consumer's message (with the click's metadata): the tap
 * is announced as a local broadcast the conversation sends on.
 */
public class PublishTextAction extends BaseAction {
    public static final String ACTION_PUBLISH_TEXT = "com.evdedex.lp_structured_content.PUBLISH_TEXT";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_METADATA = "metadata";

    private final String mText;
    private final JSONArray mMetadata;

    public PublishTextAction(JSONObject jsonObject, JSONArray metadata) {
        super(jsonObject);
        // optString gives "" when "text" is missing, so mText is never null.
        mText = jsonObject.optString("text");
        mMetadata = metadata;
    }

    public String getText() {
        return mText;
    }

    /**
     * Left empty, so a visitor is never called for this action.
     */
    @Override
    public void accept(ElementVisitor visitor) {
    }

    @Override
    public SCActionClickListener getOnClickListener(Context context, String publishTextUrl) {
        // A null metadata array is put as a null string extra.
        return () -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_PUBLISH_TEXT)
                .putExtra(EXTRA_TEXT, mText).putExtra(EXTRA_METADATA, mMetadata == null ? null : mMetadata.toString()));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + mText + ")";
    }

    @Override
    public String getAccessibilityDescription() {
        // Screen readers are given the text itself.
        return mText;
    }
}
