package o;

/** A token answer; the empty one (no token) is what a failed token request falls back to. */
public class TokenAnswer {
    public final String getDefaultImpl;

    public TokenAnswer() {
        this(null);
    }

    public TokenAnswer(String token) {
        this.getDefaultImpl = token;
    }
}
