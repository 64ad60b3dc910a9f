/*
 * Maps one delivered business message per receiver to a MongoDB document through Spring Data. from
 * fills the content and sender from a request; the caller then sets the receiver and sendAt, which
 * are the only setters. The read, processed and deleted flags and their times have getters only,
 * so this class never changes them after mapping.
 */
package in.cyvadex.daas.bm.support.mongodb.model;

import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.MessageSender;
import in.cyvadex.daas.bm.domain.model.BusinessMessage;

import java.util.Date;
import java.util.Map;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A business message stored for one receiver; the repository queries and updates its fields by these names.
 */
@Document
public class BusinessMessageEntity implements BusinessMessage<Object> {

    /**
     * from leaves this null, so MongoDB assigns the id when the entity is first saved.
     */
    @Id
    private String id;

    private String category;

    private String title;

    /**
     * Whatever body object the request carries is stored as it is; no body type is fixed here.
     */
    private Object body;

    private Map<String, Object> attributes;

    private String receiverId;

    private String receiverType;

    private String receiverName;

    private String senderId;

    private String senderType;

    private String senderName;

    private Date sendAt;

    /**
     * read pairs with readAt, processed with processedAt, and deleted with deletedAt. A new entity
     * starts with all three flags false and all three times null.
     */
    private boolean read;

    private Date readAt;

    private boolean processRequired;

    private boolean processed;

    private Date processedAt;

    private boolean deleted;

    private Date deletedAt;

    /**
     * String-to-String pairs, the same type that BusinessMessageServiceImpl.markAsProcessed
     * receives as its result map.
     */
    private Map<String, String> processedAttributes;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCategory() {
        return category;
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
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    @Override
    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    @Override
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public String getSenderType() {
        return senderType;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public Date getSendAt() {
        return sendAt;
    }

    public void setSendAt(Date sendAt) {
        this.sendAt = sendAt;
    }

    @Override
    public boolean isRead() {
        return read;
    }

    @Override
    public Date getReadAt() {
        return readAt;
    }

    @Override
    public boolean isProcessRequired() {
        return processRequired;
    }

    @Override
    public boolean isProcessed() {
        return processed;
    }

    @Override
    public Date getProcessedAt() {
        return processedAt;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public Date getDeletedAt() {
        return deletedAt;
    }

    @Override
    public Map<String, String> getProcessedAttributes() {
        return processedAttributes;
    }

    /**
     * A message of the request with no receiver yet; the sender is copied when the request has one.
     */
    public static BusinessMessageEntity from(BusinessMessageRequest request) {
        // The receiver fields, sendAt and id stay null here; BusinessMessageRequestMongodbHandler
        // sets the receiver and sendAt before dispatching.
        BusinessMessageEntity entity = new BusinessMessageEntity();
        entity.category = request.getCategory();
        entity.title = request.getTitle();
        entity.body = request.getBody();
        // This assignment does not copy the map; the entity shares whatever map getAttributes
        // returns.
        entity.attributes = request.getAttributes();
        entity.processRequired = request.isProcessRequired();
        MessageSender sender = request.getSender();
        // All three sender fields come from one object, so they are either all copied or all left
        // null.
        if (sender != null) {
            entity.senderId = sender.getId();
            entity.senderType = sender.getType();
            entity.senderName = sender.getName();
        }
        return entity;
    }

}
