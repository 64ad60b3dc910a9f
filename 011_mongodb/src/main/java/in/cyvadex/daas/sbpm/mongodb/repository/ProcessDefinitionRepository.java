/*
 * Repository for process definitions, with only the inherited id, paging and sorting operations.
 */
package in.cyvadex.daas.sbpm.mongodb.repository;

import in.cyvadex.daas.sbpm.mongodb.model.ProcessDefinition;

public interface ProcessDefinitionRepository extends AbstractRepository<ProcessDefinition> {

}
