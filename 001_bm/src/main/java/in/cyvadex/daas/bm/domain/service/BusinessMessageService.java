/*
 * Declares the operations on business messages and failure messages: saving, lookup by id, paged
 * listing driven by query request objects, and deletion. Each business-message state change or
 * deletion takes the acting MessageReceiver, while deleting a failure message takes only its id.
 */
package in.cyvadex.daas.bm.domain.service;

import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.domain.model.BusinessMessage;
import in.cyvadex.daas.bm.domain.model.FailureMessage;
import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryRequest;
import in.cyvadex.daas.bm.domain.request.FailureMessageQueryRequest;

import java.util.Map;

import org.springframework.data.domain.Page;

public interface BusinessMessageService {

    BusinessMessage saveBusinessMessage(BusinessMessage businessMessage);

    BusinessMessage findBusinessMessageById(String id);

    Page<BusinessMessage> listBusinessMessages(BusinessMessageQueryRequest queryRequest);

    void markAsRead(String messageId, MessageReceiver receiver);

    /**
     * Besides the receiver, this takes a string-to-string map, so processing results are passed as
     * key/value pairs.
     */
    void markAsProcessed(String messageId, Map<String, String> resultMap, MessageReceiver receiver);

    void deleteBusinessMessage(String messageId, MessageReceiver receiver);

    FailureMessage findFailureMessageById(String id);

    Page<FailureMessage> listFailureMessages(FailureMessageQueryRequest queryRequest);

    /**
     * Unlike deleteBusinessMessage, this returns a FailureMessage rather than void.
     */
    FailureMessage deleteFailureMessage(String messageId);

}
