package in.cyvadex.daas.bm.core;

/**
 *  Result message which include data , error code and message , informing the result of notification.
 */
public interface BusinessMessageResponse {

    /**
     *  Succeed or not
     */
    boolean isSuccess();

    /**
     *  Error code
     */
    String getErrorCode();

    /**
     *  Error message
     */
    String getErrorMessage();

    /**
     *  debug message
     */
    String getDebugMessage();

    /**
     *  retry required or not
     */
    boolean isResendRequired();

}
