/*
 * Identity of a message originator: an id, a type and a name.
 */
package in.cyvadex.daas.bm.core;

public interface MessageSender {

    String getId();

    String getType();

    String getName();

}
