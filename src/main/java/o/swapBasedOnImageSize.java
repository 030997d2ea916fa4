package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A headline that shows a snippet and, once tapped, its longer text. */
public class swapBasedOnImageSize extends AppCompatTextView {
    public swapBasedOnImageSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getDefaultImpl(String snippet, String expanded, AppTextFormatter formatter, boolean startExpanded) {
        setText(formatter.onTransact(startExpanded ? expanded : snippet));
        setOnClickListener(v -> setText(formatter.onTransact(expanded)));
    }

    /** A headline: its title (onTransact) and, once tapped, its body (getDefaultImpl); listener hears it open. */
    public void cancel(cancel headline, AppTextFormatter formatter, asInterface listener) {
        setText(formatter.onTransact(headline.onTransact));
        setOnClickListener(v -> {
            String title = headline.onTransact;
            String body = headline.getDefaultImpl;
            setText(formatter.onTransact(title == null ? (body == null ? "" : body)
                    : body == null ? title : title + "<br/>" + body));
            listener.onTransact();
        });
    }

    /** A headline's title and body; either may be null (then none is shown). */
    public static final class cancel {
        public final String onTransact;
        public final String getDefaultImpl;

        public cancel(String title, String body) {
            this.onTransact = title;
            this.getDefaultImpl = body;
        }
    }

    /** Hears the headline opened. */
    public interface asInterface {
        void onTransact();
    }
}
