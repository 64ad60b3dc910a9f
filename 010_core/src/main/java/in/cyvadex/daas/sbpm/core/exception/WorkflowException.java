/*
 * Unchecked base of the workflow errors; each constructor forwards to the matching
 * RuntimeException constructor, so message and cause behave as they do there.
 */
package in.cyvadex.daas.sbpm.core.exception;

/**
 * Unchecked root of the workflow errors, so they can be thrown from inside lambdas.
 */
public class WorkflowException extends RuntimeException {

    public WorkflowException() {
        super();
    }

    public WorkflowException(String message) {
        super(message);
    }

    public WorkflowException(String message, Throwable cause) {
        super(message, cause);
    }

    public WorkflowException(Throwable cause) {
        super(cause);
    }

}
