package com.galbevel.connect.core.exception;

import com.galbevel.connect.core.enums.ICErrorCode;

/**
 * Exception that will be thrown with ErrorCode {@link ICErrorCode#RestFailure} for REST API failures.
 * API failure Error Code and Error Message would be available to clients.
 */

public class ICRestException extends ICException {
    /**
     * HTTP-style code from the server; 0 when none was supplied.
     */
    private int responseCode;

    /**
     * Default Constructor to be hidden
     */
    protected ICRestException() {
        // Every REST exception carries RestFailure as its error code, so callers tell REST
        // failures apart by getResponseCode().
        super(ICErrorCode.RestFailure);
        this.responseCode = 0;
    }

    /**
     * Constructor which takes another exception as parameter
     * @param throwable throwable from which ICException is to be created
     */
    public ICRestException(Throwable throwable) {
        // No server reply is known here, so the response code stays 0.
        super(ICErrorCode.RestFailure, throwable);
        this.responseCode = 0;
    }

    /**
     * Constructor which takes errorCode and description
     * @param responseCode  responseCode returned from server
     * @param message       error message
     */
    public ICRestException(int responseCode, String message) {
        super(ICErrorCode.RestFailure, message);
        this.responseCode = responseCode;
    }

    /**
     * Returns the responsecode for this exception.
     * @return responseCode
     */
    public int getResponseCode() {
        return this.responseCode;
    }
}
