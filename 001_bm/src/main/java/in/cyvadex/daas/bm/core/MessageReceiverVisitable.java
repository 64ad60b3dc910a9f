/*
 * Something that hands its receivers to a visitor through accept.
 */
package in.cyvadex.daas.bm.core;

public interface MessageReceiverVisitable {

    void accept(MessageReceiverVisitor visitor);

}
