/*
 * Hand-written paged query over failure messages, filtered by a FailureMessageQueryRequest and
 * inherited by FailureMessageRepository.
 */
package in.cyvadex.daas.bm.support.mongodb.repository.custom;

import in.cyvadex.daas.bm.domain.request.FailureMessageQueryRequest;
import in.cyvadex.daas.bm.support.mongodb.model.FailureMessageEntity;

import org.springframework.data.domain.Page;

public interface FailureMessageRepositoryCustom {

    Page<FailureMessageEntity> queryPage(FailureMessageQueryRequest queryRequest);

}
