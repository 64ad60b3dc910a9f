/*
 * Snapshot of a process definition's id, name and definition text, built only through from since
 * there are no setters.
 */
package in.cyvadex.daas.sbpm.core.model;

/**
 * The copy of a process definition's id, name and body that a process instance keeps.
 */
public class DefaultProcessDefinitionReference implements ProcessDefinitionReference {

    private String refId;

    private String name;

    private String definition;

    /**
     * Values are copied at call time, so later changes to the definition object don't reach this
     * reference; the definition's id becomes refId.
     */
    public static DefaultProcessDefinitionReference from(ProcessDefinition processDefinition) {
        DefaultProcessDefinitionReference reference = new DefaultProcessDefinitionReference();
        reference.refId = processDefinition.getId();
        reference.name = processDefinition.getName();
        reference.definition = processDefinition.getDefinition();
        return reference;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDefinition() {
        return definition;
    }

}
