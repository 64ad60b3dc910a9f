/*
 * Stores one activity of a process definition as a MongoDB document, with its process definition
 * kept as a DBRef to the stored ProcessDefinition. The fields have no setters, so from() is the
 * only way shown to build one with content.
 */
package in.cyvadex.daas.sbpm.mongodb.model;

import in.cyvadex.daas.sbpm.core.model.ActivityType;
import in.cyvadex.daas.sbpm.core.model.DefaultActivityRouter;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A stored activity of a process definition; its id is the one the definition's routers name.
 */
@Document
public class ActivityDefinition implements in.cyvadex.daas.sbpm.core.model.ActivityDefinition {

    @Id
    private String id;

    private String name;

    private ActivityType type;

    private String participant;

    private List<DefaultActivityRouter> routers;

    /**
     * Stored as a reference to the ProcessDefinition document, not embedded in it. Derived queries
     * such as findListByProcessDefinitionOrderByIdAsc match on this reference.
     */
    @DBRef
    private ProcessDefinition processDefinition;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ActivityType getType() {
        return type;
    }

    @Override
    public String getParticipant() {
        return participant;
    }

    @Override
    public List<DefaultActivityRouter> getRouters() {
        return routers;
    }

    @Override
    public ProcessDefinition getProcessDefinition() {
        return processDefinition;
    }

    /**
     * Copies a definition, such as one that ProcessDefinitionJsonParser read, whose process
     * definition is a stored one.
     */
    @SuppressWarnings("unchecked")
    public static ActivityDefinition from(in.cyvadex.daas.sbpm.core.model.ActivityDefinition source) {
        ActivityDefinition activityDefinition = new ActivityDefinition();
        activityDefinition.id = source.getId();
        activityDefinition.name = source.getName();
        activityDefinition.type = source.getType();
        activityDefinition.participant = source.getParticipant();
        // The source's router list is assigned as-is, so the new document and the source share the
        // same list object.
        activityDefinition.routers = (List<DefaultActivityRouter>) source.getRouters();
        // The source's process definition must be this package's ProcessDefinition or null. Any
        // other implementation throws ClassCastException here.
        activityDefinition.processDefinition = (ProcessDefinition) source.getProcessDefinition();
        return activityDefinition;
    }

}
