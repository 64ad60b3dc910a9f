/*
 * Carries a message target and the request to send to it, as the argument of
 * BusinessMessageBatchHandler's handler method. Neither field can be null: the constructor and
 * both setters throw NullPointerException on null, so the getters never return null.
 */
package in.cyvadex.daas.bm.support.mongodb.spiImpl;

import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.BusinessMessageTarget;

import java.io.Serializable;

public class BusinessMessageBatchRequest implements Serializable {

    private BusinessMessageTarget target;

    private BusinessMessageRequest request;

    /**
     * Target is checked first, so when both arguments are null the exception comes from the target
     * check.
     */
    public BusinessMessageBatchRequest(BusinessMessageTarget target, BusinessMessageRequest request) {
        if (target == null) {
            throw new NullPointerException();
        }
        if (request == null) {
            throw new NullPointerException();
        }
        this.target = target;
        this.request = request;
    }

    public BusinessMessageTarget getTarget() {
        return target;
    }

    public void setTarget(BusinessMessageTarget target) {
        if (target == null) {
            throw new NullPointerException();
        }
        this.target = target;
    }

    public BusinessMessageRequest getRequest() {
        return request;
    }

    public void setRequest(BusinessMessageRequest request) {
        if (request == null) {
            throw new NullPointerException();
        }
        this.request = request;
    }

}
