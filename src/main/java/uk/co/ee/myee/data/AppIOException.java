/*
 * Checked IOException subtype that carries a message and nothing else.
 */
package uk.co.ee.myee.data;

import java.io.IOException;

public class AppIOException extends IOException {
    public AppIOException(String message) {
        super(message);
    }
}
