package o;

import android.net.Uri;
import android.widget.ImageView;

/** Shows a number's user picture on a charge row: a contact's photo, else the drawable named. */
public class NumberUserPictureBinder {
    public void cancel(ImageView view, NumberUser user) {
        if (user == null) {
            view.setVisibility(ImageView.GONE);
            return;
        }
        view.setVisibility(ImageView.VISIBLE);
        if (user.cancel instanceof Uri) {
            view.setImageURI((Uri) user.cancel);
        } else {
            view.setImageResource((Integer) user.cancel);
        }
    }
}
