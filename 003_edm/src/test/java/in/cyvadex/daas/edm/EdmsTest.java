/*
 * Checks that an Edm delivers by name to an EventListener or to the @Listenable method whose
 * parameter fits the event, and that listener failures and unmatched events go to the error
 * handler.
 */
package in.cyvadex.daas.edm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import in.cyvadex.daas.edm.impl.DefaultEdm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EdmsTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<Object> received = new ArrayList<>();

    class Handler {

        @Listenable
        public void onText(String text) {
            received.add("text:" + text);
        }

        @Listenable
        public void onNumber(Integer number) {
            if (number < 0) {
                throw new IllegalStateException("negative");
            }
            received.add("number:" + number);
        }
    }

    @Test
    public void dispatchesToEventListenerAndListenableMethod() {
        // Edms keeps its instances statically, so the name test returns the same Edm on every
        // call.
        Edm edm = Edms.getEdm("test");
        assertSame(edm, Edms.getEdm("test"));

        edm.register("listener", (EventListener<String>) received::add);
        edm.register("handler", new Handler());
        edm.dispatch("listener", "a");
        edm.dispatch("handler", "b");
        // The 3 is boxed to Integer, so onNumber is chosen over onText.
        edm.dispatch("handler", 3);

        assertEquals(Arrays.asList("a", "text:b", "number:3"), received);
    }

    @Test
    public void listenerErrorsGoToTheErrorHandlerAndUnregisterStopsDelivery() {
        List<Object> errors = new ArrayList<>();
        Edm edm = new DefaultEdm((throwable, error) -> errors.add(throwable.getMessage() + "@" + error.getName()
                                                                  + "/" + error.getEvent()));
        edm.register("handler", new Handler());

        edm.dispatch("handler", -1);
        // No method takes a Double, so the IllegalArgumentException goes to the handler; its
        // message names the class, hence only the suffix is checked.
        edm.dispatch("handler", 1.5d);
        assertEquals(2, errors.size());
        assertEquals("negative@handler/-1", errors.get(0));
        assertTrue(errors.get(1).toString().endsWith("@handler/1.5"));

        edm.unregister("handler");
        // Once unregistered, the name has no listener, so nothing is delivered and no error is
        // added.
        edm.dispatch("handler", 2);
        assertTrue(received.isEmpty());
        assertEquals(2, errors.size());
    }
}
