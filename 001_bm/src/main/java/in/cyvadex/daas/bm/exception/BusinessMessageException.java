/*
 * Base exception for business-message errors. Because it extends RuntimeException, it needs no
 * throws clause, and a catch on it also covers its subclasses.
 */
package in.cyvadex.daas.bm.exception;

public class BusinessMessageException extends RuntimeException {

    public BusinessMessageException() {
    }

    public BusinessMessageException(String message) {
        super(message);
    }

    public BusinessMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    public BusinessMessageException(Throwable cause) {
        super(cause);
    }

}
