/*
 * Points to a business record by a reference id and a type string.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface BusinessReference {

    String getRefId();

    String getType();

}
