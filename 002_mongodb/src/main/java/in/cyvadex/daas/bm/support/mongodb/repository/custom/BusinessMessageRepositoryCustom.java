/*
 * Hand-written Mongo operations for business messages: count and page by a query request, and flag
 * one message by id as read, processed or deleted.
 */
package in.cyvadex.daas.bm.support.mongodb.repository.custom;

import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryRequest;
import in.cyvadex.daas.bm.support.mongodb.model.BusinessMessageEntity;

import java.util.Map;

import org.springframework.data.domain.Page;

public interface BusinessMessageRepositoryCustom {

    long count(BusinessMessageQueryRequest queryRequest);

    Page<BusinessMessageEntity> queryPage(BusinessMessageQueryRequest queryRequest);

    void markAsRead(String id);

    void markAsProcessed(String id, Map<String, String> processedAttributes);

    void markAsDeleted(String id);

}
