/*
 * Unchecked exception that adds no fields or behaviour to AnnotationRequiredException; being a
 * subclass, it is caught wherever that parent type or RuntimeException is caught, and constructors
 * just forward arguments.
 */
package in.cyvadex.daas.es.exception;

public class IndexAnnotationRequiredException extends AnnotationRequiredException {

    public IndexAnnotationRequiredException() {
        super();
    }

    public IndexAnnotationRequiredException(String message) {
        super(message);
    }

    public IndexAnnotationRequiredException(String message, Throwable cause) {
        super(message, cause);
    }

    public IndexAnnotationRequiredException(Throwable cause) {
        super(cause);
    }

    /**
     * Both boolean flags go to Throwable, which uses them to decide whether suppressed exceptions
     * and the stack trace are kept.
     */
    public IndexAnnotationRequiredException(String message,
                                            Throwable cause,
                                            boolean enableSuppression,
                                            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
