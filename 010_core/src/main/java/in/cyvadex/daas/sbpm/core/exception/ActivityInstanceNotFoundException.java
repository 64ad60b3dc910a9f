/*
 * Narrower ActivityInstanceException for an activity instance that cannot be found; a handler for
 * either parent type also catches it, constructors only forward.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ActivityInstanceNotFoundException extends ActivityInstanceException {

    public ActivityInstanceNotFoundException() {
        super();
    }

    public ActivityInstanceNotFoundException(String message) {
        super(message);
    }

    public ActivityInstanceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActivityInstanceNotFoundException(Throwable cause) {
        super(cause);
    }

}
