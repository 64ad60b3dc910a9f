/*
 * Stores one receiver's task at one activity of a process instance. It holds DBRefs to the
 * instance and to the activity definition, an embedded copy of the business reference, and user
 * and action references for how the task arrived and how it was processed. The workflow service
 * fills it through the setters, and WorkflowRepositoryImpl saves and queries it. There is no id
 * setter, so the id is assigned when the document is first saved.
 */
package in.cyvadex.daas.sbpm.mongodb.model;

import in.cyvadex.daas.sbpm.core.model.ActivityStatus;
import in.cyvadex.daas.sbpm.core.model.DefaultActionReference;
import in.cyvadex.daas.sbpm.core.model.DefaultNamedBusinessReference;
import in.cyvadex.daas.sbpm.core.model.DefaultNamedUserReference;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One receiver's task at one activity of a process instance.
 */
@Document
public class ActivityInstance implements in.cyvadex.daas.sbpm.core.model.ActivityInstance {

    /**
     * Has no setter, so the id is assigned when the document is first saved.
     */
    @Id
    private String id;

    private String name;

    /**
     * Stored as a reference, so queryPage can filter it by a process instance id.
     */
    @DBRef
    private ProcessInstance processInstance;

    /**
     * Stored as a reference. The derived repository queries match it together with the business
     * reference or the receiver.
     */
    @DBRef
    private ActivityDefinition activityDefinition;

    /**
     * Embedded in the document, so queries reach into it by path: queryPage filters on
     * businessReference.type, and the derived list query matches refId and type.
     */
    private DefaultNamedBusinessReference businessReference;

    /**
     * WorkflowServiceTest observes Pending, Claimed, ByOther and Processed here.
     * updateActivityInstance changes only this field.
     */
    private ActivityStatus status;

    private DefaultActionReference fromAction;

    private DefaultNamedUserReference fromBy;

    /**
     * queryPage filters on receiver.refId.
     * findOneByProcessInstanceAndActivityDefinitionAndReceiver_RefIdAndReceiver_Type needs both
     * refId and type to match.
     */
    private DefaultNamedUserReference receiver;

    /**
     * queryPage sorts on this field, newest first. Tasks with equal or null values therefore come
     * back in no defined order.
     */
    private Date receiveAt;

    private DefaultActionReference processAction;

    private DefaultNamedUserReference processBy;

    /**
     * Stays null until the task is processed, unless the caller sets it earlier.
     */
    private Date processAt;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public ProcessInstance getProcessInstance() {
        return processInstance;
    }

    public void setProcessInstance(ProcessInstance processInstance) {
        this.processInstance = processInstance;
    }

    @Override
    public ActivityDefinition getActivityDefinition() {
        return activityDefinition;
    }

    public void setActivityDefinition(ActivityDefinition activityDefinition) {
        this.activityDefinition = activityDefinition;
    }

    @Override
    public DefaultNamedBusinessReference getBusinessReference() {
        return businessReference;
    }

    public void setBusinessReference(DefaultNamedBusinessReference businessReference) {
        this.businessReference = businessReference;
    }

    @Override
    public ActivityStatus getStatus() {
        return status;
    }

    public void setStatus(ActivityStatus status) {
        this.status = status;
    }

    @Override
    public DefaultActionReference getFromAction() {
        return fromAction;
    }

    public void setFromAction(DefaultActionReference fromAction) {
        this.fromAction = fromAction;
    }

    @Override
    public DefaultNamedUserReference getFromBy() {
        return fromBy;
    }

    public void setFromBy(DefaultNamedUserReference fromBy) {
        this.fromBy = fromBy;
    }

    @Override
    public DefaultNamedUserReference getReceiver() {
        return receiver;
    }

    public void setReceiver(DefaultNamedUserReference receiver) {
        this.receiver = receiver;
    }

    @Override
    public Date getReceiveAt() {
        return receiveAt;
    }

    public void setReceiveAt(Date receiveAt) {
        this.receiveAt = receiveAt;
    }

    @Override
    public DefaultActionReference getProcessAction() {
        return processAction;
    }

    public void setProcessAction(DefaultActionReference processAction) {
        this.processAction = processAction;
    }

    @Override
    public DefaultNamedUserReference getProcessBy() {
        return processBy;
    }

    public void setProcessBy(DefaultNamedUserReference processBy) {
        this.processBy = processBy;
    }

    @Override
    public Date getProcessAt() {
        return processAt;
    }

    public void setProcessAt(Date processAt) {
        this.processAt = processAt;
    }

}
