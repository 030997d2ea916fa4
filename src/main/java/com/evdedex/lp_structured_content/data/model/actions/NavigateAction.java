/*
 * Map navigation action that keeps latitude and longitude as raw strings. On click it opens a geo:
 * URI pointing at that spot, but only if some app can view it.
 */
package com.evdedex.lp_structured_content.data.model.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigateAction extends BaseAction {

    private static final String TAG = NavigateAction.class.getSimpleName();

    private String mName;
    private String mLongitude;
    private String mLatitude;

    public NavigateAction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.mName = jsonObject.optString("name");
        // Both coordinates are required, because getString throws JSONException if either key is
        // missing. They are stored as strings and not checked to be numbers.
        this.mLongitude = jsonObject.getString("lo");
        this.mLatitude = jsonObject.getString("la");
    }

    @Override
    public void accept(ElementVisitor visitor) {

    }

    @Override
    public SCActionClickListener getOnClickListener(Context context, String publishTextUrl) {


        return () -> {
            // Example: la "40.7" and lo "-74.0" give geo:40.7,-74.0?q=40.7,-74.0, where the query
            // repeats the same pair.
            Uri uri = Uri.parse("geo:" + mLatitude + "," + mLongitude + "?q=" + mLatitude + "," + mLongitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Skips starting the activity when nothing resolves the intent, which avoids
            // ActivityNotFoundException.
            if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(mapIntent);
            }
        };
    }

    @Override
    public String getAccessibilityDescription() {
        // Without a name the description is latitude then longitude separated by one space, for
        // example "40.7 -74.0".
        if (TextUtils.isEmpty(mName)) {
            return getLatitude() + " " + getLongitude();
        }
        return mName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("(\n");
        return builder.toString();
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

}
