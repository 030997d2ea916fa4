/*
 * Shows a PIN success message with an OK button. The layout's title takes Cancellable() and its
 * message takes messageRes(); both can be overridden, which is how PinTurnOnSuccessFragment reuses
 * the same layout with other strings. OK calls E_ on the host activity only when that activity is
 * a LoggingInSettingsHost.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/** The PIN was changed: a message and OK, which goes back to the logging-in settings. */
public class PinSuccessFragment extends LoggingInStepFragment {
    public static Fragment newInstance() {
        return new PinSuccessFragment();
    }

    @Override
    public int Cancellable() {
        return R.string.settings_loggingInChangePinSuccess_navBarTitle;
    }

    /**
     * Protected so that a subclass can replace the message while keeping the layout and the
     * button.
     */
    protected int messageRes() {
        return R.string.settings_loggingInChangePinSuccess_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_success, container, false);
        ((TextView) view.findViewById(R.id.titleTextView)).setText(Cancellable());
        ((TextView) view.findViewById(R.id.messageTextView)).setText(messageRes());
        view.findViewById(R.id.okCta).setOnClickListener(v -> {
            // With any other host activity, OK does nothing.
            if (getActivity() instanceof LoggingInSettingsHost) {
                ((LoggingInSettingsHost) getActivity()).E_();
            }
        });
        return view;
    }
}
