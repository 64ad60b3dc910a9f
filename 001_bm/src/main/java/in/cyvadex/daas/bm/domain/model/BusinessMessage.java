/*
 * Stored message as one receiver sees it: content and attributes, receiver and sender identity,
 * send time, and read, processed and deleted flags each paired with a timestamp, plus attributes
 * recorded on processing.
 */
package in.cyvadex.daas.bm.domain.model;

import java.util.Date;
import java.util.Map;

public interface BusinessMessage<T> {

    String getId();

    String getCategory();

    String getTitle();

    T getBody();

    Map<String, ?> getAttributes();

    String getReceiverId();

    String getReceiverType();

    String getReceiverName();

    String getSenderId();

    String getSenderType();

    String getSenderName();

    Date getSendAt();

    boolean isRead();

    Date getReadAt();

    boolean isProcessRequired();

    boolean isProcessed();

    Date getProcessedAt();

    boolean isDeleted();

    Date getDeletedAt();

    Map<String, ?> getProcessedAttributes();

}
