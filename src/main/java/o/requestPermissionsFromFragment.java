package o;

/** Base of the app's screens that have no presenter of their own. */
public abstract class requestPermissionsFromFragment extends supportFinishAfterTransition {
}
