/*
 * Points to a user by a reference id and a type string.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface UserReference {

    String getRefId();

    String getType();

}
