/*
 * Unchecked base type for the four annotation exceptions in this package, so one catch of this
 * type handles them all; each constructor passes its arguments straight to RuntimeException.
 */
package in.cyvadex.daas.es.exception;

public class AnnotationRequiredException extends RuntimeException {

    public AnnotationRequiredException() {
        super();
    }

    public AnnotationRequiredException(String message) {
        super(message);
    }

    public AnnotationRequiredException(String message, Throwable cause) {
        super(message, cause);
    }

    public AnnotationRequiredException(Throwable cause) {
        super(cause);
    }

    /**
     * The two flags decide whether suppressed exceptions are recorded and whether a stack trace is
     * captured and writable.
     */
    public AnnotationRequiredException(String message,
                                       Throwable cause,
                                       boolean enableSuppression,
                                       boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
