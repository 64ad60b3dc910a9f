/*
 * Backs BusinessMessageService with two Spring Data repositories, one for business messages and
 * one for failure messages. Reads pass straight through. Every change a receiver asks for first
 * runs checkReceiver, which loads the message and compares receiver ids, and only then calls the
 * repository update. Raw Page casts widen the entity pages to the domain types, which is why the
 * warnings are suppressed.
 */
package in.cyvadex.daas.bm.support.mongodb.spiImpl;

import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.domain.model.BusinessMessage;
import in.cyvadex.daas.bm.domain.model.FailureMessage;
import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryRequest;
import in.cyvadex.daas.bm.domain.request.FailureMessageQueryRequest;
import in.cyvadex.daas.bm.domain.service.BusinessMessageService;
import in.cyvadex.daas.bm.exception.BusinessMessageNotFoundException;
import in.cyvadex.daas.bm.exception.BusinessMessagePermissionException;
import in.cyvadex.daas.bm.exception.FailureMessageNotFoundException;
import in.cyvadex.daas.bm.support.mongodb.model.BusinessMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.model.FailureMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.repository.BusinessMessageRepository;
import in.cyvadex.daas.bm.support.mongodb.repository.FailureMessageRepository;
import in.cyvadex.daas.edm.Listenable;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

/**
 * Stores business messages and reads failure messages. saveBusinessMessage is also the listener
 * that Edm "bm" reaches under "mongodb/single".
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BusinessMessageServiceImpl implements BusinessMessageService {

    @Autowired
    private BusinessMessageRepository businessMessageRepository;

    @Autowired
    private FailureMessageRepository failureMessageRepository;

    @Listenable
    @Override
    public BusinessMessage saveBusinessMessage(BusinessMessage businessMessage) {
        // The cast needs a BusinessMessageEntity; any other BusinessMessage implementation throws
        // ClassCastException here.
        return businessMessageRepository.save((BusinessMessageEntity) businessMessage);
    }

    @Override
    public BusinessMessage findBusinessMessageById(String id) {
        // Can return null, as the null test in checkReceiver shows, so callers must handle a
        // missing message.
        return businessMessageRepository.findById(id);
    }

    @Override
    public Page<BusinessMessage> listBusinessMessages(BusinessMessageQueryRequest queryRequest) {
        // The raw cast turns Page<BusinessMessageEntity> into Page<BusinessMessage> without
        // copying; it holds because every entity implements BusinessMessage.
        return (Page) businessMessageRepository.queryPage(queryRequest);
    }

    @Override
    public void markAsRead(String messageId, MessageReceiver receiver) {
        // Throws before any update, so an unknown id, or a message belonging to another receiver,
        // leaves the stored message unchanged.
        checkReceiver(messageId, receiver);
        businessMessageRepository.markAsRead(messageId);
    }

    @Override
    public void markAsProcessed(String messageId, Map<String, String> resultMap, MessageReceiver receiver) {
        checkReceiver(messageId, receiver);
        businessMessageRepository.markAsProcessed(messageId, resultMap);
    }

    @Override
    public void deleteBusinessMessage(String messageId, MessageReceiver receiver) {
        checkReceiver(messageId, receiver);
        businessMessageRepository.markAsDeleted(messageId);
    }

    @Override
    public FailureMessage findFailureMessageById(String id) {
        return failureMessageRepository.findById(id);
    }

    @Override
    public Page<FailureMessage> listFailureMessages(FailureMessageQueryRequest queryRequest) {
        return (Page) failureMessageRepository.queryPage(queryRequest);
    }

    @Override
    public FailureMessage deleteFailureMessage(String messageId) {
        // Loaded first so that an unknown id throws FailureMessageNotFoundException instead of
        // deleting nothing, and so that the deleted message can be returned.
        FailureMessageEntity failureMessage = failureMessageRepository.findById(messageId);
        if (failureMessage == null) {
            throw new FailureMessageNotFoundException(String.format("No failure message '%s'.", messageId));
        }
        failureMessageRepository.delete(failureMessage);
        // The returned object is the one loaded before deletion, so its fields still hold the
        // values that were stored.
        return failureMessage;
    }

    /**
     * Only the message's own receiver may change it.
     */
    private void checkReceiver(String messageId, MessageReceiver receiver) {
        BusinessMessageEntity businessMessage = businessMessageRepository.findById(messageId);
        if (businessMessage == null) {
            throw new BusinessMessageNotFoundException(String.format("No business message '%s'.", messageId));
        }
        // The receiver and its id must be non-null. A message whose receiverId is null never
        // matches, so no receiver may change it.
        if (!receiver.getId().equals(businessMessage.getReceiverId())) {
            throw new BusinessMessagePermissionException("Illegal access.");
        }
    }
}
