/*
 * Maps one failed delivery to a MongoDB document: the message content, the target it was sent to,
 * the error fields and the retry state. FailureMessageRepositoryImpl filters on type, category,
 * title, target and sendAt by these field names and sorts by sendAt, so renaming any of those
 * fields breaks its query.
 */
package in.cyvadex.daas.bm.support.mongodb.model;

import in.cyvadex.daas.bm.core.BusinessMessageType;
import in.cyvadex.daas.bm.domain.model.FailureMessage;

import java.util.Date;
import java.util.Map;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A message whose delivery failed; sendAt is the date that the failure query's date range filters on.
 */
@Document
public class FailureMessageEntity implements FailureMessage<Object> {

    @Id
    private String id;

    private BusinessMessageType type;

    private String category;

    private String title;

    private Object body;

    private Map<String, Object> attributes;

    /**
     * A single string, matched by exact equality in the failure query.
     */
    private String target;

    /**
     * retried, errorMessage, debugMessage and finalSucceed have no setters, so this class changes
     * them only when it is mapped from a stored document.
     */
    private int retried;

    private String errorCode;

    private String errorMessage;

    private String debugMessage;

    private boolean finalSucceed;

    /**
     * Null until setSendAt is called. A document without sendAt never matches a query that gives a
     * begin date or an end date.
     */
    private Date sendAt;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public BusinessMessageType getType() {
        return type;
    }

    public void setType(BusinessMessageType type) {
        this.type = type;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Object getBody() {
        return body;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public int getRetried() {
        return retried;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public boolean isFinalSucceed() {
        return finalSucceed;
    }

    public Date getSendAt() {
        return sendAt;
    }

    public void setSendAt(Date sendAt) {
        this.sendAt = sendAt;
    }

}
