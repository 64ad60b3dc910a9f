/*
 * Unchecked subtype of BusinessMessageException. Callers can tell it apart by its class, and a
 * handler for the base type still catches it. Each constructor forwards its arguments unchanged.
 */
package in.cyvadex.daas.bm.exception;

public class BusinessMessagePermissionException extends BusinessMessageException {

    public BusinessMessagePermissionException() {
    }

    public BusinessMessagePermissionException(String message) {
        super(message);
    }

    public BusinessMessagePermissionException(String message, Throwable cause) {
        super(message, cause);
    }

    public BusinessMessagePermissionException(Throwable cause) {
        super(cause);
    }

}
