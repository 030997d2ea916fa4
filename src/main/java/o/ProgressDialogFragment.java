package o;

/** Progress dialog. */
public class ProgressDialogFragment extends BlockingProgressDialog {
    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setCancelable(false);
        return dialog;
    }

    /** Shows it under the tag "ProgressDialogFragment". */
    public static void show(ProgressDialogFragment dialog, androidx.fragment.app.FragmentManager manager) {
        dialog.showAllowingStateLoss(manager, "ProgressDialogFragment");
    }

    /** Shows it under the tag, even after the screen's state was saved. */
    public void showAllowingStateLoss(androidx.fragment.app.FragmentManager manager, String tag) {
        getDefaultImpl(manager, tag);
    }

    /** Shows it under the tag. */
    public void showDialog(androidx.fragment.app.FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }
}
