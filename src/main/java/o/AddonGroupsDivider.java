package o;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The divider between the add-on groups. */
public class AddonGroupsDivider extends DividerItemDecoration {
    public AddonGroupsDivider(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
