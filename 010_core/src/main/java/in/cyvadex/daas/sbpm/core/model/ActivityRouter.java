/*
 * An activity action whose router names the next activity id and a type string.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface ActivityRouter extends ActivityAction {

    String getNextActivityId();

    String getType();

}
