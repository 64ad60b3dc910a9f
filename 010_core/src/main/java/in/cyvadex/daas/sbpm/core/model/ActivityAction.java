/*
 * An action reference that also states whether a memo is required.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface ActivityAction extends ActionReference {

    boolean isMemoRequired();

}
