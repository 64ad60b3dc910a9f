/*
 * Generic base for this module's repositories, keyed by String ids. It is excluded from repository
 * creation and adds a lookup by id that returns the entity itself.
 */
package in.cyvadex.daas.sbpm.mongodb.repository;

import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.PagingAndSortingRepository;

@NoRepositoryBean
public interface AbstractRepository<T> extends PagingAndSortingRepository<T, String> {

    public T findById(String id);

}
