/*
 * Paging inputs for a query: a start value and a limit.
 */
package in.cyvadex.daas.bm.domain.request;

public interface PageQueryRequest {

    int getStart();

    int getLimit();

}
