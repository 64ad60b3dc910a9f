/*
 * Looks up the caller's own business object of type T from a business reference.
 */
package in.cyvadex.daas.sbpm.core.spi;

import in.cyvadex.daas.sbpm.core.model.BusinessReference;

public interface BusinessResolver<T> {

    T resolve(BusinessReference businessReference);

}
