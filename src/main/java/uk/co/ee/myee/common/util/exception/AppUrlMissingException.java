/*
 * Checked exception whose message names the kind of URL that is missing.
 */
package uk.co.ee.myee.common.util.exception;

public class AppUrlMissingException extends Exception {
    public AppUrlMissingException(String type) {
        super(String.format("Missing URL for %s", type));
    }
}
