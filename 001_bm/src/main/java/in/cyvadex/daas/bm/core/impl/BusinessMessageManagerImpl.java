/*
 * Routes one business message request to every registered request handler, and sends each response
 * those handlers report on to every registered response handler. The three register methods fill
 * lists that both process methods read on each call. A target expression first goes through each
 * parser, and each target a parser yields goes to each handler in turn. Handlers never see the
 * response handlers directly: they get responseDispatcher, which calls onResponse.
 */
package in.cyvadex.daas.bm.core.impl;

import in.cyvadex.daas.bm.core.BusinessMessageManager;
import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.BusinessMessageRequestHandler;
import in.cyvadex.daas.bm.core.BusinessMessageResponse;
import in.cyvadex.daas.bm.core.BusinessMessageResponseHandler;
import in.cyvadex.daas.bm.core.BusinessMessageTarget;
import in.cyvadex.daas.bm.core.BusinessMessageTargetParser;
import in.cyvadex.daas.bm.core.MessageReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every request to every registered request handler: a receiver as it is, a target
 * expression as the targets that the registered parsers give. Responses reach every registered
 * response handler, or DummyBusinessMessageResponseHandler when none is registered.
 */
public class BusinessMessageManagerImpl implements BusinessMessageManager {

    /**
     * Copy-on-write lists let register run while process is iterating. A running loop keeps the
     * snapshot it started with, and a new entry is seen from the next call on.
     */
    private final List<BusinessMessageResponseHandler> responseHandlers = new CopyOnWriteArrayList<>();

    private final List<BusinessMessageTargetParser> targetParsers = new CopyOnWriteArrayList<>();

    private final List<BusinessMessageRequestHandler> requestHandlers = new CopyOnWriteArrayList<>();

    private final BusinessMessageResponseHandler defaultResponseHandler = new DummyBusinessMessageResponseHandler();

    /**
     * One fixed method reference is passed to every request handler, so any response a handler
     * reports goes through onResponse to whichever response handlers are registered at that
     * moment.
     */
    private final BusinessMessageResponseHandler responseDispatcher = this::onResponse;

    @Override
    public void register(BusinessMessageResponseHandler responseHandler) {
        responseHandlers.add(responseHandler);
    }

    @Override
    public void register(BusinessMessageTargetParser targetParser) {
        targetParsers.add(targetParser);
    }

    @Override
    public void register(BusinessMessageRequestHandler requestHandler) {
        requestHandlers.add(requestHandler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(String targetExpression, BusinessMessageRequest message) {
        // Parsers are the outer loop, then targets, then handlers: one parser yielding two targets
        // with two handlers registered makes four onRequest calls. With no parser registered, the
        // expression reaches no handler at all.
        for (BusinessMessageTargetParser targetParser : targetParsers) {
            for (BusinessMessageTarget target : targetParser.parse(targetExpression)) {
                for (BusinessMessageRequestHandler requestHandler : requestHandlers) {
                    requestHandler.onRequest(target, message, responseDispatcher);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageReceiver receiver, BusinessMessageRequest message) {
        for (BusinessMessageRequestHandler requestHandler : requestHandlers) {
            requestHandler.onRequest(receiver, message, responseDispatcher);
        }
    }

    private void onResponse(BusinessMessageResponse response) {
        // The default handler answers only while the list is empty; once any response handler is
        // registered, it is no longer called.
        if (responseHandlers.isEmpty()) {
            defaultResponseHandler.onResponse(response);
            return;
        }
        for (BusinessMessageResponseHandler responseHandler : responseHandlers) {
            responseHandler.onResponse(response);
        }
    }
}
