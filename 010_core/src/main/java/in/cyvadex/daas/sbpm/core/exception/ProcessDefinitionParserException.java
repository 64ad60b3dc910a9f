/*
 * Unchecked failure from parsing a process definition; it extends RuntimeException, not
 * WorkflowException, so WorkflowException handlers miss it, and constructors forward unchanged.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ProcessDefinitionParserException extends RuntimeException {

    public ProcessDefinitionParserException() {
        super();
    }

    public ProcessDefinitionParserException(String message) {
        super(message);
    }

    public ProcessDefinitionParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessDefinitionParserException(Throwable cause) {
        super(cause);
    }

}
