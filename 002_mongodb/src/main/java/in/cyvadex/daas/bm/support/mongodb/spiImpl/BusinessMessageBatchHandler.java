/*
 * Handles batch requests by expanding the request's target into one message per receiver through
 * the builder and saving each through the service; the module configuration registers it in the
 * "bm" registry under "mongodb/batch".
 */
package in.cyvadex.daas.bm.support.mongodb.spiImpl;

import in.cyvadex.daas.bm.core.BusinessMessageVisitableBuilder;
import in.cyvadex.daas.bm.domain.service.BusinessMessageService;
import in.cyvadex.daas.edm.Listenable;

public class BusinessMessageBatchHandler {

    private BusinessMessageService businessMessageService;

    private BusinessMessageVisitableBuilder businessMessageVisitableBuilder;

    public BusinessMessageBatchHandler(BusinessMessageService businessMessageService,
                                       BusinessMessageVisitableBuilder businessMessageVisitableBuilder) {
        this.businessMessageService = businessMessageService;
        this.businessMessageVisitableBuilder = businessMessageVisitableBuilder;
    }

    @Listenable
    public void handleBatchRequest(BusinessMessageBatchRequest batchRequest) {
        // The builder returns a lazy visitable, so receivers are resolved and messages saved only
        // when accept runs here.
        businessMessageVisitableBuilder.build(batchRequest.getTarget(), batchRequest.getRequest())
                                       .accept(businessMessage -> businessMessageService
                                               .saveBusinessMessage(businessMessage));

    }
}
