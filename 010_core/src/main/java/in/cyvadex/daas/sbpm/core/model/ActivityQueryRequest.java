/*
 * Paged filter for activity instances by business type, process instance, receiver and statuses.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface ActivityQueryRequest extends PageQueryRequest {

    String getBusinessType();

    String getProcessInstanceId();

    String getReceiverId();

    ActivityStatus[] getActivityStatus();

}
