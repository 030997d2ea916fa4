package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The device line of a number's header: loading, then the device's name. */
public class setThumbnailData extends AppCompatTextView {
    public setThumbnailData(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        setAlpha(loading ? 0.5f : 1f);
    }

    public void setText(AppTextFormatter formatter, String text) {
        setText(formatter.onTransact(text));
    }
}
