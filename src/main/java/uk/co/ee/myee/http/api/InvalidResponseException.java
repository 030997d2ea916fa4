/*
 * Checked exception with a message; PreAssociationException and NoUsableAccountException extend
 * it.
 */
package uk.co.ee.myee.http.api;

public class InvalidResponseException extends Exception {

    public InvalidResponseException(String detailMessage) {
        super(detailMessage);
    }
}
