/*
 * Wraps a Kotlin no-argument action returning Unit, which the snackbar runs as its retry.
 */
package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An error snackbar's retry action. */
public class SnackbarModel {
    public final Function0<Unit> action;

    public SnackbarModel(Function0<Unit> action) {
        this.action = action;
    }
}
