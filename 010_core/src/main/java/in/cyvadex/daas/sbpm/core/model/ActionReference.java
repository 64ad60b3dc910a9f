/*
 * Names an action by code and display name; START_PROCESS is the agreed code.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface ActionReference {

    //如果这个ActionReference是StartAction的话... 约定的一个StartAction
    String START_PROCESS = "startProcess";

    String getCode();

    String getName();

}
