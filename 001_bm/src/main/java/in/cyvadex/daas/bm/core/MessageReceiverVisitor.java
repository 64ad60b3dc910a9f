/*
 * Callback that receives one message receiver per visit call.
 */
package in.cyvadex.daas.bm.core;

public interface MessageReceiverVisitor {

    void visit(MessageReceiver receiver);

}
