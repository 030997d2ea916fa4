package uk.co.ee.myee.ksharedcode.api;

import o.Toolbar$OnMenuItemClickListener;

public final class ServerApiError extends ApiError {
    /**
     * Unlike the client error, code is checked but dropped and additionalInfo is ignored. Only the
     * message remains.
     */
    public ServerApiError(String serverMessage, String endpoint, String httpMethodType, String additionalInfo, String code) {
        Toolbar$OnMenuItemClickListener.Cancellable(serverMessage, "serverMessage");
        Toolbar$OnMenuItemClickListener.Cancellable(endpoint, "endpoint");
        Toolbar$OnMenuItemClickListener.Cancellable(httpMethodType, "httpMethodType");
        Toolbar$OnMenuItemClickListener.Cancellable(code, "code");
        super(serverMessage, endpoint, httpMethodType);
    }
}
