/*
 * Adds a begin date and an end date to a paged query.
 */
package in.cyvadex.daas.bm.domain.request;

import java.util.Date;

public interface DateRangedQueryRequest extends PageQueryRequest {

    Date getBeginDate();

    Date getEndDate();
    
}
