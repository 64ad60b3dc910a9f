/*
 * A user reference that also carries a display name.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface NamedUserReference extends UserReference {

    String getName();

}
