/*
 * Extends IdentityProvider with setId so the id can be both read and assigned.
 */
package in.cyvadex.daas.es.model;

public interface MutableIdentityProvider<T> extends IdentityProvider<T> {

    void setId(T id);

}
