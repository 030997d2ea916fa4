/*
 * Message-only InvalidResponseException subtype, so callers can catch it alone or through its
 * parent.
 */
package uk.co.ee.myee.data.http.api;

public class PreAssociationException extends InvalidResponseException {

    public PreAssociationException(String message) {
        super(message);
    }
}
