/*
 * Builds a vertical banner from three text views made in code and stacked as title, message and
 * link. setNotificationData fills all three, and only the link view takes a click listener.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** The in-life plan change banner: a title, a message and a link that is tapped. */
public class ActionProvider extends LinearLayout {
    private final TextView title;
    private final TextView message;
    private final TextView link;

    public ActionProvider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        link = new TextView(context);
        addView(title);
        addView(message);
        addView(link);
    }

    public void setNotificationData(String titleText, String messageText, String linkText) {
        title.setText(titleText);
        message.setText(messageText);
        link.setText(linkText);
    }

    /**
     * Replaces any earlier listener on the link and discards the function's return value. Taps on
     * the title or the message do nothing.
     */
    public void setOnMessageClickListener(Function0<?> listener) {
        link.setOnClickListener(view -> listener.invoke());
    }
}
