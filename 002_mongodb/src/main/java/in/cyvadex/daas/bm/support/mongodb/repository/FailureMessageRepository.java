/*
 * Spring Data repository for failure message documents, adding the paged query declared in
 * FailureMessageRepositoryCustom to the inherited CRUD and paging methods.
 */
package in.cyvadex.daas.bm.support.mongodb.repository;

import in.cyvadex.daas.bm.support.mongodb.model.FailureMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.repository.custom.FailureMessageRepositoryCustom;

public interface FailureMessageRepository extends AbstractRepository<FailureMessageEntity>,
                                                  FailureMessageRepositoryCustom {
}
