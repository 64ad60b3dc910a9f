/*
 * Marks a broken process definition; since it extends WorkflowException, code catching the
 * workflow root catches it too, and each constructor passes message and cause straight up.
 */
package in.cyvadex.daas.sbpm.core.exception;

/**
 * Failures tied to a process definition, such as one that breaks the parser's rules.
 */
public class ProcessDefinitionException extends WorkflowException {

    public ProcessDefinitionException() {
        super();
    }

    public ProcessDefinitionException(String message) {
        super(message);
    }

    public ProcessDefinitionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessDefinitionException(Throwable cause) {
        super(cause);
    }

}
