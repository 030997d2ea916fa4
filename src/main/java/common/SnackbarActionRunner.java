/*
 * Runs a stored snackbar action through AddonDetailsFragment's static runSnackbarAction, so it can
 * be passed on as a plain Runnable.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Runs a snackbar's action. */
public final class SnackbarActionRunner implements Runnable {
    private final SnackbarModel model;

    public SnackbarActionRunner(SnackbarModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        AddonDetailsFragment.runSnackbarAction(model);
    }
}
