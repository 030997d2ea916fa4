/*
 * ExecutionException subtype built from either a message or a wrapped cause, with one constructor
 * for each.
 */
package uk.co.ee.myee.data.http.api;

import java.util.concurrent.ExecutionException;

public class ApiException extends ExecutionException {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
