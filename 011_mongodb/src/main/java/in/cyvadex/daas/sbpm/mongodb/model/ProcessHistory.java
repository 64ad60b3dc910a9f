/*
 * Stores one entry of a process instance's history, linking the instance and, where set, the task
 * it came from. It records the action taken, who took it, when, and an optional memo.
 * WorkflowRepositoryImpl lists these entries by instance in ascending processAt order, so that
 * timestamp decides the order the history is read in.
 */
package in.cyvadex.daas.sbpm.mongodb.model;

import in.cyvadex.daas.sbpm.core.model.DefaultActionReference;
import in.cyvadex.daas.sbpm.core.model.DefaultNamedUserReference;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One action taken in a process instance: who, when, and the memo.
 */
@Document
public class ProcessHistory implements in.cyvadex.daas.sbpm.core.model.ProcessHistory {

    /**
     * There is no setter, so the id is assigned on first save.
     */
    @Id
    private String id;

    /**
     * WorkflowServiceTest reads this from the first history of a newly started instance.
     */
    private String name;

    /**
     * Stored as a reference. The history listing query matches on it.
     */
    @DBRef
    private ProcessInstance processInstance;

    /**
     * Stored as a reference to the task the action came from.
     */
    @DBRef
    private ActivityInstance activityInstance;

    /**
     * Its code is the router code used, or ActionReference.START_PROCESS for the entry written
     * when the instance starts.
     */
    private DefaultActionReference action;

    private DefaultNamedUserReference processBy;

    /**
     * Sets the position in listProcessHistories, which sorts ascending on this field. Two entries
     * with equal values have no fixed order.
     */
    private Date processAt;

    /**
     * Optional. The test's reject action carries one because that router requires a memo.
     */
    private String memo;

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
    public ActivityInstance getActivityInstance() {
        return activityInstance;
    }

    public void setActivityInstance(ActivityInstance activityInstance) {
        this.activityInstance = activityInstance;
    }

    @Override
    public DefaultActionReference getAction() {
        return action;
    }

    public void setAction(DefaultActionReference action) {
        this.action = action;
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

    @Override
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
