/*
 * Unchecked exception that extends AnnotationRequiredException, so handlers written for the parent
 * type also catch it; each constructor only forwards its arguments to the parent constructor with
 * the same parameters.
 */
package in.cyvadex.daas.es.exception;

public class DuplicatedIdAnnotationException extends AnnotationRequiredException {

    public DuplicatedIdAnnotationException() {
        super();
    }

    public DuplicatedIdAnnotationException(String message) {
        super(message);
    }

    public DuplicatedIdAnnotationException(String message, Throwable cause) {
        super(message, cause);
    }

    public DuplicatedIdAnnotationException(Throwable cause) {
        super(cause);
    }

    /**
     * Passing false for writableStackTrace skips filling in the stack trace, and false for
     * enableSuppression drops suppressed exceptions added later.
     */
    public DuplicatedIdAnnotationException(String message,
                                           Throwable cause,
                                           boolean enableSuppression,
                                           boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
