package o;

/** Injected into the add-on groups screen, which holds it and calls nothing on it. */
public class createFromResourcesFontFile {
}
