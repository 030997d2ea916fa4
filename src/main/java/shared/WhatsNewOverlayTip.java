package shared;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import uk.co.ee.myee.R;

/** The tip that points at what's new in this version of the app, shown over home once. */
public class WhatsNewOverlayTip extends DialogFragment {
    public static WhatsNewOverlayTip newInstance() {
        return new WhatsNewOverlayTip();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.home_whatsNewTip_title)
                .setMessage(R.string.home_whatsNewTip_info)
                .setPositiveButton(R.string.home_whatsNewTip_cta, null)
                .create();
    }
}
