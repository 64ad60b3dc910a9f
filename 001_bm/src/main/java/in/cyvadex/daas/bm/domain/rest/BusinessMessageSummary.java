/*
 * Flattens a BusinessMessage into the fields an inbox list shows. Instances come only from from,
 * which calls copy. BusinessMessageDetail calls the same copy and then adds its own fields, so the
 * fields set in copy are exactly the ones the two views share.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.domain.model.BusinessMessage;

import java.util.Date;

/**
 * One line of a receiver's inbox.
 */
public class BusinessMessageSummary {

    private String id;

    private String category;

    private String title;

    private String senderName;

    private Date sendAt;

    private boolean read;

    private boolean processRequired;

    private boolean processed;

    public static BusinessMessageSummary from(BusinessMessage source) {
        BusinessMessageSummary view = new BusinessMessageSummary();
        view.copy(source);
        return view;
    }

    /**
     * Protected so that a subclass can fill the shared fields. It reads each getter once, leaves
     * no field unset, and takes read, processRequired and processed as primitive booleans.
     */
    protected void copy(BusinessMessage source) {
        this.id = source.getId();
        this.category = source.getCategory();
        this.title = source.getTitle();
        this.senderName = source.getSenderName();
        this.sendAt = source.getSendAt();
        this.read = source.isRead();
        this.processRequired = source.isProcessRequired();
        this.processed = source.isProcessed();
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getSenderName() {
        return senderName;
    }

    public Date getSendAt() {
        return sendAt;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isProcessRequired() {
        return processRequired;
    }

    public boolean isProcessed() {
        return processed;
    }

}
