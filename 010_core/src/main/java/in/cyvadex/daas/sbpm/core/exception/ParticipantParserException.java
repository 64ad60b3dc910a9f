/*
 * Unchecked failure from participant parsing; it extends RuntimeException instead of
 * WorkflowException, so a WorkflowException handler does not catch it.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ParticipantParserException extends RuntimeException {

    public ParticipantParserException() {
        super();
    }

    public ParticipantParserException(String message) {
        super(message);
    }

    public ParticipantParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParticipantParserException(Throwable cause) {
        super(cause);
    }

}
