/*
 * Another stateless subclass of AnnotationRequiredException, so it is unchecked and caught by
 * handlers for that parent; each constructor hands its arguments directly to the matching super
 * constructor.
 */
package in.cyvadex.daas.es.exception;

public class UnmatchedIdAnnotationException extends AnnotationRequiredException {

    public UnmatchedIdAnnotationException() {
        super();
    }

    public UnmatchedIdAnnotationException(String message) {
        super(message);
    }

    public UnmatchedIdAnnotationException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnmatchedIdAnnotationException(Throwable cause) {
        super(cause);
    }

    /**
     * Setting writableStackTrace to false avoids capturing a stack trace; setting
     * enableSuppression to false makes suppressed exceptions be discarded.
     */
    public UnmatchedIdAnnotationException(String message,
                                          Throwable cause,
                                          boolean enableSuppression,
                                          boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
