/*
 * One history entry of a process instance: the activity instance concerned, the action taken, who
 * took it, when, and the memo entered.
 */
package in.cyvadex.daas.sbpm.core.model;

import java.util.Date;

public interface ProcessHistory {

    String getId();

    String getName();

    ProcessInstance getProcessInstance();

    ActivityInstance getActivityInstance();

    ActionReference getAction();

    UserReference getProcessBy();

    Date getProcessAt();

    String getMemo();

}
