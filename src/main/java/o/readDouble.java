/*
 * Header inflated from a layout; it finds its child views once inflation finishes, then
 * getDefaultImpl fills in the name, the picture and the formatted amount.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.ee.myee.R;

/** A number's charges header: picture, user, the device (asInterface) and the amount. */
public class readDouble extends LinearLayout {
    public setThumbnailData asInterface;
    private ImageView picture;
    private TextView user;
    private TextView amount;

    public readDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up here, so getDefaultImpl must run after inflation or these fields
        // are still null.
        picture = findViewById(R.id.header_user_image);
        user = findViewById(R.id.header_user_name);
        asInterface = findViewById(R.id.header_device);
        amount = findViewById(R.id.header_amount);
    }

    public void getDefaultImpl(AppTextFormatter formatter, String userName, Object userPicture, String charges) {
        user.setText(userName);
        // The picture may be a Uri or a drawable resource id; any other value, null included,
        // leaves the current image unchanged.
        if (userPicture instanceof Uri) {
            picture.setImageURI((Uri) userPicture);
        } else if (userPicture instanceof Integer) {
            picture.setImageResource((Integer) userPicture);
        }
        amount.setText(formatter.onTransact(charges));
    }
}
