package shared;

import android.content.Context;

/** The packs a top-up is for: top up enough for the current pack. */
public class TopUpState {
    public PacksData packs;

    public TopUpState(Context context) {
    }

    /** The pack the top-up pays for: the line's current pack, or null. */
    public PacksData.Pack getSelectedPack() {
        return packs == null ? null : packs.currentPack();
    }
}
