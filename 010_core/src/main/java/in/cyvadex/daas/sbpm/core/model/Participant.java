/*
 * Identifies a participant by id, a type string and a username.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface Participant {

    String getId();

    String getType();

    String getUsername();

}
