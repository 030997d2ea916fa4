/*
 * Subtype of InvalidResponseException that carries only a detail message.
 */
package uk.co.ee.myee.http.api;

public class PreAssociationException extends InvalidResponseException {
    public PreAssociationException(String detailMessage) {
        super(detailMessage);
    }
}
