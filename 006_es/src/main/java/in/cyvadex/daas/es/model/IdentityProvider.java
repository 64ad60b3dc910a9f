/*
 * Read-only contract for any object that exposes an id of type T.
 */
package in.cyvadex.daas.es.model;

public interface IdentityProvider<T> {

    T getId();

}
