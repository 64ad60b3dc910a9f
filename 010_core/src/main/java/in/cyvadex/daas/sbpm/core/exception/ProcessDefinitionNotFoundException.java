/*
 * Raised for a process definition id that isn't known; catching ProcessDefinitionException or
 * WorkflowException also catches it, and its constructors only forward to the superclass.
 */
package in.cyvadex.daas.sbpm.core.exception;

/**
 * Subclass of ProcessDefinitionException for an unknown process definition id.
 */
public class ProcessDefinitionNotFoundException extends ProcessDefinitionException {

    public ProcessDefinitionNotFoundException() {
        super();
    }

    public ProcessDefinitionNotFoundException(String message) {
        super(message);
    }

    public ProcessDefinitionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessDefinitionNotFoundException(Throwable cause) {
        super(cause);
    }

}
