/*
 * Callback that receives one stored business message per visit call.
 */
package in.cyvadex.daas.bm.core;

import in.cyvadex.daas.bm.domain.model.BusinessMessage;

public interface BusinessMessageVisitor {

    void visit(BusinessMessage message);

}
