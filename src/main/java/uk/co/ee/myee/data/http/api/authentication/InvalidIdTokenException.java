/*
 * Checked, message-only exception; IdTokenDeserializer treats it as a rejected token and returns
 * null.
 */
package uk.co.ee.myee.data.http.api.authentication;

public class InvalidIdTokenException extends Exception {

    public InvalidIdTokenException(String message) {
        super(message);
    }
}
