/*
 * Passes the top-up result between screens through the private "top_up_result" preferences, so the
 * values outlast the screen that wrote them. Each setter writes one key. Reads of keys never set
 * give false or null, and nothing here clears the keys, so old values stay until they are
 * overwritten.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

/** What the top-up result screen tells the screen that opened it: done, or go on to buy the pack. */
public class ResultHandler {
    private final SharedPreferences prefs;

    public ResultHandler(Context context) {
        prefs = context.getSharedPreferences("top_up_result", Context.MODE_PRIVATE);
    }

    public void setConfirmed(boolean confirmed) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        prefs.edit().putBoolean("confirmed", confirmed).apply();
    }

    public void setContinueToBuyPack(boolean continueToBuyPack) {
        prefs.edit().putBoolean("continueToBuyPack", continueToBuyPack).apply();
    }

    public void setSelectedPackId(String packId) {
        prefs.edit().putString("selectedPackId", packId).apply();
    }

    public boolean isConfirmed() {
        return prefs.getBoolean("confirmed", false);
    }

    public boolean isContinueToBuyPack() {
        return prefs.getBoolean("continueToBuyPack", false);
    }

    public String getSelectedPackId() {
        return prefs.getString("selectedPackId", null);
    }
}
