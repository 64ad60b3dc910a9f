/*
 * Contract for dispatching a request either by a target expression or straight to one receiver,
 * plus registration of response handlers, target parsers and request handlers.
 */
package in.cyvadex.daas.bm.core;

public interface BusinessMessageManager {

    void register(BusinessMessageResponseHandler responseHandler);

    void register(BusinessMessageTargetParser targetParser);

    void register(BusinessMessageRequestHandler requestHandler);

    void process(String targetExpression, BusinessMessageRequest message);

    void process(MessageReceiver receiver, BusinessMessageRequest message);

}
