package shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A help snippet that shows its longer text when tapped, and the snippet again on the next tap. */
public class ContextualHelpView extends AppCompatTextView {
    private CharSequence snippet;
    private CharSequence expandedText;
    private boolean expanded;

    public ContextualHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            setText(expanded ? expandedText : snippet);
        });
    }

    public void setContent(String snippet, String expandedText, TextFormatter formatter, boolean expanded) {
        this.snippet = formatter.format(snippet);
        this.expandedText = formatter.format(expandedText);
        this.expanded = expanded;
        setText(expanded ? this.expandedText : this.snippet);
    }
}
