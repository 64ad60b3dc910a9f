/*
 * Operations behind the business message REST layer, each acting for the receiver passed in:
 * fetching one message's detail, listing a page of summaries, and marking a message read,
 * processed with extra attributes, or deleted.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryParameter;

import java.util.Map;

import org.springframework.data.domain.Page;

public interface BusinessMessageRestSupport {

    BusinessMessageDetail getBusinessMessageDetail(String id, MessageReceiver receiver);

    Page<BusinessMessageSummary> listBusinessMessagePage(BusinessMessageQueryParameter request, MessageReceiver receiver);

    void readBusinessMessage(String id, MessageReceiver receiver);

    void processBusinessMessage(String id, Map<String, String> processedAttributes, MessageReceiver receiver);

    void deleteBusinessMessage(String id, MessageReceiver receiver);

}
