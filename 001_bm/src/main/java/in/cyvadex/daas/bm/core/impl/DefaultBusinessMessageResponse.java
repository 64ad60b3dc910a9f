/*
 * Holds the outcome of one request as a handler reports it: the success flag, the error code and
 * messages, and whether the request should be sent again. Every field is set once in the
 * constructor and never changed.
 */
package in.cyvadex.daas.bm.core.impl;

import in.cyvadex.daas.bm.core.BusinessMessageResponse;

/**
 * A plain response, as a request handler reports it to the response handlers.
 */
public class DefaultBusinessMessageResponse implements BusinessMessageResponse {

    private final boolean success;

    private final String errorCode;

    private final String errorMessage;

    private final String debugMessage;

    private final boolean resendRequired;

    public DefaultBusinessMessageResponse(boolean success, String errorCode, String errorMessage, String debugMessage,
                                          boolean resendRequired) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.debugMessage = debugMessage;
        this.resendRequired = resendRequired;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public boolean isResendRequired() {
        return resendRequired;
    }

    @Override
    public String toString() {
        // debugMessage and resendRequired are left out of this text.
        // BusinessMessageManagerImplTest builds its expected log message from this string, so
        // changing the format changes what that test expects.
        return String.format("success=%s, errorCode=%s, errorMessage=%s", success, errorCode, errorMessage);
    }
}
