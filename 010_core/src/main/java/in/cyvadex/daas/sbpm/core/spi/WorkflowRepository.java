/*
 * Storage interface behind the workflow engine: save, find, list and delete process definitions,
 * their activity definitions, process instances and history entries, and save, find, update and
 * list activity instances. Status changes go through updateProcessInstance and
 * updateActivityInstance, which take an id plus the new status instead of a whole object. Activity
 * instances can be queried by page with an ActivityQueryRequest, as a list for one activity
 * definition and business reference, or singly by process instance, activity definition and user.
 */
package in.cyvadex.daas.sbpm.core.spi;

import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityInstance;
import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityStatus;
import in.cyvadex.daas.sbpm.core.model.BusinessReference;
import in.cyvadex.daas.sbpm.core.model.ProcessDefinition;
import in.cyvadex.daas.sbpm.core.model.ProcessHistory;
import in.cyvadex.daas.sbpm.core.model.ProcessInstance;
import in.cyvadex.daas.sbpm.core.model.ProcessStatus;
import in.cyvadex.daas.sbpm.core.model.UserReference;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface WorkflowRepository {

    ProcessDefinition findProcessDefinitionById(String processDefinitionId);

    List<ProcessDefinition> listProcessDefinitions();

    ProcessDefinition saveProcessDefinition(ProcessDefinition processDefinition);

    ProcessDefinition deleteProcessDefinition(String processDefinitionId);

    ActivityDefinition findActivityDefinitionById(String activityId);

    List<ActivityDefinition> listActivityDefinitions(String processDefinitionId);

    /**
     * Overload that takes the process definition object itself instead of its id.
     */
    List<ActivityDefinition> listActivityDefinitions(ProcessDefinition processDefinition);

    ActivityDefinition saveActivityDefinition(ActivityDefinition activityDefinition);

    ActivityDefinition deleteActivityDefinition(String activityDefinitionId);

    ProcessInstance findProcessInstanceById(String processInstanceId);

    ProcessInstance updateProcessInstance(String processInstanceId, ProcessStatus status);

    /**
     * Paging here uses Spring Data Pageable, whereas listActivityInstances takes an
     * ActivityQueryRequest carrying its own start and limit.
     */
    Page<ProcessInstance> listProcessInstances(String processDefinitionId, Pageable page);

    ProcessInstance saveProcessInstance(ProcessInstance processInstance);

    ProcessInstance deleteProcessInstance(String processInstanceId);

    List<ProcessHistory> listProcessHistories(String processInstanceId);

    ProcessHistory findProcessHistoryById(String processHistoryId);

    ProcessHistory saveProcessHistory(ProcessHistory processHistory);

    ActivityInstance saveActivityInstance(ActivityInstance activityInstance);

    ActivityInstance updateActivityInstance(String activityInstanceId, ActivityStatus status);

    ActivityInstance findActivityInstanceById(String activityInstanceId);

    /**
     * 列出所有满足条件的活动实例
     */
    Page<ActivityInstance> listActivityInstances(ActivityQueryRequest pageQueryRequest);

    /**
     * Non-paged lookup of every instance of one activity definition for one business reference.
     */
    List<ActivityInstance> listActivityInstances(ActivityDefinition activityDefinition,
                                                 BusinessReference businessReference);

    /**
     * Returns a single instance matching the process instance, activity definition and user
     * together.
     */
    ActivityInstance findActivityInstance(ProcessInstance processInstance,
                                          ActivityDefinition activityDefinition,
                                          UserReference user);

}
