package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A headline that shows a snippet and, once tapped, its longer text. */
public class swapBasedOnImageSize extends AppCompatTextView {
    public swapBasedOnImageSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getDefaultImpl(String snippet, String expanded, showNow formatter, boolean startExpanded) {
        setText(formatter.onTransact(startExpanded ? expanded : snippet));
        setOnClickListener(v -> setText(formatter.onTransact(expanded)));
    }
}
