/*
 * Unchecked subtype of BusinessMessageException whose four constructors pass their message and
 * cause straight to the parent. A catch on the base type therefore also catches it.
 */
package in.cyvadex.daas.bm.exception;

public class BusinessMessageNotFoundException extends BusinessMessageException {

    public BusinessMessageNotFoundException() {
    }

    public BusinessMessageNotFoundException(String message) {
        super(message);
    }

    public BusinessMessageNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public BusinessMessageNotFoundException(Throwable cause) {
        super(cause);
    }

}
