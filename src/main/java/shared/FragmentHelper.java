package shared;

/** Helper of the usage fragments (nothing of it is called here). */
public class FragmentHelper {
}
