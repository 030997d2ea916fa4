/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package uk.co.ee.myee.data;

public class AppDataUnavailableException extends RuntimeException
{
    public AppDataUnavailableException(String message)
    {
        super(message);
    }
}
