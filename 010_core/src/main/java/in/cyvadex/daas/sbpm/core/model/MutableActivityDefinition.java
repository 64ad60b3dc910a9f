/*
 * Adds setters to ActivityDefinition for every field except routers, which have no setter in this
 * interface.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface MutableActivityDefinition extends ActivityDefinition {

    void setId(String id);

    void setName(String name);

    void setType(ActivityType type);

    void setParticipant(String participant);

    void setProcessDefinition(ProcessDefinition processDefinition);

}
