/*
 * Holds one public int that any caller can read and change directly.
 */
package o;

public class IntValueHolder {
    public int value;
}
