/*
 * Adds the inbox filters (category, receiver id and name, and the read and deleted flags) to the
 * paging and date fields inherited from DateRangedQueryParameter; Spring binds each request
 * parameter through the matching setter.
 */
package in.cyvadex.daas.bm.domain.request;

/**
 * The inbox query as bound from request parameters.
 */
public class BusinessMessageQueryParameter extends DateRangedQueryParameter implements BusinessMessageQueryRequest {

    private String category;

    private String receiverId;

    private String receiverName;

    /**
     * Boolean rather than boolean, so a request that leaves out the parameter keeps null, which
     * stays distinct from an explicit false; deleted below works the same way.
     */
    private Boolean read;

    private Boolean deleted;

    @Override
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    @Override
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    @Override
    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

}
