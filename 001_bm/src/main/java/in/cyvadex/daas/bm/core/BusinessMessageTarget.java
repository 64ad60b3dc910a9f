package in.cyvadex.daas.bm.core;

import java.io.Serializable;

/**
 *  The message target is the key to parse receiver(s) ,which similar with the reply-to or to of email.
 */
public interface BusinessMessageTarget extends Serializable {

    /**
     * Target types are plain strings and are compared as written.
     */
    String TYPE_ALL = "ALL";//'send all' means broadcast an message to all devices

    String TYPE_OR = "OR";//'send or' means push to all devices

    String TYPE_AND = "AND";//'send and' means push all online devices

    String TYPE_ALIAS = "ALIAS";//'send alias' means push devices under user specified.

    /**
     * Lowercase, unlike the other type values, so it must be matched exactly as written.
     */
    String TYPE_DEVICE = "device";//'send device' means push to the specified device.

    /**
     *  The target type
     */
    String getType();

    /**
     *  The value can be mapping to the same message type, and parser is responsible for it.
     */
    String[] getValues();

}
