/*
 * Implements the read side of WorkflowService by delegating to the injected WorkflowRepository,
 * adding start-action and next-action lookups built from activity definitions and their routers.
 * Lookups by id pass on whatever the repository returns, null included, while getStartAction and
 * getNextActions throw when what they need is missing. Subclasses supply the rest of
 * WorkflowService and reach the repository through getWorkflowRepository.
 */
package in.cyvadex.daas.sbpm.core.service;

import in.cyvadex.daas.sbpm.core.exception.ActivityDefinitionNotFoundException;
import in.cyvadex.daas.sbpm.core.exception.ActivityInstanceNotFoundException;
import in.cyvadex.daas.sbpm.core.model.ActionReference;
import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityInstance;
import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityType;
import in.cyvadex.daas.sbpm.core.model.ProcessDefinition;
import in.cyvadex.daas.sbpm.core.model.ProcessHistory;
import in.cyvadex.daas.sbpm.core.model.ProcessInstance;
import in.cyvadex.daas.sbpm.core.spi.WorkflowRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

/**
 * The look-ups of WorkflowService, through the injected WorkflowRepository; starting, claiming and
 * processing are left to the implementation.
 */
public abstract class AbstractWorkflowService implements WorkflowService {

    /**
     * Set by Spring field injection, so it is null until the bean is wired, and every method here
     * needs a wired instance.
     */
    @Autowired
    private WorkflowRepository workflowRepository;

    public WorkflowRepository getWorkflowRepository() {
        return workflowRepository;
    }

    @Override
    public ProcessDefinition findProcessDefinitionById(String processDefinitionId) {
        return workflowRepository.findProcessDefinitionById(processDefinitionId);
    }

    @Override
    public ActivityDefinition findActivityDefinitionById(String activityDefinitionId) {
        return workflowRepository.findActivityDefinitionById(activityDefinitionId);
    }

    /**
     * The first router of the Start activity, the one startProcess takes.
     */
    @Override
    public ActionReference getStartAction(String processDefinitionId) {
        // A definition without a Start activity is an error here, not a null result.
        ActivityDefinition startActivityDefinition = getStartActivityDefinition(processDefinitionId);
        if (startActivityDefinition == null) {
            throw new ActivityDefinitionNotFoundException("流程定义错误:没有定义开始节点");
        }
        // A Start activity with no routers yields null; the router list itself must not be null,
        // or this throws NullPointerException.
        return startActivityDefinition.getRouters().isEmpty() ? null : startActivityDefinition.getRouters().get(0);
    }

    @Override
    public ProcessInstance findProcessInstanceById(String processInstanceId) {
        return workflowRepository.findProcessInstanceById(processInstanceId);
    }

    @Override
    public ActivityInstance findActivityInstanceById(String activityInstanceId) {
        return workflowRepository.findActivityInstanceById(activityInstanceId);
    }

    @Override
    public List<ProcessHistory> listProcessHistories(String processInstanceId) {
        return workflowRepository.listProcessHistories(processInstanceId);
    }

    @Override
    public List<ActionReference> getNextActions(String activityInstanceId) {
        // Unlike findActivityInstanceById, a missing instance throws here instead of returning
        // null.
        ActivityInstance activityInstance = workflowRepository.findActivityInstanceById(activityInstanceId);
        if (activityInstance == null) {
            throw new ActivityInstanceNotFoundException();
        }
        // Routers serve as the next actions; copying them into a new list lets callers change the
        // result without touching the definition's own list.
        return new ArrayList<ActionReference>(activityInstance.getActivityDefinition().getRouters());
    }

    @Override
    public Page<ActivityInstance> listActivities(ActivityQueryRequest pageQueryRequest) {
        return workflowRepository.listActivityInstances(pageQueryRequest);
    }

    /**
     * The Start activity among the definition's activities, or null when there is none.
     */
    protected ActivityDefinition getStartActivityDefinition(String processDefinitionId) {
        // Activities are filtered by type, and when several are Start, the first in the
        // repository's order wins.
        return workflowRepository.listActivityDefinitions(processDefinitionId)
                                 .stream()
                                 .filter(activityDefinition -> ActivityType.Start == activityDefinition.getType())
                                 .findFirst()
                                 .orElse(null);
    }

}
