package shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The message that explains a refused permission; tapping it leads to the app's settings. */
public class PermissionMessageView extends AppCompatTextView {
    public PermissionMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
