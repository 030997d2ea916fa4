/*
 * Shows a dialog with a localized title, message and cancel button plus up to four optional action
 * buttons, and reports which one was tapped. newInstance packs the raw strings into the fragment
 * arguments. After ButterKnife binding, onCreateView reads them back, localizes them and shows
 * only the buttons that have a label. The binding's listeners route clicks to onButtonClicked,
 * which passes the stored raw label to listener and then dismisses the dialog. The localizer must
 * be injected in onAttach before onCreateView runs.
 */
package uk.co.ee.myee.help.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import o.ClickToCallListener;
import javax.inject.Inject;
import o.Injector;
import o.Localizer;

import uk.co.ee.myee.R;

public class HelpHubClickToCallDialog extends AppCompatDialogFragment {
    @BindView(R.id.button0)
    Button button0;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.cancel_button)
    Button cancelCta;
    @BindView(R.id.message)
    TextView dialogInfo;
    @BindView(R.id.title)
    TextView dialogTitle;
    @Inject
    public Localizer localizer;
    /**
     * The caller sets this; when it is null, taps still dismiss the dialog but report nothing.
     */
    public ClickToCallListener listener;
    /**
     * These are the raw labels read from the arguments, so a click reports the same string the
     * caller passed in rather than the localized display text.
     */
    private String button0Text;
    private String button1Text;
    private String button2Text;
    private String button3Text;
    private Unbinder unbinder;

    /**
     * strArr needs at least four entries, because indexes 0 to 3 are always read; any further
     * entries are ignored. For example, newInstance(t, m, c, "a", "b", null, null) stores labels
     * for buttons 0 and 1 only, so only button0 and button1 are made visible.
     */
    public static HelpHubClickToCallDialog newInstance(String str, String str2, String str3, String... strArr) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", str);
        bundle.putString("dialog_message", str2);
        bundle.putString("dialog_cancel_button", str3);
        for (int i = 0; i < 4; i++) {
            bundle.putString("dialog_button_" + i, strArr[i]);
        }
        HelpHubClickToCallDialog helpHubClickToCallDialog = new HelpHubClickToCallDialog();
        helpHubClickToCallDialog.setArguments(bundle);
        return helpHubClickToCallDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Injection runs before super so that localizer is already set when onCreateView uses it.
        Injector.inject(this);
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window width and is
        // only as tall as its content; the dialog's window exists by onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_help_hub_click_to_call_dialog, viewGroup, false);
        // Binding first fills the view fields used below, and the returned Unbinder is kept for
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        // Without arguments the view is returned with its layout defaults, and all four label
        // fields stay null.
        if (arguments != null) {
            this.button0Text = arguments.getString("dialog_button_0");
            this.button1Text = arguments.getString("dialog_button_1");
            this.button2Text = arguments.getString("dialog_button_2");
            this.button3Text = arguments.getString("dialog_button_3");
            this.dialogTitle.setText(this.localizer.localize(arguments.getString("dialog_title")));
            this.dialogInfo.setText(this.localizer.localize(arguments.getString("dialog_message")));
            this.cancelCta.setText(this.localizer.localize(arguments.getString("dialog_cancel_button")));
            Button button = this.button0;
            String str = this.button0Text;
            // Only buttons that were given a label are shown.
            if (str != null) {
                button.setText(this.localizer.localize(str));
                button.setVisibility(View.VISIBLE);
            }
            Button button2 = this.button1;
            String str2 = this.button1Text;
            if (str2 != null) {
                button2.setText(this.localizer.localize(str2));
                button2.setVisibility(View.VISIBLE);
            }
            Button button3 = this.button2;
            String str3 = this.button2Text;
            if (str3 != null) {
                button3.setText(this.localizer.localize(str3));
                button3.setVisibility(View.VISIBLE);
            }
            Button button4 = this.button3;
            String str4 = this.button3Text;
            if (str4 != null) {
                button4.setText(this.localizer.localize(str4));
                button4.setVisibility(View.VISIBLE);
            }
        }
        return inflate;
    }

    @OnClick
    void onButtonClicked(View view) {
        if (this.listener != null) {
            int id = view.getId();
            // The cancel button reports onCancelClicked; each numbered button reports its own
            // callback with its raw label, and any other id reports nothing.
            if (id != R.id.cancel_button) {
                switch (id) {
                    case R.id.button0:
                        this.listener.onButton0Clicked(this.button0Text);
                        break;
                    case R.id.button1:
                        this.listener.onButton1Clicked(this.button1Text);
                        break;
                    case R.id.button2:
                        this.listener.onButton2Clicked(this.button2Text);
                        break;
                    case R.id.button3:
                        this.listener.onButton3Clicked(this.button3Text);
                        break;
                }
            } else {
                this.listener.onCancelClicked();
            }
        }
        // The dialog is dismissed on every click, whether or not a listener is set.
        dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; unbinding clears the view fields and removes
        // the click listeners.
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
