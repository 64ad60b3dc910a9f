/*
 * Extends the failure list line with the message body, its attributes, and the error code, message
 * and debug text recorded for the failure. from fills these after the summary's copy has set the
 * shared fields.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.domain.model.FailureMessage;

import java.util.Map;

/**
 * The whole of a failure message, with its error.
 */
public class FailureMessageDetail extends FailureMessageSummary {

    private Object body;

    private Map<String, ?> attributes;

    private String errorCode;

    private String errorMessage;

    private String debugMessage;

    /**
     * Unlike DefaultBusinessMessageResponse's toString, this view keeps the debug message.
     * Attributes are assigned by reference, with no copy.
     */
    public static FailureMessageDetail from(FailureMessage source) {
        FailureMessageDetail view = new FailureMessageDetail();
        view.copy(source);
        view.body = source.getBody();
        view.attributes = source.getAttributes();
        view.errorCode = source.getErrorCode();
        view.errorMessage = source.getErrorMessage();
        view.debugMessage = source.getDebugMessage();
        return view;
    }

    public Object getBody() {
        return body;
    }

    public Map<String, ?> getAttributes() {
        return attributes;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

}
