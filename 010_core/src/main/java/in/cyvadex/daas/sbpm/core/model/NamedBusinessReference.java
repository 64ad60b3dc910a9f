/*
 * A business reference that also carries a display name.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface NamedBusinessReference extends BusinessReference {

    String getName();

}
