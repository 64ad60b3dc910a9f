/*
 * Stored process definition: id, name, description, the definition text itself, its creator,
 * creation time and an integer version.
 */
package in.cyvadex.daas.sbpm.core.model;

import java.util.Date;

public interface ProcessDefinition {

    String getId();

    String getName();

    String getDescription();

    String getDefinition();

    UserReference getCreatedBy();

    Date getCreatedAt();

    int getVersion();

}
