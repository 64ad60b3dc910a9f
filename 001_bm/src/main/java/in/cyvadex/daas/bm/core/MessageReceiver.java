/*
 * Identity of a message recipient: an id, a type and a name.
 */
package in.cyvadex.daas.bm.core;

public interface MessageReceiver {

    String getId();

    String getType();

    String getName();

}
