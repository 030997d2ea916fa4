/*
 * Checked exception with no fields or message, so callers can act only on its type.
 */
package uk.co.ee.myee.domain.registration.phonenumber;

public final class NoPossibleSecurityQuestionsException extends Exception {}
