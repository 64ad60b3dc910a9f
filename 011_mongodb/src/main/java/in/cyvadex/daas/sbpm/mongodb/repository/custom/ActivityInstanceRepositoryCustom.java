/*
 * Hand-written query extension for activity instances. It turns an ActivityQueryRequest into one
 * page of results, so queries go beyond derived method names.
 */
package in.cyvadex.daas.sbpm.mongodb.repository.custom;

import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.mongodb.model.ActivityInstance;

import org.springframework.data.domain.Page;

public interface ActivityInstanceRepositoryCustom {

    Page<ActivityInstance> queryPage(ActivityQueryRequest queryRequest);
}
