/*
 * Carries the requested action, a memo, and the business item's id, type and name.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface ActionRequest {

    String getAction();

    String getMemo();

    String getBizRefId();

    String getBizType();

    String getBizName();

}
