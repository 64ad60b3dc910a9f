/*
 * Spring Data repository for business message documents; its custom methods are served by
 * BusinessMessageRepositoryImpl, found by the Impl name suffix.
 */
package in.cyvadex.daas.bm.support.mongodb.repository;

import in.cyvadex.daas.bm.support.mongodb.model.BusinessMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.repository.custom.BusinessMessageRepositoryCustom;

public interface BusinessMessageRepository extends AbstractRepository<BusinessMessageEntity>,
                                                   BusinessMessageRepositoryCustom {
}
