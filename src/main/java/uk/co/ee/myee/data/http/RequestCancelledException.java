/*
 * Message-only ExecutionException subtype, so catch blocks can tell this failure apart from other
 * execution errors.
 */
package uk.co.ee.myee.data.http;

import java.util.concurrent.ExecutionException;

public class RequestCancelledException extends ExecutionException {

    public RequestCancelledException(String message) {
        super(message);
    }
}
