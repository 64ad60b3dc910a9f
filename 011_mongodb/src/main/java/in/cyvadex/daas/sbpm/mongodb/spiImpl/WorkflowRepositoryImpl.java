/*
 * Implements the core WorkflowRepository by forwarding each call to one of five Spring Data
 * repositories. Most arguments are cast straight to this module's model classes, so callers must
 * pass documents from that package, or a ClassCastException follows. The listing methods hand back
 * the typed lists and pages through raw casts. Lookups return null for unknown ids. The update and
 * delete methods first load the document, then save or remove it, and return null when it is
 * absent.
 */
package in.cyvadex.daas.sbpm.mongodb.spiImpl;

import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityStatus;
import in.cyvadex.daas.sbpm.core.model.BusinessReference;
import in.cyvadex.daas.sbpm.core.model.ProcessStatus;
import in.cyvadex.daas.sbpm.core.model.UserReference;
import in.cyvadex.daas.sbpm.core.spi.WorkflowRepository;
import in.cyvadex.daas.sbpm.mongodb.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.mongodb.model.ActivityInstance;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessDefinition;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessHistory;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessInstance;
import in.cyvadex.daas.sbpm.mongodb.repository.AbstractRepository;
import in.cyvadex.daas.sbpm.mongodb.repository.ActivityDefinitionRepository;
import in.cyvadex.daas.sbpm.mongodb.repository.ActivityInstanceRepository;
import in.cyvadex.daas.sbpm.mongodb.repository.ProcessDefinitionRepository;
import in.cyvadex.daas.sbpm.mongodb.repository.ProcessHistoryRepository;
import in.cyvadex.daas.sbpm.mongodb.repository.ProcessInstanceRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

/**
 * The workflow's storage on MongoDB. It takes and returns the documents of the model package;
 * activity definitions of other classes are copied into one.
 */
@Repository
@SuppressWarnings({"unchecked", "rawtypes"})
public class WorkflowRepositoryImpl implements WorkflowRepository {

    @Autowired
    private ProcessDefinitionRepository processDefinitionRepository;

    @Autowired
    private ActivityDefinitionRepository activityDefinitionRepository;

    @Autowired
    private ProcessInstanceRepository processInstanceRepository;

    @Autowired
    private ProcessHistoryRepository processHistoryRepository;

    @Autowired
    private ActivityInstanceRepository activityInstanceRepository;

    @Override
    public ProcessDefinition findProcessDefinitionById(String processDefinitionId) {
        // Returns null for an unknown id. WorkflowServiceTest relies on this after deletions.
        return processDefinitionRepository.findById(processDefinitionId);
    }

    @Override
    public List<in.cyvadex.daas.sbpm.core.model.ProcessDefinition> listProcessDefinitions() {
        List<in.cyvadex.daas.sbpm.core.model.ProcessDefinition> list = new ArrayList<>();
        // Copies the repository's Iterable into a new list typed with the core interface.
        processDefinitionRepository.findAll().forEach(list::add);
        return list;
    }

    @Override
    public ProcessDefinition saveProcessDefinition(in.cyvadex.daas.sbpm.core.model.ProcessDefinition processDefinition) {
        // The argument must be this module's ProcessDefinition. The saved instance carries the
        // assigned id.
        return processDefinitionRepository.save((ProcessDefinition) processDefinition);
    }

    @Override
    public ProcessDefinition deleteProcessDefinition(String processDefinitionId) {
        return delete(processDefinitionRepository, processDefinitionId);
    }

    @Override
    public ActivityDefinition findActivityDefinitionById(String activityId) {
        return activityDefinitionRepository.findById(activityId);
    }

    @Override
    public List<in.cyvadex.daas.sbpm.core.model.ActivityDefinition> listActivityDefinitions(String processDefinitionId) {
        // Looks up the definition first. An unknown id passes null on to the overload below.
        return listActivityDefinitions(findProcessDefinitionById(processDefinitionId));
    }

    @Override
    public List<in.cyvadex.daas.sbpm.core.model.ActivityDefinition> listActivityDefinitions(
            in.cyvadex.daas.sbpm.core.model.ProcessDefinition processDefinition) {
        // Sorts by activity id. The test definition therefore lists end, review, start.
        return (List) activityDefinitionRepository.findListByProcessDefinitionOrderByIdAsc(
                (ProcessDefinition) processDefinition);
    }

    @Override
    public ActivityDefinition saveActivityDefinition(in.cyvadex.daas.sbpm.core.model.ActivityDefinition activityDefinition) {
        // The only save that accepts a core activity definition from another class, because it
        // copies the fields through from() first. The copy is what gets stored and returned.
        return activityDefinitionRepository.save(ActivityDefinition.from(activityDefinition));
    }

