/*
 * Operations on failed messages: fetch one detail, list a filtered page of summaries, and delete
 * by id, returning a detail.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.domain.request.FailureMessageQueryParameter;

import org.springframework.data.domain.Page;

public interface FailureMessageRestSupport {

    FailureMessageDetail getFailureMessageDetail(String id);

    Page<FailureMessageSummary> listFailureMessagePage(FailureMessageQueryParameter request);

    FailureMessageDetail deleteFailureMessage(String id);

}
