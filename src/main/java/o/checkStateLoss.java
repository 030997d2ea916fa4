package o;

/** The packs page's state helper (it keeps nothing the page reads). */
public class checkStateLoss {
}