    @Override
    public ActivityDefinition deleteActivityDefinition(String activityDefinitionId) {
        return delete(activityDefinitionRepository, activityDefinitionId);
    }

    @Override
    public ProcessInstance findProcessInstanceById(String processInstanceId) {
        return processInstanceRepository.findById(processInstanceId);
    }

    @Override
    public ProcessInstance updateProcessInstance(String processInstanceId, ProcessStatus status) {
        // Loads, changes only the status, and saves the whole document back.
        ProcessInstance processInstance = processInstanceRepository.findById(processInstanceId);
        if (processInstance == null) {
            return null;
        }
        processInstance.setStatus(status);
        return processInstanceRepository.save(processInstance);
    }

    @Override
    public Page<in.cyvadex.daas.sbpm.core.model.ProcessInstance> listProcessInstances(String processDefinitionId,
                                                                                    Pageable page) {
        // The raw cast turns the model page into a page typed with the core interface without
        // copying it.
        return (Page) processInstanceRepository.findPageByProcessDefinitionId(processDefinitionId, page);
    }

    @Override
    public ProcessInstance saveProcessInstance(in.cyvadex.daas.sbpm.core.model.ProcessInstance processInstance) {
        return processInstanceRepository.save((ProcessInstance) processInstance);
    }

    @Override
    public ProcessInstance deleteProcessInstance(String processInstanceId) {
        return delete(processInstanceRepository, processInstanceId);
    }

    @Override
    public List<in.cyvadex.daas.sbpm.core.model.ProcessHistory> listProcessHistories(String processInstanceId) {
        // Sorted ascending by processAt. An unknown instance id passes null into the query.
        return (List) processHistoryRepository.findListByProcessInstanceOrderByProcessAtAsc(
                findProcessInstanceById(processInstanceId));
    }

    @Override
    public ProcessHistory findProcessHistoryById(String processHistoryId) {
        return processHistoryRepository.findById(processHistoryId);
    }

    @Override
    public ProcessHistory saveProcessHistory(in.cyvadex.daas.sbpm.core.model.ProcessHistory processHistory) {
        return processHistoryRepository.save((ProcessHistory) processHistory);
    }

    @Override
    public ActivityInstance saveActivityInstance(in.cyvadex.daas.sbpm.core.model.ActivityInstance activityInstance) {
        return activityInstanceRepository.save((ActivityInstance) activityInstance);
    }

    // Sets the status directly, without the claim or process checks the service applies.
    // WorkflowServiceTest uses it this way.
    @Override
    public ActivityInstance updateActivityInstance(String activityInstanceId, ActivityStatus status) {
        ActivityInstance activityInstance = activityInstanceRepository.findById(activityInstanceId);
        if (activityInstance == null) {
            return null;
        }
        activityInstance.setStatus(status);
        return activityInstanceRepository.save(activityInstance);
    }

    @Override
    public ActivityInstance findActivityInstanceById(String activityInstanceId) {
        return activityInstanceRepository.findById(activityInstanceId);
    }

    @Override
    public Page<in.cyvadex.daas.sbpm.core.model.ActivityInstance> listActivityInstances(
            ActivityQueryRequest pageQueryRequest) {
        // Forwards to the custom queryPage, so the same optional filters and receiveAt ordering
        // apply.
        return (Page) activityInstanceRepository.queryPage(pageQueryRequest);
    }

    @Override
    public List<in.cyvadex.daas.sbpm.core.model.ActivityInstance> listActivityInstances(
            in.cyvadex.daas.sbpm.core.model.ActivityDefinition activityDefinition,
            BusinessReference businessReference) {
        // businessReference must not be null, since its refId and type are read before the query
        // runs.
        return (List) activityInstanceRepository.findListByActivityDefinitionAndBusinessReference_RefIdAndBusinessReference_Type(
                (ActivityDefinition) activityDefinition, businessReference.getRefId(), businessReference.getType());
    }

    @Override
    public ActivityInstance findActivityInstance(in.cyvadex.daas.sbpm.core.model.ProcessInstance processInstance,
                                                 in.cyvadex.daas.sbpm.core.model.ActivityDefinition activityDefinition,
                                                 UserReference user) {
        // user must not be null. Both its refId and its type must match the stored receiver.
        return activityInstanceRepository.findOneByProcessInstanceAndActivityDefinitionAndReceiver_RefIdAndReceiver_Type(
                (ProcessInstance) processInstance, (ActivityDefinition) activityDefinition, user.getRefId(),
                user.getType());
    }

    /**
     * Removes the document with the given id and returns it, or null when there is none.
     */
    private <T> T delete(AbstractRepository<T> repository, String id) {
        T entity = repository.findById(id);
        if (entity != null) {
            repository.delete(entity);
        }
        return entity;
    }

}
