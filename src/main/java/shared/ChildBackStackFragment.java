package shared;

/** A fragment whose child fragments keep their own back stack, which back pops first. */
public interface ChildBackStackFragment {
}
