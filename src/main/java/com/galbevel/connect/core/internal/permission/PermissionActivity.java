/*
 * Runs a runtime-permission request in its own activity and reports the outcome to a
 * ResultReceiver. start packs the receiver, request code, permission names, dialog flag, title,
 * message and rationale flag into intent extras, and onCreate reads them back. From there the
 * activity either shows an explanatory AlertDialog or calls handlePermissionRequest, which asks
 * the system or finishes at once if everything is already granted. Every reporting path (system
 * result, dialog buttons, or onResume after a trip to notification settings) ends in
 * finishWithResult. Request code 9993 is handled separately and checks NotificationUtils, and the
 * dialog and pending flag are static and shared across instances.
 */
package com.galbevel.connect.core.internal.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galbevel.connect.core.R;
import com.galbevel.connect.core.internal.notification.NotificationUtils;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.runtime.text.StringDecoder;

public class PermissionActivity extends Activity {
    // Rolling counters used by the integrity checks throughout this class.
    private static int statePrevious = 1;
    private static int stateCurrent;
    /**
     * Permission names from the intent; if null or empty, onCreate finishes without requesting
     * anything.
     */
    private String[] permissions;
    private ResultReceiver resultReceiver;
    /**
     * Falls back to 123 when the extra is missing; the value 9993 selects the
     * notification-specific branches.
     */
    private int requestCode;
    private boolean showDialog;
    /**
     * Title and message both pass through ICLogger.normalize before being shown.
     */
    private String dialogTitle;
    private String dialogMessage;
    /**
     * For code 9993, this flag makes onCreate show the dialog first when notifications are off,
     * and it gates isPermanentlyDenied.
     */
    private boolean showRationale;
    /**
     * For code 9993, set before the system prompt; isPermanentlyDenied later reads it.
     */
    private boolean rationaleDenied;
    private boolean fallbackAllowed;
    /**
     * Set by the dialog's positive button on the 9993 path and consumed by the next onResume, so
     * the result is reported after the user returns from settings.
     */
    private static boolean permissionCheckPending;
    /**
     * Only one dialog is held at a time, because showPermissionDialog dismisses the previous one
     * before replacing it.
     */
    private static AlertDialog permissionDialog;
    /**
     * XOR key read by decodeString; it is assigned in the static initializer before any decode
     * runs.
     */
    private static long decodeKey;

    static {
        initDecodeKey();
        TextUtils.lastIndexOf("", '0');
        // With statePrevious at 1, stateCurrent starts at (1 + 57) % 128 = 58.
        stateCurrent = (statePrevious + 57) % 128;
    }

