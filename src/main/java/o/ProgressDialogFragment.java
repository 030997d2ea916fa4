package o;

/** Progress dialog. */
public class ProgressDialogFragment extends addViewInLayout {
    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setCancelable(false);
        return dialog;
    }
}
