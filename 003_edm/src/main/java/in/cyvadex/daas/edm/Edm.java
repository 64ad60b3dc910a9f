package in.cyvadex.daas.edm;

/**
 * Edm is a core interface of eda which responsible to dispatch event to any listeners.
 *
 */
public interface Edm extends EdmRegistry {


    /**
     * Dispatch the event
     * @param name the event name
     * @param event the event
     * @param <T> the event typed
     */
    <T> void dispatch(String name, T event);

}
