/*
 * One process run for a business reference, pointing at its definition, with a status, creator and
 * creation time, end user and end time, and a map of named attributes.
 */
package in.cyvadex.daas.sbpm.core.model;

import java.util.Date;
import java.util.Map;

public interface ProcessInstance {

    String getId();

    ProcessDefinitionReference getProcessDefinition();

    BusinessReference getBusinessReference();

    ProcessStatus getStatus();

    UserReference getCreatedBy();

    Date getCreatedAt();

    UserReference getEndBy();

    Date getEndAt();

    Map<String, Object> getAttributes();

}
