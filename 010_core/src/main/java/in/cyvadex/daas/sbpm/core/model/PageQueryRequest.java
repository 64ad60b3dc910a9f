/*
 * Paging window for list queries, given as a start and a limit.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface PageQueryRequest {

    int getStart();

    int getLimit();

}
