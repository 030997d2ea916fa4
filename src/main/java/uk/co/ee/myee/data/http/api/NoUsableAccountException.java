/*
 * Message-only InvalidResponseException subtype, so callers can catch it alone or through its
 * parent.
 */
package uk.co.ee.myee.data.http.api;

public class NoUsableAccountException extends InvalidResponseException {

    public NoUsableAccountException(String message) {
        super(message);
    }
}
