/*
 * A plain AppCompat button type that the screens' layouts use for their main call to action; it
 * adds nothing to the base button.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The screens' main call-to-action button. */
public class ActionButton extends AppCompatButton {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
