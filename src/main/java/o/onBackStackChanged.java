/*
 * Plain AppCompatEditText subclass; the two-argument constructor lets layouts inflate it with
 * their XML attributes.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Password field. */
public class onBackStackChanged extends AppCompatEditText {
    public onBackStackChanged(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
