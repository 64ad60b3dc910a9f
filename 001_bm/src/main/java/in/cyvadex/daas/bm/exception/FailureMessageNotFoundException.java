/*
 * A subtype of BusinessMessageException rather than a direct RuntimeException, so base-type
 * handlers catch it. Its constructors forward message and cause to the parent.
 */
package in.cyvadex.daas.bm.exception;

public class FailureMessageNotFoundException extends BusinessMessageException {

    public FailureMessageNotFoundException() {
    }

    public FailureMessageNotFoundException(String message) {
        super(message);
    }

    public FailureMessageNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public FailureMessageNotFoundException(Throwable cause) {
        super(cause);
    }

}
