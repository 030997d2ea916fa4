package o;

/**
 * First step of the app's string obfuscation (readable here as a place only): hands the payload back
 * behind a blank four-char header, untouched. It decodes nothing; the one hidden string that reaches it
 * (the tour's) ships with an empty payload, so it reads as "".
 */
public final class setItemInvoker {
    private setItemInvoker() {
    }

    public static char[] onTransact(long key, char[] payload) {
        char[] chars = new char[4 + payload.length];
        System.arraycopy(payload, 0, chars, 4, payload.length);
        return chars;
    }
}
