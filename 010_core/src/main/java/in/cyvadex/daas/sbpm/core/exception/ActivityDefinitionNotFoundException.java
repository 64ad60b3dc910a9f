/*
 * Narrower ActivityDefinitionException for an activity definition that cannot be found, so
 * handlers for either parent type also catch it; constructors only forward arguments.
 */
package in.cyvadex.daas.sbpm.core.exception;

public class ActivityDefinitionNotFoundException extends ActivityDefinitionException {

    public ActivityDefinitionNotFoundException() {
        super();
    }

    public ActivityDefinitionNotFoundException(String message) {
        super(message);
    }

    public ActivityDefinitionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActivityDefinitionNotFoundException(Throwable cause) {
        super(cause);
    }

}
