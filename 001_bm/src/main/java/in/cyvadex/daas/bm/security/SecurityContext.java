/*
 * Generic over principal type T: exposes a principal, tests whether it receives a BusinessMessage,
 * and yields a MessageReceiver.
 */
package in.cyvadex.daas.bm.security;

import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.domain.model.BusinessMessage;

public interface SecurityContext<T> {

    T getPrincipal();

    boolean isReceiver(BusinessMessage businessMessage, T receiver);

    MessageReceiver asReceiver();

}
