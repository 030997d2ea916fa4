package core;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import common.DialogActions;

/**
 * A dialog with a title, an optional text and one to three buttons: first (positive), middle
 * (neutral) and last (negative). Its listener is a NotificationDialogListeners one or a
 * DialogActions one (positive and negative answers).
 */
public class NotificationDialog extends DialogFragment {
    public Object listener;

    public static NotificationDialog oneButton(CharSequence title, CharSequence info, CharSequence first) {
        return create(title, info, first, null, null);
    }

    public static NotificationDialog twoButtons(CharSequence title, CharSequence info, CharSequence first, CharSequence last) {
        return create(title, info, first, null, last);
    }

    public static NotificationDialog threeButtons(CharSequence title, CharSequence info, CharSequence first, CharSequence middle, CharSequence last) {
        return create(title, info, first, middle, last);
    }

    public static NotificationDialog newInstance(CharSequence title, CharSequence info, CharSequence accept) {
        return oneButton(title, info, accept);
    }

    public static NotificationDialog newChoiceInstance(CharSequence title, CharSequence info, CharSequence accept, CharSequence decline) {
        return twoButtons(title, info, accept, decline);
    }

    private static NotificationDialog create(CharSequence title, CharSequence info, CharSequence first, CharSequence middle, CharSequence last) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("info", info);
        args.putCharSequence("first", first);
        args.putCharSequence("middle", middle);
        args.putCharSequence("last", last);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getCharSequence("title"))
                .setPositiveButton(args.getCharSequence("first"), (d, which) -> {
                    if (listener instanceof NotificationDialogListeners.TwoButtonListener) {
                        ((NotificationDialogListeners.TwoButtonListener) listener).onFirstButtonClick();
                    } else if (listener instanceof DialogActions.Listener) {
                        ((DialogActions.Listener) listener).onPositiveClick();
                    }
                });
        if (!TextUtils.isEmpty(args.getCharSequence("info"))) {
            builder.setMessage(args.getCharSequence("info"));
        }
        if (args.getCharSequence("middle") != null) {
            builder.setNeutralButton(args.getCharSequence("middle"), (d, which) -> {
                if (listener instanceof NotificationDialogListeners.ThreeButtonListener) {
                    ((NotificationDialogListeners.ThreeButtonListener) listener).onMiddleButtonClick();
                }
            });
        }
        if (args.getCharSequence("last") != null) {
            builder.setNegativeButton(args.getCharSequence("last"), (d, which) -> {
                if (listener instanceof NotificationDialogListeners.TwoButtonListener) {
                    ((NotificationDialogListeners.TwoButtonListener) listener).onLastButtonClick();
                } else if (listener instanceof DialogActions.Listener) {
                    ((DialogActions.Listener) listener).onNegativeClick();
                }
            });
        }
        return builder.create();
    }
}
