/*
 * Base for this module's Mongo repositories, with string ids and paging; @NoRepositoryBean stops
 * Spring Data from instantiating it directly.
 */
package in.cyvadex.daas.bm.support.mongodb.repository;

import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.PagingAndSortingRepository;

@NoRepositoryBean
public interface AbstractRepository<TEntity> extends PagingAndSortingRepository<TEntity, String> {

    /**
     * 根据Id查找实体
     */
    TEntity findById(String id);

}
