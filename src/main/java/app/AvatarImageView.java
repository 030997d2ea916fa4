/*
 * Image view for a member's picture, with only the constructor that layout inflation uses.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A member's picture. */
public class AvatarImageView extends AppCompatImageView {
    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
