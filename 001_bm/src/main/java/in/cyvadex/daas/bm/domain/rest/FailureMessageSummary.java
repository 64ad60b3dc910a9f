/*
 * Flattens a FailureMessage into the fields the failure list shows: its identity, type, category,
 * title, target, retry count and final outcome. from builds it through copy, which
 * FailureMessageDetail also calls before adding its own fields.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.core.BusinessMessageType;
import in.cyvadex.daas.bm.domain.model.FailureMessage;

/**
 * One line of the failure message list.
 */
public class FailureMessageSummary {

    private String id;

    private BusinessMessageType type;

    private String category;

    private String title;

    private String target;

    /**
     * Copied as the source reports it; this view neither counts retries nor limits them.
     */
    private int retried;

    private boolean finalSucceed;

    public static FailureMessageSummary from(FailureMessage source) {
        FailureMessageSummary view = new FailureMessageSummary();
        view.copy(source);
        return view;
    }

    /**
     * Protected so that the detail view fills these fields in the same way, so the list and the
     * detail never differ on them.
     */
    protected void copy(FailureMessage source) {
        this.id = source.getId();
        this.type = source.getType();
        this.category = source.getCategory();
        this.title = source.getTitle();
        this.target = source.getTarget();
        this.retried = source.getRetried();
        this.finalSucceed = source.isFinalSucceed();
    }

    public String getId() {
        return id;
    }

    public BusinessMessageType getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getTarget() {
        return target;
    }

    public int getRetried() {
        return retried;
    }

    public boolean isFinalSucceed() {
        return finalSucceed;
    }

}
