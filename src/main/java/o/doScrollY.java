package o;

/** A helper the plan page is given with its others; the page calls nothing on it. */
public class doScrollY {
}
