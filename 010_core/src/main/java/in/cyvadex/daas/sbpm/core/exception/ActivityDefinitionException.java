/*
 * Signals a failure concerning an activity definition; because it extends WorkflowException, a
 * WorkflowException handler catches it, and each constructor forwards unchanged.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ActivityDefinitionException extends WorkflowException {

    public ActivityDefinitionException() {
        super();
    }

    public ActivityDefinitionException(String message) {
        super(message);
    }

    public ActivityDefinitionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActivityDefinitionException(Throwable cause) {
        super(cause);
    }

}
