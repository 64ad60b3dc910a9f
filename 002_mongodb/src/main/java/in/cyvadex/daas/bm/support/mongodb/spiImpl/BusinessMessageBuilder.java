/*
 * Builds a lazy visitable that, when accepted, resolves the target into receivers and hands the
 * visitor one new BusinessMessageEntity per receiver, copied from the request and stamped with
 * that receiver's id, type, name and send time.
 */
package in.cyvadex.daas.bm.support.mongodb.spiImpl;

import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.BusinessMessageTarget;
import in.cyvadex.daas.bm.core.BusinessMessageVisitable;
import in.cyvadex.daas.bm.core.BusinessMessageVisitableBuilder;
import in.cyvadex.daas.bm.core.MessageReceiverResolver;
import in.cyvadex.daas.bm.support.mongodb.model.BusinessMessageEntity;

import java.util.Date;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

public class BusinessMessageBuilder implements BusinessMessageVisitableBuilder, InitializingBean {

    private MessageReceiverResolver messageReceiverResolver;

    /**
     * Leaves the resolver null; setMessageReceiverResolver must be called before build, and
     * afterPropertiesSet checks this when Spring runs it.
     */
    public BusinessMessageBuilder() {

    }

    public BusinessMessageBuilder(MessageReceiverResolver messageReceiverResolver) {
        this.messageReceiverResolver = messageReceiverResolver;
    }

    public void setMessageReceiverResolver(MessageReceiverResolver messageReceiverResolver) {
        if (messageReceiverResolver == null) {
            throw new NullPointerException();
        }
        this.messageReceiverResolver = messageReceiverResolver;
    }

    @Override
    public BusinessMessageVisitable build(BusinessMessageTarget target, BusinessMessageRequest request) {
        // Nothing is resolved here: each accept call resolves the target again and builds fresh
        // entities.
        return messageVisitor ->
            messageReceiverResolver.resolve(target)
                                   .accept(messageReceiver -> {
                                       // A new entity per receiver keeps receivers from sharing
                                       // one document; sendAt is the time of this visit, not of
                                       // build.
                                       BusinessMessageEntity entity = BusinessMessageEntity.from(request);
                                       entity.setReceiverId(messageReceiver.getId());
                                       entity.setReceiverType(messageReceiver.getType());
                                       entity.setReceiverName(messageReceiver.getName());
                                       entity.setSendAt(new Date());
                                       messageVisitor.visit(entity);
                                   });

    }

    @Override
    public void afterPropertiesSet() throws Exception {
        Assert.notNull(messageReceiverResolver);
    }
}
