package in.cyvadex.daas.es.annotation;

/**
 * Provides id generate strategies for entity
 *
 */
public enum GenerationType {

    /**
     * Default strategy of Id. No generator logic sits in this enum.
     */
    AUTO,

    /**
     * generate an id by UUID
     **/
    UUID

}
