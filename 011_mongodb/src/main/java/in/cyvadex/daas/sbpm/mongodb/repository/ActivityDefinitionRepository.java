/*
 * Repository for activity definitions. Its derived query loads every activity that belongs to one
 * process definition, sorted by ascending id.
 */
package in.cyvadex.daas.sbpm.mongodb.repository;

import in.cyvadex.daas.sbpm.mongodb.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessDefinition;

import java.util.List;

public interface ActivityDefinitionRepository extends AbstractRepository<ActivityDefinition> {

    public List<ActivityDefinition> findListByProcessDefinitionOrderByIdAsc(ProcessDefinition processDefinition);

}
