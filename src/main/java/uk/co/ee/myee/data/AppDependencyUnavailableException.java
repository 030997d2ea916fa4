/*
 * Unchecked exception that can be raised either with a message or with none.
 */
package uk.co.ee.myee.data;

public class AppDependencyUnavailableException extends RuntimeException
{
    public AppDependencyUnavailableException(String message)
    {
        super(message);
    }

    public AppDependencyUnavailableException()
    {
        super();
    }
}
