package in.cyvadex.daas.bm.domain.model;

import in.cyvadex.daas.bm.core.BusinessMessageType;

import java.util.Map;

/**
 *  A message whose delivery failed, with its target, retry count and error details.
 */
public interface FailureMessage<T> {

    String getId();

    BusinessMessageType getType();

    String getCategory();

    String getTitle();

    T getBody();

    Map<String, ?> getAttributes();

    /**
     * The target is kept as a plain string. Failure queries filter on it by value.
     */
    String getTarget();

    int getRetried();

    String getErrorCode();

    String getErrorMessage();

    String getDebugMessage();

    boolean isFinalSucceed();

}
