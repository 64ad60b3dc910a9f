/*
 * Paged, date-ranged filters for stored messages by category, receiver, and read or deleted state.
 */
package in.cyvadex.daas.bm.domain.request;

public interface BusinessMessageQueryRequest extends DateRangedQueryRequest {

    String getCategory();

    String getReceiverId();

    String getReceiverName();

    Boolean getRead();

    Boolean getDeleted();

}
