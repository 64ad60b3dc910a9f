/*
 * One step of a process definition: its id, name, type, participant string, outgoing routers and
 * the process it belongs to.
 */
package in.cyvadex.daas.sbpm.core.model;

import java.util.List;

public interface ActivityDefinition {

    String getId();

    String getName();

    ActivityType getType();

    String getParticipant();

    List<? extends ActivityRouter> getRouters();

    ProcessDefinition getProcessDefinition();

}
