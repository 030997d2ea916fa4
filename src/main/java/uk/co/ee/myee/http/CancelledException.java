/*
 * Checked exception type: an ExecutionException that carries only a detail message.
 */
package uk.co.ee.myee.http;

import java.util.concurrent.ExecutionException;

public class CancelledException extends ExecutionException {

    public CancelledException(String detailMessage) {
        super(detailMessage);
    }
}
