/*
 * Maps one target to something that can walk visitors over its receivers.
 */
package in.cyvadex.daas.bm.core;

public interface MessageReceiverResolver {

    MessageReceiverVisitable resolve(BusinessMessageTarget target);

}
