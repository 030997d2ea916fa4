package o;

/** Styles the pack texts (simple HTML, %s arguments). */
public class PackFormatter extends TextFormatter {
}
