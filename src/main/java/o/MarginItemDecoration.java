/*
 * For each item, RecyclerView asks the decoration for its offsets. This one sets only the bottom
 * offset, which puts a gap after every row.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the rows of a list. */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public MarginItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Spacing is used as given, in pixels, with no conversion. For example, 16 leaves 16 px
        // below every row, the last row included.
        outRect.bottom = spacing;
    }
}
