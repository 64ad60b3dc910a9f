package in.cyvadex.daas.edm;

/**
 * The EdmRegistry interface  which responsible to event listener management.
 *
 */
public interface EdmRegistry {

    /**
     * Do register
     * @param name the event name
     * @param listener the listener
     */
    void register(String name, Object listener);

    /**
     * Do unregister
     * @param name the event name
     */
    void unregister(String name);

}
