/*
 * Implements the receiver-scoped message operations by delegating to BusinessMessageService.
 * Detail lookups check that the message belongs to the caller, listing forces the filter onto the
 * caller's undeleted messages and converts each entity into a summary, and the read, process and
 * delete calls hand the receiver to the service unchanged.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.domain.model.BusinessMessage;
import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryParameter;
import in.cyvadex.daas.bm.domain.service.BusinessMessageService;
import in.cyvadex.daas.bm.exception.BusinessMessagePermissionException;

import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Component;

@Component
public class DefaultBusinessMessageRestSupport implements BusinessMessageRestSupport {

    @Autowired
    private BusinessMessageService businessMessageService;

    @Override
    public BusinessMessageDetail getBusinessMessageDetail(String id, MessageReceiver receiver) {
        BusinessMessage businessMessage = businessMessageService.findBusinessMessageById(id);
        // An unknown id yields null rather than an exception, so callers must be ready for a null
        // detail.
        if (businessMessage == null) {
            return null;
        }
        // A message addressed to another receiver id raises BusinessMessagePermissionException; a
        // message with a null receiver id fails too, because equals is called on the caller's id.
        if (!receiver.getId().equals(businessMessage.getReceiverId())) {
            throw new BusinessMessagePermissionException("Illegal access.");
        }
        return BusinessMessageDetail.from(businessMessage);
    }

    @Override
    public Page<BusinessMessageSummary> listBusinessMessagePage(BusinessMessageQueryParameter request,
                                                                MessageReceiver receiver) {
        // These three settings overwrite whatever the client sent, so a caller can list only its
        // own undeleted messages and cannot filter by receiver name.
        request.setDeleted(false);
        request.setReceiverId(receiver.getId());
        request.setReceiverName(null);
        Page<BusinessMessage> businessMessagePage = businessMessageService.listBusinessMessages(request);
        // Only the current page's content is converted; the total comes from the service page, and
        // start is used as the zero-based page index with limit as page size, so start 2 and limit
        // 10 describe the third page of ten.
        return new PageImpl<>(businessMessagePage.getContent()
                                                 .stream()
                                                 .map(BusinessMessageSummary::from)
                                                 .collect(Collectors.toList()),
                              new PageRequest(request.getStart(), request.getLimit()),
                              businessMessagePage.getTotalElements());
    }

    @Override
    public void readBusinessMessage(String id, MessageReceiver receiver) {
        // No lookup happens in this class; the receiver goes to the service, which scopes the
        // update.
        businessMessageService.markAsRead(id, receiver);
    }

    @Override
    public void processBusinessMessage(String id, Map<String, String> processedAttributes, MessageReceiver receiver) {
        businessMessageService.markAsProcessed(id, processedAttributes, receiver);
    }

    @Override
    public void deleteBusinessMessage(String id, MessageReceiver receiver) {
        businessMessageService.deleteBusinessMessage(id, receiver);
    }
}
