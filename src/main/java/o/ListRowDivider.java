package o;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A divider between list rows (orientation 0 is vertical lists' horizontal divider). */
public class ListRowDivider extends DividerItemDecoration {
    public ListRowDivider(Context context, int unused) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
