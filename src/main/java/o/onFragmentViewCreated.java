package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Inline help: a title that opens to show its text. */
public class onFragmentViewCreated extends LinearLayout {
    private final TextView collapsed;
    private final TextView expanded;

    public onFragmentViewCreated(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        collapsed = new TextView(context);
        expanded = new TextView(context);
        expanded.setVisibility(GONE);
        addView(collapsed);
        addView(expanded);
        collapsed.setOnClickListener(view -> toggle());
    }

    /** Opens the text, or closes it when open. */
    private void toggle() {
        expanded.setVisibility(expanded.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** Sets the title and text (through the formatter); open says whether the text shows at first. */
    public void Cancellable(CharSequence title, CharSequence text, HtmlTextFormatter formatter, boolean open) {
        collapsed.setText(formatter.Cancellable(title.toString()));
        expanded.setText(formatter.Cancellable(text.toString()));
        expanded.setVisibility(open ? VISIBLE : GONE);
    }

    public void setCollapsedTextViewClickableContentListener(View.OnClickListener listener) {
        collapsed.setOnClickListener(view -> {
            toggle();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    public void setExpandedClickableContentListener(View.OnClickListener listener) {
        expanded.setOnClickListener(listener);
    }
}
