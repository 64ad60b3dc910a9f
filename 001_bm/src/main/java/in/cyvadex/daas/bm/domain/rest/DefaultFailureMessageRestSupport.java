/*
 * Connects the failure message REST layer to BusinessMessageService, turning the domain messages
 * the service returns into FailureMessageDetail and FailureMessageSummary views. Spring injects
 * the service; each method makes one service call and maps its result.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.domain.model.FailureMessage;
import in.cyvadex.daas.bm.domain.request.FailureMessageQueryParameter;
import in.cyvadex.daas.bm.domain.service.BusinessMessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Component
public class DefaultFailureMessageRestSupport implements FailureMessageRestSupport {

    @Autowired
    private BusinessMessageService businessMessageService;

    @Override
    public FailureMessageDetail getFailureMessageDetail(String id) {
        // A missing id returns null instead of throwing, as a business message's detail does.
        FailureMessage failureMessage = businessMessageService.findFailureMessageById(id);
        if (failureMessage == null) {
            return null;
        }
        return FailureMessageDetail.from(failureMessage);
    }

    @Override
    public Page<FailureMessageSummary> listFailureMessagePage(FailureMessageQueryParameter request) {
        // Filtering and paging all happen in the service; this method passes the request on
        // unchanged.
        Page<FailureMessage> failureMessagePage = businessMessageService.listFailureMessages(request);
        // Page.map keeps the page's number, size and total, and converts only its content, one
        // summary per failure message.
        return failureMessagePage.map(FailureMessageSummary::from);
    }

    @Override
    public FailureMessageDetail deleteFailureMessage(String id) {
        // The service refuses an unknown id.
        return FailureMessageDetail.from(businessMessageService.deleteFailureMessage(id));
    }
}
