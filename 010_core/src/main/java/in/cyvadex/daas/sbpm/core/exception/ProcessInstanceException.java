/*
 * Signals a failure concerning a process instance; extending WorkflowException lets broad workflow
 * handlers catch it, and every constructor forwards unchanged.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ProcessInstanceException extends WorkflowException {

    public ProcessInstanceException() {
        super();
    }

    public ProcessInstanceException(String message) {
        super(message);
    }

    public ProcessInstanceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessInstanceException(Throwable cause) {
        super(cause);
    }

}
