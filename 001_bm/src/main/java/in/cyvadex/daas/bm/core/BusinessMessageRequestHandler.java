/*
 * Handles one request sent either to a single receiver or to a parsed target, reporting results
 * through the supplied response handler.
 */
package in.cyvadex.daas.bm.core;

public interface BusinessMessageRequestHandler {

    <T> void onRequest(MessageReceiver receiver, BusinessMessageRequest<T> request, BusinessMessageResponseHandler handler);

    <T> void onRequest(BusinessMessageTarget target, BusinessMessageRequest<T> request, BusinessMessageResponseHandler handler);

}
