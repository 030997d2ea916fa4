package uk.co.ee.myee.http.api;

/**
 * Subtype of InvalidResponseException, so general invalid-response handlers catch it too.
 */
public class NoUsableAccountException extends InvalidResponseException {
    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public NoUsableAccountException(String detailMessage) {
        super(detailMessage);
    }
}
