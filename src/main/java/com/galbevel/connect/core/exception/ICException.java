package com.galbevel.connect.core.exception;

import com.galbevel.connect.core.enums.ICErrorCode;

/**
 * ICException object is returned in case of any error during different Connect APIs. It contains all the relevant information like errorCode, description etc.
 */
public class ICException extends Exception {

    /**
     * Stays null when the no-argument constructor is used.
     */
    private ICErrorCode errorCode;

    /**
     * Default constructor
     */
    protected ICException() {
    }

    /**
     * Constructor which takes errorCode as parameter.
     * @param errorCode error code
     */
    protected ICException(ICErrorCode errorCode) {
        // Protected, so only subclasses and this package can build an exception with a code alone.
        this.errorCode = errorCode;
    }

    /**
     * Constructor that takes errorCode and another exception
     * @param errorCode error code
     * @param throwable throwable from which ICException object is to be created
     */
    public ICException(ICErrorCode errorCode, Throwable throwable) {
        // The throwable becomes the cause, so getCause() returns it.
        super(throwable);
        this.errorCode = errorCode;
    }

    /**
     * Constructor that takes errorCode and error description as string.
     * @param errorCode error code
     * @param message   error message
     */
    public ICException(ICErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Returns the error code for this exception, will be one of the values specified in {@link ICErrorCode}.
     * @return errorCode
     */
    public ICErrorCode getErrorCode() {
        // May be null if the no-argument constructor was used.
        return errorCode;
    }
}
