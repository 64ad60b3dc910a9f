/*
 * The three kinds a request can declare through its type.
 */
package in.cyvadex.daas.bm.core;

public enum BusinessMessageType {
    NOTIFICATION, BUSINESS, RICH;
}
