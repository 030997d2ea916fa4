package o;

import android.content.Context;

/** What the content lock dialogs are written with: the texts (onTransact) and their styling (cancel). */
public class ContentLockDialogTexts {
    public final Context onTransact;
    public final HtmlTextFormatter cancel = new HtmlTextFormatter();

    public ContentLockDialogTexts(Context context) {
        this.onTransact = context;
    }
}
