package in.cyvadex.daas.edm;

/**
 * The edm instance factory interface
 */
public interface EdmInstanceFactory {

    /**
     * Creates an Edm, which both dispatches events and manages listener registration through
     * EdmRegistry.
     */
    Edm newInstance();
}
