/*
 * Client-facing operations of the workflow engine: look up process and activity definitions, start
 * a process from a definition id with an action request and acting user, then move its activity
 * instances along. Per the declared comments and the ActivityStatus states, a pending activity is
 * first claimed by a user and then processed with an action request. getNextActions offers the
 * actions available on an instance, while history lists and paged activity listings read back the
 * results.
 */
package in.cyvadex.daas.sbpm.core.service;

import in.cyvadex.daas.sbpm.core.model.ActionReference;
import in.cyvadex.daas.sbpm.core.model.ActionRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityInstance;
import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.core.model.ProcessDefinition;
import in.cyvadex.daas.sbpm.core.model.ProcessHistory;
import in.cyvadex.daas.sbpm.core.model.ProcessInstance;
import in.cyvadex.daas.sbpm.core.model.UserReference;

import java.util.List;

import org.springframework.data.domain.Page;

public interface WorkflowService {

    ProcessDefinition findProcessDefinitionById(String processDefinitionId);

    ActivityDefinition findActivityDefinitionById(String activityDefinitionId);

    /**
     * 获得StartProcess的Action
     */
    ActionReference getStartAction(String processDefinitionId);

    ProcessInstance startProcess(String processDefinitionId, ActionRequest actionRequest, UserReference by);

    ProcessInstance findProcessInstanceById(String processInstanceId);

    ActivityInstance findActivityInstanceById(String activityInstanceId);

    List<ProcessHistory> listProcessHistories(String processInstanceId);

    /**
     * Takes an activity instance id, not an activity definition id, and returns action references
     * rather than routers.
     */
    List<ActionReference> getNextActions(String activityInstanceId);

    //认领一个目前待处理的活动
    ActivityInstance claimActivity(String activityInstanceId, UserReference by);

    //流转一个目前待处理的活动
    ActivityInstance processActivity(String activityInstanceId, ActionRequest actionRequest, UserReference by);

    /**
     * 列出所有满足条件的活动实例
     */
    Page<ActivityInstance> listActivities(ActivityQueryRequest pageQueryRequest);

}
