/*
 * Repository for process instances, with a paged lookup by owning process definition.
 */
package in.cyvadex.daas.sbpm.mongodb.repository;

import in.cyvadex.daas.sbpm.mongodb.model.ProcessInstance;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.repository.Query;

public interface ProcessInstanceRepository extends AbstractRepository<ProcessInstance> {

    /**
     * Matches on the embedded processDefinition.refId field against the first argument, and the
     * Pageable applies paging and sort.
     */
    @Query("{ 'processDefinition.refId' : ?0 }")
    public Page<ProcessInstance> findPageByProcessDefinitionId(String processDefinitionId, Pageable pageable);

}
