/*
 * A mutable activity in a process definition, filled by Jackson from JSON with id, name, type,
 * participant and routers, and pointing back to the definition that owns it.
 */
package in.cyvadex.daas.sbpm.core.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * The activity definition that ProcessDefinitionJsonParser reads; its process definition is no part
 * of the JSON.
 */
public class DefaultActivityDefinition implements MutableActivityDefinition {

    private String id;

    private String name;

    private ActivityType type;

    private String participant;

    /**
     * Declared with the concrete router class so Jackson knows what to build for each element; the
     * getter hands out this same list, not a copy.
     */
    private List<DefaultActivityRouter> routers;

    private ProcessDefinition processDefinition;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public ActivityType getType() {
        return type;
    }

    @Override
    public void setType(ActivityType type) {
        this.type = type;
    }

    @Override
    public String getParticipant() {
        return participant;
    }

    @Override
    public void setParticipant(String participant) {
        this.participant = participant;
    }

    @Override
    public List<DefaultActivityRouter> getRouters() {
        return routers;
    }

    public void setRouters(List<DefaultActivityRouter> routers) {
        this.routers = routers;
    }

    @JsonIgnore
    @Override
    public ProcessDefinition getProcessDefinition() {
        return processDefinition;
    }

    @JsonIgnore
    @Override
    public void setProcessDefinition(ProcessDefinition processDefinition) {
        this.processDefinition = processDefinition;
    }

}
