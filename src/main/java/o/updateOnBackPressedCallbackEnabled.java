package o;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The divider between the add-on groups. */
public class updateOnBackPressedCallbackEnabled extends DividerItemDecoration {
    public updateOnBackPressedCallbackEnabled(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
