/*
 * Connects a HelpHubClickToCallDialog to its inflated layout. It finds the title, message, cancel
 * and four numbered buttons under the given root, assigns them to the dialog's fields and sets a
 * click listener on each of the five buttons. Each listener is a DebouncingOnClickListener
 * subclass that forwards to the dialog's onButtonClicked, which tells the buttons apart by view
 * id. unbind reverses all of this once, nulling the fields and removing the listeners.
 */
package uk.co.ee.myee.help.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class HelpHubClickToCallDialog_ViewBinding implements Unbinder {
    /**
     * The raw views are kept apart from the dialog's typed fields so that unbind can still remove
     * their listeners after those fields are nulled.
     */
    private View button0View;
    private View button1View;
    private View button2View;
    private View button3View;
    private View cancelButtonView;
    private HelpHubClickToCallDialog target;

    public HelpHubClickToCallDialog_ViewBinding(HelpHubClickToCallDialog helpHubClickToCallDialog, View view) {
        this.target = helpHubClickToCallDialog;
        // The findRequired lookups throw if an id is absent from the layout, so binding fails at
        // once instead of leaving a null field.
        helpHubClickToCallDialog.dialogTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'dialogTitle'", TextView.class);
        helpHubClickToCallDialog.dialogInfo = Utils.findRequiredViewAsType(view, R.id.message, "field 'dialogInfo'", TextView.class);
        // Cancel is found as a plain View to attach the listener and cast to Button for the field;
        // each numbered button below follows the same two steps.
        View findRequiredView = Utils.findRequiredView(view, R.id.cancel_button, "field 'cancelCta' and method 'onButtonClicked'");
        helpHubClickToCallDialog.cancelCta = Utils.castView(findRequiredView, R.id.cancel_button, "field 'cancelCta'", Button.class);
        this.cancelButtonView = findRequiredView;
        // The listener class numbers do not follow button order: $3 is cancel, $4 is button0, $5
        // is button1, $1 is button2 and $2 is button3. All of them call the same method.
        findRequiredView.setOnClickListener(new HelpHubClickToCallDialog_ViewBinding$3(helpHubClickToCallDialog));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.button0, "field 'button0' and method 'onButtonClicked'");
        helpHubClickToCallDialog.button0 = Utils.castView(findRequiredView2, R.id.button0, "field 'button0'", Button.class);
        this.button0View = findRequiredView2;
        findRequiredView2.setOnClickListener(new HelpHubClickToCallDialog_ViewBinding$4(helpHubClickToCallDialog));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.button1, "field 'button1' and method 'onButtonClicked'");
        helpHubClickToCallDialog.button1 = Utils.castView(findRequiredView3, R.id.button1, "field 'button1'", Button.class);
        this.button1View = findRequiredView3;
        findRequiredView3.setOnClickListener(new HelpHubClickToCallDialog_ViewBinding$5(helpHubClickToCallDialog));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.button2, "field 'button2' and method 'onButtonClicked'");
        helpHubClickToCallDialog.button2 = Utils.castView(findRequiredView4, R.id.button2, "field 'button2'", Button.class);
        this.button2View = findRequiredView4;
        findRequiredView4.setOnClickListener(new HelpHubClickToCallDialog_ViewBinding$1(helpHubClickToCallDialog));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.button3, "field 'button3' and method 'onButtonClicked'");
        helpHubClickToCallDialog.button3 = Utils.castView(findRequiredView5, R.id.button3, "field 'button3'", Button.class);
        this.button3View = findRequiredView5;
        findRequiredView5.setOnClickListener(new HelpHubClickToCallDialog_ViewBinding$2(helpHubClickToCallDialog));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        HelpHubClickToCallDialog helpHubClickToCallDialog = this.target;
        // A null target means unbind has already run, and the method throws instead.
        if (helpHubClickToCallDialog != null) {
            this.target = null;
            helpHubClickToCallDialog.dialogTitle = null;
            helpHubClickToCallDialog.dialogInfo = null;
            helpHubClickToCallDialog.cancelCta = null;
            helpHubClickToCallDialog.button0 = null;
            helpHubClickToCallDialog.button1 = null;
            helpHubClickToCallDialog.button2 = null;
            helpHubClickToCallDialog.button3 = null;
            // Clearing each listener drops its reference to the dialog, so the views no longer
            // call into it.
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            this.button0View.setOnClickListener(null);
            this.button0View = null;
            this.button1View.setOnClickListener(null);
            this.button1View = null;
            this.button2View.setOnClickListener(null);
            this.button2View = null;
            this.button3View.setOnClickListener(null);
            this.button3View = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
