/*
 * An unchecked exception that carries no message or cause of its own.
 */
package uk.co.ee.myee.util.cms;

public class CmsException extends RuntimeException
{

    public CmsException()
    {
        super();
    }
}
