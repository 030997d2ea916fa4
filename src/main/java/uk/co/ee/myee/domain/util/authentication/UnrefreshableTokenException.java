/*
 * Checked exception with no fields or message; unlike its siblings it is not final.
 */
package uk.co.ee.myee.domain.util.authentication;

public class UnrefreshableTokenException extends Exception {}
