/*
 * Routes an event by name to the single listener registered under it, either an EventListener
 * called directly or any object whose public @Listenable method takes the event, invoked by
 * reflection.
 */
package in.cyvadex.daas.edm.impl;

import in.cyvadex.daas.edm.Edm;
import in.cyvadex.daas.edm.EdmError;
import in.cyvadex.daas.edm.EdmErrorHandler;
import in.cyvadex.daas.edm.EventListener;
import in.cyvadex.daas.edm.Listenable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps one listener under each name and delivers events in the caller's thread. A throw from the
 * listener goes to the error handler, which only logs by default.
 */
public class DefaultEdm implements Edm {

    private static final Log logger = LogFactory.getLog(DefaultEdm.class);

    /**
     * One listener per name: registering again under a name replaces the listener before it.
     */
    private final Map<String, Object> listeners = new ConcurrentHashMap<>();

    private final EdmErrorHandler errorHandler;

    public DefaultEdm() {
        // The default handler logs the EdmError's toString together with the throwable.
        this((throwable, error) -> logger.error(String.format("the dispatch of '%s' failed", error), throwable));
    }

    public DefaultEdm(EdmErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void register(String name, Object listener) {
        listeners.put(name, listener);
    }

    @Override
    public void unregister(String name) {
        listeners.remove(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void dispatch(String name, T event) {
        Object listener = listeners.get(name);
        // An event for an unknown name is dropped, not reported to the error handler.
        if (listener == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(String.format("no listener under '%s'", name));
            }
            return;
        }
        try {
            if (listener instanceof EventListener) {
                ((EventListener<T>) listener).onEvent(event);
            } else {
                // An event that no @Listenable method accepts raises IllegalArgumentException
                // here, which reaches the error handler below.
                findListenableMethod(listener, event).invoke(listener, event);
            }
        } catch (InvocationTargetException e) {
            // The listener's own throwable is unwrapped, so the handler sees it rather than the
            // reflection wrapper.
            errorHandler.handle(e.getTargetException(), new EdmError(name, event));
        } catch (Exception e) {
            errorHandler.handle(e, new EdmError(name, event));
        }
    }

    private Method findListenableMethod(Object listener, Object event) {
        // getMethods lists public methods, inherited ones included, in no fixed order, so if two
        // methods accept the event, which one runs is not fixed.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(Listenable.class) && method.getParameterCount() == 1
                && method.getParameterTypes()[0].isInstance(event)) {
                // Needed when the listener's class is not public, as with the test's inner
                // Handler, or invoke would refuse access.
                method.setAccessible(true);
                return method;
            }
        }
        throw new IllegalArgumentException(String.format("'%s' has no @Listenable method for '%s'",
                                                         listener.getClass().getName(), event));
    }
}
