/*
 * Plain checked exception with a message, outside the InvalidResponseException hierarchy.
 */
package uk.co.ee.myee.http.api.authentication;

public class InvalidIdTokenException extends Exception {
    public InvalidIdTokenException(String detailMessage) {
        super(detailMessage);
    }
}
