/*
 * Stores a running or finished process instance. It holds an embedded copy of its definition's
 * reference, not a DBRef, along with the business item it concerns, status, creator and end data,
 * and a free attribute map. The service sets the definition, business reference, status and
 * creator through the setters. endBy, endAt and attributes have no setters here, so they carry
 * only what was loaded from storage.
 */
package in.cyvadex.daas.sbpm.mongodb.model;

import in.cyvadex.daas.sbpm.core.model.DefaultNamedBusinessReference;
import in.cyvadex.daas.sbpm.core.model.DefaultNamedUserReference;
import in.cyvadex.daas.sbpm.core.model.DefaultProcessDefinitionReference;
import in.cyvadex.daas.sbpm.core.model.ProcessStatus;

import java.util.Date;
import java.util.Map;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A running or completed process; it keeps a copy of its definition's reference.
 */
@Document
public class ProcessInstance implements in.cyvadex.daas.sbpm.core.model.ProcessInstance {

    /**
     * There is no setter, so the id is assigned on first save.
     */
    @Id
    private String id;

    /**
     * Embedded rather than referenced, so a change to the stored definition does not reach running
     * instances through this field. listProcessInstances looks up instances by a process
     * definition id.
     */
    private DefaultProcessDefinitionReference processDefinition;

    private DefaultNamedBusinessReference businessReference;

    /**
     * Changed alone by updateProcessInstance. WorkflowServiceTest sees Processing after start and
     * Complete after the final router.
     */
    private ProcessStatus status;

    private DefaultNamedUserReference createdBy;

    private Date createdAt;

    private DefaultNamedUserReference endBy;

    private Date endAt;

    /**
     * There is no setter, so it stays null unless the stored document carries a value.
     */
    private Map<String, Object> attributes;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public DefaultProcessDefinitionReference getProcessDefinition() {
        return processDefinition;
    }

    public void setProcessDefinition(DefaultProcessDefinitionReference processDefinition) {
        this.processDefinition = processDefinition;
    }

    @Override
    public DefaultNamedBusinessReference getBusinessReference() {
        return businessReference;
    }

    public void setBusinessReference(DefaultNamedBusinessReference businessReference) {
        this.businessReference = businessReference;
    }

    @Override
    public ProcessStatus getStatus() {
        return status;
    }

    public void setStatus(ProcessStatus status) {
        this.status = status;
    }

    @Override
    public DefaultNamedUserReference getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(DefaultNamedUserReference createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public DefaultNamedUserReference getEndBy() {
        return endBy;
    }

    @Override
    public Date getEndAt() {
        return endAt;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

}
