package in.cyvadex.daas.edm;

/**
 * The EventListener interface.
 *
 */
public interface EventListener<T> {

    /**
     * Do on event
     * @param event the event object
     */
    void onEvent(T event);

}
