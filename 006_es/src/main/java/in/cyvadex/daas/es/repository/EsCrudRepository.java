/*
 * Generic CRUD and search contract for entities whose ids are Strings and settable; R fixes the
 * request type that search accepts, while getAll takes any PageableSearchRequest.
 */
package in.cyvadex.daas.es.repository;

import in.cyvadex.daas.es.model.MutableIdentityProvider;
import in.cyvadex.daas.es.repository.page.PageableSearchRequest;

import org.springframework.data.domain.Page;

public interface EsCrudRepository<T extends MutableIdentityProvider<String>, R extends PageableSearchRequest> {

    T getOne(String id);

    Page<T> getAll(PageableSearchRequest request);

    //ES特有
    Page<T> getAll(PageableSearchRequest request, Fields fields);

    //ES特有
    Page<T> search(R request);

    //ES特有
    Page<T> search(R request, Fields fields);

    String save(T entity);

    //ES特有
    void saveBulk(T... entities);

    void update(String id, T entity);

    void delete(String id);

}
