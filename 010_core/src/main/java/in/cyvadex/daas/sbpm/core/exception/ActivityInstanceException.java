/*
 * Signals a failure concerning an activity instance; it extends WorkflowException, so broad
 * workflow handlers catch it, and every constructor forwards unchanged.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ActivityInstanceException extends WorkflowException {

    public ActivityInstanceException() {
        super();
    }

    public ActivityInstanceException(String message) {
        super(message);
    }

    public ActivityInstanceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActivityInstanceException(Throwable cause) {
        super(cause);
    }

}
