/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package uk.co.ee.myee.data;

public class AppDataFormatException extends RuntimeException
{
    public AppDataFormatException(String message)
    {
        super(message);
    }
}
