package o;

/**
 * Base of the screens that show the owner's contact details (the avatar): fields injected, and
 * onTransact() shows them again when the contacts permission has been answered.
 */
public abstract class OwnerContactsActivity extends InjectedFragment {

    /** Shows the owner's contact details again. */
    public abstract void onTransact();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onTransact();
    }
}
