/*
 * Final checked exception with no fields or message, so callers can act only on its type.
 */
package uk.co.ee.myee.domain.registration.register;

public final class EmailAlreadyInUseException extends Exception {}
