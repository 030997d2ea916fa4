/*
 * Checked, message-only exception that NoUsableAccountException and PreAssociationException both
 * extend.
 */
package uk.co.ee.myee.data.http.api;

public class InvalidResponseException extends Exception {

    public InvalidResponseException(String message) {
        super(message);
    }
}