    /**
     * Static accessor used by the dialog listeners; the parity of the counter sum decides between
     * returning and throwing, e.g. stateCurrent 58 gives 119, which is odd, so it returns.
     */
    static String[] getPermissions(PermissionActivity activity) {
        int current = stateCurrent;
        statePrevious = (current + 105) % 128;
        String[] result = activity.permissions;
        int i = current + 61;
        statePrevious = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Returns only when the first sum is odd (marker 87) and the second is even, e.g. stateCurrent
     * 58 gives i = 147, j = 19, then 19 + 111 = 130, so it returns and stateCurrent becomes 2.
     */
    static int getRequestCode(PermissionActivity activity) {
        int i = stateCurrent + 89;
        int j = i % 128;
        statePrevious = j;
        int marker = i % 2 == 0 ? 68 : 87;
        int code = activity.requestCode;
        if (marker != 87) {
            throw new NullPointerException();
        }
        j += 111;
        stateCurrent = j % 128;
        if (j % 2 != 0) {
            throw new NullPointerException();
        }
        return code;
    }

    /**
     * Lets the negative-button listener reach the private finishWithResult.
     */
    static void deliverResult(PermissionActivity activity, int requestCode, String[] permissions,
                              int[] grantResults) {
        stateCurrent = (statePrevious + 51) % 128;
        activity.finishWithResult(requestCode, permissions, grantResults);
        int i = stateCurrent + 47;
        statePrevious = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Stores true in the static flag only when the counter sum is odd, and returns the same value.
     */
    static boolean markCheckPending() {
        int i = stateCurrent + 63;
        int j = i % 128;
        statePrevious = j;
        boolean pending;
        if (i % 2 == 0) {
            pending = false;
        } else {
            pending = true;
        }
        permissionCheckPending = pending;
        j += 63;
        stateCurrent = j % 128;
        if (j % 2 != 0) {
            throw new ArithmeticException();
        }
        return pending;
    }

    static void closeDialog() {
        int i = stateCurrent + 113;
        statePrevious = i % 128;
        int marker = i % 2 == 0 ? 11 : 57;
        dismissDialog();
        if (marker == 11) {
            throw new NullPointerException();
        }
    }

    /**
     * Passes whether the counter sum is even as the dialog flag: true would show the dialog again,
     * false goes on to the system request.
     */
    static void requestAfterDialog(PermissionActivity activity) {
        int i = stateCurrent + 21;
        statePrevious = i % 128;
        activity.handlePermissionRequest(i % 2 == 0);
    }

    /**
     * Callers must supply a non-null receiver, since finishWithResult sends to it unconditionally.
     */
    public static void start(Context context, ResultReceiver receiver, int requestCode,
                             String[] permissions, boolean showDialog, String dialogTitle,
                             String dialogMessage, boolean showRationale) {
        Intent intent = new Intent(context, PermissionActivity.class);
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        Object[] receiverKey = new Object[1];
        // Each extra key comes from decodeString; keys here and in onCreate are derived in pairs
        // and must stay consistent, or onCreate reads nothing back.
        decodeString("",
                resolveSizeAndState, receiverKey);
        intent.putExtra(((String) receiverKey[0]).intern(), receiver);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] codeKey = new Object[1];
        decodeString("",
                makeMeasureSpec, codeKey);
        intent.putExtra(((String) codeKey[0]).intern(), requestCode);
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] permissionsKey = new Object[1];
        decodeString("",
                resolveOpacity, permissionsKey);
        intent.putExtra(((String) permissionsKey[0]).intern(), permissions);
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        Object[] dialogKey = new Object[1];
        decodeString("",
                lastIndexOf + 1, dialogKey);
        intent.putExtra(((String) dialogKey[0]).intern(), showDialog);
        int indexOf = TextUtils.indexOf("", '0', 0, 0);
        Object[] titleKey = new Object[1];
        decodeString("",
                -1 - indexOf, titleKey);
        intent.putExtra(((String) titleKey[0]).intern(), dialogTitle);
        int makeMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] messageKey = new Object[1];
        decodeString("",
                makeMeasureSpec1, messageKey);
        intent.putExtra(((String) messageKey[0]).intern(), dialogMessage);
        int rgb = Color.rgb(0, 0, 0);
        Object[] rationaleKey = new Object[1];
        decodeString("",
                -16777216 - rgb, rationaleKey);
        intent.putExtra(((String) rationaleKey[0]).intern(), showRationale);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        int i = stateCurrent + 83;
        statePrevious = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, every field keeps its default; permissions stays null, and the activity
        // finishes.
        if (intent != null) {
            statePrevious = (stateCurrent + 75) % 128;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] receiverKey = new Object[1];
            decodeString("",
                    convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, receiverKey);
            resultReceiver = intent.getParcelableExtra(((String) receiverKey[0]).intern());
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            Object[] permissionsKey = new Object[1];
            decodeString("",
                    packedPositionChild + 1, permissionsKey);
            permissions = intent.getStringArrayExtra(((String) permissionsKey[0]).intern());
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] codeKey = new Object[1];
            decodeString("",
                    defaultSize, codeKey);
            requestCode = intent.getIntExtra(((String) codeKey[0]).intern(), 123);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] dialogKey = new Object[1];
            decodeString("",
                    1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), dialogKey);
            showDialog = intent.getBooleanExtra(((String) dialogKey[0]).intern(), false);
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            Object[] titleKey = new Object[1];
            decodeString("",
                    -1 - indexOf, titleKey);
            dialogTitle = ICLogger.normalize(intent.getStringExtra(((String) titleKey[0]).intern()));
            int green = Color.green(0);
            Object[] messageKey = new Object[1];
            decodeString("",
                    green, messageKey);
            dialogMessage = ICLogger.normalize(intent.getStringExtra(((String) messageKey[0]).intern()));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] rationaleKey = new Object[1];
            decodeString("",
                    1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), rationaleKey);
            showRationale = intent.getBooleanExtra(((String) rationaleKey[0]).intern(), false);
        }
        // Notification state is re-read on every create and decides the first 9993 branch below.
        boolean granted = fallbackAllowed = NotificationUtils.areNotificationsEnabled();
        String[] requested = permissions;
        if (requested != null) {
            int current = stateCurrent;
            statePrevious = (current + 125) % 128;
            if (requested.length != 0) {
                // Shows the explanation dialog before any system prompt only for 9993 with
                // notifications disabled and the rationale flag set.
                if (!granted && showRationale && requestCode == 9993) {
                    statePrevious = (current + 1) % 128;
                    showPermissionDialog();
                    return;
                }
                handlePermissionRequest(showDialog);
                return;
            }
        }
        // Finishes without calling the receiver, so the caller gets no result.
        finish();
    }

    @Override
    protected void onResume() {
        // onResume reports once after notification settings: the flag is cleared before reporting,
        // and a single-entry result of 0 (enabled) or -1 (still disabled) is sent.
        int i = statePrevious + 89;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            super.onResume();
            throw new ArithmeticException();
        }
        super.onResume();
        if (permissionCheckPending) {
            statePrevious = (stateCurrent + 109) % 128;
            int grant = 0;
            permissionCheckPending = false;
            if (NotificationUtils.areNotificationsEnabled()) {
                int j = stateCurrent + 91;
                statePrevious = j % 128;
                if (j % 2 == 0) {
                    throw new NullPointerException();
                }
            } else {
                grant = -1;
            }
            int[] grantedResult = {grant};
            finishWithResult(requestCode, permissions, grantedResult);
        }
        stateCurrent = (statePrevious + 73) % 128;
    }

    /**
     * When all permissions are granted, it reports {0} without any system prompt; otherwise it
     * shows the dialog or calls ActivityCompat.requestPermissions.
     */
    private void handlePermissionRequest(boolean showPermissionDialog) {
        boolean permissionResult = hasAllPermissions(permissions);
        boolean denied = false;
        if (!permissionResult) {
            int i = statePrevious + 101;
            stateCurrent = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            if (showPermissionDialog) {
                showPermissionDialog();
                return;
            }
            // Records, before prompting, whether the system already declines to show a rationale
            // for the first permission; after a denial, this lets isPermanentlyDenied tell a first
            // refusal from a lasting one.
            if (requestCode == 9993) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    int j = stateCurrent + 13;
                    statePrevious = j % 128;
                    if (j % 2 != 0) {
                        denied = true;
                    }
                } else {
                    stateCurrent = (statePrevious + 33) % 128;
                }
                rationaleDenied = denied;
            }
            ActivityCompat.requestPermissions(this, permissions, requestCode);
            stateCurrent = (statePrevious + 93) % 128;
            return;
        }
        // The granted result has one entry however many permissions were requested.
        finishWithResult(requestCode, permissions, new int[]{0});
    }

    /**
     * Packs permissions, results and code under decoded keys, sends them with the request code as
     * the result code, then finishes the activity.
     */
    private void finishWithResult(int requestCode, String[] permissions, int[] grantResults) {
        Bundle bundle = new Bundle();
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
        Object[] permissionsKey = new Object[1];
        decodeString("",
                scrollBarFadeDuration >> 16, permissionsKey);
        bundle.putStringArray(((String) permissionsKey[0]).intern(), permissions);
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] resultsKey = new Object[1];
        decodeString("",
                windowTouchSlop >> 8, resultsKey);
        bundle.putIntArray(((String) resultsKey[0]).intern(), grantResults);
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        Object[] codeKey = new Object[1];
        decodeString("",
                fadingEdgeLength >> 16, codeKey);
        bundle.putInt(((String) codeKey[0]).intern(), requestCode);
        // Sending before finish ensures the receiver is called even though the activity then goes
        // away.
        resultReceiver.send(requestCode, bundle);
        finish();
        int i = statePrevious + 111;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Stops at the first permission that is not granted; an empty array yields true, though
     * onCreate never passes one.
     */
    private boolean hasAllPermissions(String[] permissions) {
        statePrevious = (stateCurrent + 51) % 128;
        for (String permission : permissions) {
            stateCurrent = (statePrevious + 15) % 128;
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                statePrevious = (stateCurrent + 69) % 128;
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the first grant result counts as success; an empty array (an interrupted request)
        // counts as denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean code = false;
        if (grantResults.length > 0) {
            statePrevious = (stateCurrent + 33) % 128;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                code = true;
            }
        }
        // Codes other than 9993 forward the system's arrays unchanged.
        if (requestCode != 9993) {
            finishWithResult(requestCode, permissions, grantResults);
            statePrevious = (stateCurrent + 109) % 128;
            return;
        }
        // A denied 9993 request that isPermanentlyDenied confirms gets the dialog again, whose
        // positive button leads to notification settings.
        if (!code && isPermanentlyDenied()) {
            statePrevious = (stateCurrent + 115) % 128;
            showPermissionDialog();
            return;
        }
        finishWithResult(requestCode, permissions, grantResults);
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it, and each one either
     * reports, re-requests or opens settings.
     */
    private void showPermissionDialog() {
        dismissDialog();
        PermissionActivity activity = this;
        permissionDialog = new AlertDialog.Builder(this, R.style.Theme_Permission_Dialog)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.permission_dialog_positive_button_text,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        PermissionActivity.closeDialog();
                        if (PermissionActivity.getRequestCode(activity) == 9993) {
                            // On the 9993 path, the result comes later from onResume, which sees
                            // the pending flag.
                            NotificationUtils.openNotificationSettings();
                            PermissionActivity.markCheckPending();
                            return;
                        }
                        PermissionActivity.requestAfterDialog(activity);
                    }
                }).setNegativeButton(R.string.permission_dialog_negative_button_text,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        PermissionActivity.closeDialog();
                        PermissionActivity current = activity;
                        // Declining reports a single -1 result for the original request code and
                        // permissions.
                        PermissionActivity.deliverResult(current, PermissionActivity.getRequestCode(current),
                                PermissionActivity.getPermissions(activity), new int[]{-1});
                    }
                }).setCancelable(false).create();
        permissionDialog.show();
        stateCurrent = (statePrevious + 25) % 128;
    }

    /**
     * Dismisses a showing dialog and always nulls the static reference, so a later
     * showPermissionDialog starts fresh.
     */
    private static void dismissDialog() {
        int i = statePrevious + 117;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        Dialog dialog = permissionDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                int j = statePrevious + 67;
                stateCurrent = j % 128;
                if (j % 2 != 0) {
                    permissionDialog.dismiss();
                    throw new NullPointerException();
                }
                permissionDialog.dismiss();
            }
            permissionDialog = null;
            statePrevious = (stateCurrent + 97) % 128;
        }
    }

    /**
     * Returns true only when the rationale flag is on, rationaleDenied was recorded, and the
     * system still declines to show a rationale for the first permission after the denial.
     */
    private boolean isPermanentlyDenied() {
        if (showRationale) {
            int i = statePrevious + 69;
            stateCurrent = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            if (rationaleDenied
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                statePrevious = (stateCurrent + 65) % 128;
                return true;
            }
        }
        int j = statePrevious + 75;
        stateCurrent = j % 128;
        if (j % 2 != 0) {
            throw new NullPointerException();
        }
        return false;
    }

    // Decodes an encoded string constant and stores the result in out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        if (encoded == null || encoded.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        // Decoding happens under StringDecoder.lock because the loop uses StringDecoder's static
        // index and position fields.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decode(decodeKey, chars, seed);
            StringDecoder.index = 4;
            // Each character from index 4 onward is XORed with one of the first four characters
            // (index % 4) and with (index - 4) times the key; the first four characters are then
            // dropped from the result.
            while (StringDecoder.index < decoded.length) {
                StringDecoder.position = StringDecoder.index
                        - 4;
                decoded[StringDecoder.index] = (char) (int) (decoded[StringDecoder.index]
                        ^ decoded[StringDecoder.index % 4]
                        ^ StringDecoder.position * decodeKey);
                StringDecoder.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    static void initDecodeKey() {
        // Must run before decodeString is used; the static initializer calls it first.
        decodeKey = -2572412456644797010L;
    }
}
