/*
 * Implements the business message custom queries with MongoTemplate. One private builder turns a
 * query request into filter criteria, and both plain counting and paging use it. Each of the three
 * mark methods sets a boolean flag and its timestamp on the first document whose id matches.
 */
package in.cyvadex.daas.bm.support.mongodb.repository.custom.impl;

import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryRequest;
import in.cyvadex.daas.bm.support.mongodb.model.BusinessMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.repository.custom.BusinessMessageRepositoryCustom;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;
import org.springframework.util.StringUtils;

@Repository
public class BusinessMessageRepositoryImpl implements BusinessMessageRepositoryCustom {

    @Autowired
    protected MongoTemplate mongoTemplate;

    @Override
    public long count(BusinessMessageQueryRequest queryRequest) {
        return mongoTemplate.count(buildQuery(queryRequest), BusinessMessageEntity.class);
    }

    @Override
    public Page<BusinessMessageEntity> queryPage(BusinessMessageQueryRequest queryRequest) {
        Query query = buildQuery(queryRequest);
        // The total is counted before query.with adds skip and limit, so it covers every match
        // rather than one page.
        long count = mongoTemplate.count(query, BusinessMessageEntity.class);
        // PageRequest takes a zero-based page index, not an offset: start 2 with limit 10 skips 20
        // documents and returns the next 10, newest sendAt first.
        PageRequest pageable = new PageRequest(queryRequest.getStart(), queryRequest.getLimit(),
                                               new Sort(Sort.Direction.DESC, "sendAt"));
        query.with(pageable);
        List<BusinessMessageEntity> list = mongoTemplate.find(query, BusinessMessageEntity.class);
        return new PageImpl<BusinessMessageEntity>(list, pageable, count);
    }

    @Override
    public void markAsRead(String id) {
        // updateFirst leaves the collection unchanged when no document has this id, and no error
        // is raised.
        mongoTemplate.updateFirst(Query.query(Criteria.where("id").is(id)),
                                  new Update().set("read", true).set("readAt", new Date()),
                                  BusinessMessageEntity.class);
    }

    @Override
    public void markAsProcessed(String id, Map<String, String> processedAttributes) {
        // The whole processedAttributes field is replaced by the given map rather than merged with
        // earlier values.
        mongoTemplate.updateFirst(Query.query(Criteria.where("id").is(id)),
                                  new Update().set("processed", true)
                                              .set("processedAt", new Date())
                                              .set("processedAttributes", processedAttributes),
                                  BusinessMessageEntity.class);
    }

    @Override
    public void markAsDeleted(String id) {
        mongoTemplate.updateFirst(Query.query(Criteria.where("id").is(id)),
                                  new Update().set("deleted", true).set("deletedAt", new Date()),
                                  BusinessMessageEntity.class);
    }

    private Query buildQuery(BusinessMessageQueryRequest queryRequest) {
        Query query = new Query();

        // Category and receiver name are applied as regular expressions, so they match substrings
        // and any regex metacharacters in the input keep their meaning.
        if (!StringUtils.isEmpty(queryRequest.getCategory())) {
            query.addCriteria(Criteria.where("category").regex(queryRequest.getCategory()));
        }

        // Receiver id needs an exact match and is skipped only when null.
        if (null != queryRequest.getReceiverId()) {
            query.addCriteria(Criteria.where("receiverId").is(queryRequest.getReceiverId()));
        }

        if (!StringUtils.isEmpty(queryRequest.getReceiverName())) {
            query.addCriteria(Criteria.where("receiverName").regex(queryRequest.getReceiverName()));
        }

        if (null != queryRequest.getRead()) {
            // Using ne on the negated value also matches documents that lack the field: read=true
            // keeps documents whose read is not false, read=false keeps those whose read is not
            // true, and a document with no read field passes both.
            query.addCriteria(Criteria.where("read").ne(!queryRequest.getRead()));
        }

        if (null != queryRequest.getDeleted()) {
            // Same rule as read: a document with no deleted field passes both deleted=true and
            // deleted=false.
            query.addCriteria(Criteria.where("deleted").ne(!queryRequest.getDeleted()));
        }

        if (null != queryRequest.getBeginDate() && null != queryRequest.getEndDate()) {
            // One Query cannot hold two criteria on the key sendAt, so both bounds go into one
            // $and; the range is inclusive at both ends.
            query.addCriteria(new Criteria().andOperator(Criteria.where("sendAt")
                                                                 .gte(queryRequest.getBeginDate()),
                                                         Criteria.where("sendAt").lte(queryRequest.getEndDate())));
        } else if (null != queryRequest.getBeginDate()) {
            query.addCriteria(Criteria.where("sendAt").gte(queryRequest.getBeginDate()));
        } else if (null != queryRequest.getEndDate()) {
            query.addCriteria(Criteria.where("sendAt").lte(queryRequest.getEndDate()));
        }

        return query;
    }

}
