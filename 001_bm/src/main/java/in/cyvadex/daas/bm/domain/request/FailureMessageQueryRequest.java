/*
 * Paged, date-ranged filters for failed messages by type, category, title and target.
 */
package in.cyvadex.daas.bm.domain.request;

import in.cyvadex.daas.bm.core.BusinessMessageType;

public interface FailureMessageQueryRequest extends DateRangedQueryRequest {

    BusinessMessageType getType();

    String getCategory();

    String getTitle();

    String getTarget();

}
