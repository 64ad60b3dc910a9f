/*
 * Repository for process history entries. Its derived query returns one process instance's entries
 * sorted by processAt, oldest first.
 */
package in.cyvadex.daas.sbpm.mongodb.repository;

import in.cyvadex.daas.sbpm.mongodb.model.ProcessHistory;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessInstance;

import java.util.List;

public interface ProcessHistoryRepository extends AbstractRepository<ProcessHistory> {

    public List<ProcessHistory> findListByProcessInstanceOrderByProcessAtAsc(ProcessInstance processInstance);

}
