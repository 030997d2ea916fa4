/*
 * Builds an alert dialog from texts stored in the fragment's arguments and routes its button
 * clicks to the callback inherited from CallbackDialogFragment. The factory overloads chain down
 * to the five-text one, passing null for any text not given. onCreateDialog always adds the
 * confirm button, and adds the cancel and link buttons only when their texts are non-null.
 */
package common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/** A dialog with a title, a message and up to three buttons (confirm, link, cancel). */
public class NotificationDialogFragment extends CallbackDialogFragment {
    /** A dialog with one button. */
    public static NotificationDialogFragment newInstance(String title, String message, String confirmText) {
        return newInstance(title, message, confirmText, null);
    }

    /**
     * The fourth argument is the cancel text, not the link text: newInstance(t, m, "OK", "Back")
     * gives OK and Back buttons and no link.
     */
    public static NotificationDialogFragment newInstance(String title, String message, String confirmText, String cancelText) {
        return newInstance(title, message, confirmText, null, cancelText);
    }

    public static NotificationDialogFragment newInstance(String title, String message, String confirmText, String secondaryText, String cancelText) {
        NotificationDialogFragment dialog = new NotificationDialogFragment();
        // The texts live in the arguments Bundle, so a fragment the system recreates builds the
        // same dialog again.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirm", confirmText);
        args.putString("secondary", secondaryText);
        args.putString("cancel", cancelText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("confirm"), (d, w) -> {
                    // With no callback set, a click only closes the dialog.
                    if (callback != null) callback.onPositiveClick();
                });
        // A null cancel text leaves the dialog without a negative button.
        if (args.getString("cancel") != null) {
            builder.setNegativeButton(args.getString("cancel"), (d, w) -> {
                if (callback != null) callback.onNegativeClick();
            });
        }
        if (args.getString("secondary") != null) {
            builder.setNeutralButton(args.getString("secondary"), (d, w) -> {
                // Only a ThreeButtonCallback hears the link click; with any other callback the
                // neutral button just closes the dialog.
                if (callback instanceof ThreeButtonCallback) ((ThreeButtonCallback) callback).onLinkClick();
            });
        }
        return builder.create();
    }
}
