/*
 * Builds and runs the paged failure message query on MongoTemplate. Each filter the request sets
 * adds one criterion, and a document must match all of them. The total is counted first; then the
 * same query, now skipped, limited and sorted, fetches one page.
 */
package in.cyvadex.daas.bm.support.mongodb.repository.custom.impl;

import in.cyvadex.daas.bm.domain.request.FailureMessageQueryRequest;
import in.cyvadex.daas.bm.support.mongodb.model.FailureMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.repository.custom.FailureMessageRepositoryCustom;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Repository;
import org.springframework.util.StringUtils;

@Repository
public class FailureMessageRepositoryImpl implements FailureMessageRepositoryCustom {

    @Autowired
    protected MongoTemplate mongoTemplate;

    /**
     * Paged as BusinessMessageRepositoryImpl pages: start is the page index, newest sendAt first.
     */
    @Override
    public Page<FailureMessageEntity> queryPage(FailureMessageQueryRequest queryRequest) {
        Query query = new Query();

        // A null type adds no criterion, so messages of every type are listed.
        if (null != queryRequest.getType()) {
            query.addCriteria(Criteria.where("type").is(queryRequest.getType()));
        }
        // Category and title are regular expressions, as a business message's category is; the
        // target is matched by value.
        if (!StringUtils.isEmpty(queryRequest.getCategory())) {
            // The category text is used as an unanchored pattern: 'pay' matches both 'payment' and
            // 'repay'.
            query.addCriteria(Criteria.where("category").regex(queryRequest.getCategory()));
        }
        if (!StringUtils.isEmpty(queryRequest.getTitle())) {
            query.addCriteria(Criteria.where("title").regex(queryRequest.getTitle()));
        }
        if (!StringUtils.isEmpty(queryRequest.getTarget())) {
            query.addCriteria(Criteria.where("target").is(queryRequest.getTarget()));
        }
        // Either date alone gives an open-ended range; both ends are inclusive.
        if (null != queryRequest.getBeginDate() || null != queryRequest.getEndDate()) {
            // Both bounds go on a single Criteria, so the query holds one sendAt condition with
            // $gte and $lte together.
            Criteria sendAt = Criteria.where("sendAt");
            if (null != queryRequest.getBeginDate()) {
                sendAt.gte(queryRequest.getBeginDate());
            }
            if (null != queryRequest.getEndDate()) {
                sendAt.lte(queryRequest.getEndDate());
            }
            query.addCriteria(sendAt);
        }

        // Counted before with(pageable) adds skip, limit and sort, so the total rests on the
        // filters alone.
        long count = mongoTemplate.count(query, FailureMessageEntity.class);
        // Start 2 with limit 10 skips 20 documents and returns at most the next 10. A negative
        // start or a limit below 1 makes PageRequest throw IllegalArgumentException.
        PageRequest pageable = new PageRequest(queryRequest.getStart(), queryRequest.getLimit(),
                                               new Sort(Sort.Direction.DESC, "sendAt"));
        query.with(pageable);
        List<FailureMessageEntity> list = mongoTemplate.find(query, FailureMessageEntity.class);
        // PageImpl takes the separate count as its total, so the page reports the full number of
        // matches and how many pages they fill.
        return new PageImpl<FailureMessageEntity>(list, pageable, count);
    }

}
