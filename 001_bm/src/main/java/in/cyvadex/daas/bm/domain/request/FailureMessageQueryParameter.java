/*
 * Adds the failure filters (message type, category, title and target) to the inherited paging and
 * date fields; FailureMessageRepositoryImpl turns each one that is set into a query criterion.
 */
package in.cyvadex.daas.bm.domain.request;

import in.cyvadex.daas.bm.core.BusinessMessageType;

/**
 * The failure message query as bound from request parameters.
 */
public class FailureMessageQueryParameter extends DateRangedQueryParameter implements FailureMessageQueryRequest {

    /**
     * Stays null when the parameter is absent, and the repository then adds no type criterion.
     */
    private BusinessMessageType type;

    private String category;

    private String title;

    /**
     * Matched by exact value, while the repository treats category and title as regular
     * expressions.
     */
    private String target;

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

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
