package in.cyvadex.daas.bm.core;

import java.io.Serializable;
import java.util.Map;

/**
 *  Definition message which include what ,where ,from and how to notifying.
 */
public interface BusinessMessageRequest<T> extends Serializable {

    /**
     *  The BusinessMessageType
     */
    BusinessMessageType getType();

    /**
     *  The category which a client can render targeted content in different way.
     */
    String getCategory();

    /**
     *  The code which a client can render targeted content using initialized templates.
     */
    String getCode();

    /**
     *  The title in message who could be overrided by #code
     */
    String getTitle();

    /**
     *  The body in message who could be overrided by #code
     */
    T getBody();

    /**
     *  the message must by processed if set true by default.
     */
    boolean isProcessRequired();

    /**
     * Extra key-value data sent with the request. Values are untyped Objects, so readers must cast
     * them.
     */
    Map<String, Object> getAttributes();

    /**
     * The originator of the request, given by id, type and name.
     */
    MessageSender getSender();

}
