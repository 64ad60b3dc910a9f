/*
 * Subclass of AnnotationRequiredException with no state of its own, so it stays unchecked and is
 * caught by any handler for the parent; every constructor delegates unchanged.
 */
package in.cyvadex.daas.es.exception;

public class IdAnnotationRequiredException extends AnnotationRequiredException {

    public IdAnnotationRequiredException() {
        super();
    }

    public IdAnnotationRequiredException(String message) {
        super(message);
    }

    public IdAnnotationRequiredException(String message, Throwable cause) {
        super(message, cause);
    }

    public IdAnnotationRequiredException(Throwable cause) {
        super(cause);
    }

    /**
     * With enableSuppression false, addSuppressed calls are ignored; with writableStackTrace
     * false, no stack trace is recorded for this instance.
     */
    public IdAnnotationRequiredException(String message,
                                         Throwable cause,
                                         boolean enableSuppression,
                                         boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
