package o;

import android.content.Context;

import uk.co.ee.myee.R;

/**
 * The remove-success screen's texts: the resources (onTransact), the formatter that fills them in
 * (cancel), and the title (asInterface) and button text (Cancellable) every kind of add-on shares.
 */
public class RemoveSuccessTexts {
    public final Context onTransact;
    public final HtmlTextFormatter cancel = new HtmlTextFormatter();
    public final CharSequence asInterface;
    public final CharSequence Cancellable;

    public RemoveSuccessTexts(Context context) {
        this.onTransact = context;
        this.asInterface = cancel.Cancellable(context.getString(R.string.paymAddons_cumulative_removeSuccessTitle));
        this.Cancellable = cancel.Cancellable(context.getString(R.string.paymAddons_cumulative_removeSuccessCtaAccept));
    }
}
