/*
 * Checks BusinessMessageManagerImpl's routing through the manager that CoreModuleConfiguration
 * builds. A receiver and each target parsed from an expression must reach the request handler, and
 * each response that handler reports must reach the registered response handler, or the dummy
 * handler's logger when none is registered. JUnit creates fresh fields for each test method, so
 * registrations never carry over between tests.
 */
package in.cyvadex.daas.bm.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import in.cyvadex.daas.bm.CoreModuleConfiguration;
import in.cyvadex.daas.bm.core.BusinessMessageManager;
import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.BusinessMessageRequestHandler;
import in.cyvadex.daas.bm.core.BusinessMessageResponse;
import in.cyvadex.daas.bm.core.BusinessMessageResponseHandler;
import in.cyvadex.daas.bm.core.BusinessMessageTarget;
import in.cyvadex.daas.bm.core.BusinessMessageTargetParser;
import in.cyvadex.daas.bm.core.MessageReceiver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.junit.Test;

public class BusinessMessageManagerImplTest {

    /**
     * The exact lists asserted below hold only if this manager starts with no request handlers,
     * parsers or response handlers of its own.
     */
    private final BusinessMessageManager manager = new CoreModuleConfiguration().businessMessageManager();

    /**
     * A proxy whose every method returns null. The handlers only check that this same instance
     * arrives, so none of its values are ever read.
     */
    private final BusinessMessageRequest<?> request = (BusinessMessageRequest<?>) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {BusinessMessageRequest.class}, (proxy, method, args) -> null);

    private final BusinessMessageResponse response = new DefaultBusinessMessageResponse(true, null, null, null, false);

    private final List<String> handled = new ArrayList<>();

    /**
     * Records each call as a string and answers at once with the shared response, so each delivery
     * adds exactly one entry and one response.
     */
    private final BusinessMessageRequestHandler requestHandler = new BusinessMessageRequestHandler() {

        public <T> void onRequest(MessageReceiver receiver, BusinessMessageRequest<T> message,
                                  BusinessMessageResponseHandler handler) {
            assertSame(request, message);
            handled.add("receiver:" + receiver.getId());
            handler.onResponse(response);
        }

        public <T> void onRequest(BusinessMessageTarget target, BusinessMessageRequest<T> message,
                                  BusinessMessageResponseHandler handler) {
            assertSame(request, message);
            // A target parsed from 'ALIAS:a,b' is recorded as ALIAS:a,b, because the values are
            // joined back together with commas.
            handled.add(target.getType() + ":" + String.join(",", target.getValues()));
            handler.onResponse(response);
        }
    };

    @Test
    public void routesToReceiversTargetsAndResponseHandlers() {
        List<BusinessMessageResponse> responses = new ArrayList<>();
        manager.register(requestHandler);
        manager.register((BusinessMessageResponseHandler) responses::add);
        // Splits on ';' into targets, so 'ALIAS:a,b;device:d1' gives two targets and therefore two
        // onRequest calls.
        manager.register((BusinessMessageTargetParser) expression -> Arrays.stream(expression.split(";"))
                                             .map(BusinessMessageManagerImplTest::target)
                                             .collect(Collectors.toList()));

        manager.process(receiver("u1"), request);
        manager.process("ALIAS:a,b;device:d1", request);

        // The receiver comes first, then the targets in expression order, because process delivers
        // synchronously in list order.
        assertEquals(Arrays.asList("receiver:u1", "ALIAS:a,b", "device:d1"), handled);
        // Three responses: one for the receiver and one for each of the two targets, all the same
        // instance.
        assertEquals(Arrays.asList(response, response, response), responses);
    }

    @Test
    public void responsesGoToTheDummyHandlerWhenNoneIsRegistered() {
        List<LogRecord> records = new ArrayList<>();
        Logger logger = Logger.getLogger(DummyBusinessMessageResponseHandler.class.getName());
        // Level FINE lets the dummy handler's records through at this logger; the assertions
        // expect exactly one record for the one response.
        logger.setLevel(Level.FINE);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        manager.register(requestHandler);

        manager.process(receiver("u2"), request);

        assertEquals(1, records.size());
        // The expected text is built from the response's toString, so it follows
        // DefaultBusinessMessageResponse's format.
        assertEquals("the response is '" + response + "'", records.get(0).getMessage());
    }

    /**
     * The id and the name are the same string, and the type is always user.
     */
    private static MessageReceiver receiver(String id) {
        return new MessageReceiver() {
            public String getId() {
                return id;
            }

            public String getType() {
                return "user";
            }

            public String getName() {
                return id;
            }
        };
    }

    private static BusinessMessageTarget target(String expression) {
        // Expects the form type:values. An expression with no ':' gives a single element, and
        // getValues then throws ArrayIndexOutOfBoundsException.
        String[] typeAndValues = expression.split(":");
        return new BusinessMessageTarget() {
            public String getType() {
                return typeAndValues[0];
            }

            public String[] getValues() {
                return typeAndValues[1].split(",");
            }
        };
    }
}
