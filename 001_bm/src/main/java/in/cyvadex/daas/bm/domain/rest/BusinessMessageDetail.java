/*
 * Extends the inbox line with the body, attributes, sender and receiver details, and the read and
 * processed times, all copied from a BusinessMessage by the static from factory. The summary's
 * copy fills the shared fields first, so the detail view and the summary view always agree on
 * them.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.domain.model.BusinessMessage;

import java.util.Date;
import java.util.Map;

/**
 * The whole of a business message, as its receiver sees it.
 */
public class BusinessMessageDetail extends BusinessMessageSummary {

    private Object body;

    private Map<String, ?> attributes;

    private String senderId;

    private String senderType;

    private String receiverId;

    private String receiverType;

    private String receiverName;

    private Date readAt;

    private Date processedAt;

    private Map<String, ?> processedAttributes;

    /**
     * Holds the references that the source getters return; nothing is copied here. A null source
     * throws NullPointerException at the copy call.
     */
    public static BusinessMessageDetail from(BusinessMessage source) {
        BusinessMessageDetail view = new BusinessMessageDetail();
        // Reuses the summary's copy for the id, category, title, sender name, send time and the
        // three flags, so none of those are set again below.
        view.copy(source);
        view.body = source.getBody();
        view.attributes = source.getAttributes();
        view.senderId = source.getSenderId();
        view.senderType = source.getSenderType();
        view.receiverId = source.getReceiverId();
        view.receiverType = source.getReceiverType();
        view.receiverName = source.getReceiverName();
        view.readAt = source.getReadAt();
        view.processedAt = source.getProcessedAt();
        view.processedAttributes = source.getProcessedAttributes();
        return view;
    }

    public Object getBody() {
        return body;
    }

    public Map<String, ?> getAttributes() {
        return attributes;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Date getReadAt() {
        return readAt;
    }

    public Date getProcessedAt() {
        return processedAt;
    }

    public Map<String, ?> getProcessedAttributes() {
        return processedAttributes;
    }

}
