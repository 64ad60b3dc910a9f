/*
 * Looks up the caller's own user object of type T from a user reference.
 */
package in.cyvadex.daas.sbpm.core.spi;

import in.cyvadex.daas.sbpm.core.model.UserReference;

public interface UserResolver<T> {

    T resolve(UserReference userReference);

}
