/*
 * Handles requests by passing the work on rather than storing it here. A single receiver's message
 * is built here as an entity, while a target travels whole inside a BusinessMessageBatchRequest.
 * Both methods answer the response handler at once with the same success response, which means the
 * message was handed on, not that it was stored.
 */
package in.cyvadex.daas.bm.support.mongodb.spiImpl;

import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.BusinessMessageRequestHandler;
import in.cyvadex.daas.bm.core.BusinessMessageResponse;
import in.cyvadex.daas.bm.core.BusinessMessageResponseHandler;
import in.cyvadex.daas.bm.core.BusinessMessageTarget;
import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.core.impl.DefaultBusinessMessageResponse;
import in.cyvadex.daas.bm.support.mongodb.model.BusinessMessageEntity;
import in.cyvadex.daas.edm.Edms;

import java.util.Date;

/**
 * Hands a message for one receiver to Edm "bm" under "mongodb/single", and a whole target under
 * "mongodb/batch", where MongoModuleConfiguration registered their listeners.
 */
public class BusinessMessageRequestMongodbHandler implements BusinessMessageRequestHandler {

    // Handing the message on is all this handler does, so every request answers the same.
    private static final BusinessMessageResponse HANDED_ON =
            new DefaultBusinessMessageResponse(true, null, null, null, false);

    @Override
    public <T> void onRequest(MessageReceiver receiver, BusinessMessageRequest<T> request,
                              BusinessMessageResponseHandler handler) {
        // Built as BusinessMessageBuilder builds the message of each resolved receiver.
        BusinessMessageEntity entity = BusinessMessageEntity.from(request);
        entity.setReceiverId(receiver.getId());
        entity.setReceiverType(receiver.getType());
        entity.setReceiverName(receiver.getName());
        // The send time is taken here, at the moment the message is handed on.
        entity.setSendAt(new Date());
        Edms.getEdm("bm").dispatch("mongodb/single", entity);
        // If dispatch throws, this line is never reached and no response is reported.
        handler.onResponse(HANDED_ON);
    }

    @Override
    public <T> void onRequest(BusinessMessageTarget target, BusinessMessageRequest<T> request,
                              BusinessMessageResponseHandler handler) {
        // The target is not resolved into receivers here; it travels with the request inside the
        // batch request.
        Edms.getEdm("bm").dispatch("mongodb/batch", new BusinessMessageBatchRequest(target, request));
        handler.onResponse(HANDED_ON);
    }

}
