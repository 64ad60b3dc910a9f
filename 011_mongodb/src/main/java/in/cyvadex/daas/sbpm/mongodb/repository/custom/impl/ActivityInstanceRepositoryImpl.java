/*
 * Builds the paged task query from an ActivityQueryRequest using MongoTemplate. Optional filters
 * are combined with AND, all matches are counted before paging, and then one page sorted by
 * receiveAt is fetched.
 */
package in.cyvadex.daas.sbpm.mongodb.repository.custom.impl;

import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.mongodb.model.ActivityInstance;
import in.cyvadex.daas.sbpm.mongodb.repository.custom.ActivityInstanceRepositoryCustom;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class ActivityInstanceRepositoryImpl implements ActivityInstanceRepositoryCustom {

    /**
     * Injected by Spring once the custom fragment is wired into ActivityInstanceRepository.
     * queryPage cannot run before then.
     */
    @Autowired
    protected MongoTemplate mongoTemplate;

    /**
     * A filter is added only when its value is set; start is the page index and limit the page
     * size, newest received first.
     */
    @Override
    public Page<ActivityInstance> queryPage(ActivityQueryRequest queryRequest) {
        Query query = new Query();
        // StringUtils.isEmpty treats both null and "" as absent, so an empty business type adds no
        // filter.
        if (!StringUtils.isEmpty(queryRequest.getBusinessType())) {
            query.addCriteria(Criteria.where("businessReference.type").is(queryRequest.getBusinessType()));
        }
        if (!StringUtils.isEmpty(queryRequest.getProcessInstanceId())) {
            // The id of a referenced process instance is mapped to its DBRef.
            query.addCriteria(Criteria.where("processInstance").is(queryRequest.getProcessInstanceId()));
        }
        if (!StringUtils.isEmpty(queryRequest.getReceiverId())) {
            query.addCriteria(Criteria.where("receiver.refId").is(queryRequest.getReceiverId()));
        }
        // ObjectUtils.isEmpty is true for a null array or a zero-length array, so either one adds
        // no status filter.
        if (!ObjectUtils.isEmpty(queryRequest.getActivityStatus())) {
            // The cast passes the statuses as separate values to the in operator rather than as
            // one array value. For example, Pending and Claimed match either status.
            query.addCriteria(Criteria.where("status").in((Object[]) queryRequest.getActivityStatus()));
        }

        // Counted before paging is applied, so the total covers every match, not just one page.
        long count = mongoTemplate.count(query, ActivityInstance.class);
        // start is a page index, so the query skips start times limit documents. For example,
        // start 2 with limit 10 skips 20. PageRequest throws IllegalArgumentException for a
        // negative start or a limit below 1.
        PageRequest pageable = new PageRequest(queryRequest.getStart(), queryRequest.getLimit(),
                                               new Sort(Sort.Direction.DESC, "receiveAt"));
        query.with(pageable);
        List<ActivityInstance> list = mongoTemplate.find(query, ActivityInstance.class);
        // The page keeps the full count, so callers can compute the number of pages from it.
        return new PageImpl<ActivityInstance>(list, pageable, count);
    }

}
