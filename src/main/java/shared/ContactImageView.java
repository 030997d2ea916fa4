/*
 * An image view subclass with only the two-argument constructor, so it can be inflated from layout
 * XML.
 */
package shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A contact's photo. */
public class ContactImageView extends AppCompatImageView {
    public ContactImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
