package o;

import android.content.Context;

/** Analytics tracker of the bills and payments tabs. */
public class isSelected extends createULong {
    public isSelected(Context context) {
        super(context);
    }
}
