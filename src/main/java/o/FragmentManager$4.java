/*
 * A text view that replaces each URL link in spanned text with a clickable span, so tapping a link
 * calls a listener from Cancellable_3 instead of opening the URL. Plain, unspanned text is shown
 * as given.
 */
package o;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** Text with links: the n-th link of the text calls the n-th listener of Cancellable_3. */
public class FragmentManager$4 extends AppCompatTextView {
    public final List<View.OnClickListener> Cancellable_3 = new ArrayList<>();

    public FragmentManager$4(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable spans only receive taps when a link movement method is set on the view.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof Spanned) {
            SpannableString links = new SpannableString(text);
            // A span's index in this array decides which listener it calls.
            URLSpan[] spans = links.getSpans(0, links.length(), URLSpan.class);
            for (int i = 0; i < spans.length; i++) {
                // Copied into a final local so the span's click handler captures this loop's
                // value.
                final int index = i;
                links.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A link with no listener at its index does nothing; for example, three
                        // links and two listeners leave the third link inert.
                        if (index < Cancellable_3.size()) {
                            Cancellable_3.get(index).onClick(widget);
                        }
                    }
                }, links.getSpanStart(spans[i]), links.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Removing the URLSpan keeps the link from also opening its URL.
                links.removeSpan(spans[i]);
            }
            text = links;
        }
        super.setText(text, type);
    }
}
