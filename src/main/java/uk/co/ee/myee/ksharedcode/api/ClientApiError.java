package uk.co.ee.myee.ksharedcode.api;

import o.Toolbar$OnMenuItemClickListener;

public final class ClientApiError extends ApiError {
    public final String asInterface;

    /**
     * additionalInfo is accepted but not kept. code is the only extra field, and it is exposed as
     * asInterface.
     */
    public ClientApiError(String clientMessage, String endpoint, String httpMethodType, String additionalInfo, String code) {
        Toolbar$OnMenuItemClickListener.Cancellable(clientMessage, "clientMessage");
        Toolbar$OnMenuItemClickListener.Cancellable(endpoint, "endpoint");
        Toolbar$OnMenuItemClickListener.Cancellable(httpMethodType, "httpMethodType");
        Toolbar$OnMenuItemClickListener.Cancellable(code, "code");
        super(clientMessage, endpoint, httpMethodType);
        this.asInterface = code;
    }
}
