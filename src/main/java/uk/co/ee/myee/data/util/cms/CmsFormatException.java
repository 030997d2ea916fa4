/*
 * Exception carrying only a message, catchable as AppDataUnavailableException.
 */
package uk.co.ee.myee.data.util.cms;

import uk.co.ee.myee.data.AppDataUnavailableException;

public class CmsFormatException extends AppDataUnavailableException {
   public CmsFormatException(String message) {
        super(message);
   }
}
