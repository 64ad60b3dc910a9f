/*
 * Stores a process definition document: name, description, the raw definition text, creator,
 * creation time and version. Activity documents point back to it by DBRef. The definition text is
 * kept as given, and WorkflowServiceTest parses it separately to produce the activity documents.
 */
package in.cyvadex.daas.sbpm.mongodb.model;

import in.cyvadex.daas.sbpm.core.model.DefaultNamedUserReference;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A stored process definition; its activities refer to it.
 */
@Document
public class ProcessDefinition implements in.cyvadex.daas.sbpm.core.model.ProcessDefinition {

    /**
     * There is no setter, so a new instance has a null id until saved, and the saved copy carries
     * the assigned id.
     */
    @Id
    private String id;

    private String name;

    private String description;

    /**
     * Holds the JSON array that ProcessDefinitionJsonParser reads, with activity ids that the
     * routers' nextActivityId values refer to.
     */
    private String definition;

    private DefaultNamedUserReference createdBy;

    private Date createdAt;

    /**
     * A primitive int, so it reads 0 when never set, never null.
     */
    private int version;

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
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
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
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
